package inetutils;

import java.util.regex.Pattern;

public class IpAddressUtils {
    private static final Pattern IPV4_PATTERN = Pattern.compile(
            "^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$");

    public static boolean isIPv4(String input) {
        return IPV4_PATTERN.matcher(input).matches();
    }
}
