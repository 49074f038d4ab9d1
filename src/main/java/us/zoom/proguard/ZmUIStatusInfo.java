/*
 * Holds one snapshot of meeting UI state: the view mode, the connecting and rejoin flags, rejoin
 * title and message ints, the audio and video mute flags, and an optional nested value-and-enabled
 * pair. Everything is read and written through plain getters and setters with no checks, and
 * toString renders the whole snapshot for logs.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

public class ZmUIStatusInfo {
    /**
     * Defaults before any setter runs: connecting shown, rejoin hidden, audio and video unmuted,
     * no nested info, rejoin ints 0 and view mode null.
     */
    private boolean audioMuted = false;
    private BOUIStatusInfo boUIStatusInfo = null;
    private int rejoinMessage;
    private int rejoinTitle;
    private boolean showConnecting = true;
    private boolean showRejoin = false;
    private boolean videoMuted = false;
    private ZmConfViewMode viewMode;

    /**
     * Nested pair of an int value and an enabled flag, which start at 0 and false.
     */
    public static class BOUIStatusInfo {
        private boolean enabled;
        private int value;

        public void setValue(int value) {
            this.value = value;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getValue() {
            return this.value;
        }

        public boolean isEnabled() {
            return this.enabled;
        }
    }

    public void setViewMode(ZmConfViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setShowConnecting(boolean showConnecting) {
        this.showConnecting = showConnecting;
    }

    public void setShowRejoin(boolean showRejoin) {
        this.showRejoin = showRejoin;
    }

    public void setRejoinTitle(int rejoinTitle) {
        this.rejoinTitle = rejoinTitle;
    }

    public void setRejoinMessage(int rejoinMessage) {
        this.rejoinMessage = rejoinMessage;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    /**
     * Accepts null, which is also the default, so callers of getBOUIStatusInfo must handle null.
     */
    public void setBOUIStatusInfo(BOUIStatusInfo boUIStatusInfo) {
        this.boUIStatusInfo = boUIStatusInfo;
    }

    public BOUIStatusInfo getBOUIStatusInfo() {
        return this.boUIStatusInfo;
    }

    public ZmConfViewMode getViewMode() {
        return this.viewMode;
    }

    public boolean isShowConnecting() {
        return this.showConnecting;
    }

    public int getRejoinTitle() {
        return this.rejoinTitle;
    }

    public int getRejoinMessage() {
        return this.rejoinMessage;
    }

    public boolean isAudioMuted() {
        return this.audioMuted;
    }

    public boolean isVideoMuted() {
        return this.videoMuted;
    }

    public boolean isShowRejoin() {
        return this.showRejoin;
    }

    /**
     * The log keys differ from the field names: viewMode prints as mViewMode, and rejoinTitle as
     * txtRejoinMsgTitle. A null view mode prints as empty text. The nested info prints as "null"
     * or in the default Object form, because BOUIStatusInfo defines no toString of its own.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZmUIStatusInfo{");
        sb.append("mViewMode=");
        ZmConfViewMode zmConfViewMode = this.viewMode;
        sb.append(zmConfViewMode == null ? "" : zmConfViewMode.name());
        sb.append(", isShowConnecting=");
        sb.append(this.showConnecting);
        sb.append(", isShowRejoin=");
        sb.append(this.showRejoin);
        sb.append(", txtRejoinMsgTitle=");
        sb.append(this.rejoinTitle);
        sb.append(", txtRejoinMsgMessage=");
        sb.append(this.rejoinMessage);
        sb.append(", isAudioMuted=");
        sb.append(this.audioMuted);
        sb.append(", isVideoMuted=");
        sb.append(this.videoMuted);
        sb.append(", mBOUIStatusInfo=");
        sb.append(this.boUIStatusInfo);
        sb.append('}');
        return sb.toString();
    }
}
