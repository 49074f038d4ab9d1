/*
 * A shortcut entry with a type code and optional resources; appJid and extraInfo stay mutable.
 */
package us.zoom.proguard

public data class ShortcutsItem(
    val type: Int,
    val nameResId: Int = 0,
    val iconResId: Int = 0,
    val dest: String? = null,
    val iconPath: String? = null,
    var appJid: String? = null,
    var extraInfo: Any? = null
)
