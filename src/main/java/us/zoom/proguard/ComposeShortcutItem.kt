/*
 * Wraps a customized compose shortcut proto with a fixed flag; toString prints both under a
 * different class label.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos

data class ComposeShortcutItem(
    val data: IMProtos.CustomizedComposeShortcutItem,
    val fixed: Boolean
) {
    override fun toString(): String {
        return "CustomizedComposeShortcutBO(data=$data, isFixed=$fixed)"
    }
}
