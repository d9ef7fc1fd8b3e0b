package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.ShareTripData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Response holding a list of ShareTripData. The list is null until set, and the getter returns the
 * stored list itself.
 */
public class ShareTripResponse extends ResponseModel {

  @c_2("Items")
  ArrayList<ShareTripData> shareTripList;

  public ArrayList<ShareTripData> getShareTripList() {
    return shareTripList;
  }

  public void setShareTripList(ArrayList<ShareTripData> shareTripList) {
    this.shareTripList = shareTripList;
  }
}
