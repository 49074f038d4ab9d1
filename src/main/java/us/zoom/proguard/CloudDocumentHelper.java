/*
 * Sends cloud-document and whiteboard UI commands to the conference state dispatcher. Each method
 * wraps a CLOUD_DOCUMENT_* command type in ConfUICmdData with first argument 1, adds an optional
 * Boolean payload, and dispatches it through ConfStateManager's singleton.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.helper.ZMLog;

public class CloudDocumentHelper {
    private static final String TAG = "ZmCloudDocumentHelper";

    public static void refreshToolbar() {
        ZMLog.i(TAG, "refreshToolbar");
        ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR), null));
    }

    public static void refreshShareIcon() {
        ZMLog.i(TAG, "refreshToolbar");
        ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON), null));
    }

    public static boolean showCloudWhiteboardUi() {
        ZMLog.i(TAG, "sendShowCloudWhiteboardUI");
        // Show and stop share the CLOUD_DOCUMENT_UI_CHANGED type, and only this payload (TRUE
        // here, FALSE below) tells the two apart.
        return ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED), Boolean.TRUE));
    }

    public static boolean stopCloudWhiteboardUi() {
        ZMLog.i(TAG, "sendStopCloudWhiteboardUI");
        return ConfStateManager.getInstance().getDispatcher().dispatch(new ConfUICmd(new ConfUICmdData(1, ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED), Boolean.FALSE));
    }

    public static void closeCloudDocumentUI() {
        // The dispatch result is discarded.
        stopCloudWhiteboardUi();
    }
}
