/*
 * Shows a list of ItemData entries as black cards with white titles, one per entry, built from the
 * item_menu_2 layout, and reports taps through ItemClickListener. The constructor puts an empty
 * list in place of null, so the count and bind methods always have a list to read.
 * onBindViewHolder sets every view it uses on each bind, because holders are reused. The click
 * handler, set once in each holder, reads the entry at the row's current adapter position.
 */
package com.cydevo.alldealership.activities.inventory;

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

import java.util.ArrayList;

import listeners.ItemClickListener;

/**
 * Lists the vehicle conditions (new, used, ...) of Json/Menu_InventoryCondition.json in the rows
 * of the make and model steps, and reports each tap with the tapped ItemData.
 */
public class ConditionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;
  /**
   * Holds the caller's list itself, so an entry's position in that list is the row's adapter
   * position.
   */
  private ArrayList<ItemData> conditions;
  private ItemClickListener listener;

  public ConditionRecyclerAdapter(Context c, ArrayList<ItemData> conditionList, ItemClickListener listener) {
    context = c;
    conditions = conditionList;
    if (conditions == null) {
      conditions = new ArrayList<>();
    }
    this.listener = listener;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return conditions.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final ItemViewHolder viewHolder = (ItemViewHolder) holder;
    // Of the shared item_menu_2 row, only the title and the grey divider are shown here. The
    // image, red line, arrow and second title are hidden on every bind, so a reused holder never
    // keeps them visible.
    viewHolder.ivImage.setVisibility(View.GONE);
    viewHolder.ivRedLine.setVisibility(View.GONE);
    viewHolder.ivGreyLine.setVisibility(View.VISIBLE);
    viewHolder.arrow.setVisibility(View.GONE);
    viewHolder.tvTitle.setVisibility(View.VISIBLE);
    viewHolder.tvTitle.setText(conditions.get(position).getTitle(context));
    viewHolder.tvTitle2.setVisibility(View.GONE);
    // Both colours are set on every bind, not taken from the layout, which gives white text on a
    // black card.
    viewHolder.tvTitle.setTextColor(Color.parseColor("#FFFFFF"));
    viewHolder.itemView.setCardBackgroundColor(Color.parseColor("#000000"));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ConditionRecyclerAdapter.ItemViewHolder(inflater.inflate(R.layout.item_menu_2, parent, false));
  }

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

    public ItemViewHolder(final View itemLayout) {
      super(itemLayout);
      ButterKnife.bind(this, itemLayout);

      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            // Passes the row view, its current position and the condition entry to the listener.
            // Nothing happens when no listener was supplied.
            listener.onItemClick(itemLayout, getAdapterPosition(), conditions.get(getAdapterPosition()));
          }
        }
      });
    }
  }
}
