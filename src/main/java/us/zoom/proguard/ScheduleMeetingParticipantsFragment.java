/*
 * Lists the attendees of a scheduled meeting and lets the user filter them by search text. Text
 * edits go through scheduleSearch, which debounces a call to the schedule-channel meeting manager.
 * The request id that call returns is kept, so the listener registered with
 * ScheduleChannelMeetingUICallback applies only the matching response to the adapter, title and
 * progress bar. Each row resolves an attendee jid to a buddy's avatar, screen name and signature.
 * openFragment shows a different dialog on tablets and hosts this fragment in a SimpleActivity on
 * phones.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.model.ScheduleMeetingBean;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ScheduleChannelMeetingUICallback;
import com.belrozo.videobox.ptapp.mm.ScheduleChannelMeetingMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSearchBar;

import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public class ScheduleMeetingParticipantsFragment extends ZMDialogFragment implements View.OnClickListener {

    /**
     * Argument key under which openFragment stores the ScheduleMeetingBean that onCreateView reads
     * back.
     */
    public static final String BUNDLE_KEY_MEETING_BEAN = "schedule_meeting_bean";

    private ZMSearchBar headerSearchBar;
    private View backButton;
    private TextView titleView;
    private MembersAdapter adapter;
    private ZMSearchBar searchBar;
    private ProgressBar progressBar;
    private ScheduleMeetingBean meetingBean;
    /**
     * The no-arg Handler binds to the looper of the thread that constructs the fragment;
     * searchRunnable is posted to it and cancelled on it.
     */
    private final Handler handler = new Handler();
    private final Runnable searchRunnable = new Runnable() {

        @Override
        public void run() {
            ScheduleChannelMeetingMgr meetingMgr = ZoomMessengerProvider.getScheduleChannelMeetingMgr2();
            if (meetingMgr == null) {
                return;
            }
            // Sends the current text with the meeting bean and records the returned id. A response
            // carrying any other id is dropped, so only the newest search updates the list.
            searchRequestId = meetingMgr.searchMeetingAttendeesV2(searchBar.getText(), meetingBean);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Id of the newest search request, replaced on every run of searchRunnable.
     */
    private String searchRequestId;

    private final ScheduleChannelMeetingUICallback.IZoomScheduleChannelMeetingUIListener uiListener =
            new ScheduleChannelMeetingUICallback.SimpleScheduleChannelMeetingUIListener() {

        @Override
        public void OnSearchMeetingAttendeesV2(String requestId,
                IMProtos.ChannelMeetingAttendeeEvent event) {
            // Forwards to the outer method of the same name, which filters responses by request
            // id.
            ScheduleMeetingParticipantsFragment.this.OnSearchMeetingAttendeesV2(requestId, event);
        }
    };


    /**
     * Cancelling the pending run before posting keeps at most one search queued. For example,
     * typing three characters less than 300 ms apart resets the delay each time and sends one
     * search 300 ms after the last key. Clearing the box posts with 0 delay. The progress bar
     * stays hidden until the search actually runs.
     */
    private void scheduleSearch() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Debounce the search; an empty query runs immediately.
        handler.removeCallbacks(searchRunnable);
        handler.postDelayed(searchRunnable, StringUtils.isEmptyOrNull(searchBar.getText()) ? 0 : 300);
    }


    private void OnSearchMeetingAttendeesV2(String requestId,
            IMProtos.ChannelMeetingAttendeeEvent event) {
        // Responses for superseded requests are ignored entirely, including their progress-bar
        // update.
        if (StringUtils.isSameString(requestId, searchRequestId)) {
            List<String> attendeesList = event.getAttendeesList();
            if (adapter != null) {
                adapter.setAttendees(attendeesList);
                adapter.notifyDataSetChanged();
            }
            // The title count is refreshed only for an unfiltered search, so a filtered result
            // never changes it; a null or empty list gives 0.
            if (StringUtils.isEmptyOrNull(searchBar.getText())) {
                int count = CollectionUtils.isEmpty(attendeesList) ? 0 : attendeesList.size();
                titleView.setText(getString(R.string.zm_schedule_meeting_participants_311995, count));
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public static void openFragment(@Nullable Fragment parentFragment, ScheduleMeetingBean bean, int requestCode) {
        if (parentFragment == null) {
            return;
        }
        // On tablets, the bean and request code go to StickerDialogFragment on the parent's
        // fragment manager. Otherwise the bean is serialized into arguments for this fragment,
        // which SimpleActivity then hosts.
        if (DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            StickerDialogFragment.show(parentFragment.getParentFragmentManager(), bean, requestCode);
        } else {
            Bundle args = new Bundle();
            args.putSerializable(BUNDLE_KEY_MEETING_BEAN, bean);
            SimpleActivity.show(parentFragment, ScheduleMeetingParticipantsFragment.class.getName(), args,
                    requestCode, false, 1);
        }
    }

    @Override
    public void dismiss() {
        // Routes dismissal, including the back button, through finishFragment(true).
        finishFragment(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the initial search once the views exist; the empty query posts with no delay and,
        // being unfiltered, also sets the title count.
        scheduleSearch();
    }

    @Override
    public void onClick(@Nullable View v) {
        if (v == null) {
            return;
        }
        if (v == backButton) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_session_schedule_meeting_participant, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments or a bean, meetingBean stays null and the adapter gets view mode
            // 0.
            meetingBean = (ScheduleMeetingBean)args.getSerializable(BUNDLE_KEY_MEETING_BEAN);
        }
        adapter = new MembersAdapter(getContext(),
                meetingBean != null ? (int) meetingBean.getMeetingStatus() : 0);
        RecyclerView listView = view.findViewById(R.id.members_recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        searchBar = view.findViewById(R.id.edtSearchDummy);
        backButton = view.findViewById(R.id.btnBack);
        titleView = view.findViewById(R.id.txtTitle);
        progressBar = view.findViewById(R.id.progressbar);

        // onTextChanged and afterTextChanged both fire for each edit; the second scheduleSearch
        // cancels the first one's pending run, so a single search results.
        searchBar.getEditText().addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                scheduleSearch();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                scheduleSearch();
            }
        });

        backButton.setOnClickListener(this);

        // Registration is skipped while the business module is disabled, and onDestroyView checks
        // the same flag before removing the listener.
        if (!BusinessModuleManager.getInstance().isDisabled()) {
            ScheduleChannelMeetingUICallback.getInstance().addListener(uiListener);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (!BusinessModuleManager.getInstance().isDisabled()) {
            ScheduleChannelMeetingUICallback.getInstance().removeListener(uiListener);
        }
        super.onDestroyView();
    }

    static class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MemberViewHolder> {

        /**
         * Meeting status taken from the bean and passed to every view holder.
         */
        private final int viewMode;
        private final Context context;
        private List<String> attendees;

        public MembersAdapter(Context context, int viewMode) {
            this.context = context;
            this.viewMode = viewMode;
        }

        @NonNull
        @Override
        public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.zm_session_schedule_meeting_members_list_item, parent, false);
            return new MemberViewHolder(view, viewMode);
        }

        /**
         * Replaces the list reference without copying; the caller must then call
         * notifyDataSetChanged, as OnSearchMeetingAttendeesV2 does.
         */
        public void setAttendees(List<String> attendees) {
            this.attendees = attendees;
        }

        @Override
        public void onBindViewHolder(MemberViewHolder holder, int position) {
            // Null entries are not bound.
            if (attendees != null && attendees.get(position) != null) {
                holder.bindJid(attendees.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // A null list, as before the first response arrives, shows no rows.
            return attendees == null ? 0 : attendees.size();
        }

        static class MemberViewHolder extends RecyclerView.ViewHolder {

            private final int viewMode;
            private final AvatarView avatarView;
            private final PresenceStateView presenceStateView;
            private final ZMCommonTextView screenNameView;
            private final ZMCommonTextView customMessageView;

            public MemberViewHolder(View itemView, int viewMode) {
                super(itemView);
                this.viewMode = viewMode;
                avatarView = itemView.findViewById(R.id.avatarView);
                presenceStateView = itemView.findViewById(R.id.presenceStateView);
                screenNameView = itemView.findViewById(R.id.txtScreenName);
                customMessageView = itemView.findViewById(R.id.txtCustomMessage);
            }

            /**
             * An empty jid, or one with no synced buddy, binds empty name and message text and the
             * default no-avatar image; otherwise the buddy supplies the avatar, screen name and
             * signature.
             */
            public void bindJid(String jid) {
                ZmBuddyMetaInfo buddyMetaInfo = null;
                String screenName = "";
                String customMessage = "";
                AvatarView.AvatarParams params = null;
                if (!StringUtils.isEmptyOrNull(jid)) {
                    buddyMetaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(jid);
                    if (buddyMetaInfo != null) {
                        params = ZmChatUIHelper.createAvatarModel(buddyMetaInfo);
                        screenName = buddyMetaInfo.getScreenName();
                        customMessage = buddyMetaInfo.getSignature();
                    }
                }
                if (params == null) {
                    params = new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_no_avatar, null);
                }

                avatarView.show(params);
                screenNameView.setText(screenName);
                customMessageView.setText(customMessage);
            }

        }
    }

}
