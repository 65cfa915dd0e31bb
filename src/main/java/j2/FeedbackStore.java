package j2;

import android.content.SharedPreferences;

/**
 * The feedback prefs that MyApp sets.
 */
public final class FeedbackStore {

    public static SharedPreferences prefs;

    private FeedbackStore() {}
}
