/*
 * Reads image and video rows from a media loader and groups them into buckets off the main thread.
 * loadMedia registers MediaLoaderCallbacks with the activity's LoaderManager. For each non-empty
 * cursor, the callbacks walk the rows inside an RxJava Single on the io scheduler and hand the
 * result to the listener on the main thread. The list holds an "ALL" bucket of every non-empty
 * file first, then one bucket per group. A new cursor or a loader reset cancels the running read
 * and waits for it to let go of the cursor.
 */
package us.zoom.proguard;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.videomeetings.R;

public class GalleryLoader {
    /**
     * initLoader reuses a loader already registered under this id for the activity instead of
     * creating another.
     */
    public static final int LOADER_ID = 0;

    /**
     * onLoadStart runs inside onLoadFinished when the read is subscribed; onLoadSuccess and
     * onLoadError arrive on the main thread, and onLoadError gets the throwable's toString.
     */
    public interface MediaLoadListener {
        void onLoadStart();
        void onLoadSuccess(List<MediaBucket> groupList);
        void onLoadError(String error);
    }

    public static void loadMedia(FragmentActivity context, Bundle args, MediaLoadListener loadListener) {
        context.getSupportLoaderManager().initLoader(LOADER_ID, args, new MediaLoaderCallbacks(context, loadListener));
    }

    private static class MediaLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
        private Context context;
        private MediaLoadListener listener;
        /**
         * Subscription of the read in progress, kept so stopRead can cancel it.
         */
        private Disposable disposable;
        /**
         * Cursor being read; it is also the lock the background read holds while walking rows.
         */
        private Cursor readCursor;

        public MediaLoaderCallbacks(Context context, MediaLoadListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Without arguments, or without a key, GIFs are left out and videos are included.
            boolean showGif = false;
            boolean showVideo = true;
            if (args != null) {
                showGif = args.getBoolean("SHOW_GIF", false);
                showVideo = args.getBoolean("SHOW_VIDEO", true);
            }
            return new MediaFilesLoader(context, showGif, showVideo);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Any read of an earlier cursor is cancelled before this one is used.
            stopRead();
            // moveToFirst also places the cursor on the first row, which the do-while reads before
            // advancing. A null or empty cursor returns before subscribing, so the listener hears
            // nothing for it.
            if (data == null || !data.moveToFirst() || data.getCount() <= 0) {
                return;
            }
            readCursor = data;
            Single.create(new SingleOnSubscribe<List<MediaBucket>>() {
                @Override
                public void subscribe(SingleEmitter<List<MediaBucket>> emitter) {
                    List<MediaBucket> items = new ArrayList<>();
                    // Collects every non-empty file across all groups under the fixed id "ALL".
                    MediaBucket itemFile = new MediaBucket();
                    itemFile.setBucketName(context.getString(R.string.zm_picker_all_image));
                    itemFile.setBucketId("ALL");
                    // stopRead on the main thread takes this same lock, so it blocks until the row
                    // loop is left; the isDisposed check right after taking the lock lets a read
                    // cancelled while it waited exit without touching the cursor.
                    synchronized (data) {
                    if (emitter.isDisposed()) {
                        return;
                    }
                    do {
                        // getColumnIndexOrThrow throws when a column is missing from the loader's
                        // projection; Single.create passes that exception to onError, so the
                        // listener gets onLoadError.
                        int id = data.getInt(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                        String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID));
                        String bucketName = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                        String displayName = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                        String fileUri = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                        long size = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                        long date = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN));
                        String mimeType = data.getString(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                        long duration = data.getLong(data.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION));
                        int type = ZmMimeTypeUtils.getMediaType(mimeType);
                        // type 5 marks a video
                        boolean mIsVideo = type == 5;
                        Uri uri = null;
                        // From Android Q on, each file gets a content URI built from its row id on
                        // the video or image collection; before Q uri stays null and the DATA path
                        // is used instead.
                        if (ZmOsUtils.isAtLeastQ()) {
                            uri = ContentUris.withAppendedId(mIsVideo ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                        }
                        // Skip empty files
                        if (size >= 1) {
                            // A fresh bucket is built for each row only as a lookup key, and is
                            // stored only when no equal bucket exists yet.
                            MediaBucket fileGroup = new MediaBucket();
                            fileGroup.setBucketId(bucketId);
                            fileGroup.setBucketName(bucketName);
                            fileGroup.setType(type);
                            // The lookup uses MediaBucket equality. The first file seen for a group
                            // gives that group its cover and date; later files are only added to
                            // it.
                            if (items.contains(fileGroup)) {
                                // Swaps the key for the stored bucket so the file lands in the
                                // list entry.
                                fileGroup = items.get(items.indexOf(fileGroup));
                                fileGroup.addMedia(id, fileUri, displayName, size, date, uri, mIsVideo, duration);
                            } else {
                                if (ZmOsUtils.isAtLeastQ()) {
                                    fileGroup.setCoverUri(uri);
                                } else {
                                    fileGroup.setCoverPath(fileUri);
                                }
                                fileGroup.addMedia(id, fileUri, displayName, size, date, uri, mIsVideo, duration);
                                fileGroup.setDate(date);
                                items.add(fileGroup);
                            }
                            // Each non-empty file also goes into the ALL bucket, whichever group
                            // it joined.
                            itemFile.addMedia(id, fileUri, displayName, size, date, uri, mIsVideo, duration);
                        }

                    } while (!emitter.isDisposed() && data.moveToNext());
                    }

                    // The ALL cover is the first non-empty file in cursor order; with no such file
                    // ALL has no cover but is still returned.
                    if (itemFile.getPaths().size() > 0) {
                        itemFile.setCoverPath(itemFile.getPaths().get(0));
                        if (ZmOsUtils.isAtLeastQ() && itemFile.getMediaItems().size() > 0) {
                            itemFile.setCoverUri(itemFile.getMediaItems().get(0).getAvatarUri());
                        }
                    }
                    // Index 0 keeps ALL ahead of the group buckets.
                    items.add(0, itemFile);
                    // After a dispose the loop stops early and RxJava drops this value, so a
                    // cancelled read reaches no listener.
                    emitter.onSuccess(items);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<MediaBucket>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored before any result arrives so stopRead can cancel this read.
                            disposable = d;
                            if (listener != null) {
                                listener.onLoadStart();
                            }
                        }

                        @Override
                        public void onSuccess(List<MediaBucket> items) {
                            if (listener != null) {
                                listener.onLoadSuccess(items);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (listener != null) {
                                listener.onLoadError(e.toString());
                            }
                        }
                    });
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Cancels and waits for the read so the cursor is not walked after the loader resets.
            stopRead();
        }

        private void stopRead() {
            if (disposable != null) {
                // Dispose comes before the lock so the loop sees isDisposed at its next row and
                // exits; taking the lock first would block until the whole cursor was read.
                disposable.dispose();
                disposable = null;
            }
            if (readCursor != null) {
                // Waits until a running read has left the cursor.
                synchronized (readCursor) {
                }
                // Cleared so a later stopRead does not wait on a cursor that is no longer read.
                readCursor = null;
            }
        }
    }
}
