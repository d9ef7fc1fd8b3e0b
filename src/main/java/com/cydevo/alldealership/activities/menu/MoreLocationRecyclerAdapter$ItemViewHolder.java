package com.cydevo.alldealership.activities.menu;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This holder declares no views of its own.
 */
class MoreLocationRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
  protected MoreLocationRecyclerAdapter$ItemViewHolder() {
    super(null);
  }
}
