package com.cydevo.alldealership.model;

import com.google.gson.annotations.SerializedName;

/**
 * A code the scanner read and the user kept.
 */
public class ScannerData {

    /**
     * Gson stores this under the JSON name "Url".
     */
    @SerializedName("Url")
    private String url;

    /**
     * The url is kept exactly as given, case included.
     */
    public ScannerData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
