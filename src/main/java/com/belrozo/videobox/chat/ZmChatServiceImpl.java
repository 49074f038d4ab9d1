package com.belrozo.videobox.chat;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.module.api.chat.IChatService;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.RouterTarget;
import us.zoom.model.ZmRouterType;
import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.ChatConfModule;
import us.zoom.proguard.ChatModule;
import us.zoom.proguard.ChatPTModule;
import us.zoom.proguard.IMModuleProvider;
import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The chat service: the chat module of the running side (the meeting's in a meeting, else the
 * chat app's) and the messenger's state.
 */
public class ZmChatServiceImpl implements IChatService, IMModuleProvider {
    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        String name = IChatService.class.getName();
        // Keyed by the interface's name, so a lookup by IChatService resolves to this class.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmChatServiceImpl.class, name, name)));
    }

    private final ChatModule confModule = new ChatConfModule();
    private final ChatModule ptModule = new ChatPTModule();

    @NonNull
    public ChatModule getModule() {
        // Chosen on every call, so the module follows the meeting mode as it turns on and off;
        // both modules live as long as this service.
        return BusinessModuleManager.getInstance().isModeOn() ? confModule : ptModule;
    }

    @Override
    public ChatModule getIMModule() {
        return getModule();
    }

    @Override
    public boolean isEnabled() {
        // Enabled exactly when a messenger exists.
        return ZoomMessengerProvider.getZoomMessenger2() != null;
    }

    @Override
    public boolean isNewMeetingChat() {
        return ZmChatMultiInstHelper.getInstance().isPMCNewExperienceEnabled();
    }

    /** Starts the chat module that carries the meeting's chat messages. */
    @Override
    public void initChatMsg() {
        ChatModule module = getModule();
        // Repeat calls do nothing once the current module is initialized.
        if (!module.isInitialized()) {
            module.initialize();
        }
    }

    /** Chat preferences are kept per signed-in user: the user's jid, then the chat's. */
    @Override
    public String getJidPreferenceName(String jid) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        // With no messenger, user or user jid the chat jid is used alone; for user "me@x" and chat
        // "a@x" the name is "me@x_a@x".
        return myself == null || myself.getJid() == null ? jid : myself.getJid() + "_" + jid;
    }
}
