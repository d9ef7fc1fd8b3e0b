/*
 * Fills the four view fields of a side menu ItemViewHolder from its row view and clears them on
 * unbind. Each lookup throws, naming the field, if the row lacks the id or the view has another
 * type. unbind throws if called a second time.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class DashboardV4SideMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DashboardV4SideMenuRecyclerAdapter.ItemViewHolder target;

  public DashboardV4SideMenuRecyclerAdapter$ItemViewHolder_ViewBinding(DashboardV4SideMenuRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // ItemViewHolder declares its own itemView, a CardView, which hides the final itemView
    // inherited from RecyclerView.ViewHolder. Only that declared field is set here and nulled in
    // unbind.
    target.itemView = Utils.findRequiredViewAsType(source,R.id.item_view, "field 'itemView'"
        , CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title, "field 'tvTitle'"
        , TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source,R.id.tv_header, "field 'tvHeader'"
        , TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source,R.id.iv_line, "field 'ivLine'"
        , ImageView.class);
  }

  @Override
  public void unbind() {
    DashboardV4SideMenuRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.tvTitle = null;
    target.tvHeader = null;
    target.ivLine = null;
  }
}
