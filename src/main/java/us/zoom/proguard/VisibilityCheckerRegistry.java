/*
 * Collects checkers in a static list that lasts for the whole process; register appends them in
 * call order and accepts duplicates.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkers that decide whether a meeting feature is shown, registered at SDK setup.
 */
public class VisibilityCheckerRegistry {
    private static final List<VisibilityChecker> checkers = new ArrayList<>();

    public static void register(VisibilityChecker checker) {
        checkers.add(checker);
    }
}
