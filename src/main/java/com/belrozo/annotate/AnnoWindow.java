package com.belrozo.annotate;

public class AnnoWindow {
    private native void cancelSelectImpl();

    public void cancelSelect() {
        cancelSelectImpl();
    }
}
