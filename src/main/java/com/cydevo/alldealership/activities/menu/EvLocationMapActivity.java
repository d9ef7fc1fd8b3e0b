package com.cydevo.alldealership.activities.menu;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.station.GasStationMapActivity;
import com.cydevo.alldealership.model.EvListData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

/**
 * The charging stations near the dealer ("evstations", no extras) on the map and in a list whose
 * rows hold each station's equipment. The filters and the popup offer the equipment's levels and
 * connectors. Everything else is the gas station map's.
 */
public class EvLocationMapActivity extends GasStationMapActivity {

    private static final String EV_STATIONS_URL = "https://api.dealerlinks.example/app/v1/GetEVStations.aspx?a=SERVERID";

    @Override
    protected String getScreenTitle() {
        return getString(R.string.charging_stations);
    }

    @Override
    protected String getStationsUrl() {
        return BaseActivity.resolveUrl(EV_STATIONS_URL, context);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<EvListData> list) {
        // The rows come from the EV adapter, which reports taps back to this activity.
        return new EvLocationMapRecyclerAdapter(context, list, this);
    }

    @Override
    protected ArrayList<String> getFeatures(EvListData station) {
        // Each piece of equipment adds two entries, its level then its connector, in the
        // equipment's order. Two chargers give four entries, and repeats are kept.
        ArrayList<String> features = new ArrayList<>();
        // A station with null equipment gets an empty list, never null.
        if (station.getEquipment() != null) {
            for (ItemData equipment : station.getEquipment()) {
                features.add(equipment.getLevelTypeTitle());
                features.add(equipment.getConnectorTypeTitle());
            }
        }
        return features;
    }
}
