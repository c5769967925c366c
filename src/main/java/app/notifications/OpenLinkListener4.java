/*
 * Click handler that decrypts a fixed string with StringDecryptor, parses it as a URI and starts
 * an ACTION_VIEW activity for it through the page's launcher; it holds the same encrypted string
 * as OpenLinkListener5.
 */
package app.notifications;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import crypto.StringDecryptor;

public final class OpenLinkListener4 implements View.OnClickListener
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // Any exception from decrypting, parsing or starting the activity, such as no app able to
        // view the URI, is caught and printed, so the click has no visible effect.
        try {
            owner.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenLinkListener4(NotificationSettingsPage owner) 
    {
        this.owner=owner;
    }
}
