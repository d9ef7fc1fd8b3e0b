/*
 * Binds a RewardsActivity to its layout. The constructor fills the toolbar, background, state
 * view, message, name, points and list fields, and attaches click listeners to the error and empty
 * buttons, both of which call onClickStateButton. The two button views are kept here so unbind can
 * remove their listeners after clearing the activity's fields. unbind throws if the binding was
 * already cleared.
 */
package com.cydevo.alldealership.activities.rewards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class RewardsActivity_ViewBinding implements Unbinder {
  private RewardsActivity target;

  /**
   * Held for unbind, which must clear this listener; the btnError field on the activity is cleared
   * separately.
   */
  private View errorButtonView;

  private View emptyButtonView;

  public RewardsActivity_ViewBinding(final RewardsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting its description when the id is absent or the view is
    // not of the given class, so after binding RewardsActivity can use these fields without null
    // checks.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tv_program_name, "field 'tvProgramName'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The error button is both a field and a click source, and one lookup and cast covers both.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickStateButton'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    // Debounced, so a quick double tap on retry does not start two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStateButton(clickedView);
      }
    });
    // The empty button shares the same handler; onClickStateButton decides between retrying and
    // signing in.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickStateButton'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickStateButton(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsActivity target = this.target;
    // Once target is null the binding is spent, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBackground = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.tvCustomerName = null;
    target.tvProgramName = null;
    target.tvTotalPoints = null;
    target.recyclerView = null;

    // Listeners are removed from the held views, so a tap after unbind no longer calls into the
    // activity.
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
  }
}
