package com.belrozo.videobox.view;

import us.zoom.proguard.ConfDialogFactory;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * The join-meeting screen's part that others use: its message dialog, which tells the user why a
 * join can't go on (for example that the network is down).
 */
public class JoinConfView {

    public static class MessageDialog extends ConfDialogFactory {

        /**
         * Shown with the class name as its fragment tag, so the dialog can be found or dismissed
         * by that name.
         */
        public static void show(ZMActivity activity, String message) {
            newInstance(message).show(activity.getSupportFragmentManager(), MessageDialog.class.getName());
        }
    }
}
