/*
 * Wraps a ShortcutsItem with mutable display flags and supplies its text and flag state through
 * ShortcutTextProvider.
 */
package us.zoom.proguard

import android.content.Context
import android.content.res.Resources

import us.zoom.core.helper.ZMLog

data class ShortcutOptItem @JvmOverloads constructor(
    var item: ShortcutsItem,
    var optClickListener: ShortcutClickListener? = null,
    var enabled: Boolean = true,
    var hidden: Boolean = false,
    var constant: Boolean = false,
    public val isInternal: Boolean = true,
    var visibility: Int = 0
) : ShortcutTextProvider {

    /**
     * Prefers item.dest and otherwise loads nameResId. A missing resource is logged and gives an
     * empty string, as does a zero id.
     */
    override fun getDisplayText(context: Context): String {
        return if (!StringUtils.isEmpty(item.dest)) {
            item.dest!!
        } else if (item.nameResId != 0) {
            try {
                context.getString(item.nameResId)
            } catch (e:Resources.NotFoundException) {
                ZMLog.e("ShortcutOptItem", e.message)
                ""
            }
        } else {
            ""
        }
    }

    /**
     * True when item.type is 65536 or higher.
     */
    override fun isFlagged(): Boolean {
        return item.type >= 65536
    }
}
