/*
 * Shows a dialog that confirms and performs a QR check-in or reserve action, hosted alone in a
 * SimpleActivity opened by show. onCreateView inflates the views and registers the fragment with
 * PTUI; onActivityCreated checks that the profile allows QR check-in, parses the URL argument into
 * actionType and encryptInfo, and requests QR data. onDataReceived either fills in the description
 * or shows the failure. Pressing the action button calls doQrAction, and its result comes back as
 * PTUI event 93, which is queued and then shown by updateResultView. Listeners are removed in
 * onDestroyView.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class QrCheckinConfirmFragment extends ZMDialogFragment implements View.OnClickListener, PTUI.IPTUIListener, PTUI.IQrDataListener {
    private static final String TAG = "CheckinWithQRConfirmSheet";
    private static final String ARG_CHECKIN_URL = "checkin_url";
    /**
     * Compared against the action type from parseURLActionData; actionType starts as the check-in
     * value, so a URL whose parse returns null keeps check-in labels.
     */
    private static final String ACTION_TYPE_CHECKIN = "1";
    private static final String ACTION_TYPE_RESERVE = "2";
    private static final String ACTION_TYPE_OTHER = "3";

    /**
     * The two negative codes are raised here: -1 when the profile disables the feature and -2 when
     * parsing or a request fails. The positive codes are results that showErrorDetail maps to
     * their own strings.
     */
    private static final int ERROR_NOT_ENABLED = -1;
    private static final int ERROR_INVALID_DATA = -2;
    private static final int ERROR_6213 = 6213;
    private static final int ERROR_6214 = 6214;
    private static final int ERROR_1010 = 1010;
    private static final int ERROR_30051006 = 30051006;
    private static final int ERROR_30059016 = 30059016;
    private static final int ERROR_30059017 = 30059017;
    private static final int ERROR_30059027 = 30059027;
    private static final int ERROR_30059053 = 30059053;

    private Button cancelButton;
    private TextView titleView;
    private Button checkinButton;
    private Button doneButton;
    private ImageView statusIconView;
    private TextView descriptionView;
    private TextView resultView;
    private TextView errorCodeView;
    private ProgressBar progressBar;

    /**
     * Stays empty until onDataReceived succeeds and stores the returned message. The argument URL
     * goes into a local in onActivityCreated, so the description stays blank until data arrives.
     */
    private String url = "";
    private String actionType = ACTION_TYPE_CHECKIN;
    private String encryptInfo = "";

    /**
     * Set by updateActionDescription only for the check-in and reserve types; for the other type
     * they keep their earlier values, which start empty.
     */
    private String successMessage = "";
    private String failureMessage = "";
    private String pendingMessage = "";

    /**
     * Finishing the activity as well matters because the activity opened by show holds nothing but
     * this dialog.
     */
    private void dismissAndFinish() {
        super.dismiss();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Reapplies the button label, the title and the success and failure texts for the current
     * actionType. It runs after parsing, after data arrives and on each resume, so later calls
     * overwrite earlier text.
     */
    private void updateActionDescription() {
        ZMLog.d(TAG, "updateActionDescription url =", new Object[0]);
        String newTitle = "";
        if (ACTION_TYPE_CHECKIN.equals(actionType)) {
            newTitle = getString(R.string.zm_checkin_with_qr_confirmation_title_289199, StringUtils.safeString(url));
            if (checkinButton != null) {
                checkinButton.setText(R.string.zm_checkin_bt_title_289199);
            }
            successMessage = getString(R.string.zm_checkin_success_289199);
            failureMessage = getString(R.string.zm_checkin_failed_289199);
        } else if (ACTION_TYPE_RESERVE.equals(actionType)) {
            newTitle = getString(R.string.zm_reserve_with_qr_confirmation_title_289199, StringUtils.safeString(url));
            if (checkinButton != null) {
                checkinButton.setText(R.string.zm_reserve_bt_title_289199);
            }
            successMessage = getString(R.string.zm_reserve_success_289199);
            failureMessage = getString(R.string.zm_reserve_failed_289199);
        } else if (ACTION_TYPE_OTHER.equals(actionType)) {
           // The other type only logs, so newTitle stays empty and the messages are left
           // unchanged.
           ZMLog.d(TAG, "updateActionDescription: ", new Object[0]);
        }
        if (descriptionView != null) {
            // An empty url clears the description even when a title was built.
            if (StringUtils.isEmptyOrNull(url)) {
                descriptionView.setText("");
            } else {
                descriptionView.setText(newTitle);
            }
        }
        ZMLog.d(TAG, StringUtils.concat("updateActionDescription newTitle = ", newTitle), new Object[0]);
    }

    /**
     * A null URL returns early and leaves the defaults, so onActivityCreated then sees empty
     * encryptInfo. A null parse result clears encryptInfo but keeps the previous actionType.
     */
    private void parseUrl(String url) {
        ZMLog.d(TAG, "parserUrl ", new Object[0]);
        if (url == null) {
            return;
        }
        PTAppProtos.UrlActionData urlActionData = ZmPTApp.getInstance().getCommonApp().parseURLActionData(url);
        if (urlActionData == null) {
            encryptInfo = "";
            return;
        }
        actionType = urlActionData.getActionType();
        encryptInfo = urlActionData.getEncryptInfo();
        ZMLog.d(TAG, "parserUrl mType = " + actionType, new Object[0]);
        ZMLog.d(TAG, "parserUrl mOtherInfo = " + encryptInfo, new Object[0]);
    }

    /**
     * Passes no arguments, so onActivityCreated returns early and no QR data is ever requested.
     */
    public static void show(ZMActivity hostActivity) {
        if (hostActivity == null) {
            return;
        } else {
            SimpleActivity.show(
                    hostActivity,
                    QrCheckinConfirmFragment.class.getName(),
                    null,
                    0,
                    1);
        }
    }

    public static void show(ZMActivity hostActivity, String url) {
        if (hostActivity == null) {
            return;
        } else {
            // The key matches ARG_CHECKIN_URL, which onActivityCreated reads back.
            Bundle args = BundleUtils.createSingleBundle("checkin_url", url);
            SimpleActivity.show(
                    hostActivity,
                    QrCheckinConfirmFragment.class.getName(),
                    args,
                    0,
                    1);
        }
    }

    /**
     * The result is queued as an EventAction named sinkQrScanResult rather than applied to the
     * views inside the callback; run receives the UI element and calls updateResultView.
     */
    private void postCheckinResult(final long resule) {
        getNonNullEventTaskManagerOrThrowException().push("sinkQrScanResult", new EventAction("sinkQrScanResult") {
            @Override
            public void run(IUIElement iUIElement) {
                updateResultView(resule);
            }
        });
    }

    /**
     * Switches the dialog to its final state: progress and the action button are removed, Done is
     * shown, and Cancel is made invisible while keeping its space.
     */
    private void updateResultView(long resule) {
        ZMLog.d(TAG, "updateResultView  resule = %d=", new Object[]{Long.valueOf(resule)});

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (checkinButton != null) {
            checkinButton.setVisibility(View.GONE);
        }
        if (doneButton != null) {
            doneButton.setVisibility(View.VISIBLE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(View.INVISIBLE);
        }
        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }

        // Zero is the only success value: it shows the success icon and successMessage in the
        // primary colour and skips the error path.
        if (resule == 0) {
            if (statusIconView != null) {
                statusIconView.setVisibility(View.VISIBLE);
                statusIconView.setImageResource(R.drawable.zm_ic_qr_successful);
            }
            if (resultView != null) {
                resultView.setVisibility(View.VISIBLE);
                resultView.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
                resultView.setText(successMessage);
            }
            return;
        }
        // Any other value is narrowed to int and handled as an error code.
        showError((int) resule);
    }

    private void showError(int errorCode) {
        ZMLog.d(TAG, "showError", new Object[0]);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (checkinButton != null) {
            checkinButton.setVisibility(View.GONE);
        }
        if (doneButton != null) {
            doneButton.setVisibility(View.VISIBLE);
        }

        // -1 shows only the not-enabled message, leaving the title, icon and error code line
        // unchanged.
        if (errorCode == ERROR_NOT_ENABLED) {
            if (resultView != null) {
                resultView.setVisibility(View.VISIBLE);
                resultView.setTextColor(getResources().getColor(R.color.zm_v1_red_A300));
                resultView.setText(R.string.zm_qr_checkin_not_enabled_289199);
            }
            return;
        }
        showErrorDetail(errorCode);
    }

    private void showErrorDetail(int errorCode) {
        boolean showCodeRequired = false;

        // Without a result view nothing else is updated, including the title and icon.
        if (resultView == null) {
            return;
        }

        if (descriptionView != null) {
            descriptionView.setVisibility(View.GONE);
        }
        // The title shows the URL received by onDataReceived, or a generic error title when that
        // URL is empty, as it is after a failed data request.
        if (titleView != null) {
            if (StringUtils.isEmptyOrNull(url)) {
                titleView.setText(R.string.zm_title_error);
            } else {
                titleView.setText(url);
            }
        }

        String errorMsg = failureMessage;
        resultView.setVisibility(View.VISIBLE);
        resultView.setTextColor(getResources().getColor(R.color.zm_v1_red_A300));
        // Listed codes get their own string and the code line. For example, -2 from a failed
        // getQrData falls to default and shows failureMessage with the failed icon, which stays
        // empty if the action type never set it.
        switch (errorCode) {
            case ERROR_1010:
                resultView.setText(R.string.zm_qr_error_1010_289199);
                showCodeRequired = true;
                break;
            case ERROR_6213:
                resultView.setText(R.string.zm_qr_error_6213_289199);
                showCodeRequired = true;
                break;
            case ERROR_6214:
                resultView.setText(R.string.zm_qr_error_6214_289199);
                showCodeRequired = true;
                break;
            case ERROR_30051006:
                resultView.setText(getString(R.string.zm_qr_error_30051006_449767));
                showCodeRequired = true;
                break;
            case ERROR_30059016:
                resultView.setText(getString(R.string.zm_qr_error_30059016_449767));
                showCodeRequired = true;
                break;
            case ERROR_30059017:
                resultView.setText(getString(R.string.zm_qr_error_30059017_449767));
                showCodeRequired = true;
                break;
            case ERROR_30059027:
                resultView.setText(getString(R.string.zm_qr_error_30059027_449767));
                showCodeRequired = true;
                break;
            case ERROR_30059053:
                resultView.setText(getString(R.string.zm_qr_error_30059053_449767));
                showCodeRequired = true;
                break;
            default:
                resultView.setText(errorMsg);
                if (statusIconView != null) {
                    statusIconView.setVisibility(View.VISIBLE);
                    statusIconView.setImageResource(R.drawable.zm_ic_qr_failed);
                }
                break;
        }
        // The code line and the error icon are shown only for the listed codes; default has
        // already set the failed icon.
        if (showCodeRequired && errorCodeView != null) {
            String errorCodeMsg = getString(R.string.zm_qr_error_code_289199, Integer.valueOf(errorCode));
            errorCodeView.setText(errorCodeMsg);
            errorCodeView.setVisibility(View.VISIBLE);
            if (statusIconView != null) {
                statusIconView.setVisibility(View.VISIBLE);
                statusIconView.setImageResource(R.drawable.zm_ic_qr_error);
            }
        }
    }

    /**
     * Does nothing when the progress bar is missing, so the action button's visibility is then
     * left alone too.
     */
    private void setLoadingState(boolean visible) {
        if (progressBar == null) {
            return;
        }
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            if (checkinButton != null) {
                checkinButton.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            if (checkinButton != null) {
                checkinButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String url = args.getString(ARG_CHECKIN_URL);
        ZMLog.d(TAG, StringUtils.concat("onActivityCreated url =", url), new Object[0]);
        PTUserProfile currentUserProfile = ZmPTApp.getInstance().getLoginApp().getCurrentUserProfile();
        // A missing profile does not block the request; only a profile that reports the feature
        // off does.
        if (currentUserProfile != null && !currentUserProfile.isQrCheckinEnabled()) {
            showError(ERROR_NOT_ENABLED);
            return;
        }
        // Loading is shown before parsing so that the error paths below, which hide the progress
        // bar, always end the loading state.
        setLoadingState(true);
        parseUrl(url);
        updateActionDescription();
        // Empty encryptInfo means parsing found nothing usable, so no request is sent.
        if (StringUtils.isEmptyOrNull(encryptInfo)) {
            showError(ERROR_INVALID_DATA);
            return;
        }
        // The other type needs no confirmation: the decoded key is handed to
        // decQrSharingKeyForWBSave and the dialog closes at once.
        if (ACTION_TYPE_OTHER.equals(actionType)) {
            ZMLog.d(TAG, "onActivityCreated: decQrSharingKeyForWBSave mOtherInfo " + encryptInfo, new Object[0]);
            ZmPTApp.getInstance().getCommonApp().decQrSharingKeyForWBSave(encryptInfo);
            dismissAndFinish();
            return;
        }
        ZMLog.d(TAG, "request getQrData", new Object[0]);
        // A nonzero return means the request was not started; otherwise the answer arrives later
        // through onDataReceived.
        if (ZmPTApp.getInstance().getCommonApp().getQrData(actionType, encryptInfo) != 0) {
            showError(ERROR_INVALID_DATA);
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel and Done both close the dialog; any other id except the action button is ignored.
        int id = v.getId();
        if (id != R.id.btnCheckin) {
            if (id == R.id.btnCancel || id == R.id.btnDone) {
                dismissAndFinish();
            }
            return;
        }
        ZMLog.d(TAG, "click btnCheckin url =", new Object[0]);
        // A nonzero return shows the generic failure. On success the button is cleared and
        // disabled while progress shows, until event 93 delivers the result.
        if (ZmPTApp.getInstance().getCommonApp().doQrAction(actionType, encryptInfo) != 0) {
            showError(ERROR_INVALID_DATA);
            return;
        }
        ZMLog.d(TAG, "click btnCheckin url =2", new Object[0]);
        if (checkinButton != null) {
            checkinButton.setText("");
            checkinButton.setEnabled(false);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view is null-checked before use elsewhere, so the layout may omit any of these
        // ids.
        View contentView = inflater.inflate(R.layout.zm_checkin_resver_confirm_dlg, container, false);
        cancelButton = (Button) contentView.findViewById(R.id.btnCancel);
        checkinButton = (Button) contentView.findViewById(R.id.btnCheckin);
        doneButton = (Button) contentView.findViewById(R.id.btnDone);

        titleView = (TextView) contentView.findViewById(R.id.tvDlgTitle);
        descriptionView = (TextView) contentView.findViewById(R.id.tvConfirmDescription);

        statusIconView = (ImageView) contentView.findViewById(R.id.ivStatusIcon);
        resultView = (TextView) contentView.findViewById(R.id.tvResult);
        errorCodeView = (TextView) contentView.findViewById(R.id.tvErrorCode);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pbChecking);

        if (checkinButton != null) {
            checkinButton.setOnClickListener(this);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        if (doneButton != null) {
            doneButton.setOnClickListener(this);
        }

        // Registered here and removed in onDestroyView, so callbacks only arrive while this view
        // exists.
        PTUI ptUi = PTUI.getInstance();
        ptUi.addPTUIListener(this);
        ptUi.addQrdataListener(this);

        return contentView;
    }

    @Override
    public void onDataNetworkStatusChanged(boolean connected) {
    }

    @Override
    public void onDataReceived(int result, String msg) {
        ZMLog.d(TAG, "onDataReceived :Msg = %s, result = %d", msg, Integer.valueOf(result));
        setLoadingState(false);
        // On success the returned message becomes url and the description is rebuilt around it,
        // leaving the action button visible for the user to confirm.
        if (result == 0) {
            url = msg;
            updateActionDescription();
            return;
        }
        // url is cleared first so the error title falls back to the generic text.
        url = "";
        updateResultView(result);
    }

    @Override
    public void onDestroyView() {
        PTUI ptUi = PTUI.getInstance();
        ptUi.removePTUIListener(this);
        ptUi.removeQrDataListener(this);
        super.onDestroyView();
    }

    @Override
    public void onPTAppCustomEvent(int eventId, long resule) {
    }

    @Override
    public void onPTAppEvent(int eventId, long resule) {
        ZMLog.d(TAG, "onPTAppEvent event =  %d && resule = %d=", new Object[]{Integer.valueOf(eventId), Long.valueOf(resule)});
        // Only event id 93 is handled; its result is forwarded to postCheckinResult.
        if (eventId == 93) {
            ZMLog.d(TAG, "PT_EVENT_ON_CHECKIN  resule = %d=", new Object[]{Integer.valueOf(eventId), Long.valueOf(resule)});
            postCheckinResult(resule);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume reapplies labels and messages, including the button text cleared by
        // onClick.
        updateActionDescription();
    }
}
