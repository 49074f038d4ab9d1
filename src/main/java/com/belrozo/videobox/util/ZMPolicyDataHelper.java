package com.belrozo.videobox.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The engine's policy store: boolean and int policies by id, each with whether the query
 * succeeded and whether an administrator made the value mandatory.
 */
public class ZMPolicyDataHelper {
    private static final ZMPolicyDataHelper INSTANCE = new ZMPolicyDataHelper();

    /** A boolean policy's value; success false when the engine doesn't know the policy. */
    public static class BooleanQueryResult {
        private final boolean mSuccess;
        private final boolean mResult;
        private final boolean mMandatory;

        public BooleanQueryResult(boolean success, boolean result, boolean mandatory) {
            mSuccess = success;
            mResult = result;
            mMandatory = mandatory;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public boolean getResult() {
            return mResult;
        }

        public boolean isMandatory() {
            return mMandatory;
        }
    }

    /** An int policy's value; success false when the engine doesn't know the policy. */
    public static class IntQueryResult {
        private final boolean mSuccess;
        private final int mResult;

        public IntQueryResult(boolean success, int result) {
            mSuccess = success;
            mResult = result;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public int getResult() {
            return mResult;
        }
    }

    @NonNull
    public static ZMPolicyDataHelper getInstance() {
        return INSTANCE;
    }

    /** The engine answers {success, value, mandatory}, or nothing. */
    @NonNull
    public BooleanQueryResult queryBooleanPolicy(int id) {
        boolean[] r = queryBooleanPolicyImpl(id);
        return r == null || r.length < 3 ? new BooleanQueryResult(false, false, false)
                : new BooleanQueryResult(r[0], r[1], r[2]);
    }

    /** The engine answers {success (0/1), value}, or nothing. */
    @NonNull
    public IntQueryResult queryIntPolicy(int id) {
        int[] r = queryIntPolicyImpl(id);
        return r == null || r.length < 2 ? new IntQueryResult(false, 0) : new IntQueryResult(r[0] != 0, r[1]);
    }

    public boolean setBooleanPolicy(int id, boolean value) {
        return setBooleanPolicyImpl(id, value);
    }

    /** Sets the value without marking it as the user's policy choice. */
    public boolean setBooleanValue(int id, boolean value) {
        return setBooleanValueImpl(id, value);
    }

    public boolean setIntPolicy(int id, int value) {
        return setIntPolicyImpl(id, value);
    }

    public boolean setIntValue(int id, int value) {
        return setIntValueImpl(id, value);
    }

    @Nullable
    private native boolean[] queryBooleanPolicyImpl(int id);

    @Nullable
    private native int[] queryIntPolicyImpl(int id);

    private native boolean setBooleanPolicyImpl(int id, boolean value);

    private native boolean setBooleanValueImpl(int id, boolean value);

    private native boolean setIntPolicyImpl(int id, int value);

    private native boolean setIntValueImpl(int id, int value);
}
