package us.zoom.proguard;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import us.zoom.libtools.utils.ZmOsUtils;

public class CharsetUtils {

    /**
     * Returns the UTF-8 charset, using StandardCharsets where the OS version provides it.
     */
    public static Charset utf8Charset() {
        // Either branch returns UTF-8. The version check only chooses between the StandardCharsets
        // constant and a lookup by name.
        return ZmOsUtils.isAtLeastKLP() ? StandardCharsets.UTF_8 : Charset.forName("UTF-8");
    }
}
