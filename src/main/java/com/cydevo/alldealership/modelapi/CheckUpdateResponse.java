/*
 * Gson-mapped answer to an update check. The "Files" array becomes a list of plain strings, and
 * the "Items" array becomes a list of Item records. Each Item carries a last-update value, a menu
 * package URL and a version number, all kept as strings. The class holds no logic: callers read
 * both lists through getters, and either list is null when its key is absent from the JSON.
 */
package com.cydevo.alldealership.modelapi;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CheckUpdateResponse {
    @SerializedName("Files")
    private ArrayList<String> fileList;

    @SerializedName("Items")
    private ArrayList<Item> itemList;

    public ArrayList<String> getFileList() {
        return fileList;
    }

    public ArrayList<Item> getItemList() {
        return itemList;
    }

    public void setFileList(ArrayList<String> fileList) {
        this.fileList = fileList;
    }

    public void setItemList(ArrayList<Item> itemList) {
        this.itemList = itemList;
    }

    /**
     * Item is an inner class rather than a static nested one, so code outside this class needs an
     * existing CheckUpdateResponse to build one, as in response.new Item().
     */
    public class Item {
        @SerializedName("LastUpdate")
        private String lastUpdate;

        @SerializedName("MenuPackageURL")
        private String menuPackageUrl;

        /**
         * The version is kept as text, so any ordering of versions is left to the caller and
         * nothing here compares them numerically.
         */
        @SerializedName("VersionNumber")
        private String versionNumber;

        public Item() {
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public String getMenuPackageUrl() {
            return menuPackageUrl;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public void setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setMenuPackageUrl(String menuPackageUrl) {
            this.menuPackageUrl = menuPackageUrl;
        }

        public void setVersionNumber(String versionNumber) {
            this.versionNumber = versionNumber;
        }
    }
}
