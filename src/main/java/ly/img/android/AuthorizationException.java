package ly.img.android;

/**
 * Thrown when the licence is missing, refused or does not allow what is asked of it.
 */
public class AuthorizationException extends RuntimeException {
    /**
     * Unchecked, so start-up and feature checks need no throws clause.
     */
    public AuthorizationException(String message) {
        super(message);
    }
}
