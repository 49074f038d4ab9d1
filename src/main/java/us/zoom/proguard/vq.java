package us.zoom.proguard;

/** An item of a list; NamedItem adds its display name. */
public interface vq {
}
