/*
 * An immutable record of a launchable activity; the package and activity names together form the
 * component that gets started and whose icon is loaded.
 */
package app.model;

/** A launchable app: its label, package and activity. */
public final class AppInfo {
    public final String label;
    public final String packageName;
    public final String activityName;

    public AppInfo(String label, String packageName, String activityName) {
        this.label = label;
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
