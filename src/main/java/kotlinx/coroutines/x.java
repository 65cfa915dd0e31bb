package kotlinx.coroutines;

import android.content.Intent;

/** Builds the result Intent of a failed sign-in. */
public final class x {

    private x() {}

    /** The error code and message travel as extras. */
    public static Intent b(int errorCode, String errorMessage) {
        Intent intent = new Intent();
        intent.putExtra("extra_oauth_error_code", errorCode);
        intent.putExtra("extra_oauth_error_msg", errorMessage);
        return intent;
    }
}
