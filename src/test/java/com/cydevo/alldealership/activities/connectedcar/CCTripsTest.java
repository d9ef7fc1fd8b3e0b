/*
 * Covers trip history, trip details, trip tags, and the share screen for trips and documents, with
 * one car saved before each test. start() builds any screen from an intent after pointing it at
 * that screen, so an intent captured from one screen can be replayed into the next. row() waits
 * until a list row exists, because rows appear only after the server's answer is bound. chips()
 * reads the tag chips in order into one string, with '|' after each label, so one check covers
 * both content and order, including the "+ Add Tag" chip first.
 */
package com.cydevo.alldealership.activities.connectedcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import app.util.MyCarStorage;
import config.AppConfig;
import testsupport.StandInServer;

/** The trip history, a trip's details, its tags, and sharing a trip or a document. */
@RunWith(RobolectricTestRunner.class)
public class CCTripsTest {
    @Rule public final StandInServer server = new StandInServer();

    @Before
    public void connectedCar() {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        CarDetailsData car = new CarDetailsData();
        car.setVin("1HGCV1F34JA000101");
        MyCarStorage.saveCar(server.context(), car, false);
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Setting the component lets both a blank intent and an intent captured from another
        // screen build the requested class.
        return Robolectric.buildActivity(screen, intent.setClassName("com.cydevo.preston", screen.getName())).setup().get();
    }

    private View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null until the answer has been bound and laid
        // out, so it is polled until it returns a row.
        server.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity screen, Class<?> expected) {
        // Idling first lets a start posted by the click happen before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * For example, a "+ Add Tag" chip followed by a "work" chip gives "+ Add Tag|work|".
     */
    private static String chips(View row) {
        ViewGroup cloud = row.findViewById(R.id.tag_chip_cloud);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < cloud.getChildCount(); i++) {
            labels.append(((TextView) cloud.getChildAt(i)).getText()).append('|');
        }
        return labels.toString();
    }

    @Test
    public void listsTheTripsWithTheirTagsAndOpensATripsDetails() {
        CCTripHistoryActivity history = start(CCTripHistoryActivity.class, new Intent());
        View first = row(history, 0);
        assertEquals("Home to office, 12.4 mi", text(first, R.id.trip_details));
        assertEquals("+ Add Tag|work|", chips(first));
        // Picasso hands its pictures over in batches, 200 ms apart: the clock moves on until the map shows.
        server.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ((ImageView) first.findViewById(R.id.image_end)).getDrawable() != null;
        });
        RecyclerView list = history.findViewById(R.id.recyclerview);
        // The history lists three trips.
        assertEquals(3, list.getAdapter().getItemCount());
        // A null toast text means that no error toast was shown while loading.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Rows bound again (as when scrolled back) show their own tags once.
        list.getAdapter().notifyDataSetChanged();
        // After a full rebind, the row must show "work" once, not once per bind.
        StandInServer.layOut(list);
        assertEquals("+ Add Tag|work|", chips(row(history, 0)));

        row(history, 0).performClick();
        Intent details = next(history, CCTripDetailsActivity.class);
        // The first trip is opened with "101" as its TRIP_ID.
        assertEquals("101", details.getStringExtra("TRIP_ID"));
        CCTripDetailsActivity trip = start(CCTripDetailsActivity.class, details);
        // The details list has a start row and an end row, each label prefixed with "Start: " or
        // "End: ".
        assertEquals("Start: Home to office, 12.4 mi", text(row(trip, 0), R.id.trip_details));
        assertEquals("End: Home to office, 12.4 mi", text(row(trip, 1), R.id.trip_details));
    }

    @Test
    public void editsATripsTagsAndSavesThem() {
        CCTripHistoryActivity history = start(CCTripHistoryActivity.class, new Intent());
        ((ViewGroup) row(history, 0).findViewById(R.id.tag_chip_cloud)).getChildAt(0).performClick();
        // The first chip, "+ Add Tag", opens the tag editor listing the trip's current tags, with
        // "work" first.
        CCAddTripTagActivity tags = start(CCAddTripTagActivity.class, next(history, CCAddTripTagActivity.class));
        assertEquals("work", text(row(tags, 0), R.id.tag_tv));

        tags.findViewById(R.id.add_btn).performClick();
        // Adding with an empty field sets an error and adds no row.
        assertEquals("Please Enter a TAG", ((TextInputLayout) tags.findViewById(R.id.trip_tag_layout)).getError().toString());
        ((TextView) tags.findViewById(R.id.trip_tag)).setText(" R&D trip #2 ");
        shadowOf(Looper.getMainLooper()).idle();
        tags.findViewById(R.id.add_btn).performClick();
        // The typed text is trimmed, so " R&D trip #2 " is listed as "R&D trip #2" with its
        // punctuation kept.
        assertEquals("R&D trip #2", text(row(tags, 1), R.id.tag_tv));
        row(tags, 0).findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the deletion of "work" is confirmed in the dialog, the new tag moves up to row 0.
        assertEquals("R&D trip #2", text(row(tags, 0), R.id.tag_tv));

        shadowOf(Looper.getMainLooper()).idle();
        tags.findViewById(R.id.add_tag_btn).performClick();
        // Saving the tags goes through the server, so the test waits until the return to history
        // is recorded.
        server.waitFor(() -> shadowOf(tags).peekNextStartedActivity() != null);
        next(tags, CCTripHistoryActivity.class);
        // A freshly started history shows only the new tag after "+ Add Tag".
        assertEquals("+ Add Tag|R&D trip #2|", chips(row(start(CCTripHistoryActivity.class, new Intent()), 0)));
    }

    @Test
    public void aTripWithNoTagsLeftIsNotSentAndOneTheServerRefusesStays() {
        Intent intent = new Intent().putExtra("TRIP_ID", "999");
        // A TAG_LIST holding only "+ Add Tag" is treated as a trip with no tags.
        intent.putStringArrayListExtra("TAG_LIST", new java.util.ArrayList<>(java.util.Collections.singletonList("+ Add Tag")));
        CCAddTripTagActivity tags = start(CCAddTripTagActivity.class, intent);
        StandInServer.click(tags.findViewById(R.id.add_tag_btn));
        // With no real tags, saving is stopped before anything is sent, and a toast explains why.
        assertEquals("Please add a tag first.", ShadowToast.getTextOfLatestToast());
        ((TextView) tags.findViewById(R.id.trip_tag)).setText("work");
        StandInServer.click(tags.findViewById(R.id.add_btn));
        tags.findViewById(R.id.add_tag_btn).performClick();
        // The server refuses tags for trip "999". The screen then toasts and stays open, starting
        // nothing.
        server.waitFor(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(tags).getNextStartedActivity());
    }

    @Test
    public void sharesATripByEmailAndReturnsToTheList() {
        CCTripHistoryActivity history = start(CCTripHistoryActivity.class, new Intent());
        row(history, 0).findViewById(R.id.share_btn).performClick();
        CCShareTripActivity share = start(CCShareTripActivity.class, next(history, CCShareTripActivity.class));

        ((TextView) share.findViewById(R.id.email)).setText("kim");
        share.findViewById(R.id.share_btn).performClick();
        // Text without the form of an e-mail address is refused with an error on its layout.
        assertEquals("Enter a valid e-mail address", ((TextInputLayout) share.findViewById(R.id.email_layout)).getError().toString());
        ((TextView) share.findViewById(R.id.email)).setText("kim@example.com");
        shadowOf(Looper.getMainLooper()).idle();
        share.findViewById(R.id.share_btn).performClick();
        // Sharing goes through the server, and its answer arrives as a dialog naming the trip and
        // the address.
        AlertDialog answer = answer();
        assertEquals("The trip \"Home to office, 12.4 mi\" was sent to kim@example.com",
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the answer for a trip returns to the history list.
        next(share, CCTripHistoryActivity.class);
    }

    @Test
    public void sharesADocumentByEmail() {
        // The "DOCS" extra turns the screen into document sharing, with DOC_ID naming the document
        // and the toolbar reading "Share Document".
        CCShareTripActivity share = start(CCShareTripActivity.class, new Intent().putExtra("DOCS", "docs").putExtra("DOC_ID", "501"));
        assertEquals("Share Document", text(share.getWindow().getDecorView(), R.id.toolbar_title));
        ((TextView) share.findViewById(R.id.email)).setText("kim@example.com");
        share.findViewById(R.id.share_btn).performClick();
        AlertDialog answer = answer();
        assertEquals("The document \"Insurance card\" was sent to kim@example.com",
                ((TextView) answer.findViewById(android.R.id.message)).getText().toString());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For a document, confirming the answer starts no other screen.
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    private AlertDialog answer() {
        // Both checks are needed, because until the reply arrives the latest dialog may be null,
        // not an AlertDialog, or not yet showing.
        server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
