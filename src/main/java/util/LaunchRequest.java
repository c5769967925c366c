/*
 * Plain mutable holder with public fields, no constructor and no defaults beyond null and false.
 */
package util;

/** An app to start: its package, and whether it is a shortcut. */
public final class LaunchRequest {
    public String packageName;
    public boolean isShortcut;
}
