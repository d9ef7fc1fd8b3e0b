/*
 * Connects an InventoryCarActivity's view fields to the views in its layout, and sends clicks on
 * four of those views to the activity's handlers. The constructor looks up every id under the
 * given source view. It casts the fav, call, share and interested views into their fields and
 * keeps each one so unbind can detach its listener later. unbind clears the activity's fields and
 * those listeners. It may run only once, because it detects a repeat by the cleared target
 * reference.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class InventoryCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is recognised.
   */
  private InventoryCarActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove the listeners attached in the
   * constructor.
   */
  private View viewFav;

  private View viewCall;

  private View viewShare;

  private View viewInterested;

  /**
   * Every lookup goes through a findRequired call, so a layout that lacks one of these ids, or
   * holds a different view type under it, makes construction throw instead of leaving a field
   * null.
   */
  public InventoryCarActivity_ViewBinding(final InventoryCarActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageIv'", AppCompatImageView.class);
    // The fav view is fetched once as a plain View. It is then cast into favIv and also given a
    // click listener, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fav, "field 'favIv' and method 'onClickFav'");
    target.favIv = Utils.castView(view, R.id.fav, "field 'favIv'", AppCompatImageView.class);
    viewFav = view;
    // The debouncing listener filters out a repeat click that arrives before the first has been
    // handled, so a quick double tap calls onClickFav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFav(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.engineDetailTv = Utils.findRequiredViewAsType(source, R.id.engine_detail, "field 'engineDetailTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationTv'", TextView.class);
    target.extColorTv = Utils.findRequiredViewAsType(source, R.id.ext_color, "field 'extColorTv'", TextView.class);
    target.intColorTv = Utils.findRequiredViewAsType(source, R.id.int_color, "field 'intColorTv'", TextView.class);
    target.salePriceTv = Utils.findRequiredViewAsType(source, R.id.sale_price, "field 'salePriceTv'", TextView.class);
    target.msrpTv = Utils.findRequiredViewAsType(source, R.id.msrp, "field 'msrpTv'", TextView.class);
    target.vinTv = Utils.findRequiredViewAsType(source, R.id.vin, "field 'vinTv'", TextView.class);
    target.carDetailsTv = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'carDetailsTv'", TextView.class);
    // call, share and interested follow the same steps as fav: one lookup, a cast into the field,
    // the view saved for unbind, and a debounced listener that forwards to the matching handler.
    view = Utils.findRequiredView(source, R.id.call, "field 'callTv' and method 'onClickCall'");
    target.callTv = Utils.castView(view, R.id.call, "field 'callTv'", TextView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCall(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'shareTv' and method 'onClickShare'");
    target.shareTv = Utils.castView(view, R.id.share, "field 'shareTv'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.interested, "field 'interestedTv' and method 'onClickInterested'");
    target.interestedTv = Utils.castView(view, R.id.interested, "field 'interestedTv'", TextView.class);
    viewInterested = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInterested(v);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the activity's fields can
    // still be cleared after this binding drops its own reference.
    InventoryCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.imageIv = null;
    target.favIv = null;
    target.titleTv = null;
    target.engineDetailTv = null;
    target.locationTv = null;
    target.extColorTv = null;
    target.intColorTv = null;
    target.salePriceTv = null;
    target.msrpTv = null;
    target.vinTv = null;
    target.carDetailsTv = null;
    target.callTv = null;
    target.shareTv = null;
    target.interestedTv = null;
    target.viewPager = null;

    // Listeners are detached after the fields are cleared. Each anonymous listener captured the
    // activity, so removing them stops the views from keeping the activity reachable.
    viewFav.setOnClickListener(null);
    viewFav = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewInterested.setOnClickListener(null);
    viewInterested = null;
  }
}
