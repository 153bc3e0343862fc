package com.lansara.core.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null-safe reads: each getter gives defVal when the object is null, the key is absent or the
 * value is not of that type.
 */
public class JSONUtils {
    private JSONUtils() {
    }

    /**
     * Returns null when the string is not a JSON object.
     */
    public static JSONObject toJSONObject(String json) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Array text or any non-object JSON throws here and so gives null too.
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static JSONObject getJSONObject(JSONObject json, String key, JSONObject defVal) {
        return get(json, key, JSONObject.class, defVal);
    }

    public static String getString(JSONObject json, String key, String defVal) {
        return get(json, key, String.class, defVal);
    }

    public static int getInt(JSONObject json, String key, int defVal) {
        return get(json, key, Integer.class, defVal);
    }

    public static long getLong(JSONObject json, String key, long defVal) {
        // Parsed numbers that fit an int are held as Integer, larger ones as Long; e.g. 7 is read
        // here, 5000000000 falls to the Long read.
        Integer value = get(json, key, Integer.class, null);
        return value != null ? value : get(json, key, Long.class, defVal);
    }

    public static boolean getBoolean(JSONObject json, String key, boolean defVal) {
        return get(json, key, Boolean.class, defVal);
    }

    /**
     * The type check is exact: "5" gives defVal for getInt, and a Double never matches Integer.
     */
    private static <T> T get(JSONObject json, String key, Class<T> type, T defVal) {
        Object value = json == null ? null : json.opt(key);
        return type.isInstance(value) ? type.cast(value) : defVal;
    }
}
