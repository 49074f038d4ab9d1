/*
 * Returns the video object of the current conference instance, fetched through ConfInstMgr on
 * every call.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;

public final class VideoSessionUtils {
    public static VideoSessionMgr getVideoSessionMgr() {
        return ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
    }
}
