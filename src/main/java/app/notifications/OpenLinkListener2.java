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

public final class OpenLinkListener2 implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // Any exception from decrypting, parsing or starting the activity, such as no app able to
        // view the URI, is caught and printed, so the click has no visible effect.
        try {
            owner.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4="))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener2(NotificationSettingsPage owner) 
    {
        this.owner=owner;
    }
}
