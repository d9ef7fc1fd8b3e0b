/*
 * Gson-mapped answer that adds a list of TripHistoryData, read from the JSON "Items" array, to the
 * fields inherited from ResponseModel. The list is null when the key is absent.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.TripHistoryData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TripHistoryResponse extends ResponseModel {
  @SerializedName("Items")
  ArrayList<TripHistoryData> tripHistoryList;

  public ArrayList<TripHistoryData> getTripHistoryList() {
    return tripHistoryList;
  }

  public void setTripHistoryList(ArrayList<TripHistoryData> tripHistoryList) {
    this.tripHistoryList = tripHistoryList;
  }
}
