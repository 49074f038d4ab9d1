package us.zoom.proguard

import com.belrozo.videobox.model.ZmBuddyMetaInfo

/**
 * Input for checking message operation rules in one session.
 */
data class OpsCheckRulesParam (
    val optType: Int,
    val sessionId: String,
    val isReply: Boolean,
    val isE2EChat: Boolean,
    val buddyMetaInfo: ZmBuddyMetaInfo?
) {
    /**
     * Starts false and is changed after construction, so it is left out of equality.
     */
    var checked: Boolean = false

}
