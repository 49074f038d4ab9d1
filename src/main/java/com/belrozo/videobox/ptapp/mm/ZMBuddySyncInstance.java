/*
 * A Java wrapper around a native buddy-sync handle. getInsatance asks native code for a handle and
 * wraps it, or returns null when the handle is 0. The lookup methods then pass the stored handle
 * plus their arguments to the matching native methods. Buddy events reach listeners through the
 * private ...Impl methods, which walk this wrapper's own listener list.
 */
package com.belrozo.videobox.ptapp.mm;

import android.os.Bundle;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import java.util.List;
import java.util.Set;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZMBuddySyncInstance {
    private native Set<String> getBuddiesInBuddyGroupImpl(long nativeHandle, String text);
    private native ZmBuddyMetaInfo getBuddyByJidImpl(long nativeHandle, String text);
    private native ZmBuddyMetaInfo getBuddyByJidImpl(long nativeHandle, String jid, boolean enable);
    private native MMZoomBuddyGroup getGroupByJidImpl(long nativeHandle, String text);
    private static native long getInsatanceImpl();
    private native String getMySelfJidImpl(long nativeHandle);
    private native void updateExternalsGroupsImpl(long nativeHandle);

    /**
     * Belongs to this wrapper, not to the native handle, so listeners added on one
     * ZMBuddySyncInstance are not seen by another wrapper of the same handle.
     */
    private final ListenerList mZMBuddyListListenerList = new ListenerList();

    /**
     * Set once by the constructor and passed to every native call. The public constructor accepts
     * any value, including 0, which getInsatance filters out.
     */
    private long mNativeHandle;

    public ZMBuddySyncInstance(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void addListener(ZMBuddyListListener listener) {
        mZMBuddyListListenerList.add(listener);
    }

    public Set<String> getBuddiesInBuddyGroup(String text) {
        return getBuddiesInBuddyGroupImpl(mNativeHandle, text);
    }

    public ZmBuddyMetaInfo getBuddyByJid(String text) {
        return getBuddyByJidImpl(mNativeHandle, text);
    }

    public ZmBuddyMetaInfo getBuddyByJid(String jid, boolean enable) {
        return getBuddyByJidImpl(mNativeHandle, jid, enable);
    }

    public MMZoomBuddyGroup getGroupByJid(String text) {
        return getGroupByJidImpl(mNativeHandle, text);
    }

    public static ZMBuddySyncInstance getInsatance() {
        long handle = getInsatanceImpl();
        // Each call builds a new wrapper, so keep the returned object if you need the listeners
        // added to it to receive events.
        return handle == 0 ? null : new ZMBuddySyncInstance(handle);
    }

    public String getMySelfJid() {
        return getMySelfJidImpl(mNativeHandle);
    }

    public void removeListener(ZMBuddyListListener listener) {
        mZMBuddyListListenerList.remove(listener);
    }

    public void updateExternalsGroups() {
        updateExternalsGroupsImpl(mNativeHandle);
    }

    private void onBuddyInfoUpdateImpl(List<String> updatedBuddyList, List<String> images) {
        IListener[] listeners = mZMBuddyListListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ZMBuddyListListener) listener).onBuddyInfoUpdate(updatedBuddyList, images);
            }
        }
    }

    private void onBuddyListUpdateImpl() {
        IListener[] listeners = mZMBuddyListListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ZMBuddyListListener) listener).onBuddyListUpdate();
            }
        }
    }

    /**
     * The same Bundle goes to every listener. The interface gives onFragmentResult an empty
     * default, so listeners that don't override it ignore the event.
     */
    private void onFragmentResultImpl(Bundle fragmentResultDataCopy) {
        IListener[] listeners = mZMBuddyListListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ZMBuddyListListener) listener).onFragmentResult(fragmentResultDataCopy);
            }
        }
    }
    public interface ZMBuddyListListener extends IListener {
        void onBuddyInfoUpdate(List<String> updatedBuddyList, List<String> images);
        void onBuddyListUpdate();
        default void onFragmentResult(Bundle fragmentResultDataCopy) { }
    }
}
