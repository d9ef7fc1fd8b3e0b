/*
 * Fills the five annotated view fields of an inbox row holder from the row's view and nulls them
 * again in unbind. Every lookup is required, so a row layout that is missing image, arrow, title,
 * title_2 or iv_red_line, or that holds one of them with the wrong type, throws while the holder
 * is being created.
 */
package com.cydevo.alldealership.activities.inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class InboxRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private InboxRecyclerAdapter.ItemViewHolder target;

  public InboxRecyclerAdapter$ItemViewHolder_ViewBinding(InboxRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    InboxRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.arrow = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivRedLine = null;
  }
}
