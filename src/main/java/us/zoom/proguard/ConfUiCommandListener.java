package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.Set;

/**
 * A listener to listen ui cmd from UICommandHandler
 */
public interface ConfUiCommandListener {

    /**
     * Fire the message that a ui command has been enabled
     *
     * @param source the event source
     * @param cmd    the event cmd
     */
    void onCmdEnabled(UICommandHandler source, ZmConfUICmdType cmd);

    /**
     * Fire the message that some ui commands have been enabled
     *
     * @param source the event source
     * @param cmds   ui cmds to enable
     */
    void onCmdsEnabled(UICommandHandler source, Set<ZmConfUICmdType> cmds);

    /**
     * Fire the message that one ui command has been disabled
     *
     * @param source the event source
     * @param cmd    the event cmd
     */
    void onCmdDisabled(UICommandHandler source, ZmConfUICmdType cmd);

    /**
     * Fire the message that some ui command has been disabled
     *
     * @param source the event source
     * @param cmds   ui cmds to disable
     */
    void onCmdsDisabled(UICommandHandler source, Set<ZmConfUICmdType> cmds);
}
