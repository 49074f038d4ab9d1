/*
 * Shows a cancelable alert for one of six legal-notice types, with the title and message given as
 * string resource ids. show checks the inputs, puts them into the fragment arguments and adds the
 * dialog under a tag built from its type. onCreateDialog later reads those arguments back to build
 * a CustomAlertDialog. find and dismiss look up an existing dialog by the same per-type tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class LegalNoticeAlertDialog extends ZMDialogFragment {

    private static final String LOG_TAG = "ZMLegalNoticeAlertDialog";

    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_TYPE = "type";

    /**
     * These are the accepted type values: show rejects anything outside 1 to 6, and types 1 and 4
     * also change the button label.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;

    private int messageRes;
    private int titleRes;
    private int type;

    public LegalNoticeAlertDialog() {
        setCancelable(true);
    }

    public static void show(@NonNull FragmentManager fragmentManager, int type, int titleStringRes,
            int messageStringRes) {
        ZMLog.d(LOG_TAG, "type=%d", type);
        if (type != TYPE_1 && type != TYPE_2 && type != TYPE_3 && type != TYPE_4
                && type != TYPE_5 && type != TYPE_6) {
            ZMLog.d(LOG_TAG, "type error");
            return;
        }
        // A zero message resource is rejected because the dialog needs a message. A zero title is
        // allowed and only leaves the title unset.
        if (messageStringRes == 0) {
            ZMLog.d(LOG_TAG, "messageStringRes error");
            return;
        }

        String tag = makeTag(type);
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_TITLE, titleStringRes);
        args.putInt(KEY_MESSAGE, messageStringRes);
        LegalNoticeAlertDialog dialog = new LegalNoticeAlertDialog();
        // shouldShow decides from the tag and arguments whether to add the dialog; when it
        // declines, the instance created above is dropped. showNow commits at once, so a find
        // right after show can return it.
        if (shouldShow(fragmentManager, tag, args)) {
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, tag);
        }
    }

    public static boolean dismiss(@NonNull FragmentManager fragmentManager, int type) {
        LegalNoticeAlertDialog dialog = find(fragmentManager, type);
        if (dialog == null) {
            return false;
        }
        dialog.dismiss();
        return true;
    }

    @Nullable
    public static LegalNoticeAlertDialog find(@Nullable FragmentManager fragmentManager, int type) {
        if (fragmentManager == null) {
            return null;
        }
        String tag = makeTag(type);
        return (LegalNoticeAlertDialog) fragmentManager.findFragmentByTag(tag);
    }

    @NonNull
    private static String makeTag(int type) {
        // Builds the tag from the class name plus the type. For example, type 3 gives
        // us.zoom.proguard.LegalNoticeAlertDialog_type_3, so each type has its own tag for find
        // and dismiss.
        return LegalNoticeAlertDialog.class.getName() + "_type_" + type;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        // Missing arguments or a detached fragment produce an empty dialog rather than an
        // exception, since this method must return a non-null Dialog.
        if (args == null || activity == null) {
            return createEmptyDialog();
        }

        messageRes = args.getInt(KEY_MESSAGE);
        titleRes = args.getInt(KEY_TITLE);
        type = args.getInt(KEY_TYPE);

        // Bundle.getInt returns 0 for an absent key, so a missing message or type is caught here
        // as well as an explicit zero.
        if (messageRes == 0 || type == 0) {
            ZMLog.d(LOG_TAG, "message or type error");
            return createEmptyDialog();
        }

        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        if (titleRes != 0) {
            builder.setTitleRes(titleRes);
        }

        builder.setMessageRes(messageRes);
        int cancelStringRes = R.string.zm_btn_ok;
        // Types 1 and 4 label the single button Continue, and every other type uses OK. No click
        // listener is attached to the button.
        if (type == TYPE_1 || type == TYPE_4) {
            cancelStringRes = R.string.zm_btn_continue;
        }
        builder.setNegativeButtonRes(cancelStringRes, null);
        Dialog dialog = builder.create();
        // Touching outside does not close the dialog, while setCancelable(true) from the
        // constructor still lets the back key cancel it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
