/*
 * Contract to reset, hold a callback context, attach a listener, and build a message from sender,
 * metadata and an action code.
 */
package us.zoom.proguard;

public interface ActionCallbackHandler {
    void reset();

    void setCallback(ChatAppContextBO callback);

    ChatAppContextBO getCallback();

    void setListener(AppShortcutActionBO<? extends ActionTypeSource> listener);

    String formatMessage(String senderJid, String jsMetaData, int action);
}
