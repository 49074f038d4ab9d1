/*
 * Enumerates three more compose shortcuts. Their ids 16, 32 and 64 fill the gaps between the fixed
 * set's ids, so ids in the two enums don't collide. fromShortcutId returns the matching entry, or
 * null for any other id.
 */
package com.belrozo.videobox.repository.bos

enum class LocalScrollableComposeShortcuts(
    val shortcutId: Int,
    val key: String
) {
    VIDEO_MESSAGE(16, "Video Message"),
    SCREEN_SHARE(32, "Screen Share"),
    WHITEBOARD(64, "Whiteboard");

    companion object {
        fun fromShortcutId(shortcutId: Int): LocalScrollableComposeShortcuts? {
            return when (shortcutId) {
                VIDEO_MESSAGE.shortcutId -> VIDEO_MESSAGE
                SCREEN_SHARE.shortcutId -> SCREEN_SHARE
                WHITEBOARD.shortcutId -> WHITEBOARD
                else -> null
            }
        }
    }
}
