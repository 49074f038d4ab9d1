package us.zoom.proguard;

/**
 * The meeting number menu helper the contacts service creates.
 */
public interface IMeetingNoMenuItemHelper {
}
