package com.belrozo.videobox.repository.bos.webhook;

/** Where a chat app shortcut was triggered: the compose box or a message. */
public enum ShortcutActionType {
    /**
     * Reordering these constants changes their ordinal() and compareTo results.
     */
    ShortcutInCompose,
    ShortcutInMessage
}
