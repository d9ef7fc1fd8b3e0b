/*
 * Connects ValetParkingActivity's annotated fields and its direction-button handler to views
 * inside a given root view. Each of the five views is looked up by id and must exist with the
 * expected type. The direction button is stored in a field and is also wired to
 * onClickDirectionBtn through a listener that filters rapid repeat clicks. unbind nulls every
 * field and detaches the listener, and may run only once.
 */
package com.cydevo.alldealership.activities.valetparking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class ValetParkingActivity_ViewBinding implements Unbinder {
  private ValetParkingActivity target;

  private View directionButton;

  public ValetParkingActivity_ViewBinding(final ValetParkingActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    // One lookup serves both the field and the click binding, so a single failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.valet_direction_btn, "field 'valet_direction_btn' and method 'onClickDirectionBtn'");
    // castView checks the found view's type separately, since findRequiredView returns a plain
    // View.
    target.valet_direction_btn = Utils.castView(view, R.id.valet_direction_btn, "field 'valet_direction_btn'", Button.class);
    directionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDirectionBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    ValetParkingActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivLogo = null;
    target.valet_direction_btn = null;

    directionButton.setOnClickListener(null);
    directionButton = null;
  }
}
