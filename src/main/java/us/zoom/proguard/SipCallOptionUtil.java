/*
 * Static helpers that test call-option bit masks on several call item types and on lists of
 * feature-bit protobuf entries. Each hasOptionBits overload reads getCallOptions() and returns
 * true only when every bit set in flag is also set in the options, and false for a null item. The
 * hasOptionBitN shortcuts apply one constant to a CmmSIPCallItem.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPLineCallItem;
import com.belrozo.videobox.sip.server.NosSIPCallItem;
import com.belrozo.videobox.view.sip.CmmCallParkParamBean;

import java.util.List;

public class SipCallOptionUtil {
    /**
     * Each constant's value equals its suffix, e.g. OPTION_BIT_8 is 1L << 3 = 8; there is no
     * constant for bit value 4.
     */
    public static final long OPTION_BIT_1 = 1L << 0L;
    public static final long OPTION_BIT_2 = 1L << 1;
    public static final long OPTION_BIT_8 = 1L << 3;
    public static final long OPTION_BIT_16 = 1L << 4;
    public static final long OPTION_BIT_32 = 1L << 5;
    public static final long OPTION_BIT_64 = 1L << 6;
    public static final long OPTION_BIT_128 = 1L << 7;

    public static boolean hasOptionBit2(CmmSIPCallItem callItem) {
        return hasOptionBits(callItem, OPTION_BIT_2);
    }

    public static boolean hasOptionBits(CmmSIPCallItem callItem, long flag) {
        if (callItem == null) {
            return false;
        }
        long options = callItem.getCallOptions();
        // All bits of flag must be present: options 0b1010 with flag 0b1010 pass, but flag 0b0110
        // fails because 0b1010 & 0b0110 = 0b0010; a flag of 0 passes for any non-null item.
        if ((options & flag) == flag) {
            return true;
        }
        return false;
    }

    /**
     * Same all-bits test as the CmmSIPCallItem overload, applied to a line call item.
     */
    public static boolean hasOptionBits(CmmSIPLineCallItem callItem, long flag) {
        if (callItem == null) {
            return false;
        }
        long options = callItem.getCallOptions();
        if ((options & flag) == flag) {
            return true;
        }
        return false;
    }

    public static boolean hasOptionBits(NosSIPCallItem sipCallItem, long flag) {
        if (sipCallItem == null) {
            return false;
        }
        long options = sipCallItem.getCallOptions();
        if ((options & flag) == flag) {
            return true;
        }
        return false;
    }

    public static boolean hasOptionBits(CmmCallParkParamBean parkParamBean, long flag) {
        if (parkParamBean == null) {
            return false;
        }
        long options = parkParamBean.getCallOptions();
        if ((options & flag) == flag) {
            return true;
        }
        return false;
    }

    /**
     * Compares flag with each entry's opBit by equality rather than masking, so flag 8 matches
     * only an entry whose opBit is exactly 8, and that entry must be on. An entry with the right
     * bit but off does not stop the search; a later matching entry that is on still returns true.
     * A null or empty list gives false.
     */
    public static boolean hasFeatureBit(List<PhoneProtos.SIPCallOptionFeatureBit> list, long flag) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (PhoneProtos.SIPCallOptionFeatureBit bit : list) {
            if (flag == bit.getOpBit() && bit.getOn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same equality-and-on test as hasFeatureBit.
     */
    public static boolean hasFeatureBit2(List<PhoneProtos.SIPCallOptionFeatureBit> list, long flag) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (PhoneProtos.SIPCallOptionFeatureBit bit : list) {
            if (flag == bit.getOpBit() && bit.getOn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null callItem gives false, as in every hasOptionBitN shortcut.
     */
    public static boolean hasOptionBit16(CmmSIPCallItem callItem) {
        return hasOptionBits(callItem, OPTION_BIT_16);
    }

    public static boolean hasOptionBit32(CmmSIPCallItem callItem) {
        return hasOptionBits(callItem, OPTION_BIT_32);
    }

    public static boolean hasOptionBit8(CmmSIPCallItem callItem) {
        return hasOptionBits(callItem, OPTION_BIT_8);
    }

    public static boolean hasOptionBit128(CmmSIPCallItem callItem) {
        return hasOptionBits(callItem, OPTION_BIT_128);
    }
}
