package us.zoom.proguard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 *  Waiting join info.
 */
public class WaitJoinInfo
{
    /**
     * Data holder for a meeting the user is waiting to join.
     */
    private String mTopic;
    private String mMeetingId;
    private boolean isShowPanelDate;
    private boolean isShowPanelTime;
    // The time when the meeting is expected to start
    private long mStartTime;
    private int mTxtWaitingMessageId;
    private boolean isShowPanelForScheduler;

    /**
     * By default every panel is shown and no waiting message is set.
     */
    public WaitJoinInfo() {
      isShowPanelDate = true;
      isShowPanelTime = true;
      // View.NO_ID, which is -1, serves as the "no string resource" marker, so callers must check
      // for it before resolving a string.
      mTxtWaitingMessageId = View.NO_ID;
      isShowPanelForScheduler = true;
    }

    /**
     * Return the meeting id of the waiting meeting.
     */
    public String getMeetingId() {
        return mMeetingId;
    }

    /**
     * May return View.NO_ID rather than a valid string resource.
     */
    @StringRes
    public int getTxtWaitingMessageId() {
        return mTxtWaitingMessageId;
    }

    /**
     * Return the started timestamp of the meeting.
     */
    public long getStartTime() {
      return mStartTime;
    }

    /**
     *  Return the topic of the waiting meeting.
     */
    public String getTopic() {
        return mTopic;
    }

    /**
     * Return the visible of date panel.
     */
    public boolean isShowPanelDate() {
      return isShowPanelDate;
    }

    /**
     * Return the visible of time panel.
     */
    public boolean isShowPanelTime() {
      return isShowPanelTime;
    }

    /**
     * Return the visible of the panel for the scheduler.
     */
    public boolean isShowPanelForScheduler() {
      return isShowPanelForScheduler;
    }

    public void setTopic( String topic ) {
        mTopic = topic;
    }

    public void setMeetingId( String meetingId ) {
        this.mMeetingId = meetingId;
    }

    public void setStartTime( long startTime ) {
        mStartTime = startTime;
    }

    public void setShowPanelDate( boolean showPanelDate ) {
      isShowPanelDate = showPanelDate;
    }

    public void setShowPanelTime( boolean showPanelTime ) {
        isShowPanelTime = showPanelTime;
    }

    public void setShowPanelForScheduler( boolean showPanelForScheduler ) {
      isShowPanelForScheduler = showPanelForScheduler;
    }

    public void setTxtWaitingMessageId( int txtWaitingMessageId ) {
      mTxtWaitingMessageId = txtWaitingMessageId;
    }

    @NonNull
    @Override
    public String toString() {
        return "ZmWaitJoinInfo{"
                + "mTopic='" + mTopic + '\''
                + ", mMeetingId='" + mMeetingId + '\''
                + ", isShowPanelDate=" + isShowPanelDate
                + ", isShowPanelTime=" + isShowPanelTime
                + ", mStartTime=" + mStartTime
                + ", mTxtWaitingMessageId=" + mTxtWaitingMessageId
                + ", isShowPanelForScheduler=" + isShowPanelForScheduler
                + '}';
    }
}
