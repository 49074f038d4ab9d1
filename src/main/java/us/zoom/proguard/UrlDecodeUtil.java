/*
 * Extracts a URL from free text by taking everything from the first "http" onward and URL-decoding
 * it as UTF-8. It returns null for empty input, no match, a decode error or an empty result.
 */
package us.zoom.proguard;

import java.net.URLDecoder;

import us.zoom.core.helper.ZMLog;

public class UrlDecodeUtil {
    private static final String TAG = "e03";

    private static final String ENCODING_UTF8 = "UTF-8";
    private static final String HTTP_PREFIX = "http";

    public static String extractUrl(String message) {
        if (StringUtils.isEmptyOrNull(message)) {
            return null;
        }
        int startIndex = message.indexOf(HTTP_PREFIX);
        if (startIndex == -1) {
            return null;
        }
        String url = null;
        try {
            url = URLDecoder.decode(message.substring(startIndex), ENCODING_UTF8);
        } catch (Exception e) {
            ZMLog.i(TAG, "url decode UnsupportedEncodingException");
            return null;
        }
        if (StringUtils.isEmptyOrNull(url)) {
            return null;
        }

        return url;
    }
}
