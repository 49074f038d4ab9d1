/*
 * Declares lookups that return a session's message listener and command listener by session type,
 * plus a session lifecycle node.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmUISessionType;

import org.jetbrains.annotations.NotNull;

public interface UiSessionProvider {

    ConfInnerMsgListener getSessionView(@NotNull ZmUISessionType uiSession);

    ConfUiCommandListener getSessionControls(@NotNull ZmUISessionType uiSession);

    ConfViewLifeCycleNode getSessionState();

}
