/*
 * Part of the meeting engine's stand-in: the conference commands that the engine still lets
 * through while I am in the waiting room (silent mode): its own silent mode command, so that the
 * meeting screen hears when I am admitted. Registered in src/test/resources/robolectric.properties.
 */
package us.zoom.proguard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

@Implements(SilentModeConfig.class)
public class ShadowSilentModeConfig {
    @Implementation
    protected int[] getAllowedCmdsImpl() {
        return new int[] {ShadowZmBaseConfInst.CMD_SILENT_MODE};
    }
}
