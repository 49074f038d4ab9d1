/*
 * Wraps the engine's native policy calls behind one shared instance. A query passes small arrays
 * that the native call fills as out-parameters, then packs its success flag and those slots into
 * an immutable result object. Each setter returns the native call's success flag unchanged. There
 * are two kinds of setter: the policy setters write the policy itself, while the value setters
 * write the user's own value, which a mandatory policy overrides.
 */
package com.belrozo.videobox.util;

/**
 * The engine's policy store: boolean and int policies by id, each read with whether the read
 * succeeded and whether an admin made it mandatory.
 */
public class ZMPolicyDataHelper {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static final ZMPolicyDataHelper instance = new ZMPolicyDataHelper();

    public static ZMPolicyDataHelper getInstance() {
        return instance;
    }

    /**
     * The arrays start as false, so any slot the native call leaves unwritten reads as false in
     * the result. Callers should check isSuccess before trusting getResult or isMandatory.
     */
    public BooleanQueryResult queryBooleanPolicy(int policyId) {
        // Slot 0 receives the policy's value and slot 1 whether it is mandatory, which is the
        // order the constructor call below reads them in.
        boolean[] out = new boolean[2];
        boolean success = queryBooleanPolicyImpl(policyId, out);
        return new BooleanQueryResult(success, out[0], out[1]);
    }

    /**
     * Uses two one-slot arrays because a single Java array cannot hold both an int and a boolean.
     * Unwritten slots read as 0 and false.
     */
    public IntQueryResult queryIntPolicy(int policyId) {
        int[] out = new int[1];
        boolean[] mandatory = new boolean[1];
        boolean success = queryIntPolicyImpl(policyId, out, mandatory);
        return new IntQueryResult(success, out[0], mandatory[0]);
    }

    public boolean setBooleanPolicy(int policyId, boolean value) {
        return setBooleanPolicyImpl(policyId, value);
    }

    public boolean setIntPolicy(int policyId, int value) {
        return setIntPolicyImpl(policyId, value);
    }

    /** Sets the user's value of a policy, which a mandatory policy overrides. */
    public boolean setBooleanValue(int policyId, boolean value) {
        return setBooleanValueImpl(policyId, value);
    }

    /**
     * The int counterpart of setBooleanValue: it sets the user's value rather than the policy
     * itself.
     */
    public boolean setIntValue(int policyId, int value) {
        return setIntValueImpl(policyId, value);
    }

    private native boolean setIntValueImpl(int policyId, int value);

    private native boolean queryBooleanPolicyImpl(int policyId, boolean[] valueAndMandatory);

    private native boolean queryIntPolicyImpl(int policyId, int[] value, boolean[] mandatory);

    private native boolean setBooleanPolicyImpl(int policyId, boolean value);

    private native boolean setIntPolicyImpl(int policyId, int value);

    private native boolean setBooleanValueImpl(int policyId, boolean value);

    /**
     * Holds one boolean query's outcome. The fields are final and set only by the constructor.
     */
    public static class BooleanQueryResult {
        private final boolean success;
        private final boolean result;
        private final boolean mandatory;

        public BooleanQueryResult(boolean success, boolean result, boolean mandatory) {
            this.success = success;
            this.result = result;
            this.mandatory = mandatory;
        }

        public boolean isSuccess() {
            return success;
        }

        public boolean getResult() {
            return result;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }

    /**
     * Holds one int query's outcome, in the same shape as BooleanQueryResult.
     */
    public static class IntQueryResult {
        private final boolean success;
        private final int result;
        private final boolean mandatory;

        public IntQueryResult(boolean success, int result, boolean mandatory) {
            this.success = success;
            this.result = result;
            this.mandatory = mandatory;
        }

        public boolean isSuccess() {
            return success;
        }

        public int getResult() {
            return result;
        }

        public boolean isMandatory() {
            return mandatory;
        }
    }
}
