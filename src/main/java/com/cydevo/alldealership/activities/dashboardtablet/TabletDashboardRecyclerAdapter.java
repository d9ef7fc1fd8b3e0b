/*
 * Fills a RecyclerView with one tablet dashboard card per ItemData entry. onCreateViewHolder
 * inflates item_tab_dashboard and binds its views. onBindViewHolder fills in the icon, title,
 * subtitle, description and a dealer logo, plus up to two action labels taken from the entry's tab
 * actions. Taps go to the shared OnItemClickListener: a tap on the card passes that card's
 * ItemData, and a tap on an action label passes the first or second tab action. The inner holder
 * reads the adapter's items list and listener directly, so those two fields are state it shares
 * with the adapter.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import config.AppConfig;
import app.util.ImageHelper;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;
import listeners.OnItemClickListener;

import java.util.ArrayList;

public class TabletDashboardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ItemData> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * After construction this holds the first entry's tab actions, and after each bind it holds
     * the actions of the entry bound last. The row content does not read this field; it reads each
     * entry's own actions.
     */
    private ArrayList<ItemData> tabActions;

    /**
     * The items list must not be empty, or the get(0) call below throws before the adapter is
     * usable. Its first entry may have no tab actions.
     */
    public TabletDashboardRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {

        this.context = context;
        this.items = items;
        this.tabActions = items.get(0).getTabActions();
        Log.d("tabActions", "Valid Menu Main Response tabActions in recycler view: "+tabActions);
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        this.tabActions = items.get(position).getTabActions();
        Log.d("tabActions", "Valid Menu Main Response tabActions in recycler view in onbind method: "+this.tabActions);
        // The icon is picked from the entry's icon type. The text fields below are set on every
        // bind, so a recycled holder never keeps text from an earlier entry.
        ImageHelper.setTopItemImage(context, ((ItemViewHolder) holder).ivImageIcon, items.get(position).getShowIconType());

        ((ItemViewHolder) holder).tvTitle.setText(items.get(position).getTitle(context));
        ((ItemViewHolder) holder).tvSubtitle.setText(items.get(position).getSubTitle());
        ((ItemViewHolder) holder).tvDescription.setText(items.get(position).getTabDescription());

        // Every row shows the same logo, the one from AppConfig.preferredDealer, whatever the
        // entry is.
        ImageHelper.loadShlImage(context, ((ItemViewHolder) holder).ivImage, AppConfig.preferredDealer.getLogoUrl());
        ((ItemViewHolder) holder).tvAction1.setVisibility(View.GONE);
        ((ItemViewHolder) holder).tvAction2.setVisibility(View.GONE);

        // Both labels were hidden just above because holders are recycled; without that, a holder
        // that last showed two actions would keep them. Example: one tab action shows only
        // tvAction1, and zero actions leaves both labels hidden.
        if (items.get(position).getTabActions().size() > 0) {
            ((ItemViewHolder) holder).tvAction1.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tvAction1.setText(items.get(position).getTabActions().get(0).getTitle(context));
        }
        if (items.get(position).getTabActions().size() > 1) {
            ((ItemViewHolder) holder).tvAction2.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tvAction2.setText(items.get(position).getTabActions().get(1).getTitle(context));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new ItemViewHolder(inflater.inflate(R.layout.item_tab_dashboard, parent, false));
    }

    /**
     * The holder is a non-static inner class, so its click handlers can reach the adapter's items
     * and listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_icon)
        AppCompatImageView ivImageIcon;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.subtitle)
        TextView tvSubtitle;
        @BindView(R.id.description)
        TextView tvDescription;
        @BindView(R.id.action1)
        TextView tvAction1;

        @BindView(R.id.action2)
        TextView tvAction2;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because tvAction1 and tvAction2 are still null until it
            // runs and get click listeners below.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured when the holder is
                    // built, so a recycled holder reports the entry it currently shows.
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });

            tvAction1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        // This passes the label view and the entry's first tab action.
                        // onBindViewHolder shows this label only when such an action exists.
                        listener.onItemClick(v, getAdapterPosition(), items.get(getAdapterPosition()).getTabActions().get(0));
                    }
                }
            });
            tvAction2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        // This mirrors tvAction1 but uses index 1, and the label is visible only
                        // when the entry has at least two tab actions.
                        listener.onItemClick(v, getAdapterPosition(), items.get(getAdapterPosition()).getTabActions().get(1));

                    }
                }
            });
        }
    }
}
