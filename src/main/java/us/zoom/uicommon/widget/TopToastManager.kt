/*
 * Shows at most one transient toast view at the top of the front activity's decor view, and hides
 * it automatically after a delay. show first removes any current toast, then attaches a new
 * ZMTopToastView below the status bar and title bar area. After that it re-arms a single hide
 * runnable on the main-looper handler. currentToast is the shared state between show, the timer
 * and hide.
 */
package us.zoom.uicommon.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import androidx.annotation.DrawableRes
import us.zoom.core.helper.ZMLog
import us.zoom.proguard.AccessibilityUtils
import us.zoom.proguard.StatusBarUtils
import us.zoom.proguard.ZmUiUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

object TopToastManager {

    private const val TAG = "ZMTopToast"

    const val DURATION_SHORT = 0
    const val DURATION_LONG = 1
    const val NO_ICON = -1

    /**
     * Holds a view across calls until hide clears it.
     */
    @SuppressLint("StaticFieldLeak")
    private var currentToast : ZMTopToastView? = null

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable {
        hideCurrent()
    }

    @JvmOverloads
    fun show(text: CharSequence, duration: Int, @DrawableRes icon:Int = NO_ICON) {
        (ZMActivity.getFrontActivity()?.window?.decorView as? FrameLayout)?.let { root ->
            val context = root.context
            // Removes the previous toast first, so only one toast is ever attached through this
            // manager.
            hide()
            currentToast = ZMTopToastView(context)
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.TOP
            // Offset is status bar height plus 12dp plus the title bar dimension. For example,
            // with a status bar of 24px, 12dp at 36px and a 48px title bar, the margin is 108px.
            params.topMargin = StatusBarUtils.getStatusBarHeight(context) + ZmUiUtils.dpToPx(context, 12f) + currentToast!!.resources.getDimensionPixelSize(R.dimen.zm_pt_titlebar_height)
            currentToast?.setMessage(text)
            currentToast?.setIconResource(icon)
            root.addView(currentToast, params)
            // 0 maps to 1000 ms and 1 maps to 5000 ms. Any other positive value is taken as
            // milliseconds, so 3000 gives 3000 ms, while negative values fall back to 1000 ms.
            val delayTime = when(duration) {
                DURATION_SHORT -> 1000L
                DURATION_LONG -> 1000L * 5
                else -> if (duration > 0) duration.toLong() else 1000L
            }
            // Cancels the earlier toast's pending hide, so its timer cannot cut the new toast
            // short.
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, delayTime)
            currentToast?.let {
                // Under accessibility, focus is moved to the toast content so that it is
                // announced.
                if (AccessibilityUtils.isAccessibilityActive(it.context)) {
                    AccessibilityUtils.sendFocusEvent(it.getContentView())
                }
            }
        } ?: ZMLog.e(TAG, "[show] cannot find DecorView.")
    }

    private fun hideCurrent() {
        hide()
    }

    /**
     * Any pending hideRunnable is not cancelled here; if it fires with no toast showing,
     * currentToast is null and nothing happens.
     */
    fun hide() {
        currentToast?.removeFromParent()
        currentToast = null
    }
}
