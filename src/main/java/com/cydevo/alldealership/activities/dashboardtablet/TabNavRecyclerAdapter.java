/*
 * Shows a list of ItemData as a vertical menu of card rows. onCreateViewHolder inflates one row
 * per item and onBindViewHolder writes the item's title into it. Each holder sends taps to the
 * listener with the tapped view, its adapter position and the matching item.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.OnItemClickListener;

public class TabNavRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private Context context;
    private OnItemClickListener listener;

    public TabNavRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        // Replacing null with an empty list means getItemCount returns 0 and the menu shows no
        // rows, instead of failing on a null list.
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
        ItemViewHolder vh = (ItemViewHolder) holder;
        vh.tvTitle.setText(items.get(position).getTitle(context));
        // Every row gets the same light grey card and black text, whatever the item or position.
        vh.itemView.setCardBackgroundColor(Color.parseColor("#F0F0F0"));
        vh.tvTitle.setTextColor(Color.parseColor("#000000"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the row to the parent.
        View view = inflater.inflate(R.layout.item_tab_side_menu, parent, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView tvTitle;

        /**
         * This CardView field hides the base ViewHolder's itemView, so code reaching it through
         * ItemViewHolder gets the card, not the root view.
         */
        @BindView(R.id.item_view)
        CardView itemView;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, taps are ignored. The position is read at tap time, so it
                    // follows the row's current place in the list, not the place it was created
                    // at.
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
