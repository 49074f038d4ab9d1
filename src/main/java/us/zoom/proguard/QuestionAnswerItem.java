/*
 * Read-only accessors for one question-and-answer entry, including its ids, text, status flags,
 * timestamp and user info.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.ConfAppProtos;

public interface QuestionAnswerItem {
    String getQuestionID();

    String getSenderJID();

    String getText();

    boolean isAnswered();

    boolean isPrivate();

    String getAnswerID();

    long getTimeStamp();

    ConfAppProtos.QAUserInfo getUserInfo();
}
