package us.zoom.proguard;

/**
 * State of the meeting's event handling kept per meeting: whether the user's video was on before
 * a web share started, so it can be turned back on when the share ends.
 */
public class ConfEventCtrl implements Releasable {
    private boolean videoOnBeforeShare;

    public boolean isVideoOnBeforeShare() {
        return videoOnBeforeShare;
    }

    public void setVideoOnBeforeShare(boolean videoOnBeforeShare) {
        this.videoOnBeforeShare = videoOnBeforeShare;
    }

    @Override
    public void release() {
        // Reset on release so the next meeting's share does not restore video from this meeting's
        // state.
        videoOnBeforeShare = false;
    }
}
