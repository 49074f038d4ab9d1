/*
 * Contract for objects that can free their conference resources on request.
 */
package us.zoom.proguard;

public interface ConfResourceReleaser {

    /**
     * 释放资源
     */
    void releaseConfResource();
}
