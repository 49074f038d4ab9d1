/*
 * Holds three public string constants: two prefixes ending in '#' and one key.
 */
package us.zoom.proguard;

public class PbxConstants {
    public static final String PBX_SESSION_PREFIX = "pbx_session#";
    public static final String PBX_CONTACT_PREFIX = "pbx_contact#";
    public static final String INPUT_PBX_ONLY_KEY = "INPUT_PBX_ONLY";
}
