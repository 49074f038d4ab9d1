package com.belrozo.videobox.fragment;

import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.proguard.BaseDialogFragment9;

/**
 * The threads of a chat (arguments from ThreadsBundleBuilder), with the hooks its tablet dialog
 * ImThreadsDialog overrides; the thread list itself is not in the first commit.
 */
public class ThreadsFragment extends BaseDialogFragment9 {
    /** Opens the threads around an anchor message; the full-screen form has no other place to go. */
    public void showThreadsFromAnchor(MMContentMessageAnchorInfo threadAnchorInfo) {
    }

    /** Whether the panel closes on an outside tap: only in a dialog. */
    protected boolean isPanelDismissable() {
        return false;
    }
}
