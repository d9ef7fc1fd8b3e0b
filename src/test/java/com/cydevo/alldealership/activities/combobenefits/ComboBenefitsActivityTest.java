/*
 * Checks that the menu's item click turns a combo benefits item into an intent whose URL has its
 * SERVERID placeholder replaced and the dealer id and a u= value appended. It also checks that
 * ComboBenefitsActivity loads that URL into its WebView only while a network is active. The same
 * intent is built into two activities: one online, and one after the shadow ConnectivityManager
 * reports no active network, which shows MultiStateView's error state and loads nothing.
 */
package com.cydevo.alldealership.activities.combobenefits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ComboBenefitsActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Test
    public void theComboBenefitsItemLoadsItsFilledUrlAndOfflineShowsTheError() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // The preferred dealer's id "5" is what the URL is expected to carry as DFLID=5.
        AppConfig.preferredDealer = new ItemData("Northside Motors", 14, "menu", null);
        AppConfig.preferredDealer.setDlfId("5");
        ItemData item = new ItemData("Combo Benefits", 52, "combobenefits", null);
        item.setUrl("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=COMBO&a=SERVERID");
        BaseActivity menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // handleItemClick does not show the page itself. It starts another activity whose intent
        // carries the URL.
        menu.handleItemClick(menu, item, 0);

        Intent intent = shadowOf(menu).getNextStartedActivity();
        String url = intent.getStringExtra("URL");
        // Only the prefix is checked, because the test does not fix the value that follows u=.
        assertEquals(true, url.startsWith("https://api.dealerlinks.example/app/v1/GetLink.aspx?type=COMBO&a=101&DFLID=5&u="));
        Activity page = Robolectric.buildActivity(ComboBenefitsActivity.class, intent).setup().get();
        assertEquals("Combo Benefits", ((TextView) page.findViewById(R.id.toolbar_title)).getText());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With a null active network, activities built from here on see no connection.
        shadowOf(server.context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // A second activity is needed because the network check happens while the page is being
        // set up.
        Activity offline = Robolectric.buildActivity(ComboBenefitsActivity.class, intent).setup().get();
        assertEquals(MultiStateView.VIEW_STATE_ERROR, ((MultiStateView) offline.findViewById(R.id.multiStateView)).getViewState());
        assertEquals(null, shadowOf((WebView) offline.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
