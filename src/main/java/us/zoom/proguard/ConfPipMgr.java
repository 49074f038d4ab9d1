package us.zoom.proguard;

/**
 * State that decides whether the meeting may go into picture-in-picture: while the meeting screen
 * is being started it may not.
 */
public class ConfPipMgr {
    /**
     * Static, so the value is shared by every caller until setConfActivityStarting changes it
     * again.
     */
    private static boolean confActivityStarting;
    private static boolean returningFromPip;
    private static boolean recreating;

    public static void setConfActivityStarting(boolean starting) {
        confActivityStarting = starting;
    }

    public static void setReturningFromPip(boolean returning) {
        returningFromPip = returning;
    }

    public static void onRecreate(boolean recreate) {
        recreating = recreate;
    }

    /**
     * Only the starting flag decides the answer: true from setConfActivityStarting(true) until
     * setConfActivityStarting(false).
     */
    public static boolean isRequestingOutRes() {
        return confActivityStarting;
    }
}
