/*
 * Lists the charging stations from the URL extra, passed through BaseActivity.resolveUrl, in a
 * list handled by the base class. onCreate ends the screen when the extra is missing; otherwise it
 * sets the title and calls load. The answer fills stations, and row clicks find their station by
 * position in that list.
 */
package com.cydevo.alldealership.activities.station;

import android.os.Bundle;
import android.view.View;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.menu.EvLocationMapRecyclerAdapter;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.modelapi.EvListResponse;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.ItemClickListener;
import retrofit2.Response;

/**
 * The charging stations of a "helplocation" menu item, listed from its url (extra URL, SERVERID
 * not yet filled in) with each station's equipment. A row opens the directions to its station,
 * its info icon the station's details.
 */
public class ChargingStationActivity extends StationListActivity implements ApiResponseListener, ItemClickListener {

    private String url;
    /**
     * Set only when an answer holds a non-empty list; it is the same list the adapter shows, so a
     * row position indexes it directly.
     */
    private ArrayList<EvListData> stations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("URL");
        // Returning here means load never runs with a null url.
        if (url == null) {
            finishMissingParameters();
            return;
        }
        tvToolbarTitle.setText(getString(R.string.charging_stations));
        load();
    }

    @Override
    protected void load() {
        request(AppController.getInstance().getApiService().fetchEvList(BaseActivity.resolveUrl(url, context)), AppHelper.RequestType.EV_LIST);
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
        // Any status other than 1 gives a null bean and so the error state.
        EvListResponse bean = status == 1 ? (EvListResponse) response.body() : null;
        if (bean == null || "failure".equalsIgnoreCase(bean.getStatus())) {
            // A non-empty server message is shown in place of the local error text.
            showState(4, bean != null && ListUtils.isNotEmpty(bean.getMessage()) ? bean.getMessage() : getString(R.string.station_error));
        } else if (ListUtils.isNotEmpty(bean.getEvList())) {
            stations = bean.getEvList();
            showList(new EvLocationMapRecyclerAdapter(context, stations, this));
        } else {
            showState(2, getString(R.string.station_empty));
        }
    }

    // A row, or one of its equipment rows, reports its station's position twice.
    @Override
    public void onItemClick(View view, int position, int value) {
        // Only the position is used; the int value the adapter sends is ignored.
        EvListData station = stations.get(position);
        openCustomDirections(context, station.getTitle(), station.getStreetAddress(), station.getLat(), station.getLon());
    }

    @Override
    public void onItemInfoClick(View view, int position, Object item) {
        // Uses the details dialog of the map screen, so both screens offer the same directions and
        // call buttons.
        GasStationMapActivity.showStationInfo(this, (EvListData) item);
    }
}
