/*
 * Feeds a RecyclerView with service history rows and colours them from the global app config. The
 * adapter keeps the caller's list and inflates one row layout per holder. On each bind it sets the
 * icon, title and colours for that position. Holders bind their views through ButterKnife and
 * report taps through the shared click listener, reading the item from the same list.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.ImageHelper;
import listeners.OnItemClickListener;

import java.util.ArrayList;

/**
 * One row per service history item, all using the item_menu_2 layout. A click passes the tapped
 * view, its adapter position and the item at that index to the listener.
 */
public class ServiceHistoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ServiceHistoryData> historyItems;
    private OnItemClickListener itemClickListener;

    private LayoutInflater inflater;

    public ServiceHistoryRecyclerAdapter(Context context, ArrayList<ServiceHistoryData> items,
                                         OnItemClickListener itemClickListener) {
        this.context = context;
        this.historyItems = items;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        if(this.historyItems == null) {
            this.historyItems = new ArrayList<>();
        }
        this.itemClickListener = itemClickListener;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount () {
        return historyItems.size();
    }

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vh = (ItemViewHolder) holder;

        // The line views are reset on every bind, so a recycled row comes back with the red line
        // hidden and the grey line shown.
        ImageHelper.setTopItemImage(context, vh.ivImage, historyItems.get(position).getShowIconType());
        vh.ivRedLine.setVisibility(View.GONE);
        vh.ivGreyLine.setVisibility(View.VISIBLE);

        vh.tvTitle.setText(historyItems.get(position).getTitle());

        // Display versions v3 and v3ag get a flat look: no icon and no second title, with black
        // text on white. Dark theme swaps that to white on black. Any other version, including
        // null, falls through to striped rows.
        if (AppConfig.config.getAppDisplayVersion() != null &&
                (AppConfig.config.getAppDisplayVersion().equals("v3") ||
                        AppConfig.config.getAppDisplayVersion().equals("v3ag"))){
            vh.tvTitle2.setVisibility(View.GONE);
            vh.ivImage.setVisibility(View.GONE);
            vh.tvTitle.setTextColor(Color.parseColor("#000000"));
            vh.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            if(AppConfig.config.isDarkTheme()) {
                vh.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                vh.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }else if(position % 2 == 0) {
            vh.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            vh.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        } else {
            vh.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            vh.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    class ItemViewHolder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.arrow)
        AppCompatImageView arrow;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.title_2)
        TextView tvTitle2;
        @BindView(R.id.iv_red_line)
        ImageView ivRedLine;
        @BindView(R.id.iv_grey_line)
        View ivGreyLine;

        public ItemViewHolder(final View view) {
            super(view);
            // Fills the annotated fields through the generated binding class before the click
            // listener needs them.
            ButterKnife.bind(this, view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // The position is read at click time. After inserts or removals, the listener
                    // gets the row's current index and the item now stored at that index.
                    if(itemClickListener != null) {
                        itemClickListener.onItemClick(view,
                                getAdapterPosition(), historyItems.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
