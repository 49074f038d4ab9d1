/*
 * Declares one abstract hook that routes a group session type to handlers keyed by UI session
 * type, with UI event and inner message nodes.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;

import java.util.HashMap;

public abstract class BaseSessionFactory {

    public abstract void dispatchSession(ZmContextGroupSessionType sessionType, HashMap<ZmUISessionType, InConfActivityHandler> handlers, ConfUiEventsNode uiEventsNode, ConfInnerMsgNode innerMsgNode);
}
