/*
 * Holds one alert record as seven unparsed strings: ID, type, value and its display label, an
 * active date, and a position. Gson fills it from the keys in the annotations, and the
 * seven-argument constructor builds one in code. The Parcelable pair writes and reads the same
 * seven strings in the same order.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ManageAlertsData implements Parcelable {

    @SerializedName("AlertID")
    private String alertID;

    @SerializedName("AlertType")
    private String alertType;

    @SerializedName("AlertValue")
    private String alertValue;

    @SerializedName("AlertValueLabel")
    private String alertValueLabel;

    /**
     * The date stays as the text received, so comparing or formatting it is up to the caller.
     */
    @SerializedName("AlertActiveDate")
    private String alertActiveDate;

    /**
     * These keys are Latitude and Longitude, spelled in full, unlike the lat and lon keys that
     * ItemData uses.
     */
    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    /**
     * Arguments follow the parcel order, ID through longitude. All are Strings, so swapping two
     * still compiles but stores each value in the wrong field.
     */
    public ManageAlertsData(String alertID, String alertType, String alertValue, String alertValueLabel,
                            String alertActiveDate, String latitude, String longitude) {
        this.alertID = alertID;
        this.alertType = alertType;
        this.alertValue = alertValue;
        this.alertValueLabel = alertValueLabel;
        this.alertActiveDate = alertActiveDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAlertID() {
        return alertID;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getAlertValue() {
        return alertValue;
    }

    public String getAlertValueLabel() {
        return alertValueLabel;
    }

    public String getAlertActiveDate() {
        return alertActiveDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public void setAlertValue(String alertValue) {
        this.alertValue = alertValue;
    }

    public void setAlertValueLabel(String alertValueLabel) {
        this.alertValueLabel = alertValueLabel;
    }

    public void setAlertActiveDate(String alertActiveDate) {
        this.alertActiveDate = alertActiveDate;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the read order in the Parcel constructor. Any change to one side must be made
        // to the other.
        dest.writeString(this.alertID);
        dest.writeString(this.alertType);
        dest.writeString(this.alertValue);
        dest.writeString(this.alertValueLabel);
        dest.writeString(this.alertActiveDate);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    protected ManageAlertsData(Parcel in) {
        this.alertID = in.readString();
        this.alertType = in.readString();
        this.alertValue = in.readString();
        this.alertValueLabel = in.readString();
        this.alertActiveDate = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and creates typed arrays for
     * Android.
     */
    public static final Creator<ManageAlertsData> CREATOR = new Creator<ManageAlertsData>() {
        @Override
        public ManageAlertsData createFromParcel(Parcel source) {
            return new ManageAlertsData(source);
        }

        @Override
        public ManageAlertsData[] newArray(int size) {
            return new ManageAlertsData[size];
        }
    };
}
