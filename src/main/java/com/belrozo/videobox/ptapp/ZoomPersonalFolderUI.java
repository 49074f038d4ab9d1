/*
 * A single process-wide hub that delivers personal-folder events to every registered
 * IZoomPersonalFolderUIListener. Each private ...Impl method handles one event. Those given raw
 * bytes first parse them into the matching IMProtos message. Every one of them then walks the
 * shared listener list and calls the same-named listener method with the same arguments. The On_
 * events also pass a request id and an int result through unchanged, while the Notify_ events
 * carry only the payload. Listeners join and leave through addListener and removeListener on the
 * instance from getInstance.
 */
package com.belrozo.videobox.ptapp;

import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomPersonalFolderUI {
    /**
     * The one list every dispatch method reads. Entries are cast to IZoomPersonalFolderUIListener
     * on delivery, which holds because addListener accepts only that type.
     */
    private final ListenerList mZoomPersonalFolderUIListenerList = new ListenerList();

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * registers on, and receives events from, this same object.
     */
    private static final ZoomPersonalFolderUI instance = new ZoomPersonalFolderUI();

    public static ZoomPersonalFolderUI getInstance() {
        return instance;
    }

    /**
     * Register and unregister with the same object. Events go to whatever is in the list at the
     * moment a dispatch method calls getAll.
     */
    public void addListener(IZoomPersonalFolderUIListener listener) {
        mZoomPersonalFolderUIListenerList.add(listener);
    }

    public void removeListener(IZoomPersonalFolderUIListener listener) {
        mZoomPersonalFolderUIListenerList.remove(listener);
    }

    /**
     * Parses the bytes once and hands the same message object to every listener. If parseFrom
     * throws, the method returns before any listener is called, so malformed data produces no
     * callback at all.
     */
    private void Notify_AddMemberToFolderImpl(byte[] paramData) {
        IMProtos.AddMemberToPersonalFolderParam param;
        try {
            param = IMProtos.AddMemberToPersonalFolderParam.parseFrom(paramData);
        } catch (Exception e) {
            return;
        }
        // getAll may give null, which the check below treats as having no listeners rather than as
        // an error.
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            // A listener that throws ends this loop, so the listeners after it miss the event;
            // every dispatch method in this class behaves the same way.
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_AddMemberToFolder(param);
            }
        }
    }

    private void Notify_CreateFolderImpl(byte[] paramData) {
        IMProtos.CreatePersonalFolderParam param;
        try {
            param = IMProtos.CreatePersonalFolderParam.parseFrom(paramData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_CreateFolder(param);
            }
        }
    }

    /**
     * The folder id arrives as a String and is passed on as given, null included, so this event
     * has no parse step that can drop it.
     */
    private void Notify_DeleteFolderImpl(String folderId) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_DeleteFolder(folderId);
            }
        }
    }

    /**
     * The same members list object goes to every listener in turn, so if one listener changes it,
     * the listeners after it see the change.
     */
    private void Notify_DeleteMemberFromFolderImpl(String folderId, List<String> members) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_DeleteMemberFromFolder(folderId, members);
            }
        }
    }

    private void Notify_PersonalFolderDataReadyImpl() {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_PersonalFolderDataReady();
            }
        }
    }

    /**
     * The list is already typed, so nothing is parsed, and all listeners share the one list
     * object.
     */
    private void Notify_UpdateFolderImpl(List<IMProtos.PersonalFolderInfo> folderInfos) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_UpdateFolder(folderInfos);
            }
        }
    }

    /**
     * Same parse-then-deliver order as Notify_AddMemberToFolderImpl, using
     * UpdatePersonalFolderMemberParam. A parse failure silently drops the event.
     */
    private void Notify_UpdateFolderMembersImpl(byte[] paramData) {
        IMProtos.UpdatePersonalFolderMemberParam param;
        try {
            param = IMProtos.UpdatePersonalFolderMemberParam.parseFrom(paramData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).Notify_UpdateFolderMembers(param);
            }
        }
    }

    /**
     * Follows the Notify_ parse path, but reqId and result are forwarded untouched. If the bytes
     * fail to parse, no listener ever sees this reqId or result.
     */
    private void On_AddMemberToFolderImpl(byte[] folderData, String reqId, int result) {
        IMProtos.AddMemberToPersonalFolderParam folder;
        try {
            folder = IMProtos.AddMemberToPersonalFolderParam.parseFrom(folderData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_AddMemberToFolder(folder, reqId, result);
            }
        }
    }

    private void On_CreateFolderImpl(byte[] folderData, String reqId, int result) {
        IMProtos.CreatePersonalFolderParam folder;
        try {
            folder = IMProtos.CreatePersonalFolderParam.parseFrom(folderData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_CreateFolder(folder, reqId, result);
            }
        }
    }

    /**
     * No parsing here, so folderId, requestId and result are handed to each listener exactly as
     * received.
     */
    private void On_DeleteFolderImpl(String folderId, String requestId, int result) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_DeleteFolder(folderId, requestId, result);
            }
        }
    }

    /**
     * zoomId, contacts, reqId and result are forwarded by position and untouched, with the
     * contacts list shared by all listeners.
     */
    private void On_DeleteMemberFromFolderImpl(String zoomId, List<String> contacts, String reqId, int result) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_DeleteMemberFromFolder(zoomId, contacts, reqId, result);
            }
        }
    }

    private void On_UpdateFolderImpl(List<IMProtos.PersonalFolderInfo> folderinfolist, String reqId, int result) {
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_UpdateFolder(folderinfolist, reqId, result);
            }
        }
    }

    /**
     * Parse-then-deliver with UpdatePersonalFolderMemberParam, with requestId and result
     * travelling alongside it. A parse failure drops all three.
     */
    private void On_UpdateFolderMembersImpl(byte[] paramData, String requestId, int result) {
        IMProtos.UpdatePersonalFolderMemberParam param;
        try {
            param = IMProtos.UpdatePersonalFolderMemberParam.parseFrom(paramData);
        } catch (Exception e) {
            return;
        }
        IListener[] listeners = mZoomPersonalFolderUIListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((IZoomPersonalFolderUIListener) listener).On_UpdateFolderMembers(param, requestId, result);
            }
        }
    }
    /**
     * Every method is abstract, so a direct implementer must supply all thirteen. Extend
     * SimpleZoomPersonalFolderUIListener to override only the events you need.
     */
    public interface IZoomPersonalFolderUIListener extends IListener {
        void Notify_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam param);
        void Notify_CreateFolder(IMProtos.CreatePersonalFolderParam param);
        void Notify_DeleteFolder(String folderId);
        void Notify_DeleteMemberFromFolder(String folderId, List<String> members);
        void Notify_PersonalFolderDataReady();
        void Notify_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderInfos);
        void Notify_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param);
        void On_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam folder, String reqId, int result);
        void On_CreateFolder(IMProtos.CreatePersonalFolderParam folder, String reqId, int result);
        void On_DeleteFolder(String folderId, String requestId, int result);
        void On_DeleteMemberFromFolder(String zoomId, List<String> contacts, String reqId, int result);
        void On_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderinfolist, String reqId, int result);
        void On_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param, String requestId, int result);
    }

    /**
     * Gives every callback an empty body, so a subclass overrides just the ones it handles and the
     * rest ignore their arguments.
     */
    public static class SimpleZoomPersonalFolderUIListener implements IZoomPersonalFolderUIListener {
        public void Notify_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam param) { }
        public void Notify_CreateFolder(IMProtos.CreatePersonalFolderParam param) { }
        public void Notify_DeleteFolder(String folderId) { }
        public void Notify_DeleteMemberFromFolder(String folderId, List<String> members) { }
        public void Notify_PersonalFolderDataReady() { }
        public void Notify_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderInfos) { }
        public void Notify_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param) { }
        public void On_AddMemberToFolder(IMProtos.AddMemberToPersonalFolderParam folder, String reqId, int result) { }
        public void On_CreateFolder(IMProtos.CreatePersonalFolderParam folder, String reqId, int result) { }
        public void On_DeleteFolder(String folderId, String requestId, int result) { }
        public void On_DeleteMemberFromFolder(String zoomId, List<String> contacts, String reqId, int result) { }
        public void On_UpdateFolder(List<IMProtos.PersonalFolderInfo> folderinfolist, String reqId, int result) { }
        public void On_UpdateFolderMembers(IMProtos.UpdatePersonalFolderMemberParam param, String requestId, int result) { }
    }
}
