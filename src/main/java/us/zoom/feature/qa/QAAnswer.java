/*
 * Wraps a native answer object reached through a long handle and reads each field with a native
 * call. Every getter checks the handle first, and a zero handle gives null, false or 0. The text
 * and ID getters turn an empty native string into null. getUserInfo parses protobuf bytes into
 * QAUserInfo, and getSenderJID builds on that result.
 */
package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.ConfAppProtos.QAUserInfo;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.QuestionAnswerItem;
import us.zoom.proguard.StringUtils;

public class QAAnswer implements QuestionAnswerItem {
    private static final String logTag = "QAAnswer";
    /**
     * Zero means no native object is attached, and every getter then returns its empty value.
     */
    protected  long nativeHandle = 0;

    public QAAnswer(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    @Override
    public QAUserInfo getUserInfo() {
        if (nativeHandle == 0)
            return null;
        byte[] bytIfno = getSenderInfoImpl(nativeHandle);
        QAUserInfo retInfo = null;
        // Null or empty bytes skip parsing and return null. A parse failure is logged and also
        // returns null.
        if(bytIfno != null && bytIfno.length != 0){
            try {
                retInfo = QAUserInfo.parseFrom(bytIfno);
                ZMLog.i(logTag,"getSenderInfo, parse QAUserInfo =%s",retInfo);
            } catch (InvalidProtocolBufferException e) {
                ZMLog.e(logTag,"getSenderInfo, parse QAUserInfo failed!");
            }

        }
        return retInfo;
    }

    @Override
    public boolean isAnswered() {
        if (nativeHandle == 0)
            return false;

        // Answered status is the native comment flag for this item.
        return isCommentImpl(nativeHandle);
    }

    @Override
    public String getAnswerID() {
        if (nativeHandle == 0)
            return null;

        String ret = getAnswerIDImpl(nativeHandle);
        // Empty strings become null, so callers test only for null.
        if (StringUtils.isEmpty(ret)) {
            return null;
        }

        return ret;
    }

    @Override
    public String getQuestionID() {
        if (nativeHandle == 0)
            return null;

        String ret = getQuestionIDImpl(nativeHandle);
        if (StringUtils.isEmpty(ret)) {
            return null;
        }

        return ret;

    }


    @Override
    public String getSenderJID() {
        QAUserInfo info = getUserInfo();
        if (info == null)
            return null;
        // Uses the conference user ID when it is present; otherwise it falls back to the unique
        // index as text, so index 42 gives "42".
        return StringUtils.isEmpty(info.getConfUserId()) ? (info.getUserUniqueIndex() + "") : info.getConfUserId();

    }

    @Override
    public String getText() {
        if (nativeHandle == 0)
            return null;

        String ret = getTextImpl(nativeHandle);
        if (StringUtils.isEmpty(ret)) {
            return null;
        }

        return ret;

    }

    @Override
    public long getTimeStamp() {
        if (nativeHandle == 0)
            return 0;

        // The native value is in seconds, and multiplying by 1000 gives milliseconds, so 1234
        // becomes 1234000.
        return getTimeStampImpl(nativeHandle) * 1000L;

    }

    @Override
    public boolean isPrivate() {
        if (nativeHandle == 0)
            return false;

        return isPrivateImpl(nativeHandle);
    }

    /**
     * Get the sender information as serialized proto bytes
     */
    private native byte[] getSenderInfoImpl(long handle);

    /**
     * Returns whether it is a comment
     */
    private native boolean isCommentImpl(long handle);

    /**
     * Returns Answer ID
     */
    private native String getAnswerIDImpl(long handle);

    /**
     * Returns question ID
     */
    private native String getQuestionIDImpl(long handle);

    /**
     * Returns content
     */
    private native String getTextImpl(long handle);

    /**
     * Returns the time stamp in seconds
     */
    private native long getTimeStampImpl(long handle);

    /**
     * Returns whether it is private.
     */
    private native boolean isPrivateImpl(long handle);

}
