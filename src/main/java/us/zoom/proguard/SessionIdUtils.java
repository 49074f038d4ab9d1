/*
 * Filters a list of session ids down to the non-empty ones, each kept once at its first position.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** Session ids from a search: empty ids and repeats dropped, in their order. */
public class SessionIdUtils {
    public static List<String> filterIds(List<String> ids) {
        // A LinkedHashSet drops repeats while keeping first-seen order, e.g. ["a", "", "b", "a"]
        // gives ["a", "b"].
        LinkedHashSet<String> kept = new LinkedHashSet<>();
        // The input list must not be null, since it is iterated directly.
        for (String id : ids) {
            if (!StringUtils.isEmptyOrNull(id)) {
                kept.add(id);
            }
        }
        return new ArrayList<>(kept);
    }
}
