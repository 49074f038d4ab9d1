package com.belrozo.videobox.view.mm;

import java.io.Serializable;

/**
 * A public chat channel found by a search: its jid and its name.
 */
public class MMZoomXMPPRoom implements Serializable {
    private static final long serialVersionUID = 1L;

    private String jid;
    private String name;

    public MMZoomXMPPRoom() {
    }

    public MMZoomXMPPRoom(String jid, String name) {
        this.jid = jid;
        this.name = name;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getName() {
        return name;
    }
}
