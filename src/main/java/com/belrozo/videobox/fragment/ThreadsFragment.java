/*
 * Adds two hooks to a dialog fragment for a chat's threads: one opens a new screen for the threads
 * around an anchor message, and one reports the panel as not closing on an outside tap.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.proguard.ZMDialogFragment;

/**
 * The threads of a chat (arguments from ThreadsBundleBuilder), with the hooks its tablet dialog
 * ImThreadsDialog overrides; the thread list itself is not part of this app.
 */
public class ThreadsFragment extends ZMDialogFragment {
    /** Opens the threads around an anchor message as a screen of its own (the dialog shows them itself). */
    public void showThreadsFromAnchor(MMContentMessageAnchorInfo threadAnchorInfo) {
        Bundle args = ThreadsBundleBuilder.buildArgs(threadAnchorInfo);
        // When buildArgs gives null, nothing opens.
        if (args != null) {
            SimpleActivity.show(this, ThreadsFragment.class.getName(), args, 0);
        }
    }

    /** Whether the panel closes on an outside tap: only in a dialog. */
    protected boolean isPanelDismissable() {
        return false;
    }
}
