/*
 * List item for an answered poll that sets position to 26 and can report an answered count from an
 * optional SurveyQuestion.
 */
package us.zoom.proguard;

public class PollAnsweredItem extends BaseItem {

    private SurveyQuestion answerSource;

    public PollAnsweredItem(String title) {
        this(title, null);
    }

    public PollAnsweredItem(String title, PollingAnswer pollingAnswer) {
        this(title, pollingAnswer, null);
    }

    public PollAnsweredItem(String title, PollingAnswer pollingAnswer, String subtitle) {
        super(title, pollingAnswer, subtitle);
        this.position = 26;
    }

    public PollAnsweredItem(SurveyQuestion surveyQuestion) {
        // The casts select the two-argument constructor, so title, answer and subtitle all start
        // as null here.
        this((String) null, (PollingAnswer) null);
        this.answerSource = surveyQuestion;
    }

    public int getAnsweredCount() {
        SurveyQuestion surveyQuestion = this.answerSource;
        // Items built from a title have no source and report 0.
        if (surveyQuestion == null) {
            return 0;
        }
        return surveyQuestion.getAnsweredCount();
    }
}
