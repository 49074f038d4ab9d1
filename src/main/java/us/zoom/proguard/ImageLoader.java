package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;
import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {
    /**
     * The instance is created eagerly, so getInstance never returns null and needs no lock.
     */
    private static final ImageLoader instance = new ImageLoader();

    public static ImageLoader getInstance() {
        return instance;
    }

    /** Sets up Glide for the application once, at SDK initialization. */
    public void init() {
        // Glide.get builds Glide's singleton on its first call and reuses it afterwards, so a
        // second init costs nothing.
        Glide.get(VideoBoxApplication.getNonNullInstance());
    }

    /**
     * Loads an avatar into info's view: the picture at info's path, info's default icon meanwhile,
     * errorRes when there is none; round when info's corners ask for a circle. The int and boolean
     * load options are kept for the callers' form; Glide decides both here.
     */
    public void loadImage(ImageLoadInfo info, int loadType, boolean cache, int errorRes) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = Glide.with(info.getImageView())
                .load(info.getPath()).placeholder(info.getDefaultIcon()).error(errorRes);
        // A null corner param, or one that isn't a circle, leaves the image uncropped.
        ImageLoadInfo.CornerParam corner = info.getCornerParam();
        (corner != null && corner.isCircle() ? request.circleCrop() : request).into(info.getImageView());
    }

    /** Loads the file at path into the view; a placeholder of -1 shows none while it loads. */
    public void load(android.widget.ImageView view, String path, int placeholderRes, int errorRes) {
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request =
                Glide.with(view).load(path).error(errorRes);
        // -1 is the only "no placeholder" value; any other value, 0 included, goes to Glide as a
        // resource.
        if (placeholderRes != -1) {
            request = request.placeholder(placeholderRes);
        }
        request.into(view);
    }

    /** Loads the file at path into the view through transformation; placeholderRes shows meanwhile and on error. */
    public void load(android.widget.ImageView view, String path, int placeholderRes,
                     com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        // One resource serves as both placeholder and error image, so a failed load looks the same
        // as one still loading.
        Glide.with(view).load(path).placeholder(placeholderRes).error(placeholderRes).transform(transformation).into(view);
    }

    /** Cancels a pending load into the view, so a late image can't replace what is set next. */
    public void clear(android.widget.ImageView view) {
        Glide.with(view).clear(view);
    }
}
