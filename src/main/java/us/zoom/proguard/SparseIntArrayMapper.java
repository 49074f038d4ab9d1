/*
 * Keeps int values under int keys in a SparseIntArray, filled either by position through setValues
 * or by explicit keys through putValue, and leaves subclasses to map an item to an index through
 * resolveIndex. The two ways of filling are exclusive on one instance: once one has been used,
 * calling the other throws.
 */
package us.zoom.proguard;

import android.util.SparseIntArray;

import java.util.List;

public abstract class SparseIntArrayMapper<T> {

    /**
     * Returned by getIndexAt for a null list entry instead of calling resolveIndex.
     */
    private static final int DEFAULT_VALUE = -255;

    private SparseIntArray values;

    private boolean arrayMode;
    private boolean pairMode;

    public SparseIntArrayMapper() {
    }

    public SparseIntArrayMapper(SparseIntArray baseArray) {
        this.values = baseArray;
    }

    private void storeValue(int key, int value) {
        if (null == values) {
            values = new SparseIntArray();
        }

        values.put(key, value);
    }

    private void ensureSingleMode(boolean condition) {
        if (condition) {
            throw new RuntimeException("Don't mess two register mode");
        }
    }

    public final int getValue(int key) {
        // Keys that were never stored yield -404.
        return values.get(key, -404);
    }

    protected abstract int resolveIndex(T target);

    public final int getIndexAt(List<T> datas, int index) {
        T item = datas.get(index);

        return null != item ? resolveIndex(item) : DEFAULT_VALUE;
    }

    public SparseIntArrayMapper<?> setValues(int... keyValuePairs) {
        arrayMode = true;

        ensureSingleMode(pairMode);

        // Each argument is stored under its position, so setValues(5, 7) maps 0 to 5 and 1 to 7.
        for (int i = 0; i < keyValuePairs.length; i++) {
            storeValue(i, keyValuePairs[i]);
        }
        return this;
    }

    public SparseIntArrayMapper<?> putValue(int key, int value) {
        // The flag is set before the check, so even a call that throws marks its own mode.
        pairMode = true;

        ensureSingleMode(arrayMode);

        storeValue(key, value);
        return this;
    }

}
