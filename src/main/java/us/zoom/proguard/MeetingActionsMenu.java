/*
 * Combines LayerExtension and UserStatusListener into one type with no members of its own.
 */
package us.zoom.proguard;

public interface MeetingActionsMenu extends LayerExtension, UserStatusListener {

}
