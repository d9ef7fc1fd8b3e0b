/*
 * Holds one trip's map, vehicle state and location values, mapped from JSON by Gson through the
 * @SerializedName keys and passed between Android components as a Parcel. An instance can be built
 * empty and filled through setters, built in one call with all sixteen values, or rebuilt from a
 * Parcel by CREATOR. writeToParcel and the Parcel constructor agree on one fixed sequence of
 * fourteen strings and two doubles. That sequence is also the order of the long constructor's
 * parameters.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TripHistoryData implements Parcelable {

    /**
     * Leaves every String null and both levels at 0.0 until setters are called.
     */
    public TripHistoryData() {

    }

    /**
     * Assigns all sixteen values one to one; latitude and longitude arrive as Strings and are
     * stored as given.
     */
    public TripHistoryData(String tripTitle, String urlStaticMap, String tags,
                           String mapAttribution, String vehicleRunning,
                           String vehicleRunningImage, double fuelLevel,
                           String fuelLevelIcon, double batteryLevel,
                           String batteryLevelIcon, String activeCodes, String activeCodesIcon,
                           String currentLatitude, String currentLongitude, String tripID, String urlStaticMapEnd) {
        this.tripTitle = tripTitle;
        this.urlStaticMap = urlStaticMap;
        this.tags = tags;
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
        this.tripID = tripID;
        this.urlStaticMapEnd = urlStaticMapEnd;

    }

    @SerializedName("TripTitle")
    private String tripTitle;

    @SerializedName("URLStaticMap")
    private String urlStaticMap;

    @SerializedName("Tags")
    private String tags;

    @SerializedName("MapAttribution")
    private String mapAttribution;

    @SerializedName("VehicleRunning")
    private String vehicleRunning;

    @SerializedName("VehicleRunningImage")
    private String vehicleRunningImage;

    /**
     * Stored as a primitive double, so it is never null and defaults to 0.0.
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
     * Latitude and longitude are kept as text and are not parsed to numbers anywhere in this
     * class.
     */
    @SerializedName("CurrentLatitude")
    private String currentLatitude;

    @SerializedName("CurrentLongitude")
    private String currentLongitude;

    @SerializedName("TripID")
    private String tripID;


    /**
     * Returns the static CREATOR field itself.
     */
    public static Creator<TripHistoryData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads values back in exactly the order writeToParcel writes them. The two readDouble calls
     * sit at the seventh and ninth positions, and moving either one would misalign every later
     * read.
     */
    protected TripHistoryData(Parcel in) {
        tripTitle = in.readString();
        urlStaticMap = in.readString();
        tags = in.readString();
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
        currentLongitude =in.readString();
        tripID =in.readString();
        // urlStaticMapEnd is read last because it is written last, even though its field is
        // declared below this constructor; declaration order plays no part in Parcel order.
        urlStaticMapEnd = in.readString();

    }

    /**
     * Maps the JSON key URLStaticMapEnd and is the sixteenth and final value in the Parcel.
     */
    @SerializedName("URLStaticMapEnd")
    private String urlStaticMapEnd;

    /**
     * Android looks up this public static final field by name when rebuilding from a Parcel, so it
     * must keep the name CREATOR.
     */
    public static final Creator<TripHistoryData> CREATOR = new Creator<TripHistoryData>() {
        @Override
        public TripHistoryData createFromParcel(Parcel in) {
            return new TripHistoryData(in);
        }

        @Override
        public TripHistoryData[] newArray(int size) {
            return new TripHistoryData[size];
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

    public String getTags() {
        return tags;
    }

    public String getTripID() {
        return tripID;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public String getUrlStaticMap() {
        return urlStaticMap;
    }

    public String getUrlStaticMapEnd()
    {
        return urlStaticMapEnd;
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

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTripID(String tripID) {
        this.tripID = tripID;
    }

    public void setTripTitle(String tripTitle) {
        this.tripTitle = tripTitle;
    }

    public void setUrlStaticMap(String urlStaticMap) {
        this.urlStaticMap = urlStaticMap;
    }

    public void setUrlStaticMapEnd(String urlStaticMapEnd)
    {
        this.urlStaticMapEnd = urlStaticMapEnd;
    }
    public void setVehicleRunning(String vehicleRunning) {
        this.vehicleRunning = vehicleRunning;
    }

    public void setVehicleRunningImage(String vehicleRunningImage) {
        this.vehicleRunningImage = vehicleRunningImage;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sixteen values: tripTitle through vehicleRunningImage as strings, fuelLevel as a
        // double, fuelLevelIcon, batteryLevel as a double, then seven more strings ending with
        // urlStaticMapEnd. A field added to the class must be appended here and read at the same
        // position in the Parcel constructor, or it is lost when the object crosses a Parcel.
        dest.writeString(tripTitle);
        dest.writeString(urlStaticMap);
        dest.writeString(tags);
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
        dest.writeString(tripID);
        dest.writeString(urlStaticMapEnd);
    }
}
