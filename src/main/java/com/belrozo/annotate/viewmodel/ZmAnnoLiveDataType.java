/*
 * Keys of the annotation view model's live data: ZmAnnoViewModel creates one live data for each
 * constant, and ZmAnnoLiveDataMgr looks them up by these keys when it observes.
 */
package com.belrozo.annotate.viewmodel;

/**
 * Annotation events the view model carries, one live data each.
 */
public enum ZmAnnoLiveDataType {
    AnnoNewDoLoading,
    AnnoNewEndWBMenu,
    AnnoNewHideContextMenu,
    AnnoNewHideWnd,
    AnnoNewOnAsyncResponseSharingLink,
    AnnoNewOnCurrentUserUpdate,
    AnnoNewRefreshPageInfo,
    AnnoNewShowMenuLine,
    AnnoNewShowMenuMulti,
    AnnoNewShowMenuScribble,
    AnnoNewShowWnd,
    AnnoNewUpdateColor,
    AnnoNewUpdateCurrentPage,
    AnnoNewUpdateCurrentTool,
    AnnoNewUpdateCurrentToolWidth,
    AnnoNewUpdatePageList,
    AnnoNewUpdatePenWidth,
    AnnoNewUpdateUndoRedoStatus,
    AnnoNotifyUI
}
