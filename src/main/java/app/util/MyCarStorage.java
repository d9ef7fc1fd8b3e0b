package app.util;

import android.content.Context;
import android.util.Log;

import com.cydevo.alldealership.model.CarDetailsData;

import java.util.ArrayList;

import config.AppConfig;
import prefs.PreferenceStore;

/**
 * Saved cars form one serialized list per app-specific ID under MY_CAR_LIST_<id>, with index 0 as
 * the default car.
 */
public class MyCarStorage {

    //pass replace true to replace the already saved car if any with the same VIN
    public static boolean saveCar(Context context, CarDetailsData carDetailsData, boolean replace) {

        // VINs are compared ignoring case. A new car goes to the front and becomes the default;
        // with replace, the match keeps its place. Returns false only when the VIN exists and
        // replace is false. A stored car with a null VIN throws here.
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) { //if car list already contains any car
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).getVin().equalsIgnoreCase(carDetailsData.getVin())) {
                    if (replace) {
                        list.set(i, carDetailsData); //de-dup
                        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
                        PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                                new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
                        return true;
                    } else {
                        return false; //already exists and do not replace
                    }
                }
            }
            list.add(0, carDetailsData);
        } else {
            list = new ArrayList<>();
            list.add(0, carDetailsData);
        }

        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                new x4.f_2().q(list), PreferenceStore.PrefType.STRING);

        return true;
    }

    /**
     * Returns an empty string when no cars are saved or the first car has no VIN text.
     */
    public static String getDefaultVin(Context context) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            if (ListUtils.hasText(list.get(0).getVin())) {
                return list.get(0).getVin();
            }
        }
        return "";
    }

    /**
     * Returns null, not an empty list, when nothing is stored.
     */
    public static ArrayList<CarDetailsData> getCarList(Context context) {
        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
        Log.d("getcar", "inside get my car");
        int businessId = AppConfig.dealership.getAppSpecificId();
        Log.d("getcar", "inside get my car" + businessId);
        String str = (String) PreferenceStore.getValue(context, "MY_CAR_LIST_" + businessId,
                null, PreferenceStore.PrefType.STRING);
        if (str != null) {
            return (ArrayList<CarDetailsData>) new x4.f_2().j(str, new d5.a_2<ArrayList<CarDetailsData>>() {
            }.e());
        } else {
            return null;
        }

    }

    /**
     * When nothing is stored, list stays null and that null is handed to the serializer.
     */
    public static void clearCarList(Context context) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (list != null)
            list.clear();

        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.saveValue(context, "MY_CAR_LIST_" +
                        AppConfig.dealership.getAppSpecificId(),
                new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
    }

    /**
     * Only the first case-insensitive VIN match is removed; with no match nothing is written.
     */
    public static void removeCar(Context context, String vin) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            for (int i=0; i<list.size(); i++) {
                if (list.get(i).getVin().equalsIgnoreCase(vin)) {
                    list.remove(i);
                    AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
                    PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                            new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
                    break;
                }
            }
        }
    }

    /**
     * Moves the car at position to the front and shifts the ones before it back; for example
     * [A,B,C] with 2 becomes [C,A,B]. The position must be within the list or remove throws.
     */
    public static void setDefaultCar(Context context, int position) {
        Log.d("ok", "SetDefault " + position);
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            CarDetailsData carDetailsData = list.remove(position);
            list.add(0, carDetailsData);
            AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
            PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                    new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
        }
    }

    /**
     * Appends saved cars with a non-empty VIN to myCarList, then saves myCarList itself. The
     * stored list then also holds anything myCarList already had, and blank-VIN cars are dropped.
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

        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                new x4.f_2().q(myCarList), PreferenceStore.PrefType.STRING);
    }

    //takes a saved CarDetailsData object and new cardetails object and replaces if containing any same vin,
    //otherwise saves a list holding only the new car
    public static void replaceCar(Context context, CarDetailsData carToReplace, CarDetailsData carToReplaceWith) {
        ArrayList<CarDetailsData> list = getCarList(context);
        if (ListUtils.isNotEmpty(list)) {
            for (int i=0; i<list.size(); i++) {
                // The matched car keeps its index, so a replaced default car stays first.
                if (list.get(i).getVin().equalsIgnoreCase(carToReplace.getVin())) {
                    list.set(i, carToReplaceWith);
                    AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
                    PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                            new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
                    return;
                }
            }
        }
        list = new ArrayList<>();
        list.add(carToReplaceWith);

        AppConfig.dealership = JsonAssetLoader.loadAppSpecificData(context);
        PreferenceStore.saveValue(context, "MY_CAR_LIST_" + AppConfig.dealership.getAppSpecificId(),
                new x4.f_2().q(list), PreferenceStore.PrefType.STRING);
    }

}
