/*
 * Fetches a list from the menu item's url through the request and state helpers it inherits from
 * StationListActivity, then shows the list, an empty state or an error state. A tapped row opens a
 * dialog. load builds the fetch, onApiResponse picks one of three outcomes and onItemClick builds
 * the dialog text.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.station.StationListActivity;
import com.cydevo.alldealership.model.ServiceHistoryData;
import com.cydevo.alldealership.modelapi.ServiceHistoryResponse;
import com.cydevo.preston.R;

import app.util.AppHelper;
import app.util.ListUtils;
import errors.ApiError;
import listeners.ApiResponseListener;
import listeners.OnItemClickListener;
import retrofit2.Response;

/**
 * The service history or recalls of the default car: the items of a "recalls", "feed" or
 * "rootfeed" menu item with tag 32 or 33 (MENU_ITEM, its url filled in by the caller, which adds
 * the default VIN). A row shows its details.
 */
public class ServiceHistoryActivity extends StationListActivity implements ApiResponseListener, OnItemClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openMenuItem();
    }

    @Override
    protected void load() {
        // The url is used as the menu item carries it, and the request type tags the answer that
        // onApiResponse receives.
        request(AppController.getInstance().getApiService().fetchServiceHistory(menuItem.getUrl()), AppHelper.RequestType.FETCH_SERVICE_HISTORY);
    }

    @Override
    public void onApiResponse(int status, Response response, AppHelper.RequestType type, ApiError error) {
        // Any status other than 1, or a missing body, gives state 4 with the error text. A body
        // whose list ListUtils counts as empty gives state 2 instead.
        if (status != 1 || response.body() == null) {
            showState(4, getString(R.string.service_history_error));
        } else if (ListUtils.isNotEmpty(((ServiceHistoryResponse) response.body()).getItemList())) {
            // The adapter gets this activity as its click listener, which is how taps reach
            // onItemClick.
            showList(new ServiceHistoryRecyclerAdapter(context, ((ServiceHistoryResponse) response.body()).getItemList(), this));
        } else {
            showState(2, getString(R.string.service_history_empty));
        }
    }

    // Each detail's title, then its text.
    @Override
    public void onItemClick(View view, int position, Object item) {
        ServiceHistoryData history = (ServiceHistoryData) item;
        StringBuilder message = new StringBuilder();
        // A null details list leaves the message empty, so the dialog shows just the title and the
        // OK button.
        if (history.getDetailsList() != null) {
            for (ServiceHistoryData.Details details : history.getDetailsList()) {
                // The blank-line separator goes in only once the builder holds text, so details A
                // with text x and B without text give "A\nx\n\nB".
                message.append(message.length() > 0 ? "\n\n" : "").append(details.getTitle());
                if (ListUtils.isNotEmpty(details.getDetailText())) {
                    message.append("\n").append(details.getDetailText());
                }
            }
        }
        new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog)
                .setTitle(history.getTitle())
                .setMessage(message.toString())
                .setPositiveButton(getString(R.string.ok), null)
                .create().show();
    }
}
