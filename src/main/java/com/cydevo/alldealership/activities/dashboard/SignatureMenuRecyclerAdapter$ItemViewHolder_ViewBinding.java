/*
 * Fills a signature menu row holder's card, image and title fields from source and nulls them in
 * unbind. No listeners are set, so nothing else is kept or removed; a second unbind throws
 * IllegalStateException.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class SignatureMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SignatureMenuRecyclerAdapter.ItemViewHolder target;

  public SignatureMenuRecyclerAdapter$ItemViewHolder_ViewBinding(
      SignatureMenuRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // target.itemView names the holder's own CardView field, which hides the View field of the
    // same name inherited from RecyclerView.ViewHolder.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureMenuRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
