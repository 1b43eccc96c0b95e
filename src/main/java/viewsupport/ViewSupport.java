package viewsupport;

import android.view.View;

public final class ViewSupport {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static final class Layout {
        /**
         * 0 for left-to-right, 1 for right-to-left.
         */
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
