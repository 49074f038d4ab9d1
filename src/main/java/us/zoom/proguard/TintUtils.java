/*
 * Load a drawable or take one, and return it tinted with a single color or with a ColorStateList
 * resolved from resources. Each resource-based method resolves its ids through ContextCompat and
 * ends in one of the two wrap, mutate and tint methods.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

public class TintUtils {
    
    public static Drawable tintDrawableResWithColorRes(Context context, @DrawableRes int backgroundResId, @ColorRes int tintColorResId) {
        Drawable drawable = ContextCompat.getDrawable(context, backgroundResId);
        return tintDrawableWithColorRes(context, drawable, tintColorResId);
    }

    public static Drawable tintDrawableWithColorRes(Context context, Drawable drawable, @ColorRes int tintColorResId) {
        ColorStateList colorStateList = ContextCompat.getColorStateList(context, tintColorResId);

        return tintDrawableWithColorStateList(drawable, colorStateList);
    }

    /**
     * Wrapping and then mutating means the tint does not spread to other drawables that share the
     * loaded state. The returned object may differ from the argument, so callers should use the
     * result.
     */
    public static Drawable tintDrawableWithColor( Drawable drawable, @ColorInt int tintColor) {
        Drawable wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
        Drawable mutateDrawable = wrappedDrawable.mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTint(mutateDrawable, tintColor);
        return mutateDrawable;
    }

    /**
     * Same steps as tintDrawableWithColor, but the tint list lets the color follow the drawable's
     * state, such as pressed or enabled.
     */
    public static Drawable tintDrawableWithColorStateList(Drawable drawable, ColorStateList tintColorStateList) {
        Drawable wrappedDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable);
        Drawable mutateDrawable = wrappedDrawable.mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTintList(mutateDrawable, tintColorStateList);

        return mutateDrawable;
    }
    
    public static Drawable tintDrawableResWithAttr(Context context, @DrawableRes int backgroundResId, @ColorRes int tintAttrResId) {
        Drawable drawable = ContextCompat.getDrawable(context, backgroundResId);
        return tintDrawableWithAttr(context, drawable, tintAttrResId);
    }
    
    public static Drawable tintDrawableWithAttr(Context context, Drawable drawable, @ColorRes int tintAttrResId) {
        // The id is resolved with getColor as a color resource, giving one fixed color rather than
        // a state list.
        @ColorInt int tintColor = ContextCompat.getColor(context, tintAttrResId);
        return tintDrawableWithColor(drawable, tintColor);
    }
    
}
