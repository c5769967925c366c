/*
 * Checked-change handler for the notification toggle: in both states it opens the system
 * notification-listener settings through the page's static helper, and on unchecking it also
 * empties the shared ColorCache map.
 */
package app.notifications;

import android.widget.CompoundButton;

import java.util.HashMap;

import app.common.ColorCache;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener 
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onCheckedChanged( CompoundButton compoundButton, boolean checked )
    {
        if ( checked )
        {
            // The same call is made on both branches; only the unchecked branch does more.
            NotificationSettingsPage.openNotificationSettings(owner);
        }
        else
        {
            NotificationSettingsPage.openNotificationSettings(owner);
            HashMap<String,Integer> cache=ColorCache.cache;
            // The null check covers a cache that has not been created; clear removes every entry,
            // so the cached values are dropped.
            if ( cache != null )
            {
                cache.clear();
            }
        }
    }

    public ToggleListener( NotificationSettingsPage owner ) 
    {
        this.owner=owner;
    }
}
