package com.belrozo.videobox.view.mm;

import us.zoom.proguard.ZMDialogFragment;

/**
 * The member list of a group chat (arguments "groupJid", "uiMode", "selectedBuddyJid"), shown under
 * the tag "MMSessionMembersListFragment". Its tablet dialogs (MmSessionMembersListDialog,
 * SessionMembersListDialog) extend it; the list itself is not part of this app.
 */
public class MMSessionMembersListFragment extends ZMDialogFragment {
}
