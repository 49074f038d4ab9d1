/*
 * Returns a new ArrayList holding the given list's elements, or an empty one when the list is
 * null.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class ListCopyUtil {

    public static ArrayList<String> copyOf(List<String> list) {
        ArrayList<String> copy = new ArrayList<>();
        if (list == null) {
            return copy;
        }
        copy.addAll(list);
        return copy;
    }
}
