package com.belrozo.videobox.ptapp;

import java.util.List;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class ZoomPersonalFolderUI {
    private final ListenerList mZoomPersonalFolderUIListenerList = new ListenerList();

    private static final ZoomPersonalFolderUI instance = new ZoomPersonalFolderUI();

    public static ZoomPersonalFolderUI getInstance() {
        return instance;
    }

    public void addListener(IZoomPersonalFolderUIListener listener) {
        mZoomPersonalFolderUIListenerList.add(listener);
    }

    public void removeListener(IZoomPersonalFolderUIListener listener) {
        mZoomPersonalFolderUIListenerList.remove(listener);
    }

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
