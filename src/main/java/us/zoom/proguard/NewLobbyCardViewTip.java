/*
 * Lobby start tip that listens for conference commands only while it is resumed, and shows the
 * start button or closes itself in response. onResume registers observers through commandHelper,
 * and onPause releases them, so the registrations are rebuilt on every resume. When a practice
 * session turns on and this user is displayed as host, the start button appears and the progress
 * bar hides; otherwise the toolbar is shown, scheduled to hide after 5000 ms, and the tip is
 * dismissed. A null command payload is reported and ignored.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class NewLobbyCardViewTip extends BaseLobbyStartTipFragment {

    private static final String TAG = "ZmNewLobbyCardViewTip";

    /**
     * Owns the LiveData registrations made in onResume until release() drops them in onPause.
     */
    private LiveDataBinder commandHelper = new LiveDataBinder();

    public NewLobbyCardViewTip() {
    }

    private void observePracticeSessionStatus(@NonNull FragmentActivity activity) {
        // Maps each command type number to the observer that handles it.
        SparseArray<Observer> confCmdTypes = new SparseArray<>();
        // 59: practice session status changed
        confCmdTypes.put(59,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // A null payload is reported and never reaches updateStartState.
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_SHOW_PARCTICESESSION_STATUS_CHANGED");
                            return;
                        }
                        updateStartState(aBoolean);
                    }
                });
        // Hands the map to commandHelper, which keeps the observers until release().
        commandHelper.addConfCmdLiveDatas(activity, activity, confCmdTypes);
    }

    private void observeHostChanges(@NonNull FragmentActivity activity) {
        SparseArray<Observer> userCmdCmdTypes = new SparseArray<>();
        // 1: host changed
        userCmdCmdTypes.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                // The host-changed, co-host-revoked and co-host-assigned commands all lead to the
                // same refreshTitleOrDismiss call.
                refreshTitleOrDismiss();
            }
        });
        // 51: co-host revoked
        userCmdCmdTypes.put(51, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }
                refreshTitleOrDismiss();
            }
        });
        // 50: co-host assigned
        userCmdCmdTypes.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                refreshTitleOrDismiss();
            }
        });
        commandHelper.addUserCmdLiveDatas(activity, activity, userCmdCmdTypes);
    }

    @Override
    protected void updateStartState(boolean isPracticeSessionOn) {

        // Returns without doing anything when the fragment has no activity or the activity is not
        // a ZMActivity.
        if (!(getActivity() instanceof ZMActivity)) {
            return;
        }
        ZMActivity activity = (ZMActivity) getActivity();
        // Looks up the title model by class name. When none is found, the problem is reported and
        // the method returns without any change.
        ConfTopTitleModel topTitlemodel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
        if (topTitlemodel == null) {
            ErrorReporter.reportNullPointer("sinkConfLobbyStatusChanged");
            return;
        }
        // Both conditions must hold to show the start button. For example, a practice session that
        // is on for a non-host falls to the else branch and closes the tip.
        if (isPracticeSessionOn && ConfHelper.isMySelfDisplayAsHost2()) {
            if (btnStart != null && progressBar != null) {
                // Changes views only while the TIP_NEW_LOBBY tip is actually showing.
                if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(), TipType.TIP_NEW_LOBBY.name())) {
                    topTitlemodel.showToolbar(true);
                    btnStart.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        } else if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(), TipType.TIP_NEW_LOBBY.name())) {
            topTitlemodel.showToolbar(true);
            // Shows the toolbar first, then schedules it to hide after 5 seconds.
            topTitlemodel.hideToolbarDelayed(5000L);

            // Closes the dialog field when present, then the fragment itself.
            if (dialog != null) {
                dialog.dismiss();
            }
            dismiss();
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void onPause() {
        super.onPause();
        ZMLog.i(getLogTag(), "onPause");
        commandHelper.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null tipState makes the tip close at once, without registering any observers.
        if (tipState != null) {
            dismiss();
            return;
        }
        FragmentActivity activity = getActivity();
        // With no activity attached, no observers are registered.
        if (activity != null) {
            observePracticeSessionStatus(activity);
            observeHostChanges(activity);
        }
    }

}
