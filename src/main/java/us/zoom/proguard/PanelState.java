/*
 * Mutable holder for four panel values: an enabled flag plus count, offset and length ints. The
 * fields are public and the setters assign them without range checks, so callers may write them
 * either way.
 */
package us.zoom.proguard;

public class PanelState {
   public boolean enabled;
   public int count;
   public int offset;
   public int length;

   public PanelState() {
   }

   public PanelState(boolean enabled, int count, int offset, int length) {
      this.enabled = enabled;
      this.count = count;
      this.offset = offset;
      this.length = length;
   }

   public void setLength(int length) {
      this.length = length;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setOffset(int offset) {
      this.offset = offset;
   }

   public void setCount(int count) {
      this.count = count;
   }
}
