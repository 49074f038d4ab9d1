/*
 * Shows a MentionGroupMembersFragment as a dialog that carries a session id and a group id in its
 * arguments, built as a rounded dialog with factor 0.7f. Once the content view exists, it gets
 * small bottom padding. For an AppCompat AlertDialog shown as a dialog, that view also becomes the
 * dialog's view.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class SessionInfoDialog extends MentionGroupMembersFragment {

    private static final String TAG = SessionInfoDialog.class.getSimpleName();


    public static void showDialog(FragmentManager supportFragmentManager, String sessionId, String groupId) {
        // A new instance is created only when shouldShow allows it for this TAG. showNow commits
        // at once, so the fragment is already added when this method returns.
        if (ZMDialogFragment.shouldShow(supportFragmentManager, TAG, null)) {
            SessionInfoDialog dialog = new SessionInfoDialog();
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            bundle.putString("groupId", groupId);
            dialog.setArguments(bundle);
            dialog.showNow(supportFragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no application context, both the padding and setView are skipped.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            Dialog dialog = getDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
                ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            }
        }
    }
}
