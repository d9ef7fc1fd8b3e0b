package app.util;

import android.content.Context;

import com.cydevo.alldealership.model.PointsDetailsData;

import java.util.ArrayList;

import prefs.PreferenceStore;

public class PointsStorage {

    /**
     * Returns null when nothing is stored.
     */
    public static ArrayList<PointsDetailsData> getPointsList(Context context) {
        String str = (String) PreferenceStore.getValue(context, "MY_POINT_LIST",
                null, PreferenceStore.PrefType.STRING);
        if (str != null) {
            return (ArrayList<PointsDetailsData>) new x4.f_2().j(str, new d5.a_2<ArrayList<PointsDetailsData>>(){}.e());
        } else
            return null;
    }

    /**
     * Stored entries are appended after the new ones and newList itself is changed; for example
     * stored [A,B] and new [C] saves [C,A,B]. Saving the same items twice keeps both copies.
     */
    public static void savePointsList(Context context, ArrayList<PointsDetailsData> newList) {
        ArrayList<PointsDetailsData> list = getPointsList(context);

        if (ListUtils.isNotEmpty(list)) {
            newList.addAll(list);
        }

        PreferenceStore.saveValue(context, "MY_POINT_LIST",
                new x4.f_2().q(newList), PreferenceStore.PrefType.STRING);
    }
}
