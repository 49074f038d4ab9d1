package us.zoom.core.data;

/**
 * How capable the device model is, which sets rendering and layout limits.
 */
public enum DeviceModelRank {
    /**
     * Declared weakest first, so ordinal() grows with device capability.
     */
    Low,
    Medium,
    High
}
