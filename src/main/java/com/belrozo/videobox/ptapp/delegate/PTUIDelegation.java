/*
 * A process-wide singleton that relays app-level events to every registered PTUI.IPTUIListener.
 * Each private ...Impl method reads the shared listener list and calls the matching listener
 * method with its arguments as received. The two in-app billing events are the exception: they
 * arrive as bytes that are first parsed into PTAppProtos messages and are dropped without any
 * callback if parsing fails. Listeners are managed only through addPTUIListener and
 * removePTUIListener.
 */
package com.belrozo.videobox.ptapp.delegate;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class PTUIDelegation {
    /**
     * Read by every dispatch method. Entries are cast to PTUI.IPTUIListener, which holds because
     * addPTUIListener accepts nothing else.
     */
    private final ListenerList mPTUIListenerList = new ListenerList();

    /**
     * Built when the class loads, so getInstance never returns null and all registration happens
     * on this one object.
     */
    private static final PTUIDelegation instance = new PTUIDelegation();

    public static PTUIDelegation getInstance() {
        return instance;
    }

    public void addPTUIListener(PTUI.IPTUIListener listener) {
        mPTUIListenerList.add(listener);
    }

    public void removePTUIListener(PTUI.IPTUIListener listener) {
        mPTUIListenerList.remove(listener);
    }

    private void NotifyUIToLogOutImpl() {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            // A listener that throws ends the loop, so the listeners after it miss the event;
            // every dispatch method here behaves the same way.
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).NotifyUIToLogOut();
            }
        }
    }

    /**
     * Both strings go straight to the listeners, and this class does not show a dialog itself.
     */
    private void OnShowPrivacyDialogImpl(String disclaimerContent, String disclaimerId) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).OnShowPrivacyDialog(disclaimerContent, disclaimerId);
            }
        }
    }

    private void detectZoomRoomImpl() {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).detectZoomRoom();
            }
        }
    }

    /**
     * The boolean is forwarded unchanged. No state is kept here, so a listener added later does
     * not learn the current network status until the next change.
     */
    private void onDataNetworkStatusChangedImpl(boolean dataNetworkAvailable) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onDataNetworkStatusChanged(dataNetworkAvailable);
            }
        }
    }

    private void onDataReceivedImpl(int result, String msg) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onDataReceived(result, msg);
            }
        }
    }

    /**
     * Parses once and passes the same InAppBillingPush to every listener. A parse exception
     * returns early, so no listener hears about push data that fails to parse.
     */
    private void onInAppBillingPushNotificationImpl(byte[] pushData) {
        PTAppProtos.InAppBillingPush push;
        try {
            push = PTAppProtos.InAppBillingPush.parseFrom(pushData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onInAppBillingPushNotification(push);
            }
        }
    }

    /**
     * Same parse-then-deliver order as the push handler, using InAppBilling. Bytes that fail to
     * parse produce no onInAppSubscriptionUpdate call.
     */
    private void onInAppSubscriptionUpdateImpl(byte[] inAppBillingData) {
        PTAppProtos.InAppBilling inAppBilling;
        try {
            inAppBilling = PTAppProtos.InAppBilling.parseFrom(inAppBillingData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onInAppSubscriptionUpdate(inAppBilling);
            }
        }
    }

    /**
     * All five values go through untouched, token and ssoToken included, and this class neither
     * keeps nor checks them.
     */
    private void onNotifySendSignUpEmailImpl(String requestId, int result, int expiredTime, String token, String ssoToken) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onNotifySendSignUpEmail(requestId, result, expiredTime, token, ssoToken);
            }
        }
    }

    private void onNotifySubmitSignUpInfoDoneImpl(String requestId, int result, String errorMessage) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onNotifySubmitSignUpInfoDone(requestId, result, errorMessage);
            }
        }
    }

    /**
     * pwdRegularExpression is passed as a plain String, and nothing here compiles or validates it.
     */
    private void onNotifyVerifySignUpCodeImpl(String requestId, int result, String firstName, String lastName, String pwdRegularExpression, String errorMessage) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onNotifyVerifySignUpCode(requestId, result, firstName, lastName, pwdRegularExpression, errorMessage);
            }
        }
    }

    private void onNotifyWBTokenStateChangedImpl(int state) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onNotifyWBTokenStateChanged(state);
            }
        }
    }

    /**
     * eventType and param are passed unchanged, and their meaning is left to the listeners.
     */
    private void onPTAppCustomEventImpl(int eventType, long param) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onPTAppCustomEvent(eventType, param);
            }
        }
    }

    /**
     * Same pass-through as onPTAppCustomEventImpl, but calls onPTAppEvent with type and nResult.
     */
    private void onPTAppEventImpl(int type, long nResult) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onPTAppEvent(type, nResult);
            }
        }
    }

    private void onShowPasswordExpiredDialogImpl(String message) {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).onShowPasswordExpiredDialog(message);
            }
        }
    }

    /**
     * Takes no arguments; each listener's unpairZr runs in list order.
     */
    private void unpairZrImpl() {
        IListener[] listeners = mPTUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((PTUI.IPTUIListener) listener).unpairZr();
            }
        }
    }
}
