package us.zoom.sdk;

/**
 * The app's locale given at initialization; its ordinal goes to the native setup.
 */
public enum ZoomAppLocal {
}
