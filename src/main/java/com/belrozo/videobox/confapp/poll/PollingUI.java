/*
 * Keeps one shared listener list: UI code adds and removes IPollingUIListener instances, and each
 * private Impl method passes one event with its arguments to every listener in turn.
 */
package com.belrozo.videobox.confapp.poll;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * The engine's poll events, passed on to the listeners. The engine calls the Impl methods.
 */
public class PollingUI {
    private static final PollingUI instance = new PollingUI();

    /**
     * Filled only through addListener, which accepts IPollingUIListener, so the casts in the Impl
     * methods hold for everything added here.
     */
    private final ListenerList listenerList = new ListenerList();

    public static PollingUI getInstance() {
        return instance;
    }

    public void addListener(IPollingUIListener listener) {
        listenerList.add(listener);
    }

    public void removeListener(IPollingUIListener listener) {
        listenerList.remove(listener);
    }

    private IListener[] listeners() {
        IListener[] listeners = listenerList.getAll();
        // A null result from getAll becomes an empty array, so with no listeners the loops simply
        // do nothing.
        return listeners == null ? new IListener[0] : listeners;
    }

    /**
     * The question id, url and local path are passed through unchanged; nothing here downloads or
     * checks the file.
     */
    private void onPollingImageDownloadedImpl(String questionId, String url, String path) {
        for (IListener listener : listeners()) {
            ((IPollingUIListener) listener).onPollingImageDownloaded(questionId, url, path);
        }
    }

    private void onPollingResultUpdatedImpl(String pollingId) {
        for (IListener listener : listeners()) {
            ((IPollingUIListener) listener).onPollingResultUpdated(pollingId);
        }
    }

    private void onPollingActionResultImpl(int action, String pollingId, int errorCode) {
        for (IListener listener : listeners()) {
            ((IPollingUIListener) listener).onPollingActionResult(action, pollingId, errorCode);
        }
    }

    private void onPollingStatusChangedImpl(int pollingState, String pollingId) {
        for (IListener listener : listeners()) {
            ((IPollingUIListener) listener).onPollingStatusChanged(pollingState, pollingId);
        }
    }

    private void onPollingDocReceivedImpl() {
        for (IListener listener : listeners()) {
            ((IPollingUIListener) listener).onPollingDocReceived();
        }
    }

    /**
     * Listeners must implement all five callbacks, because this interface has no default methods.
     */
    public interface IPollingUIListener extends IListener {
        void onPollingImageDownloaded(String questionId, String url, String path);

        void onPollingResultUpdated(String pollingId);

        void onPollingActionResult(int action, String pollingId, int errorCode);

        void onPollingStatusChanged(int pollingState, String pollingId);

        void onPollingDocReceived();
    }
}
