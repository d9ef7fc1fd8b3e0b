/*
 * Keeps the user's saved cars as one Gson JSON list under "MY_CAR_LIST_" plus the app-specific ID.
 * Each operation reads the whole list through getCarList, changes it in memory and writes the
 * whole list back. Index 0 is treated as the default car, which getDefaultVin returns and
 * setDefaultCar and saveCar move to. Every read and write reloads AppConfig.config so the key
 * matches the current app.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.cydevo.alldealership.model.CarDetailsData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import config.AppConfig;
import prefs.PreferenceStore;

public class MyCarStorage {

    //pass replace true to replace the already saved car if any with the same VIN
    public static boolean saveCar(Context context, CarDetailsData carDetailsData, boolean replace) {

        // VINs match case-insensitively. For example, with [A, B] stored, saving C gives [C, A,
        // B]. Saving a' with replace true gives [a', B] in the old position. With replace false
        // nothing is written and false is returned.
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) { //if car list already contains any car
            for (int i=0; i<list.size(); i++) {
                // Every stored car needs a non-null VIN, or calling equalsIgnoreCase on it throws
                // here.
                if (list.get(i).getVin().equalsIgnoreCase(carDetailsData.getVin())) {
                    if (replace) {
                        list.set(i, carDetailsData); //de-dup
                        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
                        PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                                new Gson().toJson(list), PreferenceStore.PrefType.STRING);
                        return true;
                    } else {
                        return false; //already exists and do not replace
                    }
                }
            }
            list.add(0, carDetailsData);
        } else {
            // Reached when nothing is stored or the stored list is empty.
            list = new ArrayList<>();
            list.add(0, carDetailsData);
        }

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                new Gson().toJson(list), PreferenceStore.PrefType.STRING);

        return true;
    }

    /**
     * Returns "" when nothing is stored, the list is empty, or the first car's VIN fails
     * ListUtils.isNotEmpty.
     */
    public static String getDefaultVin(Context context) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            if (ListUtils.isNotEmpty(list.get(0).getVin())) {
                return list.get(0).getVin();
            }
        }
        return "";
    }

    /**
     * Returns null rather than an empty list when the key is unset, so every caller here checks
     * before using the result.
     */
    public static ArrayList<CarDetailsData> getCarList(Context context) {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        Log.d("getcar", "inside get my car");
        int businessId = AppConfig.config.getAppSpecificId();
        Log.d("getcar", "inside get my car" + businessId);
        String storedJson = (String) PreferenceStore.get(context, "MY_CAR_LIST_" + businessId,
                null, PreferenceStore.PrefType.STRING);
        if (storedJson != null) {
            return new Gson().fromJson(storedJson, new TypeToken<ArrayList<CarDetailsData>>() {
            }.getType());
        } else {
            return null;
        }

    }

    /**
     * With nothing stored, the list is null and Gson writes "null", which getCarList parses back
     * to null. Otherwise "[]" is written.
     */
    public static void clearCarList(Context context) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (list != null)
            list.clear();

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "MY_CAR_LIST_" +
                        AppConfig.config.getAppSpecificId(),
                new Gson().toJson(list), PreferenceStore.PrefType.STRING);
    }

    /**
     * Removes only the first case-insensitive VIN match. The break also avoids index shifts after
     * removal. When nothing matches, nothing is written.
     */
    public static void removeCar(Context context, String vin) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).getVin().equalsIgnoreCase(vin)) {
                    list.remove(i);
                    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
                    PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                            new Gson().toJson(list), PreferenceStore.PrefType.STRING);
                    break;
                }
            }
        }
    }

    /**
     * Moves the chosen car to the front while the others keep their order. For example, [A, B, C]
     * with position 2 becomes [C, A, B]. A position out of range makes remove throw.
     */
    public static void setDefaultCar(Context context, int position) {
        Log.d("ok", "SetDefault " + position);
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            CarDetailsData carDetailsData = list.remove(position);
            list.add(0, carDetailsData);
            AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
            PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                    new Gson().toJson(list), PreferenceStore.PrefType.STRING);
        }
    }

    /**
     * Appends saved cars with a non-blank VIN to the caller's list, then stores that whole list.
     * Cars already in myCarList are persisted, and saved cars with blank VINs are dropped. For
     * example, stored [A, blank] and myCarList [X] store [X, A].
     */
    public static void addSavedCarsTo(Context context, ArrayList<CarDetailsData> myCarList) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            for (int i=0; i<list.size(); i++) {
                String vin = list.get(i).getVin();
                if (vin != null && !vin.equalsIgnoreCase("")) {
                    myCarList.add(list.get(i));
                }
            }
        }

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                new Gson().toJson(myCarList), PreferenceStore.PrefType.STRING);
    }

    //takes a saved CarDetailsData object and new cardetails object and replaces if containing any same vin,
    //otherwise adds the new car to the saved list
    public static void replaceCar(Context context, CarDetailsData carToReplace, CarDetailsData carToReplaceWith) {
        // A match keeps the old position. With no match, the new car is appended at the end, not
        // the front. A null VIN on carToReplace matches nothing, because equalsIgnoreCase(null)
        // returns false.
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).getVin().equalsIgnoreCase(carToReplace.getVin())) {
                    list.set(i, carToReplaceWith);
                    AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
                    PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                            new Gson().toJson(list), PreferenceStore.PrefType.STRING);
                    return;
                }
            }
        }
        if (list == null) list = new ArrayList<>();
        list.add(carToReplaceWith);

        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.put(context, "MY_CAR_LIST_" + AppConfig.config.getAppSpecificId(),
                new Gson().toJson(list), PreferenceStore.PrefType.STRING);
    }

}
