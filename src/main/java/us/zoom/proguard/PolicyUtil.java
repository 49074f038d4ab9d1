/*
 * Reads two boolean policies from the policy helper by numeric id, returning the policy value when
 * the query succeeds and false otherwise.
 */
package us.zoom.proguard;

import com.belrozo.videobox.util.ZMPolicyDataHelper;

public class PolicyUtil {

    public static boolean isPolicy97Enabled() {
        ZMPolicyDataHelper.BooleanQueryResult res = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(97);
        return res.isSuccess() ? res.getResult() : false;
    }

    public static boolean isPolicy410Enabled() {
        ZMPolicyDataHelper.BooleanQueryResult res = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(410);
        // A null result also yields false.
        return res != null && res.isSuccess() ? res.getResult() : false;
    }
}
