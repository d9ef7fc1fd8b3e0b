package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.GasStationData;

import java.util.ArrayList;

import y4.c_2;

public class GasStationResponse {
  /**
   * This annotation string is lowercase "stations", unlike the "Items" used by most sibling
   * classes. Keep it exactly as written.
   */
  @c_2("stations")
  ArrayList<GasStationData> stationsList;

  public ArrayList<GasStationData> getStationsList() {
    return stationsList;
  }

  public void setStationsList(ArrayList<GasStationData> stationsList) {
    this.stationsList = stationsList;
  }
}
