package us.zoom.proguard;

/** Posted when the contacts list's invite row is tapped. */
public class Placeholder {
}
