/*
 * On click, asks the owner's PurchaseGate; only when isAllowed returns true is a new overlay from
 * createDialog appended to the owner's container.
 */
package app.about;

import android.view.View;

public final class PremiumDialogListener implements View.OnClickListener {
    public final AboutScreen owner;

    @Override
    public final void onClick(View view) {
        if (owner.policy.isAllowed()) {
            owner.container.addView(owner.createDialog());
        }
    }

    public PremiumDialogListener(AboutScreen aboutScreen) {
        owner = aboutScreen;
    }
}
