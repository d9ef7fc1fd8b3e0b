/*
 * Holds one listing record with a title, address, text coordinates, access notes, phone, a list of
 * ItemData equipment, rating figures, distance and amenities. Gson fills it from the JSON keys
 * named in each @SerializedName, and Parcelable lets the whole object, nested ItemData list
 * included, travel through an Android Parcel. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so the two must always change together. Boxed numeric fields
 * may be null after JSON parsing, but a parcel round trip turns a null rating, weighted rank or
 * count into zero.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EvListData implements Parcelable {

    @SerializedName("Title")
    private String title;

    @SerializedName("StreetAddress")
    private String streetAddress;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    @SerializedName("AccessComments")
    private String accessComments;

    @SerializedName("PhoneNo")
    private String phoneNo;

    /**
     * Reads values back in the same sequence writeToParcel wrote them, since a Parcel has no field
     * names and one missed read would shift every later value. The equipment list is rebuilt
     * through ItemData.CREATOR, so ItemData must read and write itself in a matching way.
     */
    protected EvListData(Parcel in) {
        title = in.readString();
        streetAddress = in.readString();
        lat = in.readString();
        lon = in.readString();
        accessComments = in.readString();
        phoneNo = in.readString();
        equipmentList = in.createTypedArrayList(ItemData.CREATOR);
        // rating, weightedRank and countListing arrive as unboxed primitives, so a value that was
        // null before writing comes back as 0.
        rating=in.readFloat();
        weightedRank=in.readFloat();
        countListing=in.readInt();
        distance=in.readString();
        amenitiesList=in.createStringArrayList();
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(streetAddress);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(accessComments);
        dest.writeString(phoneNo);
        // writeTypedList writes a marker for a null list that createTypedArrayList turns back into
        // null, so a missing equipment list stays null instead of becoming empty.
        dest.writeTypedList(equipmentList);
        // A Parcel has no null float, so null is written as zero. For example, a listing parsed
        // without a Rating key has rating null, writes 0f here, and reads back with rating 0.0.
        dest.writeFloat(rating != null ? rating : 0f);
        dest.writeFloat(weightedRank != null ? weightedRank : 0f);
        dest.writeInt(countListing != null ? countListing : 0);
        dest.writeString(distance);
        dest.writeStringList(amenitiesList);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild single
     * instances and arrays from a Parcel.
     */
    public static final Creator<EvListData> CREATOR = new Creator<EvListData>() {
        @Override
        public EvListData createFromParcel(Parcel in) {
            return new EvListData(in);
        }

        @Override
        public EvListData[] newArray(int size) {
            return new EvListData[size];
        }
    };

    /**
     * Package-private, unlike the other fields, so code in the same package can reach it directly.
     * Its getter and setter use the name Equipment rather than equipmentList.
     */
    @SerializedName("Equipment")
    ArrayList<ItemData> equipmentList;
    /**
     * Boxed so that a missing or null Rating in the JSON stays null after Gson parsing instead of
     * defaulting to zero.
     */
    @SerializedName("Rating")
    private Float rating;
    @SerializedName("WeightedRank")
    private Float weightedRank;
    @SerializedName("CountListing")
    private Integer countListing;
    @SerializedName("Distance")
    private String distance;
    @SerializedName("Amenities")
    private ArrayList<String> amenitiesList;

    public String getAccessComments() {
        return accessComments;
    }
    public ArrayList<String> getAmenitiesList()
    {
        return amenitiesList;
    }
    public Integer getCountListing()
    {
        return countListing;
    }
    public String getDistance()
    {
        return distance;
    }
    public ArrayList<ItemData> getEquipment() {
        return equipmentList;
    }
    /**
     * Coordinates are kept as the text received, so callers must parse them before any numeric
     * use.
     */
    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public Float getRating()
    {
        return rating;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getTitle() {
        return title;
    }

    public Float getWeightedRank()
    {
        return weightedRank;
    }
    public void setAccessComments(String accessComments) {
        this.accessComments = accessComments;
    }

    public void setAmenitiesList(ArrayList<String> amenitiesList)
    {
        this.amenitiesList = amenitiesList;
    }

    public void setCountListing(Integer countListing)
    {
        this.countListing = countListing;
    }
    public void setDistance(String distance)
    {
        this.distance = distance;
    }

    public void setEquipment(ArrayList<ItemData> equipmentList) {
        this.equipmentList = equipmentList;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeightedRank(Float weightedRank) {
        this.weightedRank = weightedRank;
    }

    /**
     * Prints only the first seven fields. Rating, rank, count, distance and amenities do not
     * appear in the output.
     */
    @Override
    public String toString() {
        return "EvListData{" +
                "title='" + title + '\'' +
                ", streetAddress='" + streetAddress + '\'' +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", accessComments='" + accessComments + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                ", equipmentList=" + equipmentList +
                '}';
    }







}
