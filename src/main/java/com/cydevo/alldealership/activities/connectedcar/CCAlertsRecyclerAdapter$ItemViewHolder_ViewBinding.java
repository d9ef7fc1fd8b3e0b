/*
 * Fills the image, title and fired-time fields of one alert row holder from its item view, and on
 * unbind sets all three back to null. A second unbind throws because the target is already
 * cleared.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.preston.R;

public class CCAlertsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private CCAlertsRecyclerAdapter.ItemViewHolder target;

	public CCAlertsRecyclerAdapter$ItemViewHolder_ViewBinding(CCAlertsRecyclerAdapter.ItemViewHolder target, View source) {
		this.target = target;

		// Each lookup throws if the row layout lacks the id or holds a view of another type.
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.alertFired = Utils.findRequiredViewAsType(source, R.id.alert_fired_tv, "field 'alertFired'", TextView.class);
	}

	@Override
	public void unbind() {
		CCAlertsRecyclerAdapter.ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.image = null;
		target.title = null;
		target.alertFired = null;
	}
}
