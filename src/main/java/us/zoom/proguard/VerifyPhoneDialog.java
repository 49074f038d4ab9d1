/*
 * Shows a phone verification dialog and passes two conference command results to the base class:
 * the SMS request result goes to onRequestSmsResult and the meeting-info check goes to
 * onVerifyResult. show26 and dismiss2 find the dialog by its fixed tag, so only one copy is kept.
 * Observers are registered against the view lifecycle in onViewCreated and released in
 * onDestroyView, so they exist only while the view does.
 */
package us.zoom.proguard;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Real-name auth dialog that listens for the SMS request result and the meeting-info verification
 * result.
 */
public class VerifyPhoneDialog extends BaseVerifyPhoneDialog {

    private static final String TAG = "ZmNewRealNameAuthDialog";

    /**
     * Owns the registered observers; each dialog instance creates its own, so each dialog releases
     * only its own observers.
     */
    private LiveDataBinder callbackHolder;

    public VerifyPhoneDialog() {
        callbackHolder = new LiveDataBinder();
    }

    public static VerifyPhoneDialog show26(ZMActivity zmActivity) {
        FragmentManager supportFragmentManager = zmActivity.getSupportFragmentManager();
        // Any dialog already shown under the same tag is dismissed first, so only one is shown.
        dismissExisting(supportFragmentManager);
        VerifyPhoneDialog realNameAuthDialog = new VerifyPhoneDialog();
        // This literal equals TAG, and the lookups in dismissExisting and dismiss2 depend on the
        // two matching.
        realNameAuthDialog.show(supportFragmentManager, "ZmNewRealNameAuthDialog");
        return realNameAuthDialog;
    }

    private static void dismissExisting(FragmentManager fragmentManager) {
        VerifyPhoneDialog realNameAuthDialog = (VerifyPhoneDialog) fragmentManager
                .findFragmentByTag("ZmNewRealNameAuthDialog");
        if (realNameAuthDialog != null) {
            realNameAuthDialog.dismiss();
        }
    }

    public static void dismiss2(ZMActivity zMActivity, boolean resetOrientation) {
        // UNSPECIFIED hands the choice of screen orientation back to the system.
        if (resetOrientation) {
            // The orientation is reset even when no dialog is found.
            zMActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        FragmentManager supportFragmentManager = zMActivity.getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        VerifyPhoneDialog realNameAuthDialog = ((VerifyPhoneDialog) supportFragmentManager
                .findFragmentByTag(TAG));
        if (realNameAuthDialog != null) {
            realNameAuthDialog.dismiss();
        }
    }


    @Override
    protected String getLogTag() {
        // Lets the base class log under this dialog's tag.
        return TAG;
    }

    @Override
    public void onDestroyView() {
        // Observers are released before the view is torn down, so no callback reaches a destroyed
        // view.
        callbackHolder.release();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Maps each command type to the observer that receives its payload, so the binder can
        // subscribe them all in one call.
        HashMap<ZmConfUICmdType, Observer> callbacks = new HashMap<>();
        //发送手机验证短信结果回调
        callbacks.put(ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        // Null payloads are reported and skipped rather than handled.
                        if (integer == null) {
                            ErrorReporter.reportNullPointer("JB_REQUEST_REAL_NAME_AUTH_SMS");
                            return;
                        }
                        // The boxed value is unboxed only after the null check, which avoids a
                        // NullPointerException.
                        onRequestSmsResult(integer.intValue());
                    }
                });
        //确保用户是参会人结果的回调
        callbacks.put(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT,
                new Observer<VerifyMeetingInfoResult>() {
                    @Override
                    public void onChanged(@Nullable VerifyMeetingInfoResult result) {
                        if (result == null) {
                            ErrorReporter.reportNullPointer("JB_CONFIRM_VERIFY_MEETING_INFO_RESULT");
                            return;
                        }
                        // The result code and its info are passed separately to the base class
                        // handler.
                        onVerifyResult(result.getResult(), result.getInfo());
                    }
                });
        // Bound to the view lifecycle, so the observers follow the view rather than the fragment.
        callbackHolder.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), callbacks);

    }
}
