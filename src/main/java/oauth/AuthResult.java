/*
 * Carries a sign-in's error code, which is read directly, and its message, which is read through a
 * getter; OAuthResult adds the returned JSON.
 */
package oauth;

/** The outcome of a sign-in: an error code and message when it failed. */
public class AuthResult {

    public final int errorCode;
    private final String errorMessage;

    public AuthResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
