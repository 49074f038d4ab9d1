/*
 * Alert dialog whose OK button closes it, optionally finishing the host activity, and whose
 * sign-out button starts a logout. Completion can come from the logout handler's afterLogout
 * callback or from a PTUI app event of type 67. The static logoutPending flag lets only the first
 * of these run the finish step, which calls ZmZRMgr.onLogout, removes the PTUI listener, finishes
 * the in-process activities except the conference activity and opens the login screen. Factory
 * methods store text or string ids plus the finish flag in the arguments that onCreateDialog
 * reads.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.LogoutHandler;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmZRMgr;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class SignOutDialogFragment extends ZMDialogFragment {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_TITLE_ID = "titleId";
    private static final String KEY_FINISH_ACTIVITY_ON_DISMISS = "finishActivityOnDismiss";
    /**
     * Shared by every instance. signOut sets it, and whichever completion path runs first clears
     * it, so the other path returns early.
     */
    private static boolean logoutPending;

    /**
     * Static so that the same listener object added in signOut can be removed later.
     */
    private static PTUI.IPTUIListener ptuiListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onPTAppEvent(int eventType, long lParam) {
            if (eventType == 67) {
                if (!logoutPending) {
                    return;
                }
                logoutPending = false;
                ZmZRMgr.getInstance().onLogout();
                SignOutDialogFragment.removePtuiListenerAndShowLogin();
            }
        }
    };

    /**
     * Walks the activity stack from the top down and finishes each non-null activity whose class
     * is not getConfActivityImplClass2. It then starts the login screen from the application
     * context.
     */
    private static void finishActivitiesAndShowLogin() {
        int stackSize = ZMActivity.getInProcessActivityCountInStack();
        if (stackSize > 0) {
            for (int i = stackSize - 1; i >= 0; i--) {
                Activity activity = ZMActivity.getInProcessActivityInStackAt(i);
                if ((activity == null || activity.getClass() != MeetingUiHelper.getConfActivityImplClass2()) && activity != null) {
                    activity.finish();
                }
            }
        }
        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false, false);
    }

    /**
     * The listener is removed first, so no later event can run the finish step again.
     */
    private static void removePtuiListenerAndShowLogin() {
        PTUI.getInstance().removePTUIListener(ptuiListener);
        finishActivitiesAndShowLogin();
    }

    private void signOut() {
        if (getActivity() == null) {
            return;
        }
        // A host that is not a ZMActivity is reported as a ClassCastException, and no logout
        // starts.
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(new ClassCastException(StringBuilderHelper.createStringBuilder("ZMDialogFragment-> signOut: ").append(getActivity()).toString()));
            return;
        }

        ZMActivity zMActivity = (ZMActivity) getActivity();
        // The flag is set and the listener added before startLogout, so a completion that arrives
        // at any point after the start is caught.
        logoutPending = true;
        PTUI.getInstance().addPTUIListener(ptuiListener);
        LogoutHandler.getInstance().startLogout(zMActivity, new LogoutHandler.IListener() {
            @Override
            public void afterLogout() {
                if (!logoutPending) {
                    return;
                }
                logoutPending = false;
                ZmZRMgr.getInstance().onLogout();
                SignOutDialogFragment.removePtuiListenerAndShowLogin();
            }
        });

    }

    public static SignOutDialogFragment newInstanceWithTextOnly(@NonNull String message) {
        return newInstanceWithTextsNoFinish(message, null);
    }

    /**
     * A titleId of 0 means no title, since onCreateDialog resolves only positive ids.
     */
    public static SignOutDialogFragment newInstanceWithIds(int messageId, int titleId, boolean finishActivityOnDismiss) {
        SignOutDialogFragment dialogFragment = new SignOutDialogFragment();
        dialogFragment.setCancelable(true);
        Bundle args = new Bundle();
        args.putInt(KEY_MESSAGE_ID, messageId);
        args.putInt(KEY_TITLE_ID, titleId);
        args.putBoolean(KEY_FINISH_ACTIVITY_ON_DISMISS, finishActivityOnDismiss);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static SignOutDialogFragment newInstanceWithTexts(String message, String title, boolean finishActivityOnDismiss) {
        SignOutDialogFragment dialogFragment = new SignOutDialogFragment();
        dialogFragment.setCancelable(true);
        // Text arguments are stored under KEY_MESSAGE and KEY_TITLE. A null title falls back to
        // KEY_TITLE_ID in onCreateDialog; that key is absent here, so it reads as 0.
        Bundle args = BundleUtil.createBundle(KEY_MESSAGE, message, KEY_TITLE, title);
        args.putBoolean(KEY_FINISH_ACTIVITY_ON_DISMISS, finishActivityOnDismiss);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    public static SignOutDialogFragment newInstanceWithMessageId(int messageId, boolean finishActivityOnDismiss) {
        return newInstanceWithIds(messageId, 0, finishActivityOnDismiss);
    }

    public static SignOutDialogFragment newInstanceWithMessage(String message, boolean finishActivityOnDismiss) {
        return newInstanceWithTexts(message, null, finishActivityOnDismiss);
    }

    public static SignOutDialogFragment newInstanceWithIdsNoFinish(int messageId, int titleId) {
        return newInstanceWithIds(messageId, titleId, false);
    }

    public static SignOutDialogFragment newInstanceWithMessageIdOnly(int messageId) {
        return newInstanceWithIdsNoFinish(messageId, 0);
    }

    public static SignOutDialogFragment newInstanceWithTextsNoFinish(String message, String title) {
        return newInstanceWithTexts(message, title, false);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments an empty dialog is returned.
        if (args == null) {
            return createEmptyDialog();
        }
        String message = args.getString(KEY_MESSAGE);
        String title = args.getString(KEY_TITLE);
        boolean finishActivityOnDismiss = args.getBoolean(KEY_FINISH_ACTIVITY_ON_DISMISS, false);
        // Text wins over an id. An id is used only when no text was given and the id is positive;
        // for example, newInstanceWithMessageIdOnly(id) gives a message but, with titleId 0, no
        // title.
        if (message == null) {
            int messageId = args.getInt(KEY_MESSAGE_ID);
            if (messageId > 0) {
                message = getActivity().getString(messageId);
            }
        }

        if (title == null) {
            int titleId = args.getInt(KEY_TITLE_ID);
            if (titleId > 0) {
                title = getString(titleId);
            }
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
        CustomAlertDialog alertDialog = builder
                .setMessage(message)
                .setTitleText((CharSequence) title)
                .setNegativeButtonRes(R.string.zm_btn_ok,
                        (dialog, which) -> {
                            Activity activity = getActivity();
                            // OK finishes the host only when the finish flag was set.
                            if (activity != null && finishActivityOnDismiss) {
                                activity.finish();
                            }
                        })
                .setPositiveButtonRes(R.string.zm_btn_signout, (dialog, which) -> signOut())
                .create();
        return alertDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
