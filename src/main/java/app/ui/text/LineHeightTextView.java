/*
 * TextView that takes its line height from its text appearance when its own attributes set none,
 * gated by the theme flag textAppearanceLineHeightEnabled (default true). The constructor checks
 * indices 1 and 2 of Styleables.TEXT_VIEW, and only when neither resolves does it read the
 * appearance id at index 0 and apply that appearance's line height. setTextAppearance reapplies it
 * on every call.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalneria.fakecall.R;

import attributes.AttributeResolver;
import overlay.ThemeOverlayWrapper;
import styleable.Styleables;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with a theme overlay before super runs, so the getContext result
        // used by later lookups is the wrapped context.
        super(ThemeOverlayWrapper.wrap(context, attrs,
                android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        // Checks if lineHeight has been set in the view's attributes. If not, applies the line height
        // of the text appearance using the current Theme
        context = getContext();
        if (AttributeResolver.resolveBoolean(
                context, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context.getTheme();
            TypedArray androidTextViewAttributes = theme.obtainStyledAttributes(
                    attrs, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
            boolean hasLineHeightInAttributes =
                    resolveDimensionPixelSize(
                            context, androidTextViewAttributes, 1, 2)
                            != -1;
            // Recycled before the attributes are obtained a second time to read the appearance id.
            androidTextViewAttributes.recycle();

            if (!hasLineHeightInAttributes) {
                androidTextViewAttributes = theme.obtainStyledAttributes(
                        attrs, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
                int textAppearanceId = androidTextViewAttributes.getResourceId(0, -1);
                androidTextViewAttributes.recycle();
                // -1 means no text appearance is set, so the line height is left unchanged.
                if (textAppearanceId != -1) {
                    applyLineHeightFromStyle(textAppearanceId, theme);
                }
            }
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (AttributeResolver.resolveBoolean(
                context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightFromStyle(resId, context.getTheme());
        }
    }

    public static int resolveDimensionPixelSize(
            Context context,
            TypedArray attributes,
            int... indices) {
        int dimensionPixelSize = -1;
        // Stops at the first index that yields a non-negative size; with indices 1 and 2, if index
        // 1 resolves to 24 px, index 2 is never read.
        for (int i = 0; i < indices.length && dimensionPixelSize < 0; i++) {
            int index = indices[i];
            TypedValue value = new TypedValue();
            boolean hasValue = attributes.getValue(index, value);
            // A TYPE_ATTRIBUTE value refers to a theme attribute, so its target is resolved
            // against the context's theme instead of being read from attributes.
            if (hasValue && value.type == TypedValue.TYPE_ATTRIBUTE) {
                int[] themeAttr = new int[] {value.data};
                TypedArray superAttributes = context.getTheme().obtainStyledAttributes(themeAttr);
                dimensionPixelSize = superAttributes.getDimensionPixelSize(0, -1);
                superAttributes.recycle();
            } else {
                dimensionPixelSize = attributes.getDimensionPixelSize(index, -1);
            }
        }
        return dimensionPixelSize;
    }

    public void applyLineHeightFromStyle(int textAppearanceResId, Resources.Theme theme) {
        TypedArray textAppearance = theme.obtainStyledAttributes(textAppearanceResId, Styleables.TEXT_APPEARANCE);
        int lineHeightFromAppearance =
                resolveDimensionPixelSize(getContext(), textAppearance, 1, 2);
        textAppearance.recycle();
        // -1 means neither index held a dimension, so the current line height is kept.
        if (lineHeightFromAppearance >= 0) {
            setLineHeight(lineHeightFromAppearance);
        }
    }
}
