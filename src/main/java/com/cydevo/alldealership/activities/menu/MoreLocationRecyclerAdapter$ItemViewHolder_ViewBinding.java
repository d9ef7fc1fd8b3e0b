package com.cydevo.alldealership.activities.menu;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding(
      MoreLocationRecyclerAdapter$ItemViewHolder target, View source) {
    CardView itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    // Throwing null raises a NullPointerException, so this constructor never returns normally.
    throw null;
  }

  @Override
  public void unbind() {
  }
}
