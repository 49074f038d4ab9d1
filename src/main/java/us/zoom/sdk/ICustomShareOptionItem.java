package us.zoom.sdk;

/**
 * An item the app adds to the share menu.
 */
public interface ICustomShareOptionItem {
}
