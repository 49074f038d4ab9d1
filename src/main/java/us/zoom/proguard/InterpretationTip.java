/*
 * Shows a small tip telling the user which meeting interpretation is available: audio, sign
 * language, or both. Static helpers let callers decide whether to show it, using the fragment
 * manager, silent mode, the new BO meeting state and the default conference's two interpretation
 * managers. While resumed, the tip listens to the audio and sign sink-UI singletons, and every
 * event recomputes the text; when neither kind is ready the tip dismisses itself. The view is
 * capped at seven eighths of the screen width and anchored to a view whose id comes from the
 * fragment arguments.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.InterpretationSinkUI;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.SignInterpretationSinkUI;
import com.belrozo.videobox.view.tips.TipType;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class InterpretationTip extends AudioTipBase {
    private static final String TAG = "InterpretationTip";

    /**
     * Static, so a single value is shared by every instance of the tip; resetDismissed puts it
     * back to false.
     */
    private static transient boolean dismissed = false;

    /**
     * Stays null until onCreateTip inflates the layout, so any updateText call before that returns
     * without doing anything.
     */
    private TextView tipText;

    /**
     * Every audio interpretation event, whatever its arguments, just recomputes the tip text,
     * which may dismiss the tip; the listener is added in onResume and removed in onPause and
     * onDestroy.
     */
    private final InterpretationSinkUI.IInterpretationSinkUIListener audioListener = new InterpretationSinkUI.IInterpretationSinkUIListener() {
        @Override
        public void OnInterpreterListChanged() {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnInterpreterListenLanChanged(int lanId) {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnInterpreterInfoChanged(long userId, int status) {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnParticipantActiveLanChanged(long userId) {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnParticipantActiveLanInvalid() {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnInterpretationStart() {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnInterpretationStop() {
            InterpretationTip.this.updateText();
        }
    };

    /**
     * Sign status and interpreter changes recompute the text like the audio listener, while
     * allowed-to-talk batch changes leave the tip untouched.
     */
    private final SignInterpretationSinkUI.ISignInterpretationSinkUIListener signListener = new SignInterpretationSinkUI.ISignInterpretationSinkUIListener() {
        @Override
        public void OnSignLanguageInterpretationStatusChange(int status, int oldStatus) {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnBatchSignLanguageInterpreterUserStatusChanged(long interpreterId, long status) {
            InterpretationTip.this.updateText();
        }

        @Override
        public void OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList value) {

        }
    };

    /**
     * A null manager, silent mode, a new BO meeting or a tip already showing under the
     * TIP_INTERPRETATION tag each return false before either interpretation manager is consulted;
     * sign interpretation is tried before audio.
     */
    public static boolean shouldShow(@Nullable FragmentManager fm) {
        if (fm == null) {
            return false;
        }

        if (ConfHelper.isInSilentModeNow()) {
            return false;
        }

        if (BoServiceHelper.isInNewBoMeeting()) {
            return false;
        }

        if (TipDialogHelper.isTipShowing(fm, TipType.TIP_INTERPRETATION.name())) {
            return false;
        }

        if (canUseSignInterpretation()) {
            return true;
        }

        return canUseAudioInterpretation();
    }

    /**
     * Reads the audio interpretation manager of the default conference afresh on each call, so the
     * answer follows the current meeting state.
     */
    private static boolean canUseAudioInterpretation() {
        InterpretationMgr interpretationObj =
                ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        return MeetingUtils.isAttendeeInterpretationActive(interpretationObj);
    }

    /**
     * Sign interpretation counts as usable only while I am not a sign language interpreter myself,
     * even when the sign session is active.
     */
    private static boolean canUseSignInterpretation() {
        final SignInterpretationMgr signInterpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (!MeetingUtils.isSignInterpretationStarted(signInterpretationMgr)) {
            return false;
        }
        return !MeetingUtils.isHostedSignLanguageInterpretation();
    }

    public static void resetDismissed() {
        dismissed = false;
    }

    /**
     * Public static twin of audioLanguagesReady with identical checks: audio interpretation must
     * be usable, the manager must list at least two languages, and the details of the first two
     * must both resolve.
     */
    public static boolean hasAudioLanguages() {
        if (!canUseAudioInterpretation()) {
            ZMLog.d(TAG, "updateInterpretationUI: not canUseAudioInterpretation");
            return false;
        }

        InterpretationMgr interpretationObj =
                ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        // Starts as an empty array so a null manager falls through to the length check and returns
        // false instead of dereferencing null.
        int[] availableInterpreteLans = new int[0];
        if (interpretationObj != null) {
            availableInterpreteLans = interpretationObj.getAvailableInterpreteLansList();
        }
        // Only the first two entries are looked up; for example a list holding one language id
        // returns false here, and with three ids the third is never checked.
        if (availableInterpreteLans == null || availableInterpreteLans.length < 2) {
            ZMLog.d(TAG, "updateUI: lans not availability");
            return false;
        }

        int lan0, lan1;
        lan0 = availableInterpreteLans[0];
        lan1 = availableInterpreteLans[1];
        ConfAppProtos.CustomInterpreteLanInfo info1 = interpretationObj.getInterpreteLanDetailByIntID(lan0);
        ConfAppProtos.CustomInterpreteLanInfo info2 = interpretationObj.getInterpreteLanDetailByIntID(lan1);
        if (info1 == null || info2 == null) {
            ZMLog.d(TAG, "updateUI: getInterpreteLanDetailByIntID failed");
            return false;
        }
        return true;
    }

    /**
     * Public static twin of signLanguagesReady: sign interpretation must be usable and the manager
     * must offer at least one sign language; an empty or null list returns false.
     */
    public static boolean hasSignLanguages() {
        if (!canUseSignInterpretation()) {
            ZMLog.d(TAG, "updateUI: not canSignInterpretation");
            return false;
        }

        if (MeetingUtils.isHostedSignLanguageInterpretation()) {
            return false;
        }

        SignInterpretationMgr signObj = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        List<String> availableLanguages = null;
        if (signObj != null) {
            availableLanguages = signObj.getAvailableSignLanguages();
        }
        if (availableLanguages == null || availableLanguages.size() <= 0) {
            ZMLog.d(TAG, "sign updateUI: lans not availability");
            return false;
        }
        return true;
    }

    /**
     * Same checks as hasAudioLanguages; updateText calls this and signLanguagesReady on every
     * refresh, so the result reflects the managers' state at that moment.
     */
    private boolean audioLanguagesReady() {
        if (!canUseAudioInterpretation()) {
            ZMLog.d(TAG, "updateInterpretationUI: not canUseAudioInterpretation");
            return false;
        }

        InterpretationMgr interpretationObj =
                ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        int[] availableInterpreteLans = new int[0];
        if (interpretationObj != null) {
            availableInterpreteLans = interpretationObj.getAvailableInterpreteLansList();
        }
        if (availableInterpreteLans == null || availableInterpreteLans.length < 2) {
            ZMLog.d(TAG, "updateUI: lans not availability");
            return false;
        }

        int lan0, lan1;
        lan0 = availableInterpreteLans[0];
        lan1 = availableInterpreteLans[1];
        ConfAppProtos.CustomInterpreteLanInfo info1 = interpretationObj.getInterpreteLanDetailByIntID(lan0);
        ConfAppProtos.CustomInterpreteLanInfo info2 = interpretationObj.getInterpreteLanDetailByIntID(lan1);
        if (info1 == null || info2 == null) {
            ZMLog.d(TAG, "updateUI: getInterpreteLanDetailByIntID failed");
            return false;
        }
        return true;
    }

    private boolean signLanguagesReady() {
        if (!canUseSignInterpretation()) {
            ZMLog.d(TAG, "updateUI: not canSignInterpretation");
            return false;
        }

        if (MeetingUtils.isHostedSignLanguageInterpretation()) {
            return false;
        }

        SignInterpretationMgr signObj = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        List<String> availableLanguages = null;
        if (signObj != null) {
            availableLanguages = signObj.getAvailableSignLanguages();
        }
        if (availableLanguages == null || availableLanguages.size() <= 0) {
            ZMLog.d(TAG, "sign updateUI: lans not availability");
            return false;
        }
        return true;
    }

    /**
     * Maps the two readiness flags to one of three strings: both ready gives the combined text,
     * one ready gives that kind's text, and neither ready dismisses the tip instead of showing an
     * empty message.
     */
    private void updateText() {
        if (tipText == null) {
            return;
        }

        boolean isAudioReady = audioLanguagesReady();
        boolean isSignReady = signLanguagesReady();

        String text;
        if (isAudioReady && isSignReady) {
            text = getResources().getString(R.string.zm_language_interpretation_tip_all_330759);
        } else if (isAudioReady) {
            text = getResources().getString(R.string.zm_language_interpretation_tip_audio_330759);
        } else if (isSignReady) {
            text = getResources().getString(R.string.zm_language_interpretation_tip_sign_330759);
        } else {
            dismiss();
            return;
        }

        tipText.setText(text);
    }

    @Override
    public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root has no layout params until the width cap below
        // may assign them.
        View layout = inflater.inflate(R.layout.zm_interpretation_tip, null);
        tipText = layout.findViewById(R.id.showInfo);
        updateText();

        int displayWidth = ZmUiUtils.getScreenWidth(context);
        int displayHeight = ZmUiUtils.getScreenHeight(context);
        // AT_MOST specs let the layout take its natural size but no more than the screen, so the
        // measured width can be compared with the cap.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayWidth, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(displayHeight, View.MeasureSpec.AT_MOST);
        layout.measure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = layout.getMeasuredWidth();
        // Multiplied before dividing; on a 1080-pixel-wide screen the cap is 1080 * 7 / 8 = 945,
        // so a layout measuring 1000 is narrowed to 945 while one measuring 900 keeps its size.
        int maxWidth = displayWidth * 7 / 8;
        if (measuredWidth > maxWidth) {
            measuredWidth = maxWidth;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);
        }

        Bundle arguments = getArguments();
        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        tip.setBorderColor(android.R.color.transparent);
        tip.addView(layout);

        if (arguments != null) {
            // The anchor is a view id read from the arguments under this fragment's tag; an id of
            // zero or below, a missing activity or an id not found in the activity's views leaves
            // the tip unanchored.
            PollingMessageArgs messageArgs = PollingMessageArgs.fromBundle(arguments, StringUtils.safeString(getTag()));
            int attachId = messageArgs.getAnchor();
            Activity topActivity = getActivity();
            if (attachId > 0 && topActivity != null) {
                View view = topActivity.findViewById(attachId);
                if (view != null) {
                    tip.setAnchor(view, Gravity.LEFT);
                }
            }
        }

        return tip;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InterpretationSinkUI.getInstance().removeListener(audioListener);
        SignInterpretationSinkUI.getInstance().removeListener(signListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        InterpretationSinkUI.getInstance().removeListener(audioListener);
        SignInterpretationSinkUI.getInstance().removeListener(signListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration happens on every resume and is undone on every pause, so events arrive only
        // while the tip is resumed.
        InterpretationSinkUI.getInstance().addListener(audioListener);
        SignInterpretationSinkUI.getInstance().addListener(signListener);

        // Events that came while paused were missed because the listeners were off, so the text is
        // recomputed here, unless the context is already destroyed.
        if (!ContextUtil.isDestroyed(getContext())) {
            updateText();
        }
    }
}
