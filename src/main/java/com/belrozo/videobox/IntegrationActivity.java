/*
 * Turns requests from outside the main screens into one short-lived activity. The static helpers
 * build an intent with an action and extras and start it. onCreate dispatches on that action, runs
 * any attached action item and finishes. Proxy sign-in is the one case that stays open, until its
 * dialog is dismissed.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.ActivityActionItem;
import us.zoom.proguard.IntegrationLaunchRequest;
import us.zoom.proguard.LaunchTargets;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.ProxyUserPasswordBinding;
import us.zoom.sdk.JoinMeetingParams;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * Entry point for starts from outside the meeting screens (notifications, the SDK, incoming
 * invitations, proxy sign-in): runs the action the intent carries and closes.
 */
public class IntegrationActivity extends ZMActivity {
    private static final String ACTION_OPEN_CHAT = "action.OPEN_CHAT";
    private static final String ACTION_ACCEPT_INVITATION = "action.ACCEPT_INVITATION";
    private static final String ACTION_DECLINE_INVITATION = "action.DECLINE_INVITATION";
    private static final String ACTION_PROXY_AUTH = "action.PROXY_AUTH";
    /**
     * Holds a user jid, or a group id when isGroup is true.
     */
    private static final String EXTRA_JID = "jid";
    private static final String EXTRA_GROUP = "isGroup";
    private static final String EXTRA_INVITATION = "invitation";
    private static final String EXTRA_HOST = "host";
    private static final String EXTRA_PORT = "port";

    public static void openChat(Context context, String jid) {
        start(context, new Intent(context, IntegrationActivity.class).setAction(ACTION_OPEN_CHAT).putExtra(EXTRA_JID, jid));
    }

    public static void openChat(Context context, ZmBuddyMetaInfo buddy) {
        // A null buddy opens nothing.
        if (buddy != null) {
            openChat(context, buddy.getJid());
        }
    }

    public static void openGroupChat(Context context, String groupId) {
        start(context, new Intent(context, IntegrationActivity.class).setAction(ACTION_OPEN_CHAT)
                .putExtra(EXTRA_JID, groupId).putExtra(EXTRA_GROUP, true));
    }

    public static void showProxyAuthPrompt(Context context, String host, int port) {
        start(context, new Intent(context, IntegrationActivity.class).setAction(ACTION_PROXY_AUTH)
                .putExtra(EXTRA_HOST, host).putExtra(EXTRA_PORT, port));
    }

    public static void acceptInvitation(Context context, PTAppProtos.InvitationItem invitation) {
        startWithInvitation(context, ACTION_ACCEPT_INVITATION, invitation);
    }

    public static void onInvitationCanceled(Context context, PTAppProtos.InvitationItem invitation) {
        startWithInvitation(context, ACTION_DECLINE_INVITATION, invitation);
    }

    private static void startWithInvitation(Context context, String action, PTAppProtos.InvitationItem invitation) {
        // A null context or a null invitation starts nothing.
        if (context == null || invitation == null) {
            return;
        }
        // The invitation is stored as its serialized bytes under EXTRA_INVITATION.
        start(context, new Intent(context, IntegrationActivity.class).setAction(action)
                .putExtra(EXTRA_INVITATION, invitation.toByteArray()));
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a context that is not an activity, such as a service or the
        // application, needs FLAG_ACTIVITY_NEW_TASK or Android throws. An activity context starts
        // it in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        // The service is looked up before the branch and may be null, so each branch that uses it
        // checks first.
        MeetingService service = ZoomSDK.getInstance().getMeetingService();
        // This branch returns without calling finish; the dialog's dismiss listener closes the
        // activity once the user answers. A missing port reads as 0.
        if (ACTION_PROXY_AUTH.equals(action)) {
            showProxyDialog(intent.getStringExtra(EXTRA_HOST), intent.getIntExtra(EXTRA_PORT, 0));
            return;
        }
        if (ACTION_ACCEPT_INVITATION.equals(action)) {
            PTAppProtos.InvitationItem invitation = MeetingUtils.getInvitationItemFromIntent(intent);
            if (invitation != null && service != null) {
                JoinMeetingParams params = new JoinMeetingParams();
                // The meeting number is passed as text, so 123456789 becomes "123456789". No
                // screen name or password is set.
                params.meetingNo = String.valueOf(invitation.getMeetingNumber());
                service.joinMeetingWithParams(this, params, null);
            }
        } else if (ACTION_OPEN_CHAT.equals(action)) {
            // All extras are copied, so the jid and the group flag reach IMActivity unchanged.
            startActivity(new Intent(this, IMActivity.class).putExtras(intent));
        } else if (LaunchTargets.ACTION_RETURN_TO_CONF.equals(action) || LaunchTargets.ACTION_CONF_NOTIFICATION.equals(action)
                || LaunchTargets.CONF.equals(action)) {
            if (service != null) {
                service.returnToMeeting(this);
            }
        }
        // Every action except proxy sign-in reaches this step, including actions that no branch
        // above matched. An intent may carry both an action and an item.
        ActivityActionItem item = intent.getParcelableExtra(IntegrationLaunchRequest.EXTRA_ACTION_ITEM);
        if (item != null) {
            item.handle(this);
        }
        // The activity always closes, even when the join or the return could not start because the
        // service was null.
        finish();
    }

    private void showProxyDialog(String host, int port) {
        ProxyUserPasswordBinding binding = ProxyUserPasswordBinding.inflate(getLayoutInflater());
        // Host and port are shown as host:port, so host "h" with port 8080 gives "h:8080".
        binding.instructionsText.setText(host + ":" + port);
        // OK sends the typed name and password with false as the last argument; Cancel sends two
        // empty strings with true. Dismissing the dialog by either button or by back ends the
        // activity.
        new AlertDialog.Builder(this).setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (d, w) -> ZmPTApp.getInstance().getCommonApp().userInputUsernamePasswordForProxy(host, port,
                        binding.userNameEdit.getText().toString(), binding.passwordEdit.getText().toString(), false))
                .setNegativeButton(android.R.string.cancel, (d, w) -> ZmPTApp.getInstance().getCommonApp().userInputUsernamePasswordForProxy(host, port, "", "", true))
                .setOnDismissListener(d -> finish()).show();
    }
}
