/*
 * Collects one share event's four numbers and a set of keyed string params, which ShareEventSender
 * reads through the package-visible fields.
 */
package us.zoom.proguard;

import android.util.SparseArray;

/**
 * One share telemetry event: its event, source, page and action numbers and its numbered params.
 */
public class ShareEventBuilder {
    final int eventType;
    final int source;
    final int page;
    final int action;
    final SparseArray<String> params = new SparseArray<>();

    private ShareEventBuilder(int eventType, int source, int page, int action) {
        this.eventType = eventType;
        this.source = source;
        this.page = page;
        this.action = action;
    }

    public static ShareEventBuilder create(int eventType, int source, int page, int action) {
        return new ShareEventBuilder(eventType, source, page, action);
    }

    public ShareEventBuilder addParam(int key, String value) {
        // Adding a key again replaces its earlier value.
        params.put(key, value);
        return this;
    }
}
