/*
 * Holds a vehicle's current map, running state, fuel, battery, active-code and location values,
 * mapped from JSON by Gson through @SerializedName keys and carried between Android components as
 * a Parcel. Its fields and their Parcel sequence match TripHistoryData's without the trip title,
 * tags, trip ID and end map URL, and each shared field uses the same JSON key. An instance is made
 * either with all twelve values through the public constructor or from a Parcel by CREATOR. There
 * is no no-argument constructor.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VehicleStatusData implements Parcelable {

    /**
     * Takes the twelve values in the same order they are written to the Parcel; fuelLevel and
     * batteryLevel are the only numeric parameters.
     */
    public VehicleStatusData(String urlStaticMap,
                             String mapAttribution, String vehicleRunning,
                             String vehicleRunningImage, double fuelLevel,
                             String fuelLevelIcon, double batteryLevel,
                             String batteryLevelIcon, String activeCodes, String activeCodesIcon,
                             String currentLatitude, String currentLongitude) {
        this.urlStaticMap = urlStaticMap;
        this.mapAttribution = mapAttribution;
        this.vehicleRunning = vehicleRunning;
        this.vehicleRunningImage = vehicleRunningImage;
        this.fuelLevel = fuelLevel;
        this.fuelLevelIcon = fuelLevelIcon;
        this.batteryLevel = batteryLevel;
        this.batteryLevelIcon = batteryLevelIcon;
        this.activeCodes = activeCodes;
        this.activeCodesIcon = activeCodesIcon;
        this.currentLatitude = currentLatitude;
        this.currentLongitude = currentLongitude;

    }

    /**
     * Uses the same JSON key as TripHistoryData's urlStaticMap, so both classes take the map URL
     * from the same key.
     */
    @SerializedName("URLStaticMap")
    private String urlStaticMap;

    @SerializedName("MapAttribution")
    private String mapAttribution;

    @SerializedName("VehicleRunning")
    private String vehicleRunning;

    @SerializedName("VehicleRunningImage")
    private String vehicleRunningImage;

    /**
     * A primitive double, never null; its value comes from the constructor, the Parcel or
     * setFuelLevel.
     */
    @SerializedName("FuelLevel")
    private double fuelLevel;

    @SerializedName("FuelLevelIcon")
    private String fuelLevelIcon;

    @SerializedName("BatteryLevel")
    private double batteryLevel;

    @SerializedName("BatteryLevelIcon")
    private String batteryLevelIcon;

    @SerializedName("ActiveCodes")
    private String activeCodes;

    @SerializedName("ActiveCodesIcon")
    private String activeCodesIcon;

    /**
     * Coordinates are held as text, as given, and are not parsed in this class.
     */
    @SerializedName("CurrentLatitude")
    private String currentLatitude;

    @SerializedName("CurrentLongitude")
    private String currentLongitude;

    /**
     * Reads ten strings and two doubles in writeToParcel's order: four strings, fuelLevel, one
     * string, batteryLevel, then five strings. A read out of step with the writes would misalign
     * every later field.
     */
    protected VehicleStatusData(Parcel in) {

        urlStaticMap = in.readString();
        mapAttribution = in.readString();
        vehicleRunning = in.readString();
        vehicleRunningImage = in.readString();
        fuelLevel = in.readDouble();
        fuelLevelIcon = in.readString();
        batteryLevel = in.readDouble();
        batteryLevelIcon = in.readString();
        activeCodes = in.readString();
        activeCodesIcon = in.readString();
        currentLatitude = in.readString();
        currentLongitude = in.readString();

    }

    /**
     * Android requires this public static final field named CREATOR to rebuild instances.
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Creator<VehicleStatusData> CREATOR = new Creator<VehicleStatusData>() {
        @Override
        public VehicleStatusData createFromParcel(Parcel in) {
            return new VehicleStatusData(in);
        }

        @Override
        public VehicleStatusData[] newArray(int size) {
            return new VehicleStatusData[size];
        }
    };

    public String getActiveCodes() {
        return activeCodes;
    }

    public String getActiveCodesIcon() {
        return activeCodesIcon;
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    public String getBatteryLevelIcon() {
        return batteryLevelIcon;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public double getFuelLevel() {
        return fuelLevel;
    }

    public String getFuelLevelIcon() {
        return fuelLevelIcon;
    }

    public String getMapAttribution() {
        return mapAttribution;
    }


    public String getUrlStaticMap() {
        return urlStaticMap;
    }

    public String getVehicleRunning() {
        return vehicleRunning;
    }

    public String getVehicleRunningImage() {
        return vehicleRunningImage;
    }

    public void setActiveCodes(String activeCodes) {
        this.activeCodes = activeCodes;
    }

    public void setActiveCodesIcon(String activeCodesIcon) {
        this.activeCodesIcon = activeCodesIcon;
    }

    public void setBatteryLevel(double batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBatteryLevelIcon(String batteryLevelIcon) {
        this.batteryLevelIcon = batteryLevelIcon;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public void setFuelLevel(double fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public void setFuelLevelIcon(String fuelLevelIcon) {
        this.fuelLevelIcon = fuelLevelIcon;
    }

    public void setMapAttribution(String mapAttribution) {
        this.mapAttribution = mapAttribution;
    }

    public void setUrlStaticMap(String urlStaticMap) {
        this.urlStaticMap = urlStaticMap;
    }

    public void setVehicleRunning(String vehicleRunning) {
        this.vehicleRunning = vehicleRunning;
    }

    public void setVehicleRunningImage(String vehicleRunningImage) {
        this.vehicleRunningImage = vehicleRunningImage;
    }

    /**
     * 0 signals that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor; adding a field means
        // appending one write here and one matching read there, in the same position.
        dest.writeString(urlStaticMap);
        dest.writeString(mapAttribution);
        dest.writeString(vehicleRunning);
        dest.writeString(vehicleRunningImage);
        dest.writeDouble(fuelLevel);
        dest.writeString(fuelLevelIcon);
        dest.writeDouble(batteryLevel);
        dest.writeString(batteryLevelIcon);
        dest.writeString(activeCodes);
        dest.writeString(activeCodesIcon);
        dest.writeString(currentLatitude);
        dest.writeString(currentLongitude);
    }
}
