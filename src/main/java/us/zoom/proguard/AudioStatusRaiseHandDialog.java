/*
 * Shows the user's own audio state, with a raise-hand action for the user ID given in the
 * arguments. onCreateDialog reads that ID, builds the content with createContentView and wraps it
 * in a transparent themed alert dialog. updateAudioState fills the title, message, button style
 * and connected icon from the audio type. refreshMyself redraws through updateAudioState, so the
 * views must already exist. dismissIfNeeded and onRaiseHandEvent close the dialog when the
 * conference state no longer calls for it.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Dialog showing whether audio is connected, with a raise-hand button that acts for userId.
 */
public class AudioStatusRaiseHandDialog extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Read as a long in onCreateDialog. A missing key reads as 0, not -1.
     */
    protected static final String ARG_USER_ID = "arg_user_id";

    private TextView msgView;
    private View audioConnectedView;
    private long userId;
    private Button raiseHandButton;
    private TextView titleView;

    public AudioStatusRaiseHandDialog() {
        super();
        // Stays -1 until onCreateDialog reads ARG_USER_ID.
        this.userId = -1;
        setCancelable(true);
    }

    private View createContentView() {
        Context ctx = getActivity();
        // The themed wrapper makes the content use ZMDialog_Material whatever the activity's own
        // theme is.
        View root = View.inflate(new ContextThemeWrapper(ctx, R.style.ZMDialog_Material), R.layout.zm_alert_connect_audio, null);
        this.audioConnectedView = root.findViewById(R.id.imgAudioConnected);
        this.titleView = (TextView) root.findViewById(R.id.txtTitle);
        this.msgView = (TextView) root.findViewById(R.id.txtMsg);
        this.raiseHandButton = (Button) root.findViewById(R.id.btRaiseHand);
        // Both buttons share onClick, which tells them apart by view ID.
        this.raiseHandButton.setOnClickListener(this);
        root.findViewById(R.id.btCancel).setOnClickListener(this);
        // The audio state is filled in only when myself exists. Otherwise the layout's default
        // texts remain.
        CmmUser myself = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        if (myself != null) {
            updateAudioState(myself);
        }
        return root;
    }

    private void raiseHand() {
        // The announcement is made only when the command reports success and accessibility is
        // active.
        if (ConfInstMgr.getInstance().getBaseDefaultConfInst().handleUserCmd(41, this.userId) && AccessibilityUtils.isAccessibilityActive(getContext())) {
            AccessibilityUtils.announceResourceText(this.raiseHandButton, R.string.zm_description_msg_myself_already_raise_hand_17843);
        }
    }

    private void updateAudioState(CmmUser user) {
        // Value 2 selects the not-connected texts and styling. Any other value shows the connected
        // state.
        long state = AudioBroadcastState.getAudioType(0);
        if (state == 2) {
            this.titleView.setText(R.string.zm_title_audio_not_connected_45416);
            // The same marked string goes into both the message and applySpans, so the spans cover
            // exactly it. ID 123 gives "#123#".
            String myNumber = "#" + user.getAttendeeID() + "#";
            QuestionSpannable spannable = new QuestionSpannable(getString(R.string.zm_msg_audio_not_connected_45416, myNumber));
            spannable.applySpans(myNumber, new CharacterStyle[]{new StyleSpan(Typeface.BOLD),
                    new ForegroundColorSpan(Color.BLACK), new AbsoluteSizeSpan(15, true)});
            this.msgView.setText(spannable);
            // Each branch sets every style it touches. This branch greys the raise-hand text and
            // drops bold; the connected branch below restores colour and bold.
            this.raiseHandButton.setTextColor(getResources().getColorStateList(R.color.zm_disable_text_color));
            this.titleView.setTextColor(getResources().getColor(R.color.zm_black));
            this.raiseHandButton.setTypeface(null, Typeface.NORMAL);
            this.audioConnectedView.setVisibility(View.GONE);
            // Returns early so that the connected texts below do not overwrite these.
            return;
        }
        this.titleView.setText(R.string.zm_title_audio_connected_45416);
        this.msgView.setText(R.string.zm_msg_audio_connected_45416);
        this.raiseHandButton.setTextColor(getResources().getColorStateList(R.color.zm_popitem_btn_color));
        this.titleView.setTextColor(getResources().getColor(R.color.zm_green));
        this.raiseHandButton.setTypeface(null, Typeface.BOLD);
        this.audioConnectedView.setVisibility(View.VISIBLE);
    }

    protected void refreshMyself() {
        // conf is fetched before the status check but used only after it.
        IConfInst conf = ConfInstMgr.getInstance().getCurrentConfInst();
        // Returns before reading myself when there is no default conference status.
        if (ConfInstMgr.getInstance().getDefaultConfStatus() == null) return;
        CmmUser myself = conf.getMyself();
        if (myself == null) return;
        updateAudioState(myself);
    }

    /**
     * Closes the dialog while in silent mode or for a direct share client.
     */
    protected void dismissIfNeeded() {
        if (ConfHelper.isInSilentModeNow() || ZmCommonShareUtils.isDirectShareClient()) {
            dismiss();
        }
    }

    /**
     * Closes only when the event concerns this user and their hand is now raised.
     */
    protected void onRaiseHandEvent(ShareSourceInfo info) {
        // The status is looked up for the conference instance named in the event, not for the
        // current one.
        IConfStatus status = ConfInstMgr.getInstance().getConfStatus(info.getConfInstType());
        if (status == null) return;
        if (status.isMyself(info.getUserId())) {
            // The hand state is read from the current user, whom the check above has matched to
            // the event's user.
            CmmUser me = CurrentUserHelper.getCurrentUser();
            if (me == null) return;
            if (me.getRaiseHandState()) {
                dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btRaiseHand) {
            // raising the hand also closes the dialog
            raiseHand();
        } else if (id != R.id.btCancel) {
            // Clicks from any other view leave the dialog open. Both buttons fall through to
            // dismiss.
            return;
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity must be a ZMActivity, or this cast throws ClassCastException.
        ZMActivity ctx = (ZMActivity) getActivity();
        if (ctx == null) return createEmptyDialog();
        Bundle args = getArguments();
        // Without an activity or arguments, an empty dialog is returned instead of this content.
        if (args == null) return createEmptyDialog();
        // Read before createContentView, so a raise-hand click already targets the right ID.
        this.userId = args.getLong(ARG_USER_ID);
        View contentView = createContentView();
        if (contentView == null) return createEmptyDialog();
        // Built with the activity as context, not with the themed wrapper that the content uses.
        Dialog dialog = new CustomAlertDialog.Builder(ctx).setTheme(R.style.ZMDialog_Material_Transparent).setView(contentView).create();
        // Touching outside does not close the dialog. Back still cancels, because
        // setCancelable(true) is set in the constructor.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
