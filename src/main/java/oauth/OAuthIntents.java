/*
 * Packs a failed sign-in's code and message into a result Intent under fixed extra keys. A
 * receiver must read the extras back under these exact key strings.
 */
package oauth;

import android.content.Intent;

/** Builds the result Intent of a failed sign-in. */
public final class OAuthIntents {

    private OAuthIntents() {}

    /** The error code and message travel as extras. */
    public static Intent failure(int errorCode, String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_error_code", errorCode);
        intent.putExtra("extra_oauth_error_msg", errorMessage);
        return intent;
    }
}
