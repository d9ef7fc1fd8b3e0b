/*
 * Binds the menu row holder's image view and routes clicks on it to onClickMenuItem. unbind undoes
 * both and throws IllegalStateException if it runs a second time.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DashboardMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DashboardMenuRecyclerAdapter.ItemViewHolder target;

  /**
   * Kept so unbind can still remove the listener after the holder's ivImage field has been nulled.
   */
  private View imageView;

  public DashboardMenuRecyclerAdapter$ItemViewHolder_ViewBinding(
      final DashboardMenuRecyclerAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'ivImage' and method 'onClickMenuItem'");
    target.ivImage = Utils.castView(view, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on; the holder reads its own adapter position instead.
        target.onClickMenuItem();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardMenuRecyclerAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    imageView.setOnClickListener(null);
    imageView = null;
  }
}
