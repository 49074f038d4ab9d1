package com.belrozo.videobox.confapp;

public class SignInterpretationSinkUI {
    private native void addListenerImpl(ISignInterpretationSinkUIListener signListener);
    private native void removeListenerImpl(ISignInterpretationSinkUIListener signListener);

    private static final SignInterpretationSinkUI instance = new SignInterpretationSinkUI();

    public static SignInterpretationSinkUI getInstance() {
        return instance;
    }

    public void addListener(ISignInterpretationSinkUIListener signListener) {
        addListenerImpl(signListener);
    }

    public void removeListener(ISignInterpretationSinkUIListener signListener) {
        removeListenerImpl(signListener);
    }

    public interface ISignInterpretationSinkUIListener {
    }
}
