/*
 * Holds the per-app settings that Gson decodes from JSON keys such as "a", "UI_TITLE" and the
 * color and flag entries, and carries them between components as a Parcelable. Only sixteen of the
 * twenty-nine fields travel through a parcel. writeToParcel and the parcel constructor cover
 * appSpecificId through tutorialType but skip appDisplayVersion. After a parcel round trip,
 * appDisplayVersion and every field declared after tutorialType come back as null, false or 0. The
 * read and write sequences must stay in the same order for the parcelled fields to line up.
 */
package com.cydevo.alldealership.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AppSpecificData implements Parcelable {

    /**
     * Read from the JSON key "a"; the messaging service uses it to build the per-app car-list
     * preference key.
     */
    @SerializedName("a")
    private int appSpecificId;

    @SerializedName("DEALERSHIP_GROUP_VERSION")
    private boolean dealerShipGroupVersion;

    @SerializedName("UI_TITLE")
    private String uiTitle;

    @SerializedName("FOOTER_TEXT")
    private String footerText;

    @SerializedName("DEALER_WEBSITE")
    private String dealerWebsite;

    @SerializedName("MENU_TYPE")
    private int menuType;

    @SerializedName("ROW_1_BG_COLOR")
    private String bgColorRow1;

    @SerializedName("ROW_1_FG_COLOR")
    private String fgColorRow1;

    @SerializedName("ROW_2_BG_COLOR")
    private String bgColorRow2;

    @SerializedName("ROW_2_FG_COLOR")
    private String fgColorRow2;

    @SerializedName("BOTTOM_TICKER_FG")
    private String fgColorBottomTicker;

    @SerializedName("BOTTOM_TICKER_BG")
    private String bgColorBottomTicker;

    @SerializedName("SHOW_SIDE_MENU")
    private boolean showSideMenu;

    @SerializedName("VERSION_NUMBER")
    private String versionnumber;

    /**
     * Not written to or read from a parcel, unlike the fields on either side of it.
     */
    @SerializedName("APP_DISPLAY_VERSION")
    private String appDisplayVersion;

    @SerializedName("MEMBERSHIP_SHOW_LOGIN")
    private String membershipShowLogin;

    @SerializedName("TUTORIAL_TYPE")
    private String tutorialType;

    @SerializedName("CARD_DASHBOARD")
    private String cardDashboard;

    @SerializedName("LANGUAGE_SUPPORT")
    private boolean languageSupport;

    /**
     * Has no access modifier, so classes in this package can read and replace the list directly,
     * not only through the getter and setter; it is not parcelled.
     */
    @SerializedName("TUTORIAL_SLIDES")
    ArrayList<String> tutorialSlides;

    @SerializedName("DARK_THEME")
    private boolean darkTheme;

    @SerializedName("TITLE_BG_TRANSPARENCY")
    private String titleBgTransparency;

    @SerializedName("PAYMENT_ALLOWED")
    private String paymentAllowed;

    /**
     * Has a getter but no setter, so its value comes only from Gson decoding.
     */
    @SerializedName("SHOW_ACCOUNT")
    private boolean showAccount;

    /**
     * Decoded as a long; its getter is named refreshHours() without the get prefix, and there is
     * no setter.
     */
    @SerializedName("REFRESH_HOURS")
    private long refreshHours;

    /**
     * Decoded as a long; like the other fields from here down, it is not parcelled.
     */
    @SerializedName("RATING_POPUP_TIME")
    private long ratingPopupTime;

    @SerializedName("TITLE_BG_COLOR")
    private String titleBG;

    @SerializedName("TITLE_FG_COLOR")
    private String titleFG;

    @SerializedName("GET_USER_LOCATION")
    private boolean getUserLocation;

    /**
     * Gson builds instances through this constructor; keys missing from the JSON leave fields at
     * null, false or 0.
     */
    public AppSpecificData() {
    }

    /**
     * Reads the sixteen parcelled values in writeToParcel's order, with each boolean read back as
     * a byte where any non-zero value means true; the other thirteen fields keep their defaults.
     */
    protected AppSpecificData(Parcel in) {
        this.appSpecificId = in.readInt();
        this.dealerShipGroupVersion = in.readByte() != 0;
        this.uiTitle = in.readString();
        this.footerText = in.readString();
        this.dealerWebsite = in.readString();
        this.menuType = in.readInt();
        this.bgColorRow1 = in.readString();
        this.fgColorRow1 = in.readString();
        this.bgColorRow2 = in.readString();
        this.fgColorRow2 = in.readString();
        this.fgColorBottomTicker = in.readString();
        this.bgColorBottomTicker = in.readString();
        this.showSideMenu = in.readByte() != 0;
        this.versionnumber = in.readString();
        this.membershipShowLogin = in.readString();
        this.tutorialType = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR and uses it to rebuild instances through the
     * parcel constructor.
     */
    public static final Parcelable.Creator<AppSpecificData> CREATOR = new Parcelable.Creator<AppSpecificData>() {
        @Override
        public AppSpecificData createFromParcel(Parcel source) {
            return new AppSpecificData(source);
        }

        @Override
        public AppSpecificData[] newArray(int size) {
            return new AppSpecificData[size];
        }
    };

    public int getAppSpecificId() {
        return appSpecificId;
    }

    public void setAppSpecificId(int appSpecificId) {
        this.appSpecificId = appSpecificId;
    }

    public boolean isDealerShipGroupVersion() {
        return dealerShipGroupVersion;
    }

    public void setDealerShipGroupVersion(boolean dealerShipGroupVersion) {
        this.dealerShipGroupVersion = dealerShipGroupVersion;
    }

    public String getUiTitle() {
        return uiTitle;
    }

    public void setUiTitle(String uiTitle) {
        this.uiTitle = uiTitle;
    }

    public String getFooterText() {
        return footerText;
    }

    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }

    public String getDealerWebsite() {
        return dealerWebsite;
    }

    public void setDealerWebsite(String dealerWebsite) {
        this.dealerWebsite = dealerWebsite;
    }

    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public String getBgColorRow1() {
        return bgColorRow1;
    }

    public void setBgColorRow1(String bgColorRow1) {
        this.bgColorRow1 = bgColorRow1;
    }

    public String getFgColorRow1() {
        return fgColorRow1;
    }

    public void setFgColorRow1(String fgColorRow1) {
        this.fgColorRow1 = fgColorRow1;
    }

    public String getBgColorRow2() {
        return bgColorRow2;
    }

    public void setBgColorRow2(String bgColorRow2) {
        this.bgColorRow2 = bgColorRow2;
    }

    public String getFgColorRow2() {
        return fgColorRow2;
    }

    public void setFgColorRow2(String fgColorRow2) {
        this.fgColorRow2 = fgColorRow2;
    }

    public String getFgColorBottomTicker() {
        return fgColorBottomTicker;
    }

    public void setFgColorBottomTicker(String fgColorBottomTicker) {
        this.fgColorBottomTicker = fgColorBottomTicker;
    }

    public String getBgColorBottomTicker() {
        return bgColorBottomTicker;
    }

    public void setBgColorBottomTicker(String bgColorBottomTicker) {
        this.bgColorBottomTicker = bgColorBottomTicker;
    }

    public boolean isShowSideMenu() {
        return showSideMenu;
    }

    public void setShowSideMenu(boolean showSideMenu) {
        this.showSideMenu = showSideMenu;
    }

    public String getVersionnumber() {
        return versionnumber;
    }

    public void setVersionnumber(String versionnumber) {
        this.versionnumber = versionnumber;
    }

    public String getAppDisplayVersion() {
        return appDisplayVersion;
    }

    public void setAppDisplayVersion(String appDisplayVersion) {
        this.appDisplayVersion = appDisplayVersion;
    }

    public String getMembershipShowLogin() {
        return membershipShowLogin;
    }

    public void setMembershipShowLogin(String membershipShowLogin) {
        this.membershipShowLogin = membershipShowLogin;
    }

    public String getTutorialType() {
        return tutorialType;
    }

    public void setTutorialType(String tutorialType) {
        this.tutorialType = tutorialType;
    }

    public String getCardDashboard() {
        return cardDashboard;
    }

    public void setCardDashboard(String cardDashboard) {
        this.cardDashboard = cardDashboard;
    }

    public boolean isLanguageSupport() {
        return languageSupport;
    }

    public void setLanguageSupport(boolean languageSupport) {
        this.languageSupport = languageSupport;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        this.darkTheme = darkTheme;
    }

    public String getPaymentAllowed() {
        return paymentAllowed;
    }

    public void setPaymentAllowed(String paymentAllowed) {
        this.paymentAllowed = paymentAllowed;
    }

    public boolean isShowAccount() {
        return showAccount;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public ArrayList<String> getTutorialSlides() {
        return tutorialSlides;
    }

    public void setTutorialSlides(ArrayList<String> tutorialSlides) {
        this.tutorialSlides = tutorialSlides;
    }


    /**
     * Named without the usual get prefix; there is no matching setter.
     */
    public long refreshHours() {
        return refreshHours;
    }

    public long getRatingPopupTime() {
        return ratingPopupTime;
    }

    public void setRatingPopupTime(long ratingPopupTime) {
        this.ratingPopupTime = ratingPopupTime;
    }

    public String getTitleBG() {
        return titleBG;
    }

    public void setTitleBG(String titleBG) {
        this.titleBG = titleBG;
    }

    public String getTitleFG() {
        return titleFG;
    }

    public void setTitleFG(String titleFG) {
        this.titleFG = titleFG;
    }

    public String getTitleBgTransparency() {
        return titleBgTransparency;
    }

    public void setTitleBgTransparency(String titleBgTransparency) {
        this.titleBgTransparency = titleBgTransparency;
    }

    public boolean isGetUserLocation() {
        return getUserLocation;
    }

    public void setGetUserLocation(boolean getUserLocation) {
        this.getUserLocation = getUserLocation;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes appSpecificId first; the parcel constructor must read the same types in this same
        // sequence.
        dest.writeInt(this.appSpecificId);
        // Booleans go into the parcel as the byte 1 or 0.
        dest.writeByte(this.dealerShipGroupVersion ? (byte) 1 : (byte) 0);
        dest.writeString(this.uiTitle);
        dest.writeString(this.footerText);
        dest.writeString(this.dealerWebsite);
        dest.writeInt(this.menuType);
        dest.writeString(this.bgColorRow1);
        dest.writeString(this.fgColorRow1);
        dest.writeString(this.bgColorRow2);
        dest.writeString(this.fgColorRow2);
        dest.writeString(this.fgColorBottomTicker);
        dest.writeString(this.bgColorBottomTicker);
        dest.writeByte(this.showSideMenu ? (byte) 1 : (byte) 0);
        // appDisplayVersion is not written between versionnumber and membershipShowLogin, so it is
        // not restored from a parcel.
        dest.writeString(this.versionnumber);
        dest.writeString(this.membershipShowLogin);
        // tutorialType is the last value written; none of the fields declared after it go into the
        // parcel.
        dest.writeString(this.tutorialType);
    }
}
