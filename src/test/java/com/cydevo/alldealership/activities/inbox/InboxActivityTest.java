/*
 * Drives InboxActivity under Robolectric against the server held by the StandInServer rule, and
 * checks three things: the preferred dealer's message list, opening one message, and the empty,
 * failure and offline states. Each test first loads app settings into the static AppConfig and
 * sets a preferred dealer whose id decides what the server answers. Because the inbox loads
 * asynchronously, the rule's waitFor polls until the activity shows the expected result.
 */
package com.cydevo.alldealership.activities.inbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void loadSettings() {
        // AppConfig fields are static, so they are set again before every test, ahead of any
        // activity that reads them during setup.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        AppConfig.preferredDealer = new ItemData("Northside Motors", 14, "menu", null);
        // With dealer id "5" the test expects exactly one message; the empty-state test switches
        // the id to "7".
        AppConfig.preferredDealer.setDlfId("5");
    }

    /**
     * The view is looked up on every call, so a waitFor lambda that uses it reads the current view
     * state on each poll.
     */
    private static MultiStateView states(Activity inbox) {
        return inbox.findViewById(R.id.multistateview);
    }

    @Test
    public void theDealersMessagesAreListedAndOneOpensItsPage() {
        Activity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.recyclerview);
        // The adapter is set only after the fetch returns, so the rows are counted only once it
        // exists.
        server.waitFor(() -> list.getAdapter() != null);
        // Row 0 is read through getChildAt below, so the list is laid out first.
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Oil change special", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
        assertEquals("$29.95 at Northside Motors this month", ((TextView) list.getChildAt(0).findViewById(R.id.title_2)).getText());
        list.getChildAt(0).performClick();
        // The click's work runs on the main looper; idling it lets WebViewActivity be started
        // before the next started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebViewActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noMessagesShowTheEmptyStateAndAFailureOrNoNetworkTheError() {
        // The id is changed before the activity is built, so its request is made for a dealer that
        // has no messages.
        AppConfig.preferredDealer.setDlfId("7");
        Activity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        server.waitFor(() -> states(inbox).getViewState() == MultiStateView.VIEW_STATE_EMPTY);
        assertEquals(inbox.getString(R.string.empty_inbox), ((TextView) inbox.findViewById(R.id.empty_textView)).getText());

        // With the server stopped, the next activity's request fails and the error state shows the
        // error_inbox text.
        server.get().stop();
        Activity failed = Robolectric.buildActivity(InboxActivity.class).setup().get();
        server.waitFor(() -> states(failed).getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertEquals(failed.getString(R.string.error_inbox), ((TextView) failed.findViewById(R.id.error_textView)).getText());

        // With no active network, the error state is asserted right after setup, with no waiting.
        shadowOf((ConnectivityManager) server.context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(InboxActivity.class).setup().get();
        assertEquals(MultiStateView.VIEW_STATE_ERROR, states(offline).getViewState());
    }
}
