package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** Sets up Glide for the application once, at SDK initialization. */
    public void init() {
        Glide.get(VideoBoxApplication.getNonNullInstance());
    }

    /** Cancels a pending load into the view, so a late image can't replace what is set next. */
    public void clear(android.widget.ImageView view) {
        Glide.with(view).clear(view);
    }
}
