/*
 * Part of the meeting engine's stand-in: the chat module, which hands out the team chat messenger
 * (ShadowZoomMessenger keeps its sessions and messages) and its search (ShadowSearchMgr), and is set up
 * when team chat is on for the user. Registered in src/test/resources/robolectric.properties.
 */
package us.zoom.proguard;

import com.belrozo.videobox.common.jni.ShadowZmCommonApp;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ChatModule.NativeModule.class)
public class ShadowChatNativeModule {
    @Implementation
    protected ZoomMessenger getZoomMessenger(int moduleType) {
        return new ZoomMessenger(1);
    }

    /** The module is set up for a user who has team chat (ShadowZmCommonApp.messenger). */
    @Implementation
    protected boolean isInited() {
        return ShadowZmCommonApp.messenger;
    }

    @Implementation
    protected SearchMgr getSearchMgr() {
        return new SearchMgr(1);
    }
}
