/*
 * Binds the views of one menu row holder: the constructor looks up each child view of the row by
 * id and stores it in the holder's fields, and unbind clears them again. Construction must come
 * first, and unbind may run only once, because a second call finds target already null and throws.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class MenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MenuRecyclerAdapter.ItemViewHolder target;

  public MenuRecyclerAdapter$ItemViewHolder_ViewBinding(MenuRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source has no view with that id, and the quoted field name
    // appears in that error message.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // ivGreyLine is declared as a plain View, so it is looked up without a type check.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @CallSuper
  public void unbind() {
    MenuRecyclerAdapter.ItemViewHolder target = this.target;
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
