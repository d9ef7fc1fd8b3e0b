/*
 * Shows trips in a RecyclerView, one row per TripHistoryData, with a static map image loaded by
 * Picasso from the trip's URL and the trip title as text. Rows are inflated from
 * item_cc_trip_details, and ItemViewHolder binds their views through ButterKnife. setTrips
 * replaces the contents and redraws every row.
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

import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.preston.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CCTripDetailsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<TripHistoryData> trips;
	private Context context;
	private LayoutInflater inflater;

	public CCTripDetailsRecyclerAdapter(Context context, ArrayList<TripHistoryData> trips) {
		this.context = context;
		this.trips = trips;
		// A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
		if (this.trips == null) {
			this.trips = new ArrayList<>();
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return trips.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Picasso.get().load(trips.get(position).getUrlStaticMap()).into(((ItemViewHolder)holder).image);
		((ItemViewHolder)holder).tripDetails.setText(trips.get(position).getTripTitle());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_cc_trip_details, parent, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.trip_details)
		TextView tripDetails;
		@BindView(R.id.image)
		AppCompatImageView image;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public void setTrips(ArrayList<TripHistoryData> trips) {
		// The list kept since construction is the caller's own list unless null was passed, so
		// clearing it here also empties that caller's list before the new items are copied in.
		this.trips.clear();
		this.trips.addAll(trips);
		this.notifyDataSetChanged();
	}
}
