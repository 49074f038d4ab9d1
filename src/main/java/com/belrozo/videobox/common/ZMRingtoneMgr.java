/*
 * Wraps a native ringtone manager. Each instance keeps the native handle it was given and passes
 * it to every native call. List methods get arrays of serialized messages and parse each into
 * PTAppProtos types; a null array gives an empty list. The static enabled check needs no handle.
 */
package com.belrozo.videobox.common;

import androidx.annotation.NonNull;

import com.belrozo.videobox.ptapp.PTAppProtos;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's ringtones for incoming calls: the list to choose from, their volume, and stopping
 * what plays. Whether ringtones are enabled at all is asked statically.
 */
public class ZMRingtoneMgr {
    /**
     * Never changed after construction; every instance method passes it to native code.
     */
    private final long mNativeHandle;

    public ZMRingtoneMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static boolean isRingtoneEnabled() {
        return isRingtoneEnabledImpl();
    }

    /** The ringtones to choose from; the engine gives each as a RingtoneDataProto. */
    @NonNull
    public List<PTAppProtos.RingtoneDataProto> getRingtones() {
        List<PTAppProtos.RingtoneDataProto> list = new ArrayList<>();
        // Results keep the native array's order. With a corrupt entry among three, the list has
        // two.
        byte[][] data = getRingtonesImpl(mNativeHandle);
        if (data != null) {
            for (byte[] item : data) {
                try {
                    list.add(PTAppProtos.RingtoneDataProto.parseFrom(item));
                } catch (Exception ignored) {
                    // An unreadable entry is left out.
                }
            }
        }
        return list;
    }

    /** The ringtones the user gave contacts (jid and ringtone id); empty when none. */
    @NonNull
    public List<PTAppProtos.ContactRingtoneProto> getContactRingtones() {
        List<PTAppProtos.ContactRingtoneProto> list = new ArrayList<>();
        byte[][] data = getContactRingtonesImpl(mNativeHandle);
        if (data != null) {
            for (byte[] item : data) {
                try {
                    list.add(PTAppProtos.ContactRingtoneProto.parseFrom(item));
                } catch (Exception ignored) {
                    // An unreadable entry is left out.
                }
            }
        }
        return list;
    }

    /** The ringtone given to one contact; null when it has none. */
    public PTAppProtos.RingtoneDataProto getRingtoneDataByJid(String jid) {
        byte[] data = getRingtoneDataByJidImpl(mNativeHandle, jid);
        // Checked before parsing, since parsing zero bytes yields a default message rather than
        // null. A parse failure also returns null, so callers cannot tell the two cases apart.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.RingtoneDataProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public void refreshRingtones(boolean force) {
        // force is passed through unchanged.
        refreshRingtonesImpl(mNativeHandle, force);
    }

    public float getVolume() {
        return getVolumeImpl(mNativeHandle);
    }

    public void stopPlaying() {
        // The same as stopPlaying(false).
        stopPlayingImpl(mNativeHandle, false);
    }

    /** Stops the ringtone playing; force stops it even while a call still rings. */
    public void stopPlaying(boolean force) {
        stopPlayingImpl(mNativeHandle, force);
    }

    public void stopAll() {
        stopAllImpl(mNativeHandle);
    }

    public void release() {
        releaseImpl(mNativeHandle);
    }

    /**
     * Static, so it can be asked before any instance exists.
     */
    private static native boolean isRingtoneEnabledImpl();

    private native byte[][] getRingtonesImpl(long handle);

    private native void refreshRingtonesImpl(long handle, boolean force);

    private native byte[][] getContactRingtonesImpl(long handle);

    private native byte[] getRingtoneDataByJidImpl(long handle, String jid);

    private native float getVolumeImpl(long handle);

    private native void stopPlayingImpl(long handle, boolean force);

    private native void stopAllImpl(long handle);

    private native void releaseImpl(long handle);
}
