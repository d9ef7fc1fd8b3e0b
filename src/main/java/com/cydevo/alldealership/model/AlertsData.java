/*
 * Holds one alert as six strings, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. The parcel constructor reads the strings in
 * the exact order writeToParcel writes them. A new field must go at the same position in both, or
 * values land in the wrong fields.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AlertsData implements Parcelable {

    @SerializedName("AlertID")
    private String alertID;

    @SerializedName("AlertType")
    private String alertType;

    @SerializedName("AlertTitle")
    private String alertTitle;

    @SerializedName("AlertFiredLabel")
    private String alertFiredLabel;

    @SerializedName("AlertFiredDate")
    private String alertFiredDate;

    @SerializedName("AlertIcon")
    private String alertIcon;

    /**
     * Gson uses this no-argument constructor when it creates an instance; fields it does not find
     * in the JSON stay null.
     */
    public AlertsData() {

    }

    /**
     * Assigns all six values as given; no argument is checked, so nulls are kept.
     */
    public AlertsData(String alertID, String alertType, String alertTitle, String alertFiredLabel, String alertFiredDate, String alertIcon) {
        this.alertID = alertID;
        this.alertType = alertType;
        this.alertTitle = alertTitle;
        this.alertFiredLabel = alertFiredLabel;
        this.alertFiredDate = alertFiredDate;
        this.alertIcon = alertIcon;
    }

    /**
     * Reads in the order alertID, alertType, alertTitle, alertFiredLabel, alertFiredDate,
     * alertIcon, which is the order writeToParcel uses.
     */
    protected AlertsData(Parcel in) {
        this.alertID = in.readString();
        this.alertType = in.readString();
        this.alertTitle = in.readString();
        this.alertFiredLabel = in.readString();
        this.alertFiredDate = in.readString();
        this.alertIcon = in.readString();
    }

    public String getAlertID() {
        return alertID;
    }

    public void setAlertID(String alertID) {
        this.alertID = alertID;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertFiredLabel() {
        return alertFiredLabel;
    }

    public void setAlertFiredLabel(String alertFiredLabel) {
        this.alertFiredLabel = alertFiredLabel;
    }

    public String getAlertFiredDate() {
        return alertFiredDate;
    }

    public void setAlertFiredDate(String alertFiredDate) {
        this.alertFiredDate = alertFiredDate;
    }

    public String getAlertIcon() {
        return alertIcon;
    }

    public void setAlertIcon(String alertIcon) {
        this.alertIcon = alertIcon;
    }


    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<AlertsData> CREATOR = new Parcelable.Creator<AlertsData>() {
        @Override
        public AlertsData createFromParcel(Parcel in) {
            return new AlertsData(in);
        }

        @Override
        public AlertsData[] newArray(int size) {
            return new AlertsData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the parcel constructor.
        dest.writeString(alertID);
        dest.writeString(alertType);
        dest.writeString(alertTitle);
        dest.writeString(alertFiredLabel);
        dest.writeString(alertFiredDate);
        dest.writeString(alertIcon);
    }
}
