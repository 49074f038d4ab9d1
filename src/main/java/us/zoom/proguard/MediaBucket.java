/*
 * Collects the media found for one bucket of the picker. addMedia appends the path to paths and a
 * CallRecord built from all its arguments to items, so both lists stay index-aligned. getItems and
 * getMediaItems return the same internal list, so callers' changes show up in the bucket. Equality
 * and hash depend only on bucketId: two buckets with a null id are equal, and changing bucketId
 * while the bucket sits in a hash set hides it from lookup.
 */
package us.zoom.proguard;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One bucket (album) of the media picker: its files, cover and date; equal to another group of the
 * same bucket id.
 */
public class MediaBucket {
    private String bucketId;
    private String bucketName;
    private int type;
    private String coverPath;
    private Uri coverUri;
    private long date;
    private final List<String> paths = new ArrayList<>();
    private final List<CallRecord> items = new ArrayList<>();

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setCoverUri(Uri coverUri) {
        this.coverUri = coverUri;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void addMedia(int id, String path, String displayName, long size, long date, Uri uri, boolean isVideo, long duration) {
        paths.add(path);
        // The record gets every argument, so the path is stored both here and in paths.
        items.add(new CallRecord(id, path, displayName, size, date, uri, isVideo, duration));
    }

    public List<String> getPaths() {
        return paths;
    }

    public List<CallRecord> getItems() {
        return items;
    }

    public List<CallRecord> getMediaItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaBucket && Objects.equals(bucketId, ((MediaBucket) o).bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(bucketId);
    }
}
