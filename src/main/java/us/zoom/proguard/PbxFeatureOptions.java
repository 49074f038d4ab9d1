/*
 * Answers whether PBX phone features are switched on, mostly by bit index into a feature bit set
 * held by PbxFeatureStore. Each isFeatureNEnabled wrapper passes its number as a long to
 * isFeatureEnabled, which hands it to PbxFeatureStore.isFeatureOptionEnabled. All bit checks
 * therefore share the store's state, and this class keeps none of its own. findFeatureBit and
 * containsFeatureBit search a list of CmmPBXFeatureOptionBit messages by index, and logFeatures
 * dumps the store's bits against the int constants it finds by reflection. A few checks go
 * elsewhere instead: the CmmSIPCallManager singleton, the messenger's own buddy, or native
 * methods.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ICloudSIPCallNumber;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.sip.server.PbxFeatureStore;

import java.lang.reflect.Field;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class PbxFeatureOptions {
    /**
     * Each FEATURE_BIT_N holds the index N, and the indexes are not contiguous: there is no
     * constant for 5, 13 or 27 to 29, among others. logFeatures picks up every public int field of
     * this class, so any new public int constant also appears in its output.
     */
    public static final int FEATURE_BIT_0 = 0;
    public static final int FEATURE_BIT_1 = 1;
    public static final int FEATURE_BIT_10 = 10;
    public static final int FEATURE_BIT_11 = 11;
    public static final int FEATURE_BIT_12 = 12;
    public static final int FEATURE_BIT_14 = 14;
    public static final int FEATURE_BIT_15 = 15;
    public static final int FEATURE_BIT_16 = 16;
    public static final int FEATURE_BIT_17 = 17;
    public static final int FEATURE_BIT_18 = 18;
    public static final int FEATURE_BIT_19 = 19;
    /**
     * 192 lies far above the other indexes. BitSet.get returns false for any index at or past the
     * set's length, so logFeatures prints false for it unless the store's set reaches that far.
     */
    public static final int FEATURE_BIT_192 = 192;
    public static final int FEATURE_BIT_2 = 2;
    public static final int FEATURE_BIT_20 = 20;
    public static final int FEATURE_BIT_21 = 21;
    public static final int FEATURE_BIT_22 = 22;
    public static final int FEATURE_BIT_23 = 23;
    public static final int FEATURE_BIT_24 = 24;
    public static final int FEATURE_BIT_25 = 25;
    public static final int FEATURE_BIT_26 = 26;
    public static final int FEATURE_BIT_3 = 3;
    public static final int FEATURE_BIT_30 = 30;
    public static final int FEATURE_BIT_31 = 31;
    public static final int FEATURE_BIT_32 = 32;
    public static final int FEATURE_BIT_33 = 33;
    public static final int FEATURE_BIT_34 = 34;
    public static final int FEATURE_BIT_35 = 35;
    public static final int FEATURE_BIT_36 = 36;
    public static final int FEATURE_BIT_37 = 37;
    public static final int FEATURE_BIT_38 = 38;
    public static final int FEATURE_BIT_39 = 39;
    public static final int FEATURE_BIT_4 = 4;
    public static final int FEATURE_BIT_40 = 40;
    public static final int FEATURE_BIT_41 = 41;
    public static final int FEATURE_BIT_42 = 42;
    public static final int FEATURE_BIT_43 = 43;
    public static final int FEATURE_BIT_44 = 44;
    public static final int FEATURE_BIT_45 = 45;
    public static final int FEATURE_BIT_46 = 46;
    public static final int FEATURE_BIT_47 = 47;
    public static final int FEATURE_BIT_48 = 48;
    public static final int FEATURE_BIT_49 = 49;
    public static final int FEATURE_BIT_50 = 50;
    public static final int FEATURE_BIT_51 = 51;
    public static final int FEATURE_BIT_52 = 52;
    public static final int FEATURE_BIT_53 = 53;
    public static final int FEATURE_BIT_54 = 54;
    public static final int FEATURE_BIT_55 = 55;
    public static final int FEATURE_BIT_57 = 57;
    public static final int FEATURE_BIT_58 = 58;
    public static final int FEATURE_BIT_59 = 59;
    public static final int FEATURE_BIT_6 = 6;
    public static final int FEATURE_BIT_60 = 60;
    public static final int FEATURE_BIT_61 = 61;
    public static final int FEATURE_BIT_62 = 62;
    public static final int FEATURE_BIT_63 = 63;
    public static final int FEATURE_BIT_65 = 65;
    public static final int FEATURE_BIT_66 = 66;
    public static final int FEATURE_BIT_67 = 67;
    public static final int FEATURE_BIT_68 = 68;
    public static final int FEATURE_BIT_69 = 69;
    public static final int FEATURE_BIT_7 = 7;
    public static final int FEATURE_BIT_70 = 70;
    public static final int FEATURE_BIT_71 = 71;
    public static final int FEATURE_BIT_72 = 72;
    public static final int FEATURE_BIT_74 = 74;
    public static final int FEATURE_BIT_75 = 75;
    public static final int FEATURE_BIT_76 = 76;
    public static final int FEATURE_BIT_77 = 77;
    public static final int FEATURE_BIT_78 = 78;
    public static final int FEATURE_BIT_79 = 79;
    public static final int FEATURE_BIT_8 = 8;
    public static final int FEATURE_BIT_80 = 80;
    public static final int FEATURE_BIT_81 = 81;
    public static final int FEATURE_BIT_82 = 82;
    public static final int FEATURE_BIT_83 = 83;
    public static final int FEATURE_BIT_84 = 84;
    public static final int FEATURE_BIT_85 = 85;
    public static final int FEATURE_BIT_86 = 86;
    public static final int FEATURE_BIT_9 = 9;
    public static final int FEATURE_BIT_91 = 91;
    public static final int FEATURE_BIT_92 = 92;
    public static final int FEATURE_BIT_95 = 95;
    public static final int FEATURE_BIT_96 = 96;
    public static final int FEATURE_BIT_97 = 97;

    /**
     * The masks are long, so the int-type test in logFeatures leaves them out of the log. Each is
     * a single power of two (1, 4, 8, 16, 32).
     */
    public static final long FEATURE_MASK_1 = 1;
    public static final long FEATURE_MASK_16 = 16;
    public static final long FEATURE_MASK_32 = 32;
    public static final long FEATURE_MASK_4 = 4;
    public static final long FEATURE_MASK_8 = 8;
    private static final String LOG_TAG = "PBXFeatureOptions";

    /**
     * Like every isFeatureNEnabled wrapper here, this passes the literal N as a long rather than
     * the FEATURE_BIT_N constant, so changing a constant's value does not change what these
     * wrappers query.
     */
    public static boolean isFeature54Enabled() {
        return isFeatureEnabled(54L);
    }

    public static boolean isFeature68Enabled() {
        return isFeatureEnabled(68L);
    }

    public static boolean isFeature80Enabled() {
        return isFeatureEnabled(80L);
    }

    public static boolean isFeature34Enabled() {
        return isFeatureEnabled(34L);
    }

    public static boolean isFeature78Enabled() {
        return isFeatureEnabled(78L);
    }

    public static boolean isFeature72Enabled() {
        return isFeatureEnabled(72L);
    }

    public static boolean isFeature36Enabled() {
        return isFeatureEnabled(36L);
    }

    public static boolean isFeature86Enabled() {
        return isFeatureEnabled(86L);
    }

    public static boolean isFeature40Enabled() {
        return isFeatureEnabled(40L);
    }

    public static boolean isFeature3Enabled() {
        return isFeatureEnabled(3L);
    }

    public static boolean isFeature1Enabled() {
        return isFeatureEnabled(1L);
    }

    /**
     * True only if both bit 6 and bit 8 are on. When bit 6 is off, && stops there and bit 8 is not
     * queried.
     */
    public static boolean isFeature6And8Enabled() {
        return isFeatureEnabled(6L) && isFeatureEnabled(8L);
    }

    public static boolean isFeature9Enabled() {
        return isFeatureEnabled(9L);
    }

    public static boolean isFeature10Enabled() {
        return isFeatureEnabled(10L);
    }

    public static boolean isFeature79Enabled() {
        return isFeatureEnabled(79L);
    }

    public static boolean isFeature0Enabled() {
        return isFeatureEnabled(0L);
    }

    public static boolean isFeature7Enabled() {
        return isFeatureEnabled(7L);
    }

    public static boolean isFeature6Enabled() {
        return isFeatureEnabled(6L);
    }

    // Logs every public int constant of this class together with its bit state.
    public static void logFeatures() {
        BitSet bitSet = PbxFeatureStore.getFeatureBitSet();
        // With no bit set in the store, nothing at all is logged.
        if (bitSet == null) return;
        // BitSet.toString lists the indexes that are set, e.g. {0, 3, 54} when only those three
        // are on.
        ZMLog.i(LOG_TAG, "feature:%s", new Object[] {
                bitSet.toString()
        });
        StringBuilder stringBuilder = new StringBuilder();
        // getFields returns only public fields, so the private LOG_TAG never comes up, and the
        // int-type test skips the long masks. For FEATURE_BIT_54 with bit 54 on, the appended line
        // reads FEATURE_BIT_54,54,true.
        for (Field field : PbxFeatureOptions.class.getFields()) {
            try {
                if (field.getType() == int.class) {
                    // getInt(null) works because the fields are static, so no instance is needed.
                    int bitIdx = field.getInt(null);
                    stringBuilder.append(field.getName());
                    stringBuilder.append(",");
                    stringBuilder.append(bitIdx);
                    stringBuilder.append(",");
                    stringBuilder.append(bitSet.get(bitIdx));
                    stringBuilder.append("\r\n");
                }
            } catch (IllegalAccessException illegalAccessException) {
                // The catch sits inside the loop, so a field that cannot be read is logged at
                // debug level and the remaining fields are still written.
                ZMLog.d(LOG_TAG, "e = " + illegalAccessException);
            }
        }
        // All field lines go out as a single log entry, separated by \r\n.
        ZMLog.i(LOG_TAG, "feature:%s", new Object[] {
                stringBuilder.toString()
        });
    }

    public static PhoneProtos.CmmPBXFeatureOptionBit findFeatureBit(List<PhoneProtos.CmmPBXFeatureOptionBit> list, int bitIdx) {
        // A null or empty list yields null. Otherwise the scan returns the first element whose
        // getBitIdx equals bitIdx, so with duplicates the earliest wins; if none matches, the
        // result is null.
        if (list != null) {
            if (list.size() == 0) return null;
            Iterator<PhoneProtos.CmmPBXFeatureOptionBit> iterator = list.iterator();
            while (iterator.hasNext()) {
                PhoneProtos.CmmPBXFeatureOptionBit featureBit = iterator.next();
                if (bitIdx != featureBit.getBitIdx()) continue;
                return featureBit;
            }
        }
        return null;
    }

    public static BitSet getFeatureBits() {
        // Returns the store's set as it comes. logFeatures checks the same call for null before
        // using it.
        return PbxFeatureStore.getFeatureBitSet();
    }

    public static boolean isFeatureEnabled(long feature) {
        // Takes a long, so the int FEATURE_BIT constants widen when passed, as in
        // isCallLogTabHidden.
        return PbxFeatureStore.isFeatureOptionEnabled(feature);
    }

    public static boolean isFeature4Enabled() {
        return isFeatureEnabled(4L);
    }

    public static boolean containsFeatureBit(List<PhoneProtos.CmmPBXFeatureOptionBit> list, int bitIdx) {
        // Same scan as findFeatureBit, but it reports only whether a match exists. It returns
        // false for a null or empty list, or when no element's getBitIdx equals bitIdx.
        if (list != null) {
            if (list.size() == 0) return false;
            Iterator<PhoneProtos.CmmPBXFeatureOptionBit> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (bitIdx != iterator.next().getBitIdx()) continue;
                return true;
            }
        }
        return false;
    }

    public static boolean isFeature55Enabled() {
        return isFeatureEnabled(55L);
    }

    public static boolean isFeature46Enabled() {
        return isFeatureEnabled(46L);
    }

    public static boolean isFeature45Enabled() {
        return isFeatureEnabled(45L);
    }

    public static boolean isFeature96Enabled() {
        return isFeatureEnabled(96L);
    }

    public static boolean isFeature25Enabled() {
        return isFeatureEnabled(25L);
    }

    public static boolean isFeature26Enabled() {
        return isFeatureEnabled(26L);
    }

    public static boolean isFeature24Enabled() {
        return isFeatureEnabled(24L);
    }

    public static boolean isFeature17Enabled() {
        return isFeatureEnabled(17L);
    }

    public static boolean isFeature95Enabled() {
        return isFeatureEnabled(95L);
    }

    public static boolean isFeature91Enabled() {
        return isFeatureEnabled(91L);
    }

    public static boolean isFeature84Enabled() {
        return isFeatureEnabled(84L);
    }

    public static boolean isFeature39Enabled() {
        return isFeatureEnabled(39L);
    }

    public static boolean isFeature66Enabled() {
        return isFeatureEnabled(66L);
    }

    public static boolean isFeature75Enabled() {
        return isFeatureEnabled(75L);
    }

    public static boolean isFeature69Enabled() {
        return isFeatureEnabled(69L);
    }

    public static boolean isFeature92Enabled() {
        return isFeatureEnabled(92L);
    }

    public static boolean isFeature97Enabled() {
        return isFeatureEnabled(97L);
    }

    public static boolean isFeature65Enabled() {
        return isFeatureEnabled(65L);
    }

    public static boolean isFeature12Enabled() {
        return isFeatureEnabled(12L);
    }

    public static boolean isFeature44Enabled() {
        return isFeatureEnabled(44L);
    }

    public static boolean isFeature11Enabled() {
        return isFeatureEnabled(11L);
    }

    public static boolean isFeature85Enabled() {
        return isFeatureEnabled(85L);
    }

    public static boolean isFeature81Enabled() {
        return isFeatureEnabled(81L);
    }

    public static boolean isFeature82Enabled() {
        return isFeatureEnabled(82L);
    }

    public static boolean isPbxFeatureDisabled() {
        // Not a bit check: the answer comes from the CmmSIPCallManager singleton rather than from
        // PbxFeatureStore.
        return CmmSIPCallManager.getInstance().isPbxServiceDisabled();
    }

    /** Whether I hold at least one direct number of my own (my cloud SIP call number's list). */
    public static boolean hasDirectNumber() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger or a missing own buddy both give false before any number is read.
        ZoomBuddy myself = zoomMessenger == null ? null : zoomMessenger.getMyself();
        if (myself == null) {
            return false;
        }
        ICloudSIPCallNumber callNumber = ZoomBuddy.getCloudSIPCallNumber(myself);
        // The call number must be non-null, and its direct-number list must be non-null and
        // non-empty. getDirectNumber is called up to twice, once for each test.
        return callNumber != null && callNumber.getDirectNumber() != null && !callNumber.getDirectNumber().isEmpty();
    }

    // Feature checks that callers name without their bit index: the engine answers each one.
    public static native boolean isFeatureSet();
    public static native boolean hasChatPermission();
    /** Whether blocking a number may give "threat" as its reason. */
    public static native boolean isThreatReasonEnabled();

    /** The engine's phone holds whether messaging is disabled. */
    public static boolean isMessagingDisabled() {
        // Like isPbxFeatureDisabled, this reads the CmmSIPCallManager singleton rather than the
        // feature bits.
        return CmmSIPCallManager.getInstance().isMessagingDisabled();
    }

    /** Lost name read by PhonePbxPagerAdapter: the recent calls tab is left out while bit 14 is on (bit a guess). */
    public static boolean isCallLogTabHidden() {
        // FEATURE_BIT_14 is the int 14, widened to long, so this is the same query as
        // isFeatureEnabled(14L).
        return isFeatureEnabled(FEATURE_BIT_14);
    }

    /** Lost name read by PhonePbxPagerAdapter: the voicemail tab is left out while bit 15 is on (bit a guess). */
    public static boolean isVoicemailTabHidden() {
        // The same widening applies here, for index 15.
        return isFeatureEnabled(FEATURE_BIT_15);
    }

    /** Lost name read by PhonePbxPagerAdapter: the fourth tab is added while bit 16 is on (bit a guess). */
    public static boolean isContactsTabEnabled() {
        return isFeatureEnabled(FEATURE_BIT_16);
    }
}
