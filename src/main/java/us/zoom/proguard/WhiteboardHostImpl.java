/*
 * Bridges messages from a whiteboard web page to a native listener. send parses each message as
 * JSON, reads its "type" field and posts dispatchEvent to the main thread. dispatchEvent then
 * calls the matching listener method with fields read from the same object. getVersion reports the
 * bridge version string.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.core.helper.ZMLog;

public class WhiteboardHostImpl implements WhiteboardHost {

    private final static String TAG = "WhiteboardHostImpl";

    /**
     * Values of the "type" field that the bridge understands, plus the key that holds it.
     */
    private static class EventNames {
        public static final String TYPE_KEY = "type";
        public static final String GET_WB_TOKEN = "getWbToken";
        public static final String OPEN_LINK = "openLink";
        public static final String OPEN_ON_ZR = "openOnZr";
        public static final String LOADED = "loaded";
        public static final String DASHBOARD_LOADED = "dashboardLoaded";
        public static final String DOC_INFO = "docInfo";
    }

    private final WhiteboardListener listener;

    private static final String VERSION = "1";

    public WhiteboardHostImpl(WhiteboardListener listener) {
        this.listener = listener;
    }

    /**
     * Routes a whiteboard event to the listener.
     */
    private void dispatchEvent(String event, JSONObject data) {
        // A message without "type" arrives as an empty string and hits the default branch. Missing
        // fields below read as "" or 0 through optString and optLong instead of throwing.
        switch (event) {
            case EventNames.LOADED:
                listener.onWebCanvasLoaded();
                break;
            case EventNames.OPEN_LINK:
                String openLinkTypeName = data.optString("name");
                String openLink = data.optString("link");
                ZMLog.d(TAG, "openLinkTypeName: %s, openLink: %s", openLinkTypeName, openLink);
                listener.onOpenBrowser(openLinkTypeName, openLink);
                break;
            case EventNames.OPEN_ON_ZR:
                String openDocId = data.optString("doc_id");
                String openDocZrId = data.optString("zr_id");
                ZMLog.i(TAG, "doc_id : %s, zr_id: %s", openDocId, openDocZrId);
                listener.onOpenOnZR(openDocId, openDocZrId);
                break;
            case EventNames.DOC_INFO:
                String docInfoId = data.optString("id");
                String docInfoName = data.optString("name");
                long docInfoRole = data.optLong("role");
                ZMLog.i(TAG, "doc_id : %s, doc_name: %s, role : %d",
                    docInfoId, docInfoName,
                    docInfoRole);
                listener.onSendDocInfo(docInfoId, docInfoName, docInfoRole);
                break;
            case EventNames.DASHBOARD_LOADED:
                listener.onDashboardLoaded();
                break;
            case EventNames.GET_WB_TOKEN:
                listener.onRequestToken();
                break;
            default:
                ZMLog.i(TAG, "undefined event type");
        }
    }

    @Override
    public String getVersion() {
        return VERSION;
    }

    @Override
    public void send(String msg) {
        // Malformed JSON is logged and dropped, so nothing reaches the listener.
        try {
            final JSONObject data = new JSONObject(msg);

            final String type = data.optString(EventNames.TYPE_KEY);

            // Dispatch is deferred to the main thread, so listener callbacks never run inside send
            // and may run after it returns. A new Handler is created for each message.
            new Handler(Looper.getMainLooper()).post(() -> dispatchEvent(type, data));
        } catch (JSONException e) {
            ZMLog.e(TAG, "message is wrong format:" + e.getMessage());
        }
    }

    @Override
    public void setListener(String s) {
        if ("undefined".equals(s)) {

        }
    }
}
