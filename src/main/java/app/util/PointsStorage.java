/*
 * Keeps a points list as Gson JSON under the MY_POINT_LIST key. Saving places the new entries
 * ahead of the ones already stored.
 */
package app.util;

import android.content.Context;

import com.cydevo.alldealership.model.PointsDetailsData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import prefs.PreferenceStore;

public class PointsStorage {

    /**
     * Returns null rather than an empty list when nothing has been stored.
     */
    public static ArrayList<PointsDetailsData> getPointsList(Context context) {
        String storedJson = (String) PreferenceStore.get(context, "MY_POINT_LIST",
                null, PreferenceStore.PrefType.STRING);
        if (storedJson != null) {
            return new Gson().fromJson(storedJson, new TypeToken<ArrayList<PointsDetailsData>>(){}.getType());
        } else
            return null;
    }

    /**
     * Mutates the caller's newList by appending stored entries to it, without removing duplicates.
     * For example, stored [X] and new [Y] are saved as [Y, X], and saving Y again gives [Y, Y, X].
     */
    public static void savePointsList(Context context, ArrayList<PointsDetailsData> newList) {
        ArrayList<PointsDetailsData> list = getPointsList(context);

        if (ListUtils.isNotEmpty(list)) {
            newList.addAll(list);
        }

        PreferenceStore.put(context, "MY_POINT_LIST",
                new Gson().toJson(newList), PreferenceStore.PrefType.STRING);
    }
}
