/*
 * Checks where the line-height text view takes its line height from: its text appearance by
 * default, and a line height set on the view itself when there is one. setTextAppearance applies
 * the new appearance's line height. A theme overlay that switches the feature off leaves
 * appearance line heights unused. Heights are compared in whole pixels.
 */
package app.ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalneria.fakecall.On_Call_Screen;
import com.dalneria.fakecall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    private static int px(TextView view, int sp) {
        // Converts sp to pixels with the display's scaled density and rounds to an int, so 32 sp
        // at density 1 gives 32.
        return Math.round(sp * view.getResources().getDisplayMetrics().scaledDensity);
    }

    @Test
    public void layoutTextViewTakesItsTextAppearanceLineHeight() {
        // Inflates the real in-call layout to show that time_view is built as this class and takes
        // 32 sp from its appearance.
        On_Call_Screen screen = Robolectric.buildActivity(On_Call_Screen.class).setup().get();
        TextView time = screen.findViewById(R.id.time_view);
        assertEquals(LineHeightTextView.class, time.getClass());
        assertEquals(px(time, 32), time.getLineHeight());
    }

    @Test
    public void viewLineHeightWinsAndSetTextAppearanceReapplies() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/CallTime")
                .addAttribute(android.R.attr.lineHeight, "20px")
                .build();
        LineHeightTextView view = new LineHeightTextView(activity, attrs);
        // The 20px set directly on the view wins over CallTime's line height.
        assertEquals(20, view.getLineHeight());
        view.setTextAppearance(activity, R.style.CallerName);
        // Applying CallerName afterwards replaces the view-level 20px with that style's 48 sp.
        assertEquals(px(view, 48), view.getLineHeight());
    }

    @Test
    public void themeSwitchOffLeavesTheLineHeightAlone() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.themeOverlay, "@style/ThemeOverlay.LineHeightOff")
                .addAttribute(android.R.attr.textAppearance, "@style/CallTime")
                .build();
        LineHeightTextView view = new LineHeightTextView(activity, attrs);
        // Only inequality is asserted because, with the feature off, the height is whatever the
        // font gives.
        assertNotEquals(px(view, 32), view.getLineHeight());
        view.setTextAppearance(view.getContext(), R.style.CallerName);
        assertNotEquals(px(view, 48), view.getLineHeight());
    }
}
