package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.List;

public class ZoomPersonalFolderMgr {
    private native Object createFolderImpl(long nativeHandle, byte[] personalFolderInfo);
    private native void deleteFolderImpl(long nativeHandle, String folderId);
    private native void deleteMemberFromFolderImpl(long nativeHandle, String text);
    private native byte[] getFolderListImpl(long nativeHandle);
    private native byte[] getFolderMembersImpl(long nativeHandle, String folderId);
    private native boolean isChatPersonalFolderEnabledImpl(long nativeHandle);
    private native String isGroupedSessionImpl(long nativeHandle, String jid);
    private native String updateFolderImpl(long nativeHandle, List<IMProtos.PersonalFolderInfo> list);

    private long mNativeHandle;

    public ZoomPersonalFolderMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public Object createFolder(IMProtos.PersonalFolderInfo personalFolderInfo) {
        return createFolderImpl(mNativeHandle, personalFolderInfo.toByteArray());
    }

    public void deleteFolder(String folderId) {
        deleteFolderImpl(mNativeHandle, folderId);
    }

    public void deleteMemberFromFolder(String text) {
        deleteMemberFromFolderImpl(mNativeHandle, text);
    }

    public IMProtos.PersonalFolderInfoList getFolderList() {
        byte[] data = getFolderListImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.PersonalFolderInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public IMProtos.PersonalFolderItemList getFolderMembers(String folderId) {
        byte[] data = getFolderMembersImpl(mNativeHandle, folderId);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.PersonalFolderItemList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isChatPersonalFolderEnabled() {
        return isChatPersonalFolderEnabledImpl(mNativeHandle);
    }

    public String isGroupedSession(String jid) {
        return isGroupedSessionImpl(mNativeHandle, jid);
    }

    public String updateFolder(List<IMProtos.PersonalFolderInfo> list) {
        return updateFolderImpl(mNativeHandle, list);
    }
}
