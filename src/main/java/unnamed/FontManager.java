/*
 * Resolves the sans-serif family for each text style and keeps one Typeface per style in CACHE,
 * created on first use under a class lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The app's typeface, taken from a system font and cached.
 */
public final class FontManager {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Indexed by Typeface style: 0 NORMAL, 1 BOLD, 2 ITALIC, 3 BOLD_ITALIC.
     */
    private static final Typeface[] CACHE = new Typeface[4];

    public enum FontType {
        REGULAR
    }

    private FontManager() {
    }

    public static Typeface getTypeface(Context context, FontType type) {
        return typeface(Typeface.NORMAL);
    }

    /**
     * The typeface for a view, keeping the android:textStyle of its attributes.
     */
    public static Typeface getTypeface(Context context, AttributeSet attrs) {
        // Reads the raw integer textStyle, so a combination such as bold|italic arrives as 3.
        int style = attrs == null ? Typeface.NORMAL
                : attrs.getAttributeIntValue(ANDROID_NS, "textStyle", Typeface.NORMAL);
        return typeface(style);
    }

    private static synchronized Typeface typeface(int style) {
        // Out-of-range styles fall back to NORMAL: a textStyle of 7 or -1 uses index 0.
        int index = style >= 0 && style < CACHE.length ? style : Typeface.NORMAL;
        if (CACHE[index] == null) {
            CACHE[index] = Typeface.create("sans-serif", index);
        }
        return CACHE[index];
    }
}
