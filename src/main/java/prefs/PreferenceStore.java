/*
 * Wraps one private SharedPreferences file named app_preferences. Each call reopens that file by
 * name, and the PrefType chooses the typed getter or putter.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file. Each value is read and written as the
 * PrefType the caller names.
 */
public class PreferenceStore {

    public enum PrefType {
        STRING, BOOLEAN, INTEGER
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultValue, PrefType type) {
        SharedPreferences preferences = preferences(context);
        // The caller's default is returned only for an absent key, so the typed getters' own
        // defaults below are never reached.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        // Reading a key as a type other than the one stored makes SharedPreferences throw
        // ClassCastException.
        switch (type) {
            case BOOLEAN:
                return preferences.getBoolean(key, false);
            case INTEGER:
                return preferences.getInt(key, 0);
            default:
                return preferences.getString(key, null);
        }
    }

    public static void put(Context context, String key, Object value, PrefType type) {
        SharedPreferences.Editor editor = preferences(context).edit();
        switch (type) {
            case BOOLEAN:
                // The value must match the type; a null Boolean or Integer fails on unboxing.
                editor.putBoolean(key, (Boolean) value);
                break;
            case INTEGER:
                editor.putInt(key, (Integer) value);
                break;
            default:
                editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
