/*
 * Registers a chat module under a fixed module name, bound to the zVideoApp mainboard type.
 * initialize and unInitialize only forward to ChatModule.
 */
package us.zoom.proguard;

import us.zoom.core.model.ZmMainboardType;

public class ChatConfModule extends ChatModule {

    private static final String MODULE_NAME = "ZmChatConfModule";

    public ChatConfModule() {
        super(MODULE_NAME, ZmMainboardType.zVideoApp);
    }

    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void unInitialize() {
        super.unInitialize();
    }
}
