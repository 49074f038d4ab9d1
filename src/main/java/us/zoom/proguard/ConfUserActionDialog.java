/*
 * A dialog fragment about one user, identified by the user id that show stores in its arguments,
 * which closes itself when meeting state it depends on changes. When the dialog is built, it
 * registers three observers through one LiveDataBinder: silent-mode changes, changes to the local
 * audio type, and a raise-hand command. The raise-hand observer closes the dialog only when the
 * hand belongs to this dialog's user. All registrations use the lifecycle owner from ZmUiUtils,
 * and the binder is released in onDestroyView before the superclass tears the view down.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;

public class ConfUserActionDialog extends ZMDialogFragment {
    /**
     * One binder collects every registration, so onDestroyView can drop all of them with a single
     * release call.
     */
    private LiveDataBinder liveDataObserver = new LiveDataBinder();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Registration happens each time onCreateDialog runs, and the release in onDestroyView
        // pairs with it.
        observeRaiseHand();
        observeAudioType();
        observeSilentMode();

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        liveDataObserver.release();
        super.onDestroyView();
    }

    private void observeSilentMode() {
        HashMap<ZmConfLiveDataType, Observer> confObservers = new HashMap<>();
        confObservers.put(ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSilentModeOn) {
                handleSilentModeChanged();
            }
        });
        liveDataObserver.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this),
                confObservers);
    }

    private void observeAudioType() {
        HashMap<ZmConfUICmdType, Observer> confObservers = new HashMap<>();
        confObservers.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED, new Observer<Long>() {
            @Override
            public void onChanged(Long audioType) {
                // A null payload is reported and ignored, so it never closes the dialog.
                if (null == audioType) {
                    ErrorReporter.reportNullPointer("MY_AUDIO_TYPE_CHANGED");
                    return;
                }
                handleAudioTypeChanged();
            }
        });
        liveDataObserver.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this),
                confObservers);
    }

    private void observeRaiseHand() {
        SparseArray<Observer> liveDataUserCmdList
                = new SparseArray<>();

        // 41: user raised hand
        liveDataUserCmdList.put(41,
                (Observer<ShareSourceInfo>) userInfo -> {
                    // A null user is reported and ignored, so it never closes the dialog.
                    if (null == userInfo) {
                        ErrorReporter.reportNullPointer("CMD_USER_RAISE_HAND");
                        return;
                    }
                    handleRaiseHand(userInfo);
                });

        liveDataObserver.addUserCmdLiveDatas(getActivity(),
                ZmUiUtils.getViewLifecycleOwner(this), liveDataUserCmdList);
    }

    // The actions offered depend on the meeting and user state, so a change closes the dialog.
    private void handleSilentModeChanged() {
        dismissAllowingStateLoss();
    }

    private void handleAudioTypeChanged() {
        dismissAllowingStateLoss();
    }

    private void handleRaiseHand(ShareSourceInfo userInfo) {
        // Compares the raiser's id with the id stored by show. For example, arg_user_id 7 and a
        // userInfo id of 7 dismiss the dialog. A missing arguments bundle counts as no match, and
        // the dialog stays open.
        Bundle args = getArguments();
        if (args != null && args.getLong("arg_user_id") == userInfo.getUserId()) {
            dismissAllowingStateLoss();
        }
    }

    public static void show(@Nullable ZMActivity activity, long userId) {
        // A null activity does nothing. Each call creates a new instance tagged with the class
        // name and does not check for one already showing under that tag.
        if (activity == null) {
            return;
        }

        ConfUserActionDialog dialog = new ConfUserActionDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("arg_user_id", userId);
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), ConfUserActionDialog.class.getName());
    }
}
