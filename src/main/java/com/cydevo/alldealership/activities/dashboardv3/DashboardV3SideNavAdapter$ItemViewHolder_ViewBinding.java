/*
 * Finds the side-nav row's CardView by id and assigns it to the holder's itemView field. Unbind
 * does nothing, so that reference stays set after unbinding.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.cydevo.preston.R;

public class DashboardV3SideNavAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DashboardV3SideNavAdapter$ItemViewHolder_ViewBinding(DashboardV3SideNavAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
  }

  @Override
  public void unbind() {
  }
}
