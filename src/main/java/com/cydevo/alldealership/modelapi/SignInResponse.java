package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import y4.c_2;

/**
 * Response holding a list of CarDetailsData. The list is null until set and is returned without
 * copying.
 */
public class SignInResponse extends ResponseModel {

  @c_2("Items")
  ArrayList<CarDetailsData> carList;

  public ArrayList<CarDetailsData> getCarList() {
    return carList;
  }

  public void setCarList(ArrayList<CarDetailsData> carList) {
    this.carList = carList;
  }
}
