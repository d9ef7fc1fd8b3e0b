/*
 * Lists the charging equipment of one location, with each row showing a level title and a
 * connector title, each with its own icon, all taken from ItemData. EvLocationMapRecyclerAdapter
 * builds one of these for each location row and passes that location's index as position. A tap on
 * any equipment row is therefore reported with the location index, not the equipment index. Rows
 * come from item_ev_equipment, and a null list becomes an empty one.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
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

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.ImageHelper;

public class EvLocationEquipRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    private LayoutInflater inflater;
    private ItemClickListener listener;
    /**
     * Index of the enclosing location row, fixed for this adapter's life; it is the value sent on
     * every tap, not a row index within this list.
     */
    private int position;

    public EvLocationEquipRecyclerAdapter(Context context, ArrayList<ItemData> items, ItemClickListener listener, int position) {
        this.context = context;
        this.items = items;
        if (items == null) this.items = new ArrayList<>();
        this.listener = listener;
        this.position = position;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The parameter position here is the equipment row and hides the field of the same name,
        // which the click handler reaches through EvLocationEquipRecyclerAdapter.this.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.tv_level.setText(items.get(position).getLevelTypeTitle());
        viewHolder.tv_model.setText(items.get(position).getConnectorTypeTitle());

        // The level icon and the connector icon are each set through ImageHelper.setTopItemImage
        // from the type value stored in the item, into their own image views.
        ImageHelper.setTopItemImage(context, viewHolder.iv_level, items.get(position).getLevelIconType());
        ImageHelper.setTopItemImage(context, viewHolder.iv_model, items.get(position).getConnectorIconType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_ev_equipment, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * This CardView field hides RecyclerView.ViewHolder.itemView within the holder; in the
         * constructor below, itemView instead names the View parameter, so the tap listener goes
         * on the row's root view.
         */
        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.tv_level)
        TextView tv_level;

        @BindView(R.id.tv_model)
        TextView tv_model;

        @BindView(R.id.iv_level)
        AppCompatImageView iv_level;

        @BindView(R.id.iv_model)
        AppCompatImageView iv_model;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row in this list sends the same index and 0 as the third argument, so
                    // a tap on the second or fifth entry of location 3 both arrive as (view, 3,
                    // 0).
                    if (listener != null)
                        listener.onItemClick(itemView, EvLocationEquipRecyclerAdapter.this.position, 0);
                }
            });
        }
    }
}
