/*
 * Feeds a RecyclerView with rows built from an ItemData list, styles each row according to the
 * app's configured display version, and reports taps to an ItemClickListener. onCreateViewHolder
 * inflates one row layout, and ItemViewHolder binds its views through ButterKnife and attaches two
 * click listeners. onBindViewHolder then resets and restyles those views on every bind, since
 * holders are reused. The item list and the listener are shared by the adapter and its holders.
 */
package com.cydevo.alldealership.activities.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import config.AppConfig;

import java.util.ArrayList;

import listeners.ItemClickListener;

import app.util.ImageHelper;

public class MoreLocationMapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private ArrayList<ItemData> items;
  private ItemClickListener listener;
  private LayoutInflater inflater;

  public MoreLocationMapRecyclerAdapter(Context context, ArrayList<ItemData> items,
      ItemClickListener listener) {
    this.context = context;
    // The list is kept by reference, not copied, so changes made through the caller's list are
    // seen on the next bind.
    this.items = items;
    // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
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
  public void onBindViewHolder(RecyclerView.ViewHolder rvh, int position) {
    ItemViewHolder holder = (ItemViewHolder) rvh;
    // Line visibility is reset first because a recycled holder may still show the state of a v4
    // row bound earlier.
    holder.ivRedLine.setVisibility(View.GONE);
    holder.ivGreyLine.setVisibility(View.VISIBLE);

    // Rows whose type is non-null and equal to the empty string, with tag 0, show the title in
    // tvTitle2 with no arrow; every other row uses tvTitle plus the arrow. A null type always
    // takes the second path.
    if (items.get(position).getType() != null && items.get(position).getType().equals("")
        && items.get(position).getTag() == 0) {
      holder.tvTitle.setVisibility(View.GONE);
      holder.arrow.setVisibility(View.GONE);
      holder.tvTitle2.setVisibility(View.VISIBLE);
      holder.tvTitle2.setText(items.get(position).getTitle(context));
    } else {
      holder.tvTitle.setVisibility(View.VISIBLE);
      holder.arrow.setVisibility(View.VISIBLE);
      holder.tvTitle2.setVisibility(View.GONE);
      holder.tvTitle.setText(items.get(position).getTitle(context));
    }

    // The display version picks one of three styles: v3 or v3ag, v4, or a default; a null version
    // falls to the default branch.
    if (AppConfig.config.getAppDisplayVersion() != null &&
        (AppConfig.config.getAppDisplayVersion().equals("v3") ||
            AppConfig.config.getAppDisplayVersion().equals("v3ag"))) {

      holder.ivImage.setVisibility(View.GONE);
      holder.tvTitle.setTextColor(Color.parseColor("#000000"));
      // The tag is not checked here, so in v3 or v3ag any row whose type is empty is shown in
      // tvTitle2, in white, on a transparent card, overriding the choice made above.
      if (items.get(position).getType() != null && items.get(position).getType().equals("")) {
        holder.tvTitle.setVisibility(View.GONE);
        holder.arrow.setVisibility(View.GONE);
        holder.tvTitle2.setVisibility(View.VISIBLE);
        holder.tvTitle2.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tvTitle2.setText(items.get(position).getTitle(context));
        holder.itemView.setCardBackgroundColor(Color.TRANSPARENT);
      } else {
        holder.itemView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
      }
    } else if (AppConfig.config.getAppDisplayVersion() != null &&
        AppConfig.config.getAppDisplayVersion().equals("v4")) {

      holder.ivImage.setVisibility(View.GONE);
      holder.ivRedLine.setVisibility(View.VISIBLE);
      holder.ivGreyLine.setVisibility(View.GONE);
      holder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
      holder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
      // The arrow keeps whatever visibility the first branch gave it.
      if (items.get(position).getType() != null && items.get(position).getType().equals("")) {
        holder.ivRedLine.setVisibility(View.GONE);
        holder.tvTitle.setVisibility(View.GONE);
        holder.tvTitle2.setVisibility(View.VISIBLE);
        holder.tvTitle2.setTextColor(Color.parseColor("#6D6E71"));
        holder.tvTitle2.setText(items.get(position).getTitle(context));
      }
    } else {
      // Default style: the icon comes from ImageHelper, and colours alternate by row parity; for
      // example, positions 0 and 2 use the Row1 colours and position 3 uses the Row2 colours.
      // Color.parseColor throws IllegalArgumentException if a configured string is not a valid
      // colour.
      ImageHelper.setTopItemImage(context, holder.ivImage,
          items.get(position).getShowIconType());

      if (position % 2 == 0) {
        holder.itemView.setCardBackgroundColor(
            Color.parseColor(AppConfig.config.getBgColorRow1()));
        holder.tvTitle.setTextColor(
            Color.parseColor(AppConfig.config.getFgColorRow1()));
      } else {
        holder.itemView.setCardBackgroundColor(
            Color.parseColor(AppConfig.config.getBgColorRow2()));
        holder.tvTitle.setTextColor(
            Color.parseColor(AppConfig.config.getFgColorRow2()));
      }
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; parent is passed only
    // for layout parameters.
    return new ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }

  /**
   * This class is main view holder class handle view related objects
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_view)
    CardView itemView;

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

    @BindView(R.id.iv_grey_line)
    View ivGreyLine;

    public ItemViewHolder(View view) {
      super(view);
      // Must run before the listeners are set, since arrow is null until bound.
      ButterKnife.bind(this, view);
      // getAdapterPosition is read at click time, so the reported position reflects later inserts
      // or removals rather than the position at creation.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          if (listener != null) {
            listener.onItemSelected(view, getAdapterPosition(), getAdapterPosition());
          }
        }
      });

      // Tapping the arrow reports the ItemData at the current position through onItemClick, while
      // tapping the row calls onItemSelected with the position passed twice.
      arrow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View clicked) {
          if (listener != null) {
            listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
          }
        }
      });
    }
  }
}
