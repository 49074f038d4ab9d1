/*
 * Broadcasts notification-setting changes (DND, HL person and snooze) from one shared instance to
 * registered listeners. None of the three private ...Impl methods carries data, so a listener
 * learns only which setting changed, not its new value.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class NotificationSettingUI {
    /**
     * Listeners here are instances of the concrete class SimpleNotificationSettingUIListener, not
     * of an interface, so a screen subclasses it to receive events.
     */
    private final ListenerList mSimpleNotificationSettingUIListenerList = new ListenerList();

    private static final NotificationSettingUI instance = new NotificationSettingUI();

    public static NotificationSettingUI getInstance() {
        return instance;
    }

    public void addListener(SimpleNotificationSettingUIListener listener) {
        mSimpleNotificationSettingUIListenerList.add(listener);
    }

    public void removeListener(SimpleNotificationSettingUIListener listener) {
        mSimpleNotificationSettingUIListenerList.remove(listener);
    }

    /**
     * All three dispatchers have the same shape: read the list with getAll, skip on null, then
     * call one no-argument method per listener.
     */
    private void OnDNDSettingsUpdatedImpl() {
        IListener[] listeners = mSimpleNotificationSettingUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((SimpleNotificationSettingUIListener) listener).OnDNDSettingsUpdated();
            }
        }
    }

    private void OnHLPersonSettingUpdatedImpl() {
        IListener[] listeners = mSimpleNotificationSettingUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((SimpleNotificationSettingUIListener) listener).OnHLPersonSettingUpdated();
            }
        }
    }

    private void OnSnoozeSettingsUpdatedImpl() {
        IListener[] listeners = mSimpleNotificationSettingUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((SimpleNotificationSettingUIListener) listener).OnSnoozeSettingsUpdated();
            }
        }
    }
    /**
     * All three methods are empty, so a subclass that overrides none of them receives the events
     * and does nothing.
     */
    public static class SimpleNotificationSettingUIListener implements IListener {
        public void OnDNDSettingsUpdated() { }
        public void OnHLPersonSettingUpdated() { }
        public void OnSnoozeSettingsUpdated() { }
    }
}
