/*
 * Carries nineteen text values describing a customer, a vehicle and a points record, filled either
 * by Gson from the JSON keys named in the annotations or through the all-arguments constructor.
 * Every field is a String, so numbers and dates arrive and leave as text, and nothing here parses
 * or checks them. Instances move between Android components as a Parcel: writeToParcel writes the
 * fields one after another, and CREATOR hands the Parcel to the protected constructor, which reads
 * them back in the same order. The getters and setters read and replace single fields with no
 * checks, so nothing stops any field from being null.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PointsDetailsData implements Parcelable {

    /**
     * Each annotation names the exact JSON key Gson reads and writes for the field below it, and
     * Gson matches keys case-sensitively, so CustomerName and customerName would be different
     * keys.
     */
    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("CustomerID")
    private String customerID;

    @SerializedName("Email")
    private String email;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("DFLID")
    private String dflID;

    @SerializedName("VIN")
    private String vin;

    @SerializedName("ProgramName")
    private String programName;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("Year")
    private String year;

    @SerializedName("Points")
    private String points;

    @SerializedName("LastServiceDate")
    private String lastServiceDate;

    /**
     * Filled from the JSON key CardType rather than a key named after the field; getCustomerLevel
     * and setCustomerLevel read and write this same value, and it takes the thirteenth position in
     * the Parcel.
     */
    @SerializedName("CardType")
    private String customerLevel;

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("PointsLabel")
    private String pointsLabel;

    @SerializedName("Deductible")
    private String deductible;

    @SerializedName("Term")
    private String term;

    @SerializedName("EffectiveDate")
    private String effectiveDate;

    @SerializedName("ShowIconType")
    private String showIconType;

    /**
     * Sets all nineteen fields in the same order that writeToParcel and the Parcel constructor
     * use; because every parameter is a String, swapping two arguments compiles without error and
     * silently stores each value in the other's field.
     */
    public PointsDetailsData(String customerName, String customerID, String email, String phone, String dflID, String vin, String programName, String make, String model, String year, String points, String lastServiceDate, String customerLevel, String cardNumber, String pointsLabel, String deductible, String term, String effectiveDate, String showIconType) {
        this.customerName = customerName;
        this.customerID = customerID;
        this.email = email;
        this.phone = phone;
        this.dflID = dflID;
        this.vin = vin;
        this.programName = programName;
        this.make = make;
        this.model = model;
        this.year = year;
        this.points = points;
        this.lastServiceDate = lastServiceDate;
        this.customerLevel = customerLevel;
        this.cardNumber = cardNumber;
        this.pointsLabel = pointsLabel;
        this.deductible = deductible;
        this.term = term;
        this.effectiveDate = effectiveDate;
        this.showIconType = showIconType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDFLID() {
        return dflID;
    }

    public String getDeductible() {
        return deductible;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEmail() {
        return email;
    }

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoints() {
        return points;
    }

    public String getPointsLabel() {
        return pointsLabel;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getTerm() {
        return term;
    }

    public String getVIN() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDFLID(String dflID) {
        this.dflID = dflID;
    }

    public void setDeductible(String deductible) {
        this.deductible = deductible;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastServiceDate(String lastServiceDate) {
        this.lastServiceDate = lastServiceDate;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPointsLabel(String pointsLabel) {
        this.pointsLabel = pointsLabel;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setShowIconType(String showIconType) {
        this.showIconType = showIconType;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setVIN(String vin) {
        this.vin = vin;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Returns 0 because the Parcel holds only strings and no file descriptors, so the
     * CONTENTS_FILE_DESCRIPTOR flag is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and stay static; createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<PointsDetailsData> CREATOR = new Creator<PointsDetailsData>() {
        @Override
        public PointsDetailsData createFromParcel(Parcel source) {
            return new PointsDetailsData(source);
        }

        @Override
        public PointsDetailsData[] newArray(int size) {
            return new PointsDetailsData[size];
        }
    };

    /**
     * Writes the nineteen fields in a fixed order that the Parcel constructor reads back one for
     * one; a Parcel stores no field names, so reordering, adding or removing a write here without
     * the same change there shifts every later value, for example dropping the customerLevel write
     * would make the constructor read the card number into customerLevel and the points label into
     * cardNumber.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.customerName);
        parcel.writeString(this.customerID);
        parcel.writeString(this.email);
        parcel.writeString(this.phone);
        parcel.writeString(this.dflID);
        parcel.writeString(this.vin);
        parcel.writeString(this.programName);
        parcel.writeString(this.make);
        parcel.writeString(this.model);
        parcel.writeString(this.year);
        parcel.writeString(this.points);
        parcel.writeString(this.lastServiceDate);
        parcel.writeString(this.customerLevel);
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.pointsLabel);
        parcel.writeString(this.deductible);
        parcel.writeString(this.term);
        parcel.writeString(this.effectiveDate);
        parcel.writeString(this.showIconType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them and is reached through
     * CREATOR rather than called directly; the two methods must change together whenever a field
     * is added, removed or moved.
     */
    protected PointsDetailsData(Parcel parcel) {
        this.customerName = parcel.readString();
        this.customerID = parcel.readString();
        this.email = parcel.readString();
        this.phone = parcel.readString();
        this.dflID = parcel.readString();
        this.vin = parcel.readString();
        this.programName = parcel.readString();
        this.make = parcel.readString();
        this.model = parcel.readString();
        this.year = parcel.readString();
        this.points = parcel.readString();
        this.lastServiceDate = parcel.readString();
        this.customerLevel = parcel.readString();
        this.cardNumber = parcel.readString();
        this.pointsLabel = parcel.readString();
        this.deductible = parcel.readString();
        this.term = parcel.readString();
        this.effectiveDate = parcel.readString();
        this.showIconType = parcel.readString();
    }
}
