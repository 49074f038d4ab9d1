package com.belrozo.videobox.view.mm;

import us.zoom.proguard.ZMDialogFragment;

/**
 * The messages of one thread (arguments "isGroup", "groupId" or "buddyId", "threadId"), opened
 * through the tablet routes by ImThreadsDialog; the message list itself is not part of this app.
 */
public class ThreadMessagesFragment extends ZMDialogFragment {
}
