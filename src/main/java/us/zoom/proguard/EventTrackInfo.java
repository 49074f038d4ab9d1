/*
 * Holds one monitoring event: a category, action and code header, a flags value, and five
 * int-keyed maps of booleans, ints, longs, strings and doubles. Callers fill a Builder through
 * chained header and put calls, call build, and hand the result to MonitorLogService through
 * submit.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import com.belrozo.videobox.ptapp.MonitorLogService;

public class EventTrackInfo {
  /**
   * Flags applied by setHeader; setHeaderWithFlags replaces it with the caller's value.
   */
  private static final int DEFAULT_FLAGS = 0xd8;

  private final int category;
  private final int action;
  private final int code;
  private final int flags;

  private final SparseBooleanArray booleanValues;
  private final SparseIntArray intValues;
  /**
   * Longs use the androidx SparseArrayCompat and the other types use framework sparse arrays; each
   * maps an int key to one value.
   */
  private final androidx.collection.SparseArrayCompat<Long> longValues;
  private final SparseArray<String> stringValues;
  private final SparseArray<Double> doubleValues;

  public int getCategory() {
    return category;
  }

  public int getAction() {
    return action;
  }

  public int getCode() {
    return code;
  }

  public SparseBooleanArray getBooleanValues() {
    return booleanValues;
  }

  public SparseArray<Double> getDoubleValues() {
    return doubleValues;
  }

  public SparseIntArray getIntValues() {
    return intValues;
  }

  public androidx.collection.SparseArrayCompat<Long> getLongValues() {
    return longValues;
  }

  public SparseArray<String> getStringValues() {
    return stringValues;
  }

  public int getFlags() {
    return flags;
  }

  /**
   * Stores the given arrays as they are, so the instance shares them with the builder that made
   * it.
   */
  private EventTrackInfo(int category, int action, int code,
      int flags,
      SparseBooleanArray booleanArray,
      SparseIntArray intValues,
      androidx.collection.SparseArrayCompat<Long> longValues,
      SparseArray<String> stringValues,
      SparseArray<Double> doubleValues) {
    this.category = category;
    this.action = action;
    this.code = code;
    this.flags = flags;

    this.booleanValues = booleanArray;
    this.intValues = intValues;
    this.longValues = longValues;
    this.stringValues = stringValues;
    this.doubleValues = doubleValues;
  }

  /**
   * Without a header call, category, action, code and flags all stay 0. Putting the same key twice
   * in one map keeps the last value.
   */
  public static class Builder {
    private int category;
    private int action;
    private int code;
    private int flags;

    private final SparseBooleanArray booleanValues = new SparseBooleanArray();
    private final SparseIntArray intValues = new SparseIntArray();
    private final androidx.collection.SparseArrayCompat<Long> longValues = new androidx.collection.SparseArrayCompat<>();
    private final SparseArray<String> stringValues = new SparseArray<>();
    private final SparseArray<Double> doubleValues = new SparseArray<>();

    public Builder putDouble(int key, double value) {
      doubleValues.put(key, value);
      return this;
    }

    public Builder putInt(int key, int value) {
      intValues.put(key, value);
      return this;
    }

    public Builder setHeader(int category, int action, int code) {
      this.category = category;
      this.action = action;
      this.code = code;

      this.flags = EventTrackInfo.DEFAULT_FLAGS;
      return this;
    }

    public Builder setHeaderWithFlags(int category, int action, int code, int flags) {
      this.category = category;
      this.action = action;
      this.code = code;

      this.flags = flags;
      return this;
    }

    public Builder putLong(int key, long value) {
      longValues.put(key, value);
      return this;
    }

    public Builder putString(int key, String value) {
      stringValues.put(key, value);
      return this;
    }

    public Builder putBoolean(int key, boolean value) {
      booleanValues.put(key, value);
      return this;
    }

    /**
     * Passes the builder's own arrays rather than copies, so later puts on this builder also show
     * in every info it has already built.
     */
    public EventTrackInfo build() {
      return new EventTrackInfo(this.category,
          this.action,
          this.code,
          this.flags,
          this.booleanValues,
          this.intValues,
          this.longValues,
          this.stringValues,
          this.doubleValues);
    }
  }

  /**
   * Returns whatever MonitorLogService.eventTrack reports for this event.
   */
  public boolean submit() {
    return MonitorLogService.eventTrack(this);
  }
}
