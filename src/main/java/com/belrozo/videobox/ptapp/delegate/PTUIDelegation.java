package com.belrozo.videobox.ptapp.delegate;

import com.belrozo.videobox.ptapp.PTUI;
import us.zoom.core.data.ListenerList;

public class PTUIDelegation {
    private final ListenerList mPTUIListenerList = new ListenerList();

    private static final PTUIDelegation instance = new PTUIDelegation();

    public static PTUIDelegation getInstance() {
        return instance;
    }

    public void addPTUIListener(PTUI.IPTUIListener listener) {
        mPTUIListenerList.add(listener);
    }

    public void removePTUIListener(PTUI.IPTUIListener listener) {
        mPTUIListenerList.remove(listener);
    }
}
