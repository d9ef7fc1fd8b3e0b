/*
 * Gson-mapped answer whose lowercase "stations" key, rather than "Items", fills a list of
 * GasStationData. Unlike many sibling answers, it does not extend ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.GasStationData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GasStationResponse {
  @SerializedName("stations")
  ArrayList<GasStationData> stationsList;

  public ArrayList<GasStationData> getStationsList() {
    return stationsList;
  }

  public void setStationsList(ArrayList<GasStationData> stationsList) {
    this.stationsList = stationsList;
  }
}
