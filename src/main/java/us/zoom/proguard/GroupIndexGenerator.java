/*
 * Issues group indexes from 1 to 255 in round-robin order, skipping any still held, and keeps them
 * in two static sets guarded by the class lock. Each issued index enters both sets. releaseIndex
 * clears it from the first set and releaseSecondaryIndex from the second, and both are needed
 * before that value can be issued again without an exception. Changes of the first set between
 * empty and non-empty are passed to RtcGroupCall2Mgr.
 */
package us.zoom.proguard;

import java.util.HashSet;
import java.util.Iterator;

import us.zoom.core.helper.ZMLog;

public class GroupIndexGenerator {
    private static final int MAX_INDEX = 256;
    /**
     * Last index issued; the next search starts one above it. It starts at 0, so the first call
     * returns 1.
     */
    private static int currentIndex = 0;


    private static HashSet<Integer> usedIndexes = new HashSet<>();
    private static HashSet<Integer> releasedIndexes = new HashSet<>();

    private static final String TAG = "ZmGroupIndexGenerator";



    public static synchronized int acquireIndex() {
        int nextIndex;
        boolean wasEmpty = usedIndexes.isEmpty();
        nextIndex = currentIndex + 1;
        // For example, after 255 was issued, 255 + 1 = 256 wraps to 1, so 0 is never returned.
        if (nextIndex == 256) {
            nextIndex = 1;
        }

        while (usedIndexes.contains(nextIndex)) {
            // 当前索引已被占用，寻找下一个可用索引
            if (nextIndex == currentIndex) {
                throw new IllegalStateException("Java Force Crash: groupIndex has been used up!");
            }

            nextIndex++;
            if (nextIndex == 256) {
                nextIndex = 1; // wrap around; 0 is never handed out
            }

        }
        currentIndex = nextIndex;


        // 记录新获取的索引
        usedIndexes.add(currentIndex);
        ZMLog.d(TAG, "getGlobalUniqueIndex->" + currentIndex);


        // The value is still in the second set when releaseSecondaryIndex has not been called
        // since it was last issued. By this point it has already been added to the first set.
        if (releasedIndexes.contains(currentIndex)) {

            throw new RuntimeException("index " + currentIndex + " isn't released in Nydus");

        }
        releasedIndexes.add(currentIndex);




        // wasEmpty is captured before the add, so the listener hears only the change from empty to
        // one held index.
        if (wasEmpty && !usedIndexes.isEmpty()) {
            notifyIndexNotEmpty();
        }

        return currentIndex;
    }

    public static synchronized boolean releaseIndex(int index) {

        boolean success = usedIndexes.remove(index);
        ZMLog.d(TAG, "releaseIndex->" + index + ", success->" + success);
        // Fires whenever the set is empty after the call, including when the index was not held
        // and remove returned false.
        if (usedIndexes.isEmpty()) {
            notifyIndexEmpty();
        }
        return success;
    }

    public static synchronized boolean hasGroupIndex() {
        ZMLog.d(TAG, "hasGroupIndex() called");
        Iterator<Integer> it = usedIndexes.iterator();
        Integer index = null;
        while (it.hasNext()) {
            index = it.next();
            if (index != null) {
                ZMLog.d(TAG, "^^^existing index:" + index);
            }
        }
        return !usedIndexes.isEmpty();
    }

    public static synchronized boolean releaseSecondaryIndex(int index) {
        boolean success = releasedIndexes.remove(index);
        ZMLog.d(TAG, "sGroupIndexSet2 releaseIndex->" + index + ", success->" + success);
        return success;
    }



    private static void notifyIndexEmpty() {
        ZMLog.d(TAG, "notifyIndexEmpty() sGroupIndexSet.isEmpty(), notify clear");
        RtcGroupCall2Mgr.notifyGroupIndexEmpty(true);
    }

    private static void notifyIndexNotEmpty() {
        ZMLog.d(TAG, "notifyIndexNotEmpty() sGroupIndexSet.size=" + usedIndexes.size());
        RtcGroupCall2Mgr.notifyGroupIndexEmpty(false);
    }

}
