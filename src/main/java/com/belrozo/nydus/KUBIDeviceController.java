/*
 * A process-wide singleton that reads a device status from native code and passes status changes
 * on to registered listeners. Listeners subclass SimpleKubiListener, whose empty default lets them
 * override only what they need. Listeners are added and removed through the shared ListenerList.
 */
package com.belrozo.nydus;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class KUBIDeviceController {
    private native int getKubiStatusImpl();

    private final ListenerList mSimpleKubiListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final KUBIDeviceController instance = new KUBIDeviceController();

    public static KUBIDeviceController getInstance() {
        return instance;
    }

    public void addKubiListener(SimpleKubiListener listener) {
        mSimpleKubiListenerList.add(listener);
    }

    public int getKubiStatus() {
        return getKubiStatusImpl();
    }

    public void removeKubiListener(SimpleKubiListener listener) {
        mSimpleKubiListenerList.remove(listener);
    }

    private void onKubiManagerStatusChangedImpl(int lastStatus, int currStatus) {
        // Works on the array from getAll; a null array means there are no listeners. The cast
        // holds because addKubiListener accepts only SimpleKubiListener.
        IListener[] listeners = mSimpleKubiListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((SimpleKubiListener) listener).onKubiManagerStatusChanged(lastStatus, currStatus);
            }
        }
    }
    public static class SimpleKubiListener implements IListener {
        public void onKubiManagerStatusChanged(int lastStatus, int currStatus) { }
    }
}
