/*
 * Finds seven child views of a tablet dashboard row by resource id and stores them in the row
 * holder's fields, then sets them back to null on unbind. The constructor must run before the
 * holder reads any of those fields. Unbind may run only once.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.cydevo.preston.R;

public class TabletDashboardRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TabletDashboardRecyclerAdapter.ItemViewHolder target;

  public TabletDashboardRecyclerAdapter$ItemViewHolder_ViewBinding(
      TabletDashboardRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type,
    // and the quoted text names the field in that error.
    target.ivImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'ivImageIcon'", AppCompatImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
    target.tvAction1 = Utils.findRequiredViewAsType(source, R.id.action1, "field 'tvAction1'", TextView.class);
    target.tvAction2 = Utils.findRequiredViewAsType(source, R.id.action2, "field 'tvAction2'", TextView.class);
  }

  @Override
  public void unbind() {
    TabletDashboardRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second call fails at the null check above.
    this.target = null;

    target.ivImageIcon = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvDescription = null;
    target.tvAction1 = null;
    target.tvAction2 = null;
  }
}
