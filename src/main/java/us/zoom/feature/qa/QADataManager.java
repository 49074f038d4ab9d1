package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import us.zoom.proguard.ZoomQAComponentProvider;

/**
 * The question counts the Q&A screen shows, read from the meeting's Q&A component on refresh so
 * the tab titles stay the same between refreshes. Both are 0 until the first refresh and while
 * there is no component.
 */
public class QADataManager {
    private static QADataManager instance;
    private int allQuestionCount = 0;
    private int myQuestionCount = 0;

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
    }

    public int getAllQuestionCount() {
        return allQuestionCount;
    }

    public int getMyQuestionCount() {
        return myQuestionCount;
    }
}
