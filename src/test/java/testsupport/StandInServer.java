package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import com.squareup.picasso.PicassoProvider;

import app.util.StorageUtils;
import config.AppConfig;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceStore;
import server.DealerServer;

/**
 * For each test: starts the stand-in dealer server on this machine, points the app's requests at it
 * (the dealer.server property), forgets what an earlier test left in AppConfig and in ButterKnife's
 * click guard, installs Picasso's provider as a device would, and seeds preferences. Use it as {@code @Rule public final StandInServer server = new StandInServer();}.
 */
public class StandInServer extends ExternalResource {
    private DealerServer server;

    @Override
    protected void before() throws Throwable {
        server = DealerServer.start();
        // Set after the server is up, since its base URL is only known then; after() clears it.
        System.setProperty("dealer.server", server.baseUrl());
        // AppConfig's fields are static and outlive a test in the same JVM, so each is reset here.
        AppConfig.config = null;
        AppConfig.preferredDealer = null;
        AppConfig.preferredDealers = null;
        AppConfig.popupItems = null;
        AppConfig.selectedLocationIndex = -1;
        AppConfig.menuIndex = -1;
        // ButterKnife takes one click until the main looper runs again; a test that ended right
        // after a click would otherwise leave every later test's clicks ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // A static field, hence the null target.
        enabled.setBoolean(null, true);
        // A device creates the manifest's content providers at start, Robolectric does not:
        // Picasso's provider hands Picasso its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Override
    protected void after() {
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

    /** Writes a file into the app's Json folder, as a content update leaves it, before the screen under test starts. */
    public void seedJson(String name, String json) throws IOException {
        // An existing file of that name is overwritten.
        Files.write(new File(StorageUtils.getOrCreateExternalDir(context(), "Json"), name).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper until the condition holds, so that the stand-in's answers, which
     * arrive on OkHttp's threads and are posted to the main thread, reach the screen. Fails after
     * ten seconds.
     */
    public void waitFor(BooleanSupplier condition) {
        // Real time, not looper time, because answers come from other threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper runs once before each check, even when the condition already holds.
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
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view, then runs the main looper, after which ButterKnife takes the next tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a list out on a tall phone-sized screen, so that its rows are bound. */
    public static void layOut(RecyclerView list) {
        // Both specs 0 mean UNSPECIFIED, so the list takes its wanted size before the fixed
        // 1080×3000 layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
    }
}
