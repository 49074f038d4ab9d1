/*
 * Carries a conference update: action code, trace id, conference id and updated participant list,
 * each defaulting to zero or empty; toString prints all four.
 */
package us.zoom.proguard

data class PbxConferenceNotification(
    val action: Int = 0,
    val traceId: String = "",
    val conferenceId: String = "",
    val updatedList: List<CmmPbxParticipantThirdPartyProtoBean> = arrayListOf(),
) {
    override fun toString(): String {
        return "CmmPbxConferenceNotificationProtoBean(mAction=$action, mTraceId=$traceId, " +
            "mConferenceId=$conferenceId, mUpdatedList=$updatedList)"
    }
}
