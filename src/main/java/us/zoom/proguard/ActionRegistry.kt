package us.zoom.proguard

import com.belrozo.videobox.view.adapter.composeBox.ops.impl.AudioMeetingShortcutsControl
import com.belrozo.videobox.view.adapter.composeBox.ops.impl.ChatAppShortcutsControl
import com.belrozo.videobox.view.adapter.composeBox.ops.impl.VideoMessageShortcutsControl

/**
 * The rule that decides whether a compose shortcut shows, by its type (ComposeShortcutUtils' TYPE_
 * values; chat apps from 65536 on). Photo, camera, file and screen share always show; a type with
 * no rule has none.
 */
object ActionRegistry {
    private val always = PriorityItemSorter()
    private val gif = OptTypeChecker()
    private val meeting = AudioMeetingShortcutsControl()
    private val videoMessage = VideoMessageShortcutsControl()
    private val chatApp = ChatAppShortcutsControl()

    @JvmStatic
    fun getResolver(optType: Int): ItemIdResolver? = when {
        optType >= 65536 -> chatApp
        optType == 2 || optType == 3 || optType == 9 || optType == 12 -> always
        optType == 6 || optType == 7 -> meeting
        optType == 8 -> videoMessage
        optType == 10 -> gif
        else -> null
    }
}
