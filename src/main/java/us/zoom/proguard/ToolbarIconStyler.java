package us.zoom.proguard;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** The top bar's icons are drawn white over its dark background. */
public class ToolbarIconStyler {
    public static void apply(ImageView icon) {
        // A null icon is ignored. The tint applies to every state and replaces any earlier tint
        // list.
        if (icon != null) {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.WHITE));
        }
    }
}
