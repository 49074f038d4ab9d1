/*
 * Receives native video-effect callbacks and republishes them as events. getInstance keeps one
 * instance per ID in a static map, creating it on first request. Each instance tags the events it
 * fires with that ID.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.IZmConfCallback;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.events.ZmVECallbackEvents;

public class VeNativeCallbacks implements IZmConfCallback {
    private static final String TAG = "ZmVENativeCallbacks";

    private static HashMap<Integer, VeNativeCallbacks> inss = new HashMap<>();
    private int callbackId = 0;

    private VeNativeCallbacks(int id) {
        callbackId = id;
    }

    public static VeNativeCallbacks getInstance(int id) {
        // Calls off the main thread are only reported, and the lookup continues.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportError("called from wrong thread");
        }

        VeNativeCallbacks ins = inss.get(id);
        if (ins == null) {
            ins = new VeNativeCallbacks(id);
            inss.put(id, ins);
        }

        return ins;
    }


    @Override
    public void onFaceMakeupDataDownloaded(boolean result, int type, int categoryID, int makeupID) {
        ZMLog.d(TAG,
                "onFaceMakeupDataDownloaded() called with: result = [" + result +
                        "], type = [" + type + "], index = [" + categoryID +
                        "], category = [" + makeupID + "]");
        // The event carries callbackId, so listeners of FACE_MAKEUP_DATA_DOWNLOADED can tell which
        // instance it came from.
        FaceMakeupDataEvent event = new FaceMakeupDataEvent(callbackId, result,
                type, categoryID, makeupID);
        CallbackEvent.getInstance(ZmVECallbackEvents.FACE_MAKEUP_DATA_DOWNLOADED).fire(event);
    }
}
