/*
 * Binds the five row views of CCTripHistoryRecyclerAdapterr.ItemViewHolder for ButterKnife: the
 * trip text, the two images, the share button and the tag ChipCloud. Each lookup fails if its id
 * is missing or has another type, and unbind clears all five fields once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.adroitandroid.chipcloud.ChipCloud;
import com.cydevo.preston.R;

import butterknife.internal.Utils;

public class CCTripHistoryRecyclerAdapterr$ItemViewHolder_ViewBinding implements Unbinder {
	private CCTripHistoryRecyclerAdapterr.ItemViewHolder target;

	public CCTripHistoryRecyclerAdapterr$ItemViewHolder_ViewBinding(CCTripHistoryRecyclerAdapterr.ItemViewHolder target,
			View source) {
		this.target = target;

		target.tripDetails = Utils.findRequiredViewAsType(source, R.id.trip_details, "field 'tripDetails'", TextView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
		target.imageEnd = Utils.findRequiredViewAsType(source, R.id.image_end, "field 'imageEnd'", AppCompatImageView.class);
		target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
		// tag_chip_cloud must be a ChipCloud in the row layout, since onBindViewHolder fills it
		// with tag chips.
		target.tagChipCloud = Utils.findRequiredViewAsType(source, R.id.tag_chip_cloud, "field 'tagChipCloud'", ChipCloud.class);
	}

	@Override
	public void unbind() {
		CCTripHistoryRecyclerAdapterr.ItemViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// A second unbind throws instead of clearing the fields again.
		this.target = null;

		target.tripDetails = null;
		target.image = null;
		target.imageEnd = null;
		target.tagChipCloud = null;
		target.shareBtn = null;
	}
}
