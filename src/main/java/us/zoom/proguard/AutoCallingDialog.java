/*
 * Shows a dialog that displays a phone number and has a Cancel button that hangs up the conference
 * call. show passes the number through fragment arguments and adds the dialog under its class name
 * as tag, and dismissIfShowing finds it again by that tag. Cancel hangs up through the default
 * conference status and sets one ConfDataHelper flag, and every dismiss through this class clears
 * another.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class AutoCallingDialog extends ZMDialogFragment {

    public static final String ARG_PHONE_NUMBER = "args_phone_number";

    public AutoCallingDialog() {
        // Back presses and outside touches cannot close the dialog, so it closes through Cancel or
        // through dismiss, for example via dismissIfShowing.
        setCancelable(false);
    }

    private void hangUpCall() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.hangUp();
        }
        // The flag is set even when there is no conference status and nothing was hung up.
        ConfDataHelper.getInstance().setmIsAutoCalledOrCanceledCall(true);
    }

    private View createPhoneNumberView(String phoneNumber) {
        View view = View.inflate(
            new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material),
            R.layout.zm_dialog_auto_calling, null);
        TextView txtPhoneNumber = view.findViewById(R.id.txtPhoneNumber);
        txtPhoneNumber.setText(phoneNumber);
        return view;
    }

    /**
     * Finds the dialog only under the class-name tag that show uses; a dialog added under any
     * other tag is not found and stays open.
     */
    public static void dismissIfShowing(FragmentManager fm) {
        AutoCallingDialog dlg = findExisting(fm);
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    public static void show(ZMActivity activity, String phoneNumber) {
        AutoCallingDialog dlg = new AutoCallingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PHONE_NUMBER, phoneNumber);
        dlg.setArguments(bundle);
        dlg.show(activity.getSupportFragmentManager(), AutoCallingDialog.class.getName());
    }

    private static AutoCallingDialog findExisting(FragmentManager fm) {
        return (AutoCallingDialog)fm.findFragmentByTag(AutoCallingDialog.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is cleared after the base dismissal has run, for every dismiss call, including
        // the one from dismissIfShowing.
        ConfDataHelper.getInstance().setmIsNeedHandleCallOutStatusChangedInMeeting(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing input falls back to createEmptyDialog instead of the phone view: no host
        // activity, no arguments, or a number that StringUtils.isEmpty rejects.
        if (getActivity() == null) {
            return createEmptyDialog();
        }
        Bundle arguments = getArguments();
        if (arguments == null) {
            return createEmptyDialog();
        }
        String phoneNumber = arguments.getString(ARG_PHONE_NUMBER);
        if (StringUtils.isEmpty(phoneNumber)) {
            return createEmptyDialog();
        }
        View view = createPhoneNumberView(phoneNumber);

        // Only a negative button is set, and its handler calls hangUpCall.
        return new CustomAlertDialog.Builder(getActivity())
            .setCustomView(view)
            .setNegativeButtonRes(R.string.zm_btn_cancel,  new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hangUpCall();
                }
            })
            .create();
    }

}
