/*
 * Default JsSinker that handles no request itself: it logs the kind of request and answers with a
 * handle count of zero.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.ZMLog;

public class ZmJsDefaultSinker implements JsSinker {
    private static final String TAG = "ZmJsDefaultSinker";

    @NonNull
    private JsResponse buildResponse(@NonNull JsRequest request) {
        String sinkerType;
        // A request without a navi message is logged as request; one with a navi message is logged
        // as navimessage.
        if (request.getNaviMessage() == null) {
            sinkerType = "request";
        } else {
            sinkerType = "navimessage";
        }
        ZMLog.i(TAG, "direct deliver " + sinkerType + " to sinker layer");

        return new JsResponse.Builder()
                .setHandleCount(0)
                .build();
    }

    @Override
    @Nullable
    public JsResponse handleRequest(@NonNull JsRequest request) {
        return buildResponse(request);
    }
}
