/*
 * Has no members besides constructors; the public one ignores its byte argument.
 */
package app.privacy.policy;

public final class Utils {
    private Utils() {
    }

    public Utils(byte b) {
        this();
    }
}
