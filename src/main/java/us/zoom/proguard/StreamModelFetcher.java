/*
 * Glide data fetcher that streams a model's local file: loadData opens a FileInputStream on the
 * model's path and hands it to the callback, and cleanup closes that same stream once Glide is
 * done with it. The stream field is the only state shared between the two calls.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the file of a StreamModel for Glide.
 */
public class StreamModelFetcher implements DataFetcher<InputStream> {
    private final StreamModel model;
    private InputStream stream;

    public StreamModelFetcher(StreamModel model, int width, int height) {
        this.model = model;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            // A missing or unreadable file throws here, since FileNotFoundException is an
            // IOException, so Glide gets onLoadFailed instead of onDataReady.
            stream = new FileInputStream(model.getPath());
            callback.onDataReady(stream);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                // A failure to close is dropped, so cleanup never throws.
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
