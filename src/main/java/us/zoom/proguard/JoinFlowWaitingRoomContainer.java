package us.zoom.proguard;

import android.content.res.Configuration;
import android.view.View;

import us.zoom.videomeetings.R;

/**
 * The new join flow's combined panel for waiting for the host and the waiting room: the host's
 * sign-in button shows while I wait for the host, and the video preview can be hidden.
 */
public class JoinFlowWaitingRoomContainer extends ZmBaseContainer {
    /**
     * False until updateViewType, so the sign-in button starts hidden.
     */
    private boolean waitingForHost;

    @Override
    protected String getLogTag() {
        return "ZmJoinFlowWaitingRoomContainer";
    }

    /** isWaitingForHost: waiting for the host to start (true) or in the waiting room (false). */
    public void updateViewType(boolean isWaitingForHost) {
        waitingForHost = isWaitingForHost;
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Before the container view exists, a refresh does nothing.
        View hostSign = mContainer == null ? null : mContainer.findViewById(R.id.btnHostSign);
        if (hostSign != null) {
            hostSign.setVisibility(waitingForHost ? View.VISIBLE : View.GONE);
        }
    }

    public void hidePreview() {
        View preview = mContainer == null ? null : mContainer.findViewById(R.id.joinflowVideo);
        if (preview != null) {
            preview.setVisibility(View.GONE);
        }
    }

    /**
     * A configuration change only re-applies the button's visibility.
     */
    public void applyConfiguration(Configuration newConfig) {
        onRefresh();
    }
}
