package com.belrozo.nydus;

public class KUBIDeviceController {
    private native void addKubiListenerImpl(SimpleKubiListener kubiListener);
    private native int getKubiStatusImpl();
    private native void removeKubiListenerImpl(SimpleKubiListener kubiListener);

    private static final KUBIDeviceController instance = new KUBIDeviceController();

    public static KUBIDeviceController getInstance() {
        return instance;
    }

    public void addKubiListener(SimpleKubiListener kubiListener) {
        addKubiListenerImpl(kubiListener);
    }

    public int getKubiStatus() {
        return getKubiStatusImpl();
    }

    public void removeKubiListener(SimpleKubiListener kubiListener) {
        removeKubiListenerImpl(kubiListener);
    }

    public static class SimpleKubiListener {
    }
}
