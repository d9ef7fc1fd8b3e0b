/*
 * Supplies the rows of a menu list: each row is inflated from item_menu_2 into a holder whose
 * views ButterKnife binds, then onBindViewHolder picks the visibility and styling for each
 * position, and a tap passes the row's view, position and item to the listener. Visibility depends
 * on the stored car list and the GROUP_VERSION preference, while styling depends on the display
 * version and theme in AppConfig. The same items list feeds getItemCount, binding and the click
 * handler.
 */
package com.cydevo.alldealership.activities.menu;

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

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;

import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.MyCarStorage;

import listeners.OnItemClickListener;

import prefs.PreferenceStore;

import java.util.ArrayList;

public class MenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public MenuRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        // A null list becomes an empty one so that counting, binding and clicks never dereference
        // null; an empty list simply shows no rows.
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder row = (ItemViewHolder) viewHolder;

        // When at least one car is stored, logout rows are hidden and every other row is shown
        // again, which also undoes a hidden state left on a recycled holder.
        if (ListUtils.isNotEmpty(MyCarStorage.getCarList(context))) {
            if (items.get(i).getType() != null && items.get(i).getType().equals("logout")) {
                row.itemView.setVisibility(View.GONE);
            } else {
                row.itemView.setVisibility(View.VISIBLE);
            }

        } else {
            row.itemView.setVisibility(View.VISIBLE);
        }

        // Group-only entries are shown only when the group version flag is set
        boolean isGroup = (boolean) PreferenceStore.get(context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
        // This check runs after the car check, so for preferredmenu and morelocations entries the
        // group flag has the final say on visibility.
        if(items.get(i).getType() != null && (items.get(i).getType().equals("preferredmenu") || items.get(i).getType().equals("morelocations"))){
            if(isGroup){
                row.itemView.setVisibility(View.VISIBLE);
            }else{
                row.itemView.setVisibility(View.GONE);
            }
        }

        ImageHelper.setTopItemImage(context,row.ivImage,items.get(i).getShowIconType());
        // The dividers are reset on every bind because holders are recycled, and the version
        // branches below then adjust them.
        row.ivRedLine.setVisibility(View.GONE);
        row.ivGreyLine.setVisibility(View.VISIBLE);
        // An item with an empty type and tag 0 is shown as a header, using the second title with
        // no arrow. For example, type "" with tag 3 takes the else branch and shows as a normal
        // titled row with an arrow.
        if(items.get(i).getType() != null && items.get(i).getType().equals("") && items.get(i).getTag() == 0){
            row.tvTitle.setVisibility(View.GONE);
            row.arrow.setVisibility(View.GONE);
            row.tvTitle2.setVisibility(View.VISIBLE);
            row.tvTitle2.setText(items.get(i).getTitle(context));

        }else {
            row.tvTitle.setVisibility(View.VISIBLE);
            row.arrow.setVisibility(View.VISIBLE);
            row.tvTitle2.setVisibility(View.GONE);
            row.tvTitle.setText(items.get(i).getTitle(context));

        }

        // Versions v3 and v3ag hide the icon and use black text on white cards, and empty-type
        // items become white header text on a transparent card whatever their tag. The dark theme
        // then turns every card black, headers included.
        if(AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3")
                ||  AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            row.ivImage.setVisibility(View.GONE);
            row.tvTitle.setTextColor(Color.parseColor("#000000"));
            if(items.get(i).getType() != null && items.get(i).getType().equals("")) {
                row.tvTitle.setVisibility(View.GONE);
                row.arrow.setVisibility(View.GONE);
                row.tvTitle2.setVisibility(View.VISIBLE);
                row.tvTitle2.setTextColor(Color.parseColor("#FFFFFF"));
                row.tvTitle2.setText(items.get(i).getTitle(context));
                row.itemView.setCardBackgroundColor(Color.TRANSPARENT);
            } else {
                row.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            if(AppConfig.config.isDarkTheme() ){
                row.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                row.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        }else if(AppConfig.config.getAppDisplayVersion() != null && AppConfig.config.getAppDisplayVersion().equals("v4")){
            row.ivImage.setVisibility(View.GONE);
            row.ivRedLine.setVisibility(View.VISIBLE);
            row.ivGreyLine.setVisibility(View.GONE);
            row.arrow.setVisibility(View.GONE);
            row.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
            row.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            if(items.get(i).getType() != null && items.get(i).getType().equals("")) {
                row.ivRedLine.setVisibility(View.GONE);
                row.tvTitle.setVisibility(View.GONE);
                row.tvTitle2.setVisibility(View.VISIBLE);
                row.tvTitle2.setTextColor(Color.parseColor("#6D6E71"));
                row.tvTitle2.setText(items.get(i).getTitle(context));
            }
        } else {
            // For other versions, colors alternate by position parity: position 0 uses the row1
            // colors, 1 uses row2, and 2 uses row1 again. Color.parseColor throws if a configured
            // string is not a valid color.
            if (i % 2 == 0) {
                row.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
                row.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            } else {
                row.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
                row.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2,parent,false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The click looks up the item at getAdapterPosition when the tap happens, not at the
            // position that was bound, so it follows rows that have moved since binding.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
