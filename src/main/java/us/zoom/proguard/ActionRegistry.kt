package us.zoom.proguard

import com.belrozo.videobox.view.adapter.composeBox.ops.impl.AudioMeetingShortcutsControl
import com.belrozo.videobox.view.adapter.composeBox.ops.impl.ChatAppShortcutsControl
import com.belrozo.videobox.view.adapter.composeBox.ops.impl.VideoMessageShortcutsControl

/**
 * The rule that decides whether a compose shortcut shows, by its type (ComposeShortcutUtils' TYPE_
 * values; chat apps from 65536 on). Photo, camera and file show where files may be sent to the
 * contact (BaseContactFilter); screen share always shows; a type with no rule has none.
 */
object ActionRegistry {
    /**
     * Each rule is built once and shared by every lookup.
     */
    private val always = PriorityItemSorter()
    private val photo = TwoItemType()
    private val camera = FixedThreeViewType()
    private val file = TypeNineItem()
    private val gif = OptTypeChecker()
    private val meeting = AudioMeetingShortcutsControl()
    private val videoMessage = VideoMessageShortcutsControl()
    private val chatApp = ChatAppShortcutsControl()

    @JvmStatic
    fun getResolver(optType: Int): ItemIdResolver? = when {
        // This is checked first, so every type from 65536 up goes to chatApp. For example, 65537
        // never reaches the small-number cases.
        optType >= 65536 -> chatApp
        optType == 2 -> photo
        optType == 3 -> camera
        optType == 9 -> file
        // 12 is screen share, the rule that always shows.
        optType == 12 -> always
        // 6 and 7 share one rule object.
        optType == 6 || optType == 7 -> meeting
        optType == 8 -> videoMessage
        optType == 10 -> gif
        else -> null
    }
}
