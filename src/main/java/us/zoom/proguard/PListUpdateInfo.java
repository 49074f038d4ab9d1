package us.zoom.proguard;

/**
 * What changed in the participant list, handed to the list scenes on an update.
 */
public class PListUpdateInfo {
}
