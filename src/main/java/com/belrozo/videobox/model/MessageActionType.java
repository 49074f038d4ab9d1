package com.belrozo.videobox.model;

import java.util.Arrays;
import java.util.List;

/**
 * The actions a message button can carry, written as name(args): sendMsg(text), copyMsg(text) and
 * sendHttpMsg(method, url); each lists the keys of its arguments in order.
 */
public enum MessageActionType {
    SENDMSG("sendMsg", "text"),
    COPYMSG("copyMsg", "text"),
    SENDHTTPMSG("sendHttpMsg", "method", "url");

    private final String name;
    private final List<String> keys;

    MessageActionType(String name, String... keys) {
        this.name = name;
        this.keys = Arrays.asList(keys);
    }

    public List<String> getKeys() {
        return keys;
    }

    /** The action's type by its name before the opening bracket, or null for none. */
    public static MessageActionType parseType(String action) {
        if (action == null) {
            return null;
        }
        for (MessageActionType type : values()) {
            // Matches the name followed by "(". So "sendMsg(hi)" is SENDMSG, but a bare "sendMsg"
            // is null; the arguments are not checked here.
            if (action.startsWith(type.name + "(")) {
                return type;
            }
        }
        return null;
    }
}
