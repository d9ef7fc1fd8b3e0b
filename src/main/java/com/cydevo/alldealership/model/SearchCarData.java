/*
 * Holds one vehicle listing as an integer id plus thirty-eight text values, filled by Gson from
 * the JSON keys named in the annotations, by the all-arguments constructor, or field by field
 * through the setters after the empty constructor. Prices, mileage, fuel economy, dates and the
 * certified value are all kept as Strings, so nothing here parses, formats or validates them.
 * Instances travel between Android components as a Parcel: writeToParcel writes the id with
 * writeInt and then the strings in declaration order, and CREATOR rebuilds an object through the
 * protected constructor that reads them back in that same order. toString renders every field as
 * one line of text.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchCarData implements Parcelable {

    /**
     * The only primitive field: it stays 0 when the empty constructor is used and never set, and
     * it is the one value written to the Parcel with writeInt instead of writeString.
     */
    @SerializedName("Id")
    private int id;

    /**
     * The JSON key is the upper-case DFLID while the accessors are getDflid and setDflid; Gson
     * matches the annotation key, not the field name.
     */
    @SerializedName("DFLID")
    private String dflid;

    @SerializedName("VIN")
    private String vin;

    @SerializedName("StockNumber")
    private String stockNumber;

    @SerializedName("Condition")
    private String condition;

    @SerializedName("Year")
    private String year;

    @SerializedName("Make")
    private String make;

    @SerializedName("Model")
    private String model;

    @SerializedName("Trim")
    private String trim;

    @SerializedName("Style")
    private String style;

    /**
     * Each color has a display text and a separate code field, both stored exactly as given in the
     * payload with no link enforced between them.
     */
    @SerializedName("ExteriorColor")
    private String exteriorColor;

    @SerializedName("ExteriorColorCode")
    private String exteriorColorCode;

    @SerializedName("InteriorColor")
    private String interiorColor;

    @SerializedName("InteriorColorCode")
    private String interiorColorCode;

    @SerializedName("GenericColor")
    private String genericColor;

    @SerializedName("ModelCode")
    private String modelCode;

    /**
     * Mileage, MPGHighway and MPGCity stay as text, so any arithmetic on them requires the caller
     * to parse the strings first.
     */
    @SerializedName("Mileage")
    private String mileage;

    @SerializedName("MPGHighway")
    private String mpgHighway;

    @SerializedName("MPGCity")
    private String mpgCity;

    @SerializedName("EngineType")
    private String engineType;

    @SerializedName("FuelType")
    private String fuelType;

    @SerializedName("TransmissionType")
    private String transmissionType;

    @SerializedName("Drivetrain")
    private String drivetrain;

    /**
     * Certified arrives as text rather than a boolean; nothing in this class interprets its value.
     */
    @SerializedName("Certified")
    private String certified;

    /**
     * Price, SalePrice, MSRP, InvoicePrice and BookValue are kept as raw text exactly as received;
     * the salepriceFormatted and msrpFormatted fields below hold their own strings from the
     * payload and no code here derives them from these.
     */
    @SerializedName("Price")
    private String price;

    @SerializedName("SalePrice")
    private String salePrice;

    @SerializedName("MSRP")
    private String msrp;

    @SerializedName("InvoicePrice")
    private String invoicePrice;

    @SerializedName("BookValue")
    private String bookValue;

    @SerializedName("ChromeStyleID")
    private String chromeStyleID;

    /**
     * InventoryDate and insDate are separate keys kept as unparsed text; no date format is assumed
     * or enforced in this class.
     */
    @SerializedName("InventoryDate")
    private String inventoryDate;

    @SerializedName("Description")
    private String description;

    /**
     * Unlike most keys here, insDate, salepriceFormatted and msrpFormatted begin with a lower-case
     * letter in the JSON, and since Gson matches keys case-sensitively these annotations must keep
     * that spelling.
     */
    @SerializedName("insDate")
    private String insDate;

    @SerializedName("DealershipName")
    private String dealershipName;

    @SerializedName("PhoneSales")
    private String phoneSales;

    /**
     * Held as a plain String; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("URLShare")
    private String urlShare;

    @SerializedName("salepriceFormatted")
    private String salepriceFormatted;

    @SerializedName("msrpFormatted")
    private String msrpFormatted;

    /**
     * Held as one String; nothing in this class splits it into separate photos.
     */
    @SerializedName("Photos")
    private String photos;

    /**
     * Assigns all thirty-nine fields in declaration order, which is also the Parcel order; apart
     * from the leading int every parameter is a String, so arguments passed out of place compile
     * and land in the wrong fields without any error.
     */
    public SearchCarData(int id, String dflid, String vin, String stockNumber, String condition, String year, String make, String model, String trim, String style, String exteriorColor, String exteriorColorCode, String interiorColor, String interiorColorCode, String genericColor, String modelCode, String mileage, String mpgHighway, String mpgCity, String engineType, String fuelType, String transmissionType, String drivetrain, String certified, String price, String salePrice, String msrp, String invoicePrice, String bookValue, String chromeStyleID, String inventoryDate, String description, String insDate, String dealershipName, String phoneSales, String urlShare, String salepriceFormatted, String msrpFormatted, String photos) {
        this.id = id;
        this.dflid = dflid;
        this.vin = vin;
        this.stockNumber = stockNumber;
        this.condition = condition;
        this.year = year;
        this.make = make;
        this.model = model;
        this.trim = trim;
        this.style = style;
        this.exteriorColor = exteriorColor;
        this.exteriorColorCode = exteriorColorCode;
        this.interiorColor = interiorColor;
        this.interiorColorCode = interiorColorCode;
        this.genericColor = genericColor;
        this.modelCode = modelCode;
        this.mileage = mileage;
        this.mpgHighway = mpgHighway;
        this.mpgCity = mpgCity;
        this.engineType = engineType;
        this.fuelType = fuelType;
        this.transmissionType = transmissionType;
        this.drivetrain = drivetrain;
        this.certified = certified;
        this.price = price;
        this.salePrice = salePrice;
        this.msrp = msrp;
        this.invoicePrice = invoicePrice;
        this.bookValue = bookValue;
        this.chromeStyleID = chromeStyleID;
        this.inventoryDate = inventoryDate;
        this.description = description;
        this.insDate = insDate;
        this.dealershipName = dealershipName;
        this.phoneSales = phoneSales;
        this.urlShare = urlShare;
        this.salepriceFormatted = salepriceFormatted;
        this.msrpFormatted = msrpFormatted;
        this.photos = photos;
    }

    /**
     * Static accessor for the same CREATOR instance declared below; it creates nothing new.
     */
    public static Creator<SearchCarData> getCREATOR() {
        return CREATOR;
    }

    public String getBookValue() {
        return bookValue;
    }

    public String getCertified() {
        return certified;
    }

    public String getChromeStyleID() {
        return chromeStyleID;
    }

    public String getCondition() {
        return condition;
    }

    public String getDealershipName() {
        return dealershipName;
    }

    public String getDescription() {
        return description;
    }

    public String getDflid() {
        return dflid;
    }

    public String getDrivetrain() {
        return drivetrain;
    }

    public String getEngineType() {
        return engineType;
    }

    public String getExteriorColor() {
        return exteriorColor;
    }

    public String getExteriorColorCode() {
        return exteriorColorCode;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getGenericColor() {
        return genericColor;
    }

    /**
     * Returns 0 for an object whose id was never set.
     */
    public int getId() {
        return id;
    }

    public String getInsDate() {
        return insDate;
    }

    public String getInteriorColor() {
        return interiorColor;
    }

    public String getInteriorColorCode() {
        return interiorColorCode;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public String getInvoicePrice() {
        return invoicePrice;
    }

    public String getMake() {
        return make;
    }

    public String getMileage() {
        return mileage;
    }

    public String getModel() {
        return model;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getMpgCity() {
        return mpgCity;
    }

    public String getMpgHighway() {
        return mpgHighway;
    }

    public String getMsrp() {
        return msrp;
    }

    /**
     * Returns the msrpFormatted text as received, independent of getMsrp.
     */
    public String getMsrpFormatted() {
        return msrpFormatted;
    }

    public String getPhoneSales() {
        return phoneSales;
    }

    public String getPhotos() {
        return photos;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    /**
     * Returns the salepriceFormatted text as received; it is not computed from getSalePrice.
     */
    public String getSalepriceFormatted() {
        return salepriceFormatted;
    }

    public String getStockNumber() {
        return stockNumber;
    }

    public String getStyle() {
        return style;
    }

    public String getTransmissionType() {
        return transmissionType;
    }

    public String getTrim() {
        return trim;
    }

    public String getUrlShare() {
        return urlShare;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public void setBookValue(String bookValue) {
        this.bookValue = bookValue;
    }

    public void setCertified(String certified) {
        this.certified = certified;
    }

    public void setChromeStyleID(String chromeStyleID) {
        this.chromeStyleID = chromeStyleID;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setDealershipName(String dealershipName) {
        this.dealershipName = dealershipName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDflid(String dflid) {
        this.dflid = dflid;
    }

    public void setDrivetrain(String drivetrain) {
        this.drivetrain = drivetrain;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public void setExteriorColor(String exteriorColor) {
        this.exteriorColor = exteriorColor;
    }

    public void setExteriorColorCode(String exteriorColorCode) {
        this.exteriorColorCode = exteriorColorCode;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setGenericColor(String genericColor) {
        this.genericColor = genericColor;
    }

    /**
     * The only setter taking an int; every other setter here takes a String.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setInsDate(String insDate) {
        this.insDate = insDate;
    }

    public void setInteriorColor(String interiorColor) {
        this.interiorColor = interiorColor;
    }

    public void setInteriorColorCode(String interiorColorCode) {
        this.interiorColorCode = interiorColorCode;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public void setInvoicePrice(String invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setMpgCity(String mpgCity) {
        this.mpgCity = mpgCity;
    }

    public void setMpgHighway(String mpgHighway) {
        this.mpgHighway = mpgHighway;
    }

    public void setMsrp(String msrp) {
        this.msrp = msrp;
    }

    public void setMsrpFormatted(String msrpFormatted) {
        this.msrpFormatted = msrpFormatted;
    }

    public void setPhoneSales(String phoneSales) {
        this.phoneSales = phoneSales;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public void setSalepriceFormatted(String salepriceFormatted) {
        this.salepriceFormatted = salepriceFormatted;
    }

    public void setStockNumber(String stockNumber) {
        this.stockNumber = stockNumber;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTransmissionType(String transmissionType) {
        this.transmissionType = transmissionType;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public void setUrlShare(String urlShare) {
        this.urlShare = urlShare;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Builds one line listing every field in declaration order, with strings wrapped in single
     * quotes and the id unquoted; a null field is concatenated as the word null inside the quotes,
     * so an object made by the empty constructor starts SearchCarData{id=0, dflid='null',
     * vin='null'. A new field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "SearchCarData{" +
                "id=" + id +
                ", dflid='" + dflid + '\'' +
                ", vin='" + vin + '\'' +
                ", stockNumber='" + stockNumber + '\'' +
                ", condition='" + condition + '\'' +
                ", year='" + year + '\'' +
                ", make='" + make + '\'' +
                ", model='" + model + '\'' +
                ", trim='" + trim + '\'' +
                ", style='" + style + '\'' +
                ", exteriorColor='" + exteriorColor + '\'' +
                ", exteriorColorCode='" + exteriorColorCode + '\'' +
                ", interiorColor='" + interiorColor + '\'' +
                ", interiorColorCode='" + interiorColorCode + '\'' +
                ", genericColor='" + genericColor + '\'' +
                ", modelCode='" + modelCode + '\'' +
                ", mileage='" + mileage + '\'' +
                ", mpgHighway='" + mpgHighway + '\'' +
                ", mpgCity='" + mpgCity + '\'' +
                ", engineType='" + engineType + '\'' +
                ", fuelType='" + fuelType + '\'' +
                ", transmissionType='" + transmissionType + '\'' +
                ", drivetrain='" + drivetrain + '\'' +
                ", certified='" + certified + '\'' +
                ", price='" + price + '\'' +
                ", salePrice='" + salePrice + '\'' +
                ", msrp='" + msrp + '\'' +
                ", invoicePrice='" + invoicePrice + '\'' +
                ", bookValue='" + bookValue + '\'' +
                ", chromeStyleID='" + chromeStyleID + '\'' +
                ", inventoryDate='" + inventoryDate + '\'' +
                ", description='" + description + '\'' +
                ", insDate='" + insDate + '\'' +
                ", dealershipName='" + dealershipName + '\'' +
                ", phoneSales='" + phoneSales + '\'' +
                ", urlShare='" + urlShare + '\'' +
                ", salepriceFormatted='" + salepriceFormatted + '\'' +
                ", msrpFormatted='" + msrpFormatted + '\'' +
                ", photos='" + photos + '\'' +
                '}';
    }

    /**
     * Reads the int id first and then the thirty-eight strings in exactly the sequence
     * writeToParcel uses; a Parcel stores no names, so dropping the stockNumber read would put the
     * stock number text into condition, the condition text into year, and so on for every later
     * field.
     */
    protected SearchCarData(Parcel in) {
        id = in.readInt();
        dflid = in.readString();
        vin = in.readString();
        stockNumber = in.readString();
        condition = in.readString();
        year = in.readString();
        make = in.readString();
        model = in.readString();
        trim = in.readString();
        style = in.readString();
        exteriorColor = in.readString();
        exteriorColorCode = in.readString();
        interiorColor = in.readString();
        interiorColorCode = in.readString();
        genericColor = in.readString();
        modelCode = in.readString();
        mileage = in.readString();
        mpgHighway = in.readString();
        mpgCity = in.readString();
        engineType = in.readString();
        fuelType = in.readString();
        transmissionType = in.readString();
        drivetrain = in.readString();
        certified = in.readString();
        price = in.readString();
        salePrice = in.readString();
        msrp = in.readString();
        invoicePrice = in.readString();
        bookValue = in.readString();
        chromeStyleID = in.readString();
        inventoryDate = in.readString();
        description = in.readString();
        insDate = in.readString();
        dealershipName = in.readString();
        phoneSales = in.readString();
        urlShare = in.readString();
        salepriceFormatted = in.readString();
        msrpFormatted = in.readString();
        photos = in.readString();
    }

    /**
     * Returns 0 because only an int and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves id at 0 and every String null until setters fill them; Gson can also call this
     * no-argument constructor when building instances from JSON.
     */
    public SearchCarData() {
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling, so it must keep
     * that name; createFromParcel passes the Parcel to the protected constructor, and newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<SearchCarData> CREATOR = new Creator<SearchCarData>() {
        @Override
        public SearchCarData createFromParcel(Parcel in) {
            return new SearchCarData(in);
        }

        @Override
        public SearchCarData[] newArray(int size) {
            return new SearchCarData[size];
        }
    };

    /**
     * Writes the id with writeInt and then the thirty-eight strings in declaration order; this
     * order is the Parcel format the protected constructor reads, so any new field needs a write
     * here and a read there at the same position, or every value after it is misplaced.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeString(this.dflid);
        parcel.writeString(this.vin);
        parcel.writeString(this.stockNumber);
        parcel.writeString(this.condition);
        parcel.writeString(this.year);
        parcel.writeString(this.make);
        parcel.writeString(this.model);
        parcel.writeString(this.trim);
        parcel.writeString(this.style);
        parcel.writeString(this.exteriorColor);
        parcel.writeString(this.exteriorColorCode);
        parcel.writeString(this.interiorColor);
        parcel.writeString(this.interiorColorCode);
        parcel.writeString(this.genericColor);
        parcel.writeString(this.modelCode);
        parcel.writeString(this.mileage);
        parcel.writeString(this.mpgHighway);
        parcel.writeString(this.mpgCity);
        parcel.writeString(this.engineType);
        parcel.writeString(this.fuelType);
        parcel.writeString(this.transmissionType);
        parcel.writeString(this.drivetrain);
        parcel.writeString(this.certified);
        parcel.writeString(this.price);
        parcel.writeString(this.salePrice);
        parcel.writeString(this.msrp);
        parcel.writeString(this.invoicePrice);
        parcel.writeString(this.bookValue);
        parcel.writeString(this.chromeStyleID);
        parcel.writeString(this.inventoryDate);
        parcel.writeString(this.description);
        parcel.writeString(this.insDate);
        parcel.writeString(this.dealershipName);
        parcel.writeString(this.phoneSales);
        parcel.writeString(this.urlShare);
        parcel.writeString(this.salepriceFormatted);
        parcel.writeString(this.msrpFormatted);
        parcel.writeString(this.photos);
    }
}
