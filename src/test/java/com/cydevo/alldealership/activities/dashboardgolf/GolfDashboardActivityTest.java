/*
 * Drives the golf dashboard under Robolectric and checks the banner slider and what each icon
 * opens. Before each test, setUp seeds appspecific.json with a=328, a Menu_Main.json of six newweb
 * items and a preferred dealer with DFLID 5. The seeding has to come before start(), which builds
 * the activity through its whole lifecycle. Tests click views through click(), which idles the
 * main looper and asserts the class of the next started activity. The a=328 and DFLID=5 values
 * checked in URLs come from those seeds.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.model.ItemData;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.StorageUtils;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GolfDashboardActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();

    /**
     * External directory named Json from StorageUtils; the icon test writes TeeTimes.png here to
     * match the ShowIconType seeded for the Tee Times item.
     */
    private File json;

    @Before
    public void setUp() throws IOException {
        json = StorageUtils.getOrCreateExternalDir(server.context(), "Json");
        server.seedJson("appspecific.json", "{\"a\":328}");
        StringBuilder items = new StringBuilder();
        for (String name : new String[]{"Post Score", "Tee Times", "GPS", "Dining", "Rewards", "Events"}) {
            String key = name.replace(" ", "");
            // The ternary puts a comma before every item except the first, so the six objects form
            // a valid JSON array.
            items.append(items.length() == 0 ? "" : ",").append("{\"Title\":\"").append(name).append("\",\"Type\":\"newweb\",\"ShowIconType\":\"")
                    .append(key).append(".png\",\"Url\":\"https://golf.example/").append(key).append("\"}");
        }
        server.seedJson("Menu_Main.json", "{\"CenterItems\":[],\"Items\":[" + items + "]}");
        // The dealer's DFLID 5 shows up as DFLID=5 in the feed and link URLs asserted below.
        AppConfig.preferredDealer = new Gson().fromJson("{\"DFLID\":\"5\",\"Title\":\"Belmar Golf\",\"LogoURL\":\"logoXHD.png\"}", ItemData.class);
    }

    private GolfDashboardActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be clicked when this returns.
        return Robolectric.buildActivity(GolfDashboardActivity.class).setup().get();
    }

    /** The screen the last click started; idling lets the clicked view's debouncer accept the next click. */
    private Intent click(GolfDashboardActivity activity, View view, Class<?> screen) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity returns null when the click started nothing, so a missed
        // navigation fails here with a null pointer rather than a class mismatch.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void iconsFromMenuMain() throws IOException {
        // An 8x8 PNG saved as TeeTimes.png matches the Tee Times item's ShowIconType. The tee-time
        // icon must then hold a real bitmap, while the home icon only needs some drawable.
        try (FileOutputStream out = new FileOutputStream(new File(json, "TeeTimes.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GolfDashboardActivity activity = start();
        assertNotNull(((android.graphics.drawable.BitmapDrawable) activity.teeTimeIv.getDrawable()).getBitmap());
        assertNotNull(activity.homeIconIv.getDrawable());
    }

    @Test
    public void bannerSliderFromTheServer() {
        GolfDashboardActivity activity = start();
        // waitFor polls until the slider has an adapter. The two pages and the twilight URL
        // checked next are not seeded by setUp.
        server.waitFor(() -> activity.viewPager.getAdapter() != null);
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.circlePageIndicator.getVisibility());
        // Clicking the first page opens the web view with that page's URL in the URL extra.
        Intent page = click(activity, activity.viewPager.getChildAt(0), WebViewActivity.class);
        assertEquals("https://golf.example/twilight", page.getStringExtra("URL"));
    }

    @Test
    public void noNetworkNoBanner() {
        // Clearing the active network info makes the device look offline before the activity is
        // built, so the slider gets no adapter and is hidden.
        ConnectivityManager manager = (ConnectivityManager) server.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        GolfDashboardActivity activity = start();
        // Idling first runs any posted work, so the null adapter is checked only after the
        // activity had its chance to set one.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.viewPager.getAdapter());
        assertEquals(View.GONE, activity.viewPager.getVisibility());
    }

    @Test
    public void courseIconsOpenTheirScreens() {
        GolfDashboardActivity activity = start();
        Intent post = click(activity, activity.posScoreIv, SocialMediaActivity.class);
        // Post Score goes to the social media screen with a feed URL built from a=328 and DFLID=5.
        // Only the prefix is asserted, because a u= value follows.
        assertTrue(((ItemData) post.getParcelableExtra("MENU_ITEM")).getUrl().startsWith("https://api.example/app/v1/FeedMyDocuments.aspx?a=328&DFLID=5&u="));
        Intent dining = click(activity, activity.dinningIv, WebViewActivity.class);
        // Dining is the only page wrapped in the document viewer prefix, and its title extra is
        // the item's Title.
        assertEquals("http://docs.google.com/gview?embedded=true&url=https://golf.example/Dining", dining.getStringExtra("URL"));
        assertEquals("Dining", dining.getStringExtra("title"));
        View[] icons = {activity.teeTimeIv, activity.gpsCaddieIv, activity.rewardsIv, activity.eventsIv};
        String[] pages = {"TeeTimes", "GPS", "Rewards", "Events"};
        for (int i = 0; i < icons.length; i++) {
            assertEquals("https://golf.example/" + pages[i], click(activity, icons[i], WebViewActivity.class).getStringExtra("URL"));
        }
        // More is not a seeded item; it opens the menu screen with Menu_More as the item's url.
        Intent more = click(activity, activity.moreIconIv, MenuActivity.class);
        assertEquals("Menu_More", ((ItemData) more.getParcelableExtra("MENU_ITEM")).getUrl());
    }

    @Test
    public void socialAndClubPages() {
        GolfDashboardActivity activity = start();
        // The social icons open fixed pages; for the second icon only the title extra is checked.
        assertEquals("https://www.facebook.com/exampleteam/", click(activity, activity.fbIv, WebViewActivity.class).getStringExtra("URL"));
        assertEquals("Twitter", click(activity, activity.twitIv, WebViewActivity.class).getStringExtra("title"));
        assertEquals("https://www.instagram.com/exampleteam/", click(activity, activity.instaIv, WebViewActivity.class).getStringExtra("URL"));
        View[] icons = {activity.contactIconIv, activity.weatherIconIv, activity.proshopIconIv};
        String[] types = {"CONTACT", "WEATHER", "PROSHOP"};
        String[] golfTypes = {"GOLF_CONTACT", "GOLF_WEATHER", "GOLF_PRO_SHOP"};
        // Each club icon maps by index to a GetLink type and a golf_type extra; for example,
        // weatherIconIv gives type=WEATHER and GOLF_WEATHER.
        for (int i = 0; i < icons.length; i++) {
            Intent page = click(activity, icons[i], WebViewActivity.class);
            assertTrue(page.getStringExtra("URL").startsWith("https://api.example/app/v1/GetLink.aspx?type=" + types[i] + "&a=328&DFLID=5&u="));
            assertEquals(golfTypes[i], page.getStringExtra("golf_type"));
        }
    }
}
