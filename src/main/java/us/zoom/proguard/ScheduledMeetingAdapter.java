/*
 * Feeds a RecyclerView with ScheduledMeetingItem rows. setMeetings replaces the list and refreshes
 * every row, and getItemViewType picks either the single-meeting layout or the list layout. Each
 * holder's bind fills the topic, time, meeting id, host and action button from the item at its
 * position. All rows share one click listener that forwards the tapped button to the
 * OnMeetingActionListener given at construction. The list, latestEnabled, device type and
 * orientation together decide single mode, and bind checks that mode again while it fills a row.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ScheduledMeetingAdapter extends RecyclerView.Adapter<ScheduledMeetingAdapter.ScheduledMeetingViewHolder> {

    public static final long TEN_MINUTES_MILLIS = 10 * 60 * 1000;
    public static int TYPE_SINGLE = 1;
    public static int TYPE_LIST = 2;


    private final Context context;
    private List<ScheduledMeetingItem> meetings;
    /**
     * Starts as true; only the two-argument setMeetings changes it, and the one-argument form
     * keeps its current value.
     */
    private boolean latestEnabled = true;

    /**
     * Set once at construction; when true, any start button that is shown says invite, and that
     * label beats every other choice.
     */
    private boolean inviteMode;

    public interface OnMeetingActionListener {
        void onMeetingAction(View view);
    }

    private final OnMeetingActionListener listener;

    public ScheduledMeetingAdapter(Context context, OnMeetingActionListener listener) {
        this(context, false, listener);
    }

    public ScheduledMeetingAdapter(Context context, boolean inviteMode, OnMeetingActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.inviteMode = inviteMode;
    }

    // The single-item layout is used only when exactly one meeting is listed and latest mode is on
    private boolean isSingleUpcomingMode() {
        // Besides one listed meeting and latestEnabled, both DeviceUtils.isPhoneDevice and
        // ZmUiUtils.isLandscape must hold for the context; a null list counts as not single.
        return DeviceUtils.isPhoneDevice(context)
                && ZmUiUtils.isLandscape(context)
                && latestEnabled
                && meetings != null
                && meetings.size() == 1;
    }

    public List<ScheduledMeetingItem> getMeetings() {
        return this.meetings;
    }

    @NonNull
    @Override
    public ScheduledMeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_SINGLE) {
            return new ScheduledMeetingViewHolder(inflater.inflate(R.layout.zm_item_sigle_latest_upcoming_meeting_item, parent, false));
        } else {
            return new ScheduledMeetingViewHolder(inflater.inflate(R.layout.zm_item_latest_upcoming_meeting_item, parent, false));
        }
    }

    public void setMeetings(List<ScheduledMeetingItem> meetings) {
        this.meetings = meetings;
        notifyDataSetChanged();
    }

    public void setMeetings(List<ScheduledMeetingItem> meetings, boolean latestEnabled) {
        this.latestEnabled = latestEnabled;
        this.meetings = meetings;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduledMeetingViewHolder holder, int position) {
        holder.bind(position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        return meetings == null ? 0 : meetings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Single mode implies exactly one row, so position 0 is the only row that can get
        // TYPE_SINGLE.
        if (isSingleUpcomingMode() && position == 0) {
            return TYPE_SINGLE;
        } else {
            return TYPE_LIST;
        }
    }

    /**
     * One instance serves every row. It reads listener only when clicked, so it sees the value the
     * constructor assigned, even though this initializer runs before the constructor body.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.onMeetingAction(v);
        }
    };

    public class ScheduledMeetingViewHolder extends RecyclerView.ViewHolder {

        TextView topicView;
        TextView timeView;
        TextView meetingIdView;
        Button startButton;
        TextView hostView;

        /**
         * hostView is null when the inflated layout has no txtHostId view, so bind checks it
         * before use.
         */
        public ScheduledMeetingViewHolder(View itemView) {
            super(itemView);
            topicView = (TextView) itemView.findViewById(R.id.txtTopic);
            timeView = (TextView) itemView.findViewById(R.id.txtTime);
            meetingIdView = (TextView) itemView.findViewById(R.id.txtMeetingId);
            startButton = (Button) itemView.findViewById(R.id.btnStart);
            hostView = (TextView) itemView.findViewById(R.id.txtHostId);
        }

        public void bind(int position, View.OnClickListener itemClickListener) {
            // A null list or a null item makes bind return early and leaves the holder's views as
            // they were last set.
            if (meetings == null) {
                return;
            }
            ScheduledMeetingItem meeting = meetings.get(position);
            if (meeting == null) {
                return;
            }

            String startTxt = TimeFormatUtils.formatTimeDefault(context, meeting.getRealStartTime());

            // Single mode shows a start-end range. The end is ZmPtUtils' next recurrence start
            // plus getDuration() minutes; for example, 45 minutes adds 45 × 60,000 = 2,700,000 ms,
            // and the long literal keeps this in long arithmetic. The range is set only when both
            // labels are non-empty.
            if (isSingleUpcomingMode()) {
                long realStartTime = ZmPtUtils.getNextRecurrenceStartTime(System.currentTimeMillis(), meeting);
                long endTime = realStartTime + 60 * 1000L * meeting.getDuration();
                String endTimeText = TimeFormatUtils.formatTimeDefault(context, endTime);
                ZMLog.i("bind", StringUtils.concat("endTime==", endTimeText));

                if (!StringUtils.isEmptyOrNull(startTxt) && !StringUtils.isEmptyOrNull(endTimeText)) {
                    String timeTxt = StringJoinUtil.concat(startTxt, "-" , endTimeText);
                    ZMLog.i("timeTxt", StringUtils.concat("timeTxt==", timeTxt));
                    timeView.setText(timeTxt);
                }
                int hostColonRId = R.string.zm_lbl_meeting_host_colon;
                // When the host name is empty or null, the host email is used instead, and the
                // chosen value goes through safeString before it is appended to the label.
                if (hostView != null) {
                    hostView.setVisibility(View.VISIBLE);
                    String host = meeting.getHostName();
                    if(StringUtils.isEmptyOrNull(host)) {
                        host = meeting.getHostEmail();
                    }
                    String hostLabel = StringAppendUtil.appendString(context, hostColonRId, new StringBuilder(), " ").append(StringUtils.safeString(host)).toString();
                    hostView.setText(hostLabel);
                }
            } else {
                if (StringUtils.isEmptyOrNull(startTxt)) {
                    timeView.setVisibility(View.INVISIBLE);
                } else {
                    // List mode turns spaces into line breaks, so "10:00 AM" would show on two
                    // lines. An empty start label makes the time view INVISIBLE, which keeps its
                    // space.
                    timeView.setText(startTxt.replace(" ", "\n"));
                }
            }

            // Rows without detail access hide the id, button and host and show only a
            // private-meeting topic, with another string when getmPrivateEventCalendarType() is 2.
            // Returning here skips the tag and listener.
            if(!meeting.ismIsCanViewDetail()){
                hideDetail();
                int resTopic = R.string.zm_outlook_private_meeting_317030;
                if(meeting.getmPrivateEventCalendarType() == 2){
                    resTopic = R.string.zm_google_private_meeting_317030;
                }
                topicView.setVisibility(View.VISIBLE);
                topicView.setText(resTopic);
                return;
            }

            topicView.setText(StringUtils.safeString(meeting.getTopic()));
            // When ismIsZoomMeeting() is false, the id line shows a fixed description and the
            // button is hidden, so the row has no action.
            if (!meeting.ismIsZoomMeeting()) {
                meetingIdView.setText(R.string.zm_description_not_zoom_meeting_63007);
                startButton.setVisibility(View.GONE);
                return;
            }

            int midLabelRId = R.string.zm_lbl_meeting_id;
            // Direct meetings hide the id line, and ismHideDirectMeetingJoinBtn() hides the button
            // and stops before the listener is attached. Other meetings show the formatted number,
            // or the personal link when the number is 0.
            if (meeting.ismIsEventDirectMeeting()) {
                meetingIdView.setVisibility(View.GONE);

                if (meeting.ismHideDirectMeetingJoinBtn()) {
                    startButton.setVisibility(View.GONE);
                    return;
                } else {
                    startButton.setVisibility(View.VISIBLE);
                }
            } else {
                meetingIdView.setVisibility(View.VISIBLE);
                if (meeting.getMeetingNo() != 0) {
                    meetingIdView.setText(context.getText(midLabelRId)
                            + " " + StringUtils.formatMeetingNumber(meeting.getMeetingNo()));
                } else {
                    meetingIdView.setText(context.getText(midLabelRId)
                            + " " + meeting.getPersonalLink());
                }
            }

            startButton.setVisibility(View.VISIBLE);
            // Labels are chosen in this order: invite mode, then a meeting in progress (back),
            // then a summit conference or calendar event type 2 (lobby text), then start or join.
            if (inviteMode) {
                startButton.setText(R.string.zm_btn_invite);
            } else if (PreMeetingUtils.isMeetingInProgress(meeting)) {
                startButton.setText(R.string.zm_btn_back);
            } else if (meeting.ismIsEventSummitConference() || meeting.getmOnZoomCalendarEventType() == 2) {
                startButton.setText(R.string.zm_in_progress_lobby_btn_text_432121);
            } else {
                startButton.setText(meeting.ismIsCanStartMeetingForMySelf() ? R.string.zm_btn_start : R.string.zm_btn_join);
            }
            // The tag lets OnMeetingActionListener get the meeting back from the clicked view it
            // receives.
            startButton.setTag(meeting);
            startButton.setOnClickListener(itemClickListener);
        }

        private void hideDetail() {
            meetingIdView.setVisibility(View.GONE);
            startButton.setVisibility(View.GONE);
            if(hostView != null){
                hostView.setVisibility(View.GONE);
            }
        }
    }
}
