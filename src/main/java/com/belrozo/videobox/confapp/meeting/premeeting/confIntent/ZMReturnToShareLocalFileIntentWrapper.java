package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import android.net.Uri;

/** Back to the meeting screen to share a local file or a camera picture. */
public class ZMReturnToShareLocalFileIntentWrapper extends ZMConfIntentWrapper {
    private final String mUri;
    private final boolean mIsCamera;

    public ZMReturnToShareLocalFileIntentWrapper(Uri uri, boolean isCamera) {
        // The Uri is kept as a string because android.net.Uri is not Serializable. A null Uri
        // stays null.
        mUri = uri == null ? null : uri.toString();
        mIsCamera = isCamera;
    }

    public Uri getmUri() {
        // A new Uri is parsed on each call.
        return mUri == null ? null : Uri.parse(mUri);
    }

    public boolean isCamera() {
        return mIsCamera;
    }
}
