package us.zoom.proguard;

import java.util.UUID;

/**
 * Makes ids that tag a search request, so its responses can be matched to it.
 */
public class RequestIdGenerator {

    public static String generate() {
        // A random UUID on each call, so ids of separate requests practically never collide.
        return UUID.randomUUID().toString();
    }
}
