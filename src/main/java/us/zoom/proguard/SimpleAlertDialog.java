/*
 * Builds and shows a single-button alert whose text is chosen from a dialog type and a status
 * code. show() checks the type, maps (type, status) to a localized string through the three
 * message helpers, and stops without showing anything if the result is empty. Otherwise it puts
 * the type and message into the fragment arguments and shows the fragment under a per-type tag.
 * onCreateDialog later reads only the message back from those arguments, which are the sole link
 * between the static caller side and the fragment once it is recreated.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class SimpleAlertDialog extends ZMDialogFragment {
    private static final String TAG = "ZMSimpleAlertDialog";
    /**
     * Argument keys written by show. onCreateDialog reads back only KEY_MESSAGE, while KEY_TYPE is
     * stored alongside it.
     */
    public final static String KEY_TYPE = "type";
    public final static String KEY_MESSAGE = "message";
    /**
     * Only these three values pass the type check in show. Any other type is logged and ignored.
     */
    public static final int TYPE_PAIRING = 1;
    public static final int TYPE_NET_ERROR = 2;
    public static final int TYPE_MEETING_MOVE = 3;


    /**
     * Message text read from the arguments each time the dialog is created.
     */
    private String mMessage;

    /**
     * Cancelable lets the back key close the dialog, while onCreateDialog separately turns off
     * closing on an outside touch.
     */
    public SimpleAlertDialog() {
        setCancelable(true);
    }

    public static String getNetErrorMessage() {
        return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_join_error_message_net_error_179549);
    }

    /**
     * A null manager, an unknown type or a status that maps to no text each end the call quietly
     * with only a log line. Example: type 3 with status 7 gets an empty message from
     * getMoveMeetingErrorMessage, so nothing is shown, whereas type 1 with status 7 falls to the
     * pairing default text and is shown.
     */
    public static void show(FragmentManager fragmentManager, int type, int status) {
        ZMLog.d(TAG, "type=%d,status=%d", type, status);
        if (fragmentManager == null) {
            return;
        }
        if (type != TYPE_PAIRING && type != TYPE_NET_ERROR && type != TYPE_MEETING_MOVE) {
            ZMLog.d(TAG, "type error");
            return;
        }
        String message = "";
        switch (type) {
            case TYPE_PAIRING:
                message = getPairErrorMessage(status);
                break;
            case TYPE_NET_ERROR:
                message = getNetErrorMessage();
                break;
            case TYPE_MEETING_MOVE:
                message = getMoveMeetingErrorMessage(status);
                break;
            default:
                break;
        }

        if (StringUtils.isEmptyOrNull(message)) {
            ZMLog.d(TAG, "message error");
            return;
        }
        // The tag depends on the type, e.g. "us.zoom.proguard.SimpleAlertDialog_type_2" for the
        // network error, so each type gets its own tag.
        String className = SimpleAlertDialog.class.getName() + '_' + "type_" + type;
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_MESSAGE, message);
        SimpleAlertDialog fragment = new SimpleAlertDialog();
        // The fragment is shown synchronously with showNow, and only when shouldShow accepts this
        // tag and these arguments.
        if (shouldShow(fragmentManager, className, args)) {
            fragment.setArguments(args);
            fragment.showNow(fragmentManager, className);
        }
    }

    /**
     * Statuses 15 and 10, 11, 12, 100 map to two different strings. Any other status returns an
     * empty string, which makes show skip the dialog.
     */
    public static String getMoveMeetingErrorMessage(int moveMeetingStatus) {
        switch (moveMeetingStatus) {
            case 15:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_move_meeting_error_message_version_179549);
            case 10:
            case 11:
            case 12:
            case 100:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_move_meeting_error_message_error_179549);
            default:
                return "";
        }
    }

    /**
     * Unlike the move-meeting mapping, every status yields text here. 99, 4, 5 and 6 have their
     * own strings, and all others, including 0 and negative values, get the invalid-sharing-key
     * string.
     */
    public static String getPairErrorMessage(int pairingStatus) {
        switch (pairingStatus) {
            case 99:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_pair_error_message_net_error_179549);
            case 4:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_pair_error_message_not_support_version_179549);
            case 5:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_pair_error_message_admin_disable_179549);
            case 6:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_pair_error_message_not_support_home_device_179549);
            default:
                return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_pair_error_message_invaild_sharing_key_179549);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a detached fragment leave no message to show, so a placeholder from
        // createEmptyDialog is returned instead of null.
        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        if ((args == null) || (activity == null)) {
            return createEmptyDialog();
        }
        mMessage = args.getString(KEY_MESSAGE);
        // Covers arguments set by something other than show, since show already rejects empty
        // messages.
        if (StringUtils.isEmptyOrNull(mMessage)) {
            ZMLog.d(TAG, "message error");
            return createEmptyDialog();
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        // Inflated without a parent because the builder hosts the view through setView.
        View messageView = LayoutInflater.from(getActivity()).inflate(R.layout.zm_dailog_msg_txt_view, null, false);
        TextView messageTxt = messageView.findViewById(R.id.txtMsg);
        messageTxt.setText(mMessage);
        builder.setView(messageView);

        builder.setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Dismisses the fragment itself, not just the dialog, so the fragment manager
                // drops it too.
                dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
