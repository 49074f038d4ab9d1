/*
 * Holds mutable per-user display state: a user info object, active and locked flags, and own-video
 * flags. release sets all four flags to false and clears the user info in place.
 */
package us.zoom.proguard;

public class ResettableState implements Releasable {

    private ActiveUserInfo state = new ActiveUserInfo();
    private boolean active = false;

    /**
     * Protected so that subclasses can read or set it directly without going through setLocked.
     */
    protected boolean locked = false;

    private boolean myVideoStarted = false;
    private boolean myVideoPaused = false;
    /**
     * Final and untouched by release, so it keeps its state across resets.
     */
    private final VideoStatusHelper videoHelper = new VideoStatusHelper();

    public ActiveUserInfo getState() {
        return state;
    }

    public void setState(ActiveUserInfo state) {
        this.state = state;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLocked() {
        return locked;
    }

    public VideoStatusHelper getVideoHelper() {
        return videoHelper;
    }

    public boolean isMyVideoStarted() {
        return myVideoStarted;
    }

    public void setMyVideoStarted(boolean started) {
        this.myVideoStarted = started;
    }

    public void setMyVideoPaused(boolean paused) {
        this.myVideoPaused = paused;
    }

    /**
     * The active user's video is the remote video; it counts as active while the active flag is set.
     */
    public boolean isRemoteVideoActive() {
        return active;
    }

    @Override
    public void release() {
        // Clears the existing object rather than replacing it, so callers holding it see the
        // reset. This requires state to be non-null, which setState does not enforce.
        state.clear();
        active = false;
        locked = false;
        myVideoStarted = false;
        myVideoPaused = false;
    }
}
