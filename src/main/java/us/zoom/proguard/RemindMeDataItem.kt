/*
 * An immutable value holding a reminder's text, offset and telemetry code.
 */
package us.zoom.proguard

data class RemindMeDataItem(
    val remindMeTxt: String,
    val remindMeOffset: Long,
    val reminderTelemetry: Int,
)
