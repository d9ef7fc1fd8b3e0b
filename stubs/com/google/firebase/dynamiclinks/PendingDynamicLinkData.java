// Stand-in for the link data of Firebase Dynamic Links
// (com.google.firebase:firebase-dynamic-links), which no registry here serves: the deep link the
// app was opened with.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {

    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
