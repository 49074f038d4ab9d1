/*
 * Exposes live streaming and raw live streaming controls of native code through one lazily created
 * shared instance. Most methods forward to a private native method and return its status code. The
 * list getters create an empty ArrayList, let the native side fill it and return it, converting
 * NativeRawLiveStreamInfo entries into RawLiveStreamInfo objects on the way.
 * startLiveStreamWithSteamingURL is the one method that checks its arguments before calling native
 * code.
 */
package us.zoom.internal.jni.helper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.bean.NativeRawLiveStreamInfo;
import us.zoom.sdk.RawLiveStreamInfo;

public class ZoomMeetingSDKLiveStreamHelper {
    private static volatile ZoomMeetingSDKLiveStreamHelper instance = null;
    private static final String TAG = "ZoomMeetingSDKLiveStreamHelper";

    private native int canStartLiveStreamImpl();

    private native int canStartRawLiveStreamImpl();

    private native int changeRawLiveStreamPrivilegeImpl(long userId, boolean isChange);

    private native String getLiveChannelKeyImpl(int channelId);

    /**
     * Double-checked locking over the volatile field, so concurrent first calls still produce a
     * single instance.
     */
    public static ZoomMeetingSDKLiveStreamHelper getInstance() {
        if (instance == null) {
            synchronized(ZoomMeetingSDKLiveStreamHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKLiveStreamHelper();
                }
            }
        }

        return instance;
    }

    private native int getLiveStreamURLImpl(String service, StringBuilder url);

    private native void getRawLiveStreamPrivilegeUserListImpl(List<Long> list);

    private native void getRawLivingInfoListImpl(List<NativeRawLiveStreamInfo> list);

    private native int grantLocalLiveStreamPrivilegeImpl(String id, long userId);

    private native boolean isSupportRawLiveStreamImpl();

    private native int rejectLocalLiveStreamPrivilegeImpl(String name, long userId);

    private native int requestRawLiveStreamPrivilegeImpl(String requestName, String[] users);

    private native int startLiveStreamWithSteamingURLImpl(String url, String name, String streamId);

    private native int startRawLiveStreamImpl(String url);

    private native int stopLiveStreamImpl();

    private native int stopRawLiveStreamImpl();

    public int canStartLiveStream() {
        return this.canStartLiveStreamImpl();
    }

    public int changeRawLiveStreamPrivilege(long userId, boolean isChange) {
        return this.changeRawLiveStreamPrivilegeImpl(userId, isChange);
    }

    public int startRawLiveStream(String url) {
        return this.startRawLiveStreamImpl(url);
    }

    public int grantLocalLiveStreamPrivilege(String id, long userId) {
        return this.grantLocalLiveStreamPrivilegeImpl(id, userId);
    }

    /**
     * All three strings must be non-empty. TextUtils.isEmpty treats null and zero-length alike, so
     * either case in any argument logs an error and returns 3 without calling native code.
     */
    public int startLiveStreamWithSteamingURL(String url, String name, String streamId) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(streamId)) {
            return this.startLiveStreamWithSteamingURLImpl(url, name, streamId);
        } else {
            ZMLog.e("ZoomMeetingSDKLiveStreamHelper", "ZoomMeetingSDKLiveStreamHelper fail for null");
            return 3;
        }
    }

    /**
     * The URL is expected back through the url builder; the int return is the native status.
     */
    public int getLiveStreamURL(String service, StringBuilder url) {
        return this.getLiveStreamURLImpl(service, url);
    }

    public int requestRawLiveStreamPrivilege(String requestName, String[] users) {
        return this.requestRawLiveStreamPrivilegeImpl(requestName, users);
    }

    public String getLiveChannelKey(int channelId) {
        return this.getLiveChannelKeyImpl(channelId);
    }

    public int canStartRawLiveStream() {
        return this.canStartRawLiveStreamImpl();
    }

    public int rejectLocalLiveStreamPrivilege(String name, long userId) {
        return this.rejectLocalLiveStreamPrivilegeImpl(name, userId);
    }

    /**
     * Never returns null: the list is created here and stays empty if native code adds nothing.
     */
    public List<Long> getRawLiveStreamPrivilegeUserList() {
        List<Long> list = new ArrayList<>();
        this.getRawLiveStreamPrivilegeUserListImpl(list);
        return list;
    }

    /**
     * Copies each native entry's userId and broadcastUrl into a new RawLiveStreamInfo, keeping
     * native order. The result list is presized to the native list's size, so two native entries
     * give a two-element list.
     */
    public List<RawLiveStreamInfo> getRawLivingInfoList() {
        List<NativeRawLiveStreamInfo> originInfoList = new ArrayList<>();
        this.getRawLivingInfoListImpl(originInfoList);
        List<RawLiveStreamInfo> returnInfoList = new ArrayList<>(originInfoList.size());

        for (NativeRawLiveStreamInfo originInfo : originInfoList) {
            returnInfoList.add(new RawLiveStreamInfo(originInfo.userId, originInfo.broadcastUrl));
        }

        return returnInfoList;
    }

    public boolean isSupportRawLiveStream() {
        return this.isSupportRawLiveStreamImpl();
    }

    public int stopLiveStream() {
        return this.stopLiveStreamImpl();
    }

    public int stopRawLiveStream() {
        return this.stopRawLiveStreamImpl();
    }
}
