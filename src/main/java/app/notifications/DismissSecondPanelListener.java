/*
 * Click handler that closes the page's second panel by detaching it from rootLayout, clearing the
 * page's secondPanel field and resetting the launcher's system bars.
 */
package app.notifications;

import android.view.View;

import com.lw.trendylauncher.Launcher;

public final class DismissSecondPanelListener implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // The parent check turns a repeated click, or a panel that was never attached, into a
        // no-op instead of a removal from the wrong parent.
        if ( owner.rootLayout != null && owner.secondPanel != null && owner.secondPanel.getParent() == owner.rootLayout )
        {
            owner.rootLayout.removeView( owner.secondPanel );
            owner.secondPanel=null;
            Launcher.instance.resetSystemBars();
        }
    }

    public DismissSecondPanelListener( NotificationSettingsPage owner ) 
    {
        this.owner=owner;
    }
}
