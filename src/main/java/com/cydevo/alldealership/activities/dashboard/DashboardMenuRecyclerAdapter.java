/*
 * Shows menu items as images, one inflated row per item, and forwards taps to a listener supplied
 * by the caller. The constructor fixes the list and the listener. onCreateViewHolder inflates a
 * row whose holder binds its image, and onBindViewHolder loads the image for the item at that
 * position. A tap on the image reports the view, the position and the item.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.OnItemClickListener;
import app.util.ImageHelper;

public class DashboardMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private OnItemClickListener listener;


    public DashboardMenuRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        // A null list is replaced with an empty one, so getItemCount returns 0 and later calls
        // never need a null check.
        this.items = items;
        if (this.items == null)
            this.items = new ArrayList<>();
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder.
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        ImageHelper.setTopItemImage(context, mHolder.ivImage, items.get(position).getShowIconType());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout parameters without attaching
        // it; RecyclerView attaches the row itself.
        return new ItemViewHolder(inflater.inflate(R.layout.item_dashboard_menu, parent, false));
    }


    /**
     * Not static, so its click handler reads the adapter's listener and items directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView ivImage;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * With no listener, clicks are ignored. getAdapterPosition() is both passed as the position
         * and used to index items, so it must stay within items.
         */
        @OnClick(R.id.image)
        public void onClickMenuItem() {
            if (listener != null)
                listener.onItemClick(ivImage, getAdapterPosition(), items.get(getAdapterPosition()));
        }
    }
}
