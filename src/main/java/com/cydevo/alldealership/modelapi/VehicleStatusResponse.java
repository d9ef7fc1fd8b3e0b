package com.cydevo.alldealership.modelapi;

import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.model.VehicleStatusData;

import java.util.ArrayList;

import y4.c_2;

/**
 * Response holding a list of VehicleStatusData. The list is null until set, and the getter returns
 * the stored list itself, not a copy.
 */
public class VehicleStatusResponse extends ResponseModel{

    @c_2("Items")
    ArrayList<VehicleStatusData> vehicleStatusList;

    public ArrayList<VehicleStatusData> getVehicleStatusList() {
        return vehicleStatusList;
    }

    public void setVehicleStatusList(ArrayList<VehicleStatusData> vehicleStatusList) {
        this.vehicleStatusList = vehicleStatusList;
    }
}
