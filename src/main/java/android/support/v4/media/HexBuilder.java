/*
 * Holds one static factory that returns a new StringBuilder seeded with the given text. The
 * private constructor keeps the class from being instantiated.
 */
package android.support.v4.media;

/** Starts the colour strings of the pattern views. */
public final class HexBuilder {
    private HexBuilder() {
    }

    /** A StringBuilder that starts with the given text, e.g. "#". */
    public static StringBuilder start(String start) {
        return new StringBuilder(start);
    }
}
