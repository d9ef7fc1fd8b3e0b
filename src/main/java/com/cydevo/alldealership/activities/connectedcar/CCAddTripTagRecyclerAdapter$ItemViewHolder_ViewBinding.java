/*
 * Binds one tag row: it stores the tag text view and the delete control in the holder and routes
 * debounced delete clicks to onClickDeleteBtn, which takes no view argument. unbind clears both
 * fields and the listener and may run only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class CCAddTripTagRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CCAddTripTagRecyclerAdapter.ItemViewHolder target;

  private View view2;

  public CCAddTripTagRecyclerAdapter$ItemViewHolder_ViewBinding(final CCAddTripTagRecyclerAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'btnDelete' and method 'onClickDeleteBtn'");
    // btnDelete is declared as a plain View in the holder, so the found view is stored without a
    // cast.
    target.btnDelete = view;
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteBtn();
      }
    });
  }

  @Override
  public void unbind() {
    CCAddTripTagRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTv = null;
    target.btnDelete = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
