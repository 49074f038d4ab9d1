package us.zoom.proguard;

/** The parameters of a shortcut message that an ItemIdResolver maps to an item id. */
public class ShortcutMessageParams {
}
