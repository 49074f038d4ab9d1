package us.zoom.proguard

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewAnimations {
    private const val ANIMATION_DURATION = 150L
    private const val ANIMATION_DELAY_PER_ITEM = 0.1f

    /**
     * Shared by every RecyclerView passed in; each call resets its delay before use.
     */
    private val listAnimation: LayoutAnimationController = LayoutAnimationController(
        AnimationSet(true).apply {
            // Slide in from the right
            val slideRight = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.5f,    // From x
                Animation.RELATIVE_TO_PARENT, 0.0f,    // To x (normal position)
                Animation.RELATIVE_TO_PARENT, 0.0f,    // From y
                Animation.RELATIVE_TO_PARENT, 0.0f     // To y
            ).apply {
                duration = ANIMATION_DURATION
                interpolator = DecelerateInterpolator()
                startOffset = 0L
            }

            addAnimation(slideRight)
            duration = ANIMATION_DURATION
        }
    )

    /**
     * Apply scroll and list animation to RecyclerView.
     *
     * @param recyclerView The RecyclerView to animate
     * @param animation If true, applies animation to all list items
     */
    @JvmStatic
    fun scrollAndAnimate(recyclerView: RecyclerView, animation: Boolean) {
        // Nothing to show or animate for a missing or empty adapter, so no scroll is done; an
        // empty adapter is still refreshed so stale rows are cleared.
        if (recyclerView.adapter == null || recyclerView.adapter!!.itemCount == 0) {
            recyclerView.adapter?.notifyDataSetChanged()
            return
        }

        if (animation) {
            // Scrolls to the top first so the staggered slide-in starts from the first item.
            recyclerView.scrollToPosition(0)
            // Delay is a fraction of each item's animation duration: 0.1 × 150 ms staggers
            // consecutive items by 15 ms.
            listAnimation.delay = ANIMATION_DELAY_PER_ITEM
            recyclerView.layoutAnimation = listAnimation
            // Runs once, on the next layout pass, which the refresh below triggers.
            recyclerView.scheduleLayoutAnimation()
        }
        // Refreshes even when animation is false, so callers always get a full rebind.
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
