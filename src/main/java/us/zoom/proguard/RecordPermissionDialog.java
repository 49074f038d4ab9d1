/*
 * Asks the host to allow or deny a participant's local recording request. showDialog puts the
 * request id and user id into the fragment arguments. onCreateDialog reads them back, preferring
 * saved state, finds the user and builds a non-cancelable alert whose two buttons report the
 * choice to the default conference instance. RecordPermissionDialogMgr is kept in step: resume
 * hands it the parent fragment manager, and dismiss and destroy clear its current dialog and tell
 * it the dialog is gone.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.view.AvatarView;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class RecordPermissionDialog extends ZMDialogFragment {
    private static final String TAG = "PermissionRecordFragment";
    
    /**
     * Both keys are used for the fragment arguments and for the saved instance state.
     */
    public static final String KEY_REQUEST_RECORD_ID = "requestRecordId";
    public static final String KEY_REQUEST_USER_ID = "requestRecordUserId";
    
    private String requestRecordId;
    private long requestUserId;

    /**
     * Not cancelable, so the dialog leaves only through one of its buttons or a programmatic
     * dismiss.
     */
    public RecordPermissionDialog() {
        setCancelable(false);
    }

    private View buildTitleView(CmmUser user, String title) {
        View titleView = View.inflate(new ContextThemeWrapper(getActivity(), R.style.ZMDialog_Material), R.layout.zm_dailog_permission_record_title_view, null);
        AvatarView avatarView = titleView.findViewById(R.id.avatarView);
        TextView alertTitle = titleView.findViewById(R.id.alertTitle);
        AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
        params.setName(user.getScreenName(), user.getScreenName());
        IConfStatus currentConfStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
        // A null conference status counts as allowing avatars. When avatars are not allowed, the
        // picture path is empty and the name alone drives the avatar.
        boolean isAvatarAllowed = currentConfStatus == null || currentConfStatus.isAvatarAllowed();
        params.setPath(isAvatarAllowed ? user.getSmallPicPath() : "");
        avatarView.setAvatar(params);
        alertTitle.setText(title);
        return titleView;
    }

    public static void showDialog(FragmentManager manager, String requestRecordId, long requestUserId) {
        RecordPermissionDialog recordFragment = new RecordPermissionDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REQUEST_RECORD_ID, requestRecordId);
        bundle.putLong(KEY_REQUEST_USER_ID, requestUserId);
        recordFragment.setArguments(bundle);
        // showNow adds the fragment synchronously, with the class name as its tag.
        recordFragment.showNow(manager, RecordPermissionDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            requestRecordId = arguments.getString(KEY_REQUEST_RECORD_ID);
            requestUserId = arguments.getLong(KEY_REQUEST_USER_ID);
        }
        // Saved state is read after the arguments, so after recreation its values win.
        if (savedInstanceState != null) {
            requestRecordId = savedInstanceState.getString(KEY_REQUEST_RECORD_ID);
            requestUserId = savedInstanceState.getLong(KEY_REQUEST_USER_ID);
        }
        CmmUser user = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(requestUserId);
        // If the requesting user is no longer in the conference, an empty dialog is returned
        // instead of the prompt.
        if (user == null) {
            return createEmptyDialog();
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setWindowFlag(true)
                .setNegativeButtonRes(R.string.zm_btn_deny_recording_460872, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both buttons pass the same request id and user id; only the final flag
                        // differs, false here and true for Allow.
                        ConfInstMgr.getInstance().getDefaultConfInst().handleLocalRecordPermissionRequest(StringUtils.safeString(requestRecordId), requestUserId, false);
                        dismiss();
                    }
                })
                .setPositiveButtonRes(R.string.zm_btn_allow_recording_460872, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInstMgr.getInstance().getDefaultConfInst().handleLocalRecordPermissionRequest(StringUtils.safeString(requestRecordId), requestUserId, true);
                        dismiss();
                    }
                });
        // A user with an empty SDK key gets the plain title; any other user gets a custom title
        // view with their avatar and the bots title string.
        if (StringUtils.isEmptyOrNull(user.getSDKKey())) {
            builder.setTitleText((CharSequence) getString(R.string.zm_title_recording_permissions_dialog_460872, StringUtils.safeString(user.getScreenName())));
        } else {
            ZMLog.e(TAG, user.getSDKKey());
            builder.setCustomView(buildTitleView(user, getString(R.string.zm_title_bots_recording_permissions_dialog_460872, StringUtils.safeString(user.getScreenName()))));
        }
        return builder.create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZMLog.e(TAG, "onDestroy()");
        RecordPermissionDialogMgr.getInstance().setCurrentDialog(null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The manager's current dialog is cleared here only while the fragment is resumed;
        // onDestroy clears it in every case, and onDialogDismissed is always called.
        if (isResumed()) {
            ZMLog.e(TAG, "clean currentDialog");
            RecordPermissionDialogMgr.getInstance().setCurrentDialog(null);
        }
        RecordPermissionDialogMgr.getInstance().onDialogDismissed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume so the manager holds the fragment manager of the current host.
        RecordPermissionDialogMgr.getInstance().setFragmentManager(getParentFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps both ids across recreation; onCreateDialog reads them back.
        outState.putString(KEY_REQUEST_RECORD_ID, requestRecordId);
        outState.putLong(KEY_REQUEST_USER_ID, requestUserId);
    }
}
