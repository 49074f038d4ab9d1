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
     * Keeps the order and membership of list; an item of list2 only replaces the entry with the
     * same id and never adds a new one. Example: list [a1,b1], list2 [b2,c2] gives [a1,b2].
     */
    public static <T extends ListItem> List<T> mergeById(List<T> list, List<T> list2) {
        if (!CollectionUtils.isEmpty(list2) && !CollectionUtils.isEmpty(list)) {
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            Iterator<T> oldIterator = list.iterator();
            while (oldIterator.hasNext()) {
                T next = oldIterator.next();
                linkedHashMap.put(next.getId(), next);
            }
            Iterator<T> newIterator = list2.iterator();
            while (newIterator.hasNext()) {
                T next2 = newIterator.next();
                if (linkedHashMap.containsKey(next2.getId())) {
                    linkedHashMap.put(next2.getId(), next2);
                }
            }
            list = new ArrayList<>(linkedHashMap.values());
        }
        return list;
    }

    /**
     * Inserts list2 into a copy of list, ordered newest first by delete time when byDeleteTime is true, else
     * by create time. Returns null only when both are empty. Null entries are dropped, and list2
     * is consumed as it goes.
     */
    public static <T extends ListItem> List<T> mergeLatestList(List<T> list, List<T> list2, boolean byDeleteTime) {
        ZMLog.i("CmmPBXListUtil", "addLatestList");
        if (CollectionUtils.isEmpty(list) && CollectionUtils.isEmpty(list2)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            arrayList.addAll(list);
            if (CollectionUtils.isEmpty(list2)) {
                return arrayList;
            }
            boolean z2 = false;
            int i = -1;
            while (list2.size() > 0 && !z2) {
                ListItem listItem2 = (ListItem) list2.get(0);
                if (listItem2 == null) {
                    list2.remove(0);
                    continue;
                }
                // Nothing left to compare against; the remaining items are appended below
                if (i + 1 >= arrayList.size()) {
                    break;
                }
                for (int i3 = i + 1; i3 < arrayList.size(); i3++) {
                    ListItem listItem3 = (ListItem) arrayList.get(i3);
                    if (listItem3 == null) {
                        arrayList.remove(i3);
                        i3--;
                        continue;
                    }
                    long deleteTime = byDeleteTime ? listItem2.getDeleteTime() : listItem2.getCreateTime();
                    long deleteTime2 = byDeleteTime ? listItem3.getDeleteTime() : listItem3.getCreateTime();
                    // A newer item is placed before the first older one, and the search resumes
                    // after that slot.
                    if (deleteTime > deleteTime2) {
                        arrayList.add(i3, listItem2);
                    } else if (deleteTime != deleteTime2 || !TextUtils.equals(listItem2.getId(), listItem3.getId())) {
                        // Reaching the end without a place stops the merge; the remaining items go
                        // at the tail.
                        z2 = i3 >= arrayList.size() - 1;
                        continue;
                    }
                    list2.remove(0);
                    i = i3;
                    break;
                }
            }
            if (!CollectionUtils.isEmpty(list2)) {
                arrayList.addAll(list2);
            }
            return arrayList;
        } else if (CollectionUtils.isEmpty(list2)) {
            return arrayList;
        } else {
            arrayList.addAll(list2);
            return arrayList;
        }
    }
}
