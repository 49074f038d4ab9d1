package com.belrozo.videobox.view.sip.sms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the files shared in an SMS session. */
public class PBXContentFilesListView extends ListView {
    public PBXContentFilesListView(Context context) {
        super(context);
    }

    public PBXContentFilesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
