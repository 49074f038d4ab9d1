package us.zoom.proguard;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class PbxListUtil {
    private static final String TAG = "CmmPBXListUtil";

    /**
     * Sorts in place, newest first; a null or empty list is returned as is.
     */
    public static <T extends ListItem> List<T> sortByCreateTimeDesc(List<T> list) {
        if (CollectionUtils.isEmpty(list)) {
            return list;
        }
        Collections.sort(list, new Comparator<T>() {
            @Override
            public int compare(T t, T t2) {
                if (t == null || t2 == null) {
                    return 0;
                }
                return Long.compare(t2.getCreateTime(), t.getCreateTime());
            }
        });
        return list;
    }

    /**
     * Keeps the order and membership of list; an item of newList only replaces the entry with the
     * same id and never adds a new one. Example: list [a1,b1], newList [b2,c2] gives [a1,b2].
     */
    public static <T extends ListItem> List<T> mergeById(List<T> list, List<T> newList) {
        if (!CollectionUtils.isEmpty(newList) && !CollectionUtils.isEmpty(list)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator<T> oldIterator = list.iterator();
            while (oldIterator.hasNext()) {
                T oldItem = oldIterator.next();
                linkedHashMap.put(oldItem.getId(), oldItem);
            }
            Iterator<T> newIterator = newList.iterator();
            while (newIterator.hasNext()) {
                T newItem = newIterator.next();
                if (linkedHashMap.containsKey(newItem.getId())) {
                    linkedHashMap.put(newItem.getId(), newItem);
                }
            }
            list = new ArrayList<>(linkedHashMap.values());
        }
        return list;
    }

    /**
     * Inserts newList into a copy of list, ordered newest first by delete time when byDeleteTime is true, else
     * by create time. Returns null only when both are empty. Null entries are dropped, and newList
     * is consumed as it goes.
     */
    public static <T extends ListItem> List<T> mergeLatestList(List<T> list, List<T> newList, boolean byDeleteTime) {
        ZMLog.i("CmmPBXListUtil", "addLatestList");
        if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(newList)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            arrayList.addAll(list);
            if (CollectionUtils.isEmpty(newList)) {
                return arrayList;
            }
            boolean reachedEnd = false;
            int i = -1;
            while (newList.size() > 0 && !reachedEnd) {
                ListItem newItem = (ListItem) newList.get(0);
                if (newItem == null) {
                    newList.remove(0);
                    continue;
                }
                // Nothing left to compare against; the remaining items are appended below
                if (i + 1 >= arrayList.size()) {
                    break;
                }
                for (int j = i + 1; j < arrayList.size(); j++) {
                    ListItem existingItem = (ListItem) arrayList.get(j);
                    if (existingItem == null) {
                        arrayList.remove(j);
                        j--;
                        continue;
                    }
                    long newTime = byDeleteTime ? newItem.getDeleteTime() : newItem.getCreateTime();
                    long existingTime = byDeleteTime ? existingItem.getDeleteTime() : existingItem.getCreateTime();
                    // A newer item is placed before the first older one, and the search resumes
                    // after that slot.
                    if (newTime > existingTime) {
                        arrayList.add(j, newItem);
                    } else if (newTime != existingTime || !TextUtils.equals(newItem.getId(), existingItem.getId())) {
                        // Reaching the end without a place stops the merge; the remaining items go
                        // at the tail.
                        reachedEnd = j >= arrayList.size() - 1;
                        continue;
                    }
                    newList.remove(0);
                    i = j;
                    break;
                }
            }
            if (!CollectionUtils.isEmpty(newList)) {
                arrayList.addAll(newList);
            }
            return arrayList;
        } else if (CollectionUtils.isEmpty(newList)) {
            return arrayList;
        } else {
            arrayList.addAll(newList);
            return arrayList;
        }
    }
}
