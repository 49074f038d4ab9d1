/*
 * Mutable holder for one meeting's view flags: video, sharing, recording, presence, hand, mute,
 * captions, pin and lock. It also keeps the layout mode, the page index and count, and an optional
 * ConfAudioFocusHelper whose enabled field backs the info flag. Setters store values with no
 * checks. release clears info and returns most fields to their declared starting values.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

public class ConfViewState implements Releasable {

    /**
     * Optional. The info flag is stored on this object rather than here, so the flag exists only
     * while info is set.
     */
    private ConfAudioFocusHelper info;
    private boolean videoOn = false;
    private boolean sharing = false;
    private boolean recording = false;
    private boolean inMeeting = false;
    private boolean handRaised = false;
    private boolean muted = false;
    private boolean captionsOn = false;
    /**
     * Starts at -1, and release restores -1. Setters accept any int.
     */
    private int layoutMode = -1;
    private int pageIndex = 0;
    /**
     * No bounds tie pageIndex to pageCount; callers keep them consistent.
     */
    private int pageCount = 0;
    private boolean pinned = false;
    private boolean locked = false;

    public ConfAudioFocusHelper getInfo() {
        return info;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setInfo(@Nullable ConfAudioFocusHelper info) {
        this.info = info;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    public void setInMeeting(boolean inMeeting) {
        this.inMeeting = inMeeting;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isInfoFlag() {
        // Reports false whenever no info is attached, whatever earlier setInfoFlag calls passed.
        return this.info == null ? false : info.enabled;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public void setVideoOn(boolean videoOn) {
        this.videoOn = videoOn;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public void setSharing(boolean sharing) {
        this.sharing = sharing;
    }

    public boolean isInMeeting() {
        return inMeeting;
    }

    public void setCaptionsOn(boolean captionsOn) {
        this.captionsOn = captionsOn;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setInfoFlag(boolean infoFlag) {
        // With no info attached the value is dropped. For example, setInfoFlag(true) on a fresh
        // state still leaves isInfoFlag returning false.
        if (this.info != null) {
            this.info.enabled = infoFlag;
        }
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSharing() {
        return sharing;
    }

    public boolean isCaptionsOn() {
        return captionsOn;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public void release() {
        // Dropping info also makes isInfoFlag report false until setInfo supplies a new object.
        info = null;
        videoOn = false;
        sharing = false;
        recording = false;
        inMeeting = false;
        muted = false;
        captionsOn = false;
        layoutMode = -1;
        pageIndex = 0;
        pageCount = 0;
        locked = false;
        pinned = false;
    }
}
