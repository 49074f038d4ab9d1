package us.zoom.proguard

import android.content.Context
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.ColorUtils

/**
 * The background of one item in a run of chat bubbles (ShapeDrawableFactory): the first item
 * rounds its top corners, the last its bottom ones, the others keep [innerRadiusDp]. With
 * [isSelected] or [isPressed] the item gets a darker shade in that state; with [isStroke] a border.
 */
abstract class BubbleStateListDrawable(
    context: Context, color: Int,
    isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
    isPressed: Boolean, isStroke: Boolean,
    strokeWidth: Int, strokeColor: Int,
    outerRadiusDp: Float, innerRadiusDp: Float,
) : StateListDrawable() {
    init {
        val density = context.resources.displayMetrics.density
        // The corner radii are in dp and converted to pixels. For example, at density 2 a first
        // FeatureStateListDrawable gets 12 × 2 = 24px top corners and a middle one 4 × 2 = 8px.
        val top = (if (isFirst) outerRadiusDp else innerRadiusDp) * density
        val bottom = (if (isLast) outerRadiusDp else innerRadiusDp) * density
        fun shape(fill: Int) = ShapeDrawableFactory.createShapeDrawable(top, top, bottom, bottom, fill).apply {
            if (isStroke) {
                // The stroke width is used as given in pixels, unlike the corner radii.
                setStroke(strokeWidth.toFloat(), strokeColor)
            }
        }
        // The color moves 15% of the way to opaque black. Alpha is blended too, so a translucent
        // color becomes more opaque.
        val darker = ColorUtils.blendARGB(color, 0xFF000000.toInt(), 0.15f)
        // The pressed and selected states are added before the default, because StateListDrawable
        // uses the first state that matches.
        if (isPressed) {
            addState(intArrayOf(android.R.attr.state_pressed), shape(darker))
        }
        if (isSelected) {
            addState(intArrayOf(android.R.attr.state_selected), shape(darker))
        }
        // An empty state set matches every state, so it must be added last as the fallback.
        addState(intArrayOf(), shape(color))
    }
}

/** The bubble background with the image file sharing improvements on: 12dp outer, 4dp inner corners. */
class FeatureStateListDrawable @JvmOverloads constructor(
    context: Context, color: Int,
    isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
    isPressed: Boolean = false, isStroke: Boolean = false,
    strokeWidth: Int = 0, strokeColor: Int = 0,
) : BubbleStateListDrawable(
    context, color, isFirst, isLast, isSelected, isPressed, isStroke, strokeWidth, strokeColor, 12f, 4f
)

/** The bubble background without them: 8dp outer corners, square inner ones. */
class FallbackStateListDrawable @JvmOverloads constructor(
    context: Context, color: Int,
    isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
    isPressed: Boolean = false, isStroke: Boolean = false,
    strokeWidth: Int = 0, strokeColor: Int = 0,
) : BubbleStateListDrawable(
    context, color, isFirst, isLast, isSelected, isPressed, isStroke, strokeWidth, strokeColor, 8f, 0f
)
