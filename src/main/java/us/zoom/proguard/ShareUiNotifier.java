/*
 * Keeps one process-wide instance that fans share events out to registered listeners and records
 * share state in two slots. Callers register IZoomShareUIListener objects with addListener. Each
 * notify method takes the array from the shared ListenerList and calls the matching callback on
 * every entry, synchronously, in array order and on the caller's thread. Separately, slotStates
 * holds a ShareSourceInfo for a primary and a secondary slot; setSlotState and updateSlot replace
 * entries, and writes to the primary slot are copied to the secondary one. resetInstance discards
 * the instance, so the next getInstance call starts with fresh slots and no listeners.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import com.belrozo.videobox.conference.jni.share.IZoomShareUIListener;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ShareUiNotifier {

    /**
     * Keys into slotStates. getState and both writers map attendee or update_second true to
     * SECONDARY_SLOT and false to PRIMARY_SLOT.
     */
    public static final int PRIMARY_SLOT = 1;
    public static final int SECONDARY_SLOT = 2;
    
    /**
     * The constructor fills both keys, and entries are only replaced, never removed. getState
     * therefore returns a non-null value for either flag.
     */
    private final SparseArray<ShareSourceInfo> slotStates = new SparseArray<ShareSourceInfo>();
    private ShareUiNotifier () {
        // Seeds both slots with the conference instance type current at construction and user 0. A
        // later change of that type is not seen here until a writer runs or the instance is reset.
        slotStates.put(PRIMARY_SLOT, new ShareSourceInfo(ConfInstMgr.getInstance().getCurrentConfInstType(), 0L));
        slotStates.put(SECONDARY_SLOT, new ShareSourceInfo(ConfInstMgr.getInstance().getCurrentConfInstType(), 0L));
    }

    private static ShareUiNotifier instance = null;

    /**
     * The old instance's listeners and slot state go with it. Code still holding the old reference
     * keeps using it, while new registrations go to the instance built next.
     */
    public synchronized static void resetInstance() {
        instance = null;
    }

    /**
     * synchronized, so two threads calling at once cannot each build their own instance.
     */
    public synchronized static ShareUiNotifier getInstance() {
        if (instance == null) {
            instance = new ShareUiNotifier();
        }
        return instance;
    }

    /**
     * addListener only admits IZoomShareUIListener, which the casts in every notify method depend
     * on. Anything of another type added straight to this protected list would make those casts
     * throw ClassCastException.
     */
    protected ListenerList listeners = new ListenerList();
    public void addListener(IZoomShareUIListener listener) {
        // A null listener is ignored rather than added.
        if(listener == null)
            return;

        // Drop an existing registration so the listener is held only once.
        IListener[] arr = listeners.getAll();
        // The comparison is by reference, so an equal but distinct listener object is still added
        // as a second entry.
        for(int i=0; i < arr.length; i++) {
            if(arr[i] == listener) {
                removeListener((IZoomShareUIListener)arr[i]);
            }
        }
        listeners.add(listener);
    }
    public void removeListener(IZoomShareUIListener listener) {
        listeners.remove(listener);
    }

    public ShareSourceInfo getState(boolean attendee) {
        // Example: getState(true) reads slot 2, and getState(false) reads slot 1.
        int slot = attendee ? SECONDARY_SLOT : PRIMARY_SLOT;
        return slotStates.get(slot);
    }

    public int getStateType(boolean attendee) {
        // Cannot meet a null entry, since both slots exist from construction on.
        return getState(attendee).getConfInstType();
    }

    /**
     * Replaces the chosen slot with a new ShareSourceInfo instead of changing the stored one.
     */
    public void setSlotState(int confInstType, long active_user, boolean attendee) {
        // Example: setSlotState(5, 42L, false) stores (5, 42) in slot 1 and a separate (5, 42) in
        // slot 2. setSlotState(5, 42L, true) changes only slot 2.
        int slot = attendee ? SECONDARY_SLOT : PRIMARY_SLOT;
        ShareSourceInfo newInfo = new ShareSourceInfo(confInstType, active_user);
        slotStates.put(slot, newInfo);
        if (!attendee) { // writing the primary slot also updates the secondary slot
            slotStates.put(SECONDARY_SLOT, new ShareSourceInfo(confInstType, active_user));
        }
    }

    public void updateSlot(long user, boolean update_second) {
        // The type is read from the slot being written, so within that slot only the user changes.
        int conf = getState(update_second).getConfInstType();
        int slot = update_second ? SECONDARY_SLOT : PRIMARY_SLOT;
        ShareSourceInfo newInfo = new ShareSourceInfo(conf, user);
        // Example: slot 1 holds (3, 0) and slot 2 holds (7, 9). updateSlot(42L, false) leaves both
        // at (3, 42), so slot 2's own type 7 is replaced by slot 1's. updateSlot(42L, true) would
        // give slot 2 (7, 42) and leave slot 1 alone.
        slotStates.put(slot, newInfo);

        if (!update_second) { // writing the primary slot also updates the secondary slot
            slotStates.put(SECONDARY_SLOT, new ShareSourceInfo(conf, user));
        }
    }

    public void notifyStartSendShare(int confInst) {
        // Every notify method follows this pattern. A listener that throws stops delivery to the
        // entries after it, and the exception reaches the caller.
        IListener[] arr = listeners.getAll();
        // Skips delivery if getAll returns null; an empty array simply sends nothing.
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnStartSendShare(confInst);
        }
    }

    public void notifyStopSendShare(int confInst) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnStopSendShare(confInst);
        }
    }

    public void notifyActiveShareSourceChanged(int confInst, long share_source_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnActiveShareSourceChanged(confInst, share_source_id);
        }
    }

    public void notifyShareSettingTypeChanged(int confInst, int type) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSettingTypeChanged(confInst, type);
        }
    }

    public void notifyShareCapturerStatusChanged(int confInst, int capturerType, int status, int errCode) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareCapturerStatusChanged(confInst, capturerType, status, errCode);
        }
    }

    public void notifyPTStartAppShare(int confInst, String url, String from, String appName, boolean isShareToZoomRooms) {
        IListener[] arr = listeners.getAll();
        if (arr != null)
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnPTStartAppShare(confInst, url, from, appName, isShareToZoomRooms);
        }
    }

    public void notifyShareContentFlashDetected(int confInst) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnShareContentFlashDetected(confInst);
            }
        }
    }

    public void notifyStartViewPureComputerAudio(int confInstType, long shareSourceId) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnStartViewPureComputerAudio(confInstType, shareSourceId);
            }
        }
    }

    public void notifyStopViewPureComputerAudio(int confInstType, long shareSourceId) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnStopViewPureComputerAudio(confInstType, shareSourceId);
            }
        }
    }

    public void notifyNewShareSourceViewable(int confInst, long sharesourceId) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnNewShareSourceViewable(confInst, sharesourceId);
        }
    }

    public void notifyShareSourceClosed(int confInst, long share_source_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceClosed(confInst, share_source_id);
        }
    }

    public void notifyShareSourceContentTypeChanged(int confInst, long share_source_id, int nContentType) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceContentTypeChanged(confInst, share_source_id, nContentType);
        }     
    }

    public void notifyShareSourceSendStatusChanged(int confInst, long share_source_id, boolean bSendingShare) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceSendStatusChanged(confInst, share_source_id, bSendingShare);
        }     
    }

    public void notifyStartReceivingShareContent(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnStartReceivingShareContent(confInst, share_user_id);
            }
        }
    }

    public void notifyShareSourceVideoMergeStatusChanged(int confInst, long share_user_id, boolean bMerged) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceVideoMergeStatusChanged(confInst, share_user_id, bMerged);
        }
    }

    /**
     * Delivered through OnShareSourceVideoMergeStatusChanged, with hasSecondShare passed as that
     * callback's boolean argument.
     */
    public void notifyShareSourceVideoMergeStatusUpdated(int confInst, long share_user_id, boolean hasSecondShare) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
            for(int i=0; i < arr.length; i++) {
                IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
                listener.OnShareSourceVideoMergeStatusChanged(confInst, share_user_id, hasSecondShare);
            }
    }

    public void notifyShareContentSizeChanged(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareContentSizeChanged(confInst, share_user_id);
        }
    }

    public void notifyRemoteControlRequestReceived(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnRemoteControlRequestReceived(confInst, share_user_id);
        }             
    }

    public void notifyDeclineRemoteControlResponseReceived(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnDeclineRemoteControlResponseReceived(confInst, share_user_id);
        }                     
    }

    public void notifyGotRemoteControlPrivilege(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnGotRemoteControlPrivilege(confInst, share_user_id);
        }         
    }

    public void notifyLostRemoteControlPrivilege(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnLostRemoteControlPrivilege(confInst, share_user_id);
        }         
    }

    public void notifyLeaveRemoteControllingStatus(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for(int i=0; i < arr.length; i++) {
                IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
                listener.OnLeaveRemoteControllingStatus(confInst, share_user_id);
            }
        }
    }

    /**
     * Passes the sharing user id and the controlling user id through unchanged, in that order.
     */
    public void notifyRemoteControlPrivilegeChanged(int confInst, long share_user_id, long controlling_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnRemoteControlPrivilegeChanged(confInst, share_user_id, controlling_user_id);
        }
    }

    public void notifyRemoteControllingStatusChanged(int confInst, long share_user_id, long controlling_user_id) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnRemoteControllingStatusChanged(confInst, share_user_id, controlling_user_id);
        }                 
    }

    public void notifyEnterRemoteControllingStatus(int confInst, long share_user_id) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnEnterRemoteControllingStatus(confInst, share_user_id);
            }
        }
    }

    public void notifyShareSourceAnnotationSupportPropertyChanged(int confInst, long share_user_id, boolean enable) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceAnnotationSupportPropertyChanged(confInst, share_user_id, enable);
        }         
    }

    public void notifyShareSourceAudioSharingPropertyChanged(int confInst, long share_user_id, boolean enable) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceAudioSharingPropertyChanged(confInst, share_user_id, enable);
        }         
    }

    public void notifyShareSourceVideoSharingPropertyChanged(int confInst, long share_user_id, boolean enable) {
        IListener[] arr = listeners.getAll();
        if(arr != null)
        for(int i=0; i < arr.length; i++) {
            IZoomShareUIListener listener = (IZoomShareUIListener)arr[i];
            listener.OnShareSourceVideoSharingPropertyChanged(confInst, share_user_id, enable);
        }         
    }

    public void notifyShareSourceRemoteControlSupportPropertyChanged(int confInst, long share_user_id, boolean enable) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnShareSourceRemoteControlSupportPropertyChanged(confInst, share_user_id, enable);
            }
        }
    }

    /**
     * Like the others, it only forwards its arguments; no notify method reads or changes
     * slotStates.
     */
    public void notifyShareToBORoomsAvailableStatusChanged(int confInst, boolean bAvailable) {
        IListener[] arr = listeners.getAll();
        if (arr != null) {
            for (IListener listener : arr) {
                ((IZoomShareUIListener) listener).OnShareToBORoomsAvailableStatusChanged(confInst, bAvailable);
            }
        }
    }

}
