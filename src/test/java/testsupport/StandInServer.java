package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;
import config.AppConfig;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceStore;
import server.DealerServer;

/**
 * For each test: starts the stand-in dealer server on this machine, points the app's requests at it
 * (the dealer.server property), forgets what an earlier test left in AppConfig, and seeds
 * preferences. Use it as {@code @Rule public final StandInServer server = new StandInServer();}.
 */
public class StandInServer extends ExternalResource {
    private DealerServer server;

    @Override
    protected void before() throws Throwable {
        server = DealerServer.start();
        System.setProperty("dealer.server", server.baseUrl());
        AppConfig.config = null;
        AppConfig.preferredDealer = null;
        AppConfig.preferredDealers = null;
        AppConfig.popupItems = null;
        AppConfig.selectedLocationIndex = -1;
        AppConfig.menuIndex = -1;
        // A device creates the manifest's content providers at start, Robolectric does not:
        // Picasso's provider hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Override
    protected void after() {
        // Runs what a test's last click posted, such as ButterKnife's re-enabling of clicks, which
        // would otherwise be dropped with the looper and leave the next test's clicks ignored.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("dealer.server");
        server.stop();
    }

    public DealerServer get() {
        return server;
    }

    public Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a preference as the app would before the screen under test starts. */
    public StandInServer seed(String key, Object value, PreferenceStore.PrefType type) {
        PreferenceStore.put(context(), key, value, type);
        return this;
    }

    /**
     * Runs the main looper until the condition holds, so that the stand-in's answers, which
     * arrive on OkHttp's threads and are posted to the main thread, reach the screen. Fails after
     * ten seconds.
     */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
