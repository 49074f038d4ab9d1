/*
 * Caches contact photos from the Android contacts provider, keyed by contact id, behind one lazily
 * created shared instance. getAvatar answers from the cache when it can. Otherwise, unless told to
 * use the cache only, it opens the contact's photo stream, decodes it and records the outcome, so
 * later calls for the same id skip the provider. A contact with no readable photo is remembered
 * with a non-bitmap marker, so the miss is cached too.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;
import java.util.WeakHashMap;

import us.zoom.core.helper.ZMLog;

public class ContactAvatarCache {
    private static final String TAG = "ContactsAvatarCache";

    /**
     * Values are either a Bitmap or the Integer 0 marker for "looked up, no photo"; as a
     * WeakHashMap, an entry can vanish once its key is collected, and the next lookup then reloads
     * from the provider.
     */
    private WeakHashMap<Integer, Object> avatarCache;
    private static ContactAvatarCache instance;

    private ContactAvatarCache() {
        avatarCache = new WeakHashMap<>();
    }

    public synchronized static ContactAvatarCache getInstance() {
        if (instance == null) {
            instance = new ContactAvatarCache();
        }
        return instance;
    }

    /**
     * Negative ids and any exception from the provider both give null, which loadBitmap treats the
     * same as a contact with no photo.
     */
    private static InputStream openContactPhoto(Context context, int contactId) {
        if (contactId < 0) {
            return null;
        }

        ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null) {
            return null;
        }

        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                contactId);
        try {
            return ContactsContract.Contacts.openContactPhotoInputStream(contentResolver,
                    contactUri);
        } catch (Exception e) {
            return null;
        }
    }

    private synchronized Object getCachedValue(int contactId) {
        return avatarCache.get(contactId);
    }

    private synchronized void cacheBitmap(int contactId, Bitmap bitmap) {
        if (bitmap != null) {
            avatarCache.put(contactId, bitmap);
        } else {
            // Storing a marker instead of nothing makes getAvatar return null for this id without
            // querying the provider again.
            avatarCache.put(contactId, 0);
        }
    }

    private static Bitmap loadBitmap(Context context, int contactId) {
        if (context == null) {
            return null;
        }

        InputStream avatarStream = openContactPhoto(context, contactId);
        Bitmap bitmap = null;
        if (avatarStream != null) {
            bitmap = BitmapFactory.decodeStream(avatarStream);
            try {
                avatarStream.close();
            } catch (Exception e) {
                ZMLog.w(TAG, e, "close InputStream exception");
            }
        }

        // Writes into the shared instance because this method is static and has no this.
        getInstance().cacheBitmap(contactId, bitmap);

        return bitmap;
    }

    public synchronized Bitmap getAvatar(Context context, int contactId, boolean mustFromCache) {
        if (context == null) {
            return null;
        }

        // Example: for id 7 with no photo, the first call finds nothing, loads, caches 0 and
        // returns null; the second call finds Integer 0, which is not a Bitmap, and returns null
        // at once.
        Object cachedValue = getCachedValue(contactId);
        if (cachedValue instanceof Bitmap) {
            return (Bitmap) cachedValue;
        } else if (cachedValue != null) {
            return null;
        }

        // With mustFromCache set, an uncached id returns null and the provider is never touched.
        if (mustFromCache) {
            return null;
        }

        return loadBitmap(context, contactId);
    }

    public synchronized Bitmap fetchAvatar(Context context, int contactId) {
        return getAvatar(context, contactId, false);
    }

    /**
     * Only builds the photo URI string from the id; it does not check that the contact or its
     * photo exists.
     */
    public String getPhotoUri(int ContactId) {
        if (ContactId < 0) {
            return null;
        }
        String photoPath = Uri.withAppendedPath(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, ContactId),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY).toString();
        return photoPath;
    }
}
