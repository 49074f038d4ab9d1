package com.belrozo.videobox.confapp.meeting.scene.uservideo;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's users per meeting instance, in the engine's order: all users with myself (normal
 * and immersive gallery) and the spotlighted ones; kept until the instance's gallery data changes.
 */
public class ZmGalleryDataCache {
    private static final ZmGalleryDataCache INSTANCE = new ZmGalleryDataCache();

    /**
     * Keyed by meeting instance type; a missing key means the list is not read yet.
     */
    private final SparseArray<List<CmmUser>> mGalleryUsers = new SparseArray<>();
    private final SparseArray<List<CmmUser>> mSpotlightUsers = new SparseArray<>();

    @NonNull
    public static ZmGalleryDataCache getInstance() {
        return INSTANCE;
    }

    /** The gallery changed in every meeting instance: all cached users are read again. */
    public void onGalleryDataChanged() {
        cleanCache();
    }

    public void onGalleryDataChanged(int instType) {
        // Drops only that instance's lists; the next getter reads them from the engine.
        mGalleryUsers.remove(instType);
        mSpotlightUsers.remove(instType);
    }

    public void cleanCache() {
        mGalleryUsers.clear();
        mSpotlightUsers.clear();
    }

    /** The gallery's users; forceRefresh reads them from the engine again. */
    @NonNull
    public List<CmmUser> getNormalGalleryUsers(int instType, boolean forceRefresh) {
        // forceRefresh skips the cached list, and the fresh one replaces it.
        List<CmmUser> users = forceRefresh ? null : mGalleryUsers.get(instType);
        if (users == null) {
            List<CmmUser> ordered = ZmNativeUIMgr.getInstance()
                    .getOrderedUsersForGalleryView(instType, true, false, null);
            // A null answer is cached as an empty list, so the engine isn't asked again until a
            // change or forceRefresh; the copy keeps the engine's list out of the cache.
            users = ordered == null ? new ArrayList<>() : new ArrayList<>(ordered);
            mGalleryUsers.put(instType, users);
        }
        // Returns the cached list itself, so a caller that changes it changes the cache.
        return users;
    }

    /** The immersive gallery places the same users as the normal one. */
    @NonNull
    public List<CmmUser> getImmersiveGalleryUsers(int instType, boolean forceRefresh) {
        // Shares the normal gallery's cache entry, so refreshing either refreshes both.
        return getNormalGalleryUsers(instType, forceRefresh);
    }

    @NonNull
    public List<CmmUser> getSpotlightGalleryUsers(int instType, boolean forceRefresh) {
        List<CmmUser> users = forceRefresh ? null : mSpotlightUsers.get(instType);
        if (users == null) {
            // The engine call takes no instance type; each instance caches its own copy of the
            // answer.
            List<CmmUser> ordered = ZmNativeUIMgr.getInstance().getOrderedUsersForSpolightedView();
            users = ordered == null ? new ArrayList<>() : new ArrayList<>(ordered);
            mSpotlightUsers.put(instType, users);
        }
        return users;
    }

    @NonNull
    public List<CmmUser> getNormalGalleryUsersForPage(int instType, boolean forceRefresh, int pageIndex,
            int pageSize) {
        return page(getNormalGalleryUsers(instType, forceRefresh), pageIndex, pageSize);
    }

    @NonNull
    public List<CmmUser> getImmersiveGalleryUsersForPage(int instType, boolean forceRefresh, int pageIndex,
            int pageSize) {
        return page(getImmersiveGalleryUsers(instType, forceRefresh), pageIndex, pageSize);
    }

    @NonNull
    public List<CmmUser> getSpotlightGalleryUsersForPage(int instType, boolean forceRefresh, int pageIndex,
            int pageSize) {
        return page(getSpotlightGalleryUsers(instType, forceRefresh), pageIndex, pageSize);
    }

    /** The gallery's sign language interpreters for that language. */
    @NonNull
    public List<CmmUser> getSLInterpreters(int instType, String language, boolean forceRefresh) {
        // Built fresh on each call, so it follows whatever the gallery cache holds.
        List<CmmUser> interpreters = new ArrayList<>();
        for (CmmUser user : getNormalGalleryUsers(instType, forceRefresh)) {
            // TextUtils.equals counts two nulls as equal, so a null language matches interpreters
            // with no language.
            if (user.isSignLanguageInterpreter() && TextUtils.equals(language, user.getSignLanguageInterpreterLanguage())) {
                interpreters.add(user);
            }
        }
        return interpreters;
    }

    @NonNull
    public List<CmmUser> getSLInterpretersForPage(int instType, String language, boolean forceRefresh, int pageIndex,
            int pageSize) {
        return page(getSLInterpreters(instType, language, forceRefresh), pageIndex, pageSize);
    }

    /** Page pageIndex (from 0) of pageSize users; e.g. 10 users, page 2 of 4 holds the last 2. */
    @NonNull
    private static List<CmmUser> page(@NonNull List<CmmUser> users, int pageIndex, int pageSize) {
        int from = pageIndex * pageSize;
        // Empty list for a negative page, a size of zero or less, or a page past the end.
        if (pageIndex < 0 || pageSize <= 0 || from >= users.size()) {
            return new ArrayList<>();
        }
        // A copy, since subList is a view; the page stays usable when the cached list changes.
        return new ArrayList<>(users.subList(from, Math.min(from + pageSize, users.size())));
    }
}
