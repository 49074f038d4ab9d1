package us.zoom.proguard;

/**
 * What changed in the present-to-room screen: the model sets the changes, the screen reads which
 * view to show and focus. A started share shows and focuses the sharing view, a pause shows and
 * focuses the waiting view.
 */
public class PresentRoomUiState {
    /**
     * All flags start false; the screen reads them only through the getters below.
     */
    private boolean shareViewChanged;
    private boolean toolbarChanged;
    private boolean pausedStateChanged;
    private boolean pausedViewChanged;

    public void setShareViewChanged(boolean changed) {
        this.shareViewChanged = changed;
    }

    public void setToolbarChanged(boolean changed) {
        this.toolbarChanged = changed;
    }

    public void setPausedStateChanged(boolean changed) {
        this.pausedStateChanged = changed;
    }

    public void setPausedViewChanged(boolean changed) {
        this.pausedViewChanged = changed;
    }

    public boolean isShowSharingView() {
        return shareViewChanged;
    }

    /**
     * A pause shows the waiting view; a change to the paused view focuses it.
     */
    public boolean isShowWaitingView() {
        return pausedStateChanged;
    }

    public boolean isFocusSharingView() {
        // Focusing the sharing view needs both the share view and the toolbar changed.
        return shareViewChanged && toolbarChanged;
    }

    public boolean isFocusWaitingView() {
        return pausedViewChanged;
    }
}
