/*
 * Shows a bottom-sheet dialog with an image captcha and optional audio, and passes the user's
 * answer or a cancel to the login app through confirmRecaptchaChallenge. It then closes itself and
 * finishes its host activity. On first creation the paths come from the arguments set in show;
 * after recreation they come from saved state. refreshCaptcha asks for a new challenge and shows a
 * spinner, and updateCaptcha later loads the new paths and hides it. Only one MediaPlayer is held
 * at a time, and it is released on refresh, on replay and on dismiss.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for the four buttons and as the text watcher of the input, both wired
 * in onViewCreated.
 */
public class RecaptchaDialog extends ZMDialogFragment implements View.OnClickListener, TextWatcher {
    public static final String TAG = "RecaptchaDialog";

    public final static String KEY_IMAGE_PATH = "image";

    public final static String KEY_AUDIO_PATH = "audio";

    public final static String KEY_LAST_STATUS = "last_status";

    private ImageButton audioButton;

    private ImageButton refreshButton;

    private Button submitButton;

    private Button cancelButton;

    private ImageView captchaImage;

    private EditText inputEdit;

    private ProgressBar progressBar;

    private TextView errorText;

    private String imagePath = "";

    private String audioPath = "";

    /**
     * When true, updateErrorState shows the error text and the error background on the input.
     */
    private boolean lastStatus = false;

    /**
     * Holds the current player, or null when there is none; both completion and stopAudio release
     * it and reset the field to null.
     */
    MediaPlayer mediaPlayer = null;

    private void cancelChallenge() {
        // Sends an empty answer with true, while submitChallenge sends the typed text with false;
        // dismiss then also finishes the host activity.
        ZmPTApp.getInstance().getLoginApp().confirmRecaptchaChallenge("", true);
        dismiss();
    }

    private String getInputText() {
        return EditTextUtils.getText(inputEdit);
    }

    private boolean isInputValid() {
        return !StringUtils.isEmpty(getInputText());
    }

    private void playAudio() {
        // A new player is made on every tap; the one before is stopped first.
        stopAudio();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // stop or release can throw in a bad player state, so the failure is logged and
                // the field is still cleared.
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                    ZMLog.e(RecaptchaDialog.TAG, e, "OnCompletionListener.onCompletion exception", new Object[0]);
                }
                // Cleared through the outer instance because the callback parameter shadows the
                // field.
                RecaptchaDialog.this.mediaPlayer = null;
            }
        });
        // prepare is synchronous, so a missing or unreadable file is only logged; the unstarted
        // player stays in the field until stopAudio releases it.
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            ZMLog.w(TAG, e, "can't open file", new Object[0]);
        }
    }

    private void refreshCaptcha() {
        // Only requests a new challenge; the spinner stays visible until updateCaptcha is called
        // with the new paths.
        ZmPTApp.getInstance().getLoginApp().refreshRecaptcha();
        ImageButton imageButton = refreshButton;
        if (imageButton != null) {
            imageButton.setVisibility(View.INVISIBLE);
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Any audio still playing belongs to the old challenge, so it is stopped.
        stopAudio();
    }

    private void stopAudio() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                this.mediaPlayer.release();
            } catch (Exception e) {
                ZMLog.e(TAG, e, "stopPlayAudioMessage exception", new Object[0]);
            }
            this.mediaPlayer = null;
        }
    }

    private void submitChallenge() {
        // Reached only through the submit button, which updateSubmitState keeps disabled while the
        // input is empty.
        ZmPTApp.getInstance().getLoginApp().confirmRecaptchaChallenge(getInputText(), false);
        dismiss();
    }

    private void updateSubmitState() {
        Button button = submitButton;
        if (button != null) {
            button.setEnabled(isInputValid());
        }
    }

    public static void show(FragmentManager fragmentManager, String imagePath, String audioPath, boolean lastStatus) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, RecaptchaDialog.class.getName(), null)) {
            return;
        }
        // These arguments are read in onViewCreated only when there is no saved state.
        Bundle bundleCreateBundle = BundleUtil.createBundle(KEY_IMAGE_PATH, imagePath, KEY_AUDIO_PATH, audioPath);
        bundleCreateBundle.putBoolean(KEY_LAST_STATUS, lastStatus);
        RecaptchaDialog recaptchaDialog = new RecaptchaDialog();
        recaptchaDialog.setArguments(bundleCreateBundle);
        // Back presses and outside taps do not close the dialog.
        recaptchaDialog.setCancelable(false);
        recaptchaDialog.showNow(fragmentManager, RecaptchaDialog.class.getName());
    }

    private void updateWindowLayout(boolean halfWidth) {
        try {
            // Throws when no dialog exists yet; the catch below logs it and the window stays
            // unchanged.
            Dialog dialog = Objects.requireNonNull(getDialog());
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setSoftInputMode(16);
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Half the display width at the bottom, or match parent otherwise
            int screenWidth = ZmUiUtils.getDisplayWidth(context) / 2;
            if (!halfWidth) {
                // E.g. on a 2000 px wide display the half-width case gives
                // 1000.
                screenWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            // Pinning the sheet to the
            // bottom.
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Keeps the sheet horizontally centred when it is only half the display width.
            attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            attributes.width = screenWidth;
            window.setAttributes(attributes);
        } catch (Exception e) {
            ZMLog.e(TAG, ErrorMessageBuilder.appendException("onStart: e ", e), new Object[0]);
        }
    }

    private void updateErrorState(boolean hasError) {
        TextView textView = errorText;
        if (textView != null) {
            // GONE rather than INVISIBLE, so the error line takes no space when there is no error.
            int visibility = View.GONE;
            if (hasError) {
                visibility = View.VISIBLE;
            }
            textView.setVisibility(visibility);
        }
        if (inputEdit != null) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            // Without a context the background is left as it is, although the error text above has
            // already been updated.
            inputEdit.setBackgroundDrawable(context.getDrawable(hasError ? R.drawable.zm_textview_verify_code_error : R.drawable.zm_textview_verify_code_normal));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so submit turns on with the first character and off again when
        // the input is cleared.
        updateSubmitState();
    }

    /**
     * Stores the new paths and status so onSaveInstanceState keeps them, but updateErrorState is
     * not called here, so the error display changes only when the view is created.
     */
    public void updateCaptcha(String imagePath, String audioPath, boolean lastStatus) {
        this.imagePath = imagePath;
        this.audioPath = audioPath;
        this.lastStatus = lastStatus;
        ImageView imageView = captchaImage;
        if (imageView != null) {
            imageView.setImageURI(Uri.parse(imagePath));
        }
        ImageButton imageButton = refreshButton;
        if (imageButton != null) {
            // Reverses refreshCaptcha: refresh button shown again, spinner hidden.
            imageButton.setVisibility(View.VISIBLE);
        }
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void dismiss() {
        // Releases the player before the activity finishes and the fragment goes away.
        stopAudio();
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // One listener serves all four buttons; clicks from any other id are ignored.
        int id = view.getId();
        if (id == R.id.audio) {
            playAudio();
            return;
        }
        if (id == R.id.refresh) {
            refreshCaptcha();
        } else if (id == R.id.submit) {
            submitChallenge();
        } else if (id == R.id.cancel) {
            cancelChallenge();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Half width only in landscape on a screen that is not small; a portrait phone, for
        // example, gets the full width.
        updateWindowLayout(!ZmUiUtils.isPortrait(context) && !DeviceUtils.isSmallScreen(context));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The bottom-sheet style has to be set here, before the dialog is created, for it to take
        // effect.
        setStyle(0, R.style.ZMBottomDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.zm_recaptcha_dialog, viewGroup, false);
    }

    @Override
    public void onResume() {
        // With accessibility active, the title and the edit hint are joined with a comma into one
        // hint, so both are announced together.
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            inputEdit.setHint(getString(R.string.zm_text_recaptcha_title_172955) + "," + getString(R.string.zm_text_recaptcha_edit_hint_172955));
        } else {
            inputEdit.setHint(R.string.zm_text_recaptcha_edit_hint_172955);
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // These keys differ from the argument keys and are read back in onViewCreated when the
        // fragment is restored.
        bundle.putString("captchaImagePath", imagePath);
        bundle.putString("captchaAudioPath", audioPath);
        bundle.putBoolean("captchaLastStatus", lastStatus);
    }

    @Override
    public void onStart() {
        super.onStart();
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Applied on every start as well as on configuration changes, so the width follows the
        // current orientation.
        updateWindowLayout(!ZmUiUtils.isPortrait(context) && !DeviceUtils.isSmallScreen(context));
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Saved state is read on recreation; the arguments set in show are used only on first
        // creation.
        if (bundle != null) {
            imagePath = bundle.getString("captchaImagePath");
            audioPath = bundle.getString("captchaAudioPath");
            lastStatus = bundle.getBoolean("captchaLastStatus");
        }
        Bundle arguments = getArguments();
        if (bundle == null && arguments != null) {
            imagePath = arguments.getString(KEY_IMAGE_PATH);
            audioPath = arguments.getString(KEY_AUDIO_PATH);
            lastStatus = arguments.getBoolean(KEY_LAST_STATUS, false);
        }
        audioButton = view.findViewById(R.id.audio);
        refreshButton = view.findViewById(R.id.refresh);
        submitButton = view.findViewById(R.id.submit);
        cancelButton = view.findViewById(R.id.cancel);
        captchaImage = view.findViewById(R.id.recaptcha);
        inputEdit = view.findViewById(R.id.input);
        progressBar = view.findViewById(R.id.loading);
        errorText = view.findViewById(R.id.errorMsg);
        // The views are used without null checks, so the inflated layout must contain every one of
        // these ids.
        audioButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        inputEdit.addTextChangedListener(this);
        captchaImage.setImageURI(Uri.parse(imagePath));
        // Sets the submit and error state once from the restored or initial values; afterwards the
        // text watcher keeps submit up to date.
        updateSubmitState();
        updateErrorState(lastStatus);
        inputEdit.requestFocus();
    }
}
