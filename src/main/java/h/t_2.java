package h;

import java.util.HashMap;

/** Map helper for InitRunnable's host init extras. */
public final class t_2 {

    private t_2() {}

    /** A HashMap holding just the one pair. */
    public static HashMap<String, String> i(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
