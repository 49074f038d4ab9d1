package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.proguard.ZoomQAComponentProvider;

/**
 * The question counts the Q&A screen shows, read from the meeting's Q&A component each time they
 * are asked for, so a redraw after any Q&A event shows the engine's counts. refresh takes up the
 * meeting's current component; until then and while there is none the counts are 0 and the stream
 * conflict (the Q&A stream taken by another client) is false.
 */
public class QADataManager {
    private static QADataManager instance;
    /**
     * Null until refresh finds a component. Every getter falls back to 0 or false while it is
     * null.
     */
    private ZoomQAComponent qaComponent;

    public static synchronized QADataManager getInstance() {
        if (instance == null) {
            instance = new QADataManager();
        }
        return instance;
    }

    public void refresh() {
        // Replaces any earlier component, so the counts are never read from one refresh has since
        // replaced.
        qaComponent = ZoomQAComponentProvider.getQAComponent2();
    }

    public int getAllQuestionCount() {
        return qaComponent == null ? 0 : qaComponent.getQuestionCount();
    }

    public int getMyQuestionCount() {
        return qaComponent == null ? 0 : qaComponent.getMyQuestionCount();
    }

    public boolean isStreamConflict() {
        return qaComponent != null && qaComponent.isStreamConflict();
    }
}
