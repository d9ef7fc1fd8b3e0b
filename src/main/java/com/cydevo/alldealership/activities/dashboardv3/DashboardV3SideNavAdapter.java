/*
 * Shows the drawer's menu titles as a vertical list of cards built from item_tab_side_menu and
 * passes taps back through OnItemClickListener. The constructor keeps the list it is given and
 * puts an empty list in place of null, so getItemCount and onBindViewHolder always have a list to
 * read. Each holder installs its own click handler once, when it is created. Binding only sets the
 * title, which each ItemData resolves through getTitle with the adapter's context.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.content.Context;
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

/**
 * Side list of the V3 dashboard's drawer: one row per menu item, showing its title. A tap hands the
 * row view, its position and the ItemData to the listener.
 */
public class DashboardV3SideNavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private Context context;
    private OnItemClickListener listener;

    public DashboardV3SideNavAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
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
        ((ItemViewHolder) holder).tvTitle.setText(items.get(position).getTitle(context));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_tab_side_menu, parent, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;

        /**
         * Looked up with findViewById after the annotated binding rather than through an
         * annotation, so the row layout must contain R.id.title or the setText call in
         * onBindViewHolder fails.
         */
        TextView tvTitle;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvTitle = view.findViewById(R.id.title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional, and without one a tap does nothing. The position
                    // is read from getAdapterPosition at click time, so it gives the row's current
                    // place in the adapter, not the place it had when it was bound.
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
