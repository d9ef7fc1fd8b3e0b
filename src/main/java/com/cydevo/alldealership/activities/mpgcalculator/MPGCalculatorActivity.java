/*
 * One tap on Calculate validates both fields, parses them, rejects non-positive or unreadable
 * values and shows miles divided by gallons to one decimal. onCreate loads the first saved car and
 * pre-fills the miles from it. After a good result, the miles text is written back to that car
 * through MyCarStorage.
 */
package com.cydevo.alldealership.activities.mpgcalculator;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.model.CarDetailsData;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.preston.R;

import java.util.ArrayList;
import java.util.Locale;

import app.util.AppHelper;
import app.util.InputValidator;
import app.util.ListUtils;
import app.util.MyCarStorage;
import locale.LocaleWrapper;

/**
 * Miles per gallon from the miles driven on a tank and the gallons that filled it. With a saved
 * car, the miles are kept as the default car's miles per tank and offered again next time.
 */
public class MPGCalculatorActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_mpg_car)
    TextView tvMpgCar;

    @BindView(R.id.miles_layout)
    TextInputLayout milesLayout;

    @BindView(R.id.et_miles)
    TextInputEditText etMiles;

    @BindView(R.id.gallons_layout)
    TextInputLayout gallonsLayout;

    @BindView(R.id.et_gallons)
    TextInputEditText etGallons;

    @BindView(R.id.tv_mpg_result)
    TextView tvMpgResult;

    private Context context;
    /**
     * The first stored car, or null when none is saved; when null the car label is hidden and
     * nothing is written back.
     */
    private CarDetailsData car;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mpg_calculator_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        tvToolbarTitle.setText(getString(R.string.mycar_mpg_calculator));

        ArrayList<CarDetailsData> cars = MyCarStorage.getCarList(context);
        car = ListUtils.isNotEmpty(cars) ? cars.get(0) : null;
        tvMpgCar.setVisibility(car != null ? View.VISIBLE : View.GONE);
        if (car != null) {
            tvMpgCar.setText(car.getName());
            // Pre-fills the miles stored on the last successful calculation for this car.
            etMiles.setText(car.getMilesPerTank());
        }
    }

    @OnClick(R.id.btn_calculate)
    public void onClickCalculate(View view) {
        AppHelper.hideKeyboard(context);
        // The old result is cleared first, so a failed attempt leaves no stale figure on screen.
        tvMpgResult.setText(null);
        if (!InputValidator.validateNotEmpty(etMiles, milesLayout, getString(R.string.mycar_enter_miles))
                || !InputValidator.validateNotEmpty(etGallons, gallonsLayout, getString(R.string.mycar_enter_gallons))) {
            return;
        }
        double miles = parse(etMiles.getText().toString());
        double gallons = parse(etGallons.getText().toString());
        // !(x > 0) rejects zero, negatives and the NaN from parse in one test. For example, 300
        // miles over 12.5 gallons gives 24.0.
        if (!(miles > 0)) {
            milesLayout.setError(getString(R.string.mycar_enter_miles));
            return;
        }
        if (!(gallons > 0)) {
            gallonsLayout.setError(getString(R.string.mycar_enter_gallons));
            return;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        tvMpgResult.setText(getString(R.string.mycar_mpg_result, String.format(Locale.US, "%.1f", miles / gallons)));
        if (car != null) {
            // The trimmed text is saved as typed, not the parsed number; the same object is passed
            // as both the old and the new car.
            car.setMilesPerTank(etMiles.getText().toString().trim());
            MyCarStorage.replaceCar(context, car, car);
        }
    }

    /**
     * NaN for text that is no number, so the checks above refuse it.
     */
    private double parse(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }
}
