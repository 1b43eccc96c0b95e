/*
 * Finds a view's theme overlay from its attributes and default style, and wraps the context in it.
 * Theme lookups through the returned context then see the overlay on top of the original theme.
 */
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.dalneria.fakecall.R;

public final class ThemeOverlayWrapper {
    /**
     * Returns the context wrapped in the theme overlay that the view's attributes or its default
     * style name under themeOverlay, or the context itself when they name none.
     */
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, new int[] {R.attr.themeOverlay}, defStyleAttr, defStyleRes);
        // Resource id 0 means no overlay was named, which is the case tested below.
        int overlayId = a.getResourceId(0, 0);
        // The id is read before recycling because the array must not be used after it is recycled.
        a.recycle();
        return overlayId == 0 ? context : new ContextThemeWrapper(context, overlayId);
    }
}
