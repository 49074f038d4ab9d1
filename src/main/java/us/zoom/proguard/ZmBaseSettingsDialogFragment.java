/*
 * One onClick serves all six tappable views: back and close finish the screen, while the option
 * panels and reset-default change the engine's setting. Every such change ends in updateChecks.
 * The session id is read once from the arguments in onCreateView. updateChecks re-reads the type
 * from the manager, so the marks follow what the engine stored rather than what was tapped.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;

/**
 * A group's notification settings ("MMNotificationGroupSettingsFragment", argument "sessionId"):
 * all messages, private messages and mentions, or nothing; the engine keeps the choice per group,
 * and "reset" gives the group the default back. The checked option shows the engine's setting.
 */
public class ZmBaseSettingsDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Type codes sent to and compared with the manager; any other value, such as 0 below, shows no
     * mark.
     */
    private static final int TYPE_ALL = 1;
    private static final int TYPE_PRIVATE = 2;
    private static final int TYPE_NOTHING = 3;

    private NotificationGroupDetailBinding binding;
    private String sessionId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotificationGroupDetailBinding.inflate(inflater, container, false);
        sessionId = getArguments() == null ? null : getArguments().getString("sessionId");
        for (View view : new View[] {binding.btnBack, binding.btnClose, binding.panelAllMsg, binding.panelPrivateMsg,
                binding.panelNoMsg, binding.panelRestDefault}) {
            view.setOnClickListener(this);
        }
        updateChecks();
        return binding.getRoot();
    }

    private void updateChecks() {
        NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
        // 0 matches none of the types, so all three marks are hidden.
        int type = mgr == null || sessionId == null ? 0 : mgr.getGroupNotifyType(sessionId);
        binding.imgAllMsg.setVisibility(type == TYPE_ALL ? View.VISIBLE : View.GONE);
        binding.imgNotificationPrivate.setVisibility(type == TYPE_PRIVATE ? View.VISIBLE : View.GONE);
        binding.imgNotificationNo.setVisibility(type == TYPE_NOTHING ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        NotificationSettingMgr mgr = ChatSessionHelper.getNotificationSettingMgr();
        // Checked before the manager guard, so back and close work even when the manager is
        // unavailable.
        if (view == binding.btnBack || view == binding.btnClose) {
            finishFragment(true);
            return;
        }
        if (mgr == null || sessionId == null) {
            return;
        }
        if (view == binding.panelRestDefault) {
            mgr.resetGroupNotifyType(sessionId);
        } else {
            // Only the three option panels reach here; any view other than the all and private
            // panels maps to TYPE_NOTHING.
            mgr.applyGroupNotifyType(sessionId, view == binding.panelAllMsg ? TYPE_ALL
                    : view == binding.panelPrivateMsg ? TYPE_PRIVATE : TYPE_NOTHING);
        }
        // After a reset, this shows whichever type the engine now reports for the group.
        updateChecks();
    }
}
