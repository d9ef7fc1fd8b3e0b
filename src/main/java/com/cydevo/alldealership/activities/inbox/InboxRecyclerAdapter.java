/*
 * Turns the inbox messages into item_menu_2 rows and forwards taps to the listener that
 * InboxActivity supplies. Every bind resets each view it touches, because RecyclerView reuses
 * holders across positions. The list is used as given, with nothing put in place of null, so
 * callers must pass a list. InboxActivity passes one only after checking that it has messages.
 */
package com.cydevo.alldealership.activities.inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import listeners.OnItemClickListener;

import app.util.ListUtils;

import java.util.ArrayList;

/**
 * The inbox rows: a message's title and text, with the arrow when a tap opens something.
 */
public class InboxRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<ItemData> items;
    private OnItemClickListener listener;
    private LayoutInflater inflater;

    public InboxRecyclerAdapter(Context context, ArrayList<ItemData> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder row = (ItemViewHolder) viewHolder;
        ItemData message = items.get(position);
        // The row layout's image and red line are never shown in the inbox, so they are hidden on
        // every bind.
        row.ivImage.setVisibility(View.GONE);
        row.ivRedLine.setVisibility(View.GONE);
        row.tvTitle.setText(message.getTitle(context));
        row.tvTitle2.setText(message.getSubTitle());
        // The second line is hidden when ListUtils finds the subtitle empty, so a message with
        // only a title takes up one line.
        row.tvTitle2.setVisibility(ListUtils.isNotEmpty(message.getSubTitle()) ? View.VISIBLE : View.GONE);
        // The arrow marks a row that opens something: a non-empty type or a non-zero tag. For
        // example, an empty type with tag 3 shows the arrow, and an empty type with tag 0 hides
        // it.
        boolean opens = ListUtils.isNotEmpty(message.getType()) || message.getTag() != 0;
        row.arrow.setVisibility(opens ? View.VISIBLE : View.GONE);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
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

        public ItemViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are forwarded even on rows without an arrow, and the listener decides
                    // what the item does. The item is looked up by getAdapterPosition at the
                    // moment of the click.
                    if (listener != null) {
                        listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
