/*
 * Meeting-info bottom sheet that sizes its dialog window from the conference top offset and the
 * screen size. It opens the unencrypted-connections, encryption-exceptions and E2E-verify sheets,
 * dismissing itself right after opening each one. While resumed it binds LiveData observers for
 * conference, user and typed conference events, which refresh its data-center, security and
 * encryption sections. onPause unbinds them all, so each resume binds a fresh set.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class NewInMeetingInfoBottomSheet extends MeetingInfoBottomSheet {

    public static final String DIALOG_TAG = "ZmNewInMeetingInfoBottomSheet";
    /**
     * A single binder is reused across resume/pause cycles, and it tracks every observer bound in
     * onResume.
     */
    private LiveDataBinder liveDataObservers = new LiveDataBinder();

    /**
     * Dismiss this bottom sheet
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        return ZMBaseBottomSheetFragment.dismiss(fragmentManager, DIALOG_TAG);
    }

    /**
     * Show a bottom sheet to display meeting information
     */
    public static void show(FragmentManager fragmentManager) {
        // The shouldShow check keyed on DIALOG_TAG keeps a second copy from being added. showNow
        // attaches the sheet synchronously, and the tracking event fires only when the sheet was
        // actually shown.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, DIALOG_TAG, null)) {
            NewInMeetingInfoBottomSheet dialog = new NewInMeetingInfoBottomSheet();
            dialog.showNow(fragmentManager, DIALOG_TAG);
            AnnotationSettingsTracker.trackEvent(289, 79);
        }
    }

    @Override
    protected boolean onLongPressAction(boolean isInviteToolbarBubbleShowing) {
        // Copies the invite link and shows a tip.
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        // Returns true once the copy is handed to the title model. A missing model is reported and
        // yields false.
        if (confTopTitleModel != null) {
            confTopTitleModel.copyInviteLink(isInviteToolbarBubbleShowing);
            return true;
        }
        ErrorReporter.reportNullPointer("copyInviteLinkAndShowTip");
        return false;
    }

    @Override
    protected void onLowVersionClientsClick() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null){
            // The replacement sheet is shown before this one is dismissed, using the same fragment
            // manager.
            UnencryptedConnectionsBottomSheet.show(fragmentActivity.getSupportFragmentManager());
            NewInMeetingInfoBottomSheet.dismiss(fragmentActivity.getSupportFragmentManager());
        }
    }

    @Override
    protected void onEncryptionExceptionsClick() {
        // The cast assumes the host is a ZMActivity. A null activity, as on a detached fragment,
        // skips both steps.
        ZMActivity fragmentActivity = (ZMActivity) getActivity();
        if (fragmentActivity != null) {
            EncryptionExceptionsBottomSheet.show(fragmentActivity.getSupportFragmentManager());
            NewInMeetingInfoBottomSheet.dismiss(fragmentActivity.getSupportFragmentManager());
        }

    }

    @Override
    protected void onE2eVerifyClick() {
        ZMActivity fragmentActivity = (ZMActivity) getActivity();
        if (fragmentActivity != null) {
            E2eVerifyBottomSheet.show(fragmentActivity.getSupportFragmentManager());
            NewInMeetingInfoBottomSheet.dismiss(fragmentActivity.getSupportFragmentManager());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ZMLog.i(DIALOG_TAG, "onCreateDialog, object=" + this);

        try {
            Context context = getContext();
            if (context != null) {
                // The cast and the display queries are inside the try, so a failure here,
                // including a host that is not a ZMActivity, lands in the catch block.
                int confTopOffset = MeetingUiHelper.getConfTopOffset((ZMActivity) context);
                int screenShortSide = Math.min(ZmUiUtils.getDisplayHeight(context), ZmUiUtils.getDisplayWidth(context));
                // Subtracts a tenth of the short side from the top offset. For example, an offset
                // of 1800 with a short side of 1080 gives 1800 - 108 = 1692.
                mMaxHeight = confTopOffset - screenShortSide / 10;
                boolean isLandscape = ZmUiUtils.isLandscape(context);

                // The sheet spans the full width in landscape and matches
                // the short side in portrait.
                int width = isLandscape ? ViewGroup.LayoutParams.MATCH_PARENT : screenShortSide;

                // The window only exists once the dialog is created, so gravity and size are
                // applied in onCreate. mMaxHeight is read at that moment, not when the dialog
                // object is built.
                Dialog dialog = new BottomSheetDialog(context, R.style.ZMRoundBottomSheetDialogTheme) {
                    @Override
                    protected void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                        Window window = this.getWindow();
                        if (null != window) {
                            // The two gravity constants occupy different bits, so adding them
                            // combines them like a bitwise OR: centered horizontally and anchored
                            // to the bottom.
                            window.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.BOTTOM);
                            window.setLayout(width, mMaxHeight);
                        }
                    }
                };

                return dialog;
            } else {
                // With no context the window cannot be sized, so the sheet is flagged to be
                // dismissed when shown and falls through to the default dialog.
                mNeedDismissWhenShow = true;
            }
        } catch (Exception ex) {
            // Any exception while sizing takes the same route as a missing context: flag for
            // dismissal and use the default dialog.
            this.mNeedDismissWhenShow = true;
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onPause() {
        // Unbinding here pairs with the binding in onResume, so observers never pile up over
        // repeated resumes.
        liveDataObservers.unbindAll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Maps integer event ids to observers. The binder attaches each one to the matching
        // conference LiveData under the view lifecycle owner.
        SparseArray<Observer> infoLiveData = new SparseArray<>();
        infoLiveData.put(163, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean payload is ignored; each change redraws the data-center info from
                // current state.
                showDataCenterInfo();
            }
        });
        liveDataObservers.bindConfLiveData(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), infoLiveData);

        SparseArray<Observer> myStatusLiveData = new SparseArray<>();
        myStatusLiveData.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                // A null payload is reported and the view is left unchanged.
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("USER_STATUS_CHANGED");
                    return;
                }
                refreshSecuritySettingView();
            }
        });

        myStatusLiveData.put(51, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("USER_STATUS_CHANGED");
                    return;
                }
                hideSecuritySettingView();
            }
        });

        myStatusLiveData.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("USER_STATUS_CHANGED");
                    return;
                }
                updateSecuritySettingView();
            }
        });

        liveDataObservers.bindUserLiveData(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), myStatusLiveData);

        // Unlike the two maps above, this one is keyed by the ZmConfLiveDataType enum rather than
        // by an integer id.
        HashMap<ZmConfLiveDataType, Observer> encryptionStatusMap = new HashMap<>();
        encryptionStatusMap.put(ZmConfLiveDataType.ON_UNENCRYPTED_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showEncryptionExceptions();
            }
        });
        encryptionStatusMap.put(ZmConfLiveDataType.ON_MESH_BADGE_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                showLowVersionClients();
            }
        });
        liveDataObservers.bindConfTypeLiveData(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), encryptionStatusMap);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
