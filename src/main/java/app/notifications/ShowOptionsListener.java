/*
 * When the page's policy allows it, a click builds a full-screen overlay holding a centered,
 * rounded white card of six centered text rows, and adds it to the page's rootLayout. Every row
 * label is decrypted with StringDecryptor. The first five rows open links through
 * OpenLinkListener4, 5, 1, 2 and 3, and rows two to five display the same encrypted string that
 * their listener opens as a URI. The sixth row has an empty listener. Page separators divide the
 * rows, and no field keeps a reference to the overlay.
 */
package app.notifications;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import crypto.StringDecryptor;

import util.AppUtils;

public final class ShowOptionsListener implements View.OnClickListener 
{
    public final NotificationSettingsPage owner;

    @Override
    public final void onClick( View view )
    {
        // When the policy refuses, the click does nothing.
        if ( owner.policy.isAllowed() )
        {
            ViewGroup viewGroup = owner.rootLayout;
            // Sizes are fractions of the screen width. For a width of 1080: ps = 27, so the corner
            // radius is 81; cardWidth = 1080 - 180 = 900.
            int ps=owner.screenWidth / 40;

            int cardWidth=owner.screenWidth - owner.screenWidth / 6;
            RelativeLayout outerLayout=new RelativeLayout( owner.launcher );
            outerLayout.setLayoutParams( new RelativeLayout.LayoutParams( -1, -1 ) );
            // An opaque black backdrop fills rootLayout; its empty listener makes it clickable, so
            // taps outside the card are consumed and do not reach the page beneath.
            outerLayout.setBackgroundColor( Color.parseColor( "#000000" ) );
            outerLayout.setOnClickListener( new EmptyClickListener2() );
            LinearLayout linearLayout=new LinearLayout( owner.launcher );

            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams( cardWidth, -2 );
            lp.addRule( RelativeLayout.CENTER_IN_PARENT );
            linearLayout.setLayoutParams( lp );
            // Being clickable, the card consumes taps that land on it outside a row.
            linearLayout.setClickable( true );
            linearLayout.setOrientation( LinearLayout.VERTICAL );
            AppUtils.setRoundedBackground( linearLayout, "FFFFFF", "FFFFFF", 0, ps * 3 );
            outerLayout.addView( linearLayout );

            // The row margin is 2% of the width: 2160 / 100 gives 21 px at width 1080, and the
            // first row's top margin is doubled to 42 px.
            int rowMargin=owner.screenWidth * 2 / 100;

            // All option rows below share one layout params object
            TextView textView1=new TextView( owner.launcher );
            lp=new RelativeLayout.LayoutParams( -1, -2 );
            lp.setMargins( rowMargin, rowMargin * 2, rowMargin, rowMargin );
            textView1.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            // Gravity centers the text within the full-width row.
            textView1.setGravity( Gravity.CENTER_HORIZONTAL );
            // Unlike rows two to five, this label's encrypted string is not the one its listener
            // opens.
            textView1.setText( StringDecryptor.decrypt("de5tonNXCn/6UXKSo37+peHGRYGiJMIgZYgpPt9d7eiobFSIV0uXziEheGf9UDtjyjARHtElZvns/oWdBuOXYHL5Osdu7LWz7NIqj67gy95zZt7yYOtlAJ2YYPx2Fyhco2VJM4YFQHODQ1A33/f6T/5gxJfT06azP3fUlpJvw+E=") );
            textView1.setTextColor( Color.BLACK );
            linearLayout.addView( textView1 );
            // The first row opens the URI held by OpenLinkListener4.
            textView1.setOnClickListener( new OpenLinkListener4( owner ) );

            TextView textView2=new TextView( owner.launcher );
            lp.setMargins( rowMargin, rowMargin, rowMargin, rowMargin );
            textView2.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            textView2.setGravity( Gravity.CENTER_HORIZONTAL );
            // The same encrypted string is opened by OpenLinkListener5, which this row uses.
            textView2.setText( StringDecryptor.decrypt("bwkYFDN8CQK13K3yqoY3eVzkBW2CMYsNqsMBTgslIdRsNla2zmFkI8guoFMrvTWSwzSc+1RwbMMVvvL3dsp1xW9M+dJ5ktpsQr94tS8LRG7LivxU0qY9n2IZvPm5GBPB2yuPCrHV8I254HlUspZPk0MkyFDa6jjpvGGNCMCdQuw=") );
            textView2.setTextColor( Color.BLACK );
            linearLayout.addView( textView2 );
            textView2.setOnClickListener( new OpenLinkListener5( owner ) );

            // Each separator is a new bar from the page, because a view can have only one parent
            // and adding a reused one would throw.
            linearLayout.addView( owner.createSeparator( owner.screenWidth ) );

            TextView textView3=new TextView( owner.launcher );
            lp.setMargins( rowMargin, rowMargin, rowMargin, rowMargin );
            textView3.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            textView3.setGravity( Gravity.CENTER_HORIZONTAL );
            // The same encrypted string is opened by OpenLinkListener1, which this row uses.
            textView3.setText( StringDecryptor.decrypt("Lcva+gzySHHSZqYHjuUwJ4CZYv+RihdN8LMiYGI7/tZ8DzJ6KVtd5hClTpU79tForqCbuwkQoQN02I0cURanjueTQIejOQLVQ764gr9b83HsLy+ezv0koZadn/Qs9XxQNdagIKWueRJhlh8yUOmrl57KoHRezUeKLYxqiCC2yVM=") );
            textView3.setTextColor( Color.BLACK );
            linearLayout.addView( textView3 );
            textView3.setOnClickListener( new OpenLinkListener1( owner ) );

            linearLayout.addView( owner.createSeparator( owner.screenWidth ) );

            TextView textView4=new TextView( owner.launcher );
            lp.setMargins( rowMargin, rowMargin, rowMargin, rowMargin );
            textView4.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            textView4.setGravity( Gravity.CENTER_HORIZONTAL );
            // The same encrypted string is opened by OpenLinkListener2, which this row uses.
            textView4.setText( StringDecryptor.decrypt("ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4=") );
            textView4.setTextColor( Color.BLACK );
            linearLayout.addView( textView4 );
            textView4.setOnClickListener( new OpenLinkListener2( owner ) );

            linearLayout.addView( owner.createSeparator( owner.screenWidth ) );

            TextView textView5=new TextView( owner.launcher );
            lp.setMargins( rowMargin, rowMargin, rowMargin, rowMargin );
            textView5.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            textView5.setGravity( Gravity.CENTER_HORIZONTAL );
            // The same encrypted string is opened by OpenLinkListener3, which this row uses.
            textView5.setText( StringDecryptor.decrypt("mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U=") );
            textView5.setTextColor( Color.BLACK );
            linearLayout.addView( textView5 );
            textView5.setOnClickListener( new OpenLinkListener3( owner ) );

            linearLayout.addView( owner.createSeparator( owner.screenWidth ) );

            TextView textView6=new TextView( owner.launcher );
            lp.setMargins( rowMargin, rowMargin, rowMargin, rowMargin );
            textView6.setLayoutParams( lp );
            lp.addRule( RelativeLayout.CENTER_HORIZONTAL );
            textView6.setGravity( Gravity.CENTER_HORIZONTAL );
            textView6.setText( StringDecryptor.decrypt("KH8BbVI0f0VmjXLgyfBSrf8HZLZDVqKVhYDJOCmemYFeB91VBUCN2gor3TpBRXmvXWkuCpfEbGfk6wk54jiS+NZaB6t/ghWb0Asi0v8nJmJkslQ7uABOM/lMrsmH7tCIPDOADiT0b5HTq/90k8/pR9BWHES6eM8yv7j2pxwEnEU=") );
            textView6.setTextColor( Color.BLACK );
            linearLayout.addView( textView6 );
            // The last row's listener does nothing, so the row only displays its text.
            textView6.setOnClickListener( new EmptyClickListener() );

            // The overlay is added as rootLayout's last child, so it draws over everything the
            // page already shows.
            viewGroup.addView( outerLayout );
        }
    }

    public ShowOptionsListener( NotificationSettingsPage owner ) 
    {
        this.owner=owner;
    }
}
