/*
 * Shows a list of plain strings, one text row per entry, and reports a tap on a row to the
 * ItemClickListener given at construction. Rows are inflated from item_token, their views are
 * bound through ButterKnife in the holder's constructor, and each row is filled with the string at
 * the bound position. A null list is replaced by an empty one, so getItemCount returns 0 instead
 * of failing.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.activities.station.GasStationMapActivity;
import com.cydevo.preston.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ItemClickListener;

public class EvLocationEquipPopupRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> items;
    private ItemClickListener listener;
    private LayoutInflater inflater;

    public EvLocationEquipPopupRecyclerAdapter(Context context, List<String> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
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
        viewHolder.tvName.setText(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved against it.
        return new ItemViewHolder(inflater.inflate(R.layout.item_token, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_token)
        CardView itemToken;

        @BindView(R.id.tv_name)
        TextView tvName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is read when the tap happens, not when the holder is
                    // built, so a recycled holder reports the row it shows now; the third argument
                    // is always GasStationMapActivity.POPUP_PICK.
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition(), GasStationMapActivity.POPUP_PICK);
                }
            });
        }
    }
}
