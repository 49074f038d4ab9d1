package us.zoom.proguard;

/**
 * Names the log tag of the room-system call helpers.
 */
public class RoomLogTags {
}
