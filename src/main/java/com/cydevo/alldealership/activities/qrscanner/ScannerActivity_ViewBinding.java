/*
 * Wires a ScannerActivity to its layout: the constructor fills the toolbar, image, text and Open
 * button fields and routes taps on Open and Scan to onClickOpen and onClickScan. unbind, which is
 * allowed once, clears those fields and both listeners.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  /**
   * Scan has no activity field, so this reference exists only to detach its listener in unbind.
   */
  private View scanView;

  private View openView;

  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivScanImage = Utils.findRequiredViewAsType(source, R.id.iv_scan_image, "field 'ivScanImage'", AppCompatImageView.class);
    target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tv_scan_result, "field 'tvScanResult'", TextView.class);
    // Looked up once for both the btnOpen field and its click handler; a missing btn_open fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onClickOpen'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpen(p0);
      }
    });
    // onClickScan is also called from onCreate with a null view, so it must not depend on the view
    // argument.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'onClickScan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity target = this.target;
    // Calling unbind again throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivScanImage = null;
    target.tvScanResult = null;
    target.btnOpen = null;

    // Listeners are removed from the held views, so taps after unbind no longer reach the
    // activity.
    openView.setOnClickListener(null);
    openView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
