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
}
