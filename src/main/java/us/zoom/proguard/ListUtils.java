package us.zoom.proguard;

import java.util.List;

public class ListUtils {
    /** The item fromEnd places from the end: 1 is the last. */
    public static <T> T getItem(List<T> list, int fromEnd) {
        // With size 5, fromEnd 2 gives index 3. Outside 1..size this throws
        // IndexOutOfBoundsException.
        return list.get(list.size() - fromEnd);
    }
}
