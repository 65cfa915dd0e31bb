/*
 * Adds the sign-in page's JSON to the error code and message; the tests pass null JSON for a
 * failure and an object for a success.
 */
package oauth;

import org.json.JSONObject;

/** A sign-in outcome with the JSON the sign-in page returned. */
public class OAuthResult extends AuthResult {

    public final JSONObject resultJson;

    public OAuthResult(int errorCode, String errorMessage, JSONObject resultJson) {
        super(errorCode, errorMessage);
        this.resultJson = resultJson;
    }
}
