/*
 * Bundles the inputs for loading one image into an ImageView: the target view, requested width and
 * height, a fallback icon resource, a path, a name, a background color string and optional corner
 * styling. All fields are final and set once by the constructor, so an instance does not change
 * after creation. The nested CornerParam groups the corner ratio, border color and size, and a
 * circle flag. Both classes build readable strings of all their fields.
 */
package us.zoom.proguard;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ImageLoadInfo {
    final String bgSeekColor;
    final ImageView imageView;
    final int width;
    final int height;
    final int defaultIcon;
    /**
     * This is the only nullable field; null means no corner styling, and toString prints an empty
     * value in its place.
     */
    @Nullable
    private final CornerParam cornerParam;
    final String path;
    final String name;

    public static class CornerParam {
        private final boolean circle;
        private final int borderColor;
        private final int borderSize;
        private final float cornerRatio;

        /**
         * Arguments run ratio, color, circle, size; color and size are both int, so swapping them
         * still compiles.
         */
        public CornerParam(float cornerRatio, int borderColor, boolean circle, int borderSize) {
            this.cornerRatio = cornerRatio;
            this.borderColor = borderColor;
            this.circle = circle;
            this.borderSize = borderSize;
        }

        public int getBorderColor() {
            return this.borderColor;
        }

        public int getBorderSize() {
            return this.borderSize;
        }

        public float getCornerRatio() {
            return this.cornerRatio;
        }

        public boolean hasCorner() {
            // Scales the ratio by 1000 and truncates, so only ratios of at least 0.001 count: 0.25
            // gives 250 and true, 0.0005 gives 0 and false, and any negative ratio gives false.
            return ((int)(this.cornerRatio * 1000.0f)) > 0;
        }

        public boolean isCircle() {
            return this.circle;
        }

        @NonNull
        public String toString() {
            return "CornerParam{cornerRatio=" + cornerRatio + ", borderColor="
                    + borderColor + ", bCircle=" + circle + ", borderSize="
                    + borderSize + '}';
        }
    }

    public ImageLoadInfo(
            ImageView imageView,
            int width,
            int height,
            int defaultIcon,
            String path,
            String name,
            String bgSeekColor,
            @Nullable CornerParam cornerParam) {
        this.imageView = imageView;
        this.width = width;
        this.height = height;
        this.defaultIcon = defaultIcon;
        this.path = path;
        this.name = name;
        this.cornerParam = cornerParam;
        this.bgSeekColor = bgSeekColor;
    }

    public String getBgSeekColor() {
        return this.bgSeekColor;
    }

    @Nullable
    public CornerParam getCornerParam() {
        return this.cornerParam;
    }

    public int getDefaultIcon() {
        return this.defaultIcon;
    }

    public int getHeight() {
        return this.height;
    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public int getWidth() {
        return this.width;
    }

    @NonNull
    public String toString() {
        return "ZmLoadImageInfo{" + "imageView=" + imageView + ", width=" + width + ", height="
                + height + ", defaultIcon=" + defaultIcon + ", path='" + path + '\'' + ", name='"
                + name + '\'' + ", bgSeekColor='" + bgSeekColor + '\'' + ", mCornerParam="
                + ((this.cornerParam == null) ? "" : cornerParam.toString()) + '}';
    }


}
