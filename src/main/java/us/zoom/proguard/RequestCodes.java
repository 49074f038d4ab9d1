/*
 * Declares integer constants whose values run without gaps from 6000 to 6097, each equal to the
 * number in its name. Fields of an interface are implicitly public, static and final, so any class
 * can read them through the interface or by implementing it. The values are inlined into callers
 * at compile time.
 */
package us.zoom.proguard;

public interface RequestCodes {

    /**
     * Declaration order does not affect the values. 6026 to 6045 alternate with 6078 to 6097, then
     * 6046 to 6051 stand alone, then 6000 to 6025 alternate with 6052 to 6077, giving 98 distinct
     * codes.
     */
    int CODE_6026 = 6026;
    int CODE_6078 = 6078;
    int CODE_6027 = 6027;
    int CODE_6079 = 6079;
    int CODE_6028 = 6028;
    int CODE_6080 = 6080;
    int CODE_6029 = 6029;
    int CODE_6081 = 6081;
    int CODE_6030 = 6030;
    int CODE_6082 = 6082;
    int CODE_6031 = 6031;
    int CODE_6083 = 6083;
    int CODE_6032 = 6032;
    int CODE_6084 = 6084;
    int CODE_6033 = 6033;
    int CODE_6085 = 6085;
    int CODE_6034 = 6034;
    int CODE_6086 = 6086;
    int CODE_6035 = 6035;
    int CODE_6087 = 6087;
    int CODE_6036 = 6036;
    int CODE_6088 = 6088;
    int CODE_6037 = 6037;
    int CODE_6089 = 6089;
    int CODE_6038 = 6038;
    int CODE_6090 = 6090;
    int CODE_6039 = 6039;
    int CODE_6091 = 6091;
    int CODE_6040 = 6040;
    int CODE_6092 = 6092;
    int CODE_6041 = 6041;
    int CODE_6093 = 6093;
    int CODE_6042 = 6042;
    int CODE_6094 = 6094;
    int CODE_6043 = 6043;
    int CODE_6095 = 6095;
    int CODE_6044 = 6044;
    int CODE_6096 = 6096;
    int CODE_6045 = 6045;
    int CODE_6097 = 6097;
    int CODE_6046 = 6046;
    int CODE_6047 = 6047;
    int CODE_6048 = 6048;
    int CODE_6049 = 6049;
    int CODE_6050 = 6050;
    int CODE_6051 = 6051;
    /**
     * When adding a code, check the whole block: a reused number would compile without complaint,
     * and two callers could then share one value.
     */
    int CODE_6000 = 6000;
    int CODE_6052 = 6052;
    int CODE_6001 = 6001;
    int CODE_6053 = 6053;
    int CODE_6002 = 6002;
    int CODE_6054 = 6054;
    int CODE_6003 = 6003;
    int CODE_6055 = 6055;
    int CODE_6004 = 6004;
    int CODE_6056 = 6056;
    int CODE_6005 = 6005;
    int CODE_6057 = 6057;
    int CODE_6006 = 6006;
    int CODE_6058 = 6058;
    int CODE_6007 = 6007;
    int CODE_6059 = 6059;
    int CODE_6008 = 6008;
    int CODE_6060 = 6060;
    int CODE_6009 = 6009;
    int CODE_6061 = 6061;
    int CODE_6010 = 6010;
    int CODE_6062 = 6062;
    int CODE_6011 = 6011;
    int CODE_6063 = 6063;
    int CODE_6012 = 6012;
    int CODE_6064 = 6064;
    int CODE_6013 = 6013;
    int CODE_6065 = 6065;
    int CODE_6014 = 6014;
    int CODE_6066 = 6066;
    int CODE_6015 = 6015;
    int CODE_6067 = 6067;
    int CODE_6016 = 6016;
    int CODE_6068 = 6068;
    int CODE_6017 = 6017;
    int CODE_6069 = 6069;
    int CODE_6018 = 6018;
    int CODE_6070 = 6070;
    int CODE_6019 = 6019;
    int CODE_6071 = 6071;
    int CODE_6020 = 6020;
    int CODE_6072 = 6072;
    int CODE_6021 = 6021;
    int CODE_6073 = 6073;
    int CODE_6022 = 6022;
    int CODE_6074 = 6074;
    int CODE_6023 = 6023;
    int CODE_6075 = 6075;
    int CODE_6024 = 6024;
    int CODE_6076 = 6076;
    int CODE_6025 = 6025;
    int CODE_6077 = 6077;
}
