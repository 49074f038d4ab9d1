/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package us.zoom.proguard;

public class ChatItemPlaceholder {
}
