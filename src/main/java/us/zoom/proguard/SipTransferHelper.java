/*
 * Runs a SIP call transfer and reports its outcome. The three public methods pick the transfer
 * type (0 for transferDirect, 1 for transferConsult, 2 for transferInMeeting) and hand it to
 * startTransfer, which may first ask about hiding the caller ID before doTransfer calls
 * PbxFeatureStore.transfer. On success, doTransfer shows a transferring tip for types 0 and 1,
 * notifies the callback and records the transfer; on failure, it reports a result code mapped from
 * the type. release() clears the context and callback, after which startTransfer stops early and
 * no callback fires.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.ISIPCallConfigration;
import com.belrozo.videobox.sip.server.PbxFeatureStore;
import com.belrozo.videobox.sip.server.SipCallManager;
import com.belrozo.videobox.sip.server.SipFeatureSettings;
import com.belrozo.videobox.sip.server.SipTransferRecorder;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class SipTransferHelper {
    private Context context;
    private TransferCallback callback;

    private static final String TAG = "SipDialKeyboardFragment";
    /**
     * Passed to showTip along with the transferring text.
     */
    private static final int TIMEOUT_MS = 9000;

    /**
     * Receives the transfer type only after PbxFeatureStore.transfer succeeds; failures do not
     * call it.
     */
    public interface TransferCallback{
        void onTransfer(int type);
    }

    public SipTransferHelper(@NonNull Context context, @NonNull TransferCallback callback){
        this.context = context;
        this.callback = callback;
    }

    /*
    * Shows the "transferring" tip with a loading animation.
    * */
    public static void showTransferLoading(@NonNull Context context){
        // Returns without a tip when the context is null, which is the case when doTransfer runs
        // after release().
        if (context == null){
            return;
        }

        AnimatedVectorDrawable drawable =
                (AnimatedVectorDrawable) context.getDrawable(R.drawable.zm_ic_loading_animated);
        if (drawable == null){
            return;
        }
        // The animation is drawn as a square whose side is the normal padding size, tinted with
        // the loading background color.
        int width = context.getResources().getDimensionPixelSize(R.dimen.zm_padding_normal);
        int height = width;
        drawable.setBounds(0, 0, width, height);
        drawable.setTint(context.getResources().getColor(R.color.zm_v2_alert_view_loading_bg));
        CmmSIPCallManager.getInstance().showTip(
                context.getString(R.string.zm_sip_transferring_31432),
                TIMEOUT_MS,
                false,
                drawable);
    }

    /*
    * Reports a failed transfer, mapping the transfer type to a result code.
    * */
    private void showTransferFailure(String callID, int type, String destNumber){
        String message = VideoBoxApplication.getNonNullInstance()
                .getString(R.string.zm_third_party_res_transfer_failed_410246);
        // Type 0 maps to 16, type 2 maps to 13, and any other type, including 1, maps to 0; that
        // code, the failure text and destNumber go to reportResponseWithPeer.
        int failedType;
        if (type == 0){
            failedType = 16;
        }else if (type == 2){
            failedType = 13;
        }else {
            failedType = 0;
        }
        CmmPBXThirdPartyResHelper.INSTANCE.reportResponseWithPeer(
                callID,failedType,false,message,destNumber);
    }

    private void doTransfer(String callID, String destNumber, String sipAccountId, int flag, int type) {
        ZMLog.i(TAG, "doTransfer, type:%d", type);
        boolean ret = PbxFeatureStore.transfer(callID, destNumber,
                sipAccountId, flag, type);
        if (ret){
            // Only types 0 and 1 get the loading tip; type 2 still gets the callback and the
            // record.
            if (type == 1 ||
                    type == 0){
                showTransferLoading(context);
            }

            // The callback is null after release().
            if (callback != null){
                callback.onTransfer(type);
            }

            SipTransferRecorder.getInstance().recordTransfer(callID, destNumber);
        }else {
            showTransferFailure(callID, type, destNumber);
            ZMLog.i(TAG, "transfer fail, type:%d", type);
        }
    }

    private void startTransfer(@NonNull String callID, String destNumber,
                                      String sipAccountId,int flag, int type){
        // After release() the context is null and nothing happens.
        if (context == null){
            return;
        }

        // Without a call configuration the transfer is abandoned and only logged.
        ISIPCallConfigration configration = CmmSIPCallManager.getInstance().getCallConfiguration();
        if (configration == null){
            ZMLog.i(TAG, "configration is NULL");
            return;
        }

        if(destNumber.startsWith("*67") || destNumber.startsWith("*mp")){
            // When the prompt feature is supported, the prompt shows if it is enabled; otherwise
            // it shows unless it was dismissed.
            boolean needShowUncheckHidePrivacy = SipFeatureSettings.getInstance().isHideCallerIdPromptSupported()
                    ? configration.isHideCallerIdPromptEnabled() : !configration.isHideCallerIdPromptDismissed();
            if(needShowUncheckHidePrivacy){
                // Numbers dialed with these prefixes ask for confirmation before the transfer
                SipHideCallerIdDialog.show(context, new SipHideCallerIdDialog.ButtonClickListener() {
                    @Override
                    public void onShowButtonClick() {
                        // The show button turns the prompt off in the configuration before
                        // transferring; the OK button transfers and leaves the setting as it is.
                        configration.setHideCallerIdPromptEnabled(false);
                        doTransfer(callID, destNumber, sipAccountId, flag, type);
                    }

                    @Override
                    public void onOkButtonClick() {
                        doTransfer(callID, destNumber, sipAccountId, flag, type);
                    }
                });
                // The transfer now waits on a dialog button, and both buttons lead to doTransfer.
                return;
            }
        }
        doTransfer(callID, destNumber, sipAccountId, flag, type);
    }

    public void release(){
        context = null;
        callback = null;
    }

    public void transferDirect(@NonNull String callID, String destNumber,
                                      String sipAccountId, int flag){
        startTransfer(callID, destNumber, sipAccountId, flag,
                0);
    }

    public void transferConsult(@NonNull String callID, String destNumber,
                                      String sipAccountId, int flag){
        startTransfer(callID, destNumber, sipAccountId, flag,
                1);
    }

    public void transferInMeeting(@NonNull String callID, String destNumber,
                                 String sipAccountId, int flag){
        // 转接之前检查当前是否处于视频内
        if (CmmSIPCallManager.getInstance().isInMeeting()
                && SipCallManager.getInstance().isAudioInMeeting() &&
                context != null){
            // Confirmation is asked only when in a meeting with meeting audio and a context is
            // present; only onConfirm starts the transfer, so declining starts nothing.
            ConfirmDialogHelper.show(context,
                    context.getString(R.string.zm_sip_callpeer_inmeeting_title_108086),
                    context.getString(R.string.zm_sip_transfer_inmeeting_msg_108086),
                    new ConfirmDialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            startTransfer(callID, destNumber, sipAccountId, flag,
                                    2);
                        }
                    });
        }else {
            // In every other case the type 2 transfer starts at once.
            startTransfer(callID, destNumber, sipAccountId, flag,
                    2);
        }
    }
}
