/*
 * Shows GasStationData entries as cards and reports a row click, with its data item, to an
 * OnItemClickListener. The constructor stores the list, with null replaced by an empty one.
 * onCreateViewHolder inflates a row and builds an ItemViewHolder. onBindViewHolder fills the
 * title, address, price and unit labels from the item at that position. Each label that has no
 * value is set to null, so a recycled row shows no stale text.
 */
package com.cydevo.alldealership.activities.station;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.GasStationData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.OnItemClickListener;

import app.util.ListUtils;

public class GasStationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GasStationData> items;

    private Context context;

    private LayoutInflater inflater;

    private OnItemClickListener listener;

    public GasStationRecyclerAdapter(Context context, ArrayList<GasStationData> items, OnItemClickListener listener) {

        this.context = context;
        this.items = items;
        // Replacing null with an empty list lets getItemCount and get run without null checks.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.listener = listener;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        GasStationData data = items.get(position);

        if (ListUtils.isNotEmpty(data.getStation())) {
            itemViewHolder.tvTitle.setText(data.getStation());
        } else {
            itemViewHolder.tvTitle.setText(null);
        }

        if (ListUtils.isNotEmpty(data.getAddress())) {
            // City and region are added only when they are non-null; for example, address "A",
            // city "B" and null region give "A, B".
            itemViewHolder.tvAddress.setText(data.getAddress()
                    + (data.getCity() != null ? ", " + data.getCity() : "")
                    + (data.getRegion() != null ? ", " + data.getRegion() : ""));
        } else {
            itemViewHolder.tvAddress.setText(null);
        }


        // The price label shows the distance text, cut to 5 characters, so "12.3456" is shown as
        // "12.34" while "3.2" is left unchanged.
        String priceToShow = null;

        if (ListUtils.isNotEmpty(data.getDistance())) {
            priceToShow = data.getDistance();
            if (priceToShow.length() > 5) {
                priceToShow = priceToShow.substring(0, 5);
            }
            itemViewHolder.tvPrice.setText(priceToShow);
        } else {
            itemViewHolder.tvPrice.setText(null);
        }

        // The unit label gets "mi" only when there is a distance value, so an empty price never
        // shows a stray unit.
        if (ListUtils.isNotEmpty(data.getDistance())) {
            itemViewHolder.tvDistance.setText("mi");
        } else {
            itemViewHolder.tvDistance.setText(null);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.item_gas_station, parent, false);
        return new ItemViewHolder(rowView);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.address)
        TextView tvAddress;

        @BindView(R.id.price)
        TextView tvPrice;

        @BindView(R.id.distance)
        TextView tvDistance;

        public ItemViewHolder(final View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            // The position is read when the click happens, and the item at that position is passed
            // along with it.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(rowView, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });

        }
    }
}
