/*
 * Click handler with an empty body; it only marks its view as clickable, so that view consumes
 * taps.
 */
package app.notifications;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener
{
    @Override
    public final void onClick( View view )
    {
        
    }

    public EmptyClickListener2() 
    {

    }
}
