package us.zoom.proguard;

/**
 * How many participants one participant-list section shows before the rest overflow.
 */
public class PListLimitHelper {
    /**
     * A section holds at most 200 participants; the rest overflow past it.
     */
    private static final int MAX_SECTION_SIZE = 200;

    public static int getMaxSectionSize() {
        return MAX_SECTION_SIZE;
    }
}
