/*
 * Builds a plain alert that lists the live stream channel names, one per line, from the engine's
 * default conf status. It dismisses itself on a host or co-host change once the list has become
 * empty. Both methods read channels through getLiveStreamPages, so a missing status or a missing
 * list counts as no channels.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.LiveStreamChannelItem;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ZMDialogFragment;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.CustomAlertDialog;
import us.zoom.videomeetings.R;

/**
 * Lists the meeting's live stream channels (the engine's conf status) for the host and co-hosts;
 * it closes when the host or co-host changes and no channel is left to show.
 */
public class ZmBaseLiveStreamDialog extends ZMDialogFragment {
    @NonNull
    public List<LiveStreamChannelItem> getLiveStreamPages() {
        // A null status or a null list both become a new empty list, so callers can use size() and
        // isEmpty() without checking for null.
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        List<LiveStreamChannelItem> channels = status == null ? null : status.getLiveChannelsList();
        return channels == null ? new ArrayList<>() : channels;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        List<LiveStreamChannelItem> pages = getLiveStreamPages();
        // Names are fetched by position, so line i of the message matches channel i. For example,
        // three channels give three lines, and no channels give a blank message.
        String[] names = new String[pages.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = status == null ? "" : status.getLiveChannelsName(i);
        }
        return new CustomAlertDialog.Builder(requireActivity())
                .setTitle(R.string.zm_lbl_live_stream_option_189037)
                .setMessage(String.join("\n", names))
                .setPositiveButton(R.string.zm_btn_ok, null)
                .create();
    }

    /** The host or a co-host changed: the channels are asked for again, and none left closes the dialog. */
    public void onHostCoHostChanged() {
        // A list that is not empty leaves the dialog open with its old message, because the names
        // are only set when the dialog is built.
        if (getLiveStreamPages().isEmpty()) {
            dismiss();
        }
    }
}
