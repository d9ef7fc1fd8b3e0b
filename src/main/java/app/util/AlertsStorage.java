/*
 * Keeps alerts as one Gson JSON string under the preference key "ALERT_LIST". loadAlerts parses
 * that string and returns null when nothing is stored; saveAlerts merges and rewrites it.
 */
package app.util;

import android.content.Context;

import com.cydevo.alldealership.model.AlertsData;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.util.ArrayList;

import prefs.PreferenceStore;
import prefs.PreferenceStore.PrefType;

public class AlertsStorage {

	public static ArrayList<AlertsData> loadAlerts(Context context) {
		ArrayList<AlertsData> list = null;
		String storedJson = (String) PreferenceStore.get(context, "ALERT_LIST", null, PrefType.STRING);
		if (storedJson != null) {
			list = new Gson().fromJson(storedJson, new TypeToken<ArrayList<AlertsData>>() {
			}.getType());
		}
		return list;
	}

	public static void saveAlerts(Context context, ArrayList<AlertsData> list) {
		ArrayList<AlertsData> savedList = loadAlerts(context);
		if (ListUtils.isNotEmpty(savedList)) {
			// Mutates the caller's list: new entries come first, stored ones follow, and saving
			// the same entries twice stores them twice.
			list.addAll(savedList);
		}
		String alertsList = new Gson().toJson(list);
		PreferenceStore.put(context, "ALERT_LIST", alertsList, PrefType.STRING);
	}
}
