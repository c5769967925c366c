/*
 * Click handler for one list row that starts the owner's LoadTask for the name at this row's
 * position.
 */
package app.notifications;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener
{
    public final ItemOwner owner;
    public final int position;

    @Override
    public final void onClick( View view )
    {
        // The position is fixed at construction, so it must still be a valid index into names when
        // the click arrives; otherwise get throws.
        owner.new LoadTask(owner.names.get(position)).execute();
    }

    public ItemClickListener(ItemOwner owner, int position) 
    {
        this.owner=owner;
        this.position=position;
    }
}
