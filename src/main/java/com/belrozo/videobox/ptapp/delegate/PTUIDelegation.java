package com.belrozo.videobox.ptapp.delegate;

import com.belrozo.videobox.ptapp.PTUI;

public class PTUIDelegation {
    private native void addPTUIListenerImpl(PTUI.IPTUIListener ptuiListener);
    private native void removePTUIListenerImpl(PTUI.IPTUIListener ptuiListener);

    private static final PTUIDelegation instance = new PTUIDelegation();

    public static PTUIDelegation getInstance() {
        return instance;
    }

    public void addPTUIListener(PTUI.IPTUIListener ptuiListener) {
        addPTUIListenerImpl(ptuiListener);
    }

    public void removePTUIListener(PTUI.IPTUIListener ptuiListener) {
        removePTUIListenerImpl(ptuiListener);
    }
}
