/*
 * Runs meeting Q&A. It asks, answers in private or in public, comments on, upvotes, dismisses,
 * reopens and deletes questions, and starts or ends live answering. Questions come back as
 * IQAItemInfo lists by category (all, open, answered, dismissed, mine), each with a matching
 * count. Settings for anonymous questions, viewing all questions, comments and upvotes are set
 * with enable methods and read back with is methods. Listeners added through addQAListener hear
 * connection, question, answer, vote and settings events, mostly as ids that getQuestion or
 * getAnswer turns into items.
 */
package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;
import java.util.List;

public interface InMeetingQAController {
    /**
     * Returns answers for a single question id, the same id IQAItemInfo.getQuestionID returns.
     */
    List<IAnswerItem> getAnswersForQuestion(String questionID);
    boolean addQuestion(String text, boolean isAnonymous);
    boolean answerQuestionPrivate(String questionID, String answerContent);
    boolean answerQuestionPublic(String questionID, String answerContent);
    boolean commentQuestion(String questionID, String comment);
    boolean deleteAnswer(String answerID);
    boolean deleteQuestion(String questionID);
    boolean dismissQuestion(String questionID);
    /**
     * The enable methods return a boolean, and the matching setting change is also reported
     * through the listener's onAllow callbacks.
     */
    boolean enableAnonymousQuestion(boolean enable);
    boolean enableAttendeeViewAllQuestion(boolean enable);
    boolean enableQAComment(boolean enable);
    boolean enableQAVoteup(boolean enable);
    boolean endLiving(String questionID);
    int getAllQuestionCount();
    List<IQAItemInfo> getAllQuestionList();
    IAnswerItem getAnswer(String answerID);
    int getAnsweredQuestionCount();
    List<IQAItemInfo> getAnsweredQuestionList();
    int getDismissedQuestionCount();
    List<IQAItemInfo> getDismissedQuestionList();
    int getMyQuestionCount();
    List<IQAItemInfo> getMyQuestionList();
    int getOpenQuestionCount();
    List<IQAItemInfo> getOpenQuestionList();
    String getQALegalNoticesExplained();
    String getQALegalNoticesPrompt();
    IQAItemInfo getQuestion(String questionID);
    boolean isAskQuestionAnonymouslyEnabled();
    boolean isAttendeeCanViewAllQuestions();
    boolean isQACommentEnabled();
    boolean isQAEnabled();
    boolean isQALegalNoticeAvailable();
    boolean isQAVoteupEnabled();
    void removeQAListener(InMeetingQAListener listener);
    boolean reopenQuestion(String questionID);
    void addQAListener(InMeetingQAListener listener);
    boolean startLiving(String questionID);
    boolean voteupQuestion(String questionID, boolean isAnonymous);

    interface InMeetingQAListener extends IListener {
        void onQAConnectStarted();

        void onQAConnected(boolean connected);

        /**
         * Reports a question id together with a success flag; the id is the one getQuestion takes.
         */
        void onAddQuestion(String questionID, boolean success);

        void onAddAnswer(String answerID, boolean success);

        void onReceiveQuestion(String questionID);

        void onReceiveAnswer(String answerID);

        /**
         * Deletions arrive as lists of ids, so one callback may cover several questions or
         * answers.
         */
        void onDeleteQuestion(List<String> questionList);

        void onDeleteAnswer(List<String> answerList);

        void onQuestionMarkedAsDismissed(String questionID);

        void onReopenQuestion(String questionID);

        void onUpvoteQuestion(String questionID, boolean orderChanged);

        void onRevokeUpvoteQuestion(String questionID, boolean orderChanged);

        void onUserLivingReply(String questionID);

        void onUserEndLiving(String questionID);

        void onAllowAskQuestionAnonymousStatus(boolean enabled);

        void onAllowAttendeeViewAllQuestionStatus(boolean enabled);

        void onAllowAttendeeVoteupQuestionStatus(boolean enabled);

        void onAllowAttendeeCommentQuestionStatus(boolean enabled);
    }
}
