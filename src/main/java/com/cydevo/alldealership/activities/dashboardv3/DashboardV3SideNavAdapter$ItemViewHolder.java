package com.cydevo.alldealership.activities.dashboardv3;

import androidx.recyclerview.widget.RecyclerView;

class DashboardV3SideNavAdapter$ItemViewHolder extends RecyclerView.ViewHolder {

  protected DashboardV3SideNavAdapter$ItemViewHolder() {
    // RecyclerView.ViewHolder rejects a null itemView, so this constructor cannot complete.
    super(null);
  }
}
