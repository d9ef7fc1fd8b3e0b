/*
 * Draws the golf course from a bundled JSON asset on a Google map. onCreate loads it into
 * holesResponse and requests the map only when at least one hole is present. onMapReady then adds,
 * for each hole, a marker at the hole's own coordinates, one marker per pin, and a white line
 * through its path points. Unlike the other map screen, this activity extends BaseActivity.
 */
package com.cydevo.alldealership.activities.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.model.HolesBelmarData;
import com.cydevo.alldealership.modelapi.HolesBelmarResponse;
import com.cydevo.preston.R;

import app.util.JsonAssetLoader;
import app.util.ListUtils;
import locale.LocaleWrapper;

/**
 * The golf course map (menu type "holesandpins"): every hole of Json/holes_belmar.json with a
 * marker on its tee, a marker on each of its pins and its path from tee to green as a line. The
 * camera opens on the first hole.
 */
public class MapPinHoleActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;

    private Context context;
    /**
     * Written in onCreate and read in onMapReady; getMapAsync is only requested once it holds a
     * non-empty hole list.
     */
    private HolesBelmarResponse holesResponse;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_pin_hole_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        tvToolbarTitle.setText(getString(R.string.dash_holes_and_pins));

        holesResponse = JsonAssetLoader.loadHolesBelmar(context);
        // A null reply or an empty hole list returns before getMapAsync, so onMapReady never runs.
        // The get(0) call there therefore never meets an empty list.
        if (holesResponse == null || !ListUtils.isNotEmpty(holesResponse.getHole())) {
            Toast.makeText(context, getString(R.string.error_loading_file_json_format, "holes_belmar.json"), Toast.LENGTH_LONG).show();
            // The activity is not finished, so the screen stays open with an empty map and the
            // toast.
            return;
        }
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        for (HolesBelmarData hole : holesResponse.getHole()) {
            // The hole's own coordinates get its titled marker.
            LatLng tee = new LatLng(hole.getLat(), hole.getLon());
            googleMap.addMarker(new MarkerOptions().position(tee).title(hole.getTitle()));
            // Pins are optional. Each pin marker is titled with the hole's title, " - " and the
            // pin's title, so "Hole 1" with a pin "Back" reads "Hole 1 - Back".
            if (hole.getPin() != null) {
                for (HolesBelmarData pin : hole.getPin()) {
                    googleMap.addMarker(new MarkerOptions().position(new LatLng(pin.getLat(), pin.getLon()))
                            .title(hole.getTitle() + " - " + pin.getTitle()));
                }
            }
            // Paths are drawn only when non-empty. Points are joined in list order in white, 6
            // pixels wide.
            if (ListUtils.isNotEmpty(hole.getPath())) {
                PolylineOptions path = new PolylineOptions().color(Color.WHITE).width(6f);
                for (HolesBelmarData point : hole.getPath()) {
                    path.add(new LatLng(point.getLat(), point.getLon()));
                }
                googleMap.addPolyline(path);
            }
        }
        // The list is known to be non-empty here because of the check in onCreate.
        HolesBelmarData first = holesResponse.getHole().get(0);
        // Opens on the first hole at zoom 16, a little closer than the single-place map's 15.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.getLat(), first.getLon()), 16.0f));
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
