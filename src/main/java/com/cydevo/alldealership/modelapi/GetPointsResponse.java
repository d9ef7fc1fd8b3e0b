package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.PointsDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import y4.c_2;

public class GetPointsResponse extends ResponseModel {

  @c_2("Items")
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
