/*
 * Starts components for an AppIconView's app. onClick sends a MAIN intent in the launcher category
 * to the app's exact activity; onLongClick opens the system app-details screen for its package.
 * Both go through start(), which checks with the PackageManager first.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import app.icon.AppIconView;
import app.model.AppInfo;

/** A tap launches the icon's app; a long press opens its app-info screen. */
public final class AppIconClickListener implements View.OnClickListener, View.OnLongClickListener {
    @Override
    public void onClick(View view) {
        // The view must be an AppIconView with its app set; any other view type throws
        // ClassCastException.
        AppInfo app = ((AppIconView) view).app;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app.packageName, app.activityName);
        // NEW_TASK lets a context that is not an activity start the intent; RESET_TASK_IF_NEEDED
        // brings back an already running app the way a launcher tap does.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        start(view.getContext(), intent);
    }

    @Override
    public boolean onLongClick(View view) {
        AppInfo app = ((AppIconView) view).app;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + app.packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(view.getContext(), intent);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    /** Starts the intent when an activity takes it, so a removed app does not throw. */
    private static void start(Context context, Intent intent) {
        // resolveActivity returns null when no installed activity matches, and the tap then does
        // nothing.
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            context.startActivity(intent);
        }
    }
}
