/*
 * Drives the meeting top bar shown for the no-host state. It wires the leave button to the shared
 * leave container, fills the title area through a MeetingTitleContainer helper and applies padding
 * to the top bar. attachToContainer must run first, because every view field starts null and is
 * only set there. The other callbacks check for null or the parent's init flag before they touch
 * views, and visibility changes switch the leave container on or off.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class NoHostStateContainer extends HiddenVisibilityPanel implements View.OnClickListener {
    private View leaveButton = null;
    private ViewGroup centerContainer = null;
    private TextView meetingNumberView = null;
    private TextView meetingTopicView = null;
    private View topBar = null;
    private MeetingTitleContainer centerHelper = new MeetingTitleContainer();

    @Override
    public void attachToContainer(ViewGroup viewGroup) {
        super.attachToContainer(viewGroup);
        // Calls super first, then attaches the leave container with high priority. findViewById
        // may return null for any of the ids below, and later methods allow for that.
        leaveContainer.attach(viewGroup, LeaveMeetingType.NORMAL_MEETING_LEAVE, ZmLeaveContainer.Priority.HIGH, getLogTag(), R.id.tipLayerForSilentMode);
        this.leaveButton = viewGroup.findViewById(R.id.btnLeave);
        this.centerContainer = (ViewGroup) viewGroup.findViewById(R.id.center);
        this.centerHelper.attachToContainer(this.centerContainer);
        this.meetingNumberView = (TextView) viewGroup.findViewById(R.id.txtMeetingNumber);
        this.meetingTopicView = (TextView) viewGroup.findViewById(R.id.txtMeetingTopic);
        this.topBar = viewGroup.findViewById(R.id.topbar);
        View view = this.leaveButton;
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onPaddingChanged(PaddingInfo paddingInfo) {
        super.onPaddingChanged(paddingInfo);
        // The parent still receives the padding, but the top bar is only padded once the panel is
        // marked initialised.
        if (!this.mIsInit) {
            return;
        }
        View view = this.topBar;
        if (view == null) {
            return;
        }
        view.setPadding(paddingInfo.getLeft(), paddingInfo.getTop(), paddingInfo.getRight(), paddingInfo.getBottom());
    }

    @Override
    public void setPanelVisibility(int panelVisibility) {
        // Compared before calling super, because super changes what getPanelVisibility returns.
        // The leave container is only touched on a real change, so setting VISIBLE twice does
        // nothing extra. INVISIBLE and GONE both disable it.
        boolean visibilityChanged = panelVisibility != getPanelVisibility();
        super.setPanelVisibility(panelVisibility);
        if (visibilityChanged) {
            boolean enabled = true;
            if (panelVisibility != View.VISIBLE) {
                enabled = false;
            }
            leaveContainer.setEnabled(enabled);
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmNoHostStateContainer";
    }

    @Override
    public void uninit() {
        super.uninit();
        this.centerHelper.uninit();
    }

    @Override
    public void onRefresh() {
        // With an activity, the helper redraws the meeting info; without one, the number text is
        // blanked. The topic is set in both cases.
        ZMLog.e(getLogTag(), "updateUI", new Object[0]);
        if (getActivity() != null) {
            this.centerHelper.updateMeetingInfo(false, false);
        } else {
            TextView textView = this.meetingNumberView;
            if (textView != null) {
                textView.setText("");
            }
        }
        TextView topicView = this.meetingTopicView;
        if (topicView != null) {
            topicView.setText(MeetingUtils.getMeetingTopicDisplay());
        }
    }

    /**
     * Only the leave button is given this listener, and the click is handed to the shared leave
     * container.
     */
    public void onClick(View view) {
        if (view == this.leaveButton) {
            leaveContainer.onLeaveClicked();
        }
    }
}
