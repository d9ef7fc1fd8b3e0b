/*
 * Lists the geofence types as a two-row menu and opens the geofence screen for the row the user
 * picks. onCreate creates tripList before setUpViews fills it with the two fixed entries and hands
 * it to the adapter. Row taps come back through onItemClick, which chooses the "alerts" extra from
 * the entry's ID. The add button instead asks for a name in a dialog and passes that name as the
 * extra.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;

import locale.LocaleWrapper;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class CCGeoFenceListActivity extends AppCompatActivity implements ItemClickListener {

    /**
     * Must exist before setUpViews runs, because loadDefaultTrips adds to it. onCreate creates it
     * just before that call.
     */
    private ArrayList<TripHistoryData> tripList;
    private CCGeoFenceListRecyclerAdapter adapter;
    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.add_fence_btn)
    Button addFenceBtn;

    private Context context;
    /**
     * Keeps the last name typed in the add dialog. It is empty until the dialog's OK button is
     * pressed.
     */
    private String fenceName = "";

    private void setUpViews() {
        loadBackground();
        setToolbarTitle();
        loadDefaultTrips();
    }

    /**
     * The IDs "1" and "2" are the keys onItemClick switches on; the titles are only shown as
     * labels.
     */
    private void loadDefaultTrips() {
        TripHistoryData instantFenceObj = new TripHistoryData();
        instantFenceObj.setTripID("1");
        instantFenceObj.setTripTitle("Instant Geofence");

        TripHistoryData homeFenceObj = new TripHistoryData();
        homeFenceObj.setTripID("2");
        homeFenceObj.setTripTitle("Home Geofence");

        tripList.add(instantFenceObj);
        tripList.add(homeFenceObj);
        showTripList();
    }

    private void loadBackground() {
        ImageHelper.setTopItemImage(context, ivBackground, "Background.png");

    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.geo_fence_list));
    }

    /**
     * The loading state is set first and then replaced in the same call, by content when the list
     * has entries or by the empty view otherwise.
     */
    private void showTripList() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        if (ListUtils.isNotEmpty(tripList)) {
            /* if adapter is null set it at first */
            if (adapter == null) {
                adapter = new CCGeoFenceListRecyclerAdapter(context, tripList, this);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));

            } else { //else replace the trips in the adapter
                adapter.replaceTrips(tripList);
            }
            Log.d("ok","Done " + adapter.getItemCount());

            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else { //show empty view
            setViewState(2);
        }
    }


    @Override
    public void onItemClick(View view, int position, Object item) {
        String tripId=((TripHistoryData)item).getTripID();
        // A null trip ID would make this String switch throw NullPointerException. Each branch
        // opens the same screen and differs only in the "alerts" extra: none for "1", "alerts" for
        // "2", and the last typed fence name for any other ID.
        switch (tripId) {
            case "1": //Instant Geofence
                Intent i = new Intent(context, CCGeoFenceActivity.class);
                startActivity(i);
                break;

            case "2": //Home Geofence
                 i = new Intent(context, CCGeoFenceActivity.class);
                i.putExtra("alerts","alerts");
                startActivity(i);
                break;

                default:
                    i = new Intent(context, CCGeoFenceActivity.class);
                    i.putExtra("alerts",fenceName);
                    startActivity(i);
                    break;
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    @Override
    public void onItemLongClick(View view, int position, int id) {

    }

    /**
     * Only states 1, 2 and 4 change the view. State 2 fills the empty view and state 4 the error
     * view, each with a message and a button label. Any other value does nothing.
     */
    public void setViewState(int state) {

        if (state == 2) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
        }
        if (state == 4) {
            AppHelper.updateStateViewWithButton(multiStateView, state, tvError, getString(R.string.error_car), btnError, getString(R.string.try_again));
        }
        if (state == 1) {
            AppHelper.updateStateView(multiStateView, state, tvError, null);
        }

    }

    /**
     * The new screen opens only from OK. The name is passed as typed, even when it is empty, and
     * is also stored in fenceName.
     */
    @OnClick({R.id.add_fence_btn})
    public void onClickAddFenceBtn(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        EditText fenceNameBox = new EditText(this.context);
        fenceNameBox.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        alertDialog.setMessage("Please enter a name for Geo Fence");
        alertDialog.setView(fenceNameBox);
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                fenceName = fenceNameBox.getText().toString();
                Intent i = new Intent(context, CCGeoFenceActivity.class);
                i.putExtra("alerts",fenceName);
                startActivity(i);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_geo_fence_list_activity);
        this.context = this;
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        tripList = new ArrayList<>();
        setUpViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }
}
