/*
 * Plain holder for one social media item as Gson maps it from JSON, with keys such as Title, URL
 * and DocumentID bound to fields through @SerializedName. It does not implement Parcelable, so
 * unlike the other model classes it cannot be written into a Parcel as it stands. Each getter but
 * getType returns its field unchanged; getType replaces a null or empty value with an empty
 * string.
 */
package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

public class SocialMediaData {
    @SerializedName("Title")
    private String title;
    @SerializedName("Subtitle")
    private String subTitle;
    @SerializedName("Tags")
    private String tags;
    @SerializedName("ThumbnailPath")
    private String thumbnailPath;
    @SerializedName("URL")
    private String url;
    /**
     * A primitive int: it is never null and holds 0 until a value is assigned.
     */
    @SerializedName("DocumentID")
    private int documentID;
    @SerializedName("ShowIconType")
    private String showIconType;

    @SerializedName("ExternalAppID")
    private String externalAppId;

    /**
     * These three fields and image have no @SerializedName, unlike the rest. In this class they are
     * assigned only by their setters.
     */
    private String CallbackURL;
    private String CallbackMessage;
    private String customURL;

    @SerializedName("DetailText")
    private String detailText;

    @SerializedName("Type")
    private String type;

    /**
     * Raw image bytes. setImage stores the caller's array reference and getImage returns that same
     * reference, so changes to the array are seen through both.
     */
    private byte[] image;



    public String getCallbackMessage() {
        return CallbackMessage;
    }

    public String getCallbackURL() {
        return CallbackURL;
    }

    public String getCustomURL() {
        return customURL;
    }

    public String getDetailText() {
        return detailText;
    }


    public int getDocumentID() {
        return documentID;
    }

    public String getExternalAppId() {
        return externalAppId;
    }

    public byte[] getImage() {
        return image;
    }

    public String getShowIconType() {

        return showIconType;
    }

    public String getSubTitle() {

        return subTitle;
    }

    public String getTags() {

        return tags;
    }

    public String getThumbnailPath() {

        return thumbnailPath;
    }

    public String getTitle() {

        return title;
    }

    /**
     * Gives callers a non-null result, since a null type and an empty type both yield an empty
     * string. No trimming is done, so a single space is returned unchanged.
     */
    public String getType() {
        if (this.type != null && !this.type.equals("")) {
            return this.type;
        } else {
            return "";
        }
    }

    public String getUrl() {

        return url;
    }

    public void setCallbackMessage(String callbackMessage) {
        CallbackMessage = callbackMessage;
    }

    public void setCallbackURL(String callbackURL) {
        CallbackURL = callbackURL;
    }

    public void setCustomURL(String customURL) {
        this.customURL = customURL;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }


    public void setDocumentID(int documentID) {
        this.documentID = documentID;
    }

    public void setExternalAppId(String externalAppId) {
        this.externalAppId = externalAppId;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setShowIconType(String showIconType) {
        this.showIconType = showIconType;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {

        this.url = url;
    }

}
