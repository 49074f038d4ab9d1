package com.belrozo.videobox.ptapp;

public class NotificationSettingUI {
    private native void addListenerImpl(SimpleNotificationSettingUIListener notificationSettingListener);
    private native void removeListenerImpl(SimpleNotificationSettingUIListener notificationSettingListener);

    private static final NotificationSettingUI instance = new NotificationSettingUI();

    public static NotificationSettingUI getInstance() {
        return instance;
    }

    public void addListener(SimpleNotificationSettingUIListener notificationSettingListener) {
        addListenerImpl(notificationSettingListener);
    }

    public void removeListener(SimpleNotificationSettingUIListener notificationSettingListener) {
        removeListenerImpl(notificationSettingListener);
    }

    public static class SimpleNotificationSettingUIListener {
    }
}
