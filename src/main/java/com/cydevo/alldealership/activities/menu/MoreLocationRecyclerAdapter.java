/*
 * The location picker's adapter; the constructor takes the items and the MoreLocationActivity that
 * receives its clicks. Each holder binds its views and wires both click listeners once, while
 * onBindViewHolder refills the text, icon visibility and colours for whatever position the holder
 * shows.
 */
package com.cydevo.alldealership.activities.menu;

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

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.ListUtils;

import java.util.ArrayList;

/**
 * The location picker's rows: each location's title and street address, and a phone icon when it
 * has a number. A tap on the row reports the location to onItemClick; a tap on the phone icon
 * reports its position to onItemSelected.
 */
public class MoreLocationRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    /**
     * The MoreLocationActivity that receives both kinds of tap; the click handlers check it for
     * null, so it may be absent.
     */
    private MoreLocationActivity listener;
    private LayoutInflater inflater;

    public MoreLocationRecyclerAdapter(Context context, ArrayList<ItemData> items, MoreLocationActivity listener) {
        this.context = context;
        this.items = items;
        // A null list is replaced by an empty one, so getItemCount returns 0 instead of failing.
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

    // The location shown at that position.
    public ItemData getItem(int position) {
        return items.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_more_location, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder row = (ItemViewHolder) viewHolder;
        ItemData location = items.get(position);
        row.tvTitle.setText(location.getTitle(context));
        row.tvAddress.setText(location.getStreetAddress());
        // The phone icon shows only when ListUtils finds the location's phone number non-empty,
        // which matches the icon's click reporting the row.
        row.ivPhone.setVisibility(ListUtils.isNotEmpty(location.getPhoneNo()) ? View.VISIBLE : View.GONE);
        // Rows alternate the two row colours of the app settings, as the menu rows do.
        if (position % 2 == 0) {
            row.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            row.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            row.tvAddress.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        } else {
            row.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            row.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
            row.tvAddress.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
        }
    }

    /**
     * itemView here is the CardView, which hides ViewHolder.itemView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.address)
        TextView tvAddress;
        @BindView(R.id.phone)
        AppCompatImageView ivPhone;

        protected ItemViewHolder(final View view) {
            super(view);
            // Fields must be bound before the listeners below, since ivPhone is used here.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
            ivPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Both the position and the action argument receive the adapter position.
                        listener.onItemSelected(view, getAdapterPosition(), getAdapterPosition());
                    }
                }
            });
        }
    }
}
