/*
 * Builds a white-background ZMTip holding one text line whose message depends on
 * AudioUIHelper.canUserTalk for the local user of the default conference instance. onCreateTip
 * inflates the text layout, fills it through updateTipText, caps its width, wraps it in the tip
 * and anchors it to an activity view whose id is read from the fragment arguments. shouldShowTip
 * rejects only a null manager and silent mode.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class MicrophoneTip extends BaseTipFragment {
    /**
     * Set in onCreateTip; until then updateTipText does nothing and returns false.
     */
    protected TextView tipTextView = null;

    public static boolean shouldShowTip(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return !ConfHelper.isInSilentModeNow();
    }

    protected String getTipTag() {
        return "MicrophoneTip";
    }

    public static void doNothing() {
    }

    private boolean updateTipText() {
        TextView textView = this.tipTextView;
        if (textView == null) {
            return false;
        }
        if (AudioUIHelper.canUserTalk(ConfInstMgr.getInstance().getDefaultConfInst().getMyself())) {
            this.tipTextView.setText(getResources().getString(R.string.zm_lbl_microphone_able_tip));
        } else {
            this.tipTextView.setText(getResources().getString(R.string.zm_lbl_microphone_disable_tip));
        }
        return true;
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.zm_normal_tip, null);
        this.tipTextView = (TextView) view.findViewById(R.id.tip);
        // Text is filled before measuring so the measured width reflects the actual message rather
        // than an empty view.
        updateTipText();
        int screenWidth = ZmUiUtils.getScreenWidth(context);
        int screenHeight = ZmUiUtils.getScreenHeight(context);
        // AT_MOST: the content is measured up to the
        // screen size.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int measuredWidth = view.getMeasuredWidth();
        // Limit the tip to 7/8 of the screen width.
        int maxWidth = (screenWidth * 7) / 8;
        // For example, on a 1080-pixel-wide screen maxWidth is 945; a view measured at 1000 gets
        // fixed layout params 945 wide with wrapping height, while one measured at 600 keeps its
        // own layout params.
        if (measuredWidth > maxWidth) {
            view.setLayoutParams(new LinearLayout.LayoutParams(maxWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        Bundle arguments = getArguments();
        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(getResources().getColor(R.color.zm_white));
        tip.setBorderColor(17170445);
        tip.addView(view);
        if (arguments != null) {
            PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(arguments, StringUtils.safeString(getTag()));
            int anchorId = tipParams.getAnchor();
            Activity activity = getActivity();
            if (ContextUtil.shouldSkipAnchor(getContext())) {
                anchorId = 0;
            }
            if (activity != null) {
                View anchorView = activity.findViewById(anchorId);
                // If there is no activity or no view with that id, the tip is returned without an
                // anchor; the same happens when the arguments are null.
                if (anchorView != null) {
                    tip.setAnchor(anchorView, 3);
                }
            }
        }
        return tip;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
