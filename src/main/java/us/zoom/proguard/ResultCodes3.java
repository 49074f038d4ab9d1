/*
 * Declares integer result codes as interface constants, each named after its own value, so
 * CODE_7023 equals 7023. Interface fields are implicitly public, static and final, and a class
 * implementing the interface can use them unqualified.
 */
package us.zoom.proguard;

public interface ResultCodes3 {
    /**
     * CODE_0 stands apart from a block running from 7010 to 7045, in which 7012, 7013, 7019, 7027,
     * 7034, 7035, 7039 and 7042 have no constant.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_7010 = 7010;
    public static final int CODE_7011 = 7011;
    public static final int CODE_7014 = 7014;
    public static final int CODE_7015 = 7015;
    public static final int CODE_7016 = 7016;
    public static final int CODE_7017 = 7017;
    public static final int CODE_7018 = 7018;
    public static final int CODE_7020 = 7020;
    public static final int CODE_7021 = 7021;
    public static final int CODE_7022 = 7022;
    public static final int CODE_7023 = 7023;
    public static final int CODE_7024 = 7024;
    public static final int CODE_7025 = 7025;
    public static final int CODE_7026 = 7026;
    public static final int CODE_7028 = 7028;
    public static final int CODE_7029 = 7029;
    public static final int CODE_7030 = 7030;
    public static final int CODE_7031 = 7031;
    public static final int CODE_7032 = 7032;
    public static final int CODE_7033 = 7033;
    public static final int CODE_7036 = 7036;
    public static final int CODE_7037 = 7037;
    public static final int CODE_7038 = 7038;
    public static final int CODE_7040 = 7040;
    public static final int CODE_7041 = 7041;
    public static final int CODE_7043 = 7043;
    public static final int CODE_7044 = 7044;
    public static final int CODE_7045 = 7045;
}
