/*
 * One shared gate that asks the billing layer on every call, so no answer is cached.
 */
package common;

import billing.BillingStandIn;

/** Tells whether the user has paid for the premium features, as the billing service says. */
public final class PurchaseGate {
    public static final PurchaseGate instance = new PurchaseGate();

    public boolean isAllowed() {
        return BillingStandIn.isPaid();
    }
}
