/*
 * Builds the launcher's "about" page. buildContent first calls the inherited initialize, then
 * fills a vertical container with three tappable rows: terms, privacy and version. The terms and
 * privacy rows open a decrypted web address with an ACTION_VIEW intent. Tapping the version row or
 * its label appends a full-screen overlay from createDialog to the container, but only when the
 * PurchaseGate allows it. The back key and the header's back arrow both close the page through
 * Launcher.instance.closePage. buildContent must run before any listener fires, because the
 * listeners read container and policy, which are set there.
 */
package app.about;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.media.HexBuilder;
import android.support.v4.media.LayoutHelper;

import com.google.android.gms.internal.ads.TextHelper;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import crypto.StringDecryptor;

import util.AppUtils;
import common.PageCallbacks;

/**
 * This class owns only the container and the overlay; sizes, colours, launcher, policy and root
 * come from AboutScreenBase and are valid only after initialize has run.
 */
public final class AboutScreen extends AboutScreenBase implements PageCallbacks {
    /**
     * Vertical list that holds the rows; it is also the parent the overlay from createDialog is
     * added to, after the rows.
     */
    public LinearLayout container;
    /**
     * Overlay built by the latest createDialog call; each call replaces this field with a new
     * view, and earlier overlays stay in container.
     */
    public RelativeLayout dialog;

    /**
     * Returns true to mark the back key as handled after asking the launcher to close this page.
     */
    @Override
    public final boolean onBackPressed() {
        Launcher.instance.closePage();
        return true;
    }

    /**
     * Returns a strip of the given width and a fixed height of 3 px, painted in the theme's
     * backgroundColor: E8E8E8 in the light theme, 282828 in the dark one.
     */
    public final RelativeLayout createSeparator(int width) {
        RelativeLayout separator = new RelativeLayout(launcher);
        separator.setLayoutParams(new RelativeLayout.LayoutParams(width, 3));
        separator.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        return separator;
    }

    /**
     * Builds a full-screen black overlay holding a centred white rounded card of text rows and
     * separators, stores it in dialog and returns it unattached. Every size comes from
     * screenWidth; at 1080 px, radiusUnit = 27, the card width is 1080 - 180 = 900 and margin =
     * 21.
     */
    public final RelativeLayout createDialog() {
        int radiusUnit = screenWidth / 40;
        int dialogWidth = screenWidth - screenWidth / 6;
        // Passes -1, the MATCH_PARENT value, for both width and height.
        LayoutHelper.setSize(-1, -1, dialog = new RelativeLayout(launcher));
        dialog.setBackgroundColor(Color.parseColor("#000000"));
        // Setting any click listener makes the overlay clickable, so taps on the dark area are
        // consumed here and do not reach the rows underneath.
        dialog.setOnClickListener(new NoOpClickListener());
        RelativeLayout.LayoutParams params;
        LinearLayout linearLayout = new LinearLayout(launcher);
        // A height of -2 is WRAP_CONTENT, so the card is as tall as its rows; the card is centred
        // in the overlay.
        params = new RelativeLayout.LayoutParams(dialogWidth, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(params);
        // Because the card is clickable, taps between its rows are handled by the card rather than
        // passing to the overlay behind it.
        linearLayout.setClickable(true);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The corner argument is radiusUnit * 3, which is 81 at a 1080 px width.
        AppUtils.setRoundedBackground(linearLayout, "FFFFFF", "FFFFFF", 0, radiusUnit * 3);
        dialog.addView(linearLayout);
        int margin = screenWidth * 2 / 100;
        TextView textView = new TextView(launcher);
        // This one params object is reused by every later text row, so each later setMargins or
        // addRule call changes the shared object for all rows.
        params = new RelativeLayout.LayoutParams(-1, -2);
        params.setMargins(margin, margin * 2, margin, margin);
        textView.setLayoutParams(params);
        // The rule is added after setLayoutParams, yet it still takes effect because the view
        // holds this same object.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        // The text is produced at run time by StringDecryptor.
        textView.setText(StringDecryptor.decrypt("de5tonNXCn/6UXKSo37+peHGRYGiJMIgZYgpPt9d7eiobFSIV0uXziEheGf9UDtjyjARHtElZvns/oWdBuOXYHL5Osdu7LWz7NIqj67gy95zZt7yYOtlAJ2YYPx2Fyhco2VJM4YFQHODQ1A33/f6T/5gxJfT06azP3fUlpJvw+E="));
        textView.setTextColor(Color.BLACK);
        linearLayout.addView(textView);
        // Starts whatever app handles ACTION_VIEW for the decrypted URI; if no app handles it,
        // ActivityNotFoundException is thrown, and the catch only prints it, so the tap then does
        // nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        TextView textView2 = new TextView(launcher);
        // Changes the shared params, which the first row also uses.
        params.setMargins(margin, margin, margin, margin);
        textView2.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView2.setGravity(Gravity.CENTER_HORIZONTAL);
        textView2.setText(StringDecryptor.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="));
        textView2.setTextColor(Color.BLACK);
        linearLayout.addView(textView2);
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Separator 3 px high, with screenWidth as its width rather than dialogWidth.
        linearLayout.addView(createSeparator(screenWidth));

        // Rows three to five follow one pattern: centred black text whose tap opens, as a URI, the
        // same decrypted string that the row displays.
        TextView textView3 = new TextView(launcher);
        params.setMargins(margin, margin, margin, margin);
        textView3.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView3.setGravity(Gravity.CENTER_HORIZONTAL);
        textView3.setText(StringDecryptor.decrypt("Lcva+gzySHHSZqYHjuUwJ4CZYv+RihdN8LMiYGI7/tZ8DzJ6KVtd5hClTpU79tForqCbuwkQoQN02I0cURanjueTQIejOQLVQ764gr9b83HsLy+ezv0koZadn/Qs9XxQNdagIKWueRJhlh8yUOmrl57KoHRezUeKLYxqiCC2yVM="));
        textView3.setTextColor(Color.BLACK);
        linearLayout.addView(textView3);
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("Lcva+gzySHHSZqYHjuUwJ4CZYv+RihdN8LMiYGI7/tZ8DzJ6KVtd5hClTpU79tForqCbuwkQoQN02I0cURanjueTQIejOQLVQ764gr9b83HsLy+ezv0koZadn/Qs9XxQNdagIKWueRJhlh8yUOmrl57KoHRezUeKLYxqiCC2yVM="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        linearLayout.addView(createSeparator(screenWidth));
        TextView textView4 = new TextView(launcher);
        params.setMargins(margin, margin, margin, margin);
        textView4.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView4.setGravity(Gravity.CENTER_HORIZONTAL);
        textView4.setText(StringDecryptor.decrypt("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4="));
        textView4.setTextColor(Color.BLACK);
        linearLayout.addView(textView4);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        linearLayout.addView(createSeparator(screenWidth));

        TextView textView5 = new TextView(launcher);
        params.setMargins(margin, margin, margin, margin);
        textView5.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView5.setGravity(Gravity.CENTER_HORIZONTAL);
        textView5.setText(StringDecryptor.decrypt("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U="));
        textView5.setTextColor(Color.BLACK);
        linearLayout.addView(textView5);
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    launcher.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringDecryptor.decrypt("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U="))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        linearLayout.addView(createSeparator(screenWidth));

        TextView textView6 = new TextView(launcher);
        params.setMargins(margin, margin, margin, margin);
        textView6.setLayoutParams(params);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView6.setGravity(Gravity.CENTER_HORIZONTAL);
        textView6.setText(StringDecryptor.decrypt("KH8BbVI0f0VmjXLgyfBSrf8HZLZDVqKVhYDJOCmemYFeB91VBUCN2gor3TpBRXmvXWkuCpfEbGfk6wk54jiS+NZaB6t/ghWb0Asi0v8nJmJkslQ7uABOM/lMrsmH7tCIPDOADiT0b5HTq/90k8/pR9BWHES6eM8yv7j2pxwEnEU="));
        textView6.setTextColor(Color.BLACK);
        linearLayout.addView(textView6);
        // The last row gets a listener that does nothing, so the row is clickable but a tap has no
        // effect.
        textView6.setOnClickListener(new BlankClickListener());
        // The caller attaches the overlay; PremiumDialogListener and UpgradeDialogListener add it
        // to container.
        return dialog;
    }

    /**
     * Runs initialize first, because every size, colour and root used below is set there, then
     * returns root with the header and rows added. At 1080 px width, rowHeight = 180 and unit =
     * 18; each row is 216 px high and 1036 px wide, and icons are padded by 54 px.
     */
    public final View buildContent() {
        initialize();
        container = new LinearLayout(launcher);
        RelativeLayout.LayoutParams layoutParams;
        // Height -1 is MATCH_PARENT; the width is 96% of the screen.
        layoutParams = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, -1);
        container.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Margins set after setLayoutParams still apply because this is the same object; the top
        // margin of rowHeight places the list below the header.
        layoutParams.setMargins(0, rowHeight, 0, 0);
        container.setBackgroundColor(Color.parseColor(HexBuilder.start("#").append(accentColor).toString()));
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container);
        // addHeader creates backButton, which the end of this method wires to close the page, so
        // the header has to be built before that point.
        addHeader(launcher.getResources().getString(R.string.about));
        createDivider().setY(120 * rowHeight / 100.0f);
        ClickableRow clickableRow = new ClickableRow(launcher, screenWidth * 96 / 100, 120 * rowHeight / 100, fontPath, backgroundColor, theme);
        clickableRow.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * rowHeight / 100));
        clickableRow.setBackgroundColor(Color.TRANSPARENT);
        // Terms row: a tap opens the decrypted Launcher.instance.termsUrl.
        clickableRow.setOnClickListener(new OpenTermsListener(this));
        int iconPadding = 3 * unit;
        ImageView imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
        // Shifts the icon right by iconPadding / 6, which is 9 px when unit is 18.
        imageView.setX(iconPadding / 6.0f);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setImageResource(R.drawable.set_terms_cond);
        clickableRow.addView(imageView);
        TextView textView = new TextView(launcher);
        // The label is 60% of the screen wide and exactly as high as the row, so CENTER_VERTICAL
        // gravity centres its text within the row.
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, 120 * rowHeight / 100);
        labelParams.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        textView.setLayoutParams(labelParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        TextHelper.setText(launcher, R.string.terms_and_conditions, textView);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 0);
        clickableRow.addView(textView);
        container.addView(clickableRow);
        ClickableRow custom = new ClickableRow(launcher, 96 * screenWidth / 100, rowHeight * 120 / 100, fontPath, backgroundColor, theme);
        custom.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * rowHeight / 100));
        custom.setBackgroundColor(Color.TRANSPARENT);
        // Privacy row, built the same way as the terms row; a tap opens the decrypted
        // Launcher.instance.privacyUrl.
        custom.setOnClickListener(new OpenPrivacyListener(this));
        iconPadding = 3 * unit;
        imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
        imageView.setX(iconPadding / 6.0f);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setImageResource(R.drawable.set_privacy);
        custom.addView(imageView);
        textView = new TextView(launcher);
        labelParams = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, 120 * rowHeight / 100);
        labelParams.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        textView.setLayoutParams(labelParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        TextHelper.setText(launcher, R.string.privacy_policy, textView);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 0);
        custom.addView(textView);
        container.addView(custom);

       custom = new ClickableRow(launcher, screenWidth * 96 / 100, 120 * rowHeight / 100, fontPath, backgroundColor, theme);
        custom.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * rowHeight / 100));
        custom.setBackgroundColor(Color.TRANSPARENT);
        // Version row: the row and its label each have their own listener, and both show the
        // overlay only when the PurchaseGate permits it.
        custom.setOnClickListener(new PremiumDialogListener(this));
        iconPadding = 3 * unit;
        imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
        imageView.setX(iconPadding / 6.0f);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setImageResource(R.drawable.ic_version);
        custom.addView(imageView);
        textView = new TextView(launcher);
        labelParams = new RelativeLayout.LayoutParams(screenWidth * 60 / 100, 120 * rowHeight / 100);
        labelParams.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        textView.setLayoutParams(labelParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        TextHelper.setText(launcher, R.string.version, textView);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 0);
        custom.addView(textView);
        // Because the label has its own listener, taps on the label are handled here and not by
        // the row's listener.
        textView.setOnClickListener(new UpgradeDialogListener(this));
        TextView versionView = new TextView(launcher);
        // The version text is pinned to the right edge: it is 10% of the screen wide with a 3%
        // right margin, which is 108 px and 32 px at 1080 px.
        layoutParams = new RelativeLayout.LayoutParams(screenWidth * 10 / 100, 120 * rowHeight / 100);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, screenWidth * 3 / 100, 0);
        versionView.setLayoutParams(layoutParams);
        // Displays the launcher's versionName field unchanged.
        versionView.setText(Launcher.instance.versionName);
        AppUtils.styleText(versionView, 18, textSize, textColor, typeface, 1);
        versionView.setGravity(Gravity.CENTER_VERTICAL);
        custom.addView(versionView);
        container.addView(custom);
        // The header's back arrow closes the page, just like the back key.
        backButton.setOnClickListener(new ExitClickListener());
        return root;
    }

    @Override
    public final boolean onClose() {
        // Tells AppUtils that the page has closed, then returns false to the PageCallbacks caller.
        AppUtils.onPageClosed();
        return false;
    }
}
