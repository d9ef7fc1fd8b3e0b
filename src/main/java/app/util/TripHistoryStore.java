/*
 * Keeps trip history as one JSON array in preferences under TRIP_HISTORY_LIST. Saving merges new
 * entries with those already stored, and reading returns null if nothing was ever saved.
 */
package app.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cydevo.alldealership.model.TripHistoryData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import prefs.PreferenceStore;

public class TripHistoryStore {

    /**
     * Mutates the caller's list, appending the stored trips after the new ones. Saving [C] over
     * stored [A, B] writes [C, A, B], newest batch first, with no duplicate check.
     */
    public static void saveTripHistory(Context context, ArrayList<TripHistoryData> tripHistoryData) {
        ArrayList<TripHistoryData> fullTripHistoryList = getTripHistory(context);
        if (ListUtils.isNotEmpty(fullTripHistoryList)) {
            tripHistoryData.addAll(fullTripHistoryList);
        }
        PreferenceStore.put(context, "TRIP_HISTORY_LIST", new Gson().toJson(tripHistoryData), PreferenceStore.PrefType.STRING);
    }

    public static ArrayList<TripHistoryData> getTripHistory(Context context) {
        String tripHistory = (String) PreferenceStore.get(context, "TRIP_HISTORY_LIST", null, PreferenceStore.PrefType.STRING);
        if (tripHistory != null) {
            Type listType = new TypeToken<ArrayList<TripHistoryData>>() {
            }.getType();
            return new Gson().fromJson(tripHistory, listType);
        } else {
            return null;
        }
    }
}
