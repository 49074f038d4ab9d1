/*
 * Shows a small anchored tip with a report-issue button and a chat button. It hides whichever
 * button does not apply and closes itself when neither is shown. The static helpers find the shown
 * instance by the TIP_WAITING_MORE tag name to update its chat text or dismiss it. Button
 * visibility comes from updateButtons, which reads the conference context and the
 * PollingMessageArgs stored in the fragment arguments. It runs when the tip is created and again
 * on every resume. Any button click or any pause dismisses the tip.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class WaitingMoreTip extends BaseTipFragment implements View.OnClickListener {

    private static final String TAG = "ZmWaitingViewMoreTip";
    private View reportButton;

    private View chatButton;

    private TextView chatTextView;

    /**
     * Only finds a tip shown under the TIP_WAITING_MORE name, so it does nothing if show was
     * called with another tag.
     */
    public static void updateTipText(FragmentManager fm, String text) {
        if (fm == null) {
            return;
        }
        WaitingMoreTip tip = (WaitingMoreTip) fm.findFragmentByTag(TipType.TIP_WAITING_MORE.name());
        if (tip != null) {
            tip.setChatText(text);
        }
    }

    /**
     * Writes the layer id into the args' extras bundle and uses that bundle as the fragment
     * arguments.
     */
    public static void show(FragmentManager fm, String tag, PollingMessageArgs args, int tipLayerID) {
        WaitingMoreTip tip = new WaitingMoreTip();
        Bundle bundle = args.getExtras();
        bundle.putInt("ARG_TIP_LAYER_ID", tipLayerID);
        tip.setArguments(bundle);
        tip.show(fm, tag);
    }

    /**
     * Makes the chat button visible for any text, including an empty string, whereas updateButtons
     * hides it for empty text.
     */
    private void setChatText(String text) {
        if (chatTextView != null && chatButton != null) {
            chatButton.setVisibility(View.VISIBLE);
            chatTextView.setText(text);
        }
    }

    /**
     * Returns false when there is no manager or no tip under the TIP_WAITING_MORE tag, and true
     * once dismiss was called on the found tip.
     */
    public static boolean dismiss(FragmentManager fm) {
        if (fm == null) {
            return false;
        }
        WaitingMoreTip tip = (WaitingMoreTip) fm.findFragmentByTag(TipType.TIP_WAITING_MORE.name());
        if (tip == null) {
            return false;
        }
        ZMLog.d(TAG, "ZmWaitingViewMoreTip dismiss");
        tip.dismiss();
        return true;
    }

    private void onChatClicked() {
        ZMLog.d(TAG, "onClick onClickChat");
        Context context = getContext();
        // The chat action needs a ZMActivity; for any other context it reports a
        // ClassCastException and skips the action, but onClick still dismisses the tip.
        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("ZmWaitingViewMoreTip-> onClickChat: " + getContext()));
            return;
        }

        MeetingUtils.openChatOrFallback((ZMActivity) context);
    }

    private void onReportIssueClicked() {
        ZMLog.d(TAG, "onClick onClickReportIssue");
        Context context = getContext();
        // Same context check as onChatClicked, guarding the report flow.
        if (!(context instanceof ZMActivity)) {
            ErrorReporter.reportRuntimeException(
                    new ClassCastException("ZmWaitingViewMoreTip-> onClickReportIssue: " + getContext()));
            return;
        }

        ZmInMeetingReportMgr.getInstance().startReport((ZMActivity) context);
    }

    private void updateButtons() {
        boolean hasButton = false;

        // A missing conference context returns at once, before the chat button is checked and
        // before the empty-tip dismiss.
        if (reportButton != null) {
            IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (defaultConfContext == null) {
                return;
            }
            if (defaultConfContext.isReportIssueEnabled()) {
                hasButton = true;
                reportButton.setVisibility(View.VISIBLE);
            } else {
                reportButton.setVisibility(View.GONE);
            }
        }

        if (chatButton != null && chatTextView != null) {
            Bundle args = getArguments();
            // Chat visibility follows the message in the arguments: a non-empty message shows it
            // with that text, and an empty one hides it. Without arguments, the chat button is
            // left unchanged.
            if (args != null) {
                PollingMessageArgs pollingMessageArgs =
                        PollingMessageArgs.fromBundle(args, StringUtils.safeString(getTag()));
                String text = pollingMessageArgs.getMessage();
                if (!StringUtils.isEmpty(text)) {
                    hasButton = true;
                    chatButton.setVisibility(View.VISIBLE);
                    chatTextView.setText(text);
                } else {
                    chatButton.setVisibility(View.GONE);
                }
            }
        }
        // Closes the tip when neither button was made visible.
        if (!hasButton) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        ZMLog.d(TAG, "onClick");
        // Clicks from other views return early; either button runs its action and then closes the
        // tip.
        if (v == reportButton) {
            onReportIssueClicked();
        } else if (v == chatButton) {
            onChatClicked();
        } else {
            return;
        }
        dismiss();
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {

        // The layout is inflated without a parent and then added to a ZMTip with a white
        // background.
        View root = inflater.inflate(R.layout.zm_waiting_more_tip, null);
        reportButton = root.findViewById(R.id.btnReport);
        chatButton = root.findViewById(R.id.btnChatPanel);
        chatTextView = root.findViewById(R.id.txtChat);

        Bundle args = getArguments();
        ZMTip zmTip = new ZMTip(context);
        zmTip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        zmTip.addView(root);
        if (args != null) {
            PollingMessageArgs pollingTipArgs = PollingMessageArgs.fromBundle(args, StringUtils.safeString(getTag()));
            int anchorViewID = pollingTipArgs.getAnchor();
            Activity activity = getActivity();
            // Anchors the tip only when the anchor id is positive and the activity contains a view
            // with that id.
            if (anchorViewID > 0 && activity != null) {
                View anchorView = activity.findViewById(anchorViewID);
                if (anchorView != null) {
                    zmTip.setAnchor(anchorView, 1);
                }
            }
            // The initial button update runs only when arguments exist; listeners are attached
            // afterwards in either case.
            updateButtons();
        }
        if (reportButton != null) {
            reportButton.setOnClickListener(this);
        }

        if (chatButton != null) {
            chatButton.setOnClickListener(this);
        }

        return zmTip;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tip does not outlive a pause; it is dismissed each time the fragment pauses.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates both buttons on resume, which can itself dismiss the tip if none applies.
        updateButtons();
    }
}
