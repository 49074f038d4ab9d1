/*
 * A frame layout that inflates zm_top_toast and shows a message with an optional icon. setMessage
 * keeps link taps working through LinkMovementMethod. When accessibility is active, it turns a
 * single clickable span into a click on the whole content container and moves focus from the text
 * view to that container. setIconResource hides the icon for -1 and shows any other resource id.
 */
package us.zoom.uicommon.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import us.zoom.proguard.AccessibilityUtils
import us.zoom.videomeetings.R

@SuppressLint("ViewConstructor")
internal class ZMTopToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val contentView : View
    private val imgIcon : ImageView
    private val tvMessage : TextView

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.zm_top_toast, this)

        contentView = findViewById(R.id.contentView)
        imgIcon = findViewById(R.id.imgIcon)
        tvMessage = findViewById(R.id.tvMessage)
        // Lets ClickableSpans inside the message respond to taps.
        tvMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setMessage(text: CharSequence) {
        // Only spannable text is rewritten, and only when accessibility is active; plain strings
        // skip straight to setting the text.
        if (AccessibilityUtils.isAccessibilityActive(context) && text is Spannable) {
            text.getSpans(0, text.length, ClickableSpan::class.java).let { spans ->
                if (spans.size == 1) {
                    contentView.setOnClickListener {
                        spans[0].onClick(tvMessage)
                    }
                    // Removes the span from the caller's Spannable itself, so the passed-in text
                    // object is changed.
                    text.removeSpan(spans[0])
                }
            }
            // The focus swap happens whenever accessibility is active and the text is spannable,
            // even when no span was moved.
            tvMessage.isFocusable = false
            tvMessage.isFocusableInTouchMode = false
            contentView.isFocusable = true
            contentView.isFocusableInTouchMode = true
        }
        tvMessage.text = text
    }

    fun setIconResource(@DrawableRes iconResId: Int) {
        // -1 is the same value as TopToastManager.NO_ICON.
        if (iconResId == -1) {
            imgIcon.visibility = View.GONE
        } else {
            imgIcon.setImageResource(iconResId)
            imgIcon.visibility = View.VISIBLE
        }
    }

    fun getContentView() : View {
        return contentView
    }

    /**
     * Does nothing when the view has no ViewGroup parent.
     */
    fun removeFromParent() {
        (parent as? ViewGroup)?.removeView(this)
    }

}
