/*
 * Connects the share-trip screen's fields to views found under a given root view and sends the
 * share button's taps to the screen's onClickShareBtn. unbind later clears those fields and the
 * listener. The constructor must run after the layout holds every looked-up id, and unbind may run
 * only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cydevo.preston.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CCShareTripActivity_ViewBinding implements Unbinder {
  private CCShareTripActivity target;

  /**
   * Kept so unbind can remove the click listener, because the target's shareBtn field has already
   * been set to null by then.
   */
  private View viewShareBtn;

  public CCShareTripActivity_ViewBinding(final CCShareTripActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'onClickShareBtn'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    viewShareBtn = view;
    // The debouncing listener passes a tap on to doClick and drops repeats that come too close
    // together, so a quick double tap starts one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    CCShareTripActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.etEmail = null;
    target.emailLayout = null;
    target.shareBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the button
    // can no longer reach it.
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
