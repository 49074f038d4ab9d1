/*
 * Keeps a process-wide list of up to five recent search strings, newest first, and stores it in
 * chat preferences as one ";"-joined string. load appends the saved entries in order, addRecent
 * and remove edit the list in place, and save writes the list back and then empties it in memory.
 * clear wipes both the stored value and the list. getItems returns the live list, so callers see
 * later edits, and after save the list stays empty until load runs again.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import java.util.ArrayList;

import us.zoom.libtools.storage.PreferenceUtil;

public class RecentSearchManager {
    private static final int MAX_SIZE = 5;
    private static final String PREF_KEY = "recent_search_key";
    private BoundedRecentList history;

    /**
     * Index 0 is the newest item; moveToFront keeps the size at maxSize, and addIfAbsent refuses
     * to grow the list past it.
     */
    public static class BoundedRecentList {
        private ArrayList<String> items = new ArrayList<>();
        private int maxSize;

        public BoundedRecentList(int maxSize) {
            this.maxSize = maxSize;
        }

        /**
         * Every item is followed by ";", so [a, b] gives "a;b;"; when load reads this back,
         * String.split drops the trailing empty piece.
         */
        public String serialize() {
            if (this.items == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.items.size(); i++) {
                sb.append(this.items.get(i) + ";");
            }
            return sb.toString();
        }

        /**
         * Ignores empty strings, duplicates and any addition once the list holds maxSize items, so
         * load keeps only the first five distinct saved entries.
         */
        public void addIfAbsent(String item) {
            ArrayList<String> arrayList;
            if (TextUtils.isEmpty(item) || (arrayList = this.items) == null || arrayList.contains(item) || this.items.size() >= this.maxSize) {
                return;
            }
            this.items.add(item);
        }

        public void clear() {
            ArrayList<String> arrayList = this.items;
            if (arrayList != null) {
                arrayList.clear();
            }
        }

        /**
         * An existing item moves to index 0. A new item is inserted there, and if the list is
         * already full the item at maxSize-1 is dropped first; with maxSize 5, adding f to
         * [a,b,c,d,e] gives [f,a,b,c,d].
         */
        public void moveToFront(String item) {
            ArrayList<String> arrayList;
            if (TextUtils.isEmpty(item) || (arrayList = this.items) == null) {
                return;
            }
            if (!arrayList.remove(item) && this.items.size() > this.maxSize - 1) {
                this.items.remove(this.maxSize - 1);
            }
            this.items.add(0, item);
        }

        public void remove(String item) {
            ArrayList<String> arrayList;
            if (TextUtils.isEmpty(item) || (arrayList = this.items) == null) {
                return;
            }
            arrayList.remove(item);
        }
    }

    private RecentSearchManager() {
        // Capacity 5, the same value as MAX_SIZE.
        this.history = new BoundedRecentList(5);
    }

    public static RecentSearchManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void clear() {
        PreferenceUtil.saveStringValue(ZmPtUtils.getChatPreferenceName(PREF_KEY), "");
        BoundedRecentList boundedRecentList = this.history;
        if (boundedRecentList != null) {
            boundedRecentList.clear();
        }
    }

    public void addRecent(String item) {
        BoundedRecentList boundedRecentList = this.history;
        if (boundedRecentList == null) {
            return;
        }
        boundedRecentList.moveToFront(item);
    }

    public void remove(String item) {
        BoundedRecentList boundedRecentList = this.history;
        if (boundedRecentList == null) {
            return;
        }
        boundedRecentList.remove(item);
    }

    public ArrayList<String> getItems() {
        BoundedRecentList boundedRecentList = this.history;
        if (boundedRecentList == null) {
            return null;
        }
        // Returns the internal list itself rather than a copy.
        return boundedRecentList.items;
    }

    public void load() {
        if (this.history == null) {
            return;
        }
        // Reads under the chat preference name for PREF_KEY; an absent or empty value leaves the
        // list as it is.
        String readStringValue = PreferenceUtil.readStringValue(ZmPtUtils.getChatPreferenceName(PREF_KEY), "");
        if (TextUtils.isEmpty(readStringValue)) {
            return;
        }
        String[] split = readStringValue.split(";");
        for (int i = 0; i < split.length; i++) {
            this.history.addIfAbsent(split[i]);
        }
    }

    public void save() {
        if (this.history == null) {
            return;
        }
        PreferenceUtil.saveStringValue(ZmPtUtils.getChatPreferenceName(PREF_KEY), this.history.serialize());
        // After writing, the in-memory list is emptied, so getItems returns an empty list until
        // load runs again.
        this.history.clear();
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance at that point.
     */
    private static class SingletonHolder {
        private static final RecentSearchManager INSTANCE = new RecentSearchManager();
    }
}
