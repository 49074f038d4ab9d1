package us.zoom.proguard;

import java.util.HashSet;
import java.util.Set;

/**
 * The conference commands the engine still lets through while the user is in silent mode.
 */
public class SilentModeConfig {
    private static final SilentModeConfig INSTANCE = new SilentModeConfig();

    public static SilentModeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * A new set on every call, so callers may change it freely. It is empty when the engine
     * returns no array, and repeated commands collapse into one entry.
     */
    public Set<Integer> getAllowedCmds() {
        Set<Integer> cmds = new HashSet<>();
        int[] allowed = getAllowedCmdsImpl();
        if (allowed != null) {
            for (int cmd : allowed) {
                cmds.add(cmd);
            }
        }
        return cmds;
    }

    private native int[] getAllowedCmdsImpl();
}
