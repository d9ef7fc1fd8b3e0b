package location;

import android.content.Context;

import prefs.PreferenceStore;

/**
 * The user's last known location as the app stores it: a description of the last update and its
 * latitude and longitude. Each is "" until a location has been stored.
 */
public class LocationPrefs {

    /**
     * All three are read as strings, so callers parse the coordinates themselves. A value stored
     * under these keys as another type makes the read throw.
     */
    public static String getLocationUpdateResult(Context context) {
        return (String) PreferenceStore.get(context, "location-update-result", "", PreferenceStore.PrefType.STRING);
    }

    public static String getLatitude(Context context) {
        return (String) PreferenceStore.get(context, "location-update-latitude", "", PreferenceStore.PrefType.STRING);
    }

    public static String getLongitude(Context context) {
        return (String) PreferenceStore.get(context, "location-update-longitude", "", PreferenceStore.PrefType.STRING);
    }
}
