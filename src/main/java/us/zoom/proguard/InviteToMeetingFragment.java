/*
 * Lets the user on a PBX call invite its participants into a meeting, either by pasting a meeting
 * link or by tapping an upcoming scheduled meeting. Both routes end in inviteByCallId: links pass
 * through inviteByUrl, which parses them first, and scheduled items with a number go there
 * directly. Success shows a plural message counted by countInvitees and closes the fragment.
 * refreshList reloads the upcoming list on resume and on meeting-manager callbacks, and schedules
 * further reloads on handler around each meeting's start time. The SIP listener lives from
 * onCreateView to onDestroyView. The meeting-manager listeners live from onResume to onPause.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.ZMPTIMeetingMgr;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.SIPCallEventListenerUI;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class InviteToMeetingFragment
        extends ZMDialogFragment
        implements View.OnClickListener, ZMPTIMeetingMgr.IMeetingStatusListener,
        ZMPTIMeetingMgr.IPTUIStatusListener {
    private static final String TAG = InviteToMeetingFragment.class.getSimpleName();
    /**
     * Argument key for the call id that was current when start ran. OnCallTerminate compares
     * against it.
     */
    private static final String CALL_ID_ARG = "arg_cur_call_id";

    private View closeButton;

    private EditText meetingLinkEditText;

    private Button inviteButton;

    private TextView invalidUrlText;

    private TextView noScheduledMeetingText;

    private TextView inviteHintText;

    private RecyclerView upComingListView;

    private ScheduledMeetingAdapter upcomingAdapter;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * refreshTask runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * One Runnable can be posted several times at once. Each run reloads only while the fragment
     * is resumed; otherwise it is dropped, and onResume reloads anyway.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (isResumed()) {
                ZMLog.d(TAG, "start refresh");
                refreshList();
            }
        }
    };

    private SIPCallEventListenerUI.SimpleSIPCallEventListener sipCallListener =
            new SIPCallEventListenerUI.SimpleSIPCallEventListener() {

                @Override
                public void OnCallTerminate(String callId, int reason) {
                    super.OnCallTerminate(callId, reason);

                    CmmSIPCallManager pbxCallManager = CmmSIPCallManager.getInstance();

                    // With one call, any termination closes the fragment. With several calls, only
                    // the end of the call whose id is stored in the arguments does. If the
                    // arguments are missing, the fragment stays open.
                    if (pbxCallManager.hasMultipleCalls()) {
                        Bundle args = getArguments();
                        if (args == null || !TextUtils.equals(args.getString(CALL_ID_ARG), callId)) {
                            return;
                        }
                    }

                    finishSelf();
                }

                @Override
                public void OnPBXFeatureOptionsChanged(List<PhoneProtos.CmmPBXFeatureOptionBit> optionList) {
                    if (optionList == null || optionList.size() == 0) {
                        return;
                    }

                    // The fragment closes only when the change list includes option 47 and that
                    // option is now enabled. Changes to other options are ignored.
                    if (PbxFeatureOptions.containsFeatureBit(optionList, 47)
                            && PbxFeatureOptions.isFeatureEnabled(47L)) {
                        finishSelf();
                    }
                }
            };

    private void finishSelf() {
        finishFragment(true);
    }

    /**
     * Counts 1 plus the current call's remote members. For a conference it also adds the number of
     * child calls and each child's remote members. For example, 2 members plus 2 children with 1
     * member each gives 1+2+2+1+1=7. A child that cannot be found still counts once through count.
     * With no current call the result is 1.
     */
    private int countInvitees() {
        int invitees = 1;
        CmmSIPCallManager pbxCallManager = CmmSIPCallManager.getInstance();
        CmmSIPCallItem curCall = pbxCallManager.getCurrentCallItem();
        if (curCall == null) {
            return invitees;
        }

        List<PhoneProtos.CmmSIPCallRemoteMemberProto> members = curCall.getRemoteMembers();
        if (members != null) {
            invitees += members.size();
        }

        if (curCall.isConference()) {
            int count = curCall.getConferenceCallCount();
            invitees += count;
            for (int i = 0; i < count; i++) {
                CmmSIPCallItem childCall = pbxCallManager.getCallItem(curCall.getConferenceCallIdAt(i));
                if (childCall == null) {
                    continue;
                }

                members = childCall.getRemoteMembers();
                if (members != null) {
                    invitees += members.size();
                }
            }
        }

        return invitees;
    }

    private void refreshList() {
        // Does nothing until onCreateView has built the adapter, for example if a listener fires
        // early.
        if (upcomingAdapter == null) {
            return;
        }
        upcomingAdapter.setMeetings(ZmPtUtils.getUpcomingMeetings());

        // An empty list hides the list and hint and shows the no-meeting text; a non-empty list
        // does the opposite.
        upComingListView.setVisibility(upcomingAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        noScheduledMeetingText.setVisibility(upcomingAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        inviteHintText.setVisibility(upcomingAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

        List<Long> refreshList = buildRefreshDelays(upcomingAdapter.getMeetings());
        // All pending runs are removed before new ones are posted, so repeated refreshes never
        // stack copies of refreshTask.
        handler.removeCallbacks(refreshTask);
        if (!CollectionUtils.isEmpty(refreshList)) {
            ZMLog.d(TAG, "onRefresh");
            for (Long refreshItem : refreshList) {
                if (refreshItem != null) {
                    ZMLog.d(TAG, "onRefresh interval=" + refreshItem);
                    // Each delay gets an extra 2000 ms so the reload lands just after its
                    // checkpoint has passed.
                    handler.postDelayed(refreshTask, refreshItem + 2000L);
                }
            }
        } else {
            ZMLog.d(TAG, "onRefresh clear");
        }
    }

    public static void start(final ZMActivity fromActivity) {
        Bundle args = new Bundle();
        // Stores the current call id so that, with several calls, only that call's end closes the
        // fragment.
        args.putString(CALL_ID_ARG, CmmSIPCallManager.getInstance().getCurrentCallId());
        SimpleActivity.show(fromActivity, InviteToMeetingFragment.class.getName(),
                args, 0, 1, false, 1);
    }

    private boolean inviteByCallId(long meetingNumber, String personalId, String password) {
        boolean invited = false;
        CmmSIPCallManager pbxCallManager = CmmSIPCallManager.getInstance();

        // A non-zero meeting number wins. Otherwise a personal id is used, but only if the call
        // manager supports invites by personal id; if not, the inline message explains why. If
        // neither is given, nothing is sent. Every path that does not invite, including the
        // unsupported one, also shows the send-failure error.
        if (meetingNumber != 0) {
            invited = pbxCallManager.inviteToMeeting(meetingNumber, password);
        } else if (!TextUtils.isEmpty(personalId)) {
            if (pbxCallManager.isPmiInviteSupported()) {
                invited = pbxCallManager.inviteToMeetingByPersonalName(personalId, password);
            } else {
                invalidUrlText.setVisibility(View.VISIBLE);
                invalidUrlText.setText(
                        R.string.zm_pbx_invite_to_meeting_pmi_not_support_131469);
            }
        }

        if (invited) {
            Context context = getContext();
            if (context != null) {
                // The count chooses the plural form and also fills in the number in the success
                // message.
                int invitees = countInvitees();
                String sucSentText = context.getResources().getQuantityString(
                        R.plurals.zm_pbx_invite_to_meeting_invitation_sent_131469,
                        invitees, invitees);
                pbxCallManager.showSuccessMessage(sucSentText);
            }
        } else {
            pbxCallManager.showErrorMessage(
                    getString(R.string.zm_pbx_invite_to_meeting_send_fail_131469));
        }

        return invited;
    }

    /**
     * Returns delays in milliseconds from now at which the list should reload. For a future
     * meeting it adds the start and start plus ten minutes: a start 300000 ms away adds 300000 and
     * 900000. For a started meeting it adds only the ten-minute mark while that is still ahead:
     * delta -240000 gives 360000, and -900000 gives a negative value that is dropped. A future
     * delta that is already listed is skipped together with its checkpoint.
     */
    private List<Long> buildRefreshDelays(List<ScheduledMeetingItem> itemList) {
        List<Long> refreshList = new ArrayList<>();
        // Also returns an empty list when the adapter shows nothing, which stops all scheduled
        // reloads.
        if (itemList == null || itemList.size() == 0 || upcomingAdapter == null
                || upcomingAdapter.getItemCount() <= 0) {
            return refreshList;
        }

        long now = System.currentTimeMillis();
        for (ScheduledMeetingItem meeting : itemList) {
            long delta = meeting.getRealStartTime() - now;
            long checkpoint = 0;
            if (delta < 0) {
                // refresh again ten minutes after the start time
                checkpoint = delta + 600000L;
                if (checkpoint >= 0 && !refreshList.contains(checkpoint)) {
                    refreshList.add(checkpoint);
                }
            } else {
                if (refreshList.contains(delta)) {
                    continue;
                }
                refreshList.add(delta);
                checkpoint = delta + 600000L;
                refreshList.add(checkpoint);
            }
        }

        return refreshList;
    }

    /**
     * A missing meeting helper returns false with no message. An unparsable link shows the
     * invalid-URL text. A meeting number that does not parse stays 0, which sends the invite down
     * the personal-name path. A non-empty defaultPassword overrides the password in the URL; both
     * callers pass null, so the URL's password is used.
     */
    private boolean inviteByUrl(String url, String defaultPassword) {
        MeetingHelper mh = ConfMeetingHelper.getMeetingHelper2();
        if (mh == null) {
            return false;
        }
        MeetingInfoProtos.MeetingURLInfo meetingInfo = mh.parseMeetingURL(url);
        if (meetingInfo == null) {
            invalidUrlText.setVisibility(View.VISIBLE);
            invalidUrlText.setText(R.string.zm_pbx_invite_to_meeting_invalid_url_131469);
            return false;
        }

        long meetingNumber = 0;
        try {
            meetingNumber = Long.parseLong(meetingInfo.getMeetingNumber());
        } catch (Exception e) {
            // ignore
        }

        return inviteByCallId(meetingNumber, meetingInfo.getPersonalName(),
                TextUtils.isEmpty(defaultPassword) ? meetingInfo.getMeetingPassword() : defaultPassword);
    }

    /**
     * Items with meeting number 0 are invited through their personal link. Others are invited
     * directly with their stored password. The fragment closes only on success.
     */
    public void inviteScheduledMeeting(ScheduledMeetingItem item) {
        boolean invited = false;
        if (item.getMeetingNo() == 0) {
            invited = inviteByUrl(item.getPersonalLink(), null);
        } else {
            invited = inviteByCallId(item.getMeetingNo(), null, item.getPassword());
        }

        if (invited) {
            finishSelf();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtils.setStatusBarColor(
                getActivity(),
                !ZmUiUtils.isNightMode(),
                R.color.zm_white,
                StatusBarHelper.isStatusBarColorLocked(getActivity())
        );
    }

    @Override
    public void onCalendarConfigReady(long l) {

    }

    @Override
    public void onCallStatusChanged(long status) {
        refreshList();
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            finishSelf();
        } else if (view == inviteButton) {
            // The invite button is enabled only while the field is non-empty.
            String urlText = meetingLinkEditText.getText().toString();
            if (inviteByUrl(urlText, null)) {
                finishSelf();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zm_pbx_invite_to_meeting_fragment, container,
                false);

        closeButton = root.findViewById(R.id.btnClose);
        meetingLinkEditText = root.findViewById(R.id.meetingLinkEditText);
        inviteButton = root.findViewById(R.id.inviteButton);
        invalidUrlText = root.findViewById(R.id.invalidUrlText);
        noScheduledMeetingText = root.findViewById(R.id.noScheduledMeetingText);
        inviteHintText = root.findViewById(R.id.inviteHintText);
        upComingListView = root.findViewById(R.id.upComingListView);
        upcomingAdapter = new ScheduledMeetingAdapter(getContext(), true,
                new ScheduledMeetingAdapter.OnMeetingActionListener() {

            @Override
            public void onMeetingAction(View view) {

                // The tapped view's tag carries its meeting item. A missing tag, or a fragment
                // without a context, ignores the tap.
                ScheduledMeetingItem invite = (ScheduledMeetingItem) view.getTag();
                if (invite == null) {
                    return;
                }

                Context context = getContext();
                if (context == null) {
                    return;
                }

                inviteScheduledMeeting(invite);
            }
        });

        upComingListView.setLayoutManager(new LinearLayoutManager(getContext()));
        upComingListView.setItemAnimator(null);
        upComingListView.setAdapter(upcomingAdapter);

        closeButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);

        meetingLinkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit hides an earlier invalid-URL or unsupported message.
                inviteButton.setEnabled(editable.length() != 0);
                if (invalidUrlText.getVisibility() == View.VISIBLE) {
                    invalidUrlText.setVisibility(View.GONE);
                }
            }
        });

        // The field starts empty, and afterTextChanged does not run until the first edit, so the
        // initial state is set here.
        inviteButton.setEnabled(false);

        CmmSIPCallManager pbxCallManager = CmmSIPCallManager.getInstance();
        // Paired with removeListener in onDestroyView, so the listener follows the view's
        // lifetime.
        pbxCallManager.addListener(sipCallListener);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        CmmSIPCallManager pbxCallManager = CmmSIPCallManager.getInstance();
        pbxCallManager.removeListener(sipCallListener);
        // Drops pending reloads so none are left queued once the view is gone.
        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onMeetingListLoadDone(ZMPTIMeetingMgr.SourceMeetingList sourceMeetingList) {
        refreshList();
    }

    @Override
    public void onPause() {
        super.onPause();

        ZMPTIMeetingMgr ptMgr = ZMPTIMeetingMgr.getInstance();
        // Undoes each registration made in onResume, so meeting-manager callbacks reach the
        // fragment only while it is resumed.
        ptMgr.removeIPTUIStatusListener(this);
        ptMgr.removeMySelfFromPTUIListener();
        ptMgr.removeIMeetingStatusListener(this);
        ptMgr.removeMySelfFromMeetingMgrListener();
    }

    @Override
    public void onProfileChangeDisablePMI(long l) {

    }

    @Override
    public void onRefreshMyNotes() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once on resume. The listeners added next trigger later reloads through
        // onMeetingListLoadDone, onCallStatusChanged and onWebLogin.
        refreshList();
        ZMPTIMeetingMgr ptMgr = ZMPTIMeetingMgr.getInstance();
        ptMgr.addMySelfToPTUIListener();
        ptMgr.addMySelfToMeetingMgrListener();
        ptMgr.addIMeetingStatusListener(this);
        ptMgr.addIPTUIStatusListener(this);
    }

    @Override
    public void onWebLogin(long result) {
        refreshList();
    }
}
