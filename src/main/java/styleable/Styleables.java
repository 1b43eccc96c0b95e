package styleable;

import com.dalneria.fakecall.R;

/**
 * Attribute arrays for obtainStyledAttributes, each sorted by id.
 */
public final class Styleables {
    /** 0: the text appearance; 1 and 2: a line height, android's, then the app's. */
    public static final int[] TEXT_VIEW = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    /** 0: the letter spacing; 1 and 2: a line height, android's, then the app's. */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
