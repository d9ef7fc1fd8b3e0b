package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetPointsResponse extends ResponseModel {

  @SerializedName("Items")
  ArrayList<PointsDetailsData> pointList;

  /**
   * The getter is named getPointsList but the setter is setPointList, so tools that match
   * properties by name see two different properties.
   */
  public ArrayList<PointsDetailsData> getPointsList() {
    return pointList;
  }

  public void setPointList(ArrayList<PointsDetailsData> pointList) {
    this.pointList = pointList;
  }
}
