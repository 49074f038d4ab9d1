package com.belrozo.videobox.view.mm;

import java.io.Serializable;

/** A public chat channel found by search: its jid and name. */
public class MMZoomXMPPRoom implements Serializable {
    /**
     * Both fields stay null until their setters are called.
     */
    private String mJid;
    private String mName;

    public String getJid() {
        return mJid;
    }

    public void setJid(String jid) {
        mJid = jid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
