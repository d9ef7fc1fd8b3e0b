/*
 * Resolves a named folder inside the app's external files directory, creating it when it does not
 * yet exist.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class StorageUtils {

    /**
     * Returns an existing folder as it is. Returns null when mkdirs fails or an exception occurs.
     */
    public static File getOrCreateExternalDir(Context context, String dir) {
        File file = null;
        try {
            file = new File(context.getExternalFilesDir(null), dir);
            if (!file.exists()) {
                boolean status = file.mkdirs();
                if (status) {
                    return file;
                } else {
                    Log.e("ok", "DLF Internal Directory not created");
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
        return file;
    }

}
