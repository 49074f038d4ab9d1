package us.zoom.proguard;

/**
 * Tells the engine whether any render group index is in use.
 */
public class RtcGroupCall2Mgr {

    /**
     * Only passes the flag to the engine; true means no group index is in use.
     */
    public static void notifyGroupIndexEmpty(boolean empty) {
        notifyGroupIndexEmptyImpl(empty);
    }

    private static native void notifyGroupIndexEmptyImpl(boolean empty);
}
