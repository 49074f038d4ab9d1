package us.zoom.proguard;

import us.zoom.core.model.ZmMainboardType;

/**
 * The chat business module of one mainboard: the meeting app's (ChatConfModule) or the chat app's
 * (ChatPTModule).
 */
public abstract class ChatModule extends BaseBusinessModule {
    private final ChatNativeModule nativeModule = new ChatNativeModule();

    protected ChatModule(String moduleName, ZmMainboardType mainboardType) {
        super(moduleName, mainboardType);
    }

    public ChatNativeModule getNativeModule() {
        return nativeModule;
    }
}
