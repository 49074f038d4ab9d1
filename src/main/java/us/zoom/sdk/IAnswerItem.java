/*
 * Read-only view of one answer to a question, its sender and its flags.
 */
package us.zoom.sdk;

public interface IAnswerItem {
    String getAnswerID();
    String getQuestionID();
    String getSenderName();
    int getState();
    String getText();
    long getTimeStamp();
    boolean isLiveAnswer();
    boolean isPrivate();
    boolean isSenderMyself();
}

