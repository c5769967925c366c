/*
 * Click listener whose onClick does nothing; the overlay's last row uses it.
 */
package app.about;

import android.view.View;

public final class BlankClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
