package config;

import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;

import java.util.ArrayList;

/**
 * What the app holds for the life of its process: the settings from appspecific.json, the dealers
 * it may show, the dealer the user chose and the popup items that come with the dealer list.
 */
public class AppConfig {
    /**
     * These statics last only as long as the process and are null until assigned. config stays
     * null when the settings file cannot be parsed.
     */
    public static AppSpecificData config;
    public static ItemData preferredDealer;
    public static ArrayList<ItemData> preferredDealers;
    public static ArrayList<ItemData> popupItems;
    // Position of the preferred dealer in preferredDealers; -1 until one is chosen.
    public static int selectedLocationIndex = -1;
    // Position of the dealer whose contact menu is open from the location list; -1 for none.
    public static int menuIndex = -1;
}
