/*
 * Starts SplashActivity under different seeded states and checks which screen it opens next and
 * what it stores on the way. A first start with no preferences fetches content and the dealer list
 * and goes to the tutorial, either directly or through the download service when the release ships
 * as a package. Later starts are seeded with a recent check date and a seen tutorial; after that
 * the outcome turns on network, the number of dealers, the app's display version, and the deep
 * link in the launching intent. Each case advances the main looper past the splash delay and polls
 * for the started activity.
 */
package com.cydevo.alldealership.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.activities.signinv3.ViewAllPointsV3Activity;
import com.cydevo.alldealership.activities.tutorial.TutorialActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.preston.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.StorageUtils;
import config.AppConfig;
import prefs.PreferenceStore;
import prefs.PreferenceStore.PrefType;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The rule gives every test its own server and the context used here.
     */
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Taken in the field initializer, so the seeding helpers and reads share one context.
     */
    private final Context context = server.context();

    private String readJson(String name) throws IOException {
        // Content the splash stores is read back from the "Json" folder in external storage, so
        // tests can check what was written.
        return new String(Files.readAllBytes(new File(StorageUtils.getOrCreateExternalDir(context, "Json"), name).toPath()), StandardCharsets.UTF_8);
    }

    /** A later start: content checked a minute ago and kept, the tutorial seen. */
    private void seedLaterStart(int appId) {
        // The date is formatted in the default time zone with a literal Z, in the layout the
        // splash is expected to parse; "2" matches the version the server reports, so no content
        // is fetched again.
        server.seed("LAST_VERSION_NO", "2", PrefType.STRING)
                .seed("LAST_DATE", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date()), PrefType.STRING)
                .seed("TUTORIAL_STATUS_" + appId, false, PrefType.BOOLEAN);
    }

    private SplashActivity start(Intent intent) {
        // setup() runs onCreate, where the splash reads its intent, whether MAIN or a VIEW deep
        // link.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Lets the splash's delay pass, then waits for the screen it opens. */
    private Intent next(SplashActivity splash) {
        // Moving the looper clock two seconds ahead fires the splash's delayed step without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // peek leaves the intent in place, so the poll can repeat; the get on the next line then
        // takes it.
        server.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Every screen the splash opens is started by class, so the component is set; an implicit
        // intent would have none and fail here.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartFetchesTheNewContentAndTheDealersAndOpensTheTutorial() throws IOException {
        // No preferences are seeded, so this is a first start.
        Intent next = next(start(new Intent(Intent.ACTION_MAIN)));

        assertEquals(TutorialActivity.class.getName(), screen(next));
        assertTrue(readJson("Menu_More.json").contains("What's New"));
        assertEquals("2", PreferenceStore.get(context, "LAST_VERSION_NO", null, PrefType.STRING));
        // Three dealers come back from the server, and one of them is expected in the stored
        // dealer file.
        assertEquals(3, AppConfig.preferredDealers.size());
        assertTrue(readJson("MenuPreferredDealer.json").contains("Southside Auto"));
        assertEquals(true, PreferenceStore.get(context, "GROUP_VERSION", false, PrefType.BOOLEAN));
        assertEquals("en", PreferenceStore.get(context, "DEFAULT_LANGUAGE", null, PrefType.STRING));
    }

    @Test
    public void aReleaseShippedAsAPackageIsDownloadedWithItsProgress() throws IOException {
        // From here the server announces the release as a package to download, not as plain
        // content.
        server.get().releaseAsPackage();
        SplashActivity splash = start(new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The splash hands the package to a started service rather than downloading it itself, and
        // shows the loading bar meanwhile.
        server.waitFor(() -> shadowOf(splash).peekNextStartedService() != null);
        Intent download = shadowOf(splash).getNextStartedService();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.loading_bar).getVisibility());

        // Robolectric never runs started services, so the test builds the service from the
        // captured intent and calls onStartCommand itself.
        Robolectric.buildService(DownloadUpdateService.class, download).create().startCommand(0, 1);
        server.waitFor(() -> splash.findViewById(R.id.loading_bar).getVisibility() == View.GONE);

        assertTrue(readJson("Menu_More.json").contains("What's New"));
        assertEquals(TutorialActivity.class.getName(), screen(next(splash)));
    }

    @Test
    public void aFailedDownloadFallsBackToTheDealerListOfTheApp() {
        server.get().releaseAsPackage();
        SplashActivity splash = start(new Intent(Intent.ACTION_MAIN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        server.waitFor(() -> shadowOf(splash).peekNextStartedService() != null);
        // The service intent is taken before the server stops, so the download inside the service
        // fails.
        server.get().stop();

        Robolectric.buildService(DownloadUpdateService.class, shadowOf(splash).getNextStartedService()).create().startCommand(0, 1);

        assertEquals(TutorialActivity.class.getName(), screen(next(splash)));
        assertEquals("Download failed", ((TextView) splash.findViewById(R.id.tv_progress)).getText().toString());
        // After the failure, the dealers come from the app's own list, whose first entry is
        // expected to be Northside Motors.
        assertEquals("Northside Motors", AppConfig.preferredDealers.get(0).getTitle(context));
    }

    @Test
    public void withoutNetworkTheOnlyDealerIsChosenAndItsDashboardOpens() throws IOException {
        seedLaterStart(101);
        // A stored dealer file with one dealer, DFLID 9, stands in for the fetched list when
        // offline.
        server.seedJson("MenuPreferredDealer.json", "{\"Items\":[{\"DFLID\":\"9\",\"Title\":\"Only Motors\",\"PhoneNo\":\"5550900900\"}]}");
        // A null active network makes the splash act as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Intent next = next(start(new Intent(Intent.ACTION_MAIN)));

        assertEquals(DashboardActivity.class.getName(), screen(next));
        // With one dealer there is nothing to choose, so it is picked at once and saved under
        // SELECTED_DFLID and SELECTED_LOCATION.
        assertEquals("9", AppConfig.preferredDealer.getDlfId());
        assertEquals("9", PreferenceStore.get(context, "SELECTED_DFLID", null, PrefType.STRING));
        assertEquals("Only Motors", PreferenceStore.get(context, "SELECTED_LOCATION", null, PrefType.STRING));
    }

    @Test
    public void anUnreadableLastCheckDateChecksTheContentAgain() {
        seedLaterStart(101);
        // This value overwrites the seeded date with one in another layout, so parsing fails and
        // the content is treated as due for a check.
        server.seed("LAST_DATE", "15/03/2024 10:00", PrefType.STRING);

        // After the check the normal path goes on, and the several dealers send it to the location
        // picker.
        assertEquals(MoreLocationActivity.class.getName(), screen(next(start(new Intent(Intent.ACTION_MAIN)))));
    }

    @Test
    public void severalDealersOpenTheLocationPickerUntilOneIsChosen() {
        seedLaterStart(101);

        Intent next = next(start(new Intent(Intent.ACTION_MAIN)));

        assertEquals(MoreLocationActivity.class.getName(), screen(next));
        // The SOURCE extra tells the picker that the splash started it.
        assertEquals("SOURCE_SPLASH_ACTIVITY", next.getStringExtra("SOURCE"));
    }

    @Test
    public void theDisplayVersionPicksTheDashboard() throws IOException {
        // Each row holds the app id, APP_DISPLAY_VERSION, CARD_DASHBOARD and the screen expected;
        // the tablet row differs from the plain v1 row only in CARD_DASHBOARD being 1.
        String[][] versions = {{"101", "v3", "0", DashboardV3Activity.class.getName()},
                {"101", "v4", "0", DashboardV4Activity.class.getName()},
                {"328", "v1", "0", GolfDashboardActivity.class.getName()},
                {"101", "v1", "1", TabletDashboardActivity.class.getName()},
                {"101", "v1", "0", DashboardActivity.class.getName()},
                {"101", "v3ag", "0", SignInV3Activity.class.getName()}};
        for (String[] version : versions) {
            // appspecific.json is rewritten each time round, so every start reads that row's
            // settings.
            server.seedJson("appspecific.json", "{\"a\":" + version[0] + ",\"VERSION_NUMBER\":\"1\",\"APP_DISPLAY_VERSION\":\""
                    + version[1] + "\",\"CARD_DASHBOARD\":\"" + version[2] + "\"}");
            seedLaterStart(Integer.parseInt(version[0]));
            // A saved dealer choice at position 1 skips the picker; that entry is expected to have
            // DFLID 6 for each app id.
            server.seed("PREFERRED_DEALERSHIP_STATUS_" + version[0], true, PrefType.BOOLEAN)
                    .seed("SELECTED_MENU_PREFERRED_DEALER_POSITION", 1, PrefType.INTEGER);

            // The display version is the assert message, so a failure names the row.
            assertEquals(version[1], version[3], screen(next(start(new Intent(Intent.ACTION_MAIN)))));
            assertEquals("6", AppConfig.preferredDealer.getDlfId());
        }
    }

    @Test
    public void eachDeepLinkOpensItsScreen() {
        seedLaterStart(101);
        server.seed("PREFERRED_DEALERSHIP_STATUS_101", true, PrefType.BOOLEAN);
        // Each row holds the path after the link host and the screen expected for it.
        String[][] links = {{"payment/RO1001", MakePaymentInvoiceActivity.class.getName()},
                {"specials", WebViewActivity.class.getName()},
                {"programinfo", WebViewActivity.class.getName()},
                {"points", SignInV3Activity.class.getName()},
                {"webpage/https://www.dealership.example/tires", WebViewActivity.class.getName()},
                {"home", DashboardActivity.class.getName()}};
        for (String[] link : links) {
            // Each link starts a fresh splash; the previous one's started intent was already taken
            // by next().
            Intent next = next(start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.dealership.example/" + link[0]))));
            assertEquals(link[0], link[1], screen(next));
            if (link[0].startsWith("payment")) assertEquals("RO1001", next.getStringExtra("roID"));
            if (link[0].equals("specials")) {
                assertEquals("Specials", next.getStringExtra("title"));
                // The specials URL is expected to be built with app id 101 and the dealer's DFLID
                // 5.
                assertTrue(next.getStringExtra("URL").contains("type=specials&a=101&DFLID=5&u="));
            }
            if (link[0].startsWith("webpage")) assertTrue(next.getStringExtra("URL").startsWith("https://www.dealership.example/tires"));
        }
        // A webpage link to another host is expected to fall back to the dashboard and not open
        // the page.
        assertEquals(DashboardActivity.class.getName(), screen(next(start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.dealership.example/webpage/https://elsewhere.example/offers?a=SERVERID"))))));
        // With a customer id stored, the points link goes straight to the points list and not to
        // sign-in.
        server.seed("CUSTOMER_ID", "C100", PrefType.STRING);
        assertEquals(ViewAllPointsV3Activity.class.getName(),
                screen(next(start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.dealership.example/points"))))));
    }
}
