package com.belrozo.videobox.ptapp.mm;

import android.content.Context;
import com.belrozo.videobox.ptapp.IMProtos;
import java.util.List;

public class ZoomGroup {
    private native boolean amIAnnouncerImpl(long nativeHandle);
    private native boolean amIGroupAdminImpl(long nativeHandle);
    private native boolean amIGroupOwnerImpl(long nativeHandle);
    private native boolean amIGroupSubAdminImpl(long nativeHandle);
    private native boolean amIInGroupImpl(long nativeHandle);
    private native long getBuddyAtImpl(long nativeHandle, int i);
    private native int getBuddyCountImpl(long nativeHandle);
    private native byte[] getChatTopicDisplayNameListImpl(long nativeHandle, boolean enable, int value);
    private native List<String> getE2EOnLineMembersImpl(long nativeHandle);
    private native List<String> getGroupAdminsImpl(long nativeHandle);
    private native String getGroupClassificationIDImpl(long nativeHandle);
    private native String getGroupDescImpl(long nativeHandle);
    private native String getGroupDisplayNameImpl(long nativeHandle, Context context);
    private native String getGroupIDImpl(long nativeHandle);
    private native List<String> getGroupMembersByFilterImpl(long nativeHandle, String atMentionSort, int value);
    private native String getGroupNameImpl(long nativeHandle);
    private native String getGroupOwnerImpl(long nativeHandle);
    private native byte[] getGroupPropertyImpl(long nativeHandle);
    private native int getTotalMemberCountImpl(long nativeHandle);
    private native boolean isBroadcastImpl(long nativeHandle);
    private native boolean isForceE2EGroupImpl(long nativeHandle);
    private native boolean isGroupOperatorableImpl(long nativeHandle);
    private native boolean isLargeChannelForMemberListOptimizationImpl(long nativeHandle);
    private native boolean isPMCRecurringMeetingImpl(long nativeHandle);
    private native boolean isPersistentMeetingGroupImpl(long nativeHandle);
    private native boolean isPublicRoomImpl(long nativeHandle);
    private native boolean isRoomImpl(long nativeHandle);
    private native boolean isUniversalChannelByMioImpl(long nativeHandle);
    private native void refreshAdminVcardImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomGroup(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean amIAnnouncer() {
        return amIAnnouncerImpl(mNativeHandle);
    }

    public boolean amIGroupAdmin() {
        return amIGroupAdminImpl(mNativeHandle);
    }

    public boolean amIGroupOwner() {
        return amIGroupOwnerImpl(mNativeHandle);
    }

    public boolean amIGroupSubAdmin() {
        return amIGroupSubAdminImpl(mNativeHandle);
    }

    public boolean amIInGroup() {
        return amIInGroupImpl(mNativeHandle);
    }

    public ZoomBuddy getBuddyAt(int i) {
        long handle = getBuddyAtImpl(mNativeHandle, i);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    public int getBuddyCount() {
        return getBuddyCountImpl(mNativeHandle);
    }

    public IMProtos.MucNameList getChatTopicDisplayNameList(boolean enable, int value) {
        byte[] data = getChatTopicDisplayNameListImpl(mNativeHandle, enable, value);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.MucNameList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /** A group has a chat topic when it was given a name of its own. */
    public boolean hasChatTopic() {
        String name = getGroupName();
        return name != null && !name.isEmpty();
    }

    /** The first {@code value} member names of the chat topic list, joined by ", "; null when it has none. */
    public String getChatTopicDisplayNameListHelper(boolean enable, int value) {
        IMProtos.MucNameList list = getChatTopicDisplayNameList(enable, value);
        if (list == null || list.getMembersCount() == 0) {
            return null;
        }
        return String.join(", ", list.getMembersList());
    }

    public List<String> getE2EOnLineMembers() {
        return getE2EOnLineMembersImpl(mNativeHandle);
    }

    public List<String> getGroupAdmins() {
        return getGroupAdminsImpl(mNativeHandle);
    }

    public String getGroupClassificationID() {
        return getGroupClassificationIDImpl(mNativeHandle);
    }

    public String getGroupDesc() {
        return getGroupDescImpl(mNativeHandle);
    }

    public String getGroupDisplayName(Context context) {
        return getGroupDisplayNameImpl(mNativeHandle, context);
    }

    public String getGroupID() {
        return getGroupIDImpl(mNativeHandle);
    }

    public List<String> getGroupMembersByFilter(String atMentionSort, int value) {
        return getGroupMembersByFilterImpl(mNativeHandle, atMentionSort, value);
    }

    public String getGroupName() {
        return getGroupNameImpl(mNativeHandle);
    }

    public String getGroupOwner() {
        return getGroupOwnerImpl(mNativeHandle);
    }

    public IMProtos.zGroupProperty getGroupProperty() {
        byte[] data = getGroupPropertyImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.zGroupProperty.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public int getTotalMemberCount() {
        return getTotalMemberCountImpl(mNativeHandle);
    }

    public boolean isBroadcast() {
        return isBroadcastImpl(mNativeHandle);
    }

    public boolean isForceE2EGroup() {
        return isForceE2EGroupImpl(mNativeHandle);
    }

    public boolean isGroupOperatorable() {
        return isGroupOperatorableImpl(mNativeHandle);
    }

    public boolean isLargeChannelForMemberListOptimization() {
        return isLargeChannelForMemberListOptimizationImpl(mNativeHandle);
    }

    public boolean isPMCRecurringMeeting() {
        return isPMCRecurringMeetingImpl(mNativeHandle);
    }

    public boolean isPersistentMeetingGroup() {
        return isPersistentMeetingGroupImpl(mNativeHandle);
    }

    public boolean isPublicRoom() {
        return isPublicRoomImpl(mNativeHandle);
    }

    public boolean isRoom() {
        return isRoomImpl(mNativeHandle);
    }

    public boolean isUniversalChannelByMio() {
        return isUniversalChannelByMioImpl(mNativeHandle);
    }

    public void refreshAdminVcard() {
        refreshAdminVcardImpl(mNativeHandle);
    }
}
