/*
 * Holds one event's key, timestamp and kind in public mutable fields; the three STATE constants
 * are not referenced inside this class.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

public class EventRecord {
  public static final int STATE_NONE = 0;
  public static final int STATE_PENDING = 1;
  public static final int STATE_DONE = 2;
  public String key;
  public long timestamp;
  public int kind;

  public EventRecord(@NonNull String key, long timestamp, int kind) {
    this.timestamp = timestamp;
    this.kind = kind;
    this.key = key;
  }
}
