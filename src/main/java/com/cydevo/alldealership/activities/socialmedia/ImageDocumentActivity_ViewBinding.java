/*
 * Finds the toolbar, its title, the background and the document image view under the given root
 * and stores them in the activity's fields, then clears them again on unbind.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class ImageDocumentActivity_ViewBinding implements Unbinder {
  private ImageDocumentActivity target;

  @UiThread
  public ImageDocumentActivity_ViewBinding(ImageDocumentActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing from the layout or its view has another class, so the
    // layout must contain all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.documentImage = Utils.findRequiredViewAsType(source, R.id.document_image, "field 'documentImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDocumentActivity target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ivBackground = null;
    target.documentImage = null;
  }
}
