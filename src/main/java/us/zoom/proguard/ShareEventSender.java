/*
 * Flattens a ShareEventBuilder into parallel arrays and passes them, with the category and meeting
 * id, to the native sender.
 */
package us.zoom.proguard;

/**
 * Hands a share telemetry event to the engine.
 */
public class ShareEventSender {

    public static void send(ShareEventBuilder event, int category, String meetingId) {
        int size = event.params.size();
        int[] keys = new int[size];
        String[] values = new String[size];
        // SparseArray keeps keys ascending, so keys[i] pairs with values[i]; params {5:"a", 2:"b"}
        // give [2,5] and ["b","a"].
        for (int i = 0; i < size; i++) {
            keys[i] = event.params.keyAt(i);
            values[i] = event.params.valueAt(i);
        }
        sendEventImpl(event.eventType, event.source, event.page, event.action, keys, values, category, meetingId);
    }

    private static native void sendEventImpl(int eventType, int source, int page, int action, int[] keys, String[] values, int category, String meetingId);
}
