package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network before a screen sends a request.
 */
public class NetworkUtils {

    private static final NetworkUtils instance = new NetworkUtils();

    public static NetworkUtils getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device with no connectivity service counts as having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Connected only means a network is up; it does not mean the server can be reached.
        return info != null && info.isConnected();
    }
}
