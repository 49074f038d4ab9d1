/*
 * Fetches the SIP call API fresh on each call through the ZmPTApp instance's SIP app.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.sip.server.ISIPCallAPI;

public final class SipCallAccess {

    public static ISIPCallAPI getSipCallApi() {
        return ZmPTApp.getInstance().getSipApp().getSipCallAPI();
    }
}
