/*
 * Connects TutorialActivity's annotated fields and its continue-button handler to views inside a
 * given root view. The constructor looks up each view by id, failing when one is missing or of the
 * wrong type. It wires the button to onClickContinueBtn through a listener that filters rapid
 * repeat clicks. unbind undoes all of it and may run only once.
 */
package com.cydevo.alldealership.activities.tutorial;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * Kept so unbind can detach the listener, since the button has no field of its own on the
   * activity.
   */
  private View continueButton;

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", AppCompatImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onClickContinueBtn'");
    continueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinueBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.viewPager = null;
    target.circlePageIndicator = null;

    continueButton.setOnClickListener(null);
    continueButton = null;
  }
}
