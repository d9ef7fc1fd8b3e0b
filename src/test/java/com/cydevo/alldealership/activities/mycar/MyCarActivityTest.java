/*
 * Tests MyCarActivity, which pages through the cars saved by MyCarStorage and shows a menu beneath
 * them. storeCars saves cars before each screen is built, because the screen reads storage when it
 * starts. Swiping the pager makes the shown car the default, and a camera result is written onto
 * the car on the current page. Other tests follow the add, view-all and tab bar buttons to their
 * screens. They also check the error state when the Menu_MyCar file can't be read and the empty
 * state when no car is stored.
 */
package com.cydevo.alldealership.activities.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.StandInServer.click;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.mpgcalculator.MPGCalculatorActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;

import java.util.Collections;

import app.util.MyCarStorage;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    private final Context context = server.context();

    /**
     * Cars are saved in argument order and named "Car " plus the VIN; the pager shows the last one
     * saved first.
     */
    private void storeCars(String... vins) {
        for (String vin : vins) {
            CarDetailsData car = new CarDetailsData();
            car.setVin(vin);
            car.setName("Car " + vin);
            MyCarStorage.saveCar(context, car, false);
        }
    }

    /**
     * getNextStartedActivity also removes the intent from Robolectric's queue, so each call sees
     * the screen opened by the click just before.
     */
    private static String nextScreen(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thePagesShowTheStoredCarsAndTheSwipedOneBecomesTheDefault() {
        storeCars("VIN1", "VIN2", "VIN3");
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // VIN3, saved last, is on page 0, so page 2 holds VIN1.
        assertEquals("Car VIN3", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_car_name)).getText().toString());

        // Each page change stores that page's car as the default.
        pager.setCurrentItem(2);
        assertEquals("VIN1", MyCarStorage.getDefaultVin(context));
        pager.setCurrentItem(1);
        assertEquals("VIN2", MyCarStorage.getDefaultVin(context));
        pager.setCurrentItem(0);
        assertEquals("VIN3", MyCarStorage.getDefaultVin(context));
    }

    @Test
    public void theMyCarMenuOpensItsItems() {
        storeCars("VIN1");
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView menu = screen.findViewById(R.id.recyclerview);
        // The five rows come from the Menu_MyCar file, and row 1 opens the MPG calculator.
        assertEquals(5, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MPGCalculatorActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void aPictureIsTakenForTheShownCar() {
        storeCars("VIN1", "VIN2");
        // The camera permission is granted up front so the capture button can launch the camera.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        RoboCursor gallery = new RoboCursor();
        gallery.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        gallery.setResults(new Object[][]{{"/sdcard/Pictures/car.jpg"}});
        // Any query the screen makes on the content resolver returns this one-row cursor, whose
        // DATA column holds an image path.
        shadowOf(context.getContentResolver()).setCursor(gallery);
        ActivityController<MyCarActivity> controller = Robolectric.buildActivity(MyCarActivity.class).setup();
        MyCarActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);

        click(screen.findViewById(R.id.capture_btn));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The screen is paused, stopped and restarted, as it would be while the camera app is in
        // front, before the result arrives.
        controller.pause().stop().restart();
        // The result carries an 8 by 8 bitmap under "data", the key the image capture intent uses
        // for its thumbnail.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));

        // The photo goes to VIN1, the car on page 1, while VIN2 keeps no photo.
        CarDetailsData shown = MyCarStorage.getCarList(context).get(0);
        assertEquals("VIN1", shown.getVin());
        assertTrue(shown.getPhoto().length() > 0);
        assertEquals(null, MyCarStorage.getCarList(context).get(1).getPhoto());
    }

    @Test
    public void addViewAllAndTheTabBarOpenTheirScreens() {
        storeCars("VIN1");
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        click(screen.findViewById(R.id.add_btn));
        assertEquals(MenuActivity.class.getName(), nextScreen(screen));
        click(screen.findViewById(R.id.view_all_layout));
        assertEquals(ViewAllCarActivity.class.getName(), nextScreen(screen));

        // The tab bar is shown on this screen, so its More and Home buttons can be clicked.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_tab_bar).getVisibility());
        click(screen.findViewById(R.id.rl_more));
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), more.getComponent().getClassName());
        // More opens a menu screen for the Menu_More file.
        assertEquals("Menu_More", ((ItemData) more.getParcelableExtra("MENU_ITEM")).getUrl());
        click(screen.findViewById(R.id.rl_home));
        assertEquals(DashboardV3Activity.class.getName(), nextScreen(screen));
    }

    @Test
    public void anUnreadableMenuShowsTheErrorAndTryAgainReloads() throws Exception {
        storeCars("VIN1");
        // An empty JSON object has no Items list, so the menu fails to load and the error state
        // shows.
        server.seedJson("Menu_MyCar.json", "{}");
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        MultiStateView state = screen.findViewById(R.id.multistateview);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, state.getViewState());

        server.seedJson("Menu_MyCar.json", "{\"Items\": [{\"Title\": \"MPG Calculator\", \"Tag\": 41}]}");
        // Try again reloads the file, now holding one item, and switches to content with one row.
        click(screen.findViewById(R.id.error_button));
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void withoutCarsTheEmptyStateOpensTheSignInMenu() {
        // No car has been stored, so the screen starts in the empty state.
        MyCarActivity screen = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        assertEquals(MultiStateView.VIEW_STATE_EMPTY,
                ((MultiStateView) screen.findViewById(R.id.multistateview)).getViewState());
        Button add = screen.findViewById(R.id.empty_button);
        assertEquals(context.getString(R.string.empty_car_btn_text), add.getText().toString());
        click(add);
        assertEquals(MenuActivity.class.getName(), nextScreen(screen));
        // The screen finishes itself after opening the menu.
        assertTrue(screen.isFinishing());
    }
}
