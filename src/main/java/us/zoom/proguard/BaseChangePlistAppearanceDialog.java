/*
 * Builds an alert dialog with three edit fields. onResume fills them from the user's name tag, and
 * saveAppearance packs them into one CmmSessionBrandingAppearanceConfig sent through the default
 * settings. The fields are shared: onCreateDialog creates them, onResume wires the OK button and
 * refills them, and saveAppearance reads them. notifyResult is how an outcome gets reported: it
 * closes the waiting dialog found by tag, then this dialog, then shows a tip.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmSessionBrandingAppearanceConfig;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserNameTag;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Dialog for editing a user's name-tag name, description and pronouns. The OK button is enabled
 * only while the name field is non-blank, and saving sends one appearance config for the user
 * chosen by the arguments.
 */
public abstract class BaseChangePlistAppearanceDialog extends ZMDialogFragment
        implements TextWatcher, TextView.OnEditorActionListener {

    /**
     * Argument keys read from getArguments; the user id is stored as a long.
     */
    protected static final String ARG_USER_ID = "userId";
    protected static final String ARG_TYPE = "type";
    protected static final String ARG_TEMPLATE_ID = "templateid";

    protected static final int DEFAULT_FLAG = 1;

    /**
     * Created in onCreateDialog. Every method that reads these fields assumes the dialog has
     * already been built.
     */
    @Nullable
    private EditText nameEdit = null;
    private EditText descEdit = null;
    private EditText pronounsEdit = null;
    /**
     * Stays null until onResume fetches the shown dialog's positive button, and updateOkButton
     * skips it while null.
     */
    private Button okButton = null;

    /**
     * Only the name is required; description and pronouns may be empty. Called from text changes
     * and clicks, so nameEdit must already be set by onCreateDialog.
     */
    private boolean isInputValid() {
        return !StringUtils.isEmpty(nameEdit.getText().toString());
    }

    /**
     * Text is read before dismissal so the values come from the live fields. The dialog is
     * dismissed even when the arguments or user lookup fail, so nothing is saved in those cases.
     */
    private void saveAppearance() {
        // The keyboard is hidden using the OK button's window while the dialog is still on screen.
        KeyboardUtils.hideKeyboard(getActivity(), okButton);

        String trim = EditTextUtils.getTextString(nameEdit);
        String desc = EditTextUtils.getTextString(descEdit);
        // Name and description are read through EditTextUtils, while pronouns are trimmed here
        // directly.
        String pronouns = pronounsEdit.getText().toString().trim();

        // Dismissing first means the dialog closes whether or not the save below goes through.
        dismissAllowingStateLoss();

        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }

        // Absent arguments fall back to an empty template id and user id 0.
        String templateId = bundle.getString(ARG_TEMPLATE_ID, "");
        long userId = bundle.getLong(ARG_USER_ID, 0);

        // The user is looked up in the scene settings, but the config is sent through the default
        // settings below.
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        // A user without a GUID cannot be addressed by the config, so the save is dropped.
        if (user == null || StringUtils.isEmpty(user.getUserGUID())) {
            ZMLog.e("ChangePlistAppearanceDialog", "onClickBtnOK -> CmmUser or UserGUID is null ");
            return;
        }

        CmmSessionBrandingAppearanceConfig appearance = new CmmSessionBrandingAppearanceConfig();

        appearance.setUserGuid(user.getUserGUID());
        // Only this flag is set, so the receiver of the config knows which fields carry values.
        appearance.setValidFields(2);
        appearance.setNametagId(templateId);
        appearance.setName(trim);
        appearance.setDesc(desc);
        appearance.setPronouns(pronouns);

        // No result is checked here. Any outcome has to come back through notifyResult.
        ZmPListMultiInstHelper.getInstance().getDefaultSettings().setSessionBrandingAppearance(appearance);
    }

    private void updateOkButton() {
        if (okButton != null) {
            okButton.setEnabled(isInputValid());
        }
    }

    /**
     * Shows or removes the waiting dialog, found again by its class-name tag. Nothing happens when
     * the fragment is not attached to a manager.
     */
    private void showWaiting(boolean show) {
        // Null once the fragment is detached, so neither showing nor hiding is attempted then.
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            return;
        }

        if (show) {
            // Each call with true adds another waiting dialog under the same class-name tag, and
            // hiding finds one of them by that tag.
            WaitingDialog.newInstance(R.string.zm_msg_waiting)
                    .show(getFragmentManager(), WaitingDialog.class.getName());
        } else {
            // The tag lookup is cast to WaitingDialog, so anything else stored under this tag
            // would fail the cast.
            ZMDialogFragment fragment =
                    (WaitingDialog) fm.findFragmentByTag(WaitingDialog.class.getName());
            if (fragment != null) {
                fragment.dismiss();
            }
        }
    }

    // region TextWatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every field change re-checks the OK button, although only the name affects validity.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateOkButton();
    }
    // endregion

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.zm_change_plist_appearance, null, false);
        nameEdit = contentView.findViewById(R.id.editName);
        descEdit = contentView.findViewById(R.id.editDescription);
        pronounsEdit = contentView.findViewById(R.id.editPronouns);

        // All three fields share this dialog as their watcher, so any edit re-runs the OK check.
        nameEdit.addTextChangedListener(this);
        descEdit.addTextChangedListener(this);
        pronounsEdit.addTextChangedListener(this);
        // Both button listeners are empty here. The real OK handling is attached in onResume so a
        // click can be refused without closing the dialog.
        Dialog alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setViewWithoutGap(contentView)
                .setNegativeButtonRes(R.string.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        // Outside taps must not discard edits; only the buttons or back close it.
        alertDialog.setCanceledOnTouchOutside(false);
        return alertDialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The keyboard is hidden on dismiss only when the host is a ZMActivity.
        if (getActivity() instanceof ZMActivity) {
            // hide soft input keyboard
            KeyboardUtils.hideKeyboard((ZMActivity) getActivity());
        }
    }

    /**
     * The IME "Go" action saves without the name check applied to the OK button.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other actions return false, so the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            saveAppearance();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The positive button exists only after the dialog is shown, so it is fetched here instead
        // of in onCreateDialog.
        okButton = ((CustomAlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        if (okButton != null) {
            // A new listener is set on every resume and replaces the previous one, so clicks never
            // run twice.
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty name makes the click do nothing and keeps the dialog open.
                    if (!isInputValid()) {
                        return;
                    }

                    saveAppearance();
                }
            });

        }
        // This runs before the fields are refilled below, and each setText then triggers
        // afterTextChanged to update the button again.
        updateOkButton();

        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }

        // If the argument is missing, the id falls back to 0. When no user has that id, the fields
        // keep their current text.
        long userId = bundle.getLong(ARG_USER_ID, 0);

        // The fields are refilled from the user's current name tag on every resume, replacing
        // anything typed before the fragment was paused.
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) {
            ZMLog.e("ChangePlistAppearanceDialog", "onResume -> CmmUser is null ");
            return;
        }
        CmmUserNameTag nameTag = user.getUserNameTag();

        // Empty values from the tag are written as an empty string, so old text is always
        // replaced.
        nameEdit.setText(StringUtils.isEmpty(nameTag.getName()) ? "" : nameTag.getName());
        descEdit.setText(StringUtils.isEmpty(nameTag.getDesc()) ? "" : nameTag.getDesc());
        pronounsEdit.setText(StringUtils.isEmpty(nameTag.getPronouns()) ? "" : nameTag.getPronouns());

    }

    @Override
    public void onStart() {
        // Only forwards to the base class.
        super.onStart();
    }

    /**
     * Closes the waiting dialog and this dialog, then shows the result tip on the activity's own
     * manager, because this fragment's manager may no longer be usable after dismiss.
     */
    protected void notifyResult(boolean success) {
        showWaiting(false);
        dismiss();

        FragmentActivity activity = getActivity();
        if (activity != null) {
            MeetingUiHelper.showPanelistAppearanceTip(activity.getSupportFragmentManager(), success);
        }

    }
}
