/*
 * Bridges native Q&A events to Java listeners through one shared instance that holds a native
 * handle from nativeInit and a ListenerList of QAUIListener objects. Each entry point logs the
 * event, parses any QAUserInfo protobuf bytes and hands off to an Impl method that loops over the
 * current listeners. A parse failure is logged and drops the event. Any other throwable, including
 * one raised by a listener, goes to the thread's default uncaught exception handler instead of
 * back to the caller. The handle is released in finalize when the object is collected, and
 * QAUIListenerAdapter supplies empty bodies so a listener overrides only what it needs.
 */
package us.zoom.feature.qa;

import com.belrozo.videobox.confapp.ConfAppProtos;

import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;

public class QAUIApi {
    private static final String TAG = "CmmQAUIApi";
    /**
     * Created lazily by getInstance; the constructor is also public, so other instances with their
     * own handle and listeners can exist.
     */
    private static QAUIApi instance;
    /**
     * Holds only QAUIListener objects, because addListener is the only place that adds and it
     * accepts only that type; the casts in the Impl methods rely on this.
     */
    private ListenerList mListenerList;
    /**
     * Stays 0 until nativeInit succeeds; initialized() and finalize both depend on this value.
     */
    private long mNativeHandle;

    private native long nativeInit();
    private native void nativeUninit(long nativeHandle);

    public QAUIApi() {
        // Setting the handle to 0 before init means a failing nativeInit leaves the object
        // uninitialized, which getInstance detects and retries.
        this.mNativeHandle = 0;
        this.mListenerList = new ListenerList();
        init();
    }

    /**
     * Locks on the class object, creates the instance on the first call and, if an earlier
     * nativeInit failed, tries it again on each later call. Callers can still receive an instance
     * whose handle is 0 if the retry also fails.
     */
    public static synchronized QAUIApi getInstance() {
        QAUIApi qAUIApi;
        synchronized (QAUIApi.class) {
            if (instance == null) {
                instance = new QAUIApi();
            }
            if (!instance.initialized()) {
                instance.init();
            }
            qAUIApi = instance;
        }
        return qAUIApi;
    }

    /**
     * Any Throwable from nativeInit, errors included, is logged and swallowed, and mNativeHandle
     * keeps its previous value.
     */
    private void init() {
        try {
            this.mNativeHandle = nativeInit();
        } catch (Throwable th) {
            ZMLog.e("CmmQAUIApi", th, "init CmmQAUIApi failed", new Object[0]);
        }
    }

    private boolean initialized() {
        return this.mNativeHandle != 0;
    }

    /**
     * Ignores null. Removing an identical reference before adding keeps each listener registered
     * once, so adding the same object twice leaves a single entry. Identity is tested with ==, not
     * equals.
     */
    public void addListener(QAUIListener listener) {
        if (listener != null) {
            for (IListener existingListener : this.mListenerList.getAll()) {
                if (existingListener == listener) {
                    removeListener((QAUIListener) existingListener);
                }
            }
            this.mListenerList.add(listener);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Only a handle obtained from nativeInit is released, and nativeUninit is called from
        // nowhere else in this class.
        if (this.mNativeHandle != 0) {
            nativeUninit(this.mNativeHandle);
        }
        super.finalize();
    }

    /**
     * Returns the raw handle, which is 0 while native init has not succeeded.
     */
    public long getNativeHandle() {
        return this.mNativeHandle;
    }

    /**
     * The log text marks these methods as called from native code. Catching Throwable keeps a
     * failure in a listener from unwinding out of this method; the failure is reported to the
     * default uncaught exception handler instead.
     */
    protected void onRecvAnswers(List<String> questionIDList) {
        ZMLog.i("CmmQAUIApi", "onRecvAnswers is called from native!", new Object[0]);
        try {
            onRecvAnswersImpl(questionIDList);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Wrapped the same way as onRecvAnswers; the ID list is passed on to listeners exactly as
     * received.
     */
    protected void onRecvQuestions(List<String> questionIDList) {
        ZMLog.i("CmmQAUIApi", "onRecvQuestions is called from native!", new Object[0]);
        try {
            onRecvQuestionsImpl(questionIDList);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The userInfo bytes are parsed before any listener runs. Malformed bytes are logged and no
     * listener sees the event; other failures, including ones thrown by listeners, go to the
     * uncaught exception handler.
     */
    protected void onUserDeleteAnswer(byte[] userInfo, String answerID) {
        ZMLog.i("CmmQAUIApi", "onUserDeleteAnswer is called from native, answerID=%s", answerID);
        try {
            onUserDeleteAnswerImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), answerID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserDeleteAnswer, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }

    /**
     * Uses the same parse-then-dispatch steps as onUserDeleteAnswer, keyed by question ID.
     */
    protected void onUserDeleteQuestion(byte[] userInfo, String questionID) {
        ZMLog.i("CmmQAUIApi", "onUserDeleteQuestion is called from native, question_id=%s", questionID);
        try {
            onUserDeleteQuestionImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), questionID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserDeleteQuestion, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * Unlike the other entry points this method is public, so Java code outside the class can also
     * raise a dismiss event; the handling is otherwise the same.
     */
    public void onUserDismissQuestion(byte[] userInfo, String questionID) {
        ZMLog.i("CmmQAUIApi", "onUserDismissQuestion is called from native, question_id=%s", questionID);
        try {
            onUserDismissQuestionImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), questionID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserDismissQuestion, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * The reopen event goes through the same parse, dispatch and error routing as the other user
     * events.
     */
    protected void onUserReopenQuestion(byte[] userInfo, String questionID) {
        ZMLog.i("CmmQAUIApi", "onUserReopenQuestion is called from native, question_id=%s", questionID);
        try {
            onUserReopenQuestionImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), questionID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserReopenQuestion, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * Listeners receive only the user and question ID; no count or question object is updated
     * here.
     */
    protected void onUserRevokeUpvoteQuestion(byte[] userInfo, String questionID) {
        ZMLog.i("CmmQAUIApi", "onUserRevokeUpvoteQuestion is called from native, question_id=%s", questionID);
        try {
            onUserRevokeUpvoteQuestionImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), questionID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserRevokeUpvoteQuestion, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * The second argument is forwarded to listeners as the answerID parameter of
     * onUserStartComposing2.
     */
    protected void onUserStartComposing(byte[] userInfo, String answerID) {
        ZMLog.i("CmmQAUIApi", "onUserStartComposing is called from native, question_id=%s", answerID);
        try {
            onUserStartComposingImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), answerID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserStartComposing, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * Each event is delivered on its own; this class keeps no record of which users are composing
     * or living.
     */
    protected void onUserStartLiving(byte[] userInfo, String answerID) {
        ZMLog.i("CmmQAUIApi", "onUserStartLiving is called from native, question_id=%s", answerID);
        try {
            onUserStartLivingImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), answerID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserStartLiving, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    protected void onUserStopComposing(byte[] userInfo, String answerID) {
        ZMLog.i("CmmQAUIApi", "onUserStopComposing is called from native, question_id=%s", answerID);
        try {
            onUserStopComposingImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), answerID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserStopComposing, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * Pairs with onUserStartLiving only by convention; nothing here checks that a stop follows a
     * start.
     */
    protected void onUserStopLiving(byte[] userInfo, String answerID) {
        ZMLog.i("CmmQAUIApi", "onUserStopLiving is called from native, question_id=%s", answerID);
        try {
            onUserStopLivingImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), answerID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserStopLiving, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }
    
    /**
     * Only listeners are notified and no QAQuestion state changes here, so a question's
     * upvoteForSort snapshot changes only when refreshUpvoteForSort is called.
     */
    protected void onUserUpvoteQuestion(byte[] userInfo, String questionID) {
        ZMLog.i("CmmQAUIApi", "onUserUpvoteQuestion is called from native, question_id=%s", questionID);
        try {
            onUserUpvoteQuestionImpl(ConfAppProtos.QAUserInfo.parseFrom(userInfo), questionID);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.e("CmmQAUIApi", "onUserUpvoteQuestion, parse QAUserInfo failed!", new Object[0]);
        } catch (Throwable e2) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e2);
        }
    }

    /**
     * addListener also calls this to drop an existing registration before adding it again.
     */
    public void removeListener(QAUIListener listener) {
        this.mListenerList.remove(listener);
    }

    private void onRecvAnswersImpl(List<String> questionIDList) {
        // The null check lets getAll return null without failing. If a listener throws, the
        // listeners after it are skipped for this event, and the throwable reaches the catch in
        // onRecvAnswers.
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onRecvAnswers2(questionIDList);
            }
        }
    }

    private void onRecvQuestionsImpl(List<String> questionIDList) {
        // Every listener receives the same list object, so changes one listener makes to it are
        // visible to the listeners after it.
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onRecvQuestions2(questionIDList);
            }
        }
    }

    private void onUserDeleteAnswerImpl(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        // Listeners are called in the order of the array getAll returns, on the thread that
        // invoked the entry point.
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserDeleteAnswer2(userInfo, answerID);
            }
        }
    }

    private void onUserDeleteQuestionImpl(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        // The parsed QAUserInfo is shared by every listener for this event.
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserDeleteQuestion2(userInfo, questionID);
            }
        }
    }

    /**
     * Public like onUserDismissQuestion, so a caller that already holds a parsed QAUserInfo can
     * dispatch a dismiss event without the byte-parsing step.
     */
    public void onUserDismissQuestionImpl(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserDismissQuestion2(userInfo, questionID);
            }
        }
    }
    
    /**
     * The question ID is forwarded unchanged; nothing checks that the question was dismissed
     * before.
     */
    private void onUserReopenQuestionImpl(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserReopenQuestion2(userInfo, questionID);
            }
        }
    }
    
    /**
     * Fans out in the same way as onUserUpvoteQuestionImpl, but calls the revoke callback.
     */
    private void onUserRevokeUpvoteQuestionImpl(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserRevokeUpvoteQuestion2(userInfo, questionID);
            }
        }
    }
    
    /**
     * A listener that throws here stops delivery to later listeners, and the throwable is reported
     * by onUserStartComposing.
     */
    private void onUserStartComposingImpl(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserStartComposing2(userInfo, answerID);
            }
        }
    }
    
    /**
     * Same fan-out as the other Impl methods, calling onUserStartLiving2.
     */
    private void onUserStartLivingImpl(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserStartLiving2(userInfo, answerID);
            }
        }
    }
    
    /**
     * Same fan-out, calling onUserStopComposing2.
     */
    private void onUserStopComposingImpl(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserStopComposing2(userInfo, answerID);
            }
        }
    }
    
    /**
     * Same fan-out, calling onUserStopLiving2.
     */
    private void onUserStopLivingImpl(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserStopLiving2(userInfo, answerID);
            }
        }
    }
    
    /**
     * The last of the dispatchers, with the same null check and cast as the others.
     */
    private void onUserUpvoteQuestionImpl(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        IListener[] listeners = this.mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((QAUIListener) listener).onUserUpvoteQuestion2(userInfo, questionID);
            }
        }
    }

    /**
     * Every method has an empty body, so a subclass overrides only the events it handles; because
     * the class is abstract, it can only be used through a subclass.
     */
    public static abstract class QAUIListenerAdapter implements QAUIListener {
        @Override
        public void onRecvQuestions2(List<String> questionIDList) {
        }

        @Override
        public void onRecvAnswers2(List<String> answerIDList) {
        }

        @Override
        public void onUserDeleteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        }

        @Override
        public void onUserDeleteAnswer2(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        }
        
        @Override
        public void onUserDismissQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        }
        
        @Override
        public void onUserReopenQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        }
        
        @Override
        public void onUserRevokeUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        }
        
        @Override
        public void onUserStartComposing2(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        }
        
        @Override
        public void onUserStartLiving2(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        }
        
        @Override
        public void onUserStopComposing2(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        }
        
        @Override
        public void onUserStopLiving2(ConfAppProtos.QAUserInfo userInfo, String answerID) {
        }
        
        @Override
        public void onUserUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID) {
        }
    }

    /**
     * Callback contract for QAUIApi. Each method runs once per event for each registered listener,
     * on whichever thread invoked the matching entry point.
     */
    public interface QAUIListener extends IListener {
        void onRecvQuestions2(List<String> list);

        /**
         * Receives the list that arrived through onRecvAnswers.
         */
        void onRecvAnswers2(List<String> list);

        void onUserDeleteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID);

        /**
         * userInfo is never a failed parse: events whose bytes do not parse are dropped before any
         * listener is called.
         */
        void onUserDeleteAnswer2(ConfAppProtos.QAUserInfo userInfo, String answerID);
        
        void onUserDismissQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID);

        void onUserReopenQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID);
        
        void onUserRevokeUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID);
        
        /**
         * The ID comes from the second argument of onUserStartComposing and is passed on without
         * checks.
         */
        void onUserStartComposing2(ConfAppProtos.QAUserInfo userInfo, String answerID);
        
        void onUserStartLiving2(ConfAppProtos.QAUserInfo userInfo, String answerID);
        
        void onUserStopComposing2(ConfAppProtos.QAUserInfo userInfo, String answerID);
        
        void onUserStopLiving2(ConfAppProtos.QAUserInfo userInfo, String answerID);
        
        /**
         * Receives each upvote event; a listener that sorts questions by upvotes has to refresh
         * its own snapshots.
         */
        void onUserUpvoteQuestion2(ConfAppProtos.QAUserInfo userInfo, String questionID);
    }
}
