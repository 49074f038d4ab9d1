/*
 * Wraps one native personal-folder manager through a handle stored at construction and passed
 * first to every native call. The two readers, getFolderList and getFolderMembers, get serialized
 * protobuf bytes and decode them, giving null when the bytes are missing, empty or unparseable.
 * The writers return the native side's string unchanged. createFolder serializes its folder info
 * to bytes before the call, while updateFolder and addMemberToFolder hand over their lists of
 * message objects as they are.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.ArrayList;
import java.util.List;

public class ZoomPersonalFolderMgr {
    private native String addMemberToFolderImpl(long nativeHandle, String folderId, List<IMProtos.PersonalFolderItem> list, ArrayList<Object> arrayList, List<IMProtos.PersonalFolderRemoveItem> list2);
    private native String createFolderImpl(long nativeHandle, byte[] personalFolderInfo, List<IMProtos.PersonalFolderItem> list, List<IMProtos.PersonalFolderRemoveItem> list2);
    private native void deleteFolderImpl(long nativeHandle, String folderId);
    private native String deleteMemberFromFolderImpl(long nativeHandle, String folderId, List<String> deleteFolderMembers);
    private native byte[] getFolderListImpl(long nativeHandle);
    private native byte[] getFolderMembersImpl(long nativeHandle, String folderId);
    private native boolean isChatPersonalFolderEnabledImpl(long nativeHandle);
    private native String isGroupedSessionImpl(long nativeHandle, String jid);
    private native String updateFolderImpl(long nativeHandle, List<IMProtos.PersonalFolderInfo> list);

    /**
     * Fixed after construction; all methods share it, so every call on this instance goes to one
     * native manager.
     */
    private long mNativeHandle;

    public ZoomPersonalFolderMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String addMemberToFolder(String folderId, List<IMProtos.PersonalFolderItem> list, ArrayList<Object> arrayList, List<IMProtos.PersonalFolderRemoveItem> list2) {
        // folderId and all three lists go to native code unchanged and uncopied, with no check
        // here for null or empty values.
        return addMemberToFolderImpl(mNativeHandle, folderId, list, arrayList, list2);
    }

    public String createFolder(IMProtos.PersonalFolderInfo personalFolderInfo, List<IMProtos.PersonalFolderItem> list, List<IMProtos.PersonalFolderRemoveItem> list2) {
        // personalFolderInfo must not be null, because toByteArray is called on it before the
        // native call; the two lists are passed as they are.
        return createFolderImpl(mNativeHandle, personalFolderInfo.toByteArray(), list, list2);
    }

    public void deleteFolder(String folderId) {
        deleteFolderImpl(mNativeHandle, folderId);
    }

    public String deleteMemberFromFolder(String folderId, List<String> deleteFolderMembers) {
        return deleteMemberFromFolderImpl(mNativeHandle, folderId, deleteFolderMembers);
    }

    public IMProtos.PersonalFolderInfoList getFolderList() {
        byte[] data = getFolderListImpl(mNativeHandle);
        // No bytes, or zero bytes, means no folder list, and the result is null without a parse.
        if (data == null || data.length == 0) {
            return null;
        }
        // A failed parse is caught and also gives null, so null covers both the absent case and
        // the undecodable case.
        try {
            return IMProtos.PersonalFolderInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public IMProtos.PersonalFolderItemList getFolderMembers(String folderId) {
        byte[] data = getFolderMembersImpl(mNativeHandle, folderId);
        // Same rule as getFolderList: missing or empty member data gives null.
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
        // Unlike createFolder, the folder infos are not serialized here; the list object itself
        // crosses to native code.
        return updateFolderImpl(mNativeHandle, list);
    }
}
