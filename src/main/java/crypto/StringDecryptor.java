/*
 * Holds two attribute id arrays for reading a text view's appearance and line height, and the
 * decrypt step that the pages call on their texts.
 */
package crypto;

import com.lw.trendylauncher.R;

/**
 * The strings that the pages show through decrypt() are kept encoded in the source. No decoder
 * ships with the app: decrypt() hands its argument back unchanged, so those rows show the encoded
 * text and their links carry it.
 */
public final class StringDecryptor {
    /** Text view attributes, sorted: 0 the text appearance, 1 android:lineHeight, 2 the app's lineHeight. */
    public static final int[] textViewAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    /** Text appearance attributes, in the same order. */
    public static final int[] textAppearanceAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};

    private StringDecryptor() {
    }

    /**
     * Returns the same reference, so null passes through and nothing is thrown.
     */
    public static String decrypt(String encoded) {
        return encoded;
    }
}
