/*
 * Shows a prompt saying a host asked to unmute the user, and sends the user's answer to the
 * default conference instance. showDialog puts the host name into the arguments bundle and shows
 * the fragment only when shouldShow passes for the tag. onCreateDialog reads that name back, uses
 * a generic string when it is blank, and wires the two buttons to allowUnmuteAudio or
 * disallowUnmuteAudio. Each of these calls the conference instance and then dismisses. Cancelling
 * the dialog instead of answering leaves the call through the host activity.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;

import us.zoom.videomeetings.R;

public class HostMuteDialog extends ZMDialogFragment {

    /**
     * Fragment tag passed to both shouldShow and showNow, so the check and the shown fragment use
     * the same key.
     */
    private static final String TAG = "ZMHostMuteDialog";
    /**
     * Argument key under which showDialog stores the host name and onCreateDialog reads it back.
     */
    private static final String ARG_HOST = "host";


    /**
     * Grants the privacy permission on the default conference instance before dismissing, so the
     * dialog closes only after the answer is sent.
     */
    private void allowUnmuteAudio() {
        IDefaultConfInst confInstance = ConfInstMgr.getInstance().getDefaultConfInst();
        confInstance.allowUnmuteAudioPrivacy();
        dismiss();
    }


    private void disallowUnmuteAudio() {
        IDefaultConfInst confInstance = ConfInstMgr.getInstance().getDefaultConfInst();
        confInstance.disallowUnmuteAudioPrivacy();
        dismiss();
    }

    /**
     * The bundle is built before the shouldShow check and is simply dropped when the dialog is not
     * shown.
     */
    public static void showDialog(FragmentManager fragmentManager, String name) {
        Bundle bundle = BundleUtils.createSingleBundle(ARG_HOST, name);
        if (shouldShow(fragmentManager, TAG, null)) {
            HostMuteDialog dialog = new HostMuteDialog();
            dialog.setArguments(bundle);
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
      FragmentActivity activity = getActivity();
      // Cancelling requires the host activity to be an ClosableMeetingActivity; otherwise it throws.
      if (!(activity instanceof ClosableMeetingActivity)) {
        throw new ClassCastException("onCancel");
      }
      ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        Bundle bundle = getArguments();
        // Without a host activity or an arguments bundle the message can't be built, so an empty
        // dialog is returned instead of failing.
        if (activity == null || bundle == null) {
            return createEmptyDialog();
        }

        // A missing key yields "" through the default value, and the emptiness check below then
        // replaces it with the fallback name, the same as for an empty stored name.
        String hostName = bundle.getString(ARG_HOST, "");
        if (StringUtils.isEmpty(hostName)) {
            hostName = getString(R.string.zm_allow_host_unmute_host_name_169817);
        }
        // The resolved host name fills the message's format argument.
        String message = getString(R.string.zm_allow_host_unmute_you_msg_169817, hostName);

        return new CustomAlertDialog
                    .Builder(activity)
                    .setMessage(message)
                    .setPositiveButtonRes(R.string.zm_allow_host_unmute_btn_169817, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            allowUnmuteAudio();
                        }
                    })
                    .setNegativeButtonRes(R.string.zm_not_allow_host_unmute_btn_169817, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            disallowUnmuteAudio();
                        }
                    }).create();
    }
}
