/*
 * The launcher routes back and home keys to the open page through this contract. Only
 * onBackPressed must be implemented; the defaults consume nothing.
 */
package common;

/** What a page shown over the home answers to. Each returns true when it consumed the event. */
public interface PageCallbacks {
    boolean onBackPressed();

    default boolean onHomePressed() {
        return false;
    }

    default boolean onClose() {
        return false;
    }

    default boolean dismissPanel() {
        return false;
    }
}
