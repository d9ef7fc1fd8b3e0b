/*
 * Gson-mapped answer that adds a list of ManageAlertsData, read from the JSON "Items" array, to
 * the fields inherited from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ManageAlertsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ManageAlertsResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<ManageAlertsData> manageAlert;

  public ArrayList<ManageAlertsData> getManageAlert() {
    return manageAlert;
  }

  public void setManageAlert(ArrayList<ManageAlertsData> manageAlert) {
    this.manageAlert = manageAlert;
  }
}
