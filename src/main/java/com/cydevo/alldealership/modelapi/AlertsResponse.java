/*
 * Gson-mapped server answer that adds a list of AlertsData, read from the JSON "Items" array, to
 * the fields it inherits from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.AlertsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AlertsResponse extends ResponseModel {

  /**
   * Gson leaves this null, not empty, when the JSON has no "Items" key.
   */
  @SerializedName("Items")
  ArrayList<AlertsData> alertList;

  public ArrayList<AlertsData> getAlertList() {
    return alertList;
  }

  public void setAlertList(ArrayList<AlertsData> alertList) {
    this.alertList = alertList;
  }
}
