/*
 * Holds the display fields of an existing MUC: id, name, message text with its postfix, last
 * message time, and the member list without the user, which may be null.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos

data class ExistingMucItem(
    val groupId: String,
    val mucName: String,
    val mucMessage: String,
    val mucMessagePostfix: String,
    val lastMessageTime: String,
    val buddyListWithoutMe: IMProtos.MucNameList?
) {
    override fun toString(): String {
        return "MMExistingMUCItem(groupId=$groupId, mucName=$mucName, mucMessage=$mucMessage, " +
            "mucMessagePostfix=$mucMessagePostfix, lastMessageTime=$lastMessageTime, " +
            "buddyListWithoutMe=$buddyListWithoutMe)"
    }
}
