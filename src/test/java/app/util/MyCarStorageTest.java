/*
 * Checks MyCarStorage's car list and default VIN: saving puts the newest car first and makes it
 * the default, VINs match without regard to case, and removing or clearing moves the default on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cydevo.alldealership.model.CarDetailsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCarStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static CarDetailsData car(String vin, String name) {
        CarDetailsData car = new CarDetailsData();
        car.setVin(vin);
        car.setName(name);
        return car;
    }

    @Test
    public void savedCarsKeepTheNewestFirstAndTheDefaultVinFollows() {
        assertNull(MyCarStorage.getCarList(context));
        // Before any save the list is null and the default VIN is an empty string.
        assertEquals("", MyCarStorage.getDefaultVin(context));

        assertTrue(MyCarStorage.saveCar(context, car("VIN1", "Sedan"), false));
        assertTrue(MyCarStorage.saveCar(context, car("VIN2", "Truck"), false));
        assertEquals("VIN2", MyCarStorage.getDefaultVin(context));

        // vin1 matches VIN1, so without the overwrite flag the save is refused and Sedan stays.
        assertFalse(MyCarStorage.saveCar(context, car("vin1", "Other"), false));
        assertEquals("Sedan", MyCarStorage.getCarList(context).get(1).getName());
        // With the flag set, the car is replaced where it stood, at index 1.
        assertTrue(MyCarStorage.saveCar(context, car("vin1", "Coupe"), true));
        assertEquals("Coupe", MyCarStorage.getCarList(context).get(1).getName());

        MyCarStorage.setDefaultCar(context, 1);
        assertEquals("vin1", MyCarStorage.getDefaultVin(context));

        // Removal also ignores case, and the default falls back to the remaining VIN2.
        MyCarStorage.removeCar(context, "VIN1");
        assertEquals(1, MyCarStorage.getCarList(context).size());
        assertEquals("VIN2", MyCarStorage.getDefaultVin(context));

        MyCarStorage.clearCarList(context);
        // Clearing leaves an empty list, not null, and an empty default VIN.
        assertTrue(MyCarStorage.getCarList(context).isEmpty());
        assertEquals("", MyCarStorage.getDefaultVin(context));
    }

    @Test
    public void replacingAnUnknownCarKeepsTheSavedOnes() {
        MyCarStorage.saveCar(context, car("VIN1", "Sedan"), false);
        // VIN9 is not stored, so Van is added after Sedan and the default stays VIN1.
        MyCarStorage.replaceCar(context, car("VIN9", "Gone"), car("VIN3", "Van"));
        assertEquals(2, MyCarStorage.getCarList(context).size());
        assertEquals("VIN1", MyCarStorage.getDefaultVin(context));
        assertEquals("VIN3", MyCarStorage.getCarList(context).get(1).getVin());
    }
}
