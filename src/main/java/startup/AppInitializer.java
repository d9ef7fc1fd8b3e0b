package startup;

import android.content.Context;

import app.util.JsonAssetLoader;
import config.AppConfig;

/**
 * Run when the app starts: loads the app's settings (appspecific.json, or the copy an update
 * wrote) into AppConfig, where every screen reads them.
 */
public class AppInitializer {

    public static void initialize(Context context) {
        // Must run before any screen reads AppConfig.config. The field stays null if the settings
        // cannot be parsed.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(context);
    }
}
