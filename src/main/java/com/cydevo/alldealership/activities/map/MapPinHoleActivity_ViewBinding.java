/*
 * Fills the activity's toolbar and title fields from views found under the given root when
 * constructed, with findRequiredViewAsType failing at once if a view is absent or of another type.
 * Unbind gives the fields back as null and drops the activity reference.
 */
package com.cydevo.alldealership.activities.map;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

/**
 * Binds MapPinHoleActivity's toolbar and its title; unbind clears them and may run only once.
 */
public class MapPinHoleActivity_ViewBinding implements Unbinder {
  private MapPinHoleActivity target;

  public MapPinHoleActivity_ViewBinding(MapPinHoleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MapPinHoleActivity target = this.target;
    // Once the first unbind has nulled target, any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
  }
}
