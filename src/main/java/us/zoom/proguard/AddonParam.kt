/*
 * Holds a message text plus an optional session id and robot jid, carried together as one value.
 */
package us.zoom.proguard

data class AddonParam(
    val sessionId: String?,
    val msgText: String,
    val robotJid: String?
) {

    override fun toString(): String {

        return "AddonParamBO(sessionId=$sessionId, msgText=$msgText, robotJid=$robotJid)"
    }
}
