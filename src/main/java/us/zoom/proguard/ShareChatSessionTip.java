/*
 * Builds a small dismissible tip that shows a message passed in under MSG_KEY, and supplies the
 * text for such a message. onCreateTip inflates the content, fills in the message from the
 * arguments, and makes the icon dismiss the tip. It then wraps everything in a transparent ZMTip
 * whose offset depends on getTipWidth. The static getStartShareMsg picks a string resource using
 * three inputs: the shared meeting chat session data, whether the local user displays as host, and
 * the caller's isBelong flag.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class ShareChatSessionTip extends BaseTipFragment {
    private static final String TAG = "ZmShareChatSessionTip";
    private ImageView icon;
    private TextView messageView;

    public static final String MSG_KEY = "msg";

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater layoutInflater, Bundle bundle) {
        // The content is inflated with a null parent because it is added to the ZMTip below, not
        // to a fragment container.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.zm_share_chat_tip, null);
        this.icon = (ImageView) viewGroup.findViewById(R.id.zm_share_chat_icon);
        this.messageView = (TextView) viewGroup.findViewById(R.id.zm_share_chat_msg);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, the message view keeps whatever text the layout defines.
            this.messageView.setText(StringUtils.safeString(arguments.getString(MSG_KEY)));
        }
        this.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareChatSessionTip.this.dismiss();
            }
        });
        ZMTip tip = new ZMTip(context);
        tip.setBackgroundColor(Color.TRANSPARENT);
        tip.setBorderColor(Color.TRANSPARENT);
        tip.addView(viewGroup);
        tip.setShadowColor(Color.TRANSPARENT);
        // The offset value is getTipWidth converted by dpToPx. For example, on a phone, 60 is
        // passed in.
        tip.setTipOffset(2, ZmUiUtils.dpToPx(context, (float) getTipWidth()));
        tip.setOverlyingType(2);
        return tip;
    }

    private int getTipWidth() {
        if (DeviceUtils.isTablet(getContext())) {
            // On tablets the width is 60 plus the zm_margin_small_size dimension, truncated to
            // int. Other devices use 60.
            return (int) (60.0f + getResources().getDimension(R.dimen.zm_margin_small_size));
        }
        return 60;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public static String getStartShareMsg(boolean isBelong) {
        String msg;
        Resources resources = VideoBoxApplication.getNonNullInstance().getResources();
        ConfAppProtos.ShareMeetingChatToSessionData sharedMeetingChatSessionData = ConfInstMgr.getInstance().getDefaultConfInst().getSharedMeetingChatSessionData();
        if (sharedMeetingChatSessionData != null) {
            // Session type 0 takes the group branches, and any other value takes the non-group
            // ones.
            boolean isGroup = sharedMeetingChatSessionData.getSessionType() == 0;
            boolean isHost = ConfHelper.isMySelfDisplayAsHost2();
            String sessionName = StringUtils.safeString(sharedMeetingChatSessionData.getSessionName());
            // In a group, a host always gets the named host message whatever isBelong is, and a
            // non-host gets the named message only when belonging. Outside a group, a belonging
            // host gets an unnamed message, while a non-belonging host gets the named one. The
            // non-host, non-belonging case uses the same resource in both branches.
            if (isGroup) {
                if (isHost) {
                    msg = resources.getString(R.string.zm_share_chat_group_host_belong_413279, sessionName);
                } else if (isBelong) {
                    msg = resources.getString(R.string.zm_share_chat_group_nhost_belong_413279, sessionName);
                } else {
                    msg = resources.getString(R.string.zm_share_chat_nhost_nbelong_413279);
                }
            } else if (isHost) {
                msg = isBelong ? resources.getString(R.string.zm_share_chat_you_host_belong_413279) : resources.getString(R.string.zm_share_chat_you_host_nbelong_413279, sessionName);
            } else {
                msg = isBelong ? resources.getString(R.string.zm_share_chat_you_nhost_belong_413279) : resources.getString(R.string.zm_share_chat_nhost_nbelong_413279);
            }
            ZMLog.d(TAG, "getStartShareMsg: isGroup = " + isGroup + ", isHost = " + isHost + ", isBelong = " + isBelong + ", msg = " + msg);
        } else {
            // Without shared session data the result is an empty string, never null.
            msg = "";
        }
        return msg;
    }
}
