/*
 * Reads permission bits from a group flag: each can* method except canRecord tests one bit, from
 * 16 for transfer down to 1 for listen.
 */
package us.zoom.proguard;

public class BitFlags {
    private  static final int FLAG_16 = 1 << 4;
    private  static final int FLAG_8 = 1 << 3;
    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_1 = 1;
    private static final int FLAG_NONE = 0;

    /**
     * True when any bit is set, including bits none of the other methods test.
     */
    public static boolean canRecord(long groupFlag) {
        return groupFlag != FLAG_NONE;
    }

    /**
     * A flag of 18 (16 + 2) makes canTransfer and canWhisper true, the other single-bit checks
     * false, and canRecord true.
     */
    public static boolean canTransfer(long groupFlag) {
        return (groupFlag & BitFlags.FLAG_16) != 0;
    }

    public static boolean canPark(long groupFlag) {
        return (groupFlag & BitFlags.FLAG_8) != 0;
    }

    public static boolean canBarge(long groupFlag) {
        return (groupFlag & BitFlags.FLAG_4) != 0;
    }

    public static boolean canWhisper(long groupFlag) {
        return (groupFlag & BitFlags.FLAG_2) != 0;
    }

    public static boolean canListen(long groupFlag) {
        return (groupFlag & BitFlags.FLAG_1) != 0;
    }
}
