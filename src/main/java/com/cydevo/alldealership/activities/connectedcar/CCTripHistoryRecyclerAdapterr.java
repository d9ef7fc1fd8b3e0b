/*
 * Lists trips for CCTripHistoryActivity. Each row, inflated from item_cc_trip_history, shows two
 * map images, the trip title, a ChipCloud of tags led by an add-tag chip, and a share button. The
 * add-tag chip opens CCAddTripTagActivity and the share button opens CCShareTripActivity, each
 * with the trip id, and both finish the hosting activity. A tap elsewhere on the row goes to the
 * ItemClickListener.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.preston.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.ItemClickListener;

public class CCTripHistoryRecyclerAdapterr extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private ArrayList<TripHistoryData> trips;
	private Context context;
	private LayoutInflater inflater;
	private ItemClickListener listener;

	/**
	 * The listener is taken as the activity itself and stored as an ItemClickListener. context
	 * must be an Activity, because the row handlers cast it to call finish.
	 */
	public CCTripHistoryRecyclerAdapterr(Context context, ArrayList<TripHistoryData> trips, CCTripHistoryActivity listener) {
		this.context = context;
		this.trips = trips;
		if (this.trips == null) {
			this.trips = new ArrayList<>();
		}
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	public void setTrips(ArrayList<TripHistoryData> trips) {
		this.trips.clear();
		this.trips.addAll(trips);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return trips.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Picasso.get().load(trips.get(position).getUrlStaticMap()).into(((ItemViewHolder)holder).image);
		((ItemViewHolder)holder).tripDetails.setText(trips.get(position).getTripTitle());
		Picasso.get().load(trips.get(position).getUrlStaticMapEnd()).into(((ItemViewHolder)holder).imageEnd);
		// Handle Tags for Chip Cloud Library
		String tags = trips.get(position).getTags();
		// The add chip always comes first, so index 0 means add: tags "a,b" become "+ Add Tag,a,b"
		// and split into three chips, while an empty string gives the single chip "+ Add Tag".
		// getTags must not return null, since equals is called on it.
		tags = tags.equals("") ? "+ Add Tag" : "+ Add Tag," + tags;
		String[] tagList = tags.split(",");
		final List<String> tagArrayList = Arrays.asList(tagList);

		ChipCloud tagChipCloud = ((ItemViewHolder)holder).tagChipCloud;
		// Row views are recycled, so the old chips are removed before this row's tags are added.
		tagChipCloud.removeAllViews();
		tagChipCloud.addChips(tagList);

		tagChipCloud.setChipListener(new ChipListener() {
			@Override
			public void chipSelected(int index) {
				if(index == 0) {
					// The trip is looked up by the position this row was bound with, not by its
					// current adapter position.
					String tripId = trips.get(position).getTripID();
					//Launch Tag add Activity, pass the id
					Intent intent = new Intent(context, CCAddTripTagActivity.class);
					intent.putExtra("TRIP_ID", tripId);
					// The list passed on still holds "+ Add Tag" at index 0, followed by the
					// existing tags.
					intent.putStringArrayListExtra("TAG_LIST", new ArrayList<>(tagArrayList));
					context.startActivity(intent);
					((Activity)context).finish();
				}
			}

			@Override
			public void chipDeselected(int index) {

			}
		});

		((ItemViewHolder)holder).shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String tripId = trips.get(position).getTripID();
				Intent intent = new Intent(context, CCShareTripActivity.class);
				intent.putExtra("TRIP_ID", tripId);
				context.startActivity(intent);
				((Activity)context).finish();
			}
		});
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemViewHolder(inflater.inflate(R.layout.item_cc_trip_history, parent, false));
	}

	class ItemViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.trip_details)
		TextView tripDetails;
		@BindView(R.id.image)
		AppCompatImageView image;
		@BindView(R.id.image_end)
		AppCompatImageView imageEnd;
		@BindView(R.id.tag_chip_cloud)
		ChipCloud tagChipCloud;
		@BindView(R.id.share_btn)
		Button shareBtn;

		public ItemViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The click handler reads the holder's adapter position at tap time and passes that
			// row's TripHistoryData as the object.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (listener != null) {
						listener.onItemClick(itemView, getAdapterPosition(), trips.get(getAdapterPosition()));
					}
				}
			});
		}
	}

}
