package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.TripHistoryData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Response holding a list of TripHistoryData. The list is null until set, and the getter returns
 * the stored list itself.
 */
public class TripHistoryResponse extends ResponseModel {
  @c_2("Items")
  ArrayList<TripHistoryData> tripHistoryList;

  public ArrayList<TripHistoryData> getTripHistoryList() {
    return tripHistoryList;
  }

  public void setTripHistoryList(ArrayList<TripHistoryData> tripHistoryList) {
    this.tripHistoryList = tripHistoryList;
  }
}
