/*
 * Checks that the swipe-dismiss handler moves a laid-out view off screen by its own width and
 * fades it to fully transparent. The direction comes from the behavior's allowed swipe combined
 * with the layout direction. When the behavior refuses the view, perform returns false and leaves
 * the view in place and opaque.
 */
package app.ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissViewHandlerTest {
    private static View view(int layoutDirection) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutDirection(layoutDirection);
        view.measure(0, 0);
        // Laying the view out at 0..300 gives it a 300 px width, which is the distance the handler
        // should move it.
        view.layout(0, 0, 300, 50);
        return view;
    }

    @Test
    public void movesTheViewOutByItsWidthInTheSwipeDirection() {
        // {layout direction, swipe direction, expected offset}
        int ltr = View.LAYOUT_DIRECTION_LTR;
        int rtl = View.LAYOUT_DIRECTION_RTL;
        int startToEnd = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
        int endToStart = SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START;
        int any = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        // With ANY, the view moves to +300 in both layout directions. START_TO_END follows the
        // reading direction, so it gives +300 in LTR and -300 in RTL.
        int[][] cases = {{ltr, startToEnd, 300}, {ltr, endToStart, -300}, {ltr, any, 300},
                {rtl, startToEnd, -300}, {rtl, endToStart, 300}, {rtl, any, 300}};
        for (int[] c : cases) {
            SwipeDismissBehavior behavior = new SwipeDismissBehavior();
            behavior.swipeDirection = c[1];
            View view = view(c[0]);
            // Each case gets a fresh behavior and view, so no offset or alpha carries over from
            // the case before.
            assertTrue(new SwipeDismissViewHandler(behavior).perform(view, null));
            assertEquals(c[2], view.getLeft());
            assertEquals(0f, view.getAlpha(), 0f);
        }
    }

    @Test
    public void viewThatCannotBeDismissedIsLeftAlone() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View view = view(View.LAYOUT_DIRECTION_LTR);
        assertFalse(new SwipeDismissViewHandler(behavior).perform(view, null));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
