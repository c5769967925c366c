/*
 * Closes the current launcher page on click; the header's back arrow uses it.
 */
package app.about;

import android.view.View;

import com.lw.trendylauncher.Launcher;

public final class ExitClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Launcher.instance.closePage();
    }
}
