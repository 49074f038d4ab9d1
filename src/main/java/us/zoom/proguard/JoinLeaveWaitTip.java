/*
 * Shows a full-width, flat, arrowless black tip whose message and overlying type come from the
 * fragment arguments, and lets callers close it by looking it up in a fragment manager. Both
 * onCreateTip and onResume parse the arguments with PollingMessageArgs.fromBundle, passing the
 * fragment tag. onResume also reads the accessibility text from them and announces it when
 * accessibility is active. The tip is found under the TIP_TOAST tag name.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class JoinLeaveWaitTip extends BaseTipFragment {

    /**
     * Returns true only when a tip was found under the TIP_TOAST tag and dismissed; a null manager
     * or no such fragment gives false.
     */
    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        try {
            // Running pending transactions first makes a tip whose show transaction was just
            // committed visible to findFragmentByTag. A failure here is logged and the lookup
            // still goes ahead.
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            ZMLog.e(TipType.TIP_TOAST.name(), e, null);
        }
        JoinLeaveWaitTip tip = (JoinLeaveWaitTip) fragmentManager.findFragmentByTag(TipType.TIP_TOAST.name());
        if (tip != null) {
            tip.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        View anchoredView = inflater.inflate(R.layout.zm_join_leave_wait_tip, null);

        TextView txtMessage = anchoredView.findViewById(R.id.txtMessage);
        // This overlying type is used when the message view or the arguments are missing;
        // otherwise the arrow direction from the arguments replaces it.
        int overlyingType = 2;
        Bundle bundle = getArguments();
        if (txtMessage != null && bundle != null) {
            PollingMessageArgs params = PollingMessageArgs.fromBundle(bundle, StringUtils.safeString(getTag()));
            overlyingType = params.getArrowDirection();
            txtMessage.setText(params.getMessage());
        }

        ZMTip tip = new ZMTip(context);
        tip.setShadow(0, 0, 0, 0);
        tip.setBackgroundColor(Color.BLACK);
        tip.setBorderColor(Color.TRANSPARENT);
        tip.setArrowSize(0, 0);
        tip.setCornerArcSize(0);
        tip.setOverlyingType(overlyingType);

        // The content is sized to the full screen width and to the height of the
        // zm_padding_largest dimension.
        tip.addView(anchoredView, new ViewGroup.LayoutParams(ZmUiUtils.getScreenWidth(context),
                context.getResources().getDimensionPixelSize(R.dimen.zm_padding_largest)));
        return tip;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The announcement is skipped when the activity or the arguments are missing, or when the
        // accessibility text is null or empty.
        if (AccessibilityUtils.isAccessibilityActive(getContext())) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            PollingMessageArgs params = PollingMessageArgs.fromBundle(bundle, StringUtils.safeString(getTag()));
            String text = params.getAccText();
            if (!StringUtils.isEmptyOrNull(text)) {
                AccessibilityUtils.announceTextForFragment(activity, text, true);
            }
        }
    }
}
