package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.ConfAppProtos.QAUserInfo;

import us.zoom.proguard.StringUtils;

/**
 * Java face of the native QA manager; while nativeHandle is 0, counts return 0, lookups return
 * null and actions return false without calling native code.
 */
public class QAMgr {

    private long nativeHandle = 0;
    /**
     * The static instance field is never set in this class.
     */
    private static QAMgr instance;


    /**
     * Returns whether you are live answering the question
     */
    private native boolean amILiveAnsweringImpl(long handle, String jid);
    /**
     * Returns the number of answered questions
     */
    private native int getAnsweredQuestionCountImpl(long handle);

    /**
     * Return the answered question at the indicated IDX
     */
    private native long getAnsweredQuestionAtImpl(long handle, int idx);

    /**
     * Create a comment
     */
    private native boolean createCommentImpl(long handle,String questionID, String commentContent);

    /**
     * Create a response
     *
     * @param isPrivate Whether the response is private
     */
    private native boolean createAnswerImpl(long handle,String questionID, String answerContent, boolean isPrivate);

    /**
     * Create Question
     *
     * @param isAnony  Whether   Anonymous  questions
     */
    private native boolean createQuestionImpl(long handle,String questionContent, boolean isAnony);

    private native boolean addQuestionImpl(long handle, String questionContent, String extra, boolean isAnony);

    private native boolean addAnswerImpl(long handle, String questionID, boolean isPrivate);

    /**
     * Returns the number of ignored questions
     */
    private native int getDismissedQuestionCountImpl(long handle);

    /**
     * Return to the question corresponding to the indicated IDX
     */
    private native long getDismissedQuestionAtImpl(long handle,int idx);

    /**
     * Delete the specified answer
     */
    private native boolean deleteAnswerImpl(long handle,String answerID);

    /**
     * Returns the number of questions submitted by the user
     */
    private native int getMyQuestionCountImpl(long handle);

    /**
     * Return the user's own question corresponding to the indicated IDX
     */
    private native long getMyQuestionAtImpl(long handle, int idx);

    /**
     * Return to the question corresponding to the indicated IDX
     */
    private native long getQuestionAtImpl(long handle, int idx);

    /**
     * Delete the specified question
     */
    private native boolean deleteQuestionImpl(long handle, String questionID);

    /**
     * Returns the number of open questions
     */
    private native int getOpenQuestionCountImpl(long handle);

    /**
     * Return the open question in the specified order
     */
    private native long getOpenQuestionAtImpl(long handle, int idx);

    /**
     * Ignore the specified question
     */
    private native boolean dismissQuestionImpl(long handle, String questionID);

    /**
     * Returns the total number of questions
     */
    private native int getQuestionCountImpl(long handle);

    /**
     * End written questions
     */
    private native boolean endComposingImpl(long handle, String questionID);


    /**
     * Returns the number of answered questions that have not been read
     */
    private native int getUnReadAnsweredQuestionCountImpl(long handle);

    /**
     * Set the native QA UI handle
     */
    private native void setZoomQAUIImpl(long handle, long qaUIHandle);

    /**
     * End the direct broadcast question with the specified answer
     */
    private native boolean endLivingImpl(long handle, String answerID);

    /**
     * Get the reply based on the response ID
     */
    private native long getAnswerByIDImpl(long handle, String answerID);

    /**
     * Set all unread questions to read
     */
    private native boolean markAnsweredQuestionsAsReadImpl(long handle);

    /**
     * Get question information based on question ID
     */
    private native long getQuestionByIDImpl(long handle, String questionID);

    /**
     * Determine if the user has upvoted this question
     */
    private native boolean isMySelfUpvotedImpl(long handle, String questionID);

    /**
     * Takes the user info as serialized QAUserInfo bytes, matching what isMySelfWithInfo sends.
     */
    private native boolean isMySelfWithInfoImpl(long handle, byte[] userInfo);

    /**
     * Reopen the question
     */
    private native boolean reopenQuestionImpl(long handle, String questionID);

    /**
     * Revoke the upvote of this question
     */
    private native boolean revokeUpvoteQuestionImpl(long handle, String questionID);


    /**
     * Open written questions
     */
    private native boolean startComposingImpl(long handle, String questionID);

    /**
     * Start answering the question with the specified issue
     */
    private native boolean startLivingImpl(long handle, String questionID);

    /**
     * Upvote the question
     */
    private native boolean upvoteQuestionImpl(long handle, String questionID);


    /**
     * Set the native handle
     */
    public void setNativeHandle(long handle) {
        // Must be called with a nonzero handle before any other method does work; reset sets it
        // back to 0.
        nativeHandle = handle;
    }


    /**
     * Set up QA Manager proxy
     */
    public void setQAUI(QAUIApi qaUI) {
        if (nativeHandle == 0)
            return;

        setZoomQAUIImpl(nativeHandle, qaUI.getNativeHandle());
    }




    /**
     * Returns whether the given user info is the current user
     */
    public boolean isMySelfWithInfo(QAUserInfo userInfo) {
        if (nativeHandle == 0)
            return false;
        if (userInfo == null)
            return false;
        byte[] byteBuffer = userInfo.toByteArray();
        return isMySelfWithInfoImpl(nativeHandle, byteBuffer);
    }
    /**
     * Returns whether the current user is live answering the given question
     */
    public boolean amILiveAnswering(String questionID) {
        if (nativeHandle == 0)
            return false;
        if (questionID == null)
            return false;

        return amILiveAnsweringImpl(nativeHandle, questionID);
    }

    /**
     * Return the number of answered questions
     */
    public int getAnsweredQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getAnsweredQuestionCountImpl(nativeHandle);
    }

    /**
     * Returns the answered question of the corresponding index
     */
    public QAQuestion getAnsweredQuestionAt(int idx) {
        if (nativeHandle == 0) {
            return null;
        }
        long h = getAnsweredQuestionAtImpl(nativeHandle, idx);
        if (h == 0) {
            return null;
        }

        // Each call wraps the native handle in a new QAQuestion, so two calls for the same index
        // return distinct Java objects.
        return new QAQuestion(h);
    }

    /**
     * Create a comment
     */
    public boolean createComment(String questionID, String commentContent) {
        if (nativeHandle == 0) {
            return false;
        }
        // Null arguments fail before reaching native code; empty strings are still passed through.
        if (questionID == null || commentContent == null) {
            return false;
        }

        return createCommentImpl(nativeHandle, questionID, commentContent);
    }

    /**
     * Create a response
     */
    public boolean createAnswer(String questionID, String answerContent, boolean isPrivate) {
        if (nativeHandle == 0) {
            return false;
        }
        if (questionID == null || answerContent == null) {
            return false;
        }

        return createAnswerImpl(nativeHandle, questionID, answerContent, isPrivate);
    }

    /**
     * Create a question with extra text sent along with it
     */
    public boolean addQuestion(String content, String extra, boolean isAnony) {
        if (nativeHandle == 0 || content == null) {
            return false;
        }
        return addQuestionImpl(nativeHandle, content, extra, isAnony);
    }

    /**
     * Add an answer to the question, private or for everyone
     */
    public boolean addAnswer(String questionID, boolean isPrivate) {
        if (nativeHandle == 0 || questionID == null) {
            return false;
        }
        return addAnswerImpl(nativeHandle, questionID, isPrivate);
    }

    /**
     * Create Question
     */
    public boolean createQuestion(String content, boolean isAnony) {
        if (nativeHandle == 0) {
            return false;
        }
        if (content == null) {
            return false;
        }

        return createQuestionImpl(nativeHandle, content, isAnony);
    }

    /**
     * Returns the number of ignored questions
     */
    public int getDismissedQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getDismissedQuestionCountImpl(nativeHandle);
    }

    /**
     * Return the question items corresponding to the indicated order
     */
    public QAQuestion getDismissedQuestionAt(int idx) {
        if (nativeHandle == 0) {
            return null;
        }

        long h = getDismissedQuestionAtImpl(nativeHandle, idx);
        if (h == 0) {
            return null;
        }

        return new QAQuestion(h);
    }

    /**
     * Delete the answer
     */
    public boolean deleteAnswer(String answerID) {
        if (nativeHandle == 0) {
            return false;
        }
        if (answerID == null) {
            return false;
        }

        return deleteAnswerImpl(nativeHandle, answerID);
    }

    /**
     * Return the number of questions submitted by the user himself
     */
    public int getMyQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getMyQuestionCountImpl(nativeHandle);
    }

    /**
     * Return question items corresponding to the indicated order
     */
    public QAQuestion getMyQuestionAt(int idx) {
        if (nativeHandle == 0) {
            return null;
        }


        long h = getMyQuestionAtImpl(nativeHandle, idx);
        if (h == 0) {
            return null;
        }

        return new QAQuestion(h);
    }

    /**
     * Delete  the question
     */
    public boolean deleteQuestion(String questionID) {
        if (nativeHandle == 0) {
            return false;
        }
        if (questionID == null) {
            return false;
        }


        return deleteQuestionImpl(nativeHandle, questionID);
    }

    /**
     * Returns the number of open questions
     */
    public int getOpenQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getOpenQuestionCountImpl(nativeHandle);
    }

    /**
     * Return the question items corresponding to the indicated order
     */
    public QAQuestion getOpenQuestionAt(int idx) {
        if (nativeHandle == 0) {
            return null;
        }

        long h = getOpenQuestionAtImpl(nativeHandle, idx);
        if (h == 0) {
            return null;
        }

        return new QAQuestion(h);
    }

    /**
     * Ignore the question
     */
    public boolean dismissQuestion(String questionID) {
        if (nativeHandle == 0) {
            return false;
        }

        if (questionID == null) {
            return false;
        }

        return dismissQuestionImpl(nativeHandle, questionID);
    }

    /**
     * Returns the total number of questions
     */
    public int getQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getQuestionCountImpl(nativeHandle);
    }

    /**
     * Return the corresponding question item at the indicated position
     */
    public QAQuestion getQuestionAt(int idx) {
        if (nativeHandle == 0) {
            return null;
        }

        long h = getQuestionAtImpl(nativeHandle, idx);
        if (h == 0) {
            return null;
        }


        return new QAQuestion(h);
    }

    /**
     * Turn off written questions
     */
    public boolean endComposing(String questionID) {
        if (nativeHandle == 0) {
            return false;
        }
        if (questionID == null) {
            return false;
        }

        return endComposingImpl(nativeHandle, questionID);
    }

    /**
     * Return the number of answered questions that have not been read
     */
    public int getUnReadAnsweredQuestionCount() {
        if (nativeHandle == 0) {
            return 0;
        }
        return getUnReadAnsweredQuestionCountImpl(nativeHandle);
    }


    /**
     * End Response Question
     */
    public boolean endLiving(String answerID) {
        if (nativeHandle == 0) {
            return false;
        }
        if (answerID == null) {
            return false;
        }


        return endLivingImpl(nativeHandle, answerID);
    }

    /**
     * Get reply object based on answer ID
     */
    public QAAnswer getAnswerByID(String answerID) {
        if (nativeHandle == 0)
            return null;
        if (answerID == null)
            return null;

        long h = getAnswerByIDImpl(nativeHandle, answerID);
        if (h == 0)
            return null;

        return new QAAnswer(h);
    }

    /**
     * Set all unread questions to read
     */
    public boolean markAnsweredQuestionsAsRead() {
        if (nativeHandle == 0)
            return false;

        return markAnsweredQuestionsAsReadImpl(nativeHandle);
    }

    /**
     * According to the question ID, get the question object
     */
    public QAQuestion getQuestionByID(String questionID) {
        if (nativeHandle == 0)
            return null;
        if (questionID == null)
            return null;

        long h = getQuestionByIDImpl(nativeHandle, questionID);
        if (h == 0)
            return null;

        return new QAQuestion(h);
    }


    /**
     * Clear the native handle
     */
    public void reset() {
        this.nativeHandle = 0;
    }

    /**
     * Returns whether the user has upvoted the question
     */
    public boolean isMySelfUpvoted(String questionID) {
        if (nativeHandle == 0)
            return false;
        if (questionID == null)
            return false;

        return isMySelfUpvotedImpl(nativeHandle, questionID);
    }


    /**
     * Reopen the question
     */
    public boolean reopenQuestion(String questionID) {
        if (nativeHandle == 0)
            return false;
        // Unlike most methods here, empty IDs are rejected as well as null.
        if (StringUtils.isEmpty(questionID))
            return false;

        return reopenQuestionImpl(nativeHandle, questionID);
    }

    /**
     * Withdraws the current user's upvote; null or empty IDs return false without a native call.
     */
    public boolean revokeUpvoteQuestion(String questionID) {
        if (nativeHandle == 0)
            return false;
        // Empty IDs are rejected as well as null, as in reopenQuestion and upvoteQuestion.
        if (StringUtils.isEmpty(questionID))
            return false;

        return revokeUpvoteQuestionImpl(nativeHandle, questionID);
    }



    /**
     * Open the question of the answer specified
     */
    public boolean startComposing(String questionID) {
        if (nativeHandle == 0)
            return false;
        if (questionID == null)
            return false;

        return startComposingImpl(nativeHandle, questionID);
    }

    /**
     * Start answering the question of the indicated issue
     */
    public boolean startLiving(String questionID) {
        if (nativeHandle == 0)
            return false;
        if (questionID == null)
            return false;

        return startLivingImpl(nativeHandle, questionID);
    }

    /**
     * Upvote the question
     */
    public boolean upvoteQuestion(String questionID) {
        if (nativeHandle == 0)
            return false;
        if (StringUtils.isEmpty(questionID))
            return false;

        return upvoteQuestionImpl(nativeHandle, questionID);
    }

}
