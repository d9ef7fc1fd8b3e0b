/*
 * Holds one record of many optional text and number fields, which Gson fills from the JSON keys
 * named in each @SerializedName. Records nest: six ArrayList<ItemData> fields hold child records
 * of the same type, so one parse yields a tree of ItemData. getTitle chooses between title and
 * title_es using a stored language preference, and setTitle writes both so they stay in step. The
 * class is also Parcelable so a record can move between Android components. writeToParcel and the
 * Parcel constructor carry only a subset of the fields, in one fixed order that both must share.
 */
package com.cydevo.alldealership.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import prefs.PreferenceStore;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is optional: a key missing from the JSON leaves its field null, 0 or false, except
 * tag, which stays -1.
 */
public class ItemData implements Parcelable {

    /**
     * Gson matches the JSON key DFLID, not the field name, so renaming dlfId leaves parsing
     * unchanged, but editing the annotation does not.
     */
    @SerializedName("DFLID")
    private String dlfId;

    @SerializedName("Title")
    private String title;

    /**
     * Spanish variant read by getTitle. It is not written to the parcel, so it is null on a copy
     * rebuilt from one.
     */
    @SerializedName("Title_es")
    private String title_es;

    @SerializedName("Subtitle")
    private String subTitle;

    /**
     * Starts at -1 so a record parsed without a Tag key can be told apart from one tagged 0. Gson
     * keeps this value because it creates the object through the no-arg constructor.
     */
    @SerializedName("Tag")
    private int tag = -1;

    @SerializedName("Type")
    private String type;

    @SerializedName("TripTitle")
    private String tripTitle;

    @SerializedName("Display")
    private String display;

    @SerializedName("Url")
    private String url;

    @SerializedName("ShowIconType")
    private String showIconType;

    @SerializedName("fbid")
    private String fbId;

    @SerializedName("LogoURL")
    private String logoUrl;

    private boolean isBrowser;

    @SerializedName("StreetAddress")
    private String streetAddress;

    /**
     * Coordinates arrive as strings under the short keys lat and lon and are stored without
     * parsing, so callers must convert them and handle null or non-numeric text.
     */
    @SerializedName("lat")
    private String latitude;

    @SerializedName("lon")
    private String longitude;

    @SerializedName("PhoneNo")
    private String phoneNo;

    @SerializedName("PhoneNoService")
    private String phoneNoService;

    @SerializedName("Website")
    private String website;

    @SerializedName("Email")
    private String email;

    /**
     * Kept as the raw JSON string rather than a boolean, so callers compare its text themselves.
     */
    @SerializedName("isFastChargeCompatible")
    private String isFastChargeCompatible;

    /**
     * A primitive int, so a missing ConnectorType key reads as 0, the same as an explicit 0. This
     * and the other charging fields below are not parceled.
     */
    @SerializedName("ConnectorType")
    private int connectorType;

    @SerializedName("CurrentTypeID")
    private int currentTypeID;

    @SerializedName("ConnectorTypeName")
    private String connectorTypeName;

    @SerializedName("ConnectorIconType")
    private String connectorIconType;

    @SerializedName("LevelType")
    private String levelType;

    @SerializedName("LevelTypeTitle")
    private String levelTypeTitle;

    @SerializedName("LevelIconType")
    private String levelIconType;

    @SerializedName("ConnectorTypeTitle")
    private String connectorTypeTitle;

    @SerializedName("CurrentTypeTitle")
    private String currentTypeTitle;

    @SerializedName("CurrentTypeDesc")
    private String currentTypeDesc;

    @SerializedName("MaxDisplayCount")
    private int maxDisplayCount;

    /**
     * Child records parsed recursively as ItemData. Each list stays null when its key is absent,
     * so callers must null-check before iterating. itemList, unlike the top, center, bottom, card
     * and action lists, is not written to the parcel.
     */
    @SerializedName("Items")
    ArrayList<ItemData> itemList;

    @SerializedName("topItems")
    ArrayList<ItemData> topItemList;

    @SerializedName("CenterItems")
    ArrayList<ItemData> centerItemList;

    @SerializedName("BottomItems")
    ArrayList<ItemData> bottomItemList;

    @SerializedName("Actions")
    ArrayList<ItemData> tabActions;

    /**
     * RoNumber through CVV, plus Description, TransactionDate, TransactionDateString, LogoCard and
     * Url_Android, exist only on the Gson-parsed object. writeToParcel leaves them out, so a
     * parcelled copy has them null.
     */
    @SerializedName("RoNumber")
    private String roNumber;

    @SerializedName("RoDate")
    private String roDate;

    @SerializedName("ConfirmationNumber")
    private String confirmationNumber;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("Amount")
    private String amount;

    @SerializedName("CCNumber")
    private String ccNumber;

    @SerializedName("ExpiryDate")
    private String expiryDate;

    @SerializedName("CVV")
    private String cvv;

    /**
     * Read from the JSON key Description even though the field is named tabDescription.
     */
    @SerializedName("Description")
    private String tabDescription;

    /**
     * An int that, unlike the fields around it, is parceled. It goes out right after the five
     * lists.
     */
    @SerializedName("SliderDuration")
    private int sliderDuration;

    @SerializedName("TransactionDate")
    private String transactionDate;

    @SerializedName("TransactionDateString")
    private String transactionDateString;

    @SerializedName("Cards")
    ArrayList<ItemData> cardList;

    @SerializedName("LogoCard")
    private String logoCard;

    /**
     * Held apart from url under the key Url_Android. Only url travels through the parcel.
     */
    @SerializedName("Url_Android")
    private String url_android;

    @SerializedName("URLStaticMap")
    private String urlStaticMap;

    @SerializedName("Tags")
    private String tags;

    @SerializedName("MapAttribution")
    private String mapAttribution;

    @SerializedName("ExpirationDate")
    private String expirationDate;

    /**
     * The key AlternateLocation maps to the field spelled alternatelocation. It is the last value
     * written to and read from the parcel.
     */
    @SerializedName("AlternateLocation")
    private String alternatelocation;

    /**
     * Builds a record in code with four fields set. Every other field keeps its default, including
     * null child lists.
     */
    public ItemData(String title, int tag, String type, String showIconType){
        this.title = title;
        this.tag = tag;
        this.type = type;
        this.showIconType = showIconType;
    }

    /**
     * Gson creates objects through this constructor, which is why parsed records start with tag at
     * -1 rather than 0.
     */
    public ItemData() {
    }

    // Uses the Spanish title when the stored app language is Spanish and one is available
    public String getTitle(Context context) {
        // Reads the saved language on each call rather than caching it, so a language change takes
        // effect on the next call. The result is cast to String to match PrefType.STRING.
        String lang = (String) PreferenceStore.get(context, "DEFAULT_LANGUAGE", "", PreferenceStore.PrefType.STRING);
        // Falls back to title whenever title_es is null. Example: with language es and a record
        // rebuilt from a parcel, title_es is null, so title is returned. A null or any other
        // language code also returns title.
        if (lang != null && lang.equals("es") && title_es != null) {
            return title_es;
        }
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getTag() {
        return tag;
    }

    public String getType() {
        return type;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public String getDisplay() {
        return display;
    }

    public String getUrl() {
        return url;
    }

    public String getShowIconType() {
        return showIconType;
    }

    public String getFbId() {
        return fbId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public boolean getIsBrowser() {
        return isBrowser;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNoService() {
        return phoneNoService;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getDlfId() {
        return dlfId;
    }

    public String getIsFastChargeCompatible() {
        return isFastChargeCompatible;
    }

    public int getConnectorType() {
        return connectorType;
    }

    public String getConnectorTypeName() {
        return connectorTypeName;
    }

    public String getConnectorIconType() {
        return connectorIconType;
    }

    public String getLevelType() {
        return levelType;
    }

    public String getLevelTypeTitle() {
        return levelTypeTitle;
    }

    public String getLevelIconType() {
        return levelIconType;
    }

    public String getConnectorTypeTitle() {
        return connectorTypeTitle;
    }

    public int getCurrentTypeID() {
        return currentTypeID;
    }

    public String getCurrentTypeTitle() {
        return currentTypeTitle;
    }

    public String getCurrentTypeDesc() {
        return currentTypeDesc;
    }

    public int getMaxDisplayCount() {
        return maxDisplayCount;
    }

    public ArrayList<ItemData> getItemList() {
        return itemList;
    }

    public ArrayList<ItemData> getTopItemList() {
        return topItemList;
    }

    public ArrayList<ItemData> getCenterItemList() {
        return centerItemList;
    }

    public ArrayList<ItemData> getBottomItemList() {
        return bottomItemList;
    }

    public ArrayList<ItemData> getTabActions() {
        return tabActions;
    }

    public String getRoNumber() {
        return roNumber;
    }

    public String getRoDate() {
        return roDate;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCcNumber() {
        return ccNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public String getTabDescription() {
        return tabDescription;
    }

    public int getSliderDuration() {
        return sliderDuration;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionDateString() {
        return transactionDateString;
    }

    public ArrayList<ItemData> getCardList() {
        return cardList;
    }

    public String getLogoCard() {
        return logoCard;
    }

    public String getUrl_android() {
        return url_android;
    }

    public String getUrlStaticMap() {
        return urlStaticMap;
    }

    public String getTags() {
        return tags;
    }

    public String getMapAttribution() {
        return mapAttribution;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    // Replaces the Spanish title as well, so both languages show the new value
    public void setTitle(String title) {
        this.title_es = title;
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTripTitle(String tripTitle) {
        this.tripTitle = tripTitle;
    }

    public void setDlfId(String dlfId) {
        this.dlfId = dlfId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setIsBrowser(boolean isBrowser) {
        this.isBrowser = isBrowser;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNoService(String phoneNoService) {
        this.phoneNoService = phoneNoService;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setItemList(ArrayList<ItemData> itemList) {
        this.itemList = itemList;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setConnectorType(int connectorType) {
        this.connectorType = connectorType;
    }

    public void setConnectorIconType(String connectorIconType) {
        this.connectorIconType = connectorIconType;
    }

    public void setCurrentTypeID(int currentTypeID) {
        this.currentTypeID = currentTypeID;
    }

    public void setConnectorTypeName(String connectorTypeName) {
        this.connectorTypeName = connectorTypeName;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public void setLevelIconType(String levelIconType) {
        this.levelIconType = levelIconType;
    }

    public void setConnectorTypeTitle(String connectorTypeTitle) {
        this.connectorTypeTitle = connectorTypeTitle;
    }

    public void setLevelTypeTitle(String levelTypeTitle) {
        this.levelTypeTitle = levelTypeTitle;
    }

    public void setCurrentTypeDesc(String currentTypeDesc) {
        this.currentTypeDesc = currentTypeDesc;
    }

    public void setCurrentTypeTitle(String currentTypeTitle) {
        this.currentTypeTitle = currentTypeTitle;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setIsFastChargeCompatible(String isFastChargeCompatible) {
        this.isFastChargeCompatible = isFastChargeCompatible;
    }

    public void setMaxDisplayCount(int maxDisplayCount) {
        this.maxDisplayCount = maxDisplayCount;
    }

    public void setShowIconType(String showIconType) {
        this.showIconType = showIconType;
    }

    public void setMapAttribution(String mapAttribution) {
        this.mapAttribution = mapAttribution;
    }

    public void setTopItemList(ArrayList<ItemData> topItemList) {
        this.topItemList = topItemList;
    }

    public void setCenterItemList(ArrayList<ItemData> centerItemList) {
        this.centerItemList = centerItemList;
    }

    public void setBottomItemList(ArrayList<ItemData> bottomItemList) {
        this.bottomItemList = bottomItemList;
    }

    public void setTabActions(ArrayList<ItemData> tabActions) {
        this.tabActions = tabActions;
    }

    public void setRoNumber(String roNumber) {
        this.roNumber = roNumber;
    }

    public void setRoDate(String roDate) {
        this.roDate = roDate;
    }

    public void setConfirmationNumber(String confirmationNumber) {
        this.confirmationNumber = confirmationNumber;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCcNumber(String ccNumber) {
        this.ccNumber = ccNumber;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setTabDescription(String tabDescription) {
        this.tabDescription = tabDescription;
    }

    public void setSliderDuration() {
        this.sliderDuration = sliderDuration;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionDateString(String transactionDateString) {
        this.transactionDateString = transactionDateString;
    }

    public void setCardList(ArrayList<ItemData> cardList) {
        this.cardList = cardList;
    }

    public void setLogoCard(String logoCard) {
        this.logoCard = logoCard;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlStaticMap(String urlStaticMap) {
        this.urlStaticMap = urlStaticMap;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setAlternatelocation(String alternatelocation) {
        this.alternatelocation = alternatelocation;
    }

    public String getAlternatelocation() {
        return alternatelocation;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values go out in a fixed sequence that the Parcel constructor reads back one for one.
        // Adding, removing or moving a write without the matching read shifts every later value
        // into the wrong field.
        dest.writeString(this.dlfId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeInt(this.tag);
        dest.writeString(this.type);
        dest.writeString(this.display);
        dest.writeString(this.url);
        dest.writeString(this.showIconType);
        dest.writeString(this.fbId);
        dest.writeString(this.logoUrl);
        // The boolean goes out as one byte, 1 or 0, and is restored by readByte() != 0.
        dest.writeByte(this.isBrowser ? (byte) 1 : (byte) 0);
        dest.writeString(this.streetAddress);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.phoneNo);
        dest.writeString(this.phoneNoService);
        dest.writeString(this.website);
        dest.writeString(this.email);
        // writeTypedList writes a -1 length for a null list, and createTypedArrayList turns that
        // back into null. A null list therefore returns as null, not as an empty list.
        dest.writeTypedList(this.topItemList);
        dest.writeTypedList(this.centerItemList);
        dest.writeTypedList(this.bottomItemList);
        dest.writeTypedList(this.cardList);
        dest.writeTypedList(this.tabActions);
        // Comes after the five lists, so the reader must consume all five before this int to stay
        // aligned.
        dest.writeInt(this.sliderDuration);
        dest.writeString(this.tripTitle);
        dest.writeString(this.urlStaticMap);
        dest.writeString(this.tags);
        dest.writeString(this.mapAttribution);
        dest.writeString(this.expirationDate);
        dest.writeString(this.alternatelocation);
    }

    /**
     * Returns a fixed string whatever the record holds.
     */
    public String getSignatureUrl() {
        return "Menu_LeftNav";
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Fields never read here, such as title_es,
     * itemList, connectorType and amount, stay at Java defaults. tag takes the written value,
     * replacing the -1 initializer.
     */
    protected ItemData(Parcel in) {
        this.dlfId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.tag = in.readInt();
        this.type = in.readString();
        this.display = in.readString();
        this.url = in.readString();
        this.showIconType = in.readString();
        this.fbId = in.readString();
        this.logoUrl = in.readString();
        this.isBrowser = in.readByte() != 0;
        this.streetAddress = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.phoneNo = in.readString();
        this.phoneNoService = in.readString();
        this.website = in.readString();
        this.email = in.readString();
        // Each child list is rebuilt through ItemData.CREATOR, so nested records recurse through
        // this same constructor.
        this.topItemList = in.createTypedArrayList(ItemData.CREATOR);
        this.centerItemList = in.createTypedArrayList(ItemData.CREATOR);
        this.bottomItemList = in.createTypedArrayList(ItemData.CREATOR);
        this.cardList = in.createTypedArrayList(ItemData.CREATOR);
        this.tabActions = in.createTypedArrayList(ItemData.CREATOR);
        this.sliderDuration = in.readInt();
        this.tripTitle = in.readString();
        this.urlStaticMap = in.readString();
        this.tags = in.readString();
        this.mapAttribution = in.readString();
        this.expirationDate = in.readString();
        this.alternatelocation = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild an ItemData from a parcel and to allocate typed arrays. The
     * field reads happen in the Parcel constructor.
     */
    public static final Parcelable.Creator<ItemData> CREATOR = new Parcelable.Creator<ItemData>() {
        public ItemData createFromParcel(Parcel source) {
            return new ItemData(source);
        }

        public ItemData[] newArray(int size) {
            return new ItemData[size];
        }
    };
}
