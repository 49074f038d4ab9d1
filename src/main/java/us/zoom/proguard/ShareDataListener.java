/*
 * Callback that reports a share's data height and data length.
 */
package us.zoom.proguard;

public interface ShareDataListener {
    void updateShareDataSize(int dataHeight, long dataLength);
}
