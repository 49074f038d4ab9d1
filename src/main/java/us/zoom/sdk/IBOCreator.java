package us.zoom.sdk;

/**
 * Creates and edits breakout rooms.
 */
public interface IBOCreator {
}
