/*
 * Shows a message tip about a code update and decides which of three strings it displays. When
 * confReady is true, showTip returns without showing anything unless the current user exists and
 * isE2EELeader. When confReady is false, showTip shows the tip without that check. showTip stores
 * the flag in the fragment arguments, and onCreateTip reads it back to choose the text. The tip's
 * single button dismisses it and opens the meeting dialog.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;

import us.zoom.uicommon.widget.view.ZMTip;
import us.zoom.videomeetings.R;

public class E2ECodeUpdateTipFragment extends BaseTipFragment {
    private static final String TIP_TAG = "E2ECodeUpdateMessageTip";

    /**
     * Bundle key for the confReady flag; showTip writes it and onCreateTip reads it.
     */
    private static String ARG_CONF_READY = "confready";

    public static void showTip(FragmentManager fm, boolean confReady) {
        // The leader check applies only when confReady is true; with confReady false anyone gets
        // the tip, and onCreateTip keeps the generic message.
        if (confReady) {
            CmmUserList userList = UserListHelper.getUserList();
            if (userList == null) {
                return;
            }

            CmmUser me = userList.getMyself();
            if (me == null || !me.isE2EELeader()) {
                return;
            }
        }

        E2ECodeUpdateTipFragment tipFragment = new E2ECodeUpdateTipFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CONF_READY, confReady);
        tipFragment.setArguments(args);
        tipFragment.show(fm, TIP_TAG, 10000L);
    }

    private int getTipOffset() {
        // Base offset in dp, later converted by dpToPx. On tablets the small margin dimension is
        // added, and += on an int truncates the float, so a dimension of 8.5 gives 68.
        int offset = 60;
        if (DeviceUtils.isTablet(getContext())) {
            offset += getResources().getDimension(R.dimen.zm_margin_small_size);
        }
        return offset;
    }

    @Override
    public ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState) {
        CmmUserList userList = UserListHelper.getUserList();
        Bundle args = getArguments();
        boolean confReady = args != null ? args.getBoolean(ARG_CONF_READY) : false;
        String title = getString(R.string.zm_e2e_bo_code_update_msg_331610);
        // The leader test is repeated here instead of relying on showTip, so the text follows the
        // user list at creation time; isMeetingFocusSuppressed then picks one of the two leader
        // strings.
        if (confReady && userList != null) {
            CmmUser me = userList.getMyself();
            if (me != null && me.isE2EELeader()) {
                title = getString(ConfHelper.isMeetingFocusSuppressed() ? R.string.zm_e2e_bo_code_update_leader_in_bo_msg_331610 : R.string.zm_e2e_bo_code_update_leader_msg_331610);
            }
        }

        View content = inflater.inflate(R.layout.zm_normal_message_tip, null);
        TextView tipContent = content.findViewById(R.id.txtMessage);
        tipContent.setText(title);

        TextView tipButton = content.findViewById(R.id.txtButton);
        tipButton.setVisibility(View.VISIBLE);
        tipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2ECodeUpdateTipFragment.this.dismiss();
                MeetingUiHelper.showMeetingDialog(E2ECodeUpdateTipFragment.this);
            }
        });

        TextView titleTv = content.findViewById(R.id.txtTitle);
        // Title and icon of the shared layout are hidden, leaving only the message and the button.
        titleTv.setVisibility(View.GONE);

        ImageView closeView = content.findViewById(R.id.imgIcon);
        closeView.setVisibility(View.GONE);

        ZMTip tip = new ZMTip(context);
        tip.addView(content);
        tip.setAlignment(2, ZmUiUtils.dpToPx(context, (float) getTipOffset()));
        tip.setOverlyingType(0);
        tip.setBackgroundColor(context.getResources().getColor(R.color.zm_message_tip_background));
        tip.setShadow(4.0f, 0, 0, context.getResources().getColor(R.color.zm_message_tip_shadow));
        tip.setForceEnableMargin(true);
        return tip;
    }
}
