package com.belrozo.videobox.ptapp.mm;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import java.util.Set;
import us.zoom.proguard.SelectRingtoneContactFragment;

public class ZMBuddySyncInstance {
    private native void addListenerImpl(long nativeHandle, SelectRingtoneContactFragment selectRingtoneContactFragment);
    private native Set<String> getBuddiesInBuddyGroupImpl(long nativeHandle, String text);
    private native ZmBuddyMetaInfo getBuddyByJidImpl(long nativeHandle, String text);
    private native long getGroupByJidImpl(long nativeHandle, String text);
    private static native long getInsatanceImpl();
    private native String getMySelfJidImpl(long nativeHandle);
    private native void removeListenerImpl(long nativeHandle, SelectRingtoneContactFragment selectRingtoneContactFragment);
    private native void updateExternalsGroupsImpl(long nativeHandle);

    private long mNativeHandle;

    public ZMBuddySyncInstance(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void addListener(SelectRingtoneContactFragment selectRingtoneContactFragment) {
        addListenerImpl(mNativeHandle, selectRingtoneContactFragment);
    }

    public Set<String> getBuddiesInBuddyGroup(String text) {
        return getBuddiesInBuddyGroupImpl(mNativeHandle, text);
    }

    public ZmBuddyMetaInfo getBuddyByJid(String text) {
        return getBuddyByJidImpl(mNativeHandle, text);
    }

    public MMZoomBuddyGroup getGroupByJid(String text) {
        long handle = getGroupByJidImpl(mNativeHandle, text);
        return handle == 0 ? null : new MMZoomBuddyGroup(handle);
    }

    public static ZMBuddySyncInstance getInsatance() {
        long handle = getInsatanceImpl();
        return handle == 0 ? null : new ZMBuddySyncInstance(handle);
    }

    public String getMySelfJid() {
        return getMySelfJidImpl(mNativeHandle);
    }

    public void removeListener(SelectRingtoneContactFragment selectRingtoneContactFragment) {
        removeListenerImpl(mNativeHandle, selectRingtoneContactFragment);
    }

    public void updateExternalsGroups() {
        updateExternalsGroupsImpl(mNativeHandle);
    }

    public static class ZMBuddyListListener {
    }

    public static class ZmBuddyMetaInfo {
    }
}
