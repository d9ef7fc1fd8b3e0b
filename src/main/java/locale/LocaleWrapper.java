package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import prefs.PreferenceStore;

/**
 * Gives a screen the language the app stored under DEFAULT_LANGUAGE, so its strings and layouts
 * resolve in that language. With no language stored the context is returned as it is.
 */
public class LocaleWrapper {

    public static Context wrap(Context context) {
        // Empty means no language was chosen. In that case the device's own locale applies.
        String language = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
        if (language == null || language.isEmpty()) {
            return context;
        }
        // The configuration is copied so the passed context's own settings are not changed.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        // Only the returned context resolves resources in the stored language; the passed context
        // keeps its own.
        return context.createConfigurationContext(configuration);
    }
}
