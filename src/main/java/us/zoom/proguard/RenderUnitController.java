/*
 * Process-wide registry of video render units, reached through getInstance. Units are kept in two
 * places: a flat list managed by registerUnit and unregisterUnit, and per-group TreeSets keyed by
 * group index and ordered by the units' sort orders, which findUnitAt walks from the top to
 * hit-test a point. Register and unregister calls must run on the main thread or they throw, while
 * the lookup and count methods do no thread check and read the same collections.
 */
package us.zoom.proguard;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.belrozo.videobox.view.ptvideo.PTVideoRenderInfo;

import us.zoom.core.helper.ZMLog;

public class RenderUnitController {
    private static final String TAG = "ZmPTRenderUnitController";

    private static final RenderUnitController INSTANCE = new RenderUnitController();

    /**
     * Flat registration list that accepts duplicates and is separate from the grouped sets, so
     * registering here does not make a unit findable by findUnitAt.
     */
    private final LinkedList<PTVideoRenderInfo> units = new LinkedList<>();

    /**
     * Maps a group index to its units; unregisterUnitFromGroup drops a group once it empties, so
     * removals leave no empty sets behind.
     */
    private final HashMap<Integer, TreeSet<PTVideoRenderInfo>> groupedUnits = new HashMap<>();

    /**
     * Orders by getSortOrder, then getSecondarySortOrder, and returns 1 rather than 0 when both
     * are equal. Example: orders 2 and 3 give -1; orders 2 and 2 with secondary orders 5 and 5
     * give 1. TreeSet.add therefore sees no two non-null units as duplicates, so adding the same
     * unit twice stores it twice.
     */
    private final Comparator<PTVideoRenderInfo> unitComparator = new Comparator<PTVideoRenderInfo>() {
        @Override
        public int compare(PTVideoRenderInfo first, PTVideoRenderInfo second) {
            // A null on either side compares as equal, the only case that returns 0.
            if (null == first || null == second) {
                return 0;
            }

            if (first.getSortOrder() < second.getSortOrder()) {
                return -1;
            } else if (first.getSortOrder() == second.getSortOrder()) {
                if (first.getSecondarySortOrder() < second.getSecondarySortOrder()) {
                    return -1;
                } else {
                    return 1;
                }
            } else {
                return 1;
            }
        }
    };

    private RenderUnitController() {
    }

    public static RenderUnitController getInstance() {
        return INSTANCE;
    }

    public void registerUnit(PTVideoRenderInfo unit) {
        // A call from any other thread throws IllegalThreadStateException before anything is
        // logged or added.
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("registerIRendererUnit not in main thread!");
        }
        ZMLog.d(TAG, "registerIRendererUnit: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        units.add(unit);
    }

    public void unregisterUnit(RendererUnitHandle unit) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("unregisterIRendererUnit not in main thread!");
        }
        ZMLog.d(TAG, "unregisterIRendererUnit: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        // Removes the first element that equals the handle; nothing changes if none matches.
        units.remove(unit);
    }

    public int getActiveIRendererUnitCount() {
        ZMLog.d(TAG, "getActiveIRendererUnitCount");
        int count = 0;
        // Counts every unit in the flat list without checking isActive, logging each one.
        for (PTVideoRenderInfo unit : units) {
            ++count;
            ZMLog.d(TAG, "getActiveIRendererUnitCount: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        }

        return count;
    }

    public void registerUnitInGroup(PTVideoRenderInfo unit, int groupIndex) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("register not in main thread!");
        }

        TreeSet<PTVideoRenderInfo> unitGroup = groupedUnits.get(groupIndex);
        if (null == unitGroup) {
            // A group's set is created on its first registration and uses the shared comparator.
            unitGroup = new TreeSet<>(unitComparator);
            groupedUnits.put(groupIndex, unitGroup);
        }

        // res is only logged; for a non-null unit it is true even when that unit is already in the
        // set.
        boolean res = unitGroup.add(unit);
        ZMLog.d(TAG, "registerUnit: groupIndex=" + groupIndex + ", unit=" + unit + ", result=" + res);
    }

    public void unregisterUnitFromGroup(PTVideoRenderInfo unit, int groupIndex) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("unregisterUnit not in main thread!");
        }
        final TreeSet<PTVideoRenderInfo> unitGroup = groupedUnits.get(groupIndex);
        if (null == unitGroup) {
            return;
        }
        // Because the comparator never reports equality, the unit is located by identity while
        // walking the set rather than by comparison.
        boolean res = false;
        final Iterator<PTVideoRenderInfo> it = unitGroup.iterator();
        while (it.hasNext()) {
            if (it.next() == unit) {
                it.remove();
                res = true;
                break;
            }
        }
        ZMLog.d(TAG, "unregisterUnit: groupIndex=" + groupIndex + ", unit=" + unit + ", result=" + res);
        // Removing the empty set sends later lookups and counts for this index down their
        // missing-group path.
        if (unitGroup.isEmpty()) {
            groupedUnits.remove(groupIndex);
        }
    }

    public PTVideoRenderInfo findUnitAt(int x, int y, int groupIndex) {
        TreeSet<PTVideoRenderInfo> unitGroup = groupedUnits.get(groupIndex);
        if (null == unitGroup) {
            return null;
        }

        // Walk from the highest sort order down so the topmost unit wins.
        Iterator<PTVideoRenderInfo> it = unitGroup.descendingIterator();
        while (it.hasNext()) {
            PTVideoRenderInfo unit = it.next();
            // Inactive units are skipped, so an active unit ordered below them can still be
            // returned.
            if (!unit.isActive()) {
                continue;
            }
            RendererArea ra = unit.getRendererArea();
            // Bounds are inclusive on all four sides: with left 10 and width 100, x from 10
            // through 110 hits, so a point on a shared edge goes to the higher-ordered unit.
            if ((x >= ra.getLeft()) && (x <= ra.getLeft() + ra.getWidth()) && (y >= ra.getTop()) && (y <= ra.getTop() + ra.getHeight())) {
                return unit;
            }
        }
        return null;
    }

    public int getActiveRenderUnitCount() {
        int count = 0;
        final Set<Map.Entry<Integer, TreeSet<PTVideoRenderInfo>>> entrySet = groupedUnits.entrySet();
        for (Map.Entry<Integer, TreeSet<PTVideoRenderInfo>> entry : entrySet) {
            final TreeSet<PTVideoRenderInfo> value = entry.getValue();
            final Iterator<PTVideoRenderInfo> iterator = value.iterator();
            // Every unit in every group is counted, with no isActive check.
            while (iterator.hasNext()) {
                ++count;
                ZMLog.d(TAG, "getActiveRenderUnitCount: unit=" + iterator.next());
            }
        }

        return count;
    }

    public int getActiveRenderUnitCountForGroupIndex(int index) {
        ZMLog.d(TAG, "getActiveRenderUnitCountForGroupIndex: groupIndex=" + index);
        TreeSet<PTVideoRenderInfo> unitGroup = groupedUnits.get(index);
        if (null == unitGroup) {
            // A group that was never registered or has emptied counts as 0.
            return 0;
        }

        int count = 0;
        Iterator<PTVideoRenderInfo> it = unitGroup.iterator();
        while (it.hasNext()) {
            ++count;
            ZMLog.d(TAG, "getActiveRenderUnitCountForGroupIndex: unit=" + it.next());
        }

        return count;
    }
}
