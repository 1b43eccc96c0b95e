// Stand-in for Material's swipe-to-dismiss behavior: d is the swipe direction (0 start to end,
// 1 end to start, 2 either) and s(view) whether the view can be dismissed; any view can unless a
// subclass says otherwise.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public int d = 2;

    public boolean s(View view) {
        return true;
    }
}
