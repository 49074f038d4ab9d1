package com.belrozo.videobox.confapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class InterpretationSinkUI {
    private final ListenerList mInterpretationSinkUIListenerList = new ListenerList();

    private static final InterpretationSinkUI instance = new InterpretationSinkUI();

    public static InterpretationSinkUI getInstance() {
        return instance;
    }

    public void addListener(IInterpretationSinkUIListener listener) {
        mInterpretationSinkUIListenerList.add(listener);
    }

    public void removeListener(IInterpretationSinkUIListener listener) {
        mInterpretationSinkUIListenerList.remove(listener);
    }

    public interface IInterpretationSinkUIListener extends IListener {
        void OnInterpretationStart();
        void OnInterpretationStop();
        void OnInterpreterInfoChanged(long userId, int status);
        void OnInterpreterListChanged();
        void OnInterpreterListenLanChanged(int lanId);
        void OnParticipantActiveLanChanged(long userId);
        void OnParticipantActiveLanInvalid();
    }
}
