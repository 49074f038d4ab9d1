package us.zoom.sdk;

/**
 * Where raw data buffers live; heap mode turns on the mixed stream of its kind.
 */
public enum ZoomSDKRawDataMemoryMode {
    /**
     * This is the only constant, so any non-null mode is heap mode.
     */
    ZoomSDKRawDataMemoryModeHeap
}
