package us.zoom.proguard;

/** A request to show the meeting's archiving state again: its indicator, and the disclaimer when due. */
public class ArchiveRefreshInfo {
    /**
     * Both flags are fixed in the constructor and only read afterwards.
     */
    private final boolean refreshIndicator;
    private final boolean promptDisclaimer;

    public ArchiveRefreshInfo(boolean refreshIndicator, boolean promptDisclaimer) {
        this.refreshIndicator = refreshIndicator;
        this.promptDisclaimer = promptDisclaimer;
    }

    public boolean isRefreshIndicator() {
        return refreshIndicator;
    }

    public boolean isPromptDisclaimer() {
        return promptDisclaimer;
    }
}
