/*
 * Shows a cancelable one-button alert whose message depends on a role string. The role travels as
 * the fragment tag: showDialog stores the tag in the arguments under the key "tag", and
 * onCreateDialog reads it back and maps it to a string resource with getRoleMessageRes. Both
 * static helpers return early when the FragmentManager is null.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class RemoteRoleDialog extends ZMDialogFragment {
    public static final String ROLE_ADMIN = "admin";
    public static final String ROLE_ASSISTANT = "assistant";
    public static final String ROLE_ADMIN_ITEM = "adminitem";
    public static final String ROLE_ASSISTANT_ITEM = "assistantitem";
    private static final String TAG_ARGUMENT = "tag";

    /**
     * Maps each of the four role constants to its own message. Any other value, including null or
     * the empty string, falls back to the admin message, so getRoleMessageRes("other") returns the
     * same resource as getRoleMessageRes("admin").
     */
    public static int getRoleMessageRes(String role) {
        if (TextUtils.equals(role, "admin")) {
            return R.string.zm_msg_meeting_remote_admin_join_113385;
        }
        if (TextUtils.equals(role, ROLE_ASSISTANT)) {
            return R.string.zm_assistant_admin_join_255811;
        }
        if (TextUtils.equals(role, ROLE_ADMIN_ITEM)) {
            return R.string.zm_remote_admin_item_hint_304234;
        }
        if (TextUtils.equals(role, ROLE_ASSISTANT_ITEM)) {
            return R.string.zm_remote_assistant_item_hint_304234;
        }
        return R.string.zm_msg_meeting_remote_admin_join_113385;
    }

    public static boolean dismiss(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return false;
        }
        return ZMDialogFragment.dismiss(fragmentManager, tag);
    }

    public static void showDialog(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            return;
        }
        // A new instance is created only when ZMDialogFragment.shouldShow allows it for this tag.
        // The same tag serves as the stored argument and as the fragment tag passed to show.
        if (ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            RemoteRoleDialog remoteRoleDialog = new RemoteRoleDialog();
            Bundle bundle = new Bundle();
            bundle.putString("tag", tag);
            remoteRoleDialog.setArguments(bundle);
            remoteRoleDialog.show(fragmentManager, tag);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // With no attached activity there is no context for the builder, so the base class's
            // createEmptyDialog result is returned instead.
            return createEmptyDialog();
        }
        Bundle arguments = getArguments();
        // Missing arguments yield an empty role, which selects the default admin message; the OK
        // button's listener has an empty body.
        return new CustomAlertDialog.Builder(activity).setCancelable(true).setMessageRes(getRoleMessageRes(arguments != null ? arguments.getString("tag") : "")).setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        }).create();
    }
}
