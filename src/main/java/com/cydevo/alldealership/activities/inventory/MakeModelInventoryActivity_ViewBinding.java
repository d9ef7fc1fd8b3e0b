/*
 * Connects MakeModelInventoryActivity's fields to the views in its layout and attaches debounced
 * click listeners to three views. The fav icon calls onClickFav, and both the empty-state and
 * error-state buttons call onClickEmptyBtn. Every lookup is required, so a missing id or a wrong
 * view type makes the constructor throw. unbind clears the activity's fields and removes the three
 * listeners; a second call throws.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.preston.R;

public class MakeModelInventoryActivity_ViewBinding implements Unbinder {
  private MakeModelInventoryActivity target;

  /**
   * These three views are held only so that unbind can detach their click listeners.
   */
  private View viewEmptyButton;

  private View viewErrorButton;

  private View viewFav;

  /**
   * source is the root whose hierarchy holds all ten ids. The state views and the recycler must
   * exist even though only three views respond to clicks.
   */
  public MakeModelInventoryActivity_ViewBinding(final MakeModelInventoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    viewEmptyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    // The error button forwards to the same handler as the empty button, so both reload the flow
    // from the condition step.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    viewErrorButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fav, "field 'favIv' and method 'onClickFav'");
    target.favIv = Utils.castView(view, R.id.fav, "field 'favIv'", AppCompatImageView.class);
    viewFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFav(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeat call sees null
    // and throws.
    MakeModelInventoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
    target.favIv = null;

    // Removing the listeners drops the anonymous classes' reference to the activity that the
    // constructor captured.
    viewEmptyButton.setOnClickListener(null);
    viewEmptyButton = null;
    viewErrorButton.setOnClickListener(null);
    viewErrorButton = null;
    viewFav.setOnClickListener(null);
    viewFav = null;
  }
}
