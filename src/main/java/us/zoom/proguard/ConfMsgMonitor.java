package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * Logs each native conference message that goes on to the processor.
 */
public class ConfMsgMonitor {
    private static final String TAG = "ZmConfMsgMonitor";
    private static final ConfMsgMonitor INSTANCE = new ConfMsgMonitor();

    public static ConfMsgMonitor getInstance() {
        return INSTANCE;
    }

    public <T> void onConfNativeMsg(ZmConfNativeMsg<T> msg) {
        // Debug log of the message's toString(). Nothing is returned, so it never stops a message.
        ZMLog.d(TAG, "onConfNativeMsg msg=%s", msg);
    }
}
