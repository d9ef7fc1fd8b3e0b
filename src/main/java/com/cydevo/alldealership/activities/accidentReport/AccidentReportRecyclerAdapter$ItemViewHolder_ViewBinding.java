/*
 * Binds the four views of one accident-report list row into an
 * AccidentReportRecyclerAdapter.ItemViewHolder and clears them again on unbind; no listeners are
 * attached here, because the holder sets its own.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class AccidentReportRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AccidentReportRecyclerAdapter.ItemViewHolder target;

  public AccidentReportRecyclerAdapter$ItemViewHolder_ViewBinding(AccidentReportRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks one of these ids, or uses another view
    // class for it, fails at bind time.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_accident_report, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
  }

  /**
   * A second call throws because target is already null; only the holder's fields are nulled, and
   * the views themselves are left untouched.
   */
  @Override
  public void unbind() {
    AccidentReportRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.deleteBtn = null;
    target.viewLayout = null;
  }
}
