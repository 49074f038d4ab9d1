/*
 * Produces reminder notification values: getNotificationCode picks one of three integer codes from
 * an enabled flag and a count. buildNotificationBody returns the given fallback text when there is
 * one. Otherwise it treats the first list element as a template key, compares it exactly against a
 * fixed set of English template strings, and fills the matching localized string or plural
 * resource with the elements that follow. Plural branches take their quantity either from a fixed
 * 1 or by parsing one of the elements as an integer. Any unmatched key or too short list yields an
 * empty string, never null.
 */
@file:JvmName("ReminderTextUtils")

package us.zoom.proguard

import android.content.Context
import us.zoom.videomeetings.R

const val NO_INDEX = -1

// 157 when reminders are off, otherwise 160 for a positive count and 159 for none.
fun getNotificationCode(reminderEnabled: Boolean, lowCountUpdateEnabled: Int): Int {
    // The enabled flag is checked first, so (false, 5) gives 0x9D whatever the count. Otherwise
    // (true, 3) gives 0xA0, and both (true, 0) and (true, -2) give 0x9F.
    return if (!reminderEnabled) 0x9D
    else if (lowCountUpdateEnabled > 0) 0xA0
    else 0x9F
}

/**
 * Returns [fallbackText] when it is not empty. Otherwise builds the notification body from [formatElements]:
 * the first item selects the format and the following items are its arguments. An unknown format or too few
 * arguments give an empty string.
 */
fun buildNotificationBody(formatElements: List<String>?, fallbackText: String?, context: Context): String {
    // isNullOrEmpty smart-casts fallbackText to non-null here. Whitespace such as " " counts as
    // non-empty and is returned unchanged.
    if (!fallbackText.isNullOrEmpty()) {
        return fallbackText
    }
    // This check comes before formatElements[0] is read, which would otherwise throw on an empty
    // list.
    if (formatElements == null || formatElements.isEmpty()) {
        return ""
    }

    // The key must equal one of these literals exactly, placeholders included, with the
    // backslash-escaped dollar signs meaning a literal $. Any difference in case, spacing or
    // wording falls through to else. Each branch checks the list size against the highest element
    // index it reads, and extra elements are ignored. For example, ["%1$s: %2$s", "sender",
    // "text"] has size 3 and fills format_1 with sender and text, while the same key with only
    // "sender" gives "".
    return when (formatElements[0]) {
        "%1\$s: %2\$s" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_1_285622,
                    formatElements[1],
                    formatElements[2]
                )
            }
        }
        "[New notification]" -> {
            // Needs no size check because the resource takes no arguments, so a one-element list
            // is enough.
            context.getString(R.string.zm_reminders_notification_body_format_bots_new_notification_type_two_423480)
        }
        "%1\$s: [New notification]" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_reminders_notification_body_format_bots_new_notification_type_one_423480,
                    formatElements[1]
                )
            }
        }
        "%1\$s: %2\$s and %3\$s more" -> {
            if (formatElements.size < 4) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_2_285622,
                    formatElements[1],
                    formatElements[2],
                    formatElements[3]
                )
            }
        }
        "%1\$s: Image" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                // The quantity is fixed at 1, which selects the singular form, and the sender is
                // the only format argument.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_3_439129, 1, formatElements[1]
                )
            }
        }
        "%1\$s: %2\$s Images" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // The quantity comes from parsing element 2 as an integer, so "3" selects the
                // plural category for 3 and passes sender and "3". Text that is not an integer
                // makes toInt throw NumberFormatException, which this function does not catch.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_3_439129, formatElements[2].toInt(), formatElements[1], formatElements[2]
                )
            }
        }
        "%1\$s: Audio Message (%2\$s)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_4_285622,
                    formatElements[1],
                    formatElements[2]
                )
            }
        }
        "%1\$s: Video Message (%2\$s)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_5_285622,
                    formatElements[1],
                    formatElements[2]
                )
            }
        }
        "%1\$s: {%2\$s}" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_6_285622,
                    formatElements[1],
                    formatElements[2]
                )
            }
        }
        "%1\$s: %2\$s (1 File)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // The fixed quantity 1 and the literal "1" as the third argument let this
                // single-file case share the plural resource used by the many-files branch below.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_7_285622, 1, formatElements[1], formatElements[2], "1"
                )
            }
        }
        "%1\$s: %2\$s (%3\$s Files)" -> {
            if (formatElements.size < 4) {
                ""
            } else {
                // The file count in element 3 sets the quantity and is also passed as the third
                // argument. It must parse as an integer or toInt throws.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_7_285622, formatElements[3].toInt(),
                    formatElements[1], formatElements[2], formatElements[3]
                )
            }
        }
        "%1\$s: %2\$s (1 Image)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // As with the single-file case, a fixed quantity 1 and the literal "1" reuse the
                // plural resource of the many-images branch below.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_8_285622, 1,
                    formatElements[1], formatElements[2], "1"
                )
            }
        }
        "%1\$s: %2\$s (%3\$s Images)" -> {
            if (formatElements.size < 4) {
                ""
            } else {
                // The quantity is parsed from element 3 and passed again as text, so ["...",
                // "sender", "text", "4"] selects the form for 4.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_8_285622, formatElements[3].toInt(), formatElements[1], formatElements[2], formatElements[3]
                )
            }
        }
        "%1\$s: Unknown Message Type %2\$s" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // Elements 1 and 2 are passed as the sender and the unknown type value.
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_9_unknown_285622, formatElements[1], formatElements[2]
                )
            }
        }
        "You: %1\$s" -> {
            // The "You:" keys below mirror the sender keys above without a sender, so every
            // argument index and size check is one lower.
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_1_285622,
                    formatElements[1]
                )
            }
        }
        "You: %1\$s and %2\$s more" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_2_285622,
                    formatElements[1],
                    formatElements[2]
                )
            }
        }
        "You: Image" -> {
            // Needs no size check because it passes only the literal "1" with quantity 1, so a
            // one-element list is enough.
            context.resources.getQuantityString(
                R.plurals.zm_mm_reminders_notification_body_format_you_3_285622, 1, "1"
            )
        }
        "You: %1\$s Images" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                // Element 1 is both the parsed quantity and the only argument, so ["You: %1$s
                // Images", "2"] selects the form for 2. Text that is not an integer throws.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_you_3_285622, formatElements[1].toInt(), formatElements[1]
                )
            }
        }
        "You: Audio Message (%1\$s)" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_4_285622,
                    formatElements[1]
                )
            }
        }
        "You: Video Message (%1\$s)" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_5_285622,
                    formatElements[1]
                )
            }
        }
        "You: {%1\$s}" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_6_285622,
                    formatElements[1]
                )
            }
        }
        "You: %1\$s (1 File)" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                // A fixed quantity 1 and a literal "1" as the second argument share the plural
                // resource with the many-files branch below.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_you_7_285622, 1, formatElements[1], "1"
                )
            }
        }
        "You: %1\$s (%2\$s Files)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // The count in element 2 sets the quantity and fills the second argument. It must
                // parse as an integer.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_you_7_285622, formatElements[2].toInt(),
                    formatElements[1], formatElements[2]
                )
            }
        }
        "You: %1\$s (1 Image)" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                // A fixed quantity 1 and a literal "1" reuse the plural resource of the
                // many-images branch below.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_you_8_285622, 1,
                    formatElements[1], "1"
                )
            }
        }
        "You: %1\$s (%2\$s Images)" -> {
            if (formatElements.size < 3) {
                ""
            } else {
                // The quantity is parsed from element 2, so ["You: %1$s (%2$s Images)", "text",
                // "5"] selects the form for 5.
                context.resources.getQuantityString(
                    R.plurals.zm_mm_reminders_notification_body_format_you_8_285622,
                    formatElements[2].toInt(), formatElements[1], formatElements[2]
                )
            }
        }
        "You: Unknown Message Type %1\$s" -> {
            if (formatElements.size < 2) {
                ""
            } else {
                context.getString(
                    R.string.zm_mm_reminders_notification_body_format_you_9_unknown_285622,
                    formatElements[1]
                )
            }
        }
        else -> {
            ""
        }
    }
}
