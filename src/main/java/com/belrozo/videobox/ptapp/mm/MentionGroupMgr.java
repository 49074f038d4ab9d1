/*
 * Manages mention groups through a native handle: adding and removing members, listing a group's
 * members, telling whether a jid is a mention group, and reading group info one group at a time or
 * per channel. Mutations return nothing, so Java sees no outcome from them.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.List;

public class MentionGroupMgr {
    private native void addMentionGroupMemberImpl(long nativeHandle, String groupId, String memberJid, String sessionId);
    private native void deleteMentionGroupMemberImpl(long nativeHandle, String groupId, String memberJid);
    private native byte[] getMentionGroupInfoImpl(long nativeHandle, String jid);
    private native List<String> getMentionGroupMembersImpl(long nativeHandle, String groupId);
    private native List<IMProtos.MentionGroupInfo> getMentionGroupsForChannelImpl(long nativeHandle, String sessionId);
    private native boolean isMentionGroupImpl(long nativeHandle, String jid);

    private long mNativeHandle;

    public MentionGroupMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Takes a session id that deleteMentionGroupMember does not, so removal is keyed only by group
     * and member.
     */
    public void addMentionGroupMember(String groupId, String memberJid, String sessionId) {
        addMentionGroupMemberImpl(mNativeHandle, groupId, memberJid, sessionId);
    }

    public void deleteMentionGroupMember(String groupId, String memberJid) {
        deleteMentionGroupMemberImpl(mNativeHandle, groupId, memberJid);
    }

    /**
     * Decodes the native bytes into MentionGroupInfo; null, empty and unparsable data all become
     * null.
     */
    public IMProtos.MentionGroupInfo getMentionGroupInfo(String jid) {
        byte[] data = getMentionGroupInfoImpl(mNativeHandle, jid);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.MentionGroupInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> getMentionGroupMembers(String groupId) {
        return getMentionGroupMembersImpl(mNativeHandle, groupId);
    }

    /**
     * Unlike getMentionGroupInfo, the native side returns ready MentionGroupInfo objects, so no
     * parsing or null mapping happens here.
     */
    public List<IMProtos.MentionGroupInfo> getMentionGroupsForChannel(String sessionId) {
        return getMentionGroupsForChannelImpl(mNativeHandle, sessionId);
    }

    public boolean isMentionGroup(String jid) {
        return isMentionGroupImpl(mNativeHandle, jid);
    }
}
