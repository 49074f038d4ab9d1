/*
 * Part of the meeting engine's stand-in: the chat module, which hands out the team chat messenger
 * (ShadowZoomMessenger keeps its sessions and messages) and its search (ShadowSearchMgr). Registered in
 * src/test/resources/robolectric.properties.
 */
package us.zoom.proguard;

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

    @Implementation
    protected SearchMgr getSearchMgr() {
        return new SearchMgr(1);
    }
}
