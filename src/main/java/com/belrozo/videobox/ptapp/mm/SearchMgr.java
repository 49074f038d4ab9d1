package com.belrozo.videobox.ptapp.mm;

public class SearchMgr {
    private native int getAllFilesSortTypeImpl(long nativeHandle);
    private native int getSearchMessageSortTypeImpl(long nativeHandle);
    private native void setAllFilesSortTypeImpl(long nativeHandle, int sortType);
    private native void setSearchMessageSortTypeImpl(long nativeHandle, int sortType);
    private native Object sortChannelMemberSearchResultImpl(long nativeHandle, String text);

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

    public void setAllFilesSortType(int sortType) {
        setAllFilesSortTypeImpl(mNativeHandle, sortType);
    }

    public void setSearchMessageSortType(int sortType) {
        setSearchMessageSortTypeImpl(mNativeHandle, sortType);
    }

    public Object sortChannelMemberSearchResult(String text) {
        return sortChannelMemberSearchResultImpl(mNativeHandle, text);
    }
}
