/*
 * Drives native searches through one handle. Contacts, channel members and file content are each
 * searched with a serialized protobuf filter and answered with a string. It also reads and writes
 * sort types for files and messages and ranks channel-member search results. Sort types are plain
 * ints held on the native side; set and get are separate calls with no Java cache.
 */
package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.ptapp.IMProtos;
import java.util.ArrayList;

public class SearchMgr {
    private native int getAllFilesSortTypeImpl(long nativeHandle);
    private native int getSearchMessageSortTypeImpl(long nativeHandle);
    private native String localSearchContactImpl(long nativeHandle, byte[] localSearchContactFilter);
    private native String searchChannelMemberImpl(long nativeHandle, byte[] channelMemberSearchFilter);
    private native void setAllFilesSortTypeImpl(long nativeHandle, int sortType);
    private native void setSearchMessageSortTypeImpl(long nativeHandle, int sortType);
    private native byte[] sortChannelMemberSearchResultImpl(long nativeHandle, String filter, String channelId, String atMentionSort, ArrayList<String> searchResultJids, int[] searchResultRoles);
    private native String searchFilesContentImpl(long nativeHandle, byte[] filter);

    private long mNativeHandle;

    public SearchMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getAllFilesSortType() {
        return getAllFilesSortTypeImpl(mNativeHandle);
    }

    public int getSearchMessageSortType() {
        return getSearchMessageSortTypeImpl(mNativeHandle);
    }

    /**
     * The filter is serialized first, so a null filter throws NullPointerException before the
     * native call; searchChannelMember and searchFilesContent behave the same.
     */
    public String localSearchContact(IMProtos.LocalSearchContactFilter localSearchContactFilter) {
        return localSearchContactImpl(mNativeHandle, localSearchContactFilter.toByteArray());
    }

    public String searchChannelMember(IMProtos.ChannelMemberSearchFilter channelMemberSearchFilter) {
        return searchChannelMemberImpl(mNativeHandle, channelMemberSearchFilter.toByteArray());
    }

    public void setAllFilesSortType(int sortType) {
        setAllFilesSortTypeImpl(mNativeHandle, sortType);
    }

    public void setSearchMessageSortType(int sortType) {
        setSearchMessageSortTypeImpl(mNativeHandle, sortType);
    }

    /**
     * Both result collections go to the native side as given, with no length check between them;
     * the returned bytes become AtMentionSortedListInfo, or null when absent, empty or unparsable.
     */
    public IMProtos.AtMentionSortedListInfo sortChannelMemberSearchResult(String filter, String channelId, String atMentionSort, ArrayList<String> searchResultJids, int[] searchResultRoles) {
        byte[] data = sortChannelMemberSearchResultImpl(mNativeHandle, filter, channelId, atMentionSort, searchResultJids, searchResultRoles);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return IMProtos.AtMentionSortedListInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String searchFilesContent(IMProtos.FileSearchFilter filter) {
        return searchFilesContentImpl(mNativeHandle, filter.toByteArray());
    }
}
