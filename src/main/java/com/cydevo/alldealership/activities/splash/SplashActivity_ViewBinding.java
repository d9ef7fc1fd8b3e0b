/*
 * Finds the splash screen's five views in the source view and stores them on the activity; unbind
 * clears them, and throwing on a second call keeps it from running twice.
 */
package com.cydevo.alldealership.activities.splash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.progressbar.CircleProgressBar;
import com.cydevo.preston.R;

/**
 * Binds the splash views. No click handlers are bound here, so unbinding only clears the fields.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type.
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", CircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    // Looked up without a type check, so any view class with this id is accepted.
    target.ivTransparentLayer = Utils.findRequiredView(source, R.id.iv_transparent_layer, "field 'ivTransparentLayer'");
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.loadingBar = null;
    target.tvProgress = null;
    target.ivBackground = null;
    target.ivLogo = null;
    target.ivTransparentLayer = null;
  }
}
