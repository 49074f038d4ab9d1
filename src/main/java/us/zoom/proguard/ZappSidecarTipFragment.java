/*
 * Shows a tip bubble holding a message text inside a clickable call-to-action area. show passes
 * the message's extras as arguments and its identifier as the fragment tag, and onCreateTip
 * rebuilds the message info from those two, or from saved state when there is some. A click hands
 * the sidecar CTA type to ZappSidecarService and closes the tip. onSaveInstanceState stores the
 * flags, extras and tag that onCreateTip reads back after recreation.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.data.types.ZmZappMsgType;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class ZappSidecarTipFragment extends BaseTipFragment implements View.OnClickListener {
    private static final String TAG = "ZmZappSidecarTip";
    private PollingMessageArgs msgInfo;
    private TextView ctaNameView;
    private static final String KEY_MSG_INFO_BUNDLE = "msg_info_bundle";
    private static final String KEY_MSG_INFO_TAG = "msg_info_tag";

    /**
     * The identifier is used as the tag, and onCreateTip needs both the tag and the extras to
     * rebuild the message info.
     */
    public static ZappSidecarTipFragment show(FragmentManager fragmentManager, PollingMessageArgs messageInfo) {
        ZappSidecarTipFragment fragment = new ZappSidecarTipFragment();
        fragment.setArguments(messageInfo.getExtras());
        fragment.show(fragmentManager, messageInfo.getIdentifier());
        return fragment;
    }

    /**
     * Updates the text only once the view exists, when the new message is non-empty and differs
     * from the stored one; msgInfo itself is not replaced, so later comparisons still use the
     * message from creation.
     */
    public void setMsgInfo(PollingMessageArgs info) {
        if (ctaNameView != null && !TextUtils.isEmpty(info.getMessage())) {
            if (this.msgInfo == null || !TextUtils.equals(this.msgInfo.getMessage(), info.getMessage())) {
                ctaNameView.setText(info.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The intent is only sent while attached to an activity, but the tip is dismissed either
        // way.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ZappSidecarService.onClickZapp(activity, ZmZappMsgType.EXT_SIDECAR_CTA_URL.name());
        }
        dismiss();
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater,
            Bundle savedInstanceState) {

        Bundle arg = getArguments();
        String tag = getTag();
        if (arg != null && tag != null) {
            this.msgInfo = PollingMessageArgs.fromBundle(arg, StringUtils.nullToEmpty(tag));
        }
        // Saved state wins over the arguments and also restores the base class's mbRemoved and
        // mCanDismiss flags.
        if (savedInstanceState != null) {
            this.mbRemoved = savedInstanceState.getBoolean("mbRemoved");
            this.mCanDismiss = savedInstanceState.getBoolean("mCanDismiss");
            this.msgInfo = PollingMessageArgs.fromBundle(savedInstanceState.getBundle(KEY_MSG_INFO_BUNDLE),
                    StringUtils.nullToEmpty(savedInstanceState.getString(KEY_MSG_INFO_TAG)));
        }

        // Without message info, the base class's default tip is returned instead.
        if (msgInfo == null) {
            ZMLog.e(TAG, "onCreateTip=> mMsgInfo is null");
            return super.onCreateTip(context, inflater, savedInstanceState);
        }

        View view = inflater.inflate(R.layout.zm_zapp_sidecar_cta_tip, null, false);
        View ctaLayout = view.findViewById(R.id.ll_zm_sidecar_latest_cta);
        ctaNameView = view.findViewById(R.id.tv_zm_sidecar_latest_cta_name);
        ctaNameView.setText(msgInfo.getMessage());
        ctaNameView.setFocusable(false);
        ctaLayout.setOnClickListener(this);


        ZMTip tip = new ZMTip(context);
        tip.addView(view);

        Activity activity = getActivity();
        if (activity != null) {
            // The anchor is looked up in the activity by the id that msgInfo carries; without an
            // activity the tip has no anchor.
            tip.setAnchor(activity.findViewById(msgInfo.getAnchor()), msgInfo.getArrowDirection());
        }

        tip.setFocusable(false);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_v1_gray_1900));
        tip.setBorderColor(context.getResources().getColor(R.color.zm_v1_gray_1900));
        // Background and border share one color; the shadow uses radius 4 with no offset.
        tip.setShadow(4, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));

        return tip;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("mbRemoved", mbRemoved);
        outState.putBoolean("mCanDismiss", mCanDismiss);
        // The extras are saved only when message info exists, while the tag is always saved.
        if (msgInfo != null) {
            outState.putBundle(KEY_MSG_INFO_BUNDLE, msgInfo.getExtras());
        }
        outState.putString(KEY_MSG_INFO_TAG, getTag());
        super.onSaveInstanceState(outState);
    }
}
