/*
 * Builds Material shape drawables with separate radii for each corner, and chooses between feature
 * and fallback state-list drawables. Every switch reads isImageFileSharingEnabled again on each
 * call, so the choice follows the messenger's current flag and takes the old branch when no
 * messenger exists. The pickFeature helpers apply the same rule to plain int values.
 */
package us.zoom.proguard

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ShapeDrawableFactory {
    companion object {

        // region: Create ShapeDrawable
        fun createShapeDrawable(
            topLeftRadius: Float, topRightRadius: Float,
            bottomLeftRadius: Float, bottomRightRadius: Float,
            fillColor: Int,
        ): MaterialShapeDrawable {
            // Corner family 0 is Material's CornerFamily.ROUNDED, so each radius gives a rounded
            // corner; the radii are used as given, in pixels.
            val shapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, topLeftRadius)
                .setTopRightCorner(0, topRightRadius)
                .setBottomLeftCorner(0, bottomLeftRadius)
                .setBottomRightCorner(0, bottomRightRadius)
                .build()
            )
            shapeDrawable.setFillColor(ColorStateList.valueOf(fillColor))
            return shapeDrawable
        }

        fun createShapeDrawable(
            topLeftRadius: Float, topRightRadius: Float,
            bottomLeftRadius: Float, bottomRightRadius: Float,
            fillColor: Int, strokeColor: Int,
        ): MaterialShapeDrawable {
            val shapeDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                .setTopLeftCorner(0, topLeftRadius)
                .setTopRightCorner(0, topRightRadius)
                .setBottomLeftCorner(0, bottomLeftRadius)
                .setBottomRightCorner(0, bottomRightRadius)
                .build()
            )
            // The stroke width is 1dp converted to pixels, and the border color comes from
            // strokeColor.
            shapeDrawable.setStroke(
                ZmUiUtils.dpToPx(1.0f).toFloat(),
                ColorStateList.valueOf(strokeColor)
            )
            // Padding matches the 1dp stroke on every side; a view that uses this drawable as its
            // background can take it up as its own padding.
            shapeDrawable.setPadding(
                ZmUiUtils.dpToPx(1.0f),
                ZmUiUtils.dpToPx(1.0f),
                ZmUiUtils.dpToPx(1.0f),
                ZmUiUtils.dpToPx(1.0f)
            )
            shapeDrawable.setFillColor(ColorStateList.valueOf(fillColor))
            return shapeDrawable
        }

        //endregion: Create ShapeDrawable

        //region: Create StateListDrawable

        fun createStateListDrawable(
            context: Context, color: Int,
            isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
        ): StateListDrawable {
            // A true flag selects FeatureStateListDrawable and a false one
            // FallbackStateListDrawable; every argument is passed through unchanged.
            return when (isImageFileSharingEnabled()) {
                true -> FeatureStateListDrawable(context, color, isFirst, isLast, isSelected)
                else -> FallbackStateListDrawable(context, color, isFirst, isLast, isSelected)
            }
        }

        fun createStateListDrawable(
            context: Context, color: Int,
            isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
            isPressed: Boolean,
        ): StateListDrawable {
            // Same switch as above, with isPressed added.
            return when (isImageFileSharingEnabled()) {
                true -> FeatureStateListDrawable(context, color, isFirst, isLast, isSelected, isPressed)
                else -> FallbackStateListDrawable(context, color, isFirst, isLast, isSelected, isPressed)
            }
        }

        fun createStateListDrawable(
            context: Context, color: Int,
            isFirst: Boolean, isLast: Boolean, isSelected: Boolean,
            isPressed: Boolean, isStroke: Boolean,
            strokeWidth: Int, strokeColor: Int,
        ): StateListDrawable {
            // Adds stroke settings; strokeWidth and strokeColor reach whichever drawable is chosen
            // exactly as given, with no dp conversion here.
            return when (isImageFileSharingEnabled()) {
                true -> FeatureStateListDrawable(
                    context,
                    color,
                    isFirst,
                    isLast,
                    isSelected,
                    isPressed,
                    isStroke,
                    strokeWidth,
                    strokeColor
                )
                else -> FallbackStateListDrawable(
                    context,
                    color,
                    isFirst,
                    isLast,
                    isSelected,
                    isPressed,
                    isStroke,
                    strokeWidth,
                    strokeColor
                )
            }
        }
        // endregion: Create StateListDrawable

        //region: Feature Switch

        /**
         * Whether the image file sharing improvements feature is enabled.
         */
        fun isImageFileSharingEnabled(): Boolean {
            // A null messenger makes this false.
            return ZoomMessengerProvider.getZoomMessenger2()?.isImageFileSharingImprovementsFeatureEnabled ?: false
        }

        /**
         * Pick up feature control value
         */
        fun pickFeatureValue(newParam: Int, oldParam: Int): Int {
            // Example: pickFeatureValue(12, 8) returns 12 while the flag is on, and 8 when it is
            // off or no messenger exists.
            return when {
                isImageFileSharingEnabled() -> newParam
                else -> oldParam
            }
        }

        /**
         * Pick up feature control value
         */
        fun pickFeatureColor(newParam: Int, oldParam: Int): Int {
            // Same rule for colors: the new color is returned only while the flag is on.
            return when {
                isImageFileSharingEnabled() -> newParam
                else -> oldParam
            }
        }

        /**
         * Pick up feature control value
         */
        fun pickFeatureDimen(newParam: Int, oldParam: Int): Int {
            // Same rule for dimensions; both values are returned as given, with no unit
            // conversion.
            return when {
                isImageFileSharingEnabled() -> newParam
                else -> oldParam
            }
        }

        //endregion: Feature Switch
    }
}
