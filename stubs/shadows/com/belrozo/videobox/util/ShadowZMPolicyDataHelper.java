/*
 * Part of the meeting engine's stand-in: its policy store. A user's value set for a policy is
 * kept and read back; a policy an admin made mandatory (MANDATORY, put in by a try or test)
 * overrides it. Unset policies read as false.
 */
package com.belrozo.videobox.util;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ZMPolicyDataHelper.class)
public class ShadowZMPolicyDataHelper {
    public static final Map<Integer, Boolean> VALUES = new HashMap<>();
    public static final Map<Integer, Boolean> MANDATORY = new HashMap<>();

    @Resetter
    public static void reset() {
        VALUES.clear();
        MANDATORY.clear();
    }

    @Implementation
    protected boolean setBooleanValueImpl(int policyId, boolean value) {
        VALUES.put(policyId, value);
        return true;
    }

    @Implementation
    protected boolean queryBooleanPolicyImpl(int policyId, boolean[] valueAndMandatory) {
        boolean mandatory = MANDATORY.containsKey(policyId);
        Boolean value = mandatory ? MANDATORY.get(policyId) : VALUES.get(policyId);
        valueAndMandatory[0] = value != null && value;
        valueAndMandatory[1] = mandatory;
        return true;
    }
}
