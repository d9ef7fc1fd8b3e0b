/*
 * Shows charging locations, each row with a title, a street address and a nested list of that
 * location's equipment, and reports taps to the ItemClickListener given at construction.
 * onBindViewHolder builds a new EvLocationEquipRecyclerAdapter for each bound row, passing this
 * adapter as the inner listener along with the row's index. Taps inside the nested list therefore
 * come back through onItemClick here and go on to the outer listener. Taps on the row itself, on
 * the nested list view and on the info icon go to the outer listener straight from the holder.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.EvListData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class EvLocationMapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemClickListener {

    private Context context;
    private ArrayList<EvListData> items;
    private LayoutInflater inflater;
    private ItemClickListener listener;

    public EvLocationMapRecyclerAdapter(Context context, ArrayList<EvListData> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        // A null list is replaced with an empty one, so getItemCount gives 0 and no row is ever
        // bound.
        if (items == null) this.items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        viewHolder.tv_location.setText(items.get(position).getTitle());
        viewHolder.tv_address.setText(items.get(position).getStreetAddress());

        // A new inner adapter and layout manager are made on every bind, including when a recycled
        // holder is bound again, so the nested list shows the equipment of the current position.
        EvLocationEquipRecyclerAdapter mAdapter = new EvLocationEquipRecyclerAdapter(context, items.get(position).getEquipment(), this, position);
        viewHolder.recyclerview.setAdapter(mAdapter);

        // A GridLayoutManager with a span count of 1 and vertical orientation lays the equipment
        // rows out as a single column.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        viewHolder.recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_ev_map, parent, false));
    }

    @Override
    public void onItemClick(View view, int pos, int row) {
        // pos is the location index the inner adapter was built with, and it is sent in both index
        // arguments; row, always 0 from the inner adapter, is not passed on. For example, a tap on
        // any equipment entry of location 2 reaches the outer listener as (view, 2, 2).
        if (listener != null)
            listener.onItemClick(view, pos, pos);
    }

    @Override
    public void onItemInfoClick(View view, int pos, Object item) {

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_view)
        CardView itemView;

        @BindView(R.id.iv_info)
        ImageView iv_info;

        @BindView(R.id.tv_location)
        TextView tv_location;

        @BindView(R.id.tv_address)
        TextView tv_address;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Row taps send getAdapterPosition as both index arguments, the same (pos, pos) form
            // that onItemClick passes on for equipment taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), getAdapterPosition());
                }
            });

            // The info icon sends the location object itself through onItemInfoClick, along with the
            // index.
            iv_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemInfoClick(itemView, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });

            // This listener sits on the nested RecyclerView itself, so it fires only for taps that
            // no equipment row takes, since each equipment row has its own click listener.
            recyclerview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), getAdapterPosition());
                }
            });
        }
    }
}
