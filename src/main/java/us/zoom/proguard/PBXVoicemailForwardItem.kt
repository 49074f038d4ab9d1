/*
 * Pairs an address book entry with a recipient type and a mutable selected flag, which toString
 * prints as isSelected.
 */
package us.zoom.proguard

import com.belrozo.videobox.model.ZmBuddyMetaInfo

data class PBXVoicemailForwardItem(
    val addrBookItem: ZmBuddyMetaInfo,
    val recipientType: Int,
    var selected: Boolean = false
) {

    override fun toString(): String {
        return "PBXVoicemailForwardItem(addrBookItem=$addrBookItem, recipientType=$recipientType, isSelected=$selected)"
    }
}
