/*
 * Shows a bottom dialog with a captcha image and an audio clip, and takes a typed code to register
 * a phone number through ABContactsHelper. show puts the image and audio paths, last status,
 * message, phone number and country code into the arguments. onViewCreated reads them, or saved
 * state on recreation, wires the views, and keeps submit disabled while the input is empty.
 * Refreshing asks the helper for a new captcha and switches to a loading state; the public
 * updateCaptcha loads the new image and ends that state. Cancel answers the challenge with an
 * empty code, and dismiss stops audio and closes any waiting dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.SystemInfoHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.ZMGifView;

import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class CaptchaVerifyDialog extends ZMDialogFragment implements View.OnClickListener, TextWatcher {
    /**
     * Used only for logging; show uses the class name as the fragment tag instead.
     */
    public static final String TAG = "PhoneContactMatchingRecaptchaDialog";

    private ImageButton audioButton = null;
    private ImageButton refreshButton = null;
    private Button submitButton = null;
    private Button cancelButton = null;
    private ZMGifView captchaView = null;
    private EditText inputView = null;
    private ProgressBar loadingView = null;
    private TextView errorView = null;
    private TextView hintView = null;
    /**
     * Set from the arguments or saved state, and replaced by updateCaptcha; onSaveInstanceState
     * writes the current values.
     */
    private String captchaImagePath = "";
    private String captchaAudioPath = "";
    private boolean lastStatus = false;
    private String message = "";
    private String countryCode = "";
    private String phoneNumber = "";
    /**
     * Shown after a registration request is accepted, and closed in dismiss if still showing.
     */
    private WaitingDialog waitDialog = null;
    /**
     * The player of the clip now playing, or null; stopAudio and the completion listener release
     * it and reset it to null.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * show and onViewCreated use string literals with these same values, so renaming a key here
     * must be matched there.
     */
    public static final String KEY_IMAGE = "image";
    public static final String KEY_AUDIO = "audio";
    public static final String KEY_LAST_STATUS = "last_status";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_COUNTRY_CODE = "countrycode";
    public static final String KEY_NUMBER = "number";

    /**
     * Sends an empty code with the cancel flag set to the login app before closing.
     */
    private void cancelChallenge() {
        ZmPTApp.getInstance().getLoginApp().confirmRecaptchaChallenge("", true);
        dismiss();
    }

    private String getInputCode() {
        return EditTextUtils.getText(inputView);
    }

    private boolean hasInput() {
        return !StringUtils.isEmpty(getInputCode());
    }

    /**
     * A new player is made on each tap, and any player already playing is stopped first.
     */
    private void playAudio() {
        stopAudio();
        mediaPlayer = new MediaPlayer();
        // On completion the player releases itself and clears the field, so a later stopAudio
        // won't touch a released player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                try {
                    mp.stop();
                    mp.release();
                } catch (Exception err) {
                    ZMLog.e(TAG, err, "OnCompletionListener.onCompletion exception");
                }

                mediaPlayer = null;
            }
        });

        // If opening or preparing fails, the unstarted player stays in the field until stopAudio
        // or the next playAudio releases it.
        try {
            mediaPlayer.setDataSource(captchaAudioPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception err) {
            ZMLog.w(TAG, err, "can't open file");
        }
    }

    /**
     * Hides refresh and shows the spinner until updateCaptcha arrives, and stops any clip of the
     * old captcha still playing.
     */
    private void refreshCaptcha() {
        ABContactsHelper abContactsHelper = ContactsHelperAccess.getAbContactsHelper();
        if (null != abContactsHelper) {
            abContactsHelper.getCaptchaAudioAndImage();
        }

        if (refreshButton != null) {
            refreshButton.setVisibility(View.INVISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        stopAudio();
    }

    private void stopAudio() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception err) {
                ZMLog.e(TAG, err, "stopPlayAudioMessage exception");
            }

            mediaPlayer = null;
        }
    }

    /**
     * Does nothing without a contacts helper; only a return value of 0 shows the waiting dialog,
     * and any other value shows nothing here.
     */
    private void submitPhoneRegistration() {
        ABContactsHelper abContactsHelper = ContactsHelperAccess.getAbContactsHelper();
        if (null == abContactsHelper) {
            return;
        }

        int ret = abContactsHelper.registerPhoneNumber(phoneNumber, countryCode, SystemInfoHelper.getDeviceId(), getInputCode());
        if (ret == 0) {
            waitDialog = WaitingDialog.newInstance(R.string.zm_msg_waiting);
            waitDialog.show(getFragmentManager(), WaitingDialog.class.getName());
        }
    }

    /**
     * Enables submit only while the input is non-empty; runs after each text change and once when
     * the view is created.
     */
    private void updateSubmitState() {
        if (submitButton != null) {
            submitButton.setEnabled(hasInput());
        }

    }

    /**
     * The dialog is added synchronously under the class name, only when shouldShow allows it, and
     * can't be cancelled by the user.
     */
    public static void show(FragmentManager fragmentManager, String imagePath, String audioPath, boolean lastStatus, String message, String myPhoneNumber, String myCountryCode) {
        if (shouldShow(fragmentManager, CaptchaVerifyDialog.class.getName(), null)) {
            Bundle args = BundleUtil.createBundle("image", imagePath, "audio", audioPath);
            args.putBoolean("last_status", lastStatus);
            args.putString("message", message);
            args.putString("countrycode", myCountryCode);
            args.putString("number", myPhoneNumber);
            CaptchaVerifyDialog dialog = new CaptchaVerifyDialog();
            dialog.setArguments(args);
            dialog.setCancelable(false);
            dialog.showNow(fragmentManager, CaptchaVerifyDialog.class.getName());
        }
    }

    /**
     * In landscape the width is half the screen, for example 1200 pixels on a 2400-pixel-wide
     * screen; otherwise the width is -1. The window stays wrap-content high at the bottom centre.
     * If no dialog exists yet, requireNonNull throws, and the exception is caught and logged, so
     * nothing changes.
     */
    private void updateWindowLayout(boolean landscape) {
        try {
            Dialog dialog = Objects.requireNonNull(this.getDialog());
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                window.setSoftInputMode(16);
                Context ctx = this.getContext();
                if (ctx != null) {
                    int screenWidth = ZmUiUtils.getScreenWidth(ctx);
                    int width;
                    if (landscape) {
                        width = screenWidth / 2;
                    } else {
                        width = -1;
                    }

                    // Puts the dialog at the bottom.
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    params.width = width;
                    window.setAttributes(params);
                }
            }
        } catch (Exception err) {
            ZMLog.e(TAG, "onStart: e " + err);
        }

    }

    /**
     * Stores the new paths and status so they survive a save. The image is reloaded only if the
     * view exists, and the refresh button and spinner go back from the loading state that
     * refreshCaptcha set.
     */
    public void updateCaptcha(String imagePath, String audioPath, boolean lastStatus, boolean playAudio) {
        this.captchaImagePath = imagePath;
        this.captchaAudioPath = audioPath;
        this.lastStatus = lastStatus;
        if (captchaView != null) {
            captchaView.loadGif(imagePath, null, null);
        }

        if (refreshButton != null) {
            refreshButton.setVisibility(View.VISIBLE);
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }

    }

    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Audio and the waiting dialog are closed before super.dismiss so neither outlives this
     * dialog.
     */
    public void dismiss() {
        stopAudio();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        super.dismiss();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.audio) {
            playAudio();
        } else if (id == R.id.refresh) {
            refreshCaptcha();
        } else if (id == R.id.submit) {
            submitPhoneRegistration();
        } else if (id == R.id.cancel) {
            cancelChallenge();
        }

    }

    /**
     * Landscape layout applies only when the device is not in portrait and not in multi-window.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMLog.i(TAG, "onConfigurationChanged: ");
        Context ctx = this.getContext();

        if (ctx != null) {
            boolean landscape = !ZmUiUtils.isPortrait(ctx) && !ZmUiUtils.isInMultiWindow(ctx);
            this.updateWindowLayout(landscape);
        }

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ZMBottomDialogStyle);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_phone_matching_recaptcha_dialog, container,
                false);
    }

    /**
     * inputView is set in onViewCreated, which runs before onResume. With accessibility on, the
     * title and hint are joined with a comma so both are read aloud.
     */
    public void onResume() {
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            inputView.setHint(getString(R.string.zm_text_recaptcha_title_172955) + "," + getString(R.string.zm_text_recaptcha_edit_hint_172955));
        } else {
            inputView.setHint(R.string.zm_text_recaptcha_edit_hint_172955);
        }

        super.onResume();
    }

    /**
     * Uses keys distinct from the argument keys; onViewCreated reads these back first when
     * recreated.
     */
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("captchaImagePath", captchaImagePath);
        outState.putString("captchaAudioPath", captchaAudioPath);
        outState.putBoolean("captchaLastStatus", lastStatus);
    }

    /**
     * Applied on each start, when the dialog window is available.
     */
    public void onStart() {
        super.onStart();
        Context ctx = getContext();
        if (ctx != null) {
            boolean landscape = !ZmUiUtils.isPortrait(ctx) && !ZmUiUtils.isInMultiWindow(ctx);
            updateWindowLayout(landscape);
        }

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is read on recreation; the captcha paths in the arguments are used only on
        // first creation.
        if (savedInstanceState != null) {
            captchaImagePath = savedInstanceState.getString("captchaImagePath");
            captchaAudioPath = savedInstanceState.getString("captchaAudioPath");
            lastStatus = savedInstanceState.getBoolean("captchaLastStatus");
        }

        Bundle args = this.getArguments();
        if (args != null) {
            if (savedInstanceState == null) {
                captchaImagePath = args.getString("image");
                captchaAudioPath = args.getString("audio");
                lastStatus = args.getBoolean("last_status", false);
            }
            // Message, country code and phone number come from the arguments even after
            // recreation, since they are not saved separately.
            message = args.getString("message");
            countryCode = args.getString("countrycode");
            phoneNumber = args.getString("number");
        }

        audioButton = (ImageButton)view.findViewById(R.id.audio);
        refreshButton = (ImageButton)view.findViewById(R.id.refresh);
        submitButton = (Button)view.findViewById(R.id.submit);
        cancelButton = (Button)view.findViewById(R.id.cancel);
        captchaView = (ZMGifView)view.findViewById(R.id.recaptcha);
        inputView = (EditText)view.findViewById(R.id.input);
        loadingView = (ProgressBar)view.findViewById(R.id.loading);
        errorView = (TextView)view.findViewById(R.id.errorMsg);
        hintView = (TextView)view.findViewById(R.id.hint);

        // Every view must exist in the layout, since listeners are attached without null checks.
        audioButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        inputView.addTextChangedListener(this);
        captchaView.loadGif(captchaImagePath, null, null);
        hintView.setText(message);

        // Submit starts disabled when the input is empty.
        updateSubmitState();
        inputView.requestFocus();

    }

    /**
     * The error text is announced whenever accessibility is active, whether the error is being
     * shown or hidden. Each call swaps the input background and requests a new captcha, but if the
     * context is null it returns before both.
     */
    public void showError(boolean isError) {
        if (errorView != null) {
            errorView.setVisibility(isError ? View.VISIBLE : View.GONE);
            if (AccessibilityUtils.isAccessibilityActive(this.getActivity())) {
                AccessibilityUtils.announceText(this.getActivity().getWindow().getDecorView(), errorView.getText().toString());
            }
        }

        if (inputView != null) {
            Context ctx = this.getContext();
            if (ctx == null) {
                return;
            }

            inputView.setBackgroundDrawable(ctx.getDrawable(isError ? R.drawable.zm_textview_verify_code_error : R.drawable.zm_textview_verify_code_normal));
            refreshCaptcha();
        }

    }
}
