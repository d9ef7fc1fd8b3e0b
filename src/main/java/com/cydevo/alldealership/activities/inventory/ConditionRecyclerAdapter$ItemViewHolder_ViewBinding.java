/*
 * Fills the seven view fields of a ConditionRecyclerAdapter row holder from the inflated row and
 * nulls them again in unbind, which may run only once.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

/**
 * Binds one item_menu_2 row for the condition list. Every id is required, so a missing one throws
 * while the holder is being created.
 */
public class ConditionRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ConditionRecyclerAdapter.ItemViewHolder target;

  public ConditionRecyclerAdapter$ItemViewHolder_ViewBinding(ConditionRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // iv_grey_line is taken as a plain View with no cast, so a view of any type with that id is
    // accepted. The other six views are checked against their declared classes.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @Override
  public void unbind() {
    ConditionRecyclerAdapter.ItemViewHolder target = this.target;
    // A second call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.arrow = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivRedLine = null;
    target.ivGreyLine = null;
  }
}
