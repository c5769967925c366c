/*
 * Click handler that decrypts a fixed string with StringDecryptor, parses it as a URI and starts
 * an ACTION_VIEW activity for it through the page's launcher; ShowOptionsListener attaches it to
 * the row that displays the same encrypted string.
 */
package app.notifications;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringDecryptor;

public final class OpenLinkListener3 implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // Any exception from decrypting, parsing or starting the activity, such as no app able to
        // view the URI, is caught and printed, so the click has no visible effect.
        try {
            owner.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U="))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener3(NotificationSettingsPage owner) 
    {
        this.owner=owner;
    }
}
