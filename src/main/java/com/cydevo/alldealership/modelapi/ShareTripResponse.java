/*
 * Gson-mapped answer that adds a list of ShareTripData, read from the JSON "Items" array, to the
 * fields inherited from ResponseModel.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.ShareTripData;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ShareTripResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<ShareTripData> shareTripList;

  public ArrayList<ShareTripData> getShareTripList() {
    return shareTripList;
  }

  public void setShareTripList(ArrayList<ShareTripData> shareTripList) {
    this.shareTripList = shareTripList;
  }
}
