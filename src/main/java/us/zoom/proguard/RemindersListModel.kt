/*
 * Reminder list holder; readiness and auto-close count default to false and 0.
 */
package us.zoom.proguard

data class RemindersListModel(
    val reminders: MutableList<ReminderMessageItem>,
    val isListReady: Boolean = false,
    val numberOfAutoCloseReminders: Int = 0
)
