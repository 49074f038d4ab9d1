/*
 * Shows a non-focusable message tip, as a dialog fragment registered under the tag
 * TIP_POLLING_MESSAGE. showPollingTip stores the caller's args as fragment arguments. onCreateTip
 * reads them back, together with the fragment tag, to inflate the message layout, then anchors the
 * tip to a view in the activity or places it with a fixed arrow offset.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.tips.TipType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class PollingMessageTip extends AudioTipBase {
    private static final String TAG = "ZmPollingMessageTip";

    public static void showPollingTip(@NonNull FragmentManager fragmentManager, @NonNull PollingMessageArgs tipParams) {
        if (fragmentManager == null) {
            return;
        }

        TipType tipType = TipType.TIP_POLLING_MESSAGE;
        TipDialogHelper.hasTip(fragmentManager, tipType.name());
        PollingMessageTip tip = new PollingMessageTip();
        tip.setArguments(tipParams.getExtras());
        // The tag passed here is what getTag() returns later, and onCreateTip hands it to
        // PollingMessageArgs.fromBundle.
        tip.show(fragmentManager, tipType.name());
    }

    @Override
    public ZMTip onCreateTip(@NonNull Context context,
                                @NonNull LayoutInflater layoutInflater,
                                @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments, no tip is built.
        if (bundle == null) {
            return null;
        }
        PollingMessageArgs tipParams = PollingMessageArgs.fromBundle(bundle, StringUtils.safeString(getTag()));
        String message = tipParams.getMessage();
        int anchorResId = tipParams.getAnchor();

        ZMLog.d(TAG, StringUtils.concat("show: msg ", message));
        View view = layoutInflater.inflate(R.layout.zm_polling_message_tip, null);
        TextView textView = (TextView) view.findViewById(R.id.txtMessage);
        textView.setText(message);
        ZMTip tip = new ZMTip(context);
        tip.addView(view);
        int arrowDirection = tipParams.getArrowDirection();
        // A positive anchor id means the anchor is looked up in the host activity. Otherwise the
        // tip gets the arrow direction and a 60 dp offset.
        if (anchorResId > 0) {
            Activity activity = getActivity();
            if (activity == null) {
                // An anchor id with no attached activity gives no tip at all.
                return null;
            }
            View anchorView = activity.findViewById(anchorResId);
            // When the anchor id is not found in the activity, the tip is still returned, with
            // neither an anchor nor an arrow offset set.
            if (anchorView != null) {
                tip.setAnchor(anchorView, arrowDirection);
            }
        } else {
            tip.setArrowAndOffset(arrowDirection, ZmUiUtils.dpToPx(context, 60.0f));
        }

        tip.setFocusable(false);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_message_normal_tip_border));
        float shadowSize = 4.0f;
        // The shadow is 4 px with zero x and y offsets, so it spreads evenly around the tip.
        tip.setShadow(shadowSize, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        return tip;
    }
}
