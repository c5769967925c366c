/*
 * Click handler with an empty body; it only marks its view as clickable.
 */
package app.notifications;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener
{
    @Override
    public final void onClick( View view )
    {
        
    }

    public EmptyClickListener() 
    {
        
    }
}
