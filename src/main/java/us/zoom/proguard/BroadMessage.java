/*
 * Holds a broadcast message text, which may be null, together with the numeric index of its
 * sender. toString builds a one-line description through a chain of string-builder helpers.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BroadMessage {
    private final String message;
    private final long uniqIndexWhoSend;

    public BroadMessage(@Nullable String message, long uniqIndexWhoSend) {
        this.message = message;
        this.uniqIndexWhoSend = uniqIndexWhoSend;
    }

    /**
     * 获取消息内容
     */
    @Nullable
    public String getMessage() {
        return message;
    }

    /**
     * 获取发送者的ID
     */
    public long getUniqIndexWhoSend() {
        return uniqIndexWhoSend;
    }

    @NonNull
    @Override
    public String toString() {
        // The message goes into the helper chain as is, including when it is null, between single
        // quotes and before the sender index.
        return BuilderUtils.appendAndGet(TextAppender.append(StringBuilderHelper.createStringBuilder("ZmBOBroadMessage{message='"), this.message, '\'', ", uniqIndexWhoSend="), this.uniqIndexWhoSend, '}');
    }
}
