/*
 * Stores the six views of a document row, found by id under the row's root view, in the holder's
 * fields. On unbind it nulls them so the holder stops referencing them, and unbinding twice
 * throws.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class MyDocumentsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyDocumentsRecyclerAdapter.ItemViewHolder target;

  @UiThread
  public MyDocumentsRecyclerAdapter$ItemViewHolder_ViewBinding(
      MyDocumentsRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // The holder declares its own itemView field of type CardView, which hides the base
    // ViewHolder's itemView of the same name; this assignment sets the holder's field, not the
    // base one.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
    // deleteBtn is an image view used as a button; like every lookup here, it throws if its id is
    // missing or its view is of another class.
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDocumentsRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.shareBtn = null;
    target.deleteBtn = null;
    target.viewLayout = null;
  }
}
