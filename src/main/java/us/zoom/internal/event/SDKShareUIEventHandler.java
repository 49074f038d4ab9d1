/*
 * Keeps one process-wide hub that holds a native handle and a list of share UI listeners, and fans
 * out share and remote-control events to those listeners. initialize() creates the native handle
 * once, and clear() or finalization releases it, while addListener and removeListener edit the
 * shared ListenerList. Each public event method wraps a matching Impl method, which reads the
 * listener array and calls the method of the same name on every registered
 * ISDKShareUIEventListener in turn. Any Throwable raised during dispatch goes to the thread's
 * default uncaught exception handler instead of propagating to the caller.
 * SimpleSDKShareUIEventListener supplies empty bodies, so a listener can override only the events
 * it needs.
 */
package us.zoom.internal.event;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

/**
 * Instances are only created through getInstance, so the handle and the listener list below are
 * shared by every caller in the process.
 */
public class SDKShareUIEventHandler {
    private static final String TAG = "SDKShareUIEventHandler";
    /**
     * Zero means no native counterpart exists. The value starts at 0, is set by a successful
     * nativeInit, and is put back to 0 after release, so both initialized() and the release path
     * key off it.
     */
    private long mNativeHandle = 0L;
    /**
     * The list is never replaced, so listeners stay registered across clear(), which only touches
     * the native handle.
     */
    private ListenerList mListenerList;
    private static SDKShareUIEventHandler sInstance = null;
    
    private SDKShareUIEventHandler() {
        // The list exists from construction, so addListener works even if initialize() is never
        // called.
        mListenerList = new ListenerList();
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check runs under the
     * class lock, so two threads that both saw null build only one instance, and the second finds
     * it already set.
     */
    public static SDKShareUIEventHandler getInstance() {
        if (sInstance == null) {
            synchronized (SDKShareUIEventHandler.class) {
                if (sInstance == null) {
                    sInstance = new SDKShareUIEventHandler();
                }
            }
        }
        
        return sInstance;
    }
    
    /**
     * Any Throwable from nativeInit is swallowed and the assignment never happens, including the
     * link error raised when the native method cannot be resolved. The handle therefore keeps 0,
     * and a later initialize() tries again.
     */
    private void init() {
        try {
            mNativeHandle = nativeInit();
        } catch (final Throwable ignored) {
        }
    }
    
    /**
     * Repeated calls are harmless: once a nonzero handle is stored, further calls do nothing, so a
     * second native object is never requested over the first.
     */
    public void initialize() {
        if (!initialized()) {
            init();
        }
    }

    /**
     * Returns true exactly when the handle is nonzero.
     */
    private boolean initialized() {
        return mNativeHandle != 0L ? true : false;
    }

    /**
     * Releases the native object through the guarded no-argument nativeUninit. Calling clear()
     * twice, or before initialize(), therefore passes nothing to the native side, and afterwards
     * initialize() can create a fresh handle.
     */
    public void clear() {
        nativeUninit();
    }

    /**
     * Returns 0 before a successful initialize() and after clear().
     */
    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * Null is ignored. Before adding, every entry that is the same object reference is removed, so
     * registering one listener twice drops the earlier entry instead of stacking a second one that
     * would receive each event twice.
     */
    public void addListener(ISDKShareUIEventListener listener) {
        if (listener == null) {
            return;
        }
        
        Object[] listeners = mListenerList.getAll();
        for (int j = 0; j < listeners.length; j++) {
            // The comparison is by identity, not equals(), so two distinct listener objects that
            // compare equal are both kept.
            if (listeners[j] == listener) {
                removeListener((ISDKShareUIEventListener)listeners[j]);
            }
        }
        mListenerList.add(listener);
    }
    
    /**
     * The listener is handed straight to ListenerList, and no check is made here that it was ever
     * added.
     */
    public void removeListener(ISDKShareUIEventListener listener) {
        mListenerList.remove(listener);
    }

    /**
     * The returned value becomes mNativeHandle, and a zero result leaves the handler counted as
     * uninitialized.
     */
    private native long nativeInit();
    /**
     * Expects a handle from nativeInit that has not yet been released. The private no-argument
     * overload below is the only caller shown, and it enforces that condition.
     */
    private native void nativeUninit(long handle);
    
    /**
     * The handle is passed to the native side only when it is nonzero and is then zeroed, so
     * clear() followed by finalize() releases the handle once.
     */
    private void nativeUninit() {
        if (mNativeHandle != 0L) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0L;
        }
    }

    /**
     * Releases any handle still held when the object is collected, then runs the superclass
     * finalization. After clear(), the guard makes this step a no-op for the native side.
     */
    @Override
    protected void finalize() throws Throwable {
        nativeUninit();
        super.finalize();
    }

    /*===================SDKShareUIEventListener Callback Begin=============*/
    public void OnRemoteControlRequestReceived(long userID) {
        // Every public event method has this shape. The Impl method does the dispatch, and any
        // Throwable is passed to the default uncaught exception handler with the current thread,
        // so the event method itself returns normally. That includes a Throwable thrown by a
        // listener or by a failed cast.
        try {
            OnRemoteControlRequestReceivedImpl(userID);
        } catch (Throwable e) {
            // For example, with listeners [L1, L2, L3], if L2 throws, L1 has already been called,
            // L3 is not called for this event, and the throwable reaches the default handler here.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    /**
     * Because the Impl form is public, calling it directly skips the try/catch and lets a
     * listener's exception reach the caller.
     */
    public void OnRemoteControlRequestReceivedImpl(long userID){
        Object[] listeners = mListenerList.getAll();
        // A null array from getAll delivers nothing, and an empty array also delivers nothing,
        // through the loop below.
        if (listeners == null)
            return;
        
        // Listeners are called in array order on the calling thread. The cast assumes each entry
        // is an ISDKShareUIEventListener, which holds for entries added through addListener.
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnRemoteControlRequestReceived(userID);
        }
    }
    public void OnGotRemoteControlPrivilege(long userID) {
        try {
            OnGotRemoteControlPrivilegeImpl(userID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnGotRemoteControlPrivilegeImpl(long userID){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnGotRemoteControlPrivilege(userID);
        }
    }
    /**
     * Both the user id and the privilege are forwarded unchanged, and no decoding of privilege
     * happens here.
     */
    public void OnRemoteControlPrivilegeChanged(long userID, long privilege) {
        try {
            OnRemoteControlPrivilegeChangedImpl(userID, privilege);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnRemoteControlPrivilegeChangedImpl(long userID, long privilege){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnRemoteControlPrivilegeChanged(userID,privilege);
        }
    }
    public void OnLostRemoteControlPrivilege(long userID) {
        try {
            OnLostRemoteControlPrivilegeImpl(userID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnLostRemoteControlPrivilegeImpl(long userID){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnLostRemoteControlPrivilege(userID);
        }
    }
    public void OnEnterRemoteControllingStatus(long userID) {
        try {
            OnEnterRemoteControllingStatusImpl(userID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnEnterRemoteControllingStatusImpl(long userID){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnEnterRemoteControllingStatus(userID);
        }
    }
    public void OnDeclineRemoteControlResponseReceived(long userID) {
        try {
            OnDeclineRemoteControlResponseReceivedImpl(userID);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnDeclineRemoteControlResponseReceivedImpl(long userID){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnDeclineRemoteControlResponseReceived(userID);
        }
    }
    public void OnLeaveRemoteControllingStatus(long userId) {
        try {
            OnLeaveRemoteControllingStatusImpl(userId);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnLeaveRemoteControllingStatusImpl(long userId){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnLeaveRemoteControllingStatus(userId);
        }
    }
    public void OnRemoteControllingStatusChanged(long userId, long status) {
        try {
            OnRemoteControllingStatusChangedImpl(userId, status);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
    public void OnRemoteControllingStatusChangedImpl(long userId, long status){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnRemoteControllingStatusChanged(userId,status);
        }
    }

    /**
     * The share-source events from here on carry the source as a long and forward it unchanged,
     * together with any flag or type value.
     */
    public void OnShareSourceClosed(long shareSource) {        
        try {
            OnShareSourceClosedImpl(shareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceClosedImpl(long shareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceClosed(shareSource);
        }
    }

    /**
     * The shareType int is forwarded raw, and interpreting it is left to each listener.
     */
    public void OnShareSourceContentTypeChanged(long shareSource, int shareType) {
        try {
            OnShareSourceContentTypeChangedImpl(shareSource, shareType);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceContentTypeChangedImpl(long shareSource, int shareType){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceContentTypeChanged(shareSource,shareType);
        }
    }

    public void OnShareSourceSendStatusChanged(long shareSource, boolean isSend) {
        try {
            OnShareSourceSendStatusChangedImpl(shareSource, isSend);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The flag is forwarded as is with no filtering, so a repeated value is delivered again.
     */
    public void OnShareSourceSendStatusChangedImpl(long shareSource, boolean isSend){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceSendStatusChanged(shareSource,isSend);
        }
    }

    public void OnActiveShareSourceChanged(long activeShareSource) {
        try {
            OnActiveShareSourceChangedImpl(activeShareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Only the new active source is passed. The previous one is neither tracked nor compared here,
     * so listeners see every call even when the value has not changed.
     */
    public void OnActiveShareSourceChangedImpl(long activeShareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnActiveShareSourceChanged(activeShareSource);
        }
    }

    public void OnStartReceivingShareContent(long shareSource) {
        try {
            OnStartReceivingShareContentImpl(shareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnStartReceivingShareContentImpl(long shareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnStartReceivingShareContent(shareSource);
        }
    }

    public void OnNewShareSourceViewable(long shareSource) {
        try {
            OnNewShareSourceViewableImpl(shareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnNewShareSourceViewableImpl(long shareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnNewShareSourceViewable(shareSource);
        }
    }

    public void OnShareSourceVideoSharingPropertyChanged(long shareSource, boolean bVideoSharing) {
        try {
            OnShareSourceVideoSharingPropertyChangedImpl(shareSource, bVideoSharing);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceVideoSharingPropertyChangedImpl(long shareSource, boolean bVideoSharing){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceVideoSharingPropertyChanged(shareSource,bVideoSharing);
        }
    }

    public void OnShareSourceAudioSharingPropertyChanged(long shareSource, boolean bAudioSharing) {
        try {
            OnShareSourceAudioSharingPropertyChangedImpl(shareSource, bAudioSharing);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceAudioSharingPropertyChangedImpl(long shareSource, boolean bAudioSharing){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceAudioSharingPropertyChanged(shareSource,bAudioSharing);
        }
    }

    public void OnShareSourceVideoMergeStatusChanged(long shareSource, boolean bMerge) {
        try {
            OnShareSourceVideoMergeStatusChangedImpl(shareSource, bMerge);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceVideoMergeStatusChangedImpl(long shareSource, boolean bMerge){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceVideoMergeStatusChanged(shareSource,bMerge);
        }
    }

    public void OnShareSourceAnnotationSupportPropertyChanged(long shareSource, boolean bSupportAnno) {
        try {
            OnShareSourceAnnotationSupportPropertyChangedImpl(shareSource, bSupportAnno);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceAnnotationSupportPropertyChangedImpl(long shareSource, boolean bSupportAnno){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceAnnotationSupportPropertyChanged(shareSource,bSupportAnno);
        }
    }

    public void OnShareSourceRemoteControlSupportPropertyChanged(long shareSource, boolean sRemoteControl) {
        try {
            OnShareSourceRemoteControlSupportPropertyChangedImpl(shareSource, sRemoteControl);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSourceRemoteControlSupportPropertyChangedImpl(long shareSource, boolean sRemoteControl){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSourceRemoteControlSupportPropertyChanged(shareSource,sRemoteControl);
        }
    }

    /**
     * All three ints are forwarded in the order they arrive: capturerId, then type, then status.
     */
    public void OnShareCapturerStatusChanged(int capturerId, int type, int status) {
        try {
            OnShareCapturerStatusChangedImpl(capturerId, type, status);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareCapturerStatusChangedImpl(int capturerId, int type, int status){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareCapturerStatusChanged(capturerId,type,status);
        }
    }

    public void OnShareContentSizeChanged(long shareSource) {
        try {
            OnShareContentSizeChangedImpl(shareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareContentSizeChangedImpl(long shareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareContentSizeChanged(shareSource);
        }
    }

    public void OnShareSettingTypeChanged(int settingType) {
        try {
            OnShareSettingTypeChangedImpl(settingType);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnShareSettingTypeChangedImpl(int settingType){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnShareSettingTypeChanged(settingType);
        }
    }

    //pure computer audio
    public void OnStartViewPureComputerAudio(long lShareSource) {
        try {
            OnStartViewPureComputerAudioImpl(lShareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Start and stop for pure computer audio are separate events, and no pairing is enforced here,
     * so a stop with no preceding start is still delivered.
     */
    public void OnStartViewPureComputerAudioImpl(long lShareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnStartViewPureComputerAudio(lShareSource);
        }
    }

    public void OnStopViewPureComputerAudio(long lShareSource) {
        try {
            OnStopViewPureComputerAudioImpl(lShareSource);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnStopViewPureComputerAudioImpl(long lShareSource){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnStopViewPureComputerAudio(lShareSource);
        }
    }

    /**
     * The three strings and the flag are passed through as received. Nothing here checks them, so
     * a null string reaches listeners as null.
     */
    public void OnPTStartAppShare(String watermark, String handleRemote, String argsRemote, boolean reserved) {
        try {
            OnPTStartAppShareImpl(watermark, handleRemote, argsRemote, reserved);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnPTStartAppShareImpl(String watermark, String handleRemote, String argsRemote, boolean reserved){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;
        
        for (Object listener : listeners) {
            ((ISDKShareUIEventListener)listener).OnPTStartAppShare(watermark, handleRemote, argsRemote, reserved);
        }
    }

    /**
     * This event carries no arguments, so listeners learn only that it happened, and the same
     * wrap-and-dispatch pattern applies.
     */
    public void OnStartSendShare() {
        try {
            OnStartSendShareImpl();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    public void OnStartSendShareImpl(){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;

        for (Object listener : listeners) {
            ((ISDKShareUIEventListener) listener).OnStartSendShare();
        }
    }

    public void OnStopSendShare() {
        try {
            OnStopSendShareImpl();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * No state records whether sending is active, so start and stop are not checked against each
     * other, and each is delivered whenever it is called.
     */
    public void OnStopSendShareImpl(){
        Object[] listeners = mListenerList.getAll();
        if (listeners == null)
            return;

        for (Object listener : listeners) {
            ((ISDKShareUIEventListener) listener).OnStopSendShare();
        }
    }

    /*===================SDKShareUIEventListener Callback End=============*/
    public static interface ISDKShareUIEventListener extends IListener {
        /**
         * Each method here has a dispatcher of the same name in the outer class that calls it on
         * every registered listener. A method added here reaches listeners only once such a
         * dispatcher is also added and invoked.
         */
        public void OnStartViewPureComputerAudio(long lShareSource);
        public void OnStopViewPureComputerAudio(long lShareSource);
        public void OnShareSettingTypeChanged(int settingType);
        public void OnShareContentSizeChanged(long shareSource);
        public void OnShareCapturerStatusChanged(int capturerId, int type, int status);
        public void OnShareSourceRemoteControlSupportPropertyChanged(long shareSource, boolean sRemoteControl);
        public void OnShareSourceAnnotationSupportPropertyChanged(long shareSource, boolean bSupportAnno);
        public void OnShareSourceVideoMergeStatusChanged(long shareSource, boolean bMerge);
        public void OnShareSourceAudioSharingPropertyChanged(long shareSource, boolean bAudioSharing);
        public void OnShareSourceVideoSharingPropertyChanged(long shareSource, boolean bVideoSharing);
        public void OnNewShareSourceViewable(long shareSource);
        public void OnStartReceivingShareContent(long shareSource);
        public void OnActiveShareSourceChanged(long activeShareSource);
        public void OnShareSourceSendStatusChanged(long shareSource, boolean isSend);
        public void OnShareSourceContentTypeChanged(long shareSource, int shareType);
        public void OnStopSendShare();
        public void OnStartSendShare();
        public void OnShareSourceClosed(long shareSource);
        public void OnRemoteControlRequestReceived(long userID);
        public void OnGotRemoteControlPrivilege(long userID);
        public void OnRemoteControlPrivilegeChanged(long userID, long privilege);
        public void OnLostRemoteControlPrivilege(long userID);
        public void OnEnterRemoteControllingStatus(long userID);
        public void OnDeclineRemoteControlResponseReceived(long userID);
        public void OnLeaveRemoteControllingStatus(long userId);
        public void OnRemoteControllingStatusChanged(long userId, long status);
        public void OnPTStartAppShare(String watermark, String handleRemote, String argsRemote, boolean reserved);
    }
    
    /**
     * Gives every interface method declared above an empty body, so a subclass overrides only the
     * events it cares about and the rest are silently dropped.
     */
    public static abstract class SimpleSDKShareUIEventListener implements ISDKShareUIEventListener {
        @Override
        public void OnPTStartAppShare(String watermark, String handleRemote, String argsRemote, boolean reserved) {}
        public void OnStartViewPureComputerAudio(long lShareSource) {};
        public void OnStopViewPureComputerAudio(long lShareSource) {};
        public void OnShareSettingTypeChanged(int settingType) {};
        public void OnShareContentSizeChanged(long shareSource) {};
        public void OnShareCapturerStatusChanged(int capturerId, int type, int status) {};
        public void OnShareSourceRemoteControlSupportPropertyChanged(long shareSource, boolean sRemoteControl) {};
        public void OnShareSourceAnnotationSupportPropertyChanged(long shareSource, boolean bSupportAnno) {};
        public void OnShareSourceVideoMergeStatusChanged(long shareSource, boolean bMerge) {};
        public void OnShareSourceAudioSharingPropertyChanged(long shareSource, boolean bAudioSharing) {};
        public void OnShareSourceVideoSharingPropertyChanged(long shareSource, boolean bVideoSharing) {};
        public void OnNewShareSourceViewable(long shareSource) {};
        public void OnStartReceivingShareContent(long shareSource) {};
        public void OnActiveShareSourceChanged(long activeShareSource) {};
        public void OnShareSourceSendStatusChanged(long shareSource, boolean isSend) {};
        public void OnShareSourceContentTypeChanged(long shareSource, int shareType) {};
        public void OnStopSendShare() {};
        public void OnStartSendShare() {};
        public void OnShareSourceClosed(long shareSource) {};
        public void OnRemoteControlRequestReceived(long userID) {};
        public void OnGotRemoteControlPrivilege(long userID) {};
        public void OnRemoteControlPrivilegeChanged(long userID, long privilege) {};
        public void OnLostRemoteControlPrivilege(long userID) {};
        public void OnEnterRemoteControllingStatus(long userID) {};
        public void OnDeclineRemoteControlResponseReceived(long userID) {};
        public void OnLeaveRemoteControllingStatus(long userId) {};
        /**
         * Ignores the status change. A subclass that overrides this receives the userId and status
         * values exactly as forwarded by OnRemoteControllingStatusChangedImpl.
         */
        public void OnRemoteControllingStatusChanged(long userId, long status) {};
    }
}
