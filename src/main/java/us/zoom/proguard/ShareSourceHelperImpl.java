/*
 * Keeps one external share source for the SDK and connects it to the native share helper. Before
 * the conf app exists, setExternalShareSource only stores the source, and
 * reapplyExternalShareSource registers it later. After that, it wraps a raw-data listener in a
 * native handler and keeps the source only when the native call returns 0. The listener forwards
 * send start and stop to the source, and either a stop or conference status 0 or 1 drops it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.RTCConference;
import us.zoom.internal.event.RTCShareRawDataEventHandler;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.ZoomSDKShareSender;
import us.zoom.sdk.ZoomSDKShareSource;
import us.zoom.sdk.ZoomSDKShareSourceHelper;

public class ShareSourceHelperImpl implements ZoomSDKShareSourceHelper {

    private static final String TAG = "ZoomSDKShareSourceHelperImpl";
    /**
     * Holds either a source waiting for the conf app or the active one. It is cleared on stop, on
     * status 0 or 1, and at the start of a reapply.
     */
    private ZoomSDKShareSource externalShareSource;
    private static ShareSourceHelperImpl instance;

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        @Override
        public boolean onConfStatusChanged2(int status, long param) {
            // Returns true for every status; only 0 and 1 drop the source.
            if (status == 1 || status == 0) {
                externalShareSource = null;
            }
            return true;
        }
    };

    private RTCShareRawDataEventHandler.ShareRawDataListener shareRawDataListener = new RTCShareRawDataEventHandler.ShareRawDataListener() {

        @Override
        public void onStartSend(ZoomSDKShareSender zoomSDKShareSender) {
            if (externalShareSource != null) {
                externalShareSource.onStartSend(zoomSDKShareSender);
            }
        }

        @Override
        public void onStopSend() {
            if (externalShareSource != null) {
                externalShareSource.onStopSend();
            }
            // Cleared even when no source was set, so a later set starts fresh.
            externalShareSource = null;
        }
    };

    private ShareSourceHelperImpl() {
        // Runs once per singleton, so the listener is registered only once.
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);
    }

    public static ShareSourceHelperImpl getInstance() {
        if (instance == null) {
            synchronized (ShareSourceHelperImpl.class) {
                if (instance == null) {
                    instance = new ShareSourceHelperImpl();
                }
            }
        }
        return instance;
    }

    private MobileRTCSDKError toSdkError(int error) {
        if (0 == error) {
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        // Nonzero codes count up from SDKERR_OTHER_ERROR's ordinal. For example, if that ordinal
        // were 5, code 2 would map to the constant at ordinal 7.
        int errorIndex = MobileRTCSDKError.SDKERR_OTHER_ERROR.ordinal() + error;
        if (errorIndex < MobileRTCSDKError.values().length) {
            return MobileRTCSDKError.values()[errorIndex];
        }
        return MobileRTCSDKError.SDKERR_SUCCESS;
    }

    public void reapplyExternalShareSource() {
        if (externalShareSource != null) {
            // The stored source is cleared first, so setExternalShareSource makes the native handler
            // for it now that the conf app exists.
            ZoomSDKShareSource source = externalShareSource;
            externalShareSource = null;
            ZMLog.d(TAG, "onConfAppCreated useExternalShareSource:" + setExternalShareSource(source));
        }
    }

    @Override
    public MobileRTCSDKError setExternalShareSource(ZoomSDKShareSource shareSource) {

        if(!Mainboard.getMainboard().getSdkMainBoard().isSDKConfAppCreated()) {
            // Stored as given and reported as success, even when null, with no native call.
            this.externalShareSource = shareSource;
            return MobileRTCSDKError.SDKERR_SUCCESS;
        }
        RTCConference confContext = RTCConference.getInstance();

        if(confContext == null) {
            return MobileRTCSDKError.SDKERR_UNINITIALIZE;
        }
        if(shareSource == null) {
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }

        // Setting the same object again succeeds; a different one is refused while one is held.
        if(externalShareSource != null) {
            if (externalShareSource == shareSource) {
                return MobileRTCSDKError.SDKERR_SUCCESS;
            }
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // A new native handler is made for each attempt that passes the checks; its listener reads
        // the field, not the argument.
        RTCShareRawDataEventHandler shareRawDataProvider = new RTCShareRawDataEventHandler(shareRawDataListener);
        int ret = confContext.getShareHelper().setExternalShareSource(shareRawDataProvider.getNativeHandle());
        if (ret == 0) {
            this.externalShareSource = shareSource;
        }

        ZMLog.d(TAG, "setExternalShareSource:" + ret);
        return toSdkError(ret);
    }
}
