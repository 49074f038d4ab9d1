package us.zoom.module.api.qa;

/**
 * The Q&A module of the meeting.
 */
public interface IZmQAService {
    int getOpenQuestionCount();
    /**
     * This count of answered questions the user has not read is separate from the open question
     * count.
     */
    int getUnReadAnsweredQuestionCount();
    void showQA();
}
