/*
 * Click handler that closes the page's first panel by detaching it from rootLayout, clearing the
 * page's firstPanel field and resetting the launcher's system bars.
 */
package app.notifications;

import android.view.View;

import com.lw.trendylauncher.Launcher;

public final class DismissFirstPanelListener implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // The parent check turns a repeated click, or a panel that was never attached, into a
        // no-op instead of a removal from the wrong parent.
        if ( owner.rootLayout != null && owner.firstPanel != null && owner.firstPanel.getParent() == owner.rootLayout )
        {
            owner.rootLayout.removeView( owner.firstPanel );
            owner.firstPanel=null;
            Launcher.instance.resetSystemBars();
        }
    }

    public DismissFirstPanelListener( NotificationSettingsPage owner ) 
    {
        this.owner=owner;
    }
}
