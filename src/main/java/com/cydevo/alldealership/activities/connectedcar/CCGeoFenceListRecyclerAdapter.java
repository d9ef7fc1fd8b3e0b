/*
 * Feeds the geofence menu entries to a RecyclerView, one item_menu row per entry. Rows show the
 * entry's title and alternate between the two row colour pairs from AppConfig. Each row's holder
 * sends taps to the listener with the row's position and entry.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.preston.R;

import app.util.ImageHelper;

import config.AppConfig;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class CCGeoFenceListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TripHistoryData> trips;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;
    private Context context;

    /**
     * The adapter keeps the list it is given, not a copy; a null list becomes a new empty one. The
     * activity is stored as the click listener.
     */
    public CCGeoFenceListRecyclerAdapter(Context context, ArrayList<TripHistoryData> trips, CCGeoFenceListActivity ccGeoFenceListActivity) {
        this.context = context;
        this.trips = trips;
        if (trips == null) {
            this.trips = new ArrayList<>();
        }
        this.itemClickListener = ccGeoFenceListActivity;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the held list, copies tripsList into it and redraws every row.
     */
    public void replaceTrips(ArrayList<TripHistoryData> tripsList) {
        this.trips.clear();
        this.trips.addAll(tripsList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return this.trips.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHelper.setTopItemImage(this.context, ((ItemViewHolder) holder).ivImage, "icon-Compass.png");
        ((ItemViewHolder) holder).tvTitle.setText(this.trips.get(position).getTripTitle());
        // Even positions use the row-1 colours and odd positions the row-2 colours, so rows 0, 1
        // and 2 get 1, 2 and 1. Color.parseColor throws if a configured colour string cannot be
        // parsed.
        if (position % 2 == 0) {
            ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            return;
        }
        ((ItemViewHolder) holder).itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
        ((ItemViewHolder) holder).tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(this.inflater.inflate(R.layout.item_menu, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.arrow)
        AppCompatImageView arrow;
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.title)
        TextView tvTitle;

        /**
         * ButterKnife.bind fills the four fields through the matching _ViewBinding class. The
         * click reads the current adapter position when the tap happens, so it finds the entry
         * even after rows have moved.
         */
        public ItemViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CCGeoFenceListRecyclerAdapter.this.itemClickListener != null) {
                        CCGeoFenceListRecyclerAdapter.this.itemClickListener.onItemClick(rootView, getAdapterPosition(), CCGeoFenceListRecyclerAdapter.this.trips.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
