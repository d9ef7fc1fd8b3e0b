/*
 * Fills a RecyclerView with DashboardV3 cards, one per ItemData entry, each inflated from
 * item_dashboard_v3. Binding sets the icon from the entry's icon type and styles a title strip
 * using the global AppConfig.config values: the strip's alpha, its background colour and its text
 * colour. The strip and the title show only when a title background colour is configured. A tap on
 * a card calls the shared listener with the card's position and ItemData.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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

public class DashboardV3RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ItemData> items;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;

    public DashboardV3RecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {

        this.context = context;
        this.items = items;

        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        if (items == null) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ImageHelper.setTopItemImage(context, ((ItemViewHolder) holder).ivImageIcon, items.get(position).getShowIconType());

        // These values come from the global config and are the same for every row.
        String titleBG = AppConfig.config.getTitleBG();
        String titleFG = AppConfig.config.getTitleFG();

        if (AppConfig.config.getTitleBgTransparency() != null) {
            // The text is read as a number. For example, "0.6" gives an alpha of 0.6f. Non-numeric
            // text throws NumberFormatException.
            double transparency = Double.valueOf(AppConfig.config.getTitleBgTransparency());
            ((ItemViewHolder) holder).ivTitleBackground.setAlpha((float) transparency);
        }

        // A null or empty background colour hides both the strip and the title. Color.parseColor
        // accepts strings such as "#RRGGBB" and throws IllegalArgumentException on an unknown
        // colour, so both titleBG and titleFG must be valid.
        if (AppConfig.config.getTitleBG() != null && !AppConfig.config.getTitleBG().equals("")) {

            ((ItemViewHolder) holder).ivTitleBackground.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tvCardTitle.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).tvCardTitle.setText(items.get(position).getTitle(context));

            ((ItemViewHolder) holder).ivTitleBackground.setBackgroundColor(Color.parseColor(titleBG));

            ((ItemViewHolder) holder).tvCardTitle.setTextColor(Color.parseColor(titleFG));
        } else {
            ((ItemViewHolder) holder).ivTitleBackground.setVisibility(View.GONE);
            ((ItemViewHolder) holder).tvCardTitle.setVisibility(View.GONE);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_dashboard_v3, parent, false));
    }

    /**
     * The holder is a non-static inner class so its click handler can read the adapter's items and
     * listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_icon)
        AppCompatImageView ivImageIcon;

        @BindView(R.id.iv_title_background)
        RelativeLayout ivTitleBackground;

        @BindView(R.id.tv_card_title)
        TextView tvCardTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so a recycled holder passes the
                    // entry it currently shows.
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });
        }
    }
}
