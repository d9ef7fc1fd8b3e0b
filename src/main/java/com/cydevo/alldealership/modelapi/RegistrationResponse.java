package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ResponseModel;

import java.util.ArrayList;

import y4.c_2;

/**
 * Holds the same CarDetailsData list shape as SignInResponse, but as a separate class.
 */
public class RegistrationResponse extends ResponseModel {

    @c_2("Items")
    ArrayList<CarDetailsData> carList;

    public ArrayList<CarDetailsData> getCarList() {
        return carList;
    }

    public void setCarList(ArrayList<CarDetailsData> carList) {
        this.carList = carList;
    }

}
