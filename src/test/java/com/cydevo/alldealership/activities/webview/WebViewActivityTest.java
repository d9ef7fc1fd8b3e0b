/*
 * Checks WebViewActivity under Robolectric, with StandInServer reset before each test. Each test
 * builds the screen from an Intent that carries the URL extra, and in the first test also title
 * and golf_type. It then reads the toolbar title, view visibilities and, through the WebView's
 * shadow, the last URL it loaded. The second test takes the active network away before start and
 * gives it back before tapping retry.
 */
package com.cydevo.alldealership.activities.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    private static final String URL = "https://api.dealerhub.example/app/v1/GetLink.aspx?type=specials&a=101&DFLID=5";

    /**
     * Reads the text of the view with this id; the cast fails if that view is not a TextView.
     */
    private static String text(WebViewActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void loadsThePageUnderItsTitleAndTheGolfBarOpensTheOtherPages() {
        Intent intent = new Intent().putExtra("URL", URL).putExtra("title", "Specials").putExtra("golf_type", "GOLF_CONTACT");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("Specials", text(page, R.id.toolbar_title));
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.menu_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_tab_bar).getVisibility());

        page.findViewById(R.id.weather_icon_iv).performClick();
        // The click's follow-up work is posted to the main looper, so the looper must be idled
        // before the title and URL change; idling also lets ButterKnife take the next click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Weather", text(page, R.id.toolbar_title));
        // Only a prefix is compared, so whatever follows DFLID= is not checked.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().startsWith("https://api.example/app/v1/GetLink.aspx?type=WEATHER&a=101&DFLID="));
    }

    @Test
    public void withoutNetworkTheErrorShowsAndRetryLoadsThePage() {
        ConnectivityManager connectivity = (ConnectivityManager) server.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back before retry; with no active network
        // the screen starts in its error state.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("URL", URL)).setup().get();

        MultiStateView states = page.findViewById(R.id.multiStateView);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, states.getViewState());
        assertEquals(page.getString(R.string.error_no_internet), text(page, R.id.error_textView));
        // No title extra is given here, so the toolbar falls back to app_name.
        assertEquals(page.getString(R.string.app_name), text(page, R.id.toolbar_title));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        page.findViewById(R.id.error_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MultiStateView.VIEW_STATE_LOADING, states.getViewState());
        assertEquals(URL, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
