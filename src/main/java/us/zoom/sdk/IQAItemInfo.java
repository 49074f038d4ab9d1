/*
 * Read view of one Q&A question: its text, sender, time and upvote count, flags for read,
 * answered, dismissed, anonymous and live answering, and its answers as a list of IAnswerItem.
 */
package us.zoom.sdk;

import java.util.List;

public interface IQAItemInfo {
    boolean isMarkedAsRead();
    boolean amILiveAnswering();
    void clearQuestion();
    List<IAnswerItem> getAnswerList();
    String getLiveAnswerName();
    String getQuestionID();
    String getSenderName();
    int getState();
    String getText();
    long getTimeStamp();
    int getUpvoteNum();
    boolean hasLiveAnswers();
    boolean hasTextAnswers();
    boolean isAnonymous();
    boolean isLiveAnswering();
    boolean isMarkedAsAnswered();
    boolean isMarkedAsDismissed();
    boolean isMySelfUpvoted();
    boolean isSenderMyself();
}

