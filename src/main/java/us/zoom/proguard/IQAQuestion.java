/*
 * Read access to one question: its ids, text, time, sender, answers and the users tied to it, plus
 * status flags and counters. refreshUpvoteForSort is the one state-changing call. Ordering against
 * QAQuestion comes from ComparableItem.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ConfAppProtos;

import us.zoom.feature.qa.QAAnswer;
import us.zoom.feature.qa.QAQuestion;

/**
 * Question model ordered through ComparableItem against QAQuestion. Answer access is index-based,
 * and both getAnswerAt and findAnswer may return null.
 */
public interface IQAQuestion extends ComparableItem<QAQuestion> {
    String getQuestionID();

    QaUserModel getAnswerList();

    @Nullable
    QAAnswer getAnswerAt(int index);

    int getAnswerCount();

    long getTimeStamp();

    String getText();

    String getSenderJID();

    boolean isMarkedAsDeleted();

    boolean isMarkedAsDismissed();

    boolean isMarkedAsAnswered();

    boolean isMarkedAsReaded();

    boolean hasLiveAnswers();

    boolean hasTextAnswers();

    /**
     * These counters are separate from getAnswerCount; this interface fixes no relation between
     * them.
     */
    int getTypingAnswerCount();

    int getVisibleAnswerCount();

    int getDismissedCount();

    int getUpvoteNum();

    /**
     * Updates the upvote state used when sorting, separately from the raw count returned by
     * getUpvoteNum.
     */
    void refreshUpvoteForSort(boolean upvoted);

    boolean isAnonymous();

    /**
     * Declared non-null, unlike getSenderInfo and getUserInfoAt, which carry no nullness
     * annotation.
     */
    @NonNull
    ConfAppProtos.QAUserInfo getAudienceInfo(int index);

    ConfAppProtos.QAUserInfo getSenderInfo(int index);

    ConfAppProtos.QAUserInfo getUserInfoAt(int index);

    /**
     * Accepts a null id, as well as possibly returning null.
     */
    @Nullable
    QAAnswer findAnswer(@Nullable String answerId);

}
