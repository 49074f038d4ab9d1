/*
 * Static helpers that drive a cloud whiteboard/document share in a meeting, from opening and
 * presenting it to viewing, pausing and tearing it down. Nearly every method first fetches the
 * native manager from ZmCloudDocMgr and falls back to a neutral value (false, -1, "" or no-op)
 * when it is null. Shared state lives outside this class in the SharePreviewSettings singleton:
 * the current, pending and common document views, saved viewports keyed by session id, the last
 * permission-request time and a one-shot "reshow tip" flag. Starting or creating a whiteboard
 * records a pending document, onActiveSourceChanged later subscribes and promotes it to current,
 * pause/resume unsubscribe and resubscribe, and hide/release tear everything down. Changes are
 * announced by dispatching ConfUICmd objects through ConfStateManager, chiefly the toolbar
 * refresh.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.ZmAnnotateGlobalInst;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.ZmAnnoterFunctionImpl;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardBanDialog;
import com.belrozo.annotate.newannoview.ZmOpenWhiteboardFailDialog;
import com.belrozo.annotate.popup.pages.PagesDialog;
import com.belrozo.annotate.share.ZmWhiteboardShareHelper;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.annotate.whiteboard.ZmWhiteBoardRenameDialog;
import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.confapp.CmmCloudDocumentEventSinkUI;
import com.belrozo.videobox.confapp.CmmCloudDocumentMgr;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ZmCloudDocMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Holds no fields besides the log tag, so every method reads live state from the native manager or
 * SharePreviewSettings on each call rather than caching it.
 */
public class CloudDocumentUtils {
    private static final String logTag = "ZmCloudDocumentUtils";

    /**
     * Tears down the whiteboard display: a presenter stops its own share, while a viewer
     * unsubscribes from the content and destroys the native view. Annotation instance 1 is cleared
     * and the toolbar refreshed even when the manager is null, so the UI never keeps stale
     * annotation state.
     */
    public static void hideCloudDocumentUI() {
        ZMLog.i(logTag, "onHideCloudDocumentUI");
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr != null) {
            if (isPresentingWhiteboard()) {
                // getCommonDocInfo returns null when the active doc id is empty, in which case no
                // stop request is sent at all.
                ActiveSourceInfo info = getCommonDocInfo();
                if (info != null) {
                    cloudDocMgr.stopShareCloudWhiteboard(info.getDocId());
                }
            } else {
                cloudDocMgr.unSubCloudWhiteboardContent(getActiveDocId());
                cloudDocMgr.destroyWhiteboardView();
            }
        }
        ZmAnnotationMgr.clearInstance(1);
        refreshToolbar();
    }

    /**
     * Counterpart of resumeCloudDocument; it does nothing when the cloud whiteboard is off, when
     * the web-view whiteboard is in use, or when there is no active document.
     */
    public static void pauseCloudDocument() {
        ZMLog.i(logTag, "onPause");
        if (!isCloudWhiteboardEnabled()) {
            ZMLog.e(logTag, "onPause isCloudWhiteboardEnabled=false return");
            return;
        }
        if (MeetingCommonUtils.isWebViewWhiteboardEnabled2()) {
            ZMLog.e(logTag, "onPause isWebViewWhiteboardEnabled=true return");
            return;
        }
        String docId = getActiveDocId();
        if (StringUtils.isEmptyOrNull(docId)) {
            return;
        }

        // The annotation view is stopped before unsubscribing so no drawing targets content that
        // is about to go away.
        stopAnnotationView();
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr != null) {
            // The viewport is saved while the document is still subscribed, so restoreViewPort can
            // reapply it under this session id later.
            saveViewPort();
            cloudDocMgr.unSubCloudWhiteboardContent(docId);
        }
    }
    /**
     * The stored timestamp is what handleRequestPermissionResult measures against, so call this
     * right before asking for a permission.
     */
    public static void updateLastActiveTime() {
        SharePreviewSettings.getInstance().setLastRequestTime(System.currentTimeMillis());
    }

    /**
     * Resubscribes to the active document after a pause using the same three guards as
     * pauseCloudDocument; a successful subscribe restarts the annotation view.
     */
    public static void resumeCloudDocument() {
        ZMLog.i(logTag, "onResume");
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return;
        }

        if (!isCloudWhiteboardEnabled()) {
            ZMLog.e(logTag, "onResume isCloudWhiteboardEnabled=false return");
            return;
        }
        if (MeetingCommonUtils.isWebViewWhiteboardEnabled2()) {
            ZMLog.e(logTag, "onResume isWebViewWhiteboardEnabled=true return");
            return;
        }
        String docId = getActiveDocId();
        if (StringUtils.isEmptyOrNull(docId)) {
            return;
        }
        if (cloudDocMgr.subCloudWhiteboardContent(docId)) {
            startAnnotationView();
        } else {
            // When subscribing fails and the conference session id is still 0, checkShareDoc is
            // used to reconcile the shown document with the manager's active one; any other
            // session id only logs the failure.
            long nSessionId = ConfInstMgr.getInstance().getDefaultConfInst().getSessionId();
            if (nSessionId == 0) {
                checkShareDoc();
            } else {
                ZMLog.e(logTag, "onResume failed");
            }
        }
    }

    /**
     * Only a whiteboard presented by this device is stopped; the reshow flag makes
     * onShareUIChanged show the receive-share tip once afterwards.
     */
    public static void onShareStatusChanged() {
        ZMLog.d(logTag, "onShareStatusStatusChanged");

        boolean isSharing = ZmCommonShareUtils.isAnyShareVisible();
        if (isSharing && isPresentingWhiteboard()) {
            stopCloudWhiteboardAndUI(false);
            SharePreviewSettings.getInstance().setReshowDocDialog(true);
        }

    }

    /**
     * Posts CLOUD_DOCUMENT_REFRESH_TOOLBAR with a null payload through the conference dispatcher;
     * most state-changing methods here end with this call.
     */
    public static void refreshToolbar() {
        ConfUICmd cmd = new ConfUICmd(new ConfUICmdData(1,
                ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR), null);
        ConfStateManager.getInstance().getDispatcher().dispatch(cmd);
    }

    /**
     * The event sink singleton is initialized even when the manager is absent, but the sink is
     * registered with the manager only when one exists, so call this before cloud document events
     * are expected.
     */
    public static void initCloudDocument() {
        CmmCloudDocumentEventSinkUI cloudDocUI = CmmCloudDocumentEventSinkUI.getInstance();
        cloudDocUI.initialize();
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return;
        }
        cloudDocMgr.registerSink();
    }

    /**
     * Full teardown at meeting end: a share presented by this device is stopped without forcing
     * others, then the content is unsubscribed and the view destroyed whether or not this device
     * presented.
     */
    public static void release() {
        ZMLog.d(logTag, "release");
        if (isPresentingWhiteboard()) {
            stopCloudWhiteboard(false);
        }

        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr != null) {
            String docId = getActiveDocId();
            cloudDocMgr.unSubCloudWhiteboardContent(docId);
            cloudDocMgr.destroyWhiteboardView();
        }
        ZmAnnotationMgr.clearInstance(1);
        refreshToolbar();
        // Runs after the annotation instance is cleared and the toolbar refreshed, so the
        // settings' conference resources are dropped last.
        SharePreviewSettings.getInstance().releaseConfResource();
    }

    /**
     * Returns false without a manager, otherwise whatever the manager reports for the reset.
     */
    public static boolean resetWhiteboardContent() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return cloudDocMgr.resetCloudWhiteboardContent();
    }

    /**
     * 恢复之前记录的白板显示区域
     */
    public static void restoreViewPort() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return;
        }

        // The session id is the map key written by saveViewPort; when nothing was saved for it the
        // current viewport is left unchanged.
        long nUserId = ConfInstMgr.getInstance().getDefaultConfInst().getSessionId();

        ConfAppProtos.CloudDocViewPortInfo portInfo =
                SharePreviewSettings.getInstance().getViewPortMap().get(nUserId);
        if (portInfo != null) {
            cloudDocMgr.setWhiteboardViewPort(portInfo);
        }
    }

    /**
     * 记录当前白板的显示区域
     */
    private static void saveViewPort() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return;
        }
        ConfAppProtos.CloudDocViewPortInfo info = cloudDocMgr.getWhiteboardViewPort();
        if (info != null) {
            // A session id of 0 is skipped, so this method never stores a viewport under key 0.
            long sessionId = ConfInstMgr.getInstance().getDefaultConfInst().getSessionId();
            if (sessionId == 0) {
                return;
            }
            // save ViewPort
            SharePreviewSettings.getInstance().getViewPortMap().put(sessionId, info);
        }
    }

    /**
     * The ViewModel is scoped to the owner's store and built with NewInstanceFactory, so
     * CloudDocViewModel needs a no-argument constructor and repeated calls with the same owner
     * return the same instance; a null owner yields null.
     */
    public static <T extends CloudDocViewModel> T getCloudDocViewModel(ViewModelStoreOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            return null;
        }
        return (T) new ViewModelProvider(lifecycleOwner.getViewModelStore(),
                new ViewModelProvider.NewInstanceFactory())
                .get(CloudDocViewModel.class);
    }

    /**
     * Handles only request code 1031; other codes return early, and a null activity is reported
     * and ignored.
     */
    public static void handleRequestPermissionResult(int requestCode, String permission, int grantResult,
                                               FragmentActivity activity) {
        if (activity == null) {
            ErrorReporter.reportNullPointer("handleRequestPermissionResult");
            return;
        }
        if (1031 != requestCode) {
            return;
        }

        SharePreviewSettings settings = SharePreviewSettings.getInstance();
        long lastRequestTime = settings.getLastRequestTime();

        long elapse = System.currentTimeMillis() - lastRequestTime;
        // A non-zero result is a denial. The settings dialog is offered only if the denial arrived
        // within 1000 ms of the last request and no rationale should be shown; e.g. request at
        // 10,000 ms and result at 10,400 ms gives elapse 400, so the dialog can show, while a
        // result at 11,500 ms gives 1,500 and nothing shows.
        if (grantResult != 0) {
            // rejected
            if (elapse <= 1000 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                PermissionDeniedDialog.showDialog(activity.getSupportFragmentManager(), permission);
            }
        } else {
            ZMLog.d(logTag, "handleRequestPermission() called with: requestCode = [" + requestCode + "], permission = [" + permission + "], grantResult = [" + grantResult + "]");
            // On a grant, only the storage-write permission triggers the pending page snapshots
            // being saved to the album.
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
            }
        }
    }

    /**
     * Gates opening the cloud document panel in three stages: share permission, a document share
     * already in use, then any other visible share; each failing stage shows a tip dialog and
     * returns.
     */
    public static void showShareUI(Activity activity, boolean isUseNewUI) {
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        ConfInstMgr.getInstance().getDefaultConfStatus();

        /*
         * 1. 分享权限
         */
        boolean isHost = MeetingCommonUtils.isHostOrCoHostOrModerator();
        boolean canShare = isShareAllowed();
        if (!canShare) {
            CloudDocWhiteboardTipDialog.showShareTipDialog((ZMActivity) activity);
            return;
        } else {
            // With a document share in use, a non-host who cannot grab gets reason 4; a host or a
            // grabbing user gets reason 3 unless this device is the one presenting, in which case
            // the panel opens.
            if (isDocumentShareInUse()) {
                int reason;
                if (!isHost && !canAllGrabShare()) {
                    reason = 4;
                    CloudDocWhiteboardTipDialog.showTipDialog((ZMActivity) activity, reason, isUseNewUI);
                    return;
                }

                if (!isPresentingWhiteboard()) {
                    reason = 3;
                    CloudDocWhiteboardTipDialog.showTipDialog((ZMActivity) activity, reason, isUseNewUI);
                    return;
                }
            }
        }

        /*
         * 2. another share is visible: show a tip instead
         */
        if (ZmCommonShareUtils.isAnyShareVisible()) {
            // Reason starts at 1, becomes 8 when hasShareToBO is true, otherwise 2 for a non-host
            // whose current share is not visible; e.g. a non-host with no BO share and no visible
            // current share gets 2.
            int reason = 1;
            if (ZmCommonShareUtils.hasShareToBO()) {
                reason = 8;
            } else if (!isHost && !ZmCommonShareUtils.isCurrentShareVisible()) {
                reason = 2;
            }

            CloudDocWhiteboardTipDialog.showTipDialog((ZMActivity) activity, reason, isUseNewUI);
            return;
        }

        /*
         * 3. 展示文件列表或者Dashboard
         */
        showCloudDocumentPanel(activity, isUseNewUI);
    }

    /**
     * The down icon is shown while the toolbar is visible and the up icon while it is hidden, with
     * a matching content description so accessibility services announce the action.
     */
    public  static void setToolbarToggleIcon(ImageView imageView, boolean isToolbarShowing) {
        if (null == imageView) {
            return;
        }
        Context context = imageView.getContext();
        if (null == context) {
            return;
        }
        if (isToolbarShowing) {
            imageView.setImageResource(R.drawable.zm_ic_down);
            imageView.setContentDescription(context.getString(R.string.zm_whiteboard_accessibility_hide_meeting_toolbar_289013));
        } else {
            imageView.setImageResource(R.drawable.zm_ic_up);
            imageView.setContentDescription(context.getString(R.string.zm_whiteboard_accessibility_show_meeting_toolbar_289013));
        }
    }

    /**
     * Dismisses the ban, fail, pages and rename dialogs and every share dialog of the whiteboard
     * for the given activity.
     */
    public static void dismissAllDialogs(FragmentActivity activity) {
        ZmOpenWhiteboardBanDialog.dismissDialog(activity);
        ZmOpenWhiteboardFailDialog.dismissDialog(activity);
        PagesDialog.dismissDialog(activity);
        ZmWhiteBoardRenameDialog.dismissDialog(activity);
        ZmWhiteboardShareHelper.hideAllShareDialog(activity);
    }

    /**
     * nStatus must be non-null because the switch unboxes it. Statuses 1, 3 and 5 only close the
     * fail dialog, 2, 4 and 6 replace it with a fresh one for this doc and status, 9 stops this
     * device's presentation and shows the ban dialog, and any other value is ignored.
     */
    public static void onDocumentStatusChanged(FragmentActivity activity, String docId, Integer nStatus) {
        ZMLog.i(logTag, "onNotifyDocumentStatusChanged docId=%s,status=%s isPresentingWhiteboard=%s",docId, nStatus, isPresentingWhiteboard());
        switch (nStatus) {
            case 1:
            case 3:
            case 5:
                if (activity != null) {
                    ZmOpenWhiteboardFailDialog.dismissDialog(activity);
                }
                break;
            case 2:
            case 4:
            case 6:
                if (activity != null) {
                    // The old fail dialog is dismissed first so at most one instance is shown with
                    // the latest docId and status.
                    ZmOpenWhiteboardFailDialog.dismissDialog(activity);
                    ZmOpenWhiteboardFailDialog.showDialog(activity,docId, nStatus);
                }
                break;
            case 9:
                if (isPresentingWhiteboard()) {
                    stopCloudWhiteboardAndUI(false);
                }
                if (activity != null) {
                    ZmOpenWhiteboardBanDialog.showDialog(activity);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs when another share is visible or onShareStatusChanged set the reshow flag; it closes
     * whichever document panel the UI mode uses, the preview and any pending tip before deciding
     * what to show.
     */
    public static void onShareUIChanged(FragmentActivity activity, boolean isUseNewUI) {
        ZMLog.d(logTag, "onShareStatusStatusChanged, isUseNewUI = " + isUseNewUI);

        boolean reShowDocDialog = SharePreviewSettings.getInstance().isReshowDocDialog();

        boolean isSharing = ZmCommonShareUtils.isAnyShareVisible();
        if (isSharing || reShowDocDialog) {
            //dismiss any docs dialogs
            ZMLog.d(logTag, "onShareStatusStatusChanged() dismiss");
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (!isUseNewUI) {
                ConfDashboardFragment.dismissDashboard(fragmentManager);
            } else {
                CloudDocumentDialog.dismissDialog(fragmentManager);
            }
            //force dismiss preview settings
            DashboardSharePreviewFragment.dismiss(activity.getSupportFragmentManager());
            //不管结果如何，先清理掉原定的tips
            CloudDocWhiteboardTipDialog.dismissTipDialog(activity.getSupportFragmentManager());
            if (reShowDocDialog) {
                // 1. 展示提示框
                CloudDocWhiteboardTipDialog.showReceiveShareTipDialog(activity,isUseNewUI);
                // Clearing the flag right after showing the tip makes it a one-shot notice.
                SharePreviewSettings.getInstance().setReshowDocDialog(false);
            }

            // Only when a fail dialog was actually dismissed and the manager no longer has an
            // active doc id is the leftover whiteboard state and UI torn down.
            if (ZmOpenWhiteboardFailDialog.dismissDialog(activity)) {
                if (StringUtils.isEmptyOrNull(getActiveDocId())) {
                    stopCloudWhiteboardAndUI(false);
                }
            }
        }
    }

    /**
     * stop cloud whiteboard share
     */
    public static void stopCloudWhiteboard(boolean isForceStop) {
        ZMLog.i(logTag, "stopCloudWhiteboard, includeOthers=" + isForceStop);
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr != null) {
            if (cloudDocMgr.isPresentingWhiteboard()) {
                cloudDocMgr.stopShareCloudWhiteboard(getActiveDocId());
            } else if(isForceStop) {
                //非自己分享，尝试停止其它分享
                cloudDocMgr.stopAllCloudWhiteboard();
            }
        }
    }

    /**
     * True when any document is known (current, pending or an active id) and this device presents
     * it or has host, co-host or moderator rights; false without a manager.
     */
    public static boolean isWhiteboardActive() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return hasActiveDocument() && (cloudDocMgr.isPresentingWhiteboard() || MeetingCommonUtils.isHostOrCoHostOrModerator());
    }

    /**
     * Creates the native whiteboard view in the given rectangle and attaches a new annotation
     * instance to it, returning false on any failed step.
     */
    public static boolean showCloudDocumentUI(AnnoViewMgr annoViewMgr,
                                              ZmAnnoViewModel viewModel,
                                              ZmAnnoListener listener,
                                              int left, int top, int right, int bottom) {
        ZMLog.i(logTag, "onShowCloudDocumentUI");

        boolean bSuccess = false;
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        // The view parameters are stored before any check, so they are recorded even if the
        // manager is missing or view creation fails.
        SharePreviewSettings.getInstance().setAnnoViewParams(annoViewMgr, viewModel, listener, left, top, right, bottom);
        if (cloudDocMgr == null) {
            return bSuccess;
        }
        long sSessionId = cloudDocMgr.createWhiteboardView(left, top, right, bottom);
        // A returned session id of 0 means the native view was not created.
        if (sSessionId != 0) {
            bSuccess = cloudDocMgr.setDisplayWnd(left, top, right, bottom);
            if (bSuccess) {
                IZmMeetingService meetingService =
                        MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (meetingService != null) {
                    // The data manager is marked as a new whiteboard with this user as presenter,
                    // and its webinar flag follows the conference context, false when there is
                    // none.
                    AnnoDataMgr dataMgr = new AnnoDataMgr(false, false, false,
                            AppUtil.getDataPath(true, true), meetingService.getRecordPath());
                    dataMgr.setIsNewWhiteboard(true);
                    dataMgr.setIsPresenter(true);
                    IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
                    dataMgr.setWebinar(defaultConfContext != null && defaultConfContext.isWebinar());
                    ZmAnnotationInstance instance = new ZmAnnotationInstance(null, dataMgr);
                    // The instance is registered first and then wired to the view manager, view
                    // model, listener and function callback passed in by the caller.
                    ZmAnnotationMgr.setInstance(instance);

                    instance.setAnnoViewMgr(annoViewMgr);
                    instance.setAnnoViewModel(viewModel);
                    instance.setZmAnnoListener(listener);
                    instance.setFunctionCallback(new ZmAnnoterFunctionImpl());

                    SharePreviewSettings.getInstance().setCloudDocumentMgr(cloudDocMgr);

                    cloudDocMgr.resetCloudWhiteboardContent();
                } else {
                    // Without the meeting service the view already exists but no annotation
                    // instance is made, so the call still reports failure.
                    bSuccess = false;
                }
            }
        } else {
            bSuccess = false;
        }
        return bSuccess;
    }

    /**
     * Creates a new cloud whiteboard after stopping any other share; content is reset first only
     * while in share preview.
     */
    public static boolean newCloudWhiteboard(String docName, int privilege,
                                             boolean permanent,
                                             String templateId) {
        ZMLog.i(logTag, "newCloudWhiteboard, docName=%s, privilege=%d bMakePermanent=%s templateId=%s",docName, privilege, permanent, templateId);
        boolean result = false;
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return result;
        }
        ZmCommonShareUtils.stopShareAndReset();

        if (SharePreviewSettings.getInstance().isInSharePreview()) {
            cloudDocMgr.resetCloudWhiteboardContent();
        }
        // The self node id is captured before the create call and stored with the pending entry.
        long sessionId = getWhiteboardSessionId();
        result = cloudDocMgr.newCloudWhiteboard(docName, privilege, permanent, StringUtils.safeString(templateId));

        if (result) {
            // The pending entry has an empty doc id because the new whiteboard's id is not known
            // yet; a UI-changed command with TRUE is dispatched, and the toolbar is refreshed
            // whether or not creation succeeded.
            SharePreviewSettings.getInstance().setPendingDocInfo(new ActiveSourceInfo("", sessionId));
            ConfUICmd cmd = new ConfUICmd(new ConfUICmdData(1,
                    ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED), Boolean.TRUE);
            ConfStateManager.getInstance().getDispatcher().dispatch(cmd);
        }
        refreshToolbar();
        return result;
    }

    /**
     * Reconciles the doc shown in the UI (current doc info) with the manager's active doc id; both
     * sides go through safeString before the comparison.
     */
    public static void checkShareDoc() {
        ZMLog.d(logTag, "checkShareDoc");
        if (!isCloudWhiteboardEnabled()) {
            ZMLog.e(logTag, "checkShareDoc isCloudWhiteboardEnabled=false return");
            return;
        }
        if (MeetingCommonUtils.isWebViewWhiteboardEnabled2()) {
            ZMLog.e(logTag, "checkShareDoc isWebViewWhiteboardEnabled=true return");
            return;
        }
        final String mDocIDonUI = StringUtils.safeString(getCurrentDocId());
        final String mDocIDonCommon = StringUtils.safeString(getActiveDocId());
        ZMLog.d(logTag, "checkShareDoc, mDocIDonUI=%s - mDocIDonCommon=%s",mDocIDonUI, mDocIDonCommon);
        if (mDocIDonUI.equals(mDocIDonCommon)) {
            ZMLog.d(logTag, "same");
        } else {
            // On a mismatch, an active-source change is replayed through the event sink using the
            // manager's doc id and presenter.
            CmmCloudDocumentEventSinkUI.getInstance().notifyActiveSourceChanged(mDocIDonCommon, getActivePresenter());
        }
    }

    /**
     * Stops any other share, then opens the new document dialog or the old dashboard depending on
     * isUseNewUI; non-ZMActivity activities are ignored.
     */
    public static void showCloudDocumentPanel(Activity activity, boolean isUseNewUI) {
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        ZmCommonShareUtils.stopShareAndReset();
        FragmentManager fragmentManager = ((ZMActivity) activity).getSupportFragmentManager();
        if (isUseNewUI) {
            CloudDocumentDialog.show(fragmentManager);
        } else {
            ConfDashboardFragment.show(fragmentManager);
        }

    }

    /**
     * Reacts to the whiteboard-share permission changing; silent mode, view-only meetings, a
     * missing conference status, an allowed share or host-level rights all just dismiss the tip.
     */
    public static void onShareWhiteboardPermissionChanged2(FragmentActivity activity, boolean isUseNewUI) {
        ZMLog.d(logTag, "onShareWhiteboardPermissionChanged() called with: isUseNewUI = [" + isUseNewUI + "]");

        if (!isCloudWhiteboardEnabled()) {
            ZMLog.e(logTag, "onShareWhiteboardPermissionChanged isCloudWhiteboardEnabled=false return");
            return;
        }
        if (MeetingCommonUtils.isWebViewWhiteboardEnabled2()) {
            ZMLog.e(logTag, "onShareWhiteboardPermissionChanged isWebViewWhiteboardEnabled=true return");
            return;
        }
        if (activity == null) {
            return;
        }
        if (ConfHelper.isInSilentModeNow() || ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            CloudDocWhiteboardTipDialog.dismissTipDialog(activity.getSupportFragmentManager());
            return;
        }
        IDefaultConfStatus mDefaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (mDefaultConfStatus == null || mDefaultConfStatus.isAllowedShareWhiteboard()) {
            CloudDocWhiteboardTipDialog.dismissTipDialog(activity.getSupportFragmentManager());
            return;
        } else {
            if (MeetingCommonUtils.isHostOrCoHostOrModerator()) {
                CloudDocWhiteboardTipDialog.dismissTipDialog(activity.getSupportFragmentManager());
                return;
            }

            // 2. 除host外，其它用户/CoHost 共享文件可能被收回权限
            boolean isSharing = false;
            // Below this point a non-host lost the right to share, so this device's own
            // presentation is stopped and counted as something the user was doing.
            if (isPresentingWhiteboard()) {
                // 停止文件
                stopCloudWhiteboardAndUI(false);
                isSharing = true;
            }
            boolean isDialogVisible = false;
            if (!isUseNewUI) {
                boolean isPanelVisible = ConfDashboardFragment.dismissDashboard(activity.getSupportFragmentManager());
                isDialogVisible = isSharing || isPanelVisible;
            } else {
                boolean isNewPanelVisible = CloudDocumentDialog.dismissDialog(activity.getSupportFragmentManager());
                isDialogVisible = isSharing || isNewPanelVisible;
            }

            boolean isPrivewVisible = DashboardSharePreviewFragment.dismiss(activity.getSupportFragmentManager());
            // The tip appears only if a presentation was stopped or a panel or preview was really
            // closed, so an idle user sees nothing.
            if (isPrivewVisible || isDialogVisible) {
                // 如果有被关闭的DialogFragment ，则展示提示消息
                CloudDocWhiteboardTipDialog.showShareTipDialog(activity);
            }
        }
    }

    /**
     * Order matters: the share is stopped first, then the native view and annotation state are
     * torn down, then the helper's whiteboard UI is stopped.
     */
    public static void stopCloudWhiteboardAndUI(boolean bForceStop) {
        ZMLog.i(logTag, "stopCloudWhiteboardAndUI, includeOthers=" + bForceStop);
        stopCloudWhiteboard(bForceStop);
        hideCloudDocumentUI();
        CloudDocumentHelper.stopCloudWhiteboardUi();
    }

    /**
     * Starts sharing an existing document after stopping other shares; the pending entry records
     * docId with this user's node id only when the start call succeeds.
     */
    public static boolean startShareCloudWhiteboard(String docId, int shareType,
                                                    boolean isMakePermanent, String cacheFile) {
        ZMLog.i(logTag, "startShareCloudWhiteboard, docId=%s, privilege=%d bMakePermanent=%s templateId=%s",docId, shareType, isMakePermanent, cacheFile);


        boolean result = false;

        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return result;
        }
        ZmCommonShareUtils.stopShareAndReset();

        long sessionId = getWhiteboardSessionId();

        result = cloudDocMgr.startShareCloudWhiteboard(docId, shareType, isMakePermanent, StringUtils.safeString(cacheFile));
        // Content is reset only in share preview and only when the requested doc differs from the
        // manager's active one, and this check runs after the start call.
        if (!StringUtils.isSameString(getActiveDocId(), docId)) {
            if (SharePreviewSettings.getInstance().isInSharePreview()) {
                cloudDocMgr.resetCloudWhiteboardContent();
            }
        }
        if (result) {
            SharePreviewSettings.getInstance().setPendingDocInfo(new ActiveSourceInfo(docId, sessionId));
            ConfUICmd cmd = new ConfUICmd(new ConfUICmdData(1,
                    ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED), Boolean.TRUE);
            ConfStateManager.getInstance().getDispatcher().dispatch(cmd);
        }
        refreshToolbar();
        return result;
    }

    /**
     * Returns -1 when there is no manager, the same sentinel the presenter-id getters below use.
     */
    public static long getActivePresenter() {
        CmmCloudDocumentMgr cloudPollingMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudPollingMgr == null) {
            return -1;
        }
        return cloudPollingMgr.getActivePresenter();
    }

    /**
     * Returns two string ids: the annotation notice, then either the webinar or the regular cloud
     * document notice, picking the regular one when there is no conference context.
     */
    public static int[] getLegalNoticeResIds() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        return new int[]{R.string.zm_legal_notice_question_annotation_260953,
                        (context != null && context.isWebinar()) ? R.string.zm_legal_notice_clouddocument_webnir_404140 : R.string.zm_legal_notice_clouddocument_360765};
    }

    /**
     * Returns "" without a manager, so callers' empty-id checks treat a missing manager the same
     * as having no document.
     */
    public static String getActiveDocId() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return "";
        }
        return cloudDocMgr.getActiveDocID();
    }

    /**
     * The "common" view is the manager's own active doc and presenter; -1 means there is no active
     * doc.
     */
    public static long getCommonDocPresenterId() {
        ActiveSourceInfo info = getCommonDocInfo();
        if (info == null) {
            return -1;
        }
        return info.getShareSender();
    }

    /**
     * Null whenever the active doc id is empty, which also covers a missing manager.
     */
    public static ActiveSourceInfo getCommonDocInfo() {
        String docId = getActiveDocId();
        if (StringUtils.isEmptyOrNull(docId)) {
            return null;
        }
        return new ActiveSourceInfo(docId, getActivePresenter());
    }

    /**
     * The "current" view is the doc this client subscribed to, as stored by onActiveSourceChanged;
     * null when none.
     */
    public static String getCurrentDocId() {
        ActiveSourceInfo info = getCurrentDocInfo();
        if (info == null) {
            return null;
        }
        return info.getDocId();
    }

    /**
     * Returns -1 when no current doc is stored.
     */
    public static long getCurrentPresenterId() {
        ActiveSourceInfo info = getCurrentDocInfo();
        if (info == null) {
            return -1;
        }
        return info.getShareSender();
    }
    public static ActiveSourceInfo getCurrentDocInfo() {
        return SharePreviewSettings.getInstance().getCurrentDocInfo();
    }

    public static int getLastError() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return -1;
        }
        return cloudDocMgr.getLastError();
    }

    /**
     * The "pending" view is the doc being opened by startShareCloudWhiteboard or
     * newCloudWhiteboard; its id can be empty for a freshly created whiteboard.
     */
    public static String getPendingDocId() {
        ActiveSourceInfo info = getPendingDocInfo();
        if (info == null) {
            return null;
        }
        return info.getDocId();
    }

    public static ActiveSourceInfo getPendingDocInfo() {
       return SharePreviewSettings.getInstance().getPendingDocInfo();
    }

    /** Forgets the document being opened (the pending one). */
    public static void resetOpenState() {
        SharePreviewSettings.getInstance().setPendingDocInfo(null);
    }
    /*
     * The SessionId used for cloud document created
     */
    private static long getWhiteboardSessionId() {
        return MeetingCommonUtils.getSelfNodeId2(1);
    }

    /**
     * 房间是否允许任何人抢占白板
     */
    public static boolean canAllGrabShare() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return cloudDocMgr.isAllCanGrabShare();
    }

    /**
     * 是否允许自己分享白板
     */
    public static boolean isShareAllowed() {
        // Hosts, co-hosts and moderators may always share; others need the conference status to
        // allow it, and a missing status counts as not allowed.
        boolean isHost = MeetingCommonUtils.isHostOrCoHostOrModerator();
        if (isHost) {
            return true;
        }
        IDefaultConfStatus mDefaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (mDefaultConfStatus == null) {
            return false;
        }
        return mDefaultConfStatus.isAllowedShareWhiteboard();
    }

    public static boolean isCloudWhiteboardEnabled() {
        return MeetingCommonUtils.isCloudWhiteboardEnabled2();
    }

    /**
     * All three must hold: cloud whiteboard enabled, whiteboard sharing allowed, and the
     * in-meeting whiteboard not disabled.
     */
    public static boolean isCloudDocumentAvailable() {
        return isCloudWhiteboardEnabled() && MeetingCommonUtils.canShareWhiteboard() && !isInMeetingWhiteboardDisabled();
    }

    /**
     * False when there is no manager, so a missing manager never reports the in-meeting whiteboard
     * as disabled.
     */
    public static boolean isInMeetingWhiteboardDisabled() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return cloudDocMgr.isDisableInMeetingWhiteboard();
    }


    /**
     * False without a manager, otherwise the manager's share lock state.
     */
    public static boolean isShareLocked() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return cloudDocMgr.isLockShare();
    }
    /**
     * False without a manager; most teardown paths here use this to decide whether to stop this
     * device's own share.
     */
    public static boolean isPresentingWhiteboard() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return cloudDocMgr.isPresentingWhiteboard();
    }

    /**
     * True if any of the current entry, the pending entry or the manager's active doc id is set.
     */
    public static boolean hasActiveDocument() {
        return SharePreviewSettings.getInstance().getCurrentDocInfo() != null || SharePreviewSettings.getInstance().getPendingDocInfo() != null || !StringUtils.isEmptyOrNull(getActiveDocId());
    }

    /**
     * In use when the manager has an active doc id or this device is presenting; false without a
     * manager.
     */
    public static boolean isDocumentShareInUse() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            return false;
        }
        return !StringUtils.isEmptyOrNull(cloudDocMgr.getActiveDocID()) || isPresentingWhiteboard();
    }
    /**
     * Syncs the subscribed document with the manager's active one and returns whether a
     * subscription succeeded.
     */
    public static boolean onActiveSourceChanged() {
        CmmCloudDocumentMgr cloudDocMgr = ZmCloudDocMgr.getInstance().getCloudDocumentMgr();
        if (cloudDocMgr == null) {
            ZMLog.e(logTag, "onActiveSourceChanged, cloudDocumentMgr == null");
            return false;
        }
        ActiveSourceInfo source = getCommonDocInfo();
        ActiveSourceInfo newSource = null;
        ActiveSourceInfo currentSource = getCurrentDocInfo();
        String docIdFile = "";
        String oldDocId = "";
        long newActivePresenter = -1;
        if (source != null) {
            docIdFile = source.getDocId();
        }
        if (currentSource != null) {
            oldDocId = currentSource.getDocId();
        }
        if (source != null) {
            newActivePresenter = source.getShareSender();
        }
        ZMLog.i(logTag, "onActiveSourceChanged,  common=%s current=%s", source, currentSource);

        // With no active doc in the manager, the previous current doc is unsubscribed and cleared;
        // e.g. current "A" and common "" unsubscribes "A", stores null and returns false.
        if (StringUtils.isEmptyOrNull(docIdFile)) {
            if (!StringUtils.isEmptyOrNull(oldDocId)) {
                cloudDocMgr.unSubCloudWhiteboardContent(oldDocId);
                SharePreviewSettings.getInstance().setCurrentDocInfo((ActiveSourceInfo) null);
            }
            return false;
        }

        //订阅文件
        boolean success = cloudDocMgr.subCloudWhiteboardContent(docIdFile);


        if (success) {
            newSource = new ActiveSourceInfo(docIdFile, newActivePresenter);
            startAnnotationView();
        }
        // On a failed subscribe newSource is still null, so the current entry is cleared rather
        // than kept at the old doc.
        SharePreviewSettings.getInstance().setCurrentDocInfo(newSource);
        // 通知ToolBar按钮变化
        refreshToolbar();
        return success;
    }

    /**
     * Does nothing when no annotation view manager exists; otherwise it starts annotation and then
     * sets the edit model with both flags false.
     */
    public static void startAnnotationView() {
        AnnoViewMgr annoViewMgr = AnnoUtil.getAnnoViewMgr();
        if (annoViewMgr != null) {
            annoViewMgr.onAnnoStart(null);
            annoViewMgr.setEditModel(false, false);
        }
    }

    public static void stopAnnotationView() {
        AnnoViewMgr annoViewMgr = AnnoUtil.getAnnoViewMgr();
        if (annoViewMgr != null) {
            annoViewMgr.onAnnoStop();
        }
        // After stopping, posts (true, true) to the view model's finish-text-note-edit event,
        // skipping when the view model or the event is absent.
        ZmAnnoViewModel viewModel = AnnoUtil.getViewModel();
        if (viewModel != null) {
            ZmMutableLiveData<Pair<Boolean, Boolean>> event = viewModel.getAnnoNewFinishTextNoteEdit();
            if (event != null) {
                event.setValue(new Pair<>(true, true));
            }
        }
    }
}
