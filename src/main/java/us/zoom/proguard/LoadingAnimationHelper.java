package us.zoom.proguard;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows a loading spinner image and runs its animated drawable, or stops it and hides the image.
 */
public class LoadingAnimationHelper {
    public static void startLoading(ImageView view) {
        view.setVisibility(View.VISIBLE);
        Drawable drawable = view.getDrawable();
        // A drawable that is not Animatable is only shown, with nothing started.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public static void stopLoading(ImageView view) {
        view.setVisibility(View.GONE);
        Drawable drawable = view.getDrawable();
        // Hidden first, and any animation is then stopped.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
