/*
 * On click, decrypts Launcher.instance.termsUrl and opens it with an ACTION_VIEW intent started
 * from the owner's launcher. Any exception is caught and printed, so the tap then does nothing
 * further; one example is having no app that handles the URI. The owner's launcher field must
 * already be set by initialize.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.trendylauncher.Launcher;

import crypto.StringDecryptor;

public final class OpenTermsListener implements View.OnClickListener {
    public final AboutScreen owner;

    @Override
    public final void onClick(View view) {
        try {
            owner.launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt(Launcher.instance.termsUrl))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public OpenTermsListener(AboutScreen aboutScreen) {
        owner = aboutScreen;
    }

}
