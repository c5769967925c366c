/*
 * One static flag shared by every caller in the process; the private constructor forbids
 * instances.
 */
package util;

/** State shared by the home widgets. */
public final class WidgetState {
    /** Set once the weather widget's long press has scaled the home view down. */
    public static boolean effectApplied = false;

    private WidgetState() {
    }
}
