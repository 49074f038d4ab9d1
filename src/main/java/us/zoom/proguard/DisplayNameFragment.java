/*
 * Lets the user edit their first, last and, when nick names are shown, display name, and returns
 * the edited values to the caller. onCreateView wires up the fields, clear buttons and action
 * buttons and registers a PTUI listener; onResume and PTApp event 9 refill the fields from the
 * current profile and set which panels show. saveName checks the fields in order and dismisses
 * without a result when nothing changed. Otherwise it finishes with the names in an Intent and, on
 * tablets, also sends them as a fragment result. onDestroy removes the listener.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTUserProfile;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class DisplayNameFragment extends ZMDialogFragment implements View.OnClickListener, PTUI.IPTUIListener {

    /**
     * Keys used for both the result Intent extras and the tablet result bundle in saveName.
     */
    public static final String EXTRA_FIRST_NAME = "firstName";
    public static final String EXTRA_LAST_NAME = "lastName";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    private EditText firstNameEdit = null;
    private EditText lastNameEdit = null;
    private EditText displayNameEdit = null;
    private TextView contactAdminView = null;
    private Button saveButton = null;

    private View displayNamePanel;
    private View hintPanel;

    /**
     * Both cancel and an unchanged save close through here, so the keyboard is always hidden
     * before the fragment finishes.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideKeyboard((ZMActivity) getActivity());
        finishFragment(true);
    }

    private void onCancelClicked() {
        dismiss();
    }

    /**
     * Stops at the first empty required field and moves focus there instead of saving. For
     * example, first name "Ann" with an empty last name focuses the last name field and returns
     * nothing. The display name is read and required only when isShowNickName is true; otherwise
     * it goes into the result as an empty string.
     */
    private void saveName() {
        String firstName = EditTextUtils.getText(firstNameEdit);
        String lastName = EditTextUtils.getText(lastNameEdit);
        String displayName = "";
        if (firstName.length() == 0) {
            firstNameEdit.requestFocus();
        } else if (lastName.length() == 0) {
            lastNameEdit.requestFocus();
        } else {
            if (ZmPTApp.getInstance().getLoginApp().isShowNickName()) {
                displayName = EditTextUtils.getText(displayNameEdit);
                if (displayName.length() == 0) {
                    displayNameEdit.requestFocus();
                    return;
                }
            }

            // Closes without a result when the first and last names match the profile and either
            // nick names are hidden or the display name also matches. A null profile always falls
            // through to returning the entered names.
            PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
            if (profile != null
                    && StringUtils.isSameString(profile.getFirstName(), firstName)
                    && StringUtils.isSameString(profile.getLastName(), lastName)) {
                if (!ZmPTApp.getInstance().getLoginApp().isShowNickName()) {
                    dismiss();
                    return;
                }

                if (StringUtils.isSameString(profile.getDisplayName(), displayName)) {
                    dismiss();
                    return;
                }
            }

            KeyboardUtils.hideKeyboard((ZMActivity) getActivity());
            Intent data = new Intent();
            data.putExtra(EXTRA_FIRST_NAME, firstName);
            data.putExtra(EXTRA_LAST_NAME, lastName);
            data.putExtra(EXTRA_DISPLAY_NAME, displayName);
            // Finishes with result code -1 and the Intent carrying all three names.
            finishFragment(-1, data);

            // On tablets the names are also delivered through onFragmentResult, using a copy of
            // the fragment arguments with the three keys added.
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                Bundle bundle = new Bundle(getArguments());
                bundle.putString(EXTRA_FIRST_NAME, firstName);
                bundle.putString(EXTRA_LAST_NAME, lastName);
                bundle.putString(EXTRA_DISPLAY_NAME, displayName);
                onFragmentResult(bundle);
            }
        }
    }

    /**
     * A null profile name leaves that field as it is. The display name field gets getMyName, or
     * the not-set label when that is empty, so it may hold the label text rather than a real name.
     */
    private void fillFields() {
        String firstName = "";
        String lastName = "";
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile != null) {
            firstName = profile.getFirstName();
            lastName = profile.getLastName();
        }

        if (firstName != null) {
            firstNameEdit.setText(firstName);
        }

        if (lastName != null) {
            lastNameEdit.setText(lastName);
        }

        String myName = ZmPTApp.getInstance().getLoginApp().getMyName();
        if (StringUtils.isEmptyOrNull(myName) && getActivity() != null) {
            myName = getActivity().getString(R.string.zm_mm_lbl_not_set);
        }

        if (!StringUtils.isEmptyOrNull(myName)) {
            displayNameEdit.setText(myName);
        }
    }

    /**
     * With no profile, both panels are hidden. If nick names are hidden, the hint and display-name
     * panels are hidden. Otherwise a locked display name disables its field, and an unlocked one
     * hides the contact-admin text.
     */
    private void updateVisibility() {
        PTUserProfile profile = UserProfileHelper.getCurrentUserProfile();
        if (profile == null) {
            hintPanel.setVisibility(View.GONE);
            displayNamePanel.setVisibility(View.GONE);
            return;
        }
        boolean showHintText = !ZmPTApp.getInstance().getLoginApp().isShowNickName();
        boolean canEditName = profile.isDisplayNameLocked();

        if (showHintText) {
            hintPanel.setVisibility(View.GONE);
            displayNamePanel.setVisibility(View.GONE);
        } else if (canEditName) {
            displayNameEdit.setEnabled(false);
        } else {
            contactAdminView.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel and close act the same; on tablets onCreateView hides cancel and shows close.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnSave) {
            saveName();
        } else if (id == R.id.btnCancel || id == R.id.btnClose) {
            onCancelClicked();
        }
    }

    /**
     * Clears the edit text from its clear button, shows the button only while the edit text has focus
     * and enables saving after an edit.
     */
    class ClearableTextWatcher implements TextWatcher {
        private final View clearButton;
        private final EditText editText;


        public ClearableTextWatcher(View clearButton, EditText editText) {
            super();
            this.clearButton = clearButton;
            this.editText = editText;
            // The click and focus listeners are installed only when both views exist; edits still
            // enable saving either way.
            if (clearButton != null && editText != null) {
                clearButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        editText.setText("");
                    }
                });
                editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View arg0, boolean focus) {
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift as focus moves.
                        clearButton.setVisibility(focus ? View.VISIBLE : View.INVISIBLE);

                    }
                });
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        /**
         * Any edit, including one made through the clear button, enables save; nothing in this
         * class disables it again.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            if (saveButton != null) {
                saveButton.setEnabled(true);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_display_name, container, false);

        firstNameEdit = view.findViewById(R.id.firstName);
        lastNameEdit = view.findViewById(R.id.lastName);
        contactAdminView = view.findViewById(R.id.contactAdmin);
        displayNameEdit = view.findViewById(R.id.mDisplayName);
        saveButton = view.findViewById(R.id.btnSave);
        View btnCancel = view.findViewById(R.id.btnCancel);
        displayNamePanel = view.findViewById(R.id.displayNamePanel);
        hintPanel = view.findViewById(R.id.hintPanel);

        final ImageView imgClearFirst = view.findViewById(R.id.imgClearFirstName);
        final ImageView imgClearLast = view.findViewById(R.id.imgClearLastName);
        final ImageView imgClearDisplayName = view.findViewById(R.id.imgClearDisplayName);

        saveButton.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        view.findViewById(R.id.btnClose).setOnClickListener(this);

        // fillFields runs before the watchers are attached, so this first fill does not enable
        // save. The refill in onResume runs after they are attached and does trigger them.
        fillFields();
        // attach a clear button watcher to each name field
        firstNameEdit.addTextChangedListener(new ClearableTextWatcher(imgClearFirst, firstNameEdit));
        lastNameEdit.addTextChangedListener(new ClearableTextWatcher(imgClearLast, lastNameEdit));
        displayNameEdit.addTextChangedListener(new ClearableTextWatcher(imgClearDisplayName, displayNameEdit));

        // Drops any focus left on the first name field after setup; each clear button appears only
        // while its field has focus.
        firstNameEdit.clearFocus();

        // Tablets get a white title bar, primary text colours, and the close button in place of
        // cancel.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            saveButton.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        }

        // Listen to profile/user name updates
        PTUI.getInstance().addPTUIListener(this);

        return view;
    }

    /**
     * Opens this fragment in a SimpleActivity with an empty argument bundle and the caller's
     * request code, so the caller receives the result from saveName.
     */
    public static void start(Fragment fragment, int requestCode) {
        Bundle args = new Bundle();
        SimpleActivity.show(fragment, DisplayNameFragment.class.getName(), args, requestCode, 3, false, 1);
    }

    /**
     * Refills on every resume so profile changes made elsewhere appear; any unsaved typing is
     * overwritten by profile values.
     */
    @Override
    public void onResume() {
        super.onResume();
        fillFields();
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addPTUIListener call in onCreateView, so PTUI no longer calls back into
        // this fragment after it is destroyed.
        PTUI.getInstance().removePTUIListener(this);
    }

    @Override
    public void onPTAppCustomEvent(int evt, long data) {

    }

    @Override
    public void onDataNetworkStatusChanged(boolean dataAvailable) {
    }

    /**
     * Event 9 refreshes the fields and panels only while resumed; otherwise onResume does the same
     * work when the fragment comes back.
     */
    @Override
    public void onPTAppEvent(int eventId, long p2) {
        switch (eventId) {
            case 9:
                if (isResumed()) {
                    fillFields();
                    updateVisibility();
                }
                break;
        }
    }

}
