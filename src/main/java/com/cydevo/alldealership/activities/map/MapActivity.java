/*
 * Shows one place on a Google map with its title and address and offers directions to it. onCreate
 * reads the extras and needs usable coordinates or a non-empty address, otherwise it shows a toast
 * and finishes. It then requests the map, and onMapReady marks the place when coordinates exist.
 * onClickDirectionsBtn builds a directions link from the coordinates when present, otherwise from
 * the address.
 */
package com.cydevo.alldealership.activities.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

/**
 * One place on a map: the extras "lat", "lon", "title" and "ADDRESS" give it. The directions
 * button hands the place to the device's maps app.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.directions_btn)
    Button btnDirections;

    private Context context;
    private String title;
    /**
     * Always non-null, since the bundle getter returns the "" default for a missing or null value.
     */
    private String address;
    // Null when the extras hold no usable coordinates; the address alone is used then.
    private LatLng place;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // The return matters: without it the code below would read the missing extras after
        // finish() was called.
        if (getIntent() == null || getIntent().getExtras() == null) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        title = extras.getString("title", "");
        address = extras.getString("ADDRESS", "");
        try {
            // A missing "lat" or "lon" makes parseDouble throw a NullPointerException, and text
            // such as "n/a" makes it throw a NumberFormatException. Both are caught, and either
            // failure drops both coordinates. The strings "40.1" and "-75.2" give LatLng(40.1,
            // -75.2).
            place = new LatLng(Double.parseDouble(extras.getString("lat")), Double.parseDouble(extras.getString("lon")));
        } catch (Exception e) {
            place = null;
        }
        // The activity closes only when both the coordinates and the address are unusable.
        if (place == null && (address == null || address.equals(""))) {
            Toast.makeText(context, getString(R.string.error_missing_parameters), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        tvToolbarTitle.setText(title);
        tvAddress.setText(address);

        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, once the map is ready, so place must already be set here.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // With an address only, the map keeps its default view with no marker; the address stays
        // in tvAddress.
        if (place == null) {
            return;
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.addMarker(new MarkerOptions().position(place).title(title).snippet(address));
        // The camera centres on the place at zoom 15, with no animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
    }

    /**
     * Opens the maps app with directions to the place, by its coordinates or else its address.
     */
    @OnClick(R.id.directions_btn)
    public void onClickDirectionsBtn(View view) {
        // Coordinates (40.1, -75.2) give "40.1,-75.2", which Uri.encode turns into "40.1%2C-75.2".
        // Without coordinates, spaces in the address are encoded instead.
        String destination = place != null ? place.latitude + "," + place.longitude : address;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.google.com/maps/dir/?api=1&destination=" + Uri.encode(destination)));
        try {
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives with the id android.R.id.home and acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
