/*
 * Plain data holder that Gson fills from one station record in a JSON response, with a getter and
 * setter for every field and no logic of its own. Every value is kept as a String, including
 * prices, dates and coordinates, so any parsing or arithmetic is left to the caller. Unlike the
 * other two models it does not implement Parcelable, so it cannot be put into an Intent or Bundle
 * as it stands.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

public class GasStationData {
    private String address;

    private String city;

    private String country;

    /**
     * diesel is a separate value from dieselDate and dieselPrice, and each of the three is read
     * from its own JSON key.
     */
    private String diesel;

    /**
     * Snake_case JSON keys map onto camelCase fields here. Each of diesel, reg, mid and pre has
     * one date key and one price key, and the four pairs follow the same pattern.
     */
    @SerializedName("diesel_date")
    private String dieselDate;

    @SerializedName("diesel_price")
    private String dieselPrice;

    /**
     * Distance is stored as the text sent in the record, and nothing in this class computes it.
     */
    private String distance;

    private String id;

    /**
     * Longitude comes from the key lng here, not lon as in the other models, so a shared
     * coordinate helper must read each model through its own getter.
     */
    private String lat;

    private String lng;

    @SerializedName("mid_date")
    private String midDate;

    @SerializedName("mid_price")
    private String midPrice;

    @SerializedName("pre_date")
    private String preDate;

    @SerializedName("pre_price")
    private String prePrice;

    @SerializedName("reg_date")
    private String regDate;

    @SerializedName("reg_price")
    private String regPrice;

    private String region;

    private String station;

    private String zip;

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDiesel() {
        return this.diesel;
    }

    public String getDieselDate() {
        return this.dieselDate;
    }

    public String getDieselPrice() {
        return this.dieselPrice;
    }

    public String getDistance() {
        return this.distance;
    }

    public String getId() {
        return this.id;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public String getMidDate() {
        return this.midDate;
    }

    public String getMidPrice() {
        return this.midPrice;
    }

    public String getPreDate() {
        return this.preDate;
    }

    public String getPrePrice() {
        return this.prePrice;
    }

    public String getRegDate() {
        return this.regDate;
    }

    public String getRegPrice() {
        return this.regPrice;
    }

    public String getRegion() {
        return this.region;
    }

    public String getStation() {
        return this.station;
    }

    public String getZip() {
        return this.zip;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDiesel(String diesel) {
        this.diesel = diesel;
    }

    public void setDieselDate(String dieselDate) {
        this.dieselDate = dieselDate;
    }

    public void setDieselPrice(String dieselPrice) {
        this.dieselPrice = dieselPrice;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMidDate(String midDate) {
        this.midDate = midDate;
    }

    public void setMidPrice(String midPrice) {
        this.midPrice = midPrice;
    }

    public void setPreDate(String preDate) {
        this.preDate = preDate;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setRegPrice(String regPrice) {
        this.regPrice = regPrice;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
