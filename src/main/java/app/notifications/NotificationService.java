/*
 * Keeps a static map from each package name to the keys of that package's showing notifications,
 * which getCount reads for the badges. The listener callbacks keep the map current: connecting
 * rebuilds it from the active notifications, disconnecting empties it, and each post or removal
 * edits one package's set. Every change ends in a badge refresh.
 */
package app.notifications;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.lw.trendylauncher.Launcher;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Counts each package's notifications for the app icons' badges, once the user has given the
 * launcher notification access, and redraws the icons on each change.
 */
public final class NotificationService extends NotificationListenerService {
    /** The keys of the notifications showing, by package. */
    public static final HashMap<String, HashSet<String>> keys = new HashMap<>();

    /**
     * Gives zero for a package with nothing showing, because emptied sets are removed from the
     * map.
     */
    public static int getCount(String packageName) {
        HashSet<String> set = keys.get(packageName);
        return set == null ? 0 : set.size();
    }

    @Override
    public void onListenerConnected() {
        keys.clear();
        // A null array is treated as no notifications.
        StatusBarNotification[] active = getActiveNotifications();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                add(sbn);
            }
        }
        refresh();
    }

    @Override
    public void onListenerDisconnected() {
        keys.clear();
        refresh();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        add(sbn);
        refresh();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        HashSet<String> set = keys.get(sbn.getPackageName());
        if (set != null) {
            set.remove(sbn.getKey());
            if (set.isEmpty()) {
                keys.remove(sbn.getPackageName());
            }
        }
        refresh();
    }

    private static void add(StatusBarNotification sbn) {
        HashSet<String> set = keys.get(sbn.getPackageName());
        if (set == null) {
            set = new HashSet<>();
            keys.put(sbn.getPackageName(), set);
        }
        // Keys go into a set, so a notification posted again under the same key is still counted
        // once.
        set.add(sbn.getKey());
    }

    private static void refresh() {
        // With no launcher instance, only the map is updated.
        if (Launcher.instance != null) {
            Launcher.instance.refreshNotifications();
        }
    }
}
