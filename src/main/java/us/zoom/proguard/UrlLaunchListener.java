/*
 * Listener contract that receives the outcome of a URL launch: the event type, the received
 * deep-link model and an error code.
 */
package us.zoom.proguard;

import com.belrozo.msgapp.model.ChatProtEventType;
import com.belrozo.msgapp.model.UrlLaunchErrorCode;

import us.zoom.core.interfaces.IListener;

public interface UrlLaunchListener extends IListener {
    public void onUrlLaunchResult(ChatProtEventType eventType, ReceivedDeepLinkModel blastEmailDialogModel, UrlLaunchErrorCode urlLaunchErrorCode);
}
