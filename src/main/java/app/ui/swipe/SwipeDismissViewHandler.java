package app.ui.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissViewHandler implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;
    public SwipeDismissViewHandler(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }
    @Override
    public boolean perform(View child, CommandArguments arguments) {
        boolean dismiss = behavior.canSwipeDismissView(child);
        if (dismiss) {
            // Move the view out by its width in the swipe direction and hide it.
            boolean isRtl = ViewCompat.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // Start to end in right-to-left layout, or end to start in left-to-right, negates the
            // offset; any other direction keeps it positive.
            boolean dismissRight = (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
                    && isRtl)
                    || (behavior.swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START
                    && !isRtl);
            // A view 300 px wide moves by +300 or -300.
            int distance = child.getWidth();
            if (dismissRight) {
                distance = -distance;
            }
            ViewCompat.offsetLeftAndRight(child, distance);
            child.setAlpha(0f);
        }
        // The view is moved and hidden only when behavior.canSwipeDismissView returned true.
        return dismiss;
    }
}
