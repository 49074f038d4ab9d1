/*
 * Builds a new mutable ArrayList holding exactly the one given element, null included.
 */
package us.zoom.proguard;

import java.util.ArrayList;

public final class StringListUtil {
    public static ArrayList<String> singletonList(String element) {
        ArrayList<String> list = new ArrayList<>();
        list.add(element);
        return list;
    }
}
