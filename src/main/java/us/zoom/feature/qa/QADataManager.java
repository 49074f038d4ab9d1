package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.proguard.ZoomQAComponentProvider;

/**
 * The question counts the Q&A screen shows, read from the meeting's Q&A component on refresh so
 * the tab titles stay the same between refreshes. Both are 0 until the first refresh and while
 * there is no component, and the stream conflict (the Q&A stream taken by another client) is
 * false then.
 */
public class QADataManager {
    private static QADataManager instance;
    private int allQuestionCount = 0;
    private int myQuestionCount = 0;
    private boolean streamConflict = false;

    public static synchronized QADataManager getInstance() {
        if (instance == null) {
            instance = new QADataManager();
        }
        return instance;
    }

    public void refresh() {
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        allQuestionCount = qaComponent == null ? 0 : qaComponent.getQuestionCount();
        myQuestionCount = qaComponent == null ? 0 : qaComponent.getMyQuestionCount();
        streamConflict = qaComponent != null && qaComponent.isStreamConflict();
    }

    public int getAllQuestionCount() {
        return allQuestionCount;
    }

    public int getMyQuestionCount() {
        return myQuestionCount;
    }

    public boolean isStreamConflict() {
        return streamConflict;
    }
}
