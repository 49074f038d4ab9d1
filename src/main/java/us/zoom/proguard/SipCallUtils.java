/*
 * Logs the message with its tag and parameters at info level, then fetches the SIP call API from
 * the PTApp singleton's SIP app.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

import us.zoom.core.helper.ZMLog;

public final class SipCallUtils {
    public static ISIPCallAPI getSipCallApi(String logTag, String msg, Object[] params) {
        ZMLog.i(logTag, msg, params);
        return ZmPTApp.getInstance().getSipApp().getSipCallAPI();
    }
}
