/*
 * Implementers receive onMeetingEvent without any data, so they must look up current state
 * themselves.
 */
package us.zoom.proguard;

import us.zoom.core.interfaces.IListener;

/**
 * Listener with a single meeting event callback that has no arguments.
 */
public interface ContactsCacheListener extends IListener {
    void onMeetingEvent();
}
