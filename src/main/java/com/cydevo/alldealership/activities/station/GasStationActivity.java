/*
 * Fetches the menu item's gas stations, then shows them as a list, or shows the error or empty
 * state. Row clicks hand over the station object itself, which gives the name, address and
 * coordinates used for directions.
 */
package com.cydevo.alldealership.activities.station;

import android.os.Bundle;
import android.view.View;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.model.GasStationData;
import com.cydevo.alldealership.modelapi.GasStationResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.OnItemClickListener;
import retrofit2.Response;

/**
 * The gas stations of a "station" menu item (MENU_ITEM, its url filled in by the caller), in the
 * order the server sends them (nearest first). A row opens the directions to its station.
 */
public class GasStationActivity extends StationListActivity implements ApiResponseListener, OnItemClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openMenuItem();
    }

    @Override
    protected void load() {
        // The menu item's url is used exactly as stored, with no resolveUrl step.
        request(AppController.getInstance().getApiService().fetchGasStations(menuItem.getUrl()), AppHelper.RequestType.FETCH_GAS_STATION);
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
        // Any status other than 1, or an empty body, shows state 4 with the station error text.
        if (status != 1 || response.body() == null) {
            showState(4, getString(R.string.station_error));
        } else if (ListUtils.isNotEmpty(((GasStationResponse) response.body()).getStationsList())) {
            // The list goes straight to the adapter and is not kept here, because clicks receive
            // the item and not just its position.
            showList(new GasStationRecyclerAdapter(context, ((GasStationResponse) response.body()).getStationsList(), this));
        } else {
            showState(2, getString(R.string.station_empty));
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        GasStationData station = (GasStationData) item;
        openCustomDirections(context, station.getStation(), station.getAddress(), station.getLat(), station.getLng());
    }
}
