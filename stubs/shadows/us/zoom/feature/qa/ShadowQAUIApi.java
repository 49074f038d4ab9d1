/*
 * Part of the meeting engine's stand-in: the engine takes the Q&A UI's sink (a handle of 1), and
 * its events reach QAUIApi's Java methods (ShadowQAMgr calls them).
 */
package us.zoom.feature.qa;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(QAUIApi.class)
public class ShadowQAUIApi {
    @Implementation
    protected long nativeInit() {
        return 1;
    }
}
