/*
 * Builds a menu action item that always shows an icon slot, with a check-mark icon only when the
 * item is checked.
 */
package us.zoom.proguard

import us.zoom.videomeetings.R

public class CheckMenuItem(label: String, action: Int, checked: Boolean, iconContentDescription: String) : ActionItem() {
    init {
        setLabel(label)
        setAction(action)
        setShowIcon(true)
        // The content description is set only together with the check icon; unchecked items clear
        // both.
        if (checked) {
            setIconContentDescription(iconContentDescription)
            setIconRes(R.drawable.ic_zm_menu_icon_check)
        } else {
            setIconContentDescription(null as String?)
            setIconRes(-1)
        }
    }
}
