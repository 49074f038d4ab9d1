package us.zoom.sdk;

/**
 * How a free meeting can be upgraded.
 */
public enum FreeMeetingNeedUpgradeType {
    BY_ADMIN,
    BY_GIFTURL
}
