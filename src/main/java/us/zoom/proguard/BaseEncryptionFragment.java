/*
 * Lets the user choose between the enhanced and end-to-end encryption options, with the choice
 * held in selectE2eType. onViewCreated reads the starting choice and the user ID from the
 * arguments, binds the views, and draws the matching checkmark, message and accessibility labels.
 * Taps on the options go through onClick to showEnhanceOption or showE2eOption, which flip the
 * flag and update those same views. The back button passes the current flag to the subclass
 * through onBackClicked. The view fields are assigned only in onViewCreated, so the click handlers
 * depend on it having run first.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import us.zoom.videomeetings.R;

public abstract class BaseEncryptionFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Both keys are read in onViewCreated; if ARG_SELECT_E2E_TYPE is absent, getBoolean returns
     * false, so the enhanced option starts selected.
     */
    private static final String ARG_SELECT_E2E_TYPE = "ARG_SELECT_E2E_TYPE";
    private static final String ARG_USER_ID = "ARG_USER_ID";
    private ImageButton backButton;
    private View e2eOption;
    private ImageView e2eSelected;
    private View enhanceOption;
    private ImageView enhanceSelected;
    private TextView encryptionText;
    /**
     * True means end-to-end is selected and false means enhanced; only the arguments and the two
     * show methods change it.
     */
    private boolean selectE2eType = false;
    private String userId;

    /**
     * The if block runs only when switching away from end-to-end. When enhanced is already chosen,
     * the method skips ahead to relabel and announce the enhanced option, so a repeated tap still
     * gets spoken feedback.
     */
    private void showEnhanceOption() {
        if (this.selectE2eType) {
            this.selectE2eType = false;
            this.enhanceSelected.setVisibility(View.VISIBLE);
            this.e2eSelected.setVisibility(View.GONE);
            this.e2eOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_172332), false));
            this.encryptionText.setText(R.string.zm_msg_end_to_end_enhance_172332);
        }
        String buildAccessibilityLabel = buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_enhance_172332), true);
        this.enhanceOption.setContentDescription(buildAccessibilityLabel);
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            AccessibilityUtils.announceText(this.enhanceOption, buildAccessibilityLabel);
        }
    }

    private void showE2eOption() {
        // A switch to end-to-end is dropped silently when DataRegionsRepository.isSupported
        // returns false for this user ID, and the flag, views and labels stay unchanged; the
        // enhanced path has no such check.
        if (!DataRegionsRepository.isSupported(this.userId)) {
            return;
        }
        if (!this.selectE2eType) {
            this.selectE2eType = true;
            this.enhanceSelected.setVisibility(View.GONE);
            this.e2eSelected.setVisibility(View.VISIBLE);
            this.enhanceOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_enhance_172332), false));
            this.encryptionText.setText(R.string.zm_msg_end_to_end_172332);
        }
        String buildAccessibilityLabel = buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_172332), true);
        this.e2eOption.setContentDescription(buildAccessibilityLabel);
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            AccessibilityUtils.announceText(this.e2eOption, buildAccessibilityLabel);
        }
    }

    /**
     * Hands the option label and the selected or unselected state string to
     * StringUtils.appendState, so each content description carries its option's state.
     */
    private String buildAccessibilityLabel(String label, boolean selected) {
        return StringUtils.appendState(label, getString(selected ? R.string.zm_accessibility_icon_item_selected_19247 : R.string.zm_accessibility_icon_item_unselected_151495));
    }

    /**
     * Receives the selection as it stands when back is tapped; on this click path the class does
     * nothing else.
     */
    protected abstract void onBackClicked(boolean selectE2eType);

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The listener is registered only on the three views bound in onViewCreated, so any other
        // ID falls through and is ignored.
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackClicked(this.selectE2eType);
        } else if (id == R.id.optionEnhance) {
            showEnhanceOption();
        } else if (id == R.id.optionE2E) {
            showE2eOption();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.zm_encription_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.selectE2eType = arguments.getBoolean(ARG_SELECT_E2E_TYPE);
            this.userId = arguments.getString(ARG_USER_ID);
        }
        this.enhanceOption = view.findViewById(R.id.optionEnhance);
        this.e2eOption = view.findViewById(R.id.optionE2E);
        this.encryptionText = (TextView) view.findViewById(R.id.txtEncryption);
        this.backButton = (ImageButton) view.findViewById(R.id.btnBack);
        this.enhanceSelected = (ImageView) view.findViewById(R.id.imgEnhanceSelected);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgE2ESelected);
        this.e2eSelected = imageView;
        // Sets one checkmark visible and the other gone, matching what the show methods leave
        // after a switch.
        imageView.setVisibility(this.selectE2eType ? View.VISIBLE : View.GONE);
        this.enhanceSelected.setVisibility(this.selectE2eType ? View.GONE : View.VISIBLE);
        this.encryptionText.setText(this.selectE2eType ? R.string.zm_msg_end_to_end_172332 : R.string.zm_msg_end_to_end_enhance_172332);
        if (this.selectE2eType) {
            this.enhanceOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_enhance_172332), false));
            this.e2eOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_172332), true));
        } else {
            this.enhanceOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_enhance_172332), true));
            this.e2eOption.setContentDescription(buildAccessibilityLabel(getString(R.string.zm_lbl_end_to_end_172332), false));
        }
        // Listeners are attached last, after every field that onClick's handlers use has been
        // bound.
        this.backButton.setOnClickListener(this);
        this.enhanceOption.setOnClickListener(this);
        this.e2eOption.setOnClickListener(this);
    }
}
