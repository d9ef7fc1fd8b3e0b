/*
 * Persists one saved parking spot and a list of favorite scanners in preferences through
 * PreferenceStore. Each parking field has its own string key, so setters and getters pair by key,
 * and an unset field reads back as null. Favorites live as one JSON array under SCANNER_FAV_LIST.
 * Every change reads the whole list through getFavorites, edits it in memory and writes the full
 * list back, treating the URL compared ignoring case as the identity of an entry.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.model.ScannerData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import prefs.PreferenceStore;

public class ScannerParkingStore {

    /**
     * Coordinates are stored as strings, not numbers; getParkingLat and getParkingLng return null
     * until they are set.
     */
    public static void setParkingLat(Context context, String parkingLat) {
        PreferenceStore.put(context, "PARKING_LAT", parkingLat, PreferenceStore.PrefType.STRING);
    }

    public static void setParkingLng(Context context, String parkingLng) {
        PreferenceStore.put(context, "PARKING_LNG", parkingLng, PreferenceStore.PrefType.STRING);
    }

    public static void setParkingImage(Context context, String parkingImage) {
        PreferenceStore.put(context, "PARKING_IMAGE", parkingImage, PreferenceStore.PrefType.STRING);
    }

    public static void setParkingText(Context context, String parkingText) {
        PreferenceStore.put(context, "PARKING_TEXT", parkingText, PreferenceStore.PrefType.STRING);
    }

    public static void setParkingAddress(Context context, String parkingAddress) {
        PreferenceStore.put(context, "PARKING_ADDRESS", parkingAddress, PreferenceStore.PrefType.STRING);
    }

    public static String getParkingLat(Context context) {
        return (String) PreferenceStore.get(context, "PARKING_LAT", null, PreferenceStore.PrefType.STRING);
    }

    public static String getParkingLng(Context context) {
        return (String) PreferenceStore.get(context, "PARKING_LNG", null, PreferenceStore.PrefType.STRING);
    }

    public static String getParkingImage(Context context) {
        return (String) PreferenceStore.get(context, "PARKING_IMAGE", null, PreferenceStore.PrefType.STRING);
    }

    public static String getParkingText(Context context) {
        return (String) PreferenceStore.get(context, "PARKING_TEXT", null, PreferenceStore.PrefType.STRING);
    }

    public static String getParkingAddress(Context context) {
        return (String) PreferenceStore.get(context, "PARKING_ADDRESS", null, PreferenceStore.PrefType.STRING);
    }

    public static void addFavorite(Context context, ScannerData scannerData) {
        if (scannerData == null || scannerData.getUrl() == null) {
            return;
        }

        ArrayList<ScannerData> scanners = getFavorites(context);
        // getFavorites returns null when nothing was ever saved, so the first add starts a fresh
        // list.
        if (scanners == null) {
            scanners = new ArrayList<>();
        }
        for (ScannerData scanner : scanners) {
            if (scannerData.getUrl().equalsIgnoreCase(scanner.getUrl())) {
                return;
            }
        }
        scanners.add(scannerData);

        PreferenceStore.put(context, "SCANNER_FAV_LIST", new Gson().toJson(scanners), PreferenceStore.PrefType.STRING);
    }

    /**
     * Returns null, not an empty list, when the key is absent. The TypeToken tells Gson the
     * element type, so it builds ScannerData objects rather than generic maps.
     */
    public static ArrayList<ScannerData> getFavorites(Context context) {
        String favorites = (String) PreferenceStore.get(context, "SCANNER_FAV_LIST", null, PreferenceStore.PrefType.STRING);
        if (favorites != null) {
            Type listType = new TypeToken<ArrayList<ScannerData>>() {
            }.getType();
            return new Gson().fromJson(favorites, listType);
        } else {
            return null;
        }
    }

    public static boolean isFavorite(Context context, ScannerData scannerData) {
        ArrayList<ScannerData> favorites = getFavorites(context);
        if (ListUtils.isNotEmpty(favorites) && scannerData != null && scannerData.getUrl() != null) {
            for (ScannerData scanner : favorites) {
                if (scannerData.getUrl().equalsIgnoreCase(scanner.getUrl())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the first matching entry is removed. The break ends the loop right after remove,
     * because continuing a for-each over a list it just modified would throw
     * ConcurrentModificationException.
     */
    public static void removeFavorite(Context context, ScannerData scannerData) {
        ArrayList<ScannerData> favorites = getFavorites(context);
        if (ListUtils.isNotEmpty(favorites)) {
            for (ScannerData scanner : favorites) {
                if (scannerData.getUrl().equalsIgnoreCase(scanner.getUrl())) {
                    favorites.remove(scanner);
                    PreferenceStore.put(context, "SCANNER_FAV_LIST", new Gson().toJson(favorites), PreferenceStore.PrefType.STRING);
                    break;
                }
            }
        }
    }
}
