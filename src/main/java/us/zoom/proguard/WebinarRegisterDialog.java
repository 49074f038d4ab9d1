/*
 * Bottom-style dialog that collects a screen name and an email for webinar registration, prefilled
 * from its arguments on first creation. Both edit fields share one TextWatcher, which keeps the
 * Continue button enabled only while the input is valid, and onResume does the same check once the
 * button exists. Continue or the keyboard's Go action submits: the dialog dismisses and
 * MeetingUtils.registerWebinar receives the name, email and false. The close button cancels, which
 * routes to onCancel and passes null, null and true instead. A legal-notice panel swaps the
 * registration form for the notice text, whose links open through LinkOpener.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

/**
 * Acts as its own text watcher, editor-action listener and click listener. onClick tells the
 * sources apart by comparing view identity with the stored fields.
 */
public class WebinarRegisterDialog extends ZMDialogFragment implements TextWatcher,
        TextView.OnEditorActionListener, View.OnClickListener{

    /**
     * Used as the fragment tag when showing, as the key for shouldShow, and as the log tag in the
     * layout listener.
     */
    public static final String WEBINAR_REGISTER_DIALOG_TAG = "WebinarRegisterDialog";

    /**
     * Argument keys written by show and read back in onCreateView to prefill the two fields.
     */
    private static final String SCREEN_NAME_KEY = "screenName";
    private static final String EMAIL_KEY = "email";

    /**
     * Kept only so onClick can compare the clicked view against them.
     */
    private View closeButton;
    private View backButton;
    @Nullable
    private EditText screenNameEdit = null;
    @Nullable
    private EditText emailEdit = null;
    @Nullable
    private Button continueButton = null;
    @Nullable
    private ZmLegelNoticeQuestionPanel legalNoticePanel;
    @Nullable
    private View legalNoticeTitleView;
    @Nullable
    private TextView legalNoticeText;
    @Nullable
    private View legalNoticeContainer;
    /**
     * Form area that is hidden while the legal notice container is shown, and shown again when the
     * user goes back.
     */
    @Nullable
    private View registerInfoPanel;

    public WebinarRegisterDialog() {
        // Back presses and outside touches do not dismiss the dialog. The explicit close button
        // path, which calls cancel, is the only way to reach onCancel.
        setCancelable(false);
    }

    /**
     * Rule for enabling Continue: the trimmed screen name must be non-empty and the email must
     * pass StringUtils.isValidEmail. A name of only spaces stays invalid.
     */
    private boolean isInputValid() {
        // Missing edit views count as invalid, so Continue stays disabled.
        if (emailEdit == null || screenNameEdit == null) {
            return false;
        }
        String email = EditTextUtils.getText(emailEdit);
        String screenName = screenNameEdit.getText().toString().trim();
        return !StringUtils.isEmptyOrNull(screenName) && StringUtils.isValidEmail(email);
    }

    /**
     * Reached from the Continue button (after isInputValid) and from the IME Go action (without
     * that check), so it moves focus to the first empty field and submits only valid input.
     */
    private void submitRegistration() {
        // Hides the keyboard first, even when nothing is submitted.
        KeyboardUtils.hideKeyboard(getActivity(), continueButton);
        if (emailEdit != null && screenNameEdit != null) {

            String email = EditTextUtils.getText(emailEdit);
            String screenName = EditTextUtils.getText(screenNameEdit);
            // Checks the name before the email, so with both empty the focus lands on the name
            // field.
            if (screenName.length() == 0) {
                screenNameEdit.requestFocus();
            } else if (email.length() == 0) {
                emailEdit.requestFocus();
            } else if (isInputValid()) {
                // Dismisses before registering. The state-loss variant lets this run even after
                // the activity has saved its state.
                dismissAllowingStateLoss();
                // Registration is skipped when the fragment is no longer attached to an activity.
                if (getActivity() != null) {
                    MeetingUtils.registerWebinar(screenName, email, false);
                }
            }
        }
    }

    /**
     * Called after every text change in either field and on resume, so the button always reflects
     * the current input.
     */
    private void updateContinueButtonState() {
        if (continueButton != null) {
            continueButton.setEnabled(isInputValid());
        }
    }

    public static void show(FragmentManager fragmentManager, String screenName, String email) {
        WebinarRegisterDialog dlg = new WebinarRegisterDialog();
        // Packs the prefill values under the two argument keys. The same bundle is passed to
        // shouldShow, and the dialog is created but shown only when shouldShow allows it.
        Bundle args = BundleUtils.createBundle(SCREEN_NAME_KEY, screenName, EMAIL_KEY, email);
        if (shouldShow(fragmentManager, WEBINAR_REGISTER_DIALOG_TAG, args)) {
            dlg.setArguments(args);
            dlg.show(fragmentManager, WEBINAR_REGISTER_DIALOG_TAG);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both edit fields register this watcher, so editing either one re-checks the whole form.
        updateContinueButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reached through cancel from the close button. Unlike a successful submit, it passes null
        // name and email with the final flag true.
        KeyboardUtils.hideKeyboard(getActivity(), continueButton);
        if (getActivity() != null) {
            MeetingUtils.registerWebinar(null, null, true);
        }
    }

    @Override
    public void onClick(View v) {
        // These checks are independent ifs, so a single click could match more than one branch
        // only if two fields referred to the same view.
        if(v == closeButton) {
            Dialog d = getDialog();
            if(d != null) {
                d.cancel();
            }
        }

        // Shows the legal notice over the form. The form becomes INVISIBLE, not GONE, so it keeps
        // its space in the layout. Accessibility focus moves to the notice title so screen readers
        // announce it.
        if(v == legalNoticePanel){
            if (legalNoticeContainer != null){
                legalNoticeContainer.setVisibility(View.VISIBLE);
            }
            if (legalNoticeTitleView != null) {
                if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                    AccessibilityUtils.sendFocusEvent(legalNoticeTitleView);
                }
            }
            if(registerInfoPanel!=null){
                registerInfoPanel.setVisibility(View.INVISIBLE);
            }
        } else if(v == backButton) {
            if (legalNoticeContainer != null){
                legalNoticeContainer.setVisibility(View.INVISIBLE);
            }
            if(registerInfoPanel!=null){
                registerInfoPanel.setVisibility(View.VISIBLE);
            }
            if (legalNoticePanel != null) {
                if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                    AccessibilityUtils.sendFocusEvent(legalNoticePanel);
                }
            }
        }

        if(v == continueButton) {
            // Re-checks validity because the button's enabled state may lag behind the text.
            if(!isInputValid())
                return;

            submitRegistration();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.ZMBottomDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes container only for layout parameters. The fragment attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.zm_webinar_register, container, false);
        screenNameEdit = (EditText)v.findViewById(R.id.edtScreenName);
        emailEdit = (EditText)v.findViewById(R.id.edtEmail);

        if (emailEdit != null) {
            // Sets the keyboard action key to Go, so pressing it on the email field reaches
            // onEditorAction and submits.
            emailEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
            emailEdit.setOnEditorActionListener(this);
            emailEdit.addTextChangedListener(this);
        }

        if(screenNameEdit != null) {
            screenNameEdit.addTextChangedListener(this);
        }

        Bundle args = getArguments();
        String screenName= null;
        String email= null;
        if(args != null) {
            screenName = args.getString(SCREEN_NAME_KEY);
            email = args.getString(EMAIL_KEY);
        }

        // Prefills only on first creation, so text restored after a configuration change is not
        // overwritten by the original arguments.
        if(savedInstanceState == null) {
            if(screenName != null) {
                if(screenNameEdit != null) {
                    // The watcher fires here, but continueButton has not been looked up yet, so
                    // the button state is first set in onResume.
                    screenNameEdit.setText(screenName);
                }
            }

            if(email != null) {
                if(emailEdit != null) {
                    emailEdit.setText(email);
                }
            }
        }


        closeButton = v.findViewById(R.id.btnClose);
        if(closeButton != null)
            closeButton.setOnClickListener(this);

        backButton = v.findViewById(R.id.btnBack);
        if(backButton != null)
            backButton.setOnClickListener(this);

        continueButton = (Button)v.findViewById(R.id.btnContinue);
        if(continueButton != null) {
            continueButton.setOnClickListener(this);
        }

        legalNoticeContainer = v.findViewById(R.id.panelLegelNotice);
        registerInfoPanel = v.findViewById(R.id.panelRegisterInfo);
        legalNoticeTitleView = v.findViewById(R.id.txtLegalNoticeTitle);
        if (legalNoticeTitleView != null) {
            legalNoticeTitleView.addOnLayoutChangeListener(
                new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right,
                            int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Logs every layout pass of the notice title with its new and old bounds.
                        ZMLog.d(WEBINAR_REGISTER_DIALOG_TAG, "onLayoutChange() called with: v = [" + view + "], left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "], oldLeft = [" + oldLeft + "], oldTop = [" + oldTop + "], oldRight = [" + oldRight + "], oldBottom = [" + oldBottom + "]");
                        // Announce the title again only when its vertical bounds changed
                        if (top != oldTop || bottom != oldBottom) {
                            if (legalNoticeTitleView != null) {
                                if (AccessibilityUtils.isAccessibilityActive(getContext())) {
                                    AccessibilityUtils.sendFocusEvent(legalNoticeTitleView);
                                }
                            }
                        }
                    }
                }
            );
        }

        legalNoticePanel = (ZmLegelNoticeQuestionPanel) v.findViewById(R.id.panelLegelNoticeQuesion);
        if (legalNoticePanel!=null){
            legalNoticePanel.showQuestion(R.string.zm_msg_need_register_legal_question_267766);
            legalNoticePanel.setOnClickListener(this);
        }
        legalNoticeText = (TextView) v.findViewById(R.id.txtLegalNotice);
        if (legalNoticeText != null){
            // Links default to empty strings when there is no default conference context. The
            // format string still receives three arguments in the order account owner, terms,
            // privacy policy.
            String accountOwnerLink = "";
            String privacyPolicyLink = "";
            String termsLink = "";
            IDefaultConfContext defaultConf = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConf != null){
                accountOwnerLink=defaultConf.getRegisterAccountOwnerLink();
                termsLink = defaultConf.getRegisterTermsLink();
                privacyPolicyLink = defaultConf.getRegisterPrivacyPolicyLink();
            }
            String accountOwner = getString(R.string.zm_msg_need_register_legal_notice_2_267766, accountOwnerLink,termsLink,privacyPolicyLink);
            // Without a link movement method, the spans in the notice text would not respond to
            // taps.
            legalNoticeText.setMovementMethod( LinkMovementMethod.getInstance() );
            legalNoticeText.setText(
                    HtmlLinkHelper.toLinkedText(getContext(),accountOwner,new HtmlLinkHelper.LinkClickListener() {
                        @Override
                        public void onLinkClick(View view, final String url, String text) {
                            Dialog dialog=getDialog();
                            if (dialog!=null){
                                // Hides the keyboard of whichever view has focus in the dialog
                                // before the link opens.
                                KeyboardUtils.hideKeyboard(getActivity(), dialog.getCurrentFocus());
                            }
                            LinkOpener.open(WebinarRegisterDialog.this, url, text);
                        }
                    }, R.color.zm_v2_txt_action, true)
            );

        }
        return v;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the Go action. Other actions return false so the editor's default handling
        // runs.
        if(actionId == EditorInfo.IME_ACTION_GO) {
            submitRegistration();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the Continue state after the view is complete. The prefill in onCreateView runs
        // before the button field is assigned, so its watcher call changes nothing.
        updateContinueButtonState();
    }

    @Override
    public void onStart() {
        super.onStart();

        Context ctx = getContext();
        if(ctx != null)
            ZmUiUtils.adjustDialogWindow(getDialog(), !ZmUiUtils.isPortrait(ctx) && !ZmUiUtils.isInMultiWindow(ctx));
    }
}
