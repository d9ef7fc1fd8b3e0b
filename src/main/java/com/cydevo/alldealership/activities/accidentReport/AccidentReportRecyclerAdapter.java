/*
 * Shows one card per string in a list; each string is handed to ImageHelper.loadImage for that
 * row's image. Rows alternate between two background colors taken from AppConfig. Taps on a row or
 * on its delete icon are forwarded to the listener given to the constructor.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.preston.R;

import config.AppConfig;

import listeners.ItemClickListener;

import java.util.ArrayList;

public class AccidentReportRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  /**
   * The caller's list is kept by reference, and a null list is replaced with an empty one, so
   * getItemCount never meets null.
   */
  private ArrayList<String> items;
  private ItemClickListener listener;
  private LayoutInflater inflater;

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemHolder = (ItemViewHolder) holder;

    ImageHelper.loadImage(context, itemHolder.ivImage, items.get(position));

    // Even positions take the first row color and odd positions take the second; for example,
    // positions 0 and 2 use getBgColorRow1, while 1 and 3 use getBgColorRow2.
    if (position % 2 == 0) {
      itemHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow1()));
    } else {
      itemHolder.itemView.setCardBackgroundColor(Color.parseColor(AppConfig.config.getBgColorRow2()));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(inflater.inflate(R.layout.item_accident_report, parent, false));
  }

  public AccidentReportRecyclerAdapter(Context context, ArrayList<String> items, AccidentReport1Activity itemClickListener) {
    super();
    this.context = context;
    this.items = items;
    if (items == null) {
      this.items = new ArrayList<>();
    }
    // The activity is stored as the ItemClickListener, so it must implement that interface; with a
    // null listener, both click handlers do nothing.
    this.listener = itemClickListener;
    this.inflater = LayoutInflater.from(context);
  }

  class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_accident_report) CardView itemView;
    @BindView(R.id.image) AppCompatImageView ivImage;
    @BindView(R.id.delete_btn) AppCompatImageView deleteBtn;
    @BindView(R.id.view_layout) RelativeLayout viewLayout;

    public ItemViewHolder(final View view) {
      super(view);
      // Fills the @BindView fields before the listener below uses deleteBtn.
      ButterKnife.bind(this, view);

      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (null != listener) {
            // Passes the whole row view, its current adapter position and the string at that
            // position.
            listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
          }
        }
      });

      deleteBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (null != listener) {
            // Passes the delete icon view and the position, with a fixed third argument of 1.
            listener.onDeleteClick(v, getAdapterPosition(), 1);
          }
        }
      });
    }
  }
}
