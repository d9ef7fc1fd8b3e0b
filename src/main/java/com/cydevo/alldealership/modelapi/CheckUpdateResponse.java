package com.cydevo.alldealership.modelapi;

import java.util.ArrayList;

import y4.c_2;

/**
 * Holds two independent lists, files and items. Either one is null until set and is returned
 * without copying.
 */
public class CheckUpdateResponse {
    @c_2("Files")
    private ArrayList<String> fileList;

    @c_2("Items")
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
     * Item is a non-static inner class, so every Item is tied to an enclosing CheckUpdateResponse
     * and cannot be built without one.
     */
    public class Item {
        @c_2("LastUpdate")
        private String lastUpdate;

        @c_2("MenuPackageURL")
        private String menuPackageUrl;

        /**
         * The version is kept as text, so any ordering by version must parse it first. As strings,
         * "10" sorts before "9".
         */
        @c_2("VersionNumber")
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
