/*
 * Carries the state of a download as three ints: progress, current file size and total file size.
 * It is Parcelable, so instances can be flattened into a Parcel and rebuilt through CREATOR, which
 * calls the private Parcel constructor. writeToParcel and that constructor must handle the fields
 * in the same order.
 */
package com.cydevo.alldealership.modelapi;

import android.os.Parcel;
import android.os.Parcelable;

public class DownloadUpdateResponse implements Parcelable {
    private int progress;

    private int currentFileSize;

    private int totalFileSize;

    public int getCurrentFileSize() {
        return currentFileSize;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    public void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order must match the read order in the
        // Parcel constructor. Swapping two writes would swap the values on the receiving side
        // without any error.
        dest.writeInt(progress);
        dest.writeInt(currentFileSize);
        dest.writeInt(totalFileSize);
    }

    public DownloadUpdateResponse() {
    }

    /**
     * Leaves both sizes at 0, for callers that only have a progress value.
     */
    public DownloadUpdateResponse(int progress) {
        this.progress = progress;
    }

    private DownloadUpdateResponse(Parcel in) {
        this.progress = in.readInt();
        this.currentFileSize = in.readInt();
        this.totalFileSize = in.readInt();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel;
     * newArray supplies typed arrays when a list of them is unparcelled.
     */
    public static final Parcelable.Creator<DownloadUpdateResponse> CREATOR =
            new Parcelable.Creator<DownloadUpdateResponse>() {
        public DownloadUpdateResponse createFromParcel(Parcel in) {
            return new DownloadUpdateResponse(in);
        }

        public DownloadUpdateResponse[] newArray(int size) {
            return new DownloadUpdateResponse[size];
        }
    };
}
