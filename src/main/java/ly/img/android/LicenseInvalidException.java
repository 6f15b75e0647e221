package ly.img.android;

/**
 * A licence that cannot be read or does not verify.
 */
public class LicenseInvalidException extends Exception {
    /**
     * Checked, unlike AuthorizationException, so callers must handle or declare it.
     */
    public LicenseInvalidException(String message) {
        super(message);
    }

    /**
     * Keeps the lower-level error as the cause for stack traces.
     */
    public LicenseInvalidException(String message, Throwable cause) {
        super(message, cause);
    }
}
