/*
 * Shows a list of EvListData entries as map list cards and reports row clicks to an
 * ItemClickListener. The constructor stores the list, with null replaced by an empty one.
 * onCreateViewHolder inflates a row and builds an ItemViewHolder, which binds its widgets and
 * attaches the click handlers. onBindViewHolder then writes the title, address, distance, rating,
 * listing count and amenities of the item at that position into the holder. The holder reads the
 * adapter's items and listener fields directly, so they are shared by all rows.
 */
package com.cydevo.alldealership.activities.station;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.EvListData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.ListUtils;

/**
 * Implements ItemClickListener itself, but the rows report clicks to the stored listener rather
 * than to this adapter.
 */
public class GasStationMapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener {

    private ArrayList<EvListData> items;

    private Context context;

    private LayoutInflater inflater;

    private ItemClickListener listener;

    public GasStationMapRecyclerAdapter(Context context, ArrayList<EvListData> items, ItemClickListener listener) {

        this.context = context;
        this.items = items;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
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

        itemViewHolder.tv_location.setText(items.get(position).getTitle());
        itemViewHolder.tv_address.setText(items.get(position).getStreetAddress());
        // Appends a unit suffix to the distance, and then formats rating and count as text; for
        // example, a count of 12 is shown as "(12)".
        itemViewHolder.tv_distance.setText(items.get(position).getDistance() + " Mi");
        itemViewHolder.tv_rating.setText(items.get(position).getRating().toString() + "/5");
        itemViewHolder.tv_countListing.setText("(" + items.get(position).getCountListing() + ")");

        // The amenity names are joined with bare commas, so ["Wifi", "Food"] becomes "Wifi,Food".
        // Otherwise the text is cleared, so a recycled row does not keep the previous item's
        // amenities.
        if (ListUtils.isNotEmpty(items.get(position).getAmenitiesList())) {
            String amenities = TextUtils.join(",", items.get(position).getAmenitiesList());
            itemViewHolder.tv_amenities.setText(amenities);
        } else itemViewHolder.tv_amenities.setText("");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        View rowView = inflater.inflate(R.layout.item_gas_station_map, parent, false);
        return new ItemViewHolder(rowView);
    }

    @Override
    public void onItemClick(View view, int position, int value) {
        if (listener != null) {
            listener.onItemClick(view, position, position);
        }
    }

    @Override
    public void onItemInfoClick(View view, int position, Object item) {
    }

    /**
     * Inner, non-static class so that its click handlers can read the adapter's listener and
     * items.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.iv_info)
        ImageView iv_info;

        @BindView(R.id.tv_location)
        TextView tv_location;

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.tv_distance)
        TextView tv_distance;

        @BindView(R.id.tv_rating)
        TextView tv_rating;

        @BindView(R.id.tv_countListing)
        TextView tv_countListing;

        @BindView(R.id.tv_amenities)
        TextView tv_amenities;

        public ItemViewHolder(final View rowView) {
            super(rowView);
            // Binding has to happen before iv_info is used below, because that field is filled
            // only by this call.
            ButterKnife.bind(this, rowView);

            // getAdapterPosition is read at click time, so the reported position matches the row's
            // current place in the list.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(rowView, getAdapterPosition(), getAdapterPosition());
                    }
                }
            });
            // The info icon passes the item from the current position, not just the index.
            iv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemInfoClick(rowView, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });

        }

    }

}
