/*
 * A TextView extension that shows a drawable, sized to the given width and height, in place of the
 * first occurrence of a substring in the text. It does nothing if the drawable cannot be loaded or
 * the substring is absent.
 */
@file:JvmName("AtMentionIcons")

package us.zoom.proguard

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat

fun TextView.addIconSpan(
    atText: String,
    iconRes: Int,
    iconWidth: Int,
    iconHeight: Int
) {
    val builder = SpannableStringBuilder(text)
    val drawable = ContextCompat.getDrawable(context, iconRes) ?: return
    drawable.mutate()
    drawable.setBounds(0, 0, iconWidth, iconHeight)

    // Only the first match is spanned; for example, in "a @x @x" with atText "@x", the span covers
    // characters 2 to 4.
    val start = text.indexOf(atText)
    if (start < 0) return
    builder.setSpan(
        CenteredImageSpan(drawable),
        start,
        start + atText.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    setText(builder, TextView.BufferType.SPANNABLE)
}
