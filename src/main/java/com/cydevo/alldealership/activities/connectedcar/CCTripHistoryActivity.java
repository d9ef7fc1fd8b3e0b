/*
 * Downloads the customer's trip history and lists it on screen. onCreate binds the views, sets up
 * the back-arrow toolbar and starts the request. The reply comes back through onApiResponse, which
 * saves the returned list with TripHistoryStore and calls showTrips. showTrips reads the list back
 * from that store into a CCTripHistoryRecyclerAdapterr, and the MultiStateView switches between
 * loading, content, empty and error views. Tapping a row opens CCTripDetailsActivity with that
 * trip's id.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.TripHistoryData;
import com.cydevo.alldealership.modelapi.TripHistoryResponse;
import com.cydevo.preston.R;

import locale.LocaleWrapper;

import java.util.ArrayList;

import retrofit2.Response;

import prefs.PreferenceStore;

import app.util.AppHelper;
import app.util.ImageHelper;
import app.util.ListUtils;
import app.util.TripHistoryStore;

import listeners.ApiResponseListener;
import listeners.ItemClickListener;

import network.ApiRequest;
import network.NetworkUtils;

import errors.ApiError;

public class CCTripHistoryActivity extends AppCompatActivity implements ApiResponseListener, ItemClickListener {
	@BindView(R.id.background)
	AppCompatImageView ivBackground;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbar_title)
	TextView tvToolbarTitle;
	@BindView(R.id.multistateview)
	MultiStateView multiStateView;
	@BindView(R.id.empty_textView)
	TextView tvEmpty;
	@BindView(R.id.error_textView)
	TextView tvError;
	@BindView(R.id.empty_button)
	Button btnEmpty;
	@BindView(R.id.error_button)
	Button btnError;
	@BindView(R.id.recyclerview)
	RecyclerView recyclerView;
	private Context context;
	/**
	 * Created on the first non-empty showTrips and reused afterwards, so later refreshes only swap
	 * its contents.
	 */
	private CCTripHistoryRecyclerAdapterr tripAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cc_trip_history_activity);
		this.context = this;
		// Binding must follow setContentView, since the views are looked up in that layout, and
		// must precede setSupportActionBar, which needs the bound toolbar.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
		setUpViews();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				this.onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void setUpViews() {
		loadBackground();
		setToolbarTitle();
		loadTripHistory();
	}


	private void loadTripHistory() {
		String customerId = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
		String url = "https://api.dealerconnect.example/app/v1/conx/GetVehicleTrips.aspx?mode=json&startdate=2018-01-01&enddate=2018-09-01&limit=0&page=0&a=SERVERID";
		Log.d("tripHistory", "Trip History URL" + url);

		// resolveUrl gets the context so it can adjust the query before the request is sent.
		url = BaseActivity.resolveUrl(url, context);
		Log.d("tripHistory", "Trip History URL after url update: " + url);

		fetchTripHistory(url);
	}

	/**
	 * Without a network connection only a toast is shown: no request is made, no progress dialog
	 * opens and the state view is left as it was.
	 */
	private void fetchTripHistory(String url) {
		AppHelper.hideKeyboard(context);

		if (NetworkUtils.getInstance().isNetworkAvailable(context)) {
			Log.d("tripHistory", "URL " + url);

			ApiRequest apiRequest = new ApiRequest();
			// Passing this as the listener routes the reply to onApiResponse, tagged
			// GET_TRIP_HISTORY.
			apiRequest.execute(AppController.getInstance().getApiService().myTripHistory(url), null,
					AppHelper.RequestType.GET_TRIP_HISTORY, this);
			// The progress dialog opened here is dismissed in onApiResponse for GET_TRIP_HISTORY.
			AppHelper.showProgress(context, getString(R.string.please_wait), false);
		} else {
			Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
		}
	}

	private void loadBackground() {
		ImageHelper.setTopItemImage(context, ivBackground, "Background.png");
	}

	private void showTrips() {
		try {
			// The loading state is set first and then replaced by content, by the empty view
			// (state 2), or by the error view (state 4) if anything in the block throws.
			multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

			// The list is read back from TripHistoryStore rather than taken from the API reply, so
			// what is shown is what was stored.
			ArrayList<TripHistoryData> trips = TripHistoryStore.getTripHistory(context);
			if (ListUtils.isNotEmpty(trips)) {
				if (tripAdapter == null) {
					tripAdapter = new CCTripHistoryRecyclerAdapterr(context, trips, this);

					// The adapter and layout manager are attached only once; on later calls
					// setTrips copies the new list into the existing adapter and notifies it.
					recyclerView.setAdapter(tripAdapter);
					recyclerView.setLayoutManager(new LinearLayoutManager(context));
				} else {
					tripAdapter.setTrips(trips);
				}
				Log.d("ok", "Done " + tripAdapter.getItemCount());
				multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			} else {
				//empty state
				showState(2);
			}
		} catch (Exception e) {
			e.printStackTrace();
			showState(4);
		}
	}

	private void setToolbarTitle() {
		tvToolbarTitle.setText(getString(R.string.trip_history));
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
		switch (type) {
			case GET_TRIP_HISTORY: {
				// The dialog is dismissed for every trip-history response, whatever its status. Only
				// status 1 is processed further.
				AppHelper.dismissProgress();
				if (status == 1) {
					try {
						// A null body, or a null status inside it, makes the calls below throw,
						// and the catch turns that into the generic error toast.
						TripHistoryResponse bean = (TripHistoryResponse) response.body();
						Log.d("getPointers", "status = " + status);

						if (bean.getStatus().equalsIgnoreCase("success")) {
							// A successful reply with an empty list only shows a toast; the stored
							// history and the list on screen are left unchanged.
							if (ListUtils.isNotEmpty(bean.getTripHistoryList())) {
								// The TRIP_HISTORY_LIST preference is blanked before
								// saveTripHistory writes the new list. showTrips must run after
								// the save, because it reads from the store.
								PreferenceStore.put(context, "TRIP_HISTORY_LIST", "", PreferenceStore.PrefType.STRING);

								TripHistoryStore.saveTripHistory(context, bean.getTripHistoryList());
								showTrips();
							} else {
								Toast.makeText(context, getString(R.string.trip_history_empty), Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(context, bean.getMessage(), Toast.LENGTH_LONG).show();
						}

					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		}
	}

	/**
	 * Only the values 2, 4 and 1 change the state view: 2 shows the empty text with its button, 4
	 * shows the error text with a try-again button, and 1 passes tvError with null text. Any other
	 * value does nothing.
	 */
	public void showState(int state) {
		if (state == 2) {
			AppHelper.updateStateViewWithButton(multiStateView, state, tvEmpty, getString(R.string.empty_car), btnEmpty, getString(R.string.empty_car_btn_text));
		}
		if (state == 4) {
			AppHelper.updateStateViewWithButton(multiStateView,
					state,
					tvError,
					getString(R.string.error_car),
					btnError,
					getString(R.string.try_again));
		}
		if (state == 1) {
			AppHelper.updateStateView(multiStateView, state, tvError, null);
		}
	}

	@Override
	public void onItemClick(View view, int position, Object object) {
		Intent intent = new Intent(context, CCTripDetailsActivity.class);
		// object is cast to TripHistoryData, which holds because the adapter passes the tapped
		// row's trip.
		intent.putExtra("TRIP_ID", ((TripHistoryData)object).getTripID());
		startActivity(intent);
	}

	@Override
	public void onItemChanged(View view, int position, int changedValue) {
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
