/*
 * Stores values of mixed types by string key in one HashMap. Each getter checks the stored
 * object's type and returns the caller's default when the key is missing or holds a different
 * type.
 */
package us.zoom.core.data;

import java.util.HashMap;

/**
 * Named values (ints, booleans, strings) passed between the app and the meeting engine.
 */
public class ParamsList {
    private final HashMap<String, Object> values = new HashMap<>();

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = values.get(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        // An Integer under the key also reads as a boolean, with 0 as false and anything else as
        // true. So putInt(k, 2) followed by getBoolean(k, false) gives true.
        return v instanceof Integer ? (Integer) v != 0 : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
