package config;

import com.cydevo.alldealership.model.AppSpecificData;
import com.cydevo.alldealership.model.ItemData;

import java.util.List;

/**
 * What the app holds for the life of its process: the settings from appspecific.json, the dealers
 * it may show and the dealer the user chose.
 */
public class AppConfig {
    public static AppSpecificData config;
    public static ItemData preferredDealer;
    public static List<ItemData> preferredDealers;
}
