/*
 * Glide model loader that turns a StreamModel into load data fetched by StreamModelFetcher. Before
 * building, it runs the model through a shared ModelCache, so models that compare equal at the
 * same width and height reuse one instance as Glide's cache key. The nested Factory owns a single
 * cache, capped at 500 entries, and passes it to every loader it builds.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * A class for sharing GLide cache.
 */
public class CachedStreamLoader implements ModelLoader<StreamModel, InputStream> {
    /**
     * Null when built with the no-argument constructor; each model is then used exactly as given.
     */
    private final ModelCache<StreamModel, StreamModel> cache;

    public CachedStreamLoader() {
        this(null);
    }

    public CachedStreamLoader(
            @Nullable ModelCache<StreamModel, StreamModel> cache) {
        this.cache = cache;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(@NonNull StreamModel model, int width, int height,
            @NonNull Options options) {
        StreamModel resultModel = model;
        if (cache != null) {
            // The lookup is keyed by model, width and height. On a miss, the model itself is
            // stored, so later equal requests at that size get back this instance.
            StreamModel cachedModel = cache.get(model, width, height);
            if (cachedModel == null) {
                cache.put(model, width, height, model);
            } else {
                resultModel = cachedModel;
            }
        }
        // The chosen model serves both as the load data's cache key and as the fetcher's source.
        return new ModelLoader.LoadData<>(resultModel, new StreamModelFetcher(resultModel, width, height));
    }

    @Override
    public boolean handles(@NonNull StreamModel model) {
        // Accepts every StreamModel without inspecting it.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<StreamModel, InputStream> {
        /**
         * Created once per Factory instance, so all loaders built by one factory share these
         * entries.
         */
        private final ModelCache<StreamModel, StreamModel> cache =
                new ModelCache<>(500);

        @NonNull
        @Override
        public ModelLoader<StreamModel, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new CachedStreamLoader(cache);
        }

        @Override
        public void teardown() {
            /** No op. */
        }
    }
}
