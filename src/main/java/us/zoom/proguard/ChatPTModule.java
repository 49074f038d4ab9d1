/*
 * Declares a ChatModule subclass that always passes the fixed name ZmChatPTModule and the zChatApp
 * mainboard type to its parent.
 */
package us.zoom.proguard;

import us.zoom.core.model.ZmMainboardType;

public class ChatPTModule extends ChatModule {

    private static final String MODULE_NAME = "ZmChatPTModule";

    public ChatPTModule() {
        super(MODULE_NAME, ZmMainboardType.zChatApp);
    }
}
