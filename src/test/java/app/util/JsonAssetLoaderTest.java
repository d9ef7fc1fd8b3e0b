/*
 * Checks that JsonAssetLoader reads the app settings and menu files from the bundled assets unless
 * a file of the same name sits in the external Json folder, and that it gives null for an absent
 * or unparsable file.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonAssetLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void writeExternal(String name, String json) throws IOException {
        // Writes a file where the loader looks first: the Json folder, which StorageUtils creates
        // if needed.
        try (FileWriter writer = new FileWriter(new File(StorageUtils.getOrCreateExternalDir(context, "Json"), name))) {
            writer.write(json);
        }
    }

    @Test
    public void appSettingsComeFromTheAssetsUnlessTheJsonFolderHasANewerFile() throws IOException {
        // Nothing has been written yet, so the bundled appspecific.json supplies the id.
        assertEquals(101, JsonAssetLoader.loadAppSpecificData(context).getAppSpecificId());

        // The key a is what the loader reads as the app-specific id.
        writeExternal("appspecific.json", "{\"a\": 328, \"APP_DISPLAY_VERSION\": \"v4\"}");
        assertEquals(328, JsonAssetLoader.loadAppSpecificData(context).getAppSpecificId());
        assertEquals("v4", JsonAssetLoader.loadAppSpecificData(context).getAppDisplayVersion());
    }

    @Test
    public void aMissingOrBrokenFileGivesNothing() throws IOException {
        assertNull(JsonAssetLoader.loadItemsFromJson(context, "Menu_Missing.json"));

        // A broken override gives null, and the test expects no fallback to the assets.
        writeExternal("appspecific.json", "{\"a\": ");
        assertNull(JsonAssetLoader.loadAppSpecificData(context));
    }

    @Test
    public void itemFilesStoreTheirHeaderFlagsAndTheirItems() throws IOException {
        writeExternal("Menu_Test.json", "{\"StaticHeaderLogo\": \"true\", \"Items\": [{\"Title\": \"Service\", \"Tag\": 7}],"
                + " \"Popups\": [{\"Title\": \"Valet\"}]}");
        assertEquals("Service", JsonAssetLoader.loadItemsFromJson(context, "Menu_Test.json").get(0).getTitle(context));
        assertEquals(7, JsonAssetLoader.loadItemsFromJson(context, "Menu_Test.json").get(0).getTag());
        assertEquals("Valet", JsonAssetLoader.loadPopupItems(context, "Menu_Test.json").get(0).getTitle(context));
        // Loading the file also stores the StaticHeaderLogo value as a string under the key SHL.
        assertEquals("true", prefs.PreferenceStore.get(context, "SHL", null, prefs.PreferenceStore.PrefType.STRING));
    }
}
