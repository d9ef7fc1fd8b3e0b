/*
 * Shows menu items as cards with an image and a title, alternating two color schemes from
 * AppConfig by row, and reports taps on a whole row to a listener. onCreateViewHolder inflates a
 * row, and its holder binds the views and attaches the row click listener. onBindViewHolder fills
 * in the image, title and colors for a position.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.content.Context;
import android.graphics.Color;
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

import config.AppConfig;
import listeners.OnItemClickListener;
import app.util.ImageHelper;

public class SignatureMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ItemData> items;
    private OnItemClickListener listener;

    public SignatureMenuRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        // A null list becomes an empty one, which gives an item count of 0.
        if (this.items == null)
            this.items = new ArrayList<>();
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mholder = (ItemViewHolder) holder;
        ImageHelper.setTopItemImage(context, mholder.ivImage, items.get(position).getShowIconType());
        mholder.tvTitle.setText(items.get(position).getTitle(context));

        // Even positions take the row-1 colors and odd positions the row-2 colors: positions 0 and
        // 2 use row 1, position 3 uses row 2. Both branches set the background and the text color,
        // so a recycled card never keeps the previous row's colors. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        if (position % 2 == 0) {
            mholder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
            mholder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
        } else {
            mholder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
            mholder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_signature_menu, parent, false));
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.item_view)
        CardView itemView;

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Set once per holder, on the row root, and the position is read at tap time, so taps
            // stay correct after the holder is rebound to another item. The reported view is the
            // captured root, the same object as view2.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    if (listener != null)
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                }
            });
        }
    }
}
