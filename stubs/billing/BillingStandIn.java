/*
 * Stand-in for the app store's billing service, which this build does not have. It answers that
 * nothing was bought; only a test's own call to setPaid makes the user a paid one.
 */
package billing;

public final class BillingStandIn {
    private static boolean paid;

    private BillingStandIn() {
    }

    /** Whether the user bought the premium features. */
    public static boolean isPaid() {
        return paid;
    }

    public static void setPaid(boolean value) {
        paid = value;
    }
}
