/*
 * Keeps a process-wide registry of render units on a single shared instance: units are grouped by
 * an integer group index into sorted sets, and handle objects are kept in a separate plain list.
 * Callers register and unregister units on the main thread; off-thread calls are reported but
 * still carried out, except getCeilUnit, which throws instead. Lookups such as hit testing and
 * next-unit queries read the same sorted sets. A group's set is created on its first registration
 * and dropped once its last unit is removed, so the map never keeps empty sets.
 */
package us.zoom.common.render.units;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AppUtils;
import us.zoom.proguard.ErrorReporter;
import us.zoom.proguard.RendererArea;
import us.zoom.proguard.RendererUnitHandle;

public class ZmRenderUnitController {
    private static final String TAG = "ZmRenderUnitController";
    private static final ZmRenderUnitController INSTANCE = new ZmRenderUnitController();
    /**
     * Keyed by group index; each set is ordered by unitComparator, so iteration goes from lowest
     * to highest unit index.
     */
    private final HashMap<Integer, TreeSet<ZmBaseRenderUnit>> unitSetsByGroup = new HashMap<>();
    /**
     * A list, not a set: registering the same handle twice keeps two entries, and each unregister
     * call removes only the first matching one.
     */
    private final LinkedList<RendererUnitHandle> irendererUnits = new LinkedList<>();
    /**
     * Units that share the same mRenderInfo reference compare as equal, so the TreeSet rejects a
     * second unit for that info (add returns false) and remove matches on it. All other units are
     * ordered by unit index, with ties broken by earlier init time, e.g. index 2 sorts before
     * index 3, and two index-2 units put the one with the smaller init time first.
     */
    private final Comparator<ZmBaseRenderUnit> unitComparator = new Comparator<ZmBaseRenderUnit>() {
        @Override
        public int compare(ZmBaseRenderUnit o1, ZmBaseRenderUnit o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }

            if (o1.mRenderInfo == o2.mRenderInfo) {
                return 0;
            }

            if (o1.getUnitIndex() < o2.getUnitIndex()) {
                return -1;
            } else if (o1.getUnitIndex() == o2.getUnitIndex() && o1.getInitTime() < o2.getInitTime()) {
                return -1;
            }

            return 1;
        }
    };

    private ZmRenderUnitController() {}

    public static ZmRenderUnitController getInstance() {
        return INSTANCE;
    }

    public int getActiveIRendererUnitCount() {
        ZMLog.d(TAG, "getActiveIRendererUnitCount");
        int size = 0;
        // Walks the list instead of reading its size so that each handle gets logged; the result
        // equals the list size.
        for (RendererUnitHandle unit : irendererUnits) {
            size++;
            ZMLog.d(TAG, "getActiveIRendererUnitCount: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        }
        return size;
    }

    public int getActiveRenderUnitCountForGroupIndex(final int groupIndex) {
        ZMLog.d(TAG, "getActiveRenderUnitCountForGroupIndex: groupIndex=" + groupIndex);
        int size = 0;
        TreeSet<ZmBaseRenderUnit> unitTreeSet = unitSetsByGroup.get(groupIndex);
        if (unitTreeSet == null) {
            return 0;
        }

        for (ZmBaseRenderUnit unit : unitTreeSet) {
            size++;
            ZMLog.d(TAG, "getActiveRenderUnitCountForGroupIndex: unit=" + unit);
        }

        return size;
    }

    /**
     * Searches from the highest-ordered unit down and returns the first focusable unit whose area
     * contains the point. Edges are inclusive: with left 10 and width 100, x values 10 and 110
     * both match but 111 does not.
     */
    public ZmBaseRenderUnit findFocusableUnitAt(int x, int y, int groupIndex) {
        TreeSet<ZmBaseRenderUnit> unitTreeSet = unitSetsByGroup.get(groupIndex);
        if (unitTreeSet == null) {
            return null;
        }

        Iterator<ZmBaseRenderUnit> iterator = unitTreeSet.descendingIterator();
        while (iterator.hasNext()) {
            ZmBaseRenderUnit unit = iterator.next();
            if (!unit.isFocusable()) {
                continue;
            }

            RendererArea unitArea = unit.getRenderUnitArea();

            if (x < unitArea.getLeft() || x > unitArea.getLeft() + unitArea.getWidth()) {
                continue;
            }

            if (y < unitArea.getTop() || y > unitArea.getTop() + unitArea.getHeight()) {
                continue;
            }

            return unit;
        }

        return null;
    }

    public ZmBaseRenderUnit getCeilUnit(ZmBaseRenderUnit unit) {
        if (!AppUtils.isMainThread()) {
            throw new IllegalThreadStateException("getCeilUnit not in main thread!");
        }

        // The group comes from the unit itself rather than from a parameter, so it must match the
        // index the unit was registered under.
        final TreeSet<ZmBaseRenderUnit> unitTreeSet = unitSetsByGroup.get(unit.getGroupIndex());
        if (unitTreeSet == null) {
            ZMLog.d(TAG, "getCeilUnit: unitTreeSet == null");
            return null;
        }

        // higher returns the next unit strictly after this one in comparator order, or null if it
        // is the last one.
        final ZmBaseRenderUnit ceil = unitTreeSet.higher(unit);
        ZMLog.d(TAG, "getCeilUnit: unit=" + unit + ", ceilUnit=" + ceil);

        return ceil;
    }

    public void registerUnit(ZmBaseRenderUnit unit, int groupIndex) {
        // The thread violation is only reported; registration still goes ahead.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("register not in main thread!");
        }

        TreeSet<ZmBaseRenderUnit> unitTreeSet = unitSetsByGroup.get(groupIndex);
        if (unitTreeSet == null) {
            unitTreeSet = new TreeSet<>(unitComparator);
            unitSetsByGroup.put(groupIndex, unitTreeSet);
        }

        boolean result = unitTreeSet.add(unit);
        ZMLog.d(TAG, "registerUnit: groupIndex=" + groupIndex + ", unit=" + unit + ", result=" + result);
    }

    public void registerIRendererUnit(RendererUnitHandle unit) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("registerIRendererUnit not in main thread!");
        }

        ZMLog.d(TAG, "registerIRendererUnit: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        irendererUnits.add(unit);
    }

    public int getActiveRenderUnitCount() {
        int size = 0;
        for (TreeSet<ZmBaseRenderUnit> unitTreeSet : unitSetsByGroup.values()) {
            for (ZmBaseRenderUnit unit : unitTreeSet) {
                size++;
                ZMLog.d(TAG, "getActiveRenderUnitCount: unit=" + unit);
            }
        }

        return size;
    }

    public void unregisterUnit(ZmBaseRenderUnit unit, int groupIndex) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("unregisterUnit not in main thread!");
        }

        final TreeSet<ZmBaseRenderUnit> unitTreeSet = unitSetsByGroup.get(groupIndex);
        if (unitTreeSet == null) {
            return;
        }

        boolean result = unitTreeSet.remove(unit);
        ZMLog.d(TAG, "unregisterUnit: groupIndex=" + groupIndex + ", unit=" + unit + ", result=" + result);
        // Dropping the emptied set lets the count and lookup methods take their null path for this
        // group.
        if (unitTreeSet.isEmpty()) {
            unitSetsByGroup.remove(groupIndex);
        }
    }

    public void unregisterIRendererUnit(RendererUnitHandle unit) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("unregisterIRendererUnit not in main thread!");
        }

        ZMLog.d(TAG, "unregisterIRendererUnit: unit.name=" + unit.getUnitName() + ", unit.renderInfo=" + unit.getRendererInfo());
        irendererUnits.remove(unit);
    }
}
