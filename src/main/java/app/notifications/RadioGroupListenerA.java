/*
 * Checked-change handler for a pair of radio buttons that sets the launcher's notification style,
 * refreshes the notifications and then closes the page's second panel. A checked first button maps
 * to style false and an unchecked one to true; RadioGroupListenerB is identical with the mapping
 * reversed.
 */
package app.notifications;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.trendylauncher.Launcher;

public final class RadioGroupListenerA implements CompoundButton.OnCheckedChangeListener 
{
    public final NotificationSettingsPage owner;
    public final AppCompatRadioButton  firstRadio;
    public final AppCompatRadioButton  secondRadio;

    @Override
    public final void onCheckedChanged( CompoundButton compoundButton, boolean checked )
    {
        // Checking the first option unchecks the other and selects style "false"
        if ( firstRadio.isChecked() )
        {
            // The code keeps the two buttons exclusive by unchecking the second one here; that
            // change can fire the second button's own listener if one is set.
            secondRadio.setChecked( false );
            Launcher.instance.setNotificationStyle(false );
        }
        else
        {
            Launcher.instance.setNotificationStyle(true );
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

    public RadioGroupListenerA( NotificationSettingsPage owner, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio ) 
    {
        this.owner=owner;
        this.firstRadio=firstRadio;
        this.secondRadio=secondRadio;
    }
}
