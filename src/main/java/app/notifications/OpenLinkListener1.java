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

public final class OpenLinkListener1 implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // Any exception from decrypting, parsing or starting the activity, such as no app able to
        // view the URI, is caught and printed, so the click has no visible effect.
        try {
            owner.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("Lcva+gzySHHSZqYHjuUwJ4CZYv+RihdN8LMiYGI7/tZ8DzJ6KVtd5hClTpU79tForqCbuwkQoQN02I0cURanjueTQIejOQLVQ764gr9b83HsLy+ezv0koZadn/Qs9XxQNdagIKWueRJhlh8yUOmrl57KoHRezUeKLYxqiCC2yVM="))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener1(NotificationSettingsPage owner) 
    {
        this.owner=owner;
    }
}
