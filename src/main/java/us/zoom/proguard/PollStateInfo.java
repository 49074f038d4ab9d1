package us.zoom.proguard;

/**
 * A poll's state as the meeting screens see it: started, closed, or showing its results, whether
 * it is a quiz, and whether the tip about it should be dismissed (the meeting UI or the polling
 * screen is in front).
 */
public class PollStateInfo {
    /**
     * Immutable snapshot; each flag is stored as given, and none is derived from another.
     */
    private final String pollId;
    private final boolean uiInFront;
    private final boolean quiz;
    private final boolean started;
    private final boolean closed;
    private final boolean resultShared;

    public PollStateInfo(String pollId, boolean uiInFront, boolean quiz, boolean started, boolean closed,
            boolean resultShared) {
        this.pollId = pollId;
        this.uiInFront = uiInFront;
        this.quiz = quiz;
        this.started = started;
        this.closed = closed;
        this.resultShared = resultShared;
    }

    public String getPollId() {
        return pollId;
    }

    /**
     * True when the meeting UI or the polling screen is in front, as uiInFront records.
     */
    public boolean needDismissTip() {
        return uiInFront;
    }

    public boolean isQuiz() {
        return quiz;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isResultShared() {
        return resultShared;
    }
}
