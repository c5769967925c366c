/*
 * Empty click listener; createDialog uses it so that the overlay consumes taps.
 */
package app.about;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    }
}
