package us.belrozo.mdm;

/**
 * The policies that device management (MDM) set for the app, by policy id; wraps the native policy
 * provider handle.
 */
public class ZoomMdmPolicyProvider {
    /**
     * Every query passes this handle to native code. Nothing here checks or frees it, so it must
     * stay valid while the wrapper is used.
     */
    private final long nativeHandle;

    public ZoomMdmPolicyProvider(long nativeHandle) {
        this.nativeHandle = nativeHandle;
    }

    /**
     * Each public query forwards the policy id with the handle to its native counterpart. The Java
     * side adds no caching or defaults, so the unset results (false, null) come from native code.
     */
    private native boolean queryBooleanPolicyImpl(long handle, int policyId);

    /**
     * The boolean value the MDM set for the policy (false when unset).
     */
    public boolean queryBooleanPolicy(int policyId) {
        return queryBooleanPolicyImpl(nativeHandle, policyId);
    }

    private native String queryStringPolicyImpl(long handle, int policyId);

    /**
     * The string value the MDM set for the policy (null when unset).
     */
    public String queryStringPolicy(int policyId) {
        return queryStringPolicyImpl(nativeHandle, policyId);
    }

    private native boolean hasPolicyImpl(long handle, int policyId);

    /**
     * Whether the MDM set the policy at all.
     */
    public boolean hasPolicy(int policyId) {
        return hasPolicyImpl(nativeHandle, policyId);
    }

    private native boolean isPolicyLockedImpl(long handle, int policyId);

    /**
     * Whether the MDM locked the policy so the user can't change it.
     */
    public boolean isPolicyLocked(int policyId) {
        return isPolicyLockedImpl(nativeHandle, policyId);
    }

    private native boolean isPolicyEnforcedImpl(long handle, int policyId);

    /**
     * Whether the MDM enforces the policy's value.
     */
    public boolean isPolicyEnforced(int policyId) {
        return isPolicyEnforcedImpl(nativeHandle, policyId);
    }

    private native boolean isPolicyDisabledImpl(long handle, int policyId);

    /**
     * Whether the MDM turned the policy off.
     */
    public boolean isPolicyDisabled(int policyId) {
        return isPolicyDisabledImpl(nativeHandle, policyId);
    }
}
