/*
 * Gives access to the native Q&A state: buddies, question lists by category (all, open, answered,
 * dismissed, mine), lookups by ID, the caller's own identity and webinar role, and the UI callback
 * hookup. Each list is read as a count plus an index method; for example, loop i from 0 to
 * getOpenQuestionCount()-1 and call getOpenQuestionAt(i). Methods returning objects turn the
 * native handle into a new wrapper, or into null when the handle is 0, so callers must null-check.
 * A new wrapper is made on every call, so two calls for the same item give distinct Java objects.
 */
package com.belrozo.videobox.confapp.qa;

public class ZoomQAComponent {
    private native long getAnswerByIDImpl(long nativeHandle, String itemID);
    private native long getAnsweredQuestionAtImpl(long nativeHandle, int i);
    private native int getAnsweredQuestionCountImpl(long nativeHandle);
    private native long getBuddyAtImpl(long nativeHandle, int i);
    private native long getBuddyByGuidImpl(long nativeHandle, String text);
    private native long getBuddyByIDImpl(long nativeHandle, String jid);
    private native long getBuddyByNodeIDImpl(long nativeHandle, long nodeId);
    private native int getBuddyCountImpl(long nativeHandle);
    private native long getDismissedQuestionAtImpl(long nativeHandle, int i);
    private native int getDismissedQuestionCountImpl(long nativeHandle);
    private native String getMyJIDImpl(long nativeHandle);
    private native long getMyQuestionAtImpl(long nativeHandle, int i);
    private native int getMyQuestionCountImpl(long nativeHandle);
    private native long getOpenQuestionAtImpl(long nativeHandle, int i);
    private native int getOpenQuestionCountImpl(long nativeHandle);
    private native long getQuestionAtImpl(long nativeHandle, int i);
    private native long getQuestionByIDImpl(long nativeHandle, String itemID);
    private native int getQuestionCountImpl(long nativeHandle);
    private native String getUserNameByJIDImpl(long nativeHandle, String jid);
    private native long getUserNodeIDByJIDImpl(long nativeHandle, String jid);
    private native boolean isConnectedImpl(long nativeHandle);
    private native boolean isDisplayAsGuestImpl(long nativeHandle, String qaSender);
    private native boolean isJIDMyselfImpl(long nativeHandle, String senderJid);
    private native boolean isStreamConflictImpl(long nativeHandle);
    private native boolean isWebinarAttendeeImpl(long nativeHandle);
    private native boolean isWebinarHostImpl(long nativeHandle);
    private native boolean isWebinarPanelistImpl(long nativeHandle);
    private native void setZoomQAUIImpl(long nativeHandle, ZoomQAUI zoomQAUI);

    /**
     * The component's native handle, set once in the constructor and passed first to every native
     * call.
     */
    private long mNativeHandle;

    public ZoomQAComponent(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Returns the answer as a plain ZoomQABasicItem, not a ZoomQAAnswer, so only the shared fields
     * can be read; casting it to ZoomQAAnswer would fail because the object is created as the base
     * type.
     */
    public ZoomQABasicItem getAnswerByID(String itemID) {
        long handle = getAnswerByIDImpl(mNativeHandle, itemID);
        return handle == 0 ? null : new ZoomQABasicItem(handle);
    }

    /**
     * Index i goes straight to native code with no range check in Java; an index out of range is
     * handled only by what native returns, with 0 mapped to null.
     */
    public ZoomQAQuestion getAnsweredQuestionAt(int i) {
        long handle = getAnsweredQuestionAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQAQuestion(handle);
    }

    public int getAnsweredQuestionCount() {
        return getAnsweredQuestionCountImpl(mNativeHandle);
    }

    public ZoomQABuddy getBuddyAt(int i) {
        long handle = getBuddyAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQABuddy(handle);
    }

    /**
     * The buddy lookups share one pattern: a key (GUID text, JID or node ID) goes to native code,
     * and a 0 handle becomes null.
     */
    public ZoomQABuddy getBuddyByGuid(String text) {
        long handle = getBuddyByGuidImpl(mNativeHandle, text);
        return handle == 0 ? null : new ZoomQABuddy(handle);
    }

    public ZoomQABuddy getBuddyByID(String jid) {
        long handle = getBuddyByIDImpl(mNativeHandle, jid);
        return handle == 0 ? null : new ZoomQABuddy(handle);
    }

    public ZoomQABuddy getBuddyByNodeID(long nodeId) {
        long handle = getBuddyByNodeIDImpl(mNativeHandle, nodeId);
        return handle == 0 ? null : new ZoomQABuddy(handle);
    }

    public int getBuddyCount() {
        return getBuddyCountImpl(mNativeHandle);
    }

    public ZoomQAQuestion getDismissedQuestionAt(int i) {
        long handle = getDismissedQuestionAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQAQuestion(handle);
    }

    public int getDismissedQuestionCount() {
        return getDismissedQuestionCountImpl(mNativeHandle);
    }

    public String getMyJID() {
        return getMyJIDImpl(mNativeHandle);
    }

    public ZoomQAQuestion getMyQuestionAt(int i) {
        long handle = getMyQuestionAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQAQuestion(handle);
    }

    public int getMyQuestionCount() {
        return getMyQuestionCountImpl(mNativeHandle);
    }

    public ZoomQAQuestion getOpenQuestionAt(int i) {
        long handle = getOpenQuestionAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQAQuestion(handle);
    }

    public int getOpenQuestionCount() {
        return getOpenQuestionCountImpl(mNativeHandle);
    }

    public ZoomQAQuestion getQuestionAt(int i) {
        long handle = getQuestionAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomQAQuestion(handle);
    }

    /**
     * Like getAnswerByID, this returns a plain ZoomQABasicItem, so question-only reads such as
     * getUpvoteNum need a ZoomQAQuestion from one of the indexed methods.
     */
    public ZoomQABasicItem getQuestionByID(String itemID) {
        long handle = getQuestionByIDImpl(mNativeHandle, itemID);
        return handle == 0 ? null : new ZoomQABasicItem(handle);
    }

    public int getQuestionCount() {
        return getQuestionCountImpl(mNativeHandle);
    }

    public String getUserNameByJID(String jid) {
        return getUserNameByJIDImpl(mNativeHandle, jid);
    }

    /**
     * Returns the native long directly, with no null mapping; the value for an unknown JID is
     * whatever native code returns.
     */
    public long getUserNodeIDByJID(String jid) {
        return getUserNodeIDByJIDImpl(mNativeHandle, jid);
    }

    public boolean isConnected() {
        return isConnectedImpl(mNativeHandle);
    }

    public boolean isDisplayAsGuest(String qaSender) {
        return isDisplayAsGuestImpl(mNativeHandle, qaSender);
    }

    public boolean isJIDMyself(String senderJid) {
        return isJIDMyselfImpl(mNativeHandle, senderJid);
    }

    public boolean isStreamConflict() {
        return isStreamConflictImpl(mNativeHandle);
    }

    /**
     * The three webinar role checks are separate native reads; nothing here makes sure that
     * exactly one of them is true.
     */
    public boolean isWebinarAttendee() {
        return isWebinarAttendeeImpl(mNativeHandle);
    }

    public boolean isWebinarHost() {
        return isWebinarHostImpl(mNativeHandle);
    }

    public boolean isWebinarPanelist() {
        return isWebinarPanelistImpl(mNativeHandle);
    }

    /**
     * Hands the ZoomQAUI object to native code; this class keeps no Java reference to it.
     */
    public void setZoomQAUI(ZoomQAUI zoomQAUI) {
        setZoomQAUIImpl(mNativeHandle, zoomQAUI);
    }
}
