/*
 * Wraps one question held by native Q&A code, reached through a long handle, and turns native
 * results into Java values. Counts and flags come back directly. User info arrives as protobuf
 * bytes and is parsed into QAUserInfo or QaUserModel. Answers come back as handles, each wrapped
 * in a new QAAnswer. Native-backed getters check the handle first and return null, 0, false or an
 * empty model when it is 0. Creation time is read once in the constructor, but upvoteForSort stays
 * 0 until refreshUpvoteForSort runs, so upvote ordering in the comparators depends on that call.
 */
package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.ConfAppProtos;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.QaUserModel;
import us.zoom.proguard.IQAQuestion;

public class QAQuestion implements IQAQuestion
{
    private static final String TAG = "QAQuestion";
    
    /**
     * Native question handle; 0 means there is no backing question, and the native-backed getters
     * then return their defaults without calling native code.
     */
    protected long nativeHandle = 0;
    /**
     * Milliseconds from getTimeStamp, captured once at construction and never refreshed; it is 0
     * when the object is built with a 0 handle.
     */
    private long createdTime;
    /**
     * Upvote snapshot used only by the comparators. It starts at 0 and changes only through
     * refreshUpvoteForSort, so a question never refreshed compares as if it had no upvotes.
     */
    private int upvoteForSort;
    
    public QAQuestion(long nativeHandle) {
        this.nativeHandle = nativeHandle;
        createdTime = getTimeStamp();
    }

    private native int GetLivedAnswerCountImpl(long nativeHandle);
    private native byte[] GetLivedAnswerUserInfoAtImpl(long nativeHandle, int answerIndex);
    private native int GetLivingAnswerCountImpl(long nativeHandle);
    private native byte[] GetLivingAnswerUserInfoAtImpl(long nativeHandle, int answerIndex);
    private native long getAnswerAtImpl(long nativeHandle, int answerIndex);
    private native long getAnswerByIDImpl(long nativeHandle, String answerID);
    private native int getAnswerCountImpl(long nativeHandle);
    private native byte[] getSenderInfoImpl(long nativeHandle);
    private native String getQuestionIDImpl(long nativeHandle);
    private native String getTextImpl(long nativeHandle);
    private native long getTimeStampImpl(long nativeHandle);
    private native byte[] GetTypingAnswerUserInfoAtImpl(long nativeHandle, int answerIndex);
    private native int getTypingAnswerCountImpl(long nativeHandle);
    private native int getUpvoteNumImpl(long nativeHandle);
    private native boolean hasTextAnswersImpl(long nativeHandle);
    private native boolean isAnonymousImpl(long nativeHandle);
    private native boolean isMarkedAsAnsweredImpl(long nativeHandle);
    private native boolean isMarkedAsDismissedImpl(long nativeHandle);
    private native boolean isMarkedAsReadedImpl(long nativeHandle);

    /**
     * Returns null for a null or empty buffer and also for bytes that fail to parse, so callers of
     * the index-based user-info getters must handle null.
     */
    private ConfAppProtos.QAUserInfo parseUserInfo(byte[] buffer) {
        ConfAppProtos.QAUserInfo userModel = null;
        if (buffer != null && buffer.length != 0) {
            try {
                userModel = ConfAppProtos.QAUserInfo.parseFrom(buffer);
                ZMLog.i(TAG, "getQAUserInfo, parse QAUserInfo =%s", userModel);
            } catch (InvalidProtocolBufferException e) {
                ZMLog.e(TAG, "getQAUserInfo, parse QAUserInfo failed!");
            }
        }

        return userModel;
    }

    /**
     * Unlike parseUserInfo, this never returns null: empty or malformed input yields a default
     * QaUserModel, which lets getSenderJID call getDisplayName directly.
     */
    private QaUserModel parseSenderInfo(byte[] buffer) {
        QaUserModel userModel = new QaUserModel();
        if (buffer == null || buffer.length == 0) {
            return userModel;
        }
        try {
            ConfAppProtos.QAUserInfo senderInfo = ConfAppProtos.QAUserInfo.parseFrom(buffer);
            ZMLog.i(TAG, "getQAUserInfo, parse QAUserInfo =%s", senderInfo);
            userModel = new QaUserModel(senderInfo);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e(TAG, "getQAUserInfo, parse QAUserInfo failed!");
        }
        return userModel;
    }

    @Override
    public QAAnswer findAnswer(String answerID) {
        if (nativeHandle == 0) {
            return null;
        }
        // A 0 handle from native means no answer matched the ID; each successful call wraps the
        // handle in a new QAAnswer object.
        long answerHandle = getAnswerByIDImpl(nativeHandle, answerID);
        if (answerHandle == 0) {
            return null;
        }
        return new QAAnswer(answerHandle);
    }

    @Override
    public QaUserModel getAnswerList() {
        if (nativeHandle == 0) {
            return new QaUserModel();
        }
        // Builds the model from the question's sender-info bytes, not from any answer data; a
        // missing sender gives an empty model.
        return parseSenderInfo(getSenderInfoImpl(nativeHandle));
    }

    @Override
    public ConfAppProtos.QAUserInfo getUserInfoAt(int index) {
        if (nativeHandle == 0) {
            return null;
        }
        // The index goes to native unchecked; the result is null for a 0 handle or unparsable
        // bytes.
        return parseUserInfo(GetTypingAnswerUserInfoAtImpl(nativeHandle, index));
    }

    @Override
    public int getVisibleAnswerCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        // Returns the native lived-answer count, one of the two counts hasLiveAnswers tests.
        return GetLivedAnswerCountImpl(nativeHandle);
    }

    @Override
    public ConfAppProtos.QAUserInfo getSenderInfo(int index) {
        if (nativeHandle == 0) {
            return null;
        }
        // Reads the user at the given index from the living-answer list, the list whose size
        // getDismissedCount returns.
        return parseUserInfo(GetLivingAnswerUserInfoAtImpl(nativeHandle, index));
    }

    @Override
    public int getDismissedCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        // Returns the living-answer count; hasLiveAnswers treats any value above 0 as a live
        // answer.
        return GetLivingAnswerCountImpl(nativeHandle);
    }

    @Override
    public ConfAppProtos.QAUserInfo getAudienceInfo(int index) {
        if (nativeHandle == 0) {
            return null;
        }
        // Reads the user at the given index from the lived-answer list counted by
        // getVisibleAnswerCount.
        return parseUserInfo(GetLivedAnswerUserInfoAtImpl(nativeHandle, index));
    }

    @Override
    public QAAnswer getAnswerAt(int index) {
        if (nativeHandle == 0) {
            return null;
        }
        long answerHandle = getAnswerAtImpl(nativeHandle, index);
        if (answerHandle == 0) {
            return null;
        }
        return new QAAnswer(answerHandle);
    }

    @Override
    public int getAnswerCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getAnswerCountImpl(nativeHandle);
    }

    @Override
    public String getQuestionID() {
        if (nativeHandle == 0) {
            return null;
        }
        return getQuestionIDImpl(nativeHandle);
    }

    @Override
    public String getSenderJID() {
        // Null-safe even with a 0 handle, because getAnswerList always returns a model, though the
        // name may be whatever an empty model holds.
        return getAnswerList().getDisplayName();
    }

    @Override
    public String getText() {
        if (nativeHandle == 0) {
            return null;
        }
        return getTextImpl(nativeHandle);
    }

    @Override
    public long getTimeStamp() {
        if (nativeHandle == 0) {
            return 0;
        }
        // native timestamp is in seconds
        return getTimeStampImpl(nativeHandle) * 1000;
    }

    @Override
    public int getTypingAnswerCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getTypingAnswerCountImpl(nativeHandle);
    }

    @Override
    public int getUpvoteNum() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getUpvoteNumImpl(nativeHandle);
    }

    @Override
    public boolean isMarkedAsDeleted() {
        // Constant false, with no native lookup and no handle check.
        return false;
    }

    @Override
    public boolean hasLiveAnswers() {
        // The living count is checked first and short-circuits, so the lived count is queried only
        // when there are no living answers.
        return getDismissedCount() > 0 || getVisibleAnswerCount() > 0;
    }

    @Override
    public boolean hasTextAnswers() {
        if (nativeHandle == 0) {
            return false;
        }
        return hasTextAnswersImpl(nativeHandle);
    }

    @Override
    public boolean isAnonymous() {
        if (nativeHandle == 0) {
            return false;
        }
        return isAnonymousImpl(nativeHandle);
    }

    @Override
    public boolean isMarkedAsAnswered() {
        if (nativeHandle == 0) {
            return false;
        }
        return isMarkedAsAnsweredImpl(nativeHandle);
    }

    @Override
    public boolean isMarkedAsDismissed() {
        if (nativeHandle == 0) {
            return false;
        }
        return isMarkedAsDismissedImpl(nativeHandle);
    }

    @Override
    public boolean isMarkedAsReaded() {
        if (nativeHandle == 0) {
            return false;
        }
        return isMarkedAsReadedImpl(nativeHandle);
    }

    @Override
    public void refreshUpvoteForSort(boolean isSpotlight) {
        // In spotlight mode, copies the current upvote count; otherwise resets it to 0 so that
        // only creation time orders the questions. It is a snapshot and does not follow later
        // upvotes until this runs again.
        upvoteForSort = isSpotlight ? getUpvoteNum() : 0;
    }
    
    @Override
    public int compareTo(QAQuestion another) {
        // The natural ordering is upvote-then-time, so sorting with compareTo puts higher
        // snapshotted upvotes first.
        return compareUpvoteThenTime(another);
    }
    
    /**
     * sort by upvote -> timestamp
     */
    @Override
    public int compareUpvoteThenTime(QAQuestion another) {
        // A null argument compares as equal instead of throwing.
        if (another == null) {
            return 0;
        }
        // The reversed subtraction sorts in descending order: with this at 3 and another at 5 the
        // result is 2, placing this after another.
        int result = another.upvoteForSort - this.upvoteForSort;
        
        if (result == 0) {
            // Ties fall back to ascending creation time: 2000 against 1000 gives a positive
            // difference and a result of 1, so the older question comes first. The long difference
            // is reduced to -1, 0 or 1, because casting it to int could lose the sign.
            long createdTimeDiff = this.createdTime - another.createdTime;
            result = createdTimeDiff > 0 ? 1 : (createdTimeDiff < 0 ? -1 : 0);
        }
        return result;
    }
    
    
    /**
     * sort by timestamp -> upvote
     */
    @Override
    public int compareTimeThenUpvote(QAQuestion another) {
        if (another == null) {
            return 0;
        }

        // Time is the primary key here, with older questions first; upvoteForSort, compared in
        // descending order, only breaks exact creation-time ties.
        long createdTimeDiff = this.createdTime - another.createdTime;
        int result = createdTimeDiff > 0 ? 1 : (createdTimeDiff < 0 ? -1 : 0);
        if (result == 0) {
            result = another.upvoteForSort - this.upvoteForSort;
        }
        return result;
    }

}
