/*
 * Checks the car page, the favourites list and the contact form. All three are built from one car
 * that is read from the server's inventory data file before each test. The page's call, share and
 * interested buttons are checked through the intents they start. The favourite button is checked
 * through the events the server records and through FavoriteListActivity, which then lists the
 * car. The form tests fill in three fields, submit, and then read either the thank-you toast or
 * the email field's error.
 */
package com.cydevo.alldealership.activities.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;
import static testsupport.StandInServer.layOut;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.SearchCarData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.JsonAssetLoader;
import config.AppConfig;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class InventoryCarTest {
    @Rule public final StandInServer server = new StandInServer();

    /** A tap, then the main looper runs: ButterKnife's click debounce re-enables taps there. */
    private SearchCarData camry;

    @Before
    public void loadSettingsAndACarForSale() throws IOException {
        AppConfig.config = JsonAssetLoader.loadAppSpecificData(server.context());
        // The data file holds a "{server}" token; replacing it with the running server's base URL
        // makes every URL that uses the token point at this test's server.
        String cars = new String(Files.readAllBytes(Paths.get("stubs/server/data/inventory.json")))
                .replace("{server}", server.get().baseUrl());
        // The array is parsed as a JsonArray first, so that only element 3, the fourth car, is
        // mapped to SearchCarData; that element is the used 2019 Camry the page checks expect.
        camry = new Gson().fromJson(new Gson().fromJson(cars, JsonArray.class).get(3), SearchCarData.class);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aCarsPageShowsItsPhotosAndDetailsCallsSharesAndKeepsItAsAFavourite() {
        Activity page = Robolectric.buildActivity(InventoryCarActivity.class, new Intent().putExtra("carData", camry)).setup().get();
        // The photo pager holds two pages, while the single image view is GONE.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.GONE, page.findViewById(R.id.image).getVisibility());
        assertEquals("Used Toyota Camry 2019", text(page, R.id.title));
        // The sale price is shown with a dollar sign, with no thousands separator and no cents.
        assertEquals("$20500", text(page, R.id.sale_price));
        assertEquals("4T1B11HK0KU000444", text(page, R.id.vin));
        // Opening the page records a "view" event for the VIN asynchronously, so the test polls
        // until the server has counted exactly one.
        server.waitFor(() -> server.get().inventoryEvents("view", camry.getVin()) == 1);

        click(page.findViewById(R.id.call));
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // ACTION_DIAL carries the number as a tel: URI and opens the dialer without placing the
        // call.
        assertEquals("tel:5550100100", call.getDataString());
        click(page.findViewById(R.id.share));
        // The started activity wraps the share intent in EXTRA_INTENT, and the shared text is the
        // share URL with a newline on each side.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\nhttps://northside.example/inventory/U2001\n", share.getStringExtra(Intent.EXTRA_TEXT));
        click(page.findViewById(R.id.interested));
        Intent form = shadowOf(page).getNextStartedActivity();
        // The form receives the car's VIN and share URL as extras.
        assertEquals(camry.getVin(), form.getStringExtra("vin"));
        assertEquals(camry.getUrlShare(), form.getStringExtra("urlShare"));

        click(page.findViewById(R.id.fav));
        click(page.findViewById(R.id.fav));
        // After two taps, exactly one "fav" event is recorded for the VIN, and the favourites list
        // below still holds the car.
        server.waitFor(() -> server.get().inventoryEvents("fav", camry.getVin()) == 1);

        // The favourites list is built and checked with no wait.
        Activity favourites = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.recyclerview);
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Opening a favourite passes the car on as "carData", so its VIN matches the car that was
        // kept.
        SearchCarData opened = shadowOf(favourites).getNextStartedActivity().getParcelableExtra("carData");
        assertEquals(camry.getVin(), opened.getVin());
    }

    @Test
    public void withNoFavouritesTheListIsEmpty() {
        // Nothing has been favourited in this test, so the list is in the empty state with the
        // empty_car text.
        Activity favourites = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
        assertEquals(MultiStateView.VIEW_STATE_EMPTY, ((MultiStateView) favourites.findViewById(R.id.multistateview)).getViewState());
        assertEquals(favourites.getString(R.string.empty_car), text(favourites, R.id.empty_textView));
    }

    /**
     * Opens the form for the Camry with the same two extras the car page passes, types in the
     * three fields and taps submit; the caller checks the outcome.
     */
    private Activity form(String name, String email, String phone) {
        Intent intent = new Intent().putExtra("urlShare", camry.getUrlShare()).putExtra("vin", camry.getVin());
        Activity form = Robolectric.buildActivity(ContactFormActivity.class, intent).setup().get();
        ((TextView) form.findViewById(R.id.name)).setText(name);
        ((TextView) form.findViewById(R.id.email)).setText(email);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        click(form.findViewById(R.id.submit_btn));
        return form;
    }

    @Test
    public void aGoodContactFormIsSentAndAnswered() {
        Activity form = form("Ann Lee", "ann@mail.example", "5551234567");
        // The form finishes only after the send is answered, so the toast is read once it is
        // finishing.
        server.waitFor(form::isFinishing);
        // The toast names the sender, the dealer and the car's year, make and model.
        assertEquals("Thank you, Ann Lee. Northside Motors will contact you about the 2019 Toyota Camry.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBadEmailIsRefusedAndDeleteClearsTheForm() {
        // An email with no "@" fails validation.
        Activity form = form("Ann Lee", "ann.mail.example", "5551234567");
        assertEquals(form.getString(R.string.enter_valid_email), ((TextInputLayout) form.findViewById(R.id.email_layout)).getError());
        // A failed validation keeps the form open.
        assertFalse(form.isFinishing());
        // Delete empties the fields and clears the email error, while the email view itself stays
        // in place.
        click(form.findViewById(R.id.delete_btn));
        assertEquals("", text(form, R.id.name));
        assertNotNull(form.findViewById(R.id.email));
        assertTrue(((TextInputLayout) form.findViewById(R.id.email_layout)).getError() == null);
    }
}
