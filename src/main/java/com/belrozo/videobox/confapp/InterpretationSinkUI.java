package com.belrozo.videobox.confapp;

public class InterpretationSinkUI {
    private native void addListenerImpl(IInterpretationSinkUIListener audioListener);
    private native void removeListenerImpl(IInterpretationSinkUIListener audioListener);

    private static final InterpretationSinkUI instance = new InterpretationSinkUI();

    public static InterpretationSinkUI getInstance() {
        return instance;
    }

    public void addListener(IInterpretationSinkUIListener audioListener) {
        addListenerImpl(audioListener);
    }

    public void removeListener(IInterpretationSinkUIListener audioListener) {
        removeListenerImpl(audioListener);
    }

    public interface IInterpretationSinkUIListener {
    }
}
