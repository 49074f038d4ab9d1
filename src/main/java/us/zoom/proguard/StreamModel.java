package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide model for an image read as a stream from a local file; equal paths share one cache key.
 */
public class StreamModel implements Key {
    @NonNull
    private final String path;

    public StreamModel(@NonNull String path) {
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Only the path goes into the key, so a file rewritten in place is still served from the
        // cache.
        messageDigest.update(path.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode use the same path, so the memory cache and the disk cache keys
        // agree.
        return o instanceof StreamModel && path.equals(((StreamModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
