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

    /** Loads the file at path into the view; a placeholder of -1 shows none while it loads. */
    public void load(android.widget.ImageView view, String path, int placeholderRes, int errorRes) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request =
                Glide.with(view).load(path).error(errorRes);
        if (placeholderRes != -1) {
            request = request.placeholder(placeholderRes);
        }
        request.into(view);
    }

    /** Cancels a pending load into the view, so a late image can't replace what is set next. */
    public void clear(android.widget.ImageView view) {
        Glide.with(view).clear(view);
    }
}
