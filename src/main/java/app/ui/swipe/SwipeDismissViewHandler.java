package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import accessibility.ViewCommand;
import viewsupport.ViewSupport;

public final class SwipeDismissViewHandler implements ViewCommand {
    public final SwipeDismissBehavior behavior;
    public SwipeDismissViewHandler(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
    @Override
    public boolean perform(View child) {
        boolean dismiss = behavior.s(child);
        if (dismiss) {
            // Move the view out by its width in the swipe direction and hide it.
            boolean isRtl = ViewSupport.Layout.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // A direction value of 0 in right-to-left layout, or 1 in left-to-right, negates the
            // offset; any other value keeps it positive.
            boolean dismissRight = (behavior.d == 0
                    && isRtl)
                    || (behavior.d == 1
                    && !isRtl);
            // A view 300 px wide moves by +300 or -300.
            int distance = child.getWidth();
            if (dismissRight) {
                distance = -distance;
            }
            ViewSupport.offsetLeftAndRight(child, distance);
            child.setAlpha(0f);
        }
        // The view is moved and hidden only when behavior.s returned true.
        return dismiss;
    }
}
