package us.zoom.proguard;

/** Posted on the event bus to take the focus away from the chat search's text field. */
public class ClearSearchFocusEvent {
}
