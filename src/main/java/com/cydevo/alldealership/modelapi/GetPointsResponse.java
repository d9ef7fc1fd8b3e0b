/*
 * Gson-mapped answer extending ResponseModel with a list of PointsDetailsData taken from the JSON
 * "Items" array.
 */
package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetPointsResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<PointsDetailsData> pointList;

  /**
   * The accessors say PointsList while the field is pointList; Gson reads the field and its key,
   * not these methods.
   */
  public ArrayList<PointsDetailsData> getPointsList() {
    return pointList;
  }

  public void setPointsList(ArrayList<PointsDetailsData> pointList) {
    this.pointList = pointList;
  }
}
