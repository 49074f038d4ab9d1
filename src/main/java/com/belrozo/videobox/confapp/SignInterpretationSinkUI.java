package com.belrozo.videobox.confapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class SignInterpretationSinkUI {
    private final ListenerList mSignInterpretationSinkUIListenerList = new ListenerList();

    private static final SignInterpretationSinkUI instance = new SignInterpretationSinkUI();

    public static SignInterpretationSinkUI getInstance() {
        return instance;
    }

    public void addListener(ISignInterpretationSinkUIListener listener) {
        mSignInterpretationSinkUIListenerList.add(listener);
    }

    public void removeListener(ISignInterpretationSinkUIListener listener) {
        mSignInterpretationSinkUIListenerList.remove(listener);
    }

    public interface ISignInterpretationSinkUIListener extends IListener {
        void OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList value);
        void OnBatchSignLanguageInterpreterUserStatusChanged(long interpreterId, long status);
        void OnSignLanguageInterpretationStatusChange(int status, int oldStatus);
    }
}
