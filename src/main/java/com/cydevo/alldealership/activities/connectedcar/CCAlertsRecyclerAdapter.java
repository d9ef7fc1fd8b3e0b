/*
 * Shows a list of AlertsData in a RecyclerView, inflating one item_cc_alert layout per holder and
 * filling it on bind. Holders are made in onCreateViewHolder and bound by ButterKnife in their
 * constructor, and onBindViewHolder then reads the alert at the given position. The list passed in
 * is stored by reference, so later changes to it show only after the adapter is told of them.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.preston.R;

import java.util.ArrayList;

import app.util.ImageHelper;
import app.util.ListUtils;

/**
 * One row per alert: its icon, title, and when it fired. Rows take no clicks.
 */
public class CCAlertsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<AlertsData> alerts;
	private Context context;
	private LayoutInflater inflater;

	public CCAlertsRecyclerAdapter(Context context, ArrayList<AlertsData> alerts) {
		this.context = context;
		this.alerts = alerts;
		// A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
		if (this.alerts == null) {
			this.alerts = new ArrayList<>();
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return alerts.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only ever returns an ItemViewHolder.
		ItemViewHolder itemHolder = (ItemViewHolder) holder;
		AlertsData alert = alerts.get(position);
		// Picasso refuses an empty path, so a row without an icon keeps none.
		if (ListUtils.isNotEmpty(alert.getAlertIcon())) {
			ImageHelper.loadImage(context, itemHolder.image, alert.getAlertIcon());
		}
		itemHolder.title.setText(alert.getAlertTitle());
		// cc_alert_fired takes the label and the date as its two format arguments, in that order.
		itemHolder.alertFired.setText(context.getString(R.string.cc_alert_fired, alert.getAlertFiredLabel(), alert.getAlertFiredDate()));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_cc_alert, parent, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.image)
		AppCompatImageView image;
		@BindView(R.id.title)
		TextView title;
		@BindView(R.id.alert_fired_tv)
		TextView alertFired;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
