/*
 * Singleton hub for deep link events, with two separate listener lists. Decode results go only to
 * IDeepLinkV2ManagerUIDecodeListener instances, while join request and make-link events go only to
 * DeepLinkV2ManagerUIListener instances. Each private Impl method takes the event's values, or
 * parses the join notification from bytes, and calls the matching method on every listener in its
 * list. A listener added to one list hears nothing from the other, so a class implementing both
 * interfaces has to be added with both add methods.
 */
package com.belrozo.videobox.ptapp;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class DeepLinkV2ManagerUI {
    /**
     * Receives only onDecodeCallback.
     */
    private final ListenerList mDeepLinkV2ManagerUIDecodeListenerList = new ListenerList();
    /**
     * Receives the join request and make-link events; the decode event never reaches it.
     */
    private final ListenerList mDeepLinkV2ManagerUIListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so every caller registers on the same two lists.
     */
    private static final DeepLinkV2ManagerUI instance = new DeepLinkV2ManagerUI();

    public static DeepLinkV2ManagerUI getInstance() {
        return instance;
    }

    public void addDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        mDeepLinkV2ManagerUIDecodeListenerList.add(listener);
    }

    public void addListener(DeepLinkV2ManagerUIListener listener) {
        mDeepLinkV2ManagerUIListenerList.add(listener);
    }

    public void removeDecodeListener(IDeepLinkV2ManagerUIDecodeListener listener) {
        mDeepLinkV2ManagerUIDecodeListenerList.remove(listener);
    }

    public void removeListener(DeepLinkV2ManagerUIListener listener) {
        mDeepLinkV2ManagerUIListenerList.remove(listener);
    }

    private void onDecodeCallbackImpl(String uuid, String errorCode, String sessionId, String messageId, long time, int type) {
        // A null array from getAll means nobody is notified; otherwise listeners are called in
        // array order.
        IListener[] listeners = mDeepLinkV2ManagerUIDecodeListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IDeepLinkV2ManagerUIDecodeListener) listener).onDecodeCallback(uuid, errorCode, sessionId, messageId, time, type);
            }
        }
    }

    private void onJoinRequestCallbackImpl(String _requestId, int result) {
        IListener[] listeners = mDeepLinkV2ManagerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((DeepLinkV2ManagerUIListener) listener).onJoinRequestCallback(_requestId, result);
            }
        }
    }
    private void onMakeLinkCallbackImpl(String sessionId, String threadId, String linkId, int result) {
        IListener[] listeners = mDeepLinkV2ManagerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((DeepLinkV2ManagerUIListener) listener).onMakeLinkCallback(sessionId, threadId, linkId, result);
            }
        }
    }

    /**
     * All eleven values are passed through unchanged, in the order the listener method declares
     * them.
     */
    private void Update_JoinRequestImpl(String requestId, String groupId, String msgId, long tm, long cancelReqTime,
                                        boolean isDirectReq, boolean directViaApply, int action,
                                        String actionOwnerJid, String actionOwnerDisplayName, int result) {
        IListener[] listeners = mDeepLinkV2ManagerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((DeepLinkV2ManagerUIListener) listener).Update_JoinRequest(requestId, groupId, msgId, tm, cancelReqTime,
                        isDirectReq, directViaApply, action, actionOwnerJid, actionOwnerDisplayName, result);
            }
        }
    }

    private void Notify_JoinRequestImpl(byte[] infoData, int action) {
        IMProtos.GroupCallBackInfo info;
        try {
            // Bytes that fail to parse end the call, and no listener is notified.
            info = IMProtos.GroupCallBackInfo.parseFrom(infoData);
        } catch (Exception e) {
            return;
        }
        // The same parsed info object goes to every listener, together with the action value.
        IListener[] listeners = mDeepLinkV2ManagerUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((DeepLinkV2ManagerUIListener) listener).Notify_JoinRequest(info, action);
            }
        }
    }

    // Each listener overrides only the callbacks it waits for.
    public interface DeepLinkV2ManagerUIListener extends IListener {
        default void onJoinRequestCallback(String _requestId, int result) {
        }

        default void onMakeLinkCallback(String sessionId, String threadId, String linkId, int result) {
        }

        default void Update_JoinRequest(String requestId, String groupId, String msgId, long tm, long cancelReqTime,
                                        boolean isDirectReq, boolean directViaApply, int action,
                                        String actionOwnerJid, String actionOwnerDisplayName, int result) {
        }

        default void Notify_JoinRequest(IMProtos.GroupCallBackInfo info, int action) {
        }
    }

    public interface IDeepLinkV2ManagerUIDecodeListener extends IListener {
        /**
         * Has no default body, so every decode listener has to implement it.
         */
        void onDecodeCallback(String uuid, String errorCode, String sessionId, String messageId, long time, int type);
    }
}
