package us.zoom.proguard

import com.belrozo.videobox.model.ZmBuddyMetaInfo

/**
 * Input for checking message operation rules in one session.
 */
data class OpsCheckRulesParam (
    val optTypeValue: Int,
    val sessionIdValue: String,
    val isReplyValue: Boolean,
    val isE2EChatValue: Boolean,
    val buddyMetaInfoValue: ZmBuddyMetaInfo?
) {
    /**
     * Starts false and is changed after construction, so it is left out of equality.
     */
    var isChecked: Boolean = false

    /** Set by the caller for the scrollable shortcuts (video message, screen share). */
    var isGroup: Boolean = false

}
