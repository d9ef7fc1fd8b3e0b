/*
 * Connects a CCTripDetailsRecyclerAdapter.ItemViewHolder to its row layout for ButterKnife: the
 * constructor finds the trip_details text view and the image view under source, failing if either
 * id is missing or has the wrong type, and unbind later clears both fields.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class CCTripDetailsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	private CCTripDetailsRecyclerAdapter.ItemViewHolder target;

	public CCTripDetailsRecyclerAdapter$ItemViewHolder_ViewBinding(CCTripDetailsRecyclerAdapter.ItemViewHolder target,
			View source) {
		this.target = target;

		target.tripDetails = Utils.findRequiredViewAsType(source, R.id.trip_details, "field 'tripDetails'", TextView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
	}

	@Override
	public void unbind() {
		CCTripDetailsRecyclerAdapter.ItemViewHolder target = this.target;
		// A second unbind call throws here, because target was already set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tripDetails = null;
		target.image = null;
	}
}
