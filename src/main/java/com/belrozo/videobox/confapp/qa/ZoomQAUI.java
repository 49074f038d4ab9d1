/*
 * Passes question-and-answer and webinar attendee events to the registered listeners. It keeps one
 * shared listener list behind a singleton. Each private Impl method takes a snapshot of the list
 * with getAll and calls the matching interface method on every entry. SimpleZoomQAUIListener gives
 * empty bodies, so a listener overrides only the events it uses.
 */
package com.belrozo.videobox.confapp.qa;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomQAUI {
    /**
     * Filled only through addListener, which accepts IZoomQAUIListener, so every entry can be cast
     * to that type in the Impl methods.
     */
    private final ListenerList mZoomQAUIListenerList = new ListenerList();

    /**
     * Created once when the class loads, so every caller adds to and notifies the same list.
     */
    private static final ZoomQAUI instance = new ZoomQAUI();

    public static ZoomQAUI getInstance() {
        return instance;
    }

    public void addListener(IZoomQAUIListener listener) {
        mZoomQAUIListenerList.add(listener);
    }

    public void removeListener(IZoomQAUIListener listener) {
        mZoomQAUIListenerList.remove(listener);
    }

    /**
     * The loop works on the array from getAll, and a null array means no listener is called.
     */
    private void onAttendeeAudioUnencryptedStatusChangedImpl(long userId, boolean isUnencrypted) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onAttendeeAudioUnencryptedStatusChanged(userId, isUnencrypted);
            }
        }
    }

    /**
     * Carries no data, so each listener must read the attendee list again itself.
     */
    private void onAttendeeUserListUpdatedImpl() {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onAttendeeUserListUpdated();
            }
        }
    }

    /**
     * Every Impl method follows the same pattern: read the array, skip if null, and pass the
     * arguments unchanged to each listener.
     */
    private void onQuestionMarkedAsAnsweredImpl(String msgId) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onQuestionMarkedAsAnswered(msgId);
            }
        }
    }

    /**
     * The answer's message id is passed as is; nothing here checks which question it belongs to.
     */
    private void onReceiveAnswerImpl(String msgId) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onReceiveAnswer(msgId);
            }
        }
    }

    private void onReceiveQuestionImpl(String msgId) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onReceiveQuestion(msgId);
            }
        }
    }

    /**
     * A refresh with no data tells each listener to redraw its whole Q&A view.
     */
    private void onRefreshQAUIImpl() {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onRefreshQAUI();
            }
        }
    }

    /**
     * User ids arrive here as strings, while the audio and guest events use long ids.
     */
    private void onUserAddedImpl(String userId) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onUserAdded(userId);
            }
        }
    }

    /**
     * onUserComposing and onUserEndComposing are keyed by the same attendeeJID, so a listener can
     * match each start with its end.
     */
    private void onUserComposingImpl(String attendeeJID) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onUserComposing(attendeeJID);
            }
        }
    }

    private void onUserEndComposingImpl(String attendeeJID) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onUserEndComposing(attendeeJID);
            }
        }
    }

    private void onUserRemovedImpl(String userId) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onUserRemoved(userId);
            }
        }
    }

    /**
     * The guest flag is passed through unchanged, whether it is true or false.
     */
    private void onWebinarAttendeeGuestStatusChangedImpl(long userId, boolean isGuest) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onWebinarAttendeeGuestStatusChanged(userId, isGuest);
            }
        }
    }

    /**
     * Lower-hand and raise-hand events both carry one long value, named hand, and pass it on
     * unchanged.
     */
    private void onWebinarAttendeeLowerHandImpl(long hand) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onWebinarAttendeeLowerHand(hand);
            }
        }
    }

    private void onWebinarAttendeeRaisedHandImpl(long hand) {
        IListener[] listeners = mZoomQAUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomQAUIListener) listener).onWebinarAttendeeRaisedHand(hand);
            }
        }
    }
    /**
     * Listeners that implement this interface directly must provide all thirteen callbacks.
     */
    public interface IZoomQAUIListener extends IListener {
        void onAttendeeAudioUnencryptedStatusChanged(long userId, boolean isUnencrypted);
        void onAttendeeUserListUpdated();
        void onQuestionMarkedAsAnswered(String msgId);
        void onReceiveAnswer(String msgId);
        void onReceiveQuestion(String msgId);
        void onRefreshQAUI();
        void onUserAdded(String userId);
        void onUserComposing(String attendeeJID);
        void onUserEndComposing(String attendeeJID);
        void onUserRemoved(String userId);
        void onWebinarAttendeeGuestStatusChanged(long userId, boolean isGuest);
        void onWebinarAttendeeLowerHand(long hand);
        void onWebinarAttendeeRaisedHand(long hand);
    }

    /**
     * Every body is empty, so an event a subclass does not override is simply ignored.
     */
    public static class SimpleZoomQAUIListener implements IZoomQAUIListener {
        public void onAttendeeAudioUnencryptedStatusChanged(long userId, boolean isUnencrypted) { }
        public void onAttendeeUserListUpdated() { }
        public void onQuestionMarkedAsAnswered(String msgId) { }
        public void onReceiveAnswer(String msgId) { }
        public void onReceiveQuestion(String msgId) { }
        public void onRefreshQAUI() { }
        public void onUserAdded(String userId) { }
        public void onUserComposing(String attendeeJID) { }
        public void onUserEndComposing(String attendeeJID) { }
        public void onUserRemoved(String userId) { }
        public void onWebinarAttendeeGuestStatusChanged(long userId, boolean isGuest) { }
        public void onWebinarAttendeeLowerHand(long hand) { }
        public void onWebinarAttendeeRaisedHand(long hand) { }
    }
}
