/*
 * Connects CCAddTripTagActivity to its layout. The constructor stores each required view in the
 * activity's matching field and routes the two buttons to their handlers through debounced click
 * listeners. A missing id or a view of the wrong type makes the constructor fail with a message
 * naming the field. unbind clears every field, detaches both listeners and can run only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class CCAddTripTagActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private CCAddTripTagActivity target;

  /**
   * Holds the add_tag_btn view, kept so that unbind can remove its listener.
   */
  private View view2;

  /**
   * Holds the add_btn view, kept for the same reason.
   */
  private View view3;

  public CCAddTripTagActivity_ViewBinding(final CCAddTripTagActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tripTag = Utils.findRequiredViewAsType(source, R.id.trip_tag, "field 'tripTag'", TextInputEditText.class);
    target.tripTagLayout = Utils.findRequiredViewAsType(source, R.id.trip_tag_layout, "field 'tripTagLayout'", TextInputLayout.class);
    // add_tag_btn sends the whole list through onClickSubmitBtn, while add_btn below appends a
    // single tag through onClickAddBtn.
    view = Utils.findRequiredView(source, R.id.add_tag_btn, "field 'addTagBtn' and method 'onClickSubmitBtn'");
    target.addTagBtn = Utils.castView(view, R.id.add_tag_btn, "field 'addTagBtn'", Button.class);
    view2 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClickAddBtn'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBtn(p0);
      }
    });
    // The remaining views have no click handler and are only stored in their fields; each lookup
    // is independent, so their order does not matter.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CCAddTripTagActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tripTag = null;
    target.tripTagLayout = null;
    target.addTagBtn = null;
    target.addBtn = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;

    // Listeners are detached so that the buttons no longer reference the activity through this
    // binding.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
