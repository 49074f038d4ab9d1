/*
 * Wraps a native Q&A question handle, adding to the base item fields its answers, the JIDs of
 * participants answering live or typing, upvotes and status marks. It also gives two orderings for
 * sorting through ZoomQAQuestionComparable: by timestamp and by upvote count, both ascending in
 * natural order. Answers and JIDs are read as count-plus-index pairs, and a 0 answer handle
 * becomes null.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQAQuestion extends ZoomQABasicItem implements ZoomQAQuestionComparable<ZoomQAQuestion> {
    private native boolean amILiveAnsweringImpl(long nativeHandle);
    private native long getAnswerAtImpl(long nativeHandle, int index);
    private native int getAnswerCountImpl(long nativeHandle);
    private native int getLiveAnsweringCountImpl(long nativeHandle);
    private native String getLiveAnsweringJIDAtImpl(long nativeHandle, int i);
    private native String getSenderJIDImpl(long nativeHandle);
    private native int getTypingAnswerCountImpl(long nativeHandle);
    private native String getTypingAnswerJidAtImpl(long nativeHandle, int value);
    private native int getUpvoteNumImpl(long nativeHandle);
    private native boolean hasLiveAnswersImpl(long nativeHandle);
    private native boolean hasTextAnswersImpl(long nativeHandle);
    private native boolean isAnonymousImpl(long nativeHandle);
    private native boolean isMarkedAsAnsweredImpl(long nativeHandle);
    private native boolean isMarkedAsDeletedImpl(long nativeHandle);
    private native boolean isMarkedAsDismissedImpl(long nativeHandle);
    private native boolean isMarkedAsReadedImpl(long nativeHandle);
    private native boolean isMySelfUpvotedImpl(long nativeHandle);
    private native void refreshUpvoteForSortImpl(long nativeHandle, boolean allowUpvote);

    public ZoomQAQuestion(long nativeHandle) {
        super(nativeHandle);
    }

    /**
     * Uses Long.compare, so a question stamped 100 against one stamped 200 gives a negative result
     * and sorts first in ascending order; since there is no subtraction, stamps far apart cannot
     * overflow.
     */
    public int timeCompareTo(ZoomQAQuestion other) {
        return Long.compare(getTimeStamp(), other.getTimeStamp());
    }

    /**
     * Integer.compare on upvote counts: 5 against 3 gives a positive result, so an ascending sort
     * puts fewer upvotes first. Each call makes two native reads, one for each question.
     */
    public int upvoteCompareTo(ZoomQAQuestion other) {
        return Integer.compare(getUpvoteNum(), other.getUpvoteNum());
    }

    public boolean amILiveAnswering() {
        return amILiveAnsweringImpl(mNativeHandle);
    }

    /**
     * The index is passed on unchecked; pair it with getAnswerCount and null-check the result,
     * since a 0 handle yields null.
     */
    public ZoomQAAnswer getAnswerAt(int index) {
        long handle = getAnswerAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new ZoomQAAnswer(handle);
    }

    public int getAnswerCount() {
        return getAnswerCountImpl(mNativeHandle);
    }

    public int getLiveAnsweringCount() {
        return getLiveAnsweringCountImpl(mNativeHandle);
    }

    /**
     * Reads the i-th JID of those answering live, for i below getLiveAnsweringCount;
     * getTypingAnswerJidAt works the same way with getTypingAnswerCount.
     */
    public String getLiveAnsweringJIDAt(int i) {
        return getLiveAnsweringJIDAtImpl(mNativeHandle, i);
    }

    public String getSenderJID() {
        return getSenderJIDImpl(mNativeHandle);
    }

    public int getTypingAnswerCount() {
        return getTypingAnswerCountImpl(mNativeHandle);
    }

    public String getTypingAnswerJidAt(int value) {
        return getTypingAnswerJidAtImpl(mNativeHandle, value);
    }

    public int getUpvoteNum() {
        return getUpvoteNumImpl(mNativeHandle);
    }

    public boolean hasLiveAnswers() {
        return hasLiveAnswersImpl(mNativeHandle);
    }

    public boolean hasTextAnswers() {
        return hasTextAnswersImpl(mNativeHandle);
    }

    public boolean isAnonymous() {
        return isAnonymousImpl(mNativeHandle);
    }

    public boolean isMarkedAsAnswered() {
        return isMarkedAsAnsweredImpl(mNativeHandle);
    }

    public boolean isMarkedAsDeleted() {
        return isMarkedAsDeletedImpl(mNativeHandle);
    }

    public boolean isMarkedAsDismissed() {
        return isMarkedAsDismissedImpl(mNativeHandle);
    }

    public boolean isMarkedAsReaded() {
        return isMarkedAsReadedImpl(mNativeHandle);
    }

    public boolean isMySelfUpvoted() {
        return isMySelfUpvotedImpl(mNativeHandle);
    }

    public void refreshUpvoteForSort(boolean allowUpvote) {
        refreshUpvoteForSortImpl(mNativeHandle, allowUpvote);
    }
}
