/*
 * Gets the video session manager of the conference instance of the given type from the shared
 * instance manager.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.VideoSessionMgr;

public final class VideoSessionUtil {

    /**
     * 根据实例查找视频模块
     *
     * @param confInstType ConfInstType
     */
    public static VideoSessionMgr getVideoSession(int confInstType) {
        return ConfInstMgr.getInstance().getConfInst(confInstType).getVideoObj();
    }
}
