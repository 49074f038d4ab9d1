/*
 * Keeps process-wide conference launch state in static fields. This covers a parsed command line,
 * a mode value and a new-UI flag. parseConfParam2 replaces both the stored command line and its
 * key map on every call. isNewMeetingUi reads only that map.
 */
package us.zoom.proguard;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

public class ConfInstanceUtils {
    private static final String TAG = "ZmConfInstanceUtils";
    public static final String NEW_MEETING_UI_ARG = "--new-meeting-ui";
    public static final String TRUE_VALUE = "TRUE";
    public static final String FALSE_VALUE = "FALSE";

    private static String commandLine = "";
    private static HashMap<String, String> confParams = new HashMap<>();
    private static int mode = 0;
    private static boolean newUiFlag = false;

    public static void setMode(int mode) {
        ConfInstanceUtils.mode = mode;
    }

    /**
     * Splits on runs of whitespace. A token "k=v" with exactly one '=' stores k→v, and a bare
     * token stores TRUE. For example, "--new-meeting-ui --x=1 a=b=c y=" keeps
     * --new-meeting-ui→TRUE and --x→1, but drops "a=b=c" (three parts) and "y=" (split yields one
     * part).
     */
    public static void parseConfParam2(String param) {
        ZMLog.d(TAG, "parseConfParam() called with: commandLine = [" + param + "]");

        confParams.clear();
        commandLine = StringUtils.safeString(param);

        for (String arg : commandLine.split("\\s+")) {
            String value = "";
            String key = arg;
            if (key.contains("=")) {
                String[] argArray = key.split("=");
                if (argArray.length == 2) {
                    key = argArray[0];
                    value = argArray[1];
                } else {
                    key = "";
                }
            } else {
                value = TRUE_VALUE;
            }

            // This also drops the empty token that leading whitespace produces, and tokens such as
            // "=v".
            if (!key.isEmpty() && !value.isEmpty()) {
                confParams.put(key, value);
            }
        }
    }

    public static void setNewUiFlag(boolean newUi) {
        ConfInstanceUtils.newUiFlag = newUi;
    }

    /**
     * A meeting restarts in order to run in the new meeting UI, so a pending restart sets the new
     * UI flag.
     */
    public static void markRestartPending(boolean pending) {
        setNewUiFlag(pending);
    }

    /**
     * True only when the parsed command line held the bare flag or "--new-meeting-ui=TRUE";
     * newUiFlag plays no part.
     */
    public static boolean isNewMeetingUi() {
        return TRUE_VALUE.equals(confParams.get(NEW_MEETING_UI_ARG));
    }

    public static boolean isAvailable() {
        return true;
    }

    public static String getCommandLine() {
        return commandLine;
    }

    public static int getMode() {
        return mode;
    }
}
