package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkers that decide whether a meeting feature is shown, registered at SDK setup.
 */
public class VisibilityCheckerRegistry {
    private static final List<Checkable2> checkers = new ArrayList<>();

    public static void register(Checkable2 checker) {
        checkers.add(checker);
    }
}
