/*
 * Exposes a native key-value store to Java. Values are strings or booleans, keyed by either an int
 * or a String. Each setter takes a sync flag, and queries report success as a boolean while
 * writing the value into a caller-supplied StringBuilder or one-element array. A separate pair of
 * calls saves and clears stack-local storage by key, and one more reports whether the raw-data
 * license has been received.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKMemoryStorageHelper {

    /**
     * Volatile so the unlocked read in getInstance never sees a partly built instance.
     */
    private volatile static ZoomMeetingSDKMemoryStorageHelper instance;

    /**
     * Double-checked locking: only the first racing callers take the class lock, and the inner
     * null check keeps it to a single instance.
     */
    public static ZoomMeetingSDKMemoryStorageHelper getInstance() {
        if (instance == null) {
            synchronized (ZoomMeetingSDKMemoryStorageHelper.class) {
                if (instance == null) {
                    instance = new ZoomMeetingSDKMemoryStorageHelper();
                }
            }
        }
        return instance;
    }

    private native void setIntKeyStringValueImpl(int key, String value, boolean sync);

    /**
     * The native int-key boolean setter has an extra concurrent flag; the two public setters below
     * differ only in what they pass for it.
     */
    private native void setIntKeyBooleanValueImpl(int key, boolean value, boolean sync, boolean concurrenct);

    private native void setStringKeyStringValueImpl(String key, String value, boolean sync);

    private native void setStringKeyBooleanValueImpl(String key, boolean value, boolean sync);

    private native boolean clearStackLocalStorageImpl(int tid);

    private native boolean queryIntKeyStringValueImpl(int key, StringBuilder out);

    private native boolean saveStackLocalStorageImpl(int key, long[] threaId);

    private native boolean queryIntKeyBooleanValueImpl(int key, boolean[] value);

    private native boolean queryStringKeyStringValueImpl(String key, StringBuilder builder);

    private native boolean queryStringKeyBooleanValueImpl(String key, boolean[] bVal);

    private native boolean hasReceiveRawdataLicenseImpl();

    public void setIntKeyStringValue(int key, String value, boolean sync) {
        setIntKeyStringValueImpl(key, value, sync);
    }

    /**
     * Passes false for the concurrent flag; use setIntKeyBooleanValueWithFlag when the caller must
     * choose it.
     */
    public void setIntKeyBooleanValue(int key, boolean value, boolean sync) {
        setIntKeyBooleanValueImpl(key, value, sync, false);
    }

    public void setIntKeyBooleanValueWithFlag(int key, boolean value, boolean sync, boolean concurrent) {
        setIntKeyBooleanValueImpl(key, value, sync, concurrent);
    }

    public void setStringKeyStringValue(String key, String value, boolean sync) {
        setStringKeyStringValueImpl(key, value, sync);
    }

    public void setStringKeyBooleanValue(String key, boolean value, boolean sync) {
        setStringKeyBooleanValueImpl(key, value, sync);
    }

    public boolean clearStackLocalStorage(int key) {
        return clearStackLocalStorageImpl(key);
    }

    public boolean queryIntKeyStringValue(int key, StringBuilder out) {
        return queryIntKeyStringValueImpl(key, out);
    }

    public boolean saveStackLocalStorage(int key, long[] threaId) {
        return saveStackLocalStorageImpl(key, threaId);
    }

    /**
     * The value goes into value[0], so the caller must pass an array of at least one element; when
     * the call returns false, the array's prior contents are not to be relied on.
     */
    public boolean queryIntKeyBooleanValue(int key, boolean[] value) {
        return queryIntKeyBooleanValueImpl(key, value);
    }

    public boolean queryStringKeyStringValue(String key, StringBuilder out) {
        return queryStringKeyStringValueImpl(key, out);
    }

    public boolean queryStringKeyBooleanValue(String key, boolean[] bVal) {
        return queryStringKeyBooleanValueImpl(key, bVal);
    }

    public boolean hasReceiveRawdataLicense() {
        return hasReceiveRawdataLicenseImpl();
    }

}
