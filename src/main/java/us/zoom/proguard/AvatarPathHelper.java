package us.zoom.proguard;

import com.belrozo.cmmlib.AppUtil;

public class AvatarPathHelper {
    public static String getAvatarPath(int i, String str) {
        return getAvatarPath(i, str, false);
    }

    /**
     * Null or empty str returns null. For i=0, the text between the first '-' and the first '@' is
     * used when '-' comes before '@'. For example, "x-abc@d" with i=0 and confAvatar false gives dataPath +
     * "/avatar_abc_0".
     */
    public static String getAvatarPath(int i, String str, boolean confAvatar) {
        String prefix;
        String substring;
        if (str == null || str.length() == 0) {
            return null;
        }
        if (i == 0) {
            int dashIndex = str.indexOf(45);
            int atIndex = str.indexOf(64);
            substring = (dashIndex < 0 || atIndex < 0 || dashIndex >= atIndex) ? str : str.substring(dashIndex + 1, atIndex);
        } else {
            substring = str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppUtil.getDataPath());
        if (confAvatar) {
            prefix = "/conf_avatar_";
        } else {
            prefix = "/avatar_";
        }
        stringBuffer.append(prefix);
        // The test is on the original str, but the first character is dropped from substring. So
        // "-12" with i=1 becomes "/avatar_12_1".
        if (str.charAt(0) == '-') {
            stringBuffer.append(substring.substring(1));
        } else {
            stringBuffer.append(substring);
        }
        stringBuffer.append('_');
        stringBuffer.append(i);
        return stringBuffer.toString();
    }
}
