package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.AvatarView;

import java.util.List;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DialogFactory {

    private static final String TAG = "DialogUtils";

    /**
     * Delegates entirely to AlertDialogHelper. The radius is passed on as given, in dp as the
     * parameter name says.
     */
    public static Dialog createRoundedDialog(Context context, float cornerRadiusDp) {
        return AlertDialogHelper.createDialog(context, cornerRadiusDp);
    }

    /**
     * Builds a dialog with all four paddings set to 0, so the window size set afterwards is not
     * reduced by builder padding. Width and height go to TabletUtils.adjustWindowForTablet
     * unchanged.
     */
    public static Dialog createSizedDialog(Context context, float width, float height) {
        Dialog dialog = new DialogHelper.DialogBuilder(context)
                .setPaddingLeft(0)
                .setPaddingTop(0)
                .setPaddingRight(0)
                .setPaddingBottom(0)
                .create();

        // The window is sized after create(), because the Window object is only available from the
        // built dialog.
        TabletUtils.adjustWindowForTablet(dialog.getWindow(), context, width, height);
        return dialog;
    }

    /**
     * Pixel variant of createSizedDialog: same zero padding, but the size is applied with
     * TabletUtils.setWindowSize instead of the tablet adjustment.
     */
    public static Dialog createSizedDialogPx(Context context, int widthPx, int heightPx) {
        Dialog dialog = new DialogHelper.DialogBuilder(context)
                .setPaddingLeft(0)
                .setPaddingTop(0)
                .setPaddingRight(0)
                .setPaddingBottom(0)
                .create();

        TabletUtils.setWindowSize(dialog.getWindow(), context, widthPx, heightPx);
        return dialog;
    }

    /**
     * Creates an avatar header view for dialogs.
     * @param context Context for inflation
     * @param name Name to display
     * @param avatarResourceOrPath Avatar resource ID (Integer) or an object whose string form is used;
     *                             null hides the avatar
     * @return Configured View or null
     */
    public static View createAvatarHeaderView(Context context,
            CharSequence name,
            Object avatarResourceOrPath) {
        // A null context or an empty name yields no header at all, so callers must handle a null
        // return. The avatar argument is not checked here.
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }

        View avatarHeader = View.inflate(context, R.layout.zm_avatar_dialog_header, null);

        TextView txtName = avatarHeader.findViewById(R.id.txtName);
        txtName.setText(name);

        AvatarView avatarView = avatarHeader.findViewById(R.id.avatarView);
        // A null avatar argument hides the AvatarView with GONE rather than showing an empty
        // placeholder. The name row is still shown.
        if (avatarResourceOrPath != null) {
            AvatarView.AvatarParams avatarParams =
                    new AvatarView.AvatarParams(0, true);
            // The same string is passed as both name arguments to the avatar parameters.
            avatarParams.setName(name.toString(), name.toString());

            // An Integer is treated as a drawable resource id. Any other type falls back to its
            // toString() as a path, so a wrong type does not fail here but becomes a path string.
            if (avatarResourceOrPath instanceof Integer) {
                avatarParams.setResource((Integer)avatarResourceOrPath, null);
            } else {
                avatarParams.setPath(avatarResourceOrPath.toString());
            }

            avatarView.setAvatar(avatarParams);
        } else {
            avatarView.setVisibility(View.GONE);
        }

        return avatarHeader;
    }

    public static View createStringListView(Context context,
            List<String> stringList,
            String noDataText) {
        return AlertDialogHelper.createListView(context,
                stringList,
                noDataText);
    }

    /**
     * Creates a custom action dialog with three buttons.
     *
     * @return A custom action dialog.
     */
    public static CustomAlertDialog createActionDialog(Activity activity,
            String title,
            String msg,
            String yesStr,
            View.OnClickListener yesListener,
            String laterStr,
            View.OnClickListener laterListener,
            String closeStr,
            View.OnClickListener closeListener) {

        // The layout is inflated without a parent, so layout params from the root of
        // zm_vertical_action_dialog are not applied until the builder attaches it.
        View view = activity.getLayoutInflater().inflate(R.layout.zm_vertical_action_dialog, null);

        TextView tvTitle = view.findViewById(R.id.title);
        tvTitle.setText(title);

        TextView txtMsg = view.findViewById(R.id.msg);
        txtMsg.setText(msg);

        // Buttons are mapped as yes to btnPositive, later to btnNeutral and close to btnNegative.
        // The listeners are plain View listeners, so clicking does not dismiss the dialog by
        // itself.
        TextView yesBtn = view.findViewById(R.id.btnPositive);
        yesBtn.setText(yesStr);
        yesBtn.setOnClickListener(yesListener);

        TextView laterBtn = view.findViewById(R.id.btnNeutral);
        laterBtn.setText(laterStr);
        laterBtn.setOnClickListener(laterListener);

        TextView closeBtn = view.findViewById(R.id.btnNegative);
        closeBtn.setText(closeStr);
        closeBtn.setOnClickListener(closeListener);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        // setViewWithoutGap places the inflated view without the builder's usual spacing. Title
        // and message live in the custom view, not the builder.
        builder.setViewWithoutGap(view);
        return builder.create();
    }

    /** Shows an alert with a title (none when null), a message and an OK button; null as below. */
    public static Dialog createAlertDialog(Activity activity, String title, String msg) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setTitleText(title).setMessage(msg)
                .setPositiveButton(R.string.zm_btn_ok, null).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            return null;
        }
        return dialog;
    }

    /**
     * Shows an alert with a title, a message and two buttons; returns null when the activity is
     * gone or the window can't be shown.
     */
    public static Dialog createAlertDialog(Activity activity, int titleRes, int msgRes,
            int negativeRes, DialogInterface.OnClickListener negativeListener,
            int positiveRes, DialogInterface.OnClickListener positiveListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setTitle(titleRes)
                .setMessage(activity.getString(msgRes))
                .setNegativeButtonRes(negativeRes, negativeListener)
                .setPositiveButtonRes(positiveRes, positiveListener).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            return null;
        }
        return dialog;
    }

    /**
     * @param zmActivity current activity
     * @param title alert title
     * @param msg alert message
     * @param buttonText alert dialog button text
     * show a alert dialog, only includes one button
     * @return Dialog
     */
    public static CustomAlertDialog showAlertDialog(ZMActivity zmActivity,
            String title, String msg, String buttonText) {
        // Returns null when the activity is null or finishing, and also when showing fails, so
        // callers must null-check.
        if (!isActivityValid(zmActivity)) {
            return null;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(zmActivity);
        CustomAlertDialog dialog = builder.setTitleText((CharSequence) title)
                .setMessage(msg)
                .setPositiveButton(buttonText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        })
                .create();
        // show() can throw BadTokenException when the activity window is no longer valid. That is
        // reported instead of crashing, and null is returned so the caller does not keep an
        // unshown dialog.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReporter.reportRuntimeException(
                    new RuntimeException(e + "showAlertDialog"));
            return null;
        }
        return dialog;
    }

    /**
     * Shows a confirm dialog with customizable positive and negative buttons.
     *
     * @param zmActivity The ZMActivity instance.
     * @param title The title of the dialog.
     * @param msg The message text displayed in the dialog.
     * @param positiveText The text for the positive button.
     * @param negativeText The text for the negative button.
     * @param cancelable Whether the dialog can be canceled.
     * @param positiveListener Listener for the positive button click.
     * @param negativeListener Listener for the negative button click.
     */
    public static void showConfirmDialog(
            ZMActivity zmActivity,
            String title,
            String msg,
            int positiveText,
            int negativeText,
            boolean cancelable,
            DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        // Same guard as showAlertDialog. Nothing is returned, so callers cannot tell whether the
        // dialog appeared.
        if (!isActivityValid(zmActivity)) {
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(zmActivity);
        CustomAlertDialog dialog = builder.setTitleText((CharSequence) title)
                .setMessage(msg)
                .setPositiveButtonRes(positiveText, positiveListener)
                .setNegativeButtonRes(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            // The report tag reads "showAlertDialog" even though it comes from showConfirmDialog.
            ErrorReporter.reportRuntimeException(new RuntimeException(e + "showAlertDialog"));
        }
    }

    /** A cancelable confirm dialog whose negative button only closes it. */
    public static void showConfirmDialog(ZMActivity zmActivity, String title, String msg, int positiveText,
            int negativeText, DialogInterface.OnClickListener positiveListener) {
        showConfirmDialog(zmActivity, title, msg, positiveText, negativeText, true, positiveListener, null);
    }

    /** As showConfirmDialog, and told when the dialog goes away by any button or by cancel. */
    public static void showConfirmDialogWithCallbacks(ZMActivity zmActivity, String title, String msg,
            int positiveText, int negativeText, boolean cancelable,
            DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener,
            DialogInterface.OnDismissListener dismissListener) {
        if (!isActivityValid(zmActivity)) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(zmActivity).setTitleText((CharSequence) title)
                .setMessage(msg)
                .setPositiveButtonRes(positiveText, positiveListener)
                .setNegativeButtonRes(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        dialog.setOnDismissListener(dismissListener);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e + "showConfirmDialogWithCallbacks"));
        }
    }

    /** A message with one button that closes it. */
    public static void showDialog(ZMActivity zmActivity, int msgRes, int buttonRes) {
        if (!isActivityValid(zmActivity)) {
            return;
        }
        showOkDialog(zmActivity, null, zmActivity.getString(msgRes), buttonRes, null);
    }

    /** A one-button dialog that only its button (running the listener) closes unless cancelable. */
    public static void showAlertDialog(ZMActivity zmActivity, String title, String msg, int buttonText,
            boolean cancelable, DialogInterface.OnClickListener listener) {
        if (!isActivityValid(zmActivity)) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(zmActivity).setTitleText((CharSequence) title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButtonRes(buttonText, listener)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e + "showAlertDialog"));
        }
    }

    /** A one-button dialog; the button runs the listener and closes it. */
    public static void showOkDialog(ZMActivity zmActivity, String title, String msg, int buttonText,
            DialogInterface.OnClickListener listener) {
        if (!isActivityValid(zmActivity)) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(zmActivity).setTitleText((CharSequence) title)
                .setMessage(msg)
                .setPositiveButtonRes(buttonText, listener)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e + "showOkDialog"));
        }
    }

    /** An error with a title, a message and an OK button; nothing while the activity is gone. */
    public static void showErrorDialog(Activity activity, int titleRes, int msgRes) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(activity).setTitle(titleRes)
                .setMessage(activity.getString(msgRes))
                .setPositiveButtonRes(R.string.zm_btn_ok, null).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            ErrorReporter.reportRuntimeException(new RuntimeException(e + "showErrorDialog"));
        }
    }

    /**
     * Valid means non-null and not finishing. Destroyed-but-not-finishing states are not checked.
     */
    public static boolean isActivityValid(ZMActivity zmActivity) {
        return zmActivity != null && !zmActivity.isFinishing();
    }

    /**
     * Shows a non-cancelable waiting dialog with the message under the tag; ZMDialogFragment.dismiss
     * with the same tag closes it.
     */
    public static void showWaitingDialog(FragmentManager fragmentManager, int messageRes, String tag) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, tag, null)) {
            return;
        }
        WaitingDialog dialog = WaitingDialog.newInstance(messageRes);
        dialog.setCancelable(false);
        dialog.show(fragmentManager, tag);
    }
}
