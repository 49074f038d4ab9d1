/*
 * Forwards emoji reaction sending and the reaction-enabled query to native code through one lazily
 * created shared instance, guarding the query against a null output array.
 */
package us.zoom.internal.jni.helper;

import us.zoom.core.helper.ZMLog;

public class ZoomMeetingSDKEmojiHelper {
    private static volatile ZoomMeetingSDKEmojiHelper instance = null;
    private static final String TAG = "ZoomMeetingSDKEmojiHelper";

    public static ZoomMeetingSDKEmojiHelper getInstance() {
        if (instance == null) {
            synchronized(ZoomMeetingSDKEmojiHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKEmojiHelper();
                }
            }
        }

        return instance;
    }

    private native int sendEmojiReactionImpl(int type);

    private native int isEmojiReactionEnabledImpl(boolean[] result);

    public int sendEmojiReaction(int type) {
        return this.sendEmojiReactionImpl(type);
    }

    /**
     * result is the array the native side writes the flag into; a null array is refused before the
     * native call, with an error log and status 3.
     */
    public int isEmojiReactionEnabled(boolean[] result) {
        if (result == null) {
            ZMLog.e("ZoomMeetingSDKEmojiHelper", "isEmojiReactionEnabled fail for null");
            return 3;
        } else {
            return this.isEmojiReactionEnabledImpl(result);
        }
    }
}
