/*
 * Click handler that resets the launcher's system bars and then reloads the launcher.
 */
package app.notifications;

import android.view.View;

import com.lw.trendylauncher.Launcher;

public final class ReloadListener implements View.OnClickListener 
{
    @Override
    public final void onClick( View view )
    {
        Launcher.instance.resetSystemBars();
        Launcher.instance.reload();
    }
}
