/*
 * Holds one group's persistent meeting: its number, topic, schedule, host and recurrence flags.
 */
package us.zoom.proguard

data class GroupPersistentMeetingInfo(
    val meetingNum: Long?,
    val isRecurring: Boolean,
    val isIncludeDetail: Boolean,
    val topic: String?,
    val meetingPCode: String?,
    val isNoFixedTime: Boolean,
    val startTime: Long?,
    val endTime: Long?,
    val hostId: String?
)
