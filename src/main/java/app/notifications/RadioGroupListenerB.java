/*
 * Checked-change handler for a pair of radio buttons that sets the launcher's notification style,
 * refreshes the notifications and then closes the page's second panel. A checked first button maps
 * to style true and an unchecked one to false, which is the reverse of RadioGroupListenerA.
 */
package app.notifications;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.trendylauncher.Launcher;

public final class RadioGroupListenerB implements CompoundButton.OnCheckedChangeListener 
{
    public final NotificationSettingsPage owner;
    public final AppCompatRadioButton firstRadio;
    public final AppCompatRadioButton secondRadio;

    @Override
    public final void onCheckedChanged( CompoundButton compoundButton, boolean checked )
    {
        // Checking the first option unchecks the other and selects style "true"
        if ( firstRadio.isChecked() )
        {
            // The code keeps the two buttons exclusive by unchecking the second one here; that
            // change can fire the second button's own listener if one is set.
            secondRadio.setChecked( false );
            Launcher.instance.setNotificationStyle(true );
        }
        else
        {
            Launcher.instance.setNotificationStyle(false );
        }
        // The refresh follows the style change so that notifications are redrawn with the new
        // style.
        Launcher.instance.refreshNotifications();
        // The panel closes after any change; the parent check makes this a no-op when another
        // listener has already closed it.
        if ( owner.rootLayout != null && owner.secondPanel != null && owner.secondPanel.getParent() == owner.rootLayout )
        {
            owner.rootLayout.removeView( owner.secondPanel );
            owner.secondPanel=null;
            Launcher.instance.resetSystemBars();
        }
    }

    public RadioGroupListenerB( NotificationSettingsPage owner, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio ) 
    {
        this.owner=owner;
        this.firstRadio=firstRadio;
        this.secondRadio=secondRadio;
    }
}
