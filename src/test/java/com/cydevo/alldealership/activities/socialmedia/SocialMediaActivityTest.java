/*
 * Opens the document feed the way a menu tap would, by routing a "feed" item through
 * BaseActivity.handleItemClick and launching SocialMediaActivity with the intent it started. It
 * then checks the three rows the server returns for customer C1001, and what tapping each one
 * does: a link opens a browser view, a PDF opens the web PDF screen, and an image is downloaded
 * and shown. Other cases delete a document through a confirm dialog and share one. Each row lookup
 * lays out the list first so its children exist.
 */
package com.cydevo.alldealership.activities.socialmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.layOut;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.connectedcar.CCShareTripActivity;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.webview.WebviewPDFActivity;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.io.File;

import app.util.JsonAssetLoader;
import config.AppConfig;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.PreferenceStore;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SocialMediaActivityTest {
    /**
     * The server rule serves the feed and document requests, and its context is used to load the
     * app config.
     */
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Set by open() and read by row() and by the tests.
     */
    private SocialMediaActivity activity;
    private RecyclerView list;

    /**
     * getChildAt counts laid-out children, not adapter items, so it matches the position only
     * while the whole short list fits on screen.
     */
    private View row(int position) {
        layOut(list);
        return list.getChildAt(position);
    }

    // A "feed" item other than tags 32 and 33, opened as a menu opens it for the signed-in customer.
    private void open() {
        // AppConfig.config is static; it is loaded before the menu handles the item, so any value
        // the menu takes from it, such as the SERVERID placeholder in the url, has something to
        // draw on.
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        server.seed("CUSTOMER_ID", "C1001", PreferenceStore.PrefType.STRING);
        ItemData item = new ItemData();
        item.setTitle("My Documents");
        item.setType("feed");
        item.setUrl("https://api.example/app/v1/FeedMyDocuments.aspx?a=SERVERID");
        BaseActivity menu = Robolectric.buildActivity(BaseActivity.class).setup().get();
        menu.handleItemClick(menu, item, 0);
        // The started intent carries whatever extras the menu added, so the activity sees exactly
        // what a real menu tap would give it.
        activity = Robolectric.buildActivity(SocialMediaActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.recyclerview);
        // The adapter is set only once the feed response arrives, so it stands as the signal that
        // loading has finished.
        server.waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void listsTheCustomersDocumentsAndOpensALinkAPageAndAnImage() {
        open();
        // The server is expected to hold three documents for C1001.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Insurance card", ((TextView) row(0).findViewById(R.id.title)).getText().toString());

        // Row 2 is the link; it opens an ACTION_VIEW intent with the page address as its data.
        row(2).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.facebook.com/exampleteam/", link.getDataString());

        // Row 1 is a PDF, which goes to WebviewPDFActivity with its address in the URL extra.
        row(1).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewPDFActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://docs.example/docs/502.pdf", page.getStringExtra("URL"));

        row(0).performClick();
        // A one-element array lets the lambda store the intent, since lambdas may only capture
        // effectively final locals; polling is needed because the image is downloaded first.
        Intent[] image = new Intent[1];
        server.waitFor(() -> (image[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ImageDocumentActivity.class.getName(), image[0].getComponent().getClassName());
        assertEquals("Insurance card", image[0].getStringExtra("IMAGE_NAME"));
        // IMAGE_URL is expected to be a local file path, and a length above zero shows the
        // download wrote bytes.
        assertTrue(new File(image[0].getStringExtra("IMAGE_URL")).length() > 0);
        // Launching the image screen with that intent checks that it takes its title from
        // IMAGE_NAME.
        ImageDocumentActivity shown = Robolectric.buildActivity(ImageDocumentActivity.class, image[0]).setup().get();
        assertEquals("Insurance card", ((TextView) shown.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void deletesADocumentOnTheServer() {
        open();
        row(1).findViewById(R.id.delete_btn).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the delete; idling runs the posted work, and the count then
        // drops from 3 to 2.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // With the PDF row gone, the insurance card stays first.
        assertEquals("Insurance card", ((TextView) row(0).findViewById(R.id.title)).getText().toString());

        // Asked again, the server no longer has it.
        open();
        // The fresh fetch must return two as well, which shows the server deleted the document and
        // not only the list.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void sharesADocument() {
        open();
        // A row that showed the link, which has neither, shows share and delete again for a document.
        RecyclerView.Adapter adapter = list.getAdapter();
        // View type 0 is asked for directly, so the test owns a holder it can bind to any
        // position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding the link row first and then document row 0 tests that the bind shows both
        // buttons again.
        adapter.bindViewHolder(holder, 2);
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.share_btn).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.delete_btn).getVisibility());
        row(0).findViewById(R.id.share_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(CCShareTripActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("docs", share.getStringExtra("DOCS"));
        assertEquals("501", share.getStringExtra("DOC_ID"));
        // Sharing passes the document id 501 and the "docs" marker to the share screen, then
        // finishes this one.
        assertTrue(activity.isFinishing());
    }
}
