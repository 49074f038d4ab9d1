/*
 * Defines the fixed compose shortcuts, each with a power-of-two id and a string key.
 * fromShortcutId maps an id back to its entry, and getShortcuts builds the five-item fixed list.
 */
package com.belrozo.videobox.repository.bos

enum class LocalFixedComposeShortcuts(
    val shortcutId: Int,
    val key: String
) {
    CAMERA(1, "Camera"),
    PHOTO(2, "Photo"),
    FILE(4, "File"),
    GIF(8, "Gif"),

    AUDIO_MEET(128, "Audio Meet"),

    PHONE_CALL(256, "Phone Call");

    companion object {
        /**
         * Returns null for any id not listed here, including the ids 16, 32 and 64 used by
         * LocalScrollableComposeShortcuts.
         */
        fun fromShortcutId(shortcutId: Int): LocalFixedComposeShortcuts? {
            return when (shortcutId) {
                CAMERA.shortcutId -> CAMERA
                PHOTO.shortcutId -> PHOTO
                FILE.shortcutId -> FILE
                GIF.shortcutId -> GIF
                AUDIO_MEET.shortcutId -> AUDIO_MEET
                PHONE_CALL.shortcutId -> PHONE_CALL
                else -> null
            }
        }

        /**
         * For example, true gives CAMERA, PHOTO, FILE, GIF, PHONE_CALL. AUDIO_MEET and PHONE_CALL
         * never appear together.
         */
        fun getShortcuts(
            isPhoneCallEnabled: Boolean
        ): List<LocalFixedComposeShortcuts> {

            // 最后一项在电话和音频会议之间切换
            return listOf(
                CAMERA,
                PHOTO,
                FILE,
                GIF,
                if (isPhoneCallEnabled) PHONE_CALL else AUDIO_MEET
            )
        }
    }
}
