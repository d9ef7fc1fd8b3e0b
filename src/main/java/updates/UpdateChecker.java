package updates;

import com.cydevo.alldealership.AppController;

import app.util.AppHelper;
import listeners.ApiResponseListener;
import network.ApiRequest;

/**
 * Asks the release host for the app's current content: each app's release folder, which also
 * holds its JSON files and update.zip, has a version.json with the version number and the file
 * list. The answer comes to the listener as CHECK_FOR_UPDATES.
 */
public class UpdateChecker {

    public void checkForUpdates(ApiResponseListener listener, String packageName) {
        // packageName becomes a single path segment, placed just before version.json.
        String url = "https://files.releasehost.example/release/dynamic/" + packageName + "/version.json";
        // Sent through ApiRequest, so the listener gets status 1 only for a 2xx answer.
        new ApiRequest().execute(AppController.getInstance().getApiService().checkForUpdates(url), null,
                AppHelper.RequestType.CHECK_FOR_UPDATES, listener);
    }
}
