/*
 * Reads the stored trip history, picks the entry whose trip id equals the id passed in the intent,
 * and turns it into one or two list rows: a start map and an optional end map. Each row is a bare
 * TripHistoryData holding only a map URL and a title. onCreate binds the views and reads the id,
 * then setUpViews calls showTrip. showTrip either fills the RecyclerView through
 * CCTripDetailsRecyclerAdapter or puts the MultiStateView into its not-found state. No network
 * call is made; everything comes from TripHistoryStore.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.TripHistoryStore;

import locale.LocaleWrapper;

/**
 * One trip of the kept trip history (extra TRIP_ID): its start map and its end map, each with the
 * trip's title.
 */
public class CCTripDetailsActivity extends AppCompatActivity {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Set to the activity in onCreate before any helper that needs it runs.
     */
    private Context context;
    /**
     * Stays null when the intent carries no extras or no TRIP_ID string, and then no trip can
     * match.
     */
    private String tripId;

    private void setUpViews() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_trip_details));
        // The empty and error buttons are hidden, so this screen offers no retry.
        btnEmpty.setVisibility(View.GONE);
        btnError.setVisibility(View.GONE);
        showTrip();
    }

    private void showTrip() {
        ArrayList<TripHistoryData> rows = new ArrayList<>();
        // The first entry with an equal id wins, because the break below skips any later
        // duplicate. The null check on tripId keeps equals from being called on null.
        ArrayList<TripHistoryData> trips = TripHistoryStore.getTripHistory(context);
        if (ListUtils.isNotEmpty(trips) && tripId != null) {
            for (TripHistoryData trip : trips) {
                if (tripId.equals(trip.getTripID())) {
                    rows.add(mapRow(trip.getUrlStaticMap(), getString(R.string.cc_trip_start, trip.getTripTitle())));
                    // A trip with both map URLs yields two rows; a trip whose end URL is empty
                    // yields only its start row.
                    if (ListUtils.isNotEmpty(trip.getUrlStaticMapEnd())) {
                        rows.add(mapRow(trip.getUrlStaticMapEnd(), getString(R.string.cc_trip_end, trip.getTripTitle())));
                    }
                    break;
                }
            }
        }
        // An empty row list covers every failure case alike: no stored history, no id, or no
        // matching trip.
        if (ListUtils.isNotEmpty(rows)) {
            recyclerView.setAdapter(new CCTripDetailsRecyclerAdapter(context, rows));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            // Hands state code 2 and the not-found text to the shared helper, which updates the
            // state view.
            AppHelper.updateStateView(multiStateView, 2, tvEmpty, getString(R.string.cc_trip_not_found));
        }
    }

    /**
     * Reuses the history model as a row holder; every field other than the map URL and the title
     * keeps its default.
     */
    private TripHistoryData mapRow(String mapUrl, String title) {
        TripHistoryData row = new TripHistoryData();
        row.setUrlStaticMap(mapUrl);
        row.setTripTitle(title);
        return row;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets LocaleWrapper set the locale before any resources,
        // strings included, are read.
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_trip_details_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The action bar used here is the toolbar installed by the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
        }
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
