/*
 * A view model that decides, from the repository's last reminder and last sync times, whether
 * reminder entries carry a new-feature marker, and that exposes reminder flags from the same
 * repository. When the marker applies, the tag is appended to the title. Then either an icon item
 * is added to the MessageActionItem, or the tag text in the TextView is replaced by an icon
 * through addIconSpan. UNSET_TIME marks a time that has not been set.
 */
package us.zoom.proguard

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.ViewModel
import us.zoom.videomeetings.R

class ReminderViewModel(
    val repository: MessageReminderSource
) : ViewModel() {
    companion object {
        private const val UNSET_TIME = -1L
        private const val NEW_FEATURE_TAG = "[new-feature]"
        private const val NEW_FEATURE_TITLE_FORMAT = "%s   %s"
    }

    /**
     * Pairs the tag text with the new-feature drawable and its pixel size, read from dimension
     * resources.
     */
    private fun buildNewFeatureItem(context: Context): IconItem {
        return IconItem(
            NEW_FEATURE_TAG,
            R.drawable.zm_ic_new_feature,
            context.resources.getDimensionPixelSize(R.dimen.zm_new_feature_icon_witdh),
            context.resources.getDimensionPixelSize(R.dimen.zm_new_feature_icon_height)
        )
    }

    // 604_800_000 ms is 7 days, 86_400_000 ms is 1 day.
    private fun shouldShowNewFeature(): Boolean {
        val lastReminderTime = repository.lastReminderTime
        val lastSyncTime = repository.lastSyncTime
        // The first branch needs sync unset and reminder set; for example, a reminder time of
        // 500_000_000 is at most 604_800_000, which gives true. The second needs sync set and
        // reminder not unset, and a null reminder time passes; for example, a sync time of
        // 90_000_000 is above 86_400_000, which gives false.
        return when {
            lastReminderTime != null && lastSyncTime == UNSET_TIME && lastReminderTime != UNSET_TIME -> {
                lastReminderTime <= 604_800_000L
            }
            lastSyncTime != null && lastSyncTime != UNSET_TIME && lastReminderTime != UNSET_TIME -> {
                lastSyncTime <= 86_400_000L
            }
            else -> false
        }

    }

    fun buildReminderItem(
        context: Context,
        titleResource: Int,
        actionCode: Int
    ): MessageActionItem {
        val iconItems = arrayListOf<IconItem>()
        var title = context.getString(titleResource)
        if (shouldShowNewFeature()) {
            iconItems.add(buildNewFeatureItem(context))
            // The title becomes the text, three spaces, then the tag, for example "Title
            // [new-feature]".
            title = String.format(
                NEW_FEATURE_TITLE_FORMAT,
                context.getString(titleResource),
                NEW_FEATURE_TAG
            )
        }
        return MessageActionItem(
            title,
            actionCode,
            iconItems
        )
    }

    fun bindRemindersTitle(remindersTextView: TextView) {
        val context = remindersTextView.context
        val title = context.getString(R.string.zm_mm_lbl_group_reminders_285622)
        if (shouldShowNewFeature()) {
            val newTitle =
                String.format(
                    NEW_FEATURE_TITLE_FORMAT,
                    context.getString(R.string.zm_mm_lbl_group_reminders_285622),
                    NEW_FEATURE_TAG
                )
            remindersTextView.text =
                newTitle
            // The span searches for the tag in the text assigned just above, so the text must be
            // set before this call.
            remindersTextView.addIconSpan(
                NEW_FEATURE_TAG,
                R.drawable.zm_ic_new_feature,
                context.resources.getDimensionPixelSize(R.dimen.zm_new_feature_icon_witdh),
                context.resources.getDimensionPixelSize(R.dimen.zm_new_feature_icon_height)
            )
        } else {
            remindersTextView.text = title
        }
    }

    fun isRemindersAllowed(): Boolean {
        val lastSyncTime = repository.lastSyncTime
        // A null sync time counts as allowed; only UNSET_TIME makes this false.
        return lastSyncTime == null || (lastSyncTime != UNSET_TIME)
    }

    fun isRemindersEnabled(): Boolean {
        val lastReminderTime = repository.lastReminderTime
        // A null reminder time counts as enabled; only UNSET_TIME makes this false.
        return lastReminderTime == null || (lastReminderTime != UNSET_TIME)
    }

    fun isRemindersSuppressed(): Boolean {
        return repository.isReminderEnabledForChat
    }

    fun isReminderPending(): Boolean {
        return repository.isReminderSyncing
    }
}
