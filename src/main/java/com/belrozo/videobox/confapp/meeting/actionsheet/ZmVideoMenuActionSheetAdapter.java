package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.proguard.ActionItem;

/** The menu over a user's video: plain menu rows, each in the colour its item carries. */
public class ZmVideoMenuActionSheetAdapter<T extends ActionItem> extends ZmBaseMenuActionSheetAdapter<T> {
    public ZmVideoMenuActionSheetAdapter(@NonNull Context context) {
        super(context);
    }
}
