/*
 * Lists the user's documents as cards, each with an icon, a title, a share button and a delete
 * icon. Row taps and delete taps go to the listener given at construction. The share button starts
 * the share screen itself with the document id and then finishes the hosting activity.
 * onBindViewHolder decides per row which buttons show, based on the document id and type. It
 * colors the card either black and white for display versions v3 and v3ag, or with alternating row
 * colors from the app config.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.activities.connectedcar.CCShareTripActivity;
import com.cydevo.alldealership.model.SocialMediaData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import config.AppConfig;

import listeners.ItemClickListener;

import app.util.ImageHelper;

public class MyDocumentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView itemView;
        @BindView(R.id.image)
        AppCompatImageView ivImage;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.share_btn)
        Button shareBtn;
        @BindView(R.id.delete_btn)
        AppCompatImageView deleteBtn;
        @BindView(R.id.view_layout)
        RelativeLayout viewLayout;


        /**
         * Both click handlers read the position at tap time, so they follow moves made after
         * binding; a null listener ignores both.
         */
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(view, getAdapterPosition(), documents.get(getAdapterPosition()));
                    }
                }
            });
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        // Delete reports the document id rather than the whole record, together
                        // with the tapped view and position.
                        itemClickListener.onDeleteClick(v, getAdapterPosition(), documents.get(getAdapterPosition()).getDocumentID());

                    }
                }
            });
        }
    }

    private Context context;
    private ArrayList<SocialMediaData> documents;
    private LayoutInflater inflater;
    private ItemClickListener itemClickListener;

    /**
     * The listener is typed as SocialMediaActivity and stored as an ItemClickListener, so that
     * activity must implement the interface. A null list is replaced by an empty one; otherwise
     * the caller's list is kept by reference.
     */
    public MyDocumentsRecyclerAdapter(Context context, ArrayList<SocialMediaData> items, SocialMediaActivity itemClickListener) {
        this.context = context;
        this.documents = items;
        if (items == null) {
            this.documents = new ArrayList<>();
        }
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ItemViewHolder viewHolder = (ItemViewHolder) holder;

        ImageHelper.setTopItemImage(context, viewHolder.ivImage, documents.get(position).getShowIconType());
        viewHolder.tvTitle.setText(documents.get(position).getTitle());
        // A new listener is set on every bind, replacing the one from the row's previous record;
        // it uses the position captured at bind time.
        viewHolder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String docID = String.valueOf(documents.get(position).getDocumentID());
                Intent intent = new Intent(context, CCShareTripActivity.class);
                intent.putExtra("DOCS", "docs");
                intent.putExtra("DOC_ID", docID);
                // finish casts context to Activity, so the adapter must be built with an Activity
                // context or a share tap throws ClassCastException.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });


        // Document id 0 hides both share and delete. A recycled row shows them again first.
        viewHolder.shareBtn.setVisibility(View.VISIBLE);
        viewHolder.deleteBtn.setVisibility(View.VISIBLE);
        if (documents.get(position).getDocumentID() == 0){
            viewHolder.shareBtn.setVisibility(View.GONE);
            viewHolder.deleteBtn.setVisibility(View.GONE);
        }

        // Local documents keep the delete icon but never show share. getType must not return null,
        // since equalsIgnoreCase is called on it.
        if (documents.get(position).getType().equalsIgnoreCase("localdata")) {
            viewHolder.shareBtn.setVisibility(View.GONE);
        }

        // For v3 and v3ag, every row is black text on white, or white on black in dark theme,
        // regardless of position.
        if (AppConfig.config.getAppDisplayVersion() != null && (AppConfig.config.getAppDisplayVersion().equals("v3") || AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {
            viewHolder.tvTitle.setTextColor(Color.parseColor("#000000"));
            viewHolder.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            if (AppConfig.config.isDarkTheme()) {
                viewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
            }
        } else {
            // Even positions (0, 2, …) use the row-1 colors and odd ones the row-2 colors.
            if (position % 2 == 0) {
                // parseColor throws IllegalArgumentException if a configured color string is not a
                // valid color.
                viewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
                viewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow1()));
            } else {
                viewHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
                viewHolder.tvTitle.setTextColor(Color.parseColor(AppConfig.config.getFgColorRow2()));
            }
        }
    }

    /**
     * A single layout serves every row; RecyclerView attaches the view itself, hence attachToRoot
     * false.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_my_documents, parent, false));
    }
}
