package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reading of a VIN: status 1 when it was decoded, with the car's make, model and year.
 */
public class VinData {

    /**
     * An int, so an answer without Status reads as 0, the same as a VIN that was not decoded. Year
     * is text, not a number.
     */
    @SerializedName("Status")
    private int status;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("Year")
    private String year;

    public int getStatus() {
        return status;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }
}
