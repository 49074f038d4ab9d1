package us.zoom.proguard

import android.content.Context
import android.content.res.Resources

import us.zoom.core.helper.ZMLog

data class ShortcutOptItem @JvmOverloads constructor(
    var shortcutsItem: ShortcutsItem,
    var shortcutOptClickListener: ShortcutClickListener? = null,
    var enabled: Boolean = true,
    var isHide: Boolean = false,
    var isConstant: Boolean = false,
    public val isInternal: Boolean = true,
    var visibility: Int = 0
) : ShortcutTextProvider {

    override fun getDisplayText(context: Context): String {
        // A non-empty destination takes priority over the alternate name resource; if neither
        // applies, the text is an empty string.
        return if (!StringUtils3.isEmpty(shortcutsItem.destination)) {
            shortcutsItem.destination!!
        } else if (shortcutsItem.nameResIdAlt != 0) {
            try {
                context.getString(shortcutsItem.nameResIdAlt)
            } catch (e:Resources.NotFoundException) {
                ZMLog.e("ShortcutOptItem", e.message)
                ""
            }
        } else {
            ""
        }
    }

    override fun isFlagged(): Boolean {
        // Type codes of 65536 (0x10000) or more count as flagged; anything below does not.
        return shortcutsItem.getTypeCode() >= 65536
    }
}
