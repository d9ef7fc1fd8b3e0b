/*
 * Binds the three views of a DashboardV3 card into its holder: the icon, the RelativeLayout behind
 * the title, and the title text. A missing id or a view of another type makes the constructor
 * throw. Unbind nulls all three fields and may run only once.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.cydevo.preston.R;

public class DashboardV3RecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DashboardV3RecyclerAdapter.ItemViewHolder target;

  public DashboardV3RecyclerAdapter$ItemViewHolder_ViewBinding(
      DashboardV3RecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivImageIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'ivImageIcon'", AppCompatImageView.class);
    target.ivTitleBackground = Utils.findRequiredViewAsType(source, R.id.iv_title_background, "field 'ivTitleBackground'", RelativeLayout.class);
    target.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardV3RecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes a second unbind throw at the check above.
    this.target = null;

    target.ivImageIcon = null;
    target.ivTitleBackground = null;
    target.tvCardTitle = null;
  }
}
