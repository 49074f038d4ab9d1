/*
 * Delivers sign-language interpretation events to listeners registered on one shared instance.
 * Each private Impl method reads the registered listeners and calls the matching callback on each.
 * The batch allowed-to-talk event first parses its byte array into an item list.
 */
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

    /**
     * Parses once before the loop, so every listener receives the same item list object. If
     * parseFrom throws, the method returns and no listener is told. Unlike getArchiveStatus, there
     * is no null or empty check first.
     */
    private void OnBatchSignLanguageInterpreterAllowedToTalkStatusChangedImpl(byte[] valueData) {
        ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList value;
        try {
            value = ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList.parseFrom(valueData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mSignInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISignInterpretationSinkUIListener) listener).OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(value);
            }
        }
    }

    /**
     * interpreterId and status are both long and pass through unchanged.
     */
    private void OnBatchSignLanguageInterpreterUserStatusChangedImpl(long interpreterId, long status) {
        IListener[] listeners = mSignInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISignInterpretationSinkUIListener) listener).OnBatchSignLanguageInterpreterUserStatusChanged(interpreterId, status);
            }
        }
    }

    /**
     * Fires even when status equals oldStatus, since the two are not compared here.
     */
    private void OnSignLanguageInterpretationStatusChangeImpl(int status, int oldStatus) {
        IListener[] listeners = mSignInterpretationSinkUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISignInterpretationSinkUIListener) listener).OnSignLanguageInterpretationStatusChange(status, oldStatus);
            }
        }
    }
    /**
     * Listener entries are cast to this interface, which holds because addListener accepts only
     * this type.
     */
    public interface ISignInterpretationSinkUIListener extends IListener {
        void OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList value);
        void OnBatchSignLanguageInterpreterUserStatusChanged(long interpreterId, long status);
        void OnSignLanguageInterpretationStatusChange(int status, int oldStatus);
    }
}
