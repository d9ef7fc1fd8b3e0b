/*
 * Finds the points screen's views in the source view and stores them in the activity's fields. It
 * also routes the two retry buttons and the points-action button to the activity's click handlers.
 * The three button views are kept in this object so that unbind can detach their listeners. unbind
 * may run only once: it marks the binding cleared, nulls every field it set and removes the
 * listeners.
 */
package com.cydevo.alldealership.activities.signinv3;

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

public class ViewAllPointsV3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" mark.
   */
  private ViewAllPointsV3Activity target;

  /**
   * Kept only so unbind can remove this button's click listener; the same holds for the two fields
   * below.
   */
  private View errorButtonView;

  private View emptyButtonView;

  private View pointsActionBtnView;

  public ViewAllPointsV3Activity_ViewBinding(final ViewAllPointsV3Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is missing or the
    // view has another type, so the layout must contain every one of these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);
    target.tvPointsStatus = Utils.findRequiredViewAsType(source, R.id.tv_points_status, "field 'tvPointsStatus'", TextView.class);
    // Looked up as a plain View first because it serves both as the field and as the click source;
    // the description names both for the failure message.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickRetry'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    errorButtonView = view;
    // Debouncing drops a second tap that arrives before the first has been handled, so a quick
    // double tap runs onClickRetry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRetry(clickedView);
      }
    });
    // Goes to the same onClickRetry as the error button, so the handler can tell them apart only
    // by the clicked view.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickRetry'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    emptyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRetry(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.points_action_btn, "field 'btnPointsAction' and method 'onClickPointsAction'");
    target.btnPointsAction = Utils.castView(view, R.id.points_action_btn, "field 'btnPointsAction'", Button.class);
    pointsActionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickPointsAction(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllPointsV3Activity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call hits the check above even if clearing fails
    // partway.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBackground = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
    target.totalPoints = null;
    target.tvPointsStatus = null;
    target.btnPointsAction = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable.
    errorButtonView.setOnClickListener(null);
    errorButtonView = null;
    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;
    pointsActionBtnView.setOnClickListener(null);
    pointsActionBtnView = null;
  }
}
