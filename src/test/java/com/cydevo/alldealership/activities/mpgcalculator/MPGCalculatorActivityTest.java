/*
 * Checks the MPG calculator screen: it divides the miles entered by the gallons, shows the result,
 * and keeps the miles on the stored car. It also refuses a gallons field that is empty or zero.
 * Cars are saved through MyCarStorage before the screen is built, because the screen reads the
 * stored car when it starts, as the car name shown on opening proves.
 */
package com.cydevo.alldealership.activities.mpgcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.StandInServer.click;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.MyCarStorage;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MPGCalculatorActivityTest {
    @Rule public final StandInServer server = new StandInServer();

    /**
     * Field initialisers run in declaration order, so the rule already exists when its context is
     * read here.
     */
    private final Context context = server.context();

    private static String result(MPGCalculatorActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_mpg_result)).getText().toString();
    }

    @Test
    public void goodInputGivesTheMpgAndTheMilesStayWithTheDefaultCar() {
        CarDetailsData car = new CarDetailsData();
        car.setVin("VIN1");
        car.setName("Family car");
        // The car is stored before the screen is built, so the screen finds it and shows its name.
        MyCarStorage.saveCar(context, car, false);
        MPGCalculatorActivity screen = Robolectric.buildActivity(MPGCalculatorActivity.class).setup().get();
        assertEquals("Family car", ((TextView) screen.findViewById(R.id.tv_mpg_car)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_miles)).setText("300");
        ((EditText) screen.findViewById(R.id.et_gallons)).setText("12");
        click(screen.findViewById(R.id.btn_calculate));
        // 300 miles over 12 gallons gives 300 / 12 = 25.0, shown with one decimal and the MPG
        // suffix.
        assertEquals("25.0 MPG", result(screen));
        // Calculating also writes the miles, as text, onto the stored car.
        assertEquals("300", MyCarStorage.getCarList(context).get(0).getMilesPerTank());

        // A fresh screen fills the miles field from that stored value.
        MPGCalculatorActivity again = Robolectric.buildActivity(MPGCalculatorActivity.class).setup().get();
        assertEquals("300", ((EditText) again.findViewById(R.id.et_miles)).getText().toString());
    }

    @Test
    public void anEmptyOrZeroFieldIsRefused() {
        MPGCalculatorActivity screen = Robolectric.buildActivity(MPGCalculatorActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_miles)).setText("300");
        // Gallons is still empty, so the gallons layout shows an error and the result text stays
        // empty.
        click(screen.findViewById(R.id.btn_calculate));
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.gallons_layout)).getError());
        assertEquals("", result(screen));

        ((EditText) screen.findViewById(R.id.et_gallons)).setText("0");
        // Zero gallons is refused the same way, since dividing by it would give no usable figure.
        click(screen.findViewById(R.id.btn_calculate));
        assertNotNull(((TextInputLayout) screen.findViewById(R.id.gallons_layout)).getError());
        assertEquals("", result(screen));
    }
}
