/*
 * Connects a ParkingActivity to its layout. The constructor looks up each view by id in source and
 * writes it into the activity's fields. It also attaches click listeners that call the activity's
 * map, clear, photo and save handlers. The four clicked views are held here as well, so unbind can
 * later detach their listeners and drop every reference. unbind may run only once per binding.
 */
package com.cydevo.alldealership.activities.parking;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cydevo.preston.R;

public class ParkingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ParkingActivity target;

  /**
   * Held only so its listener can be removed: the photo and save buttons have no field on the
   * activity, so this is the sole reference to them.
   */
  private View photoView;

  private View saveView;

  private View mapView;

  private View clearView;

  public ParkingActivity_ViewBinding(final ParkingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the description string when the id is
    // missing from source or the view has another type, so a layout mismatch shows up at bind time
    // rather than as a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivParkingImage = Utils.findRequiredViewAsType(source, R.id.iv_parking_image, "field 'ivParkingImage'", AppCompatImageView.class);
    target.etParkingNote = Utils.findRequiredViewAsType(source, R.id.et_parking_note, "field 'etParkingNote'", TextInputEditText.class);
    target.tvParkingPlace = Utils.findRequiredViewAsType(source, R.id.tv_parking_place, "field 'tvParkingPlace'", TextView.class);
    // One lookup serves both the btnParkingMap field and the click handler, and the view is kept
    // in mapView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_parking_map, "field 'btnParkingMap' and method 'onClickMap'");
    target.btnParkingMap = Utils.castView(view, R.id.btn_parking_map, "field 'btnParkingMap'", Button.class);
    mapView = view;
    // DebouncingOnClickListener ignores a repeat tap that comes before the first one has been
    // processed, so a quick double tap calls onClickMap once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parking_clear, "field 'btnParkingClear' and method 'onClickClear'");
    target.btnParkingClear = Utils.castView(view, R.id.btn_parking_clear, "field 'btnParkingClear'", Button.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear(p0);
      }
    });
    // The photo button is found only for its listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_parking_photo, "method 'onClickPhoto'");
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_parking_save, "method 'onClickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingActivity target = this.target;
    // A second unbind on the same binding throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivParkingImage = null;
    target.etParkingNote = null;
    target.tvParkingPlace = null;
    target.btnParkingMap = null;
    target.btnParkingClear = null;

    // Listeners are cleared before the references are dropped, so a later tap cannot call into an
    // activity whose view fields are gone.
    photoView.setOnClickListener(null);
    photoView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
