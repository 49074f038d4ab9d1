/*
 * Wraps native property storage. Each query returns a small immutable result that holds whether
 * the key was found, plus the value. Each setter passes the native call's boolean return straight
 * through. The boolean and string paths decide "not found" differently, as the two query methods
 * show.
 */
package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The engine's app properties: boolean and string values by key (e.g. a one-time tip shown, the
 * device's GPU version), each read with whether the key was found.
 */
public class ZMAppPropDataHelper {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ZMAppPropDataHelper INSTANCE = new ZMAppPropDataHelper();

    /** A boolean property; success false when the key is not stored. */
    public static class BooleanQueryResult {
        private final boolean mSuccess;
        private final boolean mResult;

        public BooleanQueryResult(boolean success, boolean result) {
            mSuccess = success;
            mResult = result;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public boolean getResult() {
            return mResult;
        }
    }

    /** A string property; success false when the key is not stored. */
    public static class StringQueryResult {
        private final boolean mSuccess;
        @Nullable
        private final String mResult;

        public StringQueryResult(boolean success, @Nullable String result) {
            mSuccess = success;
            mResult = result;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        @Nullable
        public String getResult() {
            return mResult;
        }
    }

    @NonNull
    public static ZMAppPropDataHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public BooleanQueryResult queryBooleanValue(@NonNull String key) {
        // The native call writes the value into this one-element array and reports separately
        // whether the key was found. The slot starts false, so if it is left unwritten it reads as
        // false.
        boolean[] value = new boolean[1];
        boolean success = queryBooleanValueImpl(key, value);
        return new BooleanQueryResult(success, value[0]);
    }

    public boolean setBooleanValue(@NonNull String key, boolean value) {
        return setBooleanValueImpl(key, value);
    }

    /** The string stored under key. */
    @NonNull
    public StringQueryResult queryStringValue(@NonNull String key) {
        String value = queryStringValueImpl(key);
        // Found is inferred from a non-null string alone. A key whose stored value is null
        // therefore reads the same as a missing key.
        return new StringQueryResult(value != null, value);
    }

    /** Stores a string under key. */
    public boolean setStringValue(@NonNull String key, @Nullable String value) {
        // The setter's boolean is the native call's result, returned without change.
        return setStringValueImpl(key, value);
    }

    private native boolean queryBooleanValueImpl(String key, boolean[] value);

    private native boolean setBooleanValueImpl(String key, boolean value);

    @Nullable
    private native String queryStringValueImpl(String key);

    private native boolean setStringValueImpl(String key, @Nullable String value);
}
