/*
 * Singleton that turns file storage results, each delivered as serialized bytes, into parsed
 * PTAppProtos messages and hands them to every registered listener. All seven Impl methods follow
 * one pattern: parse into that event's result type, stop on any parse exception, then call the
 * matching listener method on each entry of the one shared list. Every listener receives every
 * event type, so the interface has seven methods and comes with a no-op base class to extend.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class EmbeddedFileIntegrationUICallback {
    /**
     * One list serves all seven events; there is no registration per event.
     */
    private final ListenerList mEmbeddedFileIntegrationUICallbackListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final EmbeddedFileIntegrationUICallback instance = new EmbeddedFileIntegrationUICallback();

    public static EmbeddedFileIntegrationUICallback getInstance() {
        return instance;
    }

    public void addListener(IEmbeddedFileIntegrationUICallbackListener listener) {
        mEmbeddedFileIntegrationUICallbackListenerList.add(listener);
    }

    public void removeListener(IEmbeddedFileIntegrationUICallbackListener listener) {
        mEmbeddedFileIntegrationUICallbackListenerList.remove(listener);
    }

    private void onCreateDirectLinkImpl(byte[] resultData) {
        PTAppProtos.FileStorageCreateDirectLinkResult result;
        try {
            // Any exception from parsing is caught, not only a malformed-message error, and the
            // event is then dropped.
            result = PTAppProtos.FileStorageCreateDirectLinkResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        // Listeners are read only after a successful parse, so none is called for bytes that could
        // not be parsed.
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onCreateDirectLink(result);
            }
        }
    }

    private void onCreateDownloadLinkImpl(byte[] resultData) {
        PTAppProtos.FileStorageCreateDownloadLinkResult result;
        try {
            // Parsed into the download-link result type; a failure ends the call before any
            // listener is read.
            result = PTAppProtos.FileStorageCreateDownloadLinkResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onCreateDownloadLink(result);
            }
        }
    }
    private void onAuthResultImpl(byte[] resultData) {
        PTAppProtos.FileStorageAuthResult result;
        try {
            // An auth result that fails to parse reaches no listener.
            result = PTAppProtos.FileStorageAuthResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onAuthResult(result);
            }
        }
    }

    private void onGetShareInfoImpl(byte[] resultData) {
        PTAppProtos.FileStorageGetShareInfoResult result;
        try {
            // Share info follows the same rule: a parse failure drops the event.
            result = PTAppProtos.FileStorageGetShareInfoResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onGetShareInfo(result);
            }
        }
    }

    private void onFileStorageDeleteFileResultImpl(byte[] resultData) {
        PTAppProtos.FileStorageBaseResult result;
        try {
            // Delete results are parsed into the base result type, not into a type of their own.
            result = PTAppProtos.FileStorageBaseResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onFileStorageDeleteFileResult(result);
            }
        }
    }

    private void onGetRootNodeInfoImpl(byte[] resultData) {
        PTAppProtos.FileStorageGetRootNodeInfoResult result;
        try {
            // Root node info that fails to parse ends the call without notifying anyone.
            result = PTAppProtos.FileStorageGetRootNodeInfoResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onGetRootNodeInfo(result);
            }
        }
    }

    private void onFileStorageSupportedTypeResultImpl(byte[] resultData) {
        PTAppProtos.FileStorageSupportedTypeResult result;
        try {
            // Supported-type results also stop here on any parse exception.
            result = PTAppProtos.FileStorageSupportedTypeResult.parseFrom(resultData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mEmbeddedFileIntegrationUICallbackListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IEmbeddedFileIntegrationUICallbackListener) listener).onFileStorageSupportedTypeResult(result);
            }
        }
    }

    /**
     * Has no default methods, so a direct implementer has to write all seven; extending the Simple
     * class avoids that.
     */
    public interface IEmbeddedFileIntegrationUICallbackListener extends IListener {
        void onCreateDirectLink(PTAppProtos.FileStorageCreateDirectLinkResult result);
        void onCreateDownloadLink(PTAppProtos.FileStorageCreateDownloadLinkResult result);
        void onAuthResult(PTAppProtos.FileStorageAuthResult result);
        void onGetShareInfo(PTAppProtos.FileStorageGetShareInfoResult result);
        void onFileStorageDeleteFileResult(PTAppProtos.FileStorageBaseResult result);
        void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult result);
        void onFileStorageSupportedTypeResult(PTAppProtos.FileStorageSupportedTypeResult result);
    }

    /**
     * Empty methods let a listener override only the results it waits for.
     */
    public static class SimpleEmbeddedFileIntegrationUICallbackListener implements IEmbeddedFileIntegrationUICallbackListener {
        public void onCreateDirectLink(PTAppProtos.FileStorageCreateDirectLinkResult result) { }
        public void onCreateDownloadLink(PTAppProtos.FileStorageCreateDownloadLinkResult result) { }
        public void onAuthResult(PTAppProtos.FileStorageAuthResult result) { }
        public void onGetShareInfo(PTAppProtos.FileStorageGetShareInfoResult result) { }
        public void onFileStorageDeleteFileResult(PTAppProtos.FileStorageBaseResult result) { }
        public void onGetRootNodeInfo(PTAppProtos.FileStorageGetRootNodeInfoResult result) { }
        public void onFileStorageSupportedTypeResult(PTAppProtos.FileStorageSupportedTypeResult result) { }
    }
}
