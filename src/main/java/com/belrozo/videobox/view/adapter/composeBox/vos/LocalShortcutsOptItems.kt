package com.belrozo.videobox.view.adapter.composeBox.vos

import us.zoom.proguard.ComposeShortcutUtils
import us.zoom.proguard.ShortcutsItem
import us.zoom.videomeetings.R

/**
 * The app's own compose shortcuts, one per ComposeShortcutUtils type, each with its name and icon;
 * CUSTOM opens the screen that customizes them. Chat-app shortcuts (types from 65536 on) are not
 * here.
 */
enum class LocalShortcutsOptItems(val optItem: ShortcutsItem) {
    /**
     * Each entry's type must differ from every other's, since fromId finds entries by type alone.
     */
    CAMERA(ShortcutsItem(ComposeShortcutUtils.TYPE_CAMERA, R.string.zm_compose_shortcut_camera, R.drawable.zm_menu_icon_share_camera)),
    PHOTO(ShortcutsItem(ComposeShortcutUtils.TYPE_PHOTO, R.string.zm_compose_shortcut_photo, R.drawable.zm_menu_icon_share_photo)),
    FILE(ShortcutsItem(ComposeShortcutUtils.TYPE_FILE, R.string.zm_compose_shortcut_file, R.drawable.zm_ic_filetype_unknown)),
    GIF(ShortcutsItem(ComposeShortcutUtils.TYPE_GIF, R.string.zm_compose_shortcut_gif, R.drawable.zm_ic_filetype_image)),
    AUDIO_MEET(ShortcutsItem(ComposeShortcutUtils.TYPE_AUDIO_MEET, R.string.zm_compose_shortcut_audio_meet, R.drawable.zm_menu_icon_meet_without_video)),
    PHONE_CALL(ShortcutsItem(ComposeShortcutUtils.TYPE_PHONE_CALL, R.string.zm_compose_shortcut_phone_call, R.drawable.zm_menu_icon_phone)),
    VIDEO_MESSAGE(ShortcutsItem(ComposeShortcutUtils.TYPE_VIDEO_MESSAGE, R.string.zm_compose_shortcut_video_message, R.drawable.zm_ic_filetype_video)),
    SCREEN_SHARE(ShortcutsItem(ComposeShortcutUtils.TYPE_SCREEN_SHARE, R.string.zm_compose_shortcut_screen_share, R.drawable.zm_menu_icon_share)),
    CUSTOM(ShortcutsItem(ComposeShortcutUtils.TYPE_ELEVEN, R.string.zm_compose_shortcut_customize, R.drawable.zm_menu_icon_more_custom));

    /**
     * fromId scans the entries in declaration order and returns the first whose type matches. A
     * duplicate type would hide every later entry that shares it.
     */
    companion object {
        /** The item of a shortcut type, as ComposeShortcutUtils.buildShortcutMessage answers it; null for 0 (hidden) or an unknown type. */
        @JvmStatic
        fun fromId(type: Int): LocalShortcutsOptItems? = values().firstOrNull { it.optItem.type == type }
    }
}
