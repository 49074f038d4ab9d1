/*
 * Wraps the native question-and-answer calls behind one lazily created shared instance, and each
 * public method forwards to a private native counterpart. Methods that take a String ID or text
 * reject null before reaching native code. On a null they log an error and return 3 for int
 * results, false for boolean results and null for object results. Queries get their answer back
 * through one-element out-parameter arrays that native code fills. The pointer lookups wrap a
 * nonzero native handle in ZoomQAQuestion or ZoomQAAnswer. Questions can be fetched by index
 * through getQuestionAt or by ID through getQuestionById.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.qa.ZoomQAAnswer;
import com.belrozo.videobox.confapp.qa.ZoomQAQuestion;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.BridgeErrorCodeHelper;
import us.zoom.proguard.StringHelper;

public class ZoomMeetingSDKQAHelper {
    private final static String TAG = "ZoomMeetingSDKQAHelper";
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object once another thread has published it.
     */
    private static volatile ZoomMeetingSDKQAHelper instance;
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing threads from each creating one.
     */
    public static ZoomMeetingSDKQAHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKQAHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKQAHelper();
                }
            }
        }
        return instance;
    }

    public int deleteAnswer(String answerId) {
        if (answerId == null) {
            ZMLog.e(TAG, "deleteAnswer fail for null");
            // 3 is the value every int-returning method here gives back when it rejects a null
            // argument.
            return 3;
        }
        return deleteAnswerImpl(answerId);
    }

    public int commentQuestion(String qustionId, String strComment) {
        if (qustionId == null || strComment == null) {
            ZMLog.e(TAG, "commentQuestion fail for null");
            return 3;
        }
        return commentQuestionImpl(qustionId, strComment);
    }

    /**
     * Only the question ID and the answer text are null-checked; userId goes to native unchanged,
     * null included.
     */
    public int answerQuestion(String qustionId, String strAnswer, String userId) {
        if (qustionId == null || strAnswer == null) {
            ZMLog.e(TAG, "answerQuestion fail for null");
            return 3;
        }
        return answerQuestionImpl(qustionId, strAnswer, userId);
    }

    public int addQuestion(String strQuestion, boolean bAnonymously) {
        if (strQuestion == null) {
            ZMLog.e(TAG, "addQuestion fail for null");
            return 3;
        }
        return addQuestionImpl(strQuestion, bAnonymously);
    }

    public int enableAnonnymousQuestion(boolean bEnabled) {
        return enableAnonnymousQuestionImpl(bEnabled);
    }

    /**
     * Unlike isQACommentEnabled and isQAEnabled, this method does no null check on the array;
     * native code fills it and the int is the status.
     */
    public int isAttendee(boolean[] isAttendee) {
        return isAttendeeImpl(isAttendee);
    }

    public long getAllQustionCount() {
        // One-element out-parameter that native code writes the count into.
        long[] count = new long[1];
         int tmp =  getConfmgrAllQustionCountImpl(count);
        if (!BridgeErrorCodeHelper.isSuccess(tmp)) {
            ZMLog.e(TAG, StringHelper.concat("getAllQustionCount error: ", tmp));
            // A failed call returns 0, the same value as an empty list, so the return alone can't
            // tell the two apart.
            return 0;
        }
        return count[0];
    }

    /**
     * The index goes to native without a range check here.
     */
    public ZoomQAQuestion getQuestionAt(long i) {
        long[] questionP = new long[1];
        int tmp = getConfmgrQuestionAtImpl(i, questionP);
        // A success status with a zero handle still counts as failure, and the success code is
        // what gets logged.
        if (!BridgeErrorCodeHelper.isSuccess(tmp) || questionP[0] == 0) {
            ZMLog.e(TAG, StringHelper.concat("getQuestionAt error: ", tmp));
            return null;
        }
        return new ZoomQAQuestion(questionP[0]);
    }
    public int deleteQuestion(String qustionId) {
        if (qustionId == null) {
            ZMLog.e(TAG, "deleteQuestion fail for null");
            return 3;
        }
        return deleteQuestionImpl(qustionId);
    }

    public int voteupQuestion(String qustionId, boolean bVoteup) {
        if (qustionId == null) {
            ZMLog.e(TAG, "voteupQuestion fail for null");
            return 3;
        }
        return voteupQuestionImpl(qustionId, bVoteup);
    }

    public int enableAttendeeViewAllQuestion(boolean bEnableFlag) {
        return enableAttendeeViewAllQuestionImpl(bEnableFlag);
    }

    /**
     * The array is both checked for null and used as the out-parameter for the setting.
     */
    public int isQACommentEnabled(boolean[] bIsQACommentEnabled) {
        if (bIsQACommentEnabled == null) {
            ZMLog.e(TAG, "isQACommentEnabled fail for null");
            return 3;
        }
        return isQACommentEnabledImpl(bIsQACommentEnabled);
    }

    public int dismissQuestion(String qustionId) {
        if (qustionId == null) {
            ZMLog.e(TAG, "dismissQuestion fail for null");
            return 3;
        }
        return dismissQuestionImpl(qustionId);
    }

    public int enableQAComment(boolean bEnable) {
        return enableQACommentImpl(bEnable);
    }

    public int isQAEnabled(boolean[] bIsQAEnabled) {
        if (bIsQAEnabled == null) {
            ZMLog.e(TAG, "bIsQAEnabled fail for null");
            return 3;
        }
        return isQAEnabledImpl(bIsQAEnabled);
    }

    public boolean isAskQuestionAnonymouslyEnabled() {
        boolean[] status = new boolean[1];
        int tmp = isAskQuestionAnonymouslyEnabledImpl(status);
        if (!BridgeErrorCodeHelper.isSuccess(tmp)) {
            ZMLog.e(TAG, StringHelper.concat("isAskQuestionAnonymouslyEnabled error: ", tmp));
        }
        // On failure the error is only logged and status[0] is still returned; it stays false
        // unless native code wrote it before failing.
        return status[0];
    }

    public int endLiving(String userId) {
        if (userId == null) {
            ZMLog.e(TAG, "endLiving fail for null");
            return 3;
        }
        return endLivingImpl(userId);
    }

    public int enableQAVoteup(boolean bEnable) {
        return enableQAVoteupImpl(bEnable);
    }

    public boolean isAttendeeCanViewAllQuestions() {
        boolean[] status = new boolean[1];
        int tmp = isAttendeeCanViewAllQuestionsImpl(status);
        if (!BridgeErrorCodeHelper.isSuccess(tmp)) {
            ZMLog.e(TAG, StringHelper.concat("isAttendeeCanViewAllQuestions error: ", tmp));
        }
        // Same pattern as isAskQuestionAnonymouslyEnabled: a failure is logged, and the array's
        // current value, false by default, is returned.
        return status[0];
    }

    public ZoomQAAnswer getAnswerById(String answerId) {
        if (answerId == null) {
            ZMLog.e(TAG, "getAnswerById fail for null");
            return null;
        }
        long[] answerP = new long[1];
        int tmp = getIZoomQAAnswerPointerImpl(answerId, answerP);
        // Needs both a success status and a nonzero handle before a ZoomQAAnswer wraps the handle.
        if (!BridgeErrorCodeHelper.isSuccess(tmp) || answerP[0] == 0) {
            ZMLog.e(TAG, StringHelper.concat("getAnswerById error: ", tmp));
            return null;
        }

        return new ZoomQAAnswer(answerP[0]);
    }

    public boolean isPollingLegalNoticeAvailable() {
        return isPollingLegalNoticeAvailableImpl();
    }

    public ZoomQAQuestion getQuestionById(String questionId) {
        if (questionId == null) {
            ZMLog.e(TAG, "getQuestionById fail for null");
            return null;
        }
        long[] questionP = new long[1];
        int tmp = getIZoomQAQuestionPointerImpl(questionId, questionP);
        if (!BridgeErrorCodeHelper.isSuccess(tmp) || questionP[0] == 0) {
            ZMLog.e(TAG, StringHelper.concat("getQuestionById error: ", tmp));
            return null;
        }

        return new ZoomQAQuestion(questionP[0]);
    }

    public boolean isQALegalNoticeAvailable() {
        return isQALegalNoticeAvailableImpl();
    }

    public boolean isQAVoteupEnabled() {
        boolean[] status = new boolean[1];
        int tmp = isQAVoteupEnabledImpl(status);
        if (!BridgeErrorCodeHelper.isSuccess(tmp)) {
            ZMLog.e(TAG, StringHelper.concat("isQAVoteupEnabled error: ", tmp));
        }
        // A failed query still returns status[0], which is false unless native code set it.
        return status[0];
    }

    public boolean isQSenderMyself(String qustionId) {
        if (qustionId == null) {
            ZMLog.e(TAG, "isQSenderMyself fail for null");
            return false;
        }
        boolean[] status = new boolean[1];
        int tmp = isQSenderMyselfImpl(qustionId, status);
        // Any nonzero status counts as failure here, while other methods use
        // BridgeErrorCodeHelper.isSuccess. False comes back both on error and when someone else
        // sent the question.
        if (tmp != 0) {
            ZMLog.e(TAG, StringHelper.concat("isQSenderMyself error: ", tmp));
            return false;
        }

        return status[0];
    }

    public int reopenQuestion(String qustionId) {
        if (qustionId == null) {
            ZMLog.e(TAG, "reopenQuestion fail for null");
            return 3;
        }
        return reopenQuestionImpl(qustionId);
    }

    public int startLiving(String panelUserId) {
        if (panelUserId == null) {
            ZMLog.e(TAG, "startLiving fail for null");
            return 3;
        }
        return startLivingImpl(panelUserId);
    }

    /* native methods */
    private native int deleteAnswerImpl(String answerId);
    /**
     * Each native method is resolved through JNI by this class name, method name and signature, so
     * renaming or changing the signature of one breaks its native binding.
     */
    private native int commentQuestionImpl(String qustionId, String strComment);
    private native int answerQuestionImpl(String qustionId, String strAnswer, String userid);
    private native int addQuestionImpl(String strQuestion, boolean bAnonymously);
    private native int enableAnonnymousQuestionImpl(boolean bEnabled);
    private native int isAttendeeImpl(boolean[] isAttendee);
    private native int getConfmgrAllQustionCountImpl(long[] count);
    private native int getConfmgrQuestionAtImpl(long i, long[] questionP);
    private native int deleteQuestionImpl(String qustionId);
    private native int voteupQuestionImpl(String qustionId, boolean bVoteup);
    private native int enableAttendeeViewAllQuestionImpl(boolean bEnableFlag);
    private native int isQACommentEnabledImpl(boolean[] bIsQACommentEnabled);
    private native int dismissQuestionImpl(String qustionId);
    private native int enableQACommentImpl(boolean bEnable);
    private native int isQAEnabledImpl(boolean[] bIsQAEnabled);
    private native int isAskQuestionAnonymouslyEnabledImpl(boolean[] bEnabled);
    private native int endLivingImpl(String userId);
    private native int enableQAVoteupImpl(boolean bEnable);
    private native int isAttendeeCanViewAllQuestionsImpl(boolean[] bEnabled);
    private native int getIZoomQAAnswerPointerImpl(String answerId, long[] answerP);
    private native boolean isPollingLegalNoticeAvailableImpl();
    private native int getIZoomQAQuestionPointerImpl(String questionId, long[] questionP);
    private native boolean isQALegalNoticeAvailableImpl();
    private native int isQAVoteupEnabledImpl(boolean[] bEnabled);
    private native int isQSenderMyselfImpl(String qustionId, boolean[] bMyself);
    private native int reopenQuestionImpl(String qustionId);
    private native int startLivingImpl(String userId);

    private native boolean shouldKeepQuestionImpl(String questionId);

    /**
     * Unlike the other question-ID methods, this one does no null check; the ID goes to native as
     * given.
     */
    public boolean shouldKeepQuestion(String questionId) {
        return shouldKeepQuestionImpl(questionId);
    }
}
