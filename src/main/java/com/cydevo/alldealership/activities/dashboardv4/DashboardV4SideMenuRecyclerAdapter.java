/*
 * Lists the side menu entries in the v4 menu dialog, drawing each one as either a selectable entry
 * or a section header. Rows are inflated from one layout and bound through ButterKnife. A tap
 * reports the adapter position and the item at that position to the listener. The list passed in
 * is stored as is, so the rows show the activity's own sideMenuItems.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.ItemData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class DashboardV4SideMenuRecyclerAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private ArrayList<ItemData> items;
  private ItemClickListener clickListener;
  private LayoutInflater inflater;

  /**
   * A null list becomes an empty one, so getItemCount returns 0 instead of throwing. Only a
   * DashboardV4Activity is accepted, though it is kept as a plain ItemClickListener.
   */
  public DashboardV4SideMenuRecyclerAdapter(Context context,
      ArrayList<ItemData> items, DashboardV4Activity clickListener){
    this.context = context;
    this.items = items;
    if(this.items == null) {
      this.items = new ArrayList<>();
    }
    this.clickListener = clickListener;
    inflater = LayoutInflater.from(context);
  }
  @Override
  public int getItemCount() {
      return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // A non-empty subtitle means an entry: title text with a divider line. A null or empty
    // subtitle shows the header text and hides the line. Both views are set each time because
    // holders are reused across positions.
    if(items.get(position).getSubTitle() != null && !items.get(position).getSubTitle().equals("")) {

      ((ItemViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
      ((ItemViewHolder) holder).tvHeader.setVisibility(View.GONE);
      ((ItemViewHolder) holder).ivLine.setVisibility(View.VISIBLE);
      ((ItemViewHolder) holder).tvTitle.setText(items.get(position).getTitle(context));
    } else {
      ((ItemViewHolder) holder).tvTitle.setVisibility(View.GONE);
      ((ItemViewHolder) holder).tvHeader.setVisibility(View.VISIBLE);
      ((ItemViewHolder) holder).ivLine.setVisibility(View.GONE);
      ((ItemViewHolder) holder).tvHeader.setText(items.get(position).getTitle(context));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every position uses the same layout and viewType is ignored; visibility set at bind time
    // decides between header and entry.
    return new ItemViewHolder(inflater.inflate(R.layout.item_v4_sidemenu, parent, false));
  }

  /**
   * This view holder is for a side menu item
   */
  class ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_view)
    CardView itemView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_header)
    TextView tvHeader;
    @BindView(R.id.iv_line)
    ImageView ivLine;

    public ItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The position is read when the tap happens, not when the holder is created, because one
      // holder serves many positions as rows are recycled.
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(clickListener != null) {
            clickListener.onItemClick(itemView, getAdapterPosition(),items.get(getAdapterPosition()));
          }
        }
      });
    }
  }
}
