/*
 * Runs the share UI for one attached activity. attach registers observers for conference commands,
 * conference live data and share live data, and most of them return early when their value or the
 * activity is null; otherwise they hand off to a private handler. Share activity results arrive as
 * a live-data holder and are routed by request code to the URL, local file, image, screen capture,
 * overlay permission and audio permission paths. A local file is resolved on a background task
 * behind a cancelable progress dialog; the task and dialog fields are shared state that the dialog
 * listeners and task callbacks clear. Before most shares, the permission dialog from
 * ShareUiHelper.getShareState takes over the request unless it is null or the request is marked as
 * a grab share.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.view.bookmark.BookmarkLauncher;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZMAsyncTask;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.activity.ZMFileListActivity;
import us.zoom.uicommon.adapter.ZMLocalFileListAdapter;
import us.zoom.videomeetings.R;

public class ConfShareUiProxy extends SharePipUiProxy {

    /**
     * Consumed once per share activity result: handleActivityResult copies it and resets it to
     * false before any other check, so a result that is later dropped still clears it. When the
     * copy is true, the URL, file, image and screen results skip the permission dialog and share
     * at once.
     */
    public boolean mMarkedAsGrabShare = false;
    /**
     * Background task that resolves a picked file into a local path. It is non-null from
     * loadLocalFileToShare until onPostExecute or cancelLoadLocalFileTask clears it, and the
     * loading dialog's listeners use it to stop the task when the user backs out.
     */
    private ZMAsyncTask<Void, Void, String> mTaskLoadLocalFile;
    /**
     * Loading dialog tied to mTaskLoadLocalFile. Its cancel and dismiss listeners both cancel the
     * task and null this field, so after a dismiss it is null again.
     */
    private ProgressDialog mDlgLoadingToShare;
    /**
     * Screen-capture result kept for the overlay-settings round trip. Request 1020 uses it when
     * its own result Intent is null. It is not cleared after use, so a later 1020 result with no
     * data would reuse it.
     */
    private Intent mPendingIntent;

    /**
     * Suffix filter passed to the in-app file list, which is only used below Android Q, where the
     * system document picker is not opened.
     */
    private static final String[] SUPPORTED_FILE_EXTENSIONS = {".jpg", ".png", ".gif", ".bmp", ".jpeg", ".pdf"};

    /**
     * Entry point for results from the share-related activities and permission requests started
     * here: 1004 image chooser, 1005 bookmarks, 1010 file picker, 1013 screen-capture consent,
     * 1020 overlay settings and 1027 audio permission. Codes that isShareRequestCode rejects, or a
     * missing activity, return before the grab flag is touched.
     */
    private void handleActivityResult(int reqCode, int resultCode, Intent data) {
        ZMActivity activity;
        if (!ZmCommonShareUtils.isShareRequestCode(reqCode)
                || (activity = this.getActivity()) == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Null means there is no permission gate, and the result is shared at once.
        SharePermissionAlertDialog sharePermissionAlertDialog = ShareUiHelper.getShareState();

        // Read and reset before the silent-mode and direct-share checks, so a result rejected by
        // those checks cannot leave the flag set for the next, unrelated result.
        boolean isMarkedAsGrabShare = this.mMarkedAsGrabShare;
        this.mMarkedAsGrabShare = false;

        // In silent mode every share result is dropped without feedback.
        if (ConfHelper.isInSilentModeNow()) {
            ZMLog.d(this.getScreenName(), "onActivityResult share isInSilentMode ");
            return;
        }

        // A direct-share client with no active share session shows the disabled dialog rather than
        // acting on any request code, including a granted screen capture.
        if (ZmCommonShareUtils.isDirectShareClient() && !ZmShareUtils.isShareSessionActive(activity)) {
            ZMLog.i(this.getScreenName(), "processShareRequest: isDirectShareClient can not share");
            ShareScreenDisabledDialog.showDialog(activity.getSupportFragmentManager());
            return;
        }

        switch (reqCode) {
            // Bookmark picker result. Missing data or extras return silently, but a missing or
            // whitespace-only "bookmark_url" (for example "   ", which trims to "") shows the
            // invalid-URL alert. A non-OK result does nothing.
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String url = bundle.getString("bookmark_url");
                    if (url != null && !"".equals(url.trim())) {
                        // Here the dialog receives type 3 and the URL and is shown. The share then
                        // depends on the user's choice in that dialog rather than on this method.
                        if (sharePermissionAlertDialog == null || isMarkedAsGrabShare) {
                            this.shareUrl(url);
                        } else {
                            sharePermissionAlertDialog.setPermissionInfo(3, url);
                            sharePermissionAlertDialog.show(fragmentManager);
                        }
                    } else {
                        ShareAlertDialogHelper.showDialog(
                                activity,
                                fragmentManager,
                                R.string.zm_alert_invlid_url,
                                true
                        );
                    }
                }
                break;
            // File picker result. OK starts the async load and returns at once. CANCELED is also
            // how the picker reports an auth failure, so its extras are checked for a message. An
            // invalid file on this path reuses the invalid-URL string as its error.
            case 1010:
                if (resultCode == Activity.RESULT_OK) {
                    this.loadLocalFileToShare(data, fragmentManager, sharePermissionAlertDialog, isMarkedAsGrabShare, R.string.zm_alert_invlid_url);
                    return;
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    this.showAuthFailedPrompt(data, fragmentManager);
                }
                break;
            // Image chooser result. It shares the file loader with 1010 but shows the
            // invalid-image alert on failure. CANCELED and other results are ignored.
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    this.loadLocalFileToShare(data, fragmentManager, sharePermissionAlertDialog, isMarkedAsGrabShare, R.string.zm_alert_invalid_image);
                    return;
                }
                break;
            // Screen-capture consent. On OK the projection Intent goes through the overlay check,
            // or it is stored in the permission dialog as type 4 for later. A refusal by a
            // direct-share client also stops presenting to the room, so that client does not stay
            // in a half-started state.
            case 1013:
                if (resultCode == Activity.RESULT_OK) {
                    if (sharePermissionAlertDialog == null || isMarkedAsGrabShare) {
                        this.requestOverlayThenShare(data);
                    } else {
                        sharePermissionAlertDialog.setShareData(4, data);
                        sharePermissionAlertDialog.show(fragmentManager);
                        ZMLog.d(this.getScreenName(), "onActivityResult dialog.show !bMarkedAsGrabShare ");
                    }
                } else {
                    ZMLog.d(this.getScreenName(), "onActivityResult REQUEST_SHARE_SCREEN_PERMISSION no ok ");
                    if (ZmCommonShareUtils.isDirectShareClient()) {
                        MeetingCommonUtils.stopPresentToRoom(true);
                    }
                }
                break;
            // Return from the overlay settings screen. resultCode is ignored and the permission is
            // read again. The watcher that requestOverlayThenShare started for special overlay
            // versions is stopped first, whatever the outcome.
            case 1020:
                if (OverlayPermissionHelper2.getInstance().isSpecialOverlayVersion()) {
                    OverlayPermissionHelper2.getInstance().stopWatching(activity);
                }
                // Example: Android N or later, canDrawOverlays false, a special version whose
                // helper reports the overlay as allowed: the share still starts. If the helper
                // does not allow it, a direct-share client stops presenting and nobody else gets
                // any feedback.
                if (ZmOsUtils.isAtLeastN() && !Settings.canDrawOverlays(activity)) {
                    if (OverlayPermissionHelper2.getInstance().isSpecialOverlayVersion()
                            && OverlayPermissionHelper2.getInstance().isOverlayAllowed()) {
                        this.startShare(data == null ? this.mPendingIntent : data);
                    } else {
                        if (ZmCommonShareUtils.isDirectShareClient()) {
                            MeetingCommonUtils.stopPresentToRoom(true);
                        }
                    }
                } else {
                    this.startShare(data == null ? this.mPendingIntent : data);
                }
                break;
            // Audio permission result. The flag is false, so screen-capture consent is asked for
            // whether or not RECORD_AUDIO was granted.
            case 1027:
                checkAudioPermissionAndShare(activity, false);
                break;
            default:
                break;
        }
    }

    /**
     * Enables remote control only when the controlling user is the one whose share is shown and
     * that share type is active; otherwise it disables the float panel and hides the mouse. It
     * only looks up the float panel and does not create it, so nothing happens until
     * handleRemoteControlPrivilege has created that panel.
     */
    private void onRemoteControlStarted(long remoteControlUserId) {
        ZMActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        boolean isPip = ZmShareUtils.isPip(activity);
        if (!ZmCommonShareUtils.isShareSourceValid(isPip)) {
            return;
        }
        AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (dynamicViewContainer == null) {
            return;
        }
        ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(R.layout.zm_dynamic_rc_float_panel);
        if (!(baseContainer instanceof RcFloatContainer)) {
            ZMLog.e(this.getScreenName(), "onRemoteControlStarted, no ZmDynamicRcFloatContainer");
            return;
        }
        RcFloatContainer rcFloatContainer = (RcFloatContainer) baseContainer;
        // The share user id comes from the non-PiP state (false), while the validity and
        // active-type checks use the current PiP flag.
        long shareUserId = ShareUiNotifier.getInstance().getState(false).getUserId();
        if (shareUserId == remoteControlUserId && ZmCommonShareUtils.isShareTypeActive(isPip)) {
            ShareViewModel shareViewModel = ZmShareUtils.getShareFragment(this.getActivity());
            if (shareViewModel == null) {
                return;
            }
            ZmVirtualBackgroundView sharingView = shareViewModel.getShareUnitHolder().getShareUnit();
            if (sharingView == null) {
                return;
            }
            ZMLog.d(this.getScreenName(), StringBuilderHelper.createStringBuilder("onRemoteControlStarted: ").append(sharingView.getRenderInfo()).toString());
            // Remote control is started with the render info of the current share unit before the
            // panel and mouse are enabled. If there is no share fragment or share unit, the method
            // returns before enabling either one.
            ZmShareMultiInstHelper.getInstance().getCurrentSettings().startRemoteControl(sharingView.getRenderInfo());
            rcFloatContainer.enableRc(true);
            this.showRcMouse(true);
        } else {
            rcFloatContainer.enableRc(false);
            this.showRcMouse(false);
        }
    }

    /**
     * Turns a granted MediaProjection result into a running screen share. A session must open
     * first; if it does not, the user gets the start-failed alert and the Intent is not used. On
     * success the share session state is reset, a direct-share client's present model gets status
     * 2, and the projection Intent goes to AnnotationManager.
     */
    private void startShare(Intent data) {
        FragmentActivity activity = this.getActivity();
        if (data == null || activity == null) {
            return;
        }
        if (ZmCommonShareUtils.startShareSession()) {
            ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
            if (shareConfPipModel != null) {
                shareConfPipModel.resetShareSession();
            }
            if (ZmCommonShareUtils.isDirectShareClient()) {
                PresentConfModel presentConfModel = (PresentConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, PresentConfModel.class.getName());
                if (presentConfModel != null) {
                    presentConfModel.setShareStatus(2);
                }
            }
            AnnotationManager.getInstance().startScreenShare(data);
        } else {
            ZMLog.i(this.getScreenName(), "startShare is failed");
            ShareAlertDialogHelper.showDialog(activity, activity.getSupportFragmentManager(), R.string.zm_alert_start_share_fail, true);
        }

    }

    /**
     * Shows the "failed_promt" extra set by the picker, or the default auth-token message when
     * that extra is null or empty. With no data or no extras it shows nothing.
     */
    private void showAuthFailedPrompt(Intent data, FragmentManager fragmentManager) {
        Activity activity = this.getActivity();
        if (data == null || activity == null) {
            return;
        }
        Bundle selectedFileResult = data.getExtras();
        if (selectedFileResult == null) {
            return;
        }
        String authFailedPromt = selectedFileResult.getString("failed_promt");
        if (StringUtils.isEmptyOrNull(authFailedPromt)) {
            authFailedPromt = activity.getString(R.string.zm_alert_auth_token_failed_msg);
        }
        ShareAlertDialog.show(
                fragmentManager,
                authFailedPromt,
                false
        );
    }

    /**
     * Resolves a picked file into a local path off the main thread, then shares it or gates it
     * behind the permission dialog. Two sources are handled: a content Uri from the Intent, which
     * is copied into the share temp folder, or, when there is no Uri, the "selected_file_path"
     * extra set by the in-app file list. The task is kept in a field so the loading dialog can
     * cancel it.
     */
    private void loadLocalFileToShare(Intent intent, FragmentManager fragmentManager, SharePermissionAlertDialog dialog, boolean isMarkedAsGrabShare, int errorMsgRes) {
        Uri fileUri2;
        ZMActivity activity = this.getActivity();
        if (intent == null || activity == null) {
            return;
        }
        fileUri2 = intent.getData();
        this.mTaskLoadLocalFile = new ZMAsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                String path = null;
                ZMLog.d(getScreenName(), "mTaskLoadLocalFile doInBackground");
                if (fileUri2 != null) {
                    // On Android Q or later, when ScopedStorageHelper asks for it, the copy waits
                    // one second. An interrupt during that wait, which cancel(true) can cause,
                    // ends the task with a null path.
                    if (ZmOsUtils.isAtLeastQ() && ScopedStorageHelper.shouldDelayFileLoad(activity)) {
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            ZMLog.e(getScreenName(), e, "mTaskLoadLocalFile sleep error");
                            return null;
                        }
                    }
                    // Checked after the wait, so a cancel that arrives during the sleep skips the
                    // copy of the file.
                    if (this.isCancelled()) {
                        ZMLog.e(getScreenName(), "mTaskLoadLocalFile isCancelled, path=null");
                        return null;
                    }
                    path = FileUtils2.copyUriToPath(activity, fileUri2, AppUtil.getShareTmpPath());
                } else {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        path = bundle.getString("selected_file_path");
                    }
                }

                return path;
            }

            @Override
            protected void onPostExecute(String path) {
                ZMLog.d(getScreenName(), "mTaskLoadLocalFile onPostExecute");
                // The field is cleared before the dialog is dismissed. The dismiss listener calls
                // cancelLoadLocalFileTask, which returns at once on a null field, so the finished
                // task is not cancelled by its own dismissal.
                ConfShareUiProxy.this.mTaskLoadLocalFile = null;
                dismissLoadingDialog();
                // Both the path and the source Uri go to the validity check. A null path, for
                // example after the interrupt above, goes through this check as well.
                if (FileUtils2.isInvalidFile(path, fileUri2)) {
                    ShareAlertDialogHelper.showDialog(activity, fragmentManager, errorMsgRes, true);
                    return;
                }
                // In this branch the grab flag is passed to shareLocalFile as false, because the
                // permission decision has already been made here: no dialog, or a grab share.
                // Otherwise the dialog receives type 2 and the path.
                if (dialog == null || isMarkedAsGrabShare) {
                    shareLocalFile(path, false);
                    return;
                }
                dialog.setPermissionInfo(2, path);
                dialog.show(fragmentManager);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                // Dismisses the dialog on cancellation as well, so the spinner does not outlive
                // the task.
                dismissLoadingDialog();
                ZMLog.d(getScreenName(), "mTaskLoadLocalFile onCancelled");
            }

            @Override
            protected void onPreExecute() {
                ZMLog.d(getScreenName(), "mTaskLoadLocalFile onPreExecute");
                super.onPreExecute();
                // The dialog is shown before doInBackground starts, which ensures the field is set
                // by the time a cancel can arrive.
                showLoadingDialog();
            }
        };
        this.mTaskLoadLocalFile.execute();
    }

    /**
     * Moves the remote-control mouse only when its container already exists; it never creates one,
     * so points that arrive before showRcMouse(true) are dropped.
     */
    private void moveRemoteMouse(Point position) {
        AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (dynamicViewContainer == null) {
            return;
        }
        ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(R.layout.zm_dynamic_rc_mouse);
        if (baseContainer instanceof DynamicRcMouseContainer) {
            DynamicRcMouseContainer dynamicRcMouseContainer = (DynamicRcMouseContainer) baseContainer;
            dynamicRcMouseContainer.correctPosition(position.x, position.y);
        }

    }

    /**
     * Starts an image share of the Uri through the conference share model. If that model is not
     * available, the call does nothing.
     */
    private void startShareUri(Uri imageFileUri) {
        ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this.getActivity(), ZmShareConfModel.class.getName());
        if (shareConfPipModel != null) {
            shareConfPipModel.startImageShare(imageFileUri);
        }
    }

    /**
     * Turns the presenter's chosen share option into the matching chooser, dialog or flow.
     * Cloud-storage options open a URL from the conference context, and an empty URL does nothing.
     * Both native-file paths report back with request 1010. With no activity it reports a null
     * pointer, and with no conference context it returns silently.
     */
    private void chooseShare(ShareOptionType shareOptionType) {
        ZMActivity zMActivity = this.getActivity();
        if (zMActivity == null) {
            ErrorReporter.reportNullPointer("chooseShare");
            return;
        }

        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }

        if (shareOptionType == ShareOptionType.SHARE_IMAGE) {
            FileIconHelper.showAppChooser(zMActivity, R.string.zm_select_a_image, 1004);
        } else if (shareOptionType == ShareOptionType.SHARE_URL) {
            WebViewShareUrlDialog.show(zMActivity.getSupportFragmentManager());
        } else if (shareOptionType == ShareOptionType.SHARE_BOOKMARK) {
            BookmarkLauncher.showForResult(zMActivity, new Bundle(), 1005);
        } else if (shareOptionType == ShareOptionType.SHARE_BOX) {
            String shareBoxUrl = context.getShareBoxFileInASUrl();
            if (StringUtils.isEmptyOrNull(shareBoxUrl)) {
                return;
            }
            ZmUiUtils.openUrl(zMActivity, shareBoxUrl);
        } else if (shareOptionType == ShareOptionType.SHARE_DROPBOX) {
            String dropboxUrl = context.getShareDropboxFileInASUrl();
            if (StringUtils.isEmptyOrNull(dropboxUrl)) {
                return;
            }
            ZmUiUtils.openUrl(zMActivity, dropboxUrl);
        } else if (shareOptionType == ShareOptionType.SHARE_GOOGLE_DRIVE) {
            String googleDriveUrl = context.getShareGoogleDriveFileInASUrl();
            if (StringUtils.isEmptyOrNull(googleDriveUrl)) {
                return;
            }
            ZmUiUtils.openUrl(zMActivity, googleDriveUrl);
        } else if (shareOptionType == ShareOptionType.SHARE_MS_SHAREPOINT) {
            String sharepointUrl = context.getSharePointFileInASUrl();
            if (StringUtils.isEmptyOrNull(sharepointUrl)) {
                return;
            }

            ZmUiUtils.openUrl(zMActivity, sharepointUrl);
        } else if (shareOptionType == ShareOptionType.SHARE_ONE_DRIVE) {
            String oneDriveUrl = context.getShareOneDriveFileInASUrl();
            if (StringUtils.isEmptyOrNull(oneDriveUrl)) {
                return;
            }
            ZmUiUtils.openUrl(zMActivity, oneDriveUrl);
        } else if (shareOptionType == ShareOptionType.SHARE_NATIVE_FILE) {
            // Android Q or later uses the system document picker (content Uri, copied later);
            // older versions use the in-app list, which returns a file path extra and is filtered
            // by SUPPORTED_FILE_EXTENSIONS.
            if (ZmOsUtils.isAtLeastQ()) {
                this.openNativeFilePicker(zMActivity);
            } else {
                ZMFileListActivity.startFileListActivity(zMActivity, ZMLocalFileListAdapter.class, 1010, SUPPORTED_FILE_EXTENSIONS, null, R.string.zm_btn_share, zMActivity.getString(R.string.zm_msg_file_supported_type_prompt));
            }
        } else if (shareOptionType == ShareOptionType.SHARE_SCREEN) {
            AnnotationManager.getInstance().setShareCustomScreen(false);
            // Example: canStartShare is true and RECORD_AUDIO is not granted, so permission
            // request 1027 is sent, and its result then reaches askScreenSharePermission through
            // handleActivityResult. A custom-screen share skips this audio step.
            this.checkAudioPermissionAndShare(zMActivity, ZmShareUtils.canStartShare(zMActivity));
        } else if (shareOptionType == ShareOptionType.SHARE_CUSTOM_SCREEN) {
            AnnotationManager.getInstance().setShareCustomScreen(true);
            this.askScreenSharePermission(zMActivity);
        }
    }

    /**
     * Starts a PDF share through the conference share model. If that model is not available, the
     * call does nothing.
     */
    private void sharePdfFile(String filePath) {
        ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this.getActivity(), ZmShareConfModel.class.getName());
        if (shareConfPipModel != null) {
            shareConfPipModel.startPdfShare(filePath);
        }
    }

    /**
     * Shares a file path, in this order: dismiss any open share alert and permission dialog,
     * reject formats that cannot be previewed (deleting the temp copy), send grab shares to the
     * permission dialog, stop the user's own visible share, then start a PDF or image share. A
     * null or empty path does nothing.
     */
    private void shareLocalFile(String filePath, boolean isMarkedAsGrabShare) {
        if (StringUtils.isEmptyOrNull(filePath)) {
            return;
        }
        FragmentActivity zMActivity = this.getActivity();
        if (zMActivity == null) {
            AppUtils.logCallStack("Please note : Exception happens");
            return;
        }

        ShareAlertDialog.dismissAlert(zMActivity.getSupportFragmentManager());
        SharePermissionAlertDialog.dismissSharePermissionDialog(zMActivity.getSupportFragmentManager());

        if (!ZmCommonShareUtils.isPreviewableFile(filePath)) {
            AppUtil.delShareTmp(filePath);
            ShareAlertDialogHelper.showDialog(
                    zMActivity,
                    zMActivity.getSupportFragmentManager(),
                    R.string.zm_alert_unsupported_format,
                    true
            );
            return;
        }

        // Here a true flag shows the permission dialog when one exists, with type 2 and the path.
        // With no dialog it falls through and shares directly.
        if (isMarkedAsGrabShare) {
            SharePermissionAlertDialog dialog = ShareUiHelper.getShareState();
            if (dialog != null) {
                dialog.setPermissionInfo(2, filePath);
                dialog.show(zMActivity.getSupportFragmentManager());
                return;
            }
        }

        // The sender's current share is stopped and its state reset before the new file share
        // starts, so two shares from the same user do not overlap.
        if (ZmCommonShareUtils.isVisibleShareSender()) {
            ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this.getActivity(), ZmShareConfModel.class.getName());
            if (shareConfPipModel != null) {
                shareConfPipModel.stopMyShare();
                shareConfPipModel.resetShareState();
            }
        }

        // Matched case-insensitively with Locale.US, so "Slides.PDF" becomes "slides.pdf" and goes
        // to the PDF share. Every other previewable file is shared as an image through a file Uri.
        if (filePath.toLowerCase(Locale.US).endsWith(".pdf")) {
            this.sharePdfFile(filePath);
        } else {
            this.startShareUri(Uri.fromFile(new File(filePath)));
        }
    }

    /**
     * Sets up the remote-control float panel once this user gets the privilege. The panel is
     * created here, which is what later lets onRemoteControlStarted find it.
     */
    private void handleRemoteControlPrivilege(ShareSourceInfo shareUnitInfo) {
        ZMActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        // Despite its name, this holds whether the share source is valid for the current PiP
        // state, not the PiP state itself.
        boolean isPip = ZmCommonShareUtils.isShareSourceValid(ZmShareUtils.isPip(activity));

        AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (dynamicViewContainer == null) {
            return;
        }
        int dynamicViewType = R.layout.zm_dynamic_rc_float_panel;
        dynamicViewContainer.createItemView(activity, dynamicViewType);
        ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(dynamicViewType);
        if (!(baseContainer instanceof RcFloatContainer)) {
            return;
        }
        RcFloatContainer rcFloatContainer = (RcFloatContainer) baseContainer;
        // For a valid source the float view is shown, with the tap tip only when the tip is still
        // pending and there is a single share source. The tip flag is then cleared, so the tip
        // shows at most once even if it was skipped because of several sources.
        if (isPip) {
            rcFloatContainer.showRcFloatView(
                    true,
                    ZmContextManager.getInstance().isNeedShowRCTapMessageTip()
                            && !ZmCommonShareUtils.hasMultipleShareSources()
            );
            ZmContextManager.getInstance().setNeedShowRCTapMessageTip(false);
        } else {
            // For an invalid source the panel is hidden, the panel and mouse layouts are passed to
            // setViewType, and the meeting service's remote-control mode is turned off.
            rcFloatContainer.showRcFloatView(false, false);
            dynamicViewContainer.setViewType(dynamicViewType);
            dynamicViewContainer.setViewType(R.layout.zm_dynamic_rc_mouse);

            IZmMeetingService serviceImpl = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (serviceImpl != null) {
                serviceImpl.setmInRemoteControlMode(serviceImpl.getMainConfViewModel(activity), false);
            }
        }
    }

    /**
     * Shows or dismisses the share permission dialog when the external share limit changes.
     * @param zMActivity
     * @param showPermissionDialog whether the current share should be stopped before the dialog is shown
     */
    private void handleExternalLimitStatus(ZMActivity zMActivity, Boolean showPermissionDialog) {
        // The Boolean comes from conference command 226. When true, the user's own share is
        // stopped before the permission dialog is shown.
        ZMLog.d(getScreenName(), "shareExternalLimitStatusChanged() called with: sendSharing = [" + showPermissionDialog + "]");
        // In silent mode or a view-only meeting, external limit changes are ignored entirely.
        if (ConfHelper.isInSilentModeNow() ||
                ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return;
        }

        // While a screen share is running under an external limit, the user is first brought back
        // to the conference screen.
        if (ConfInstMgr.getInstance().getCurrentConfInst().isShareDisabledByExternalLimit() &&
                AnnotationManager.getInstance().isSharingScreen()) {
            IZmMeetingService zmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (zmMeetingService != null) {
                zmMeetingService.returnToConfByIntegrationActivity(zMActivity);
            }
        }

        boolean isDisabledByExternalLimit = ConfInstMgr.getInstance().getCurrentConfInst().isShareDisabledByExternalLimit();
        FragmentManager fragmentManager = zMActivity.getSupportFragmentManager();

        // When the limit is lifted, only permission dialogs of alert type 7 are dismissed; other
        // permission dialogs stay open.
        if (!isDisabledByExternalLimit) {
            SharePermissionAlertDialog.dismissByAlertType(fragmentManager, 7);
            return;
        }

        SharePermissionAlertDialog sharePermissionAlertDialog = ShareUiHelper.getShareState();
        if (sharePermissionAlertDialog == null) {
            return;
        }

        ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel(zMActivity, ZmShareConfModel.class.getName());
        if (shareConfPipModel == null) {
            return;
        }

        // Runs before the dialog is shown, so the dialog opens after the stop has already been
        // requested. If the permission dialog or the share model is missing, nothing is stopped.
        if (showPermissionDialog) {
            shareConfPipModel.stopMyShare();
        }
        sharePermissionAlertDialog.setSendSharing(showPermissionDialog);
        sharePermissionAlertDialog.show(fragmentManager);
    }

    /**
     * Requests RECORD_AUDIO only when the caller asks for audio and it is not yet granted. In that
     * case the method returns without consent, which comes later through result 1027. In every
     * other case it goes straight to screen-capture consent.
     */
    private void checkAudioPermissionAndShare(ZMActivity activity, boolean isAudioPermissionRequired) {
        if (isAudioPermissionRequired && !PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
            activity.zm_requestPermissions(new String[]{
                    Manifest.permission.RECORD_AUDIO
            }, 1027);
        } else {
            askScreenSharePermission(activity);
        }
    }

    /**
     * Enabling creates the mouse container if needed and makes it visible. Disabling only hides an
     * existing container and does not create one.
     */
    private void showRcMouse(boolean enabled) {
        ZMLog.d("showRCMouse", StringConcatHelper.concat("showRCMouse show = ", enabled));
        ZMActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (dynamicViewContainer == null) {
            return;
        }

        if (enabled) {
            int dynamicViewType = R.layout.zm_dynamic_rc_mouse;
            dynamicViewContainer.createItemView(activity, dynamicViewType);
            ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(dynamicViewType);
            if (baseContainer instanceof DynamicRcMouseContainer) {
                DynamicRcMouseContainer dynamicRcMouseContainer = (DynamicRcMouseContainer) baseContainer;
                dynamicRcMouseContainer.setFloatViewVisible(true);
            }
        } else {
            ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(R.layout.zm_dynamic_rc_mouse);
            if (baseContainer instanceof DynamicRcMouseContainer) {
                DynamicRcMouseContainer dynamicRcMouseContainer = (DynamicRcMouseContainer) baseContainer;
                dynamicRcMouseContainer.setFloatViewVisible(false);
            }
        }
    }

    /**
     * Screen capture needs overlay permission on Android N or later. If it is already granted, or
     * the device is older, the share starts at once. Otherwise the app's overlay settings page
     * opens with request 1020; for an app id such as com.example.app, the Uri is
     * "package:com.example.app".
     */
    private void requestOverlayThenShare(Intent data) {
        FragmentActivity activity = this.getActivity();
        if (data == null || activity == null) {
            return;
        }

        if (ZmOsUtils.isAtLeastN() && !Settings.canDrawOverlays(activity)) {
            if (OverlayPermissionHelper2.getInstance().isSpecialOverlayVersion()) {
                OverlayPermissionHelper2.getInstance().startWatching(activity);
            }
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse(StringBuilderHelper.createStringBuilder("package:").append(AppUtils.getPackageName(activity)).toString()));
            // kept so the share can start once the overlay permission result comes back
            mPendingIntent = data;
            // If the settings screen cannot be opened, the start-failed alert is shown. The stored
            // Intent and any watcher that was started remain in place.
            if (!ActivityStarter.startActivityForResultSafely(activity, overlayIntent, 1020)) {
                ShareAlertDialogHelper.showDialog(activity, activity.getSupportFragmentManager(), R.string.zm_alert_start_share_fail, true);
            }
        } else {
            this.startShare(data);
        }
    }

    /**
     * Starts a web-view share of the URL. Blank URLs are rejected before this point in the
     * bookmark path; from the permission dialog the URL arrives as given.
     */
    private void shareUrl(String url) {
        ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(this.getActivity(), ZmShareConfModel.class.getName());
        if (shareConfPipModel != null) {
            shareConfPipModel.startWebViewShare(url);
        }
    }

    /**
     * Maps each share live-data type to its handler and registers the whole map at once through
     * taskTracker, with the activity in both arguments.
     */
    private void observeShareLiveData(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> hashMap = new HashMap();
        hashMap.put(ZmShareLiveDataType.PRESENTER_SELECT_SHARE_CONFIRM, new Observer<ShareOptionType>() {
            @Override
            public void onChanged(ShareOptionType t) {
                if (t == null) {
                    ErrorReporter.reportNullPointer("PRESENTER_SELECT_SHARE_CONFIRM");
                    return;
                }

                // Reached after the presenter confirms a share option; it opens that option's
                // picker or flow.
                ConfShareUiProxy.this.chooseShare(t);
            }
        });
        hashMap.put(ZmShareLiveDataType.PRESENTER_START_SHARE_WEBVIEW, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // Forwards the web-view URL to the share model's file request handling. A null URL
                // is passed on unchecked.
                ShareConfPipModel shareConfPipModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(ConfShareUiProxy.this.getActivity(), ZmShareConfModel.class.getName());
                if (shareConfPipModel != null) {
                    shareConfPipModel.processShareFileRequest(url);
                } else {
                    ErrorReporter.reportNullPointer("PRESENTER_START_SHARE_WEBVIEW");
                }
            }
        });
        hashMap.put(ZmShareLiveDataType.PRESENTER_SHOW_SHARE_PERMISSION, new Observer<SelectionOption>() {
            @Override
            public void onChanged(SelectionOption option) {
                FragmentActivity fragmentActivity = ConfShareUiProxy.this.getActivity();
                if (fragmentActivity == null || option == null) {
                    ErrorReporter.reportNullPointer("PRESENTER_SHOW_SHARE_PERMISSION");
                    return;
                }
                // A new dialog is built from the option's limit and enabled state rather than
                // reusing getShareState. The option's index and label become its permission info.
                SharePermissionAlertDialog dialog = SharePermissionAlertDialog.newInstance(option.getLimit(), option.isEnabled());
                dialog.setPermissionInfo(option.getIndex(), option.getLabel());
                dialog.show(fragmentActivity.getSupportFragmentManager());
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_CLICK_STOP_SCREEN_SHARE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (t == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_CLICK_STOP_SCREEN_SHARE");
                    return;
                }
                IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (iZmMeetingService == null) {
                    return;
                }
                iZmMeetingService.returnToConfByIntegrationActivity(zMActivity);
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_PAUSE_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (t == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_PAUSE_STATUS_CHANGED");
                    return;
                }
                // When the preference "sdk_enable_video_on_when_my_share" is set, the
                // video-stopped toast is suppressed. It defaults to false when unset.
                if (PreferenceUtil.readBooleanValue("sdk_enable_video_on_when_my_share", false)) {
                    return;
                }
                String msg = zMActivity.getString(R.string.zm_msg_share_video_stopped_promt);
                IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (iZmMeetingService == null) {
                    return;
                }
                // While a screen share is running the toast is centered; otherwise the gravity is
                // null. The y offset is the meeting toolbar height.
                ZMToast.showToast(msg, ZMToast.LENGTH_LONG, AnnotationManager.getInstance().isSharingScreen() ? Integer.valueOf(Gravity.CENTER) : null, 0, iZmMeetingService.getToolbarHeight(iZmMeetingService.getMainConfViewModel(zMActivity)));
            }
        });
        hashMap.put(ZmShareLiveDataType.PT_START_APPSHARE, new Observer<ListEntry>() {
            @Override
            public void onChanged(ListEntry listEntry) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                // An entry with an empty value is handled like a null one.
                if (listEntry == null || zMActivity == null || StringUtils.isEmptyOrNull(listEntry.getValue())) {
                    ErrorReporter.reportNullPointer("PT_START_APPSHARE");
                    return;
                }
                IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (iZmMeetingService == null) {
                    return;
                }
                // The outer activity passed to observeShareLiveData is used here, not zMActivity.
                iZmMeetingService.returnToConfShare(activity, listEntry.getValue());
            }
        });
        hashMap.put(ZmShareLiveDataType.PT_ASK_SHAREFILE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (t == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("PT_ASK_SHAREFILE");
                    return;
                }
                ConfShareUiProxy.this.handlePtAskShareFile();
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_BYPATHEXTENSION, new Observer<TextFlag>() {
            @Override
            public void onChanged(TextFlag textFlag) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (textFlag == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_BYPATHEXTENSION");
                    return;
                }
                // The text is the file path, and the enabled flag is the grab-share marker that
                // shareLocalFile uses to decide whether the permission dialog is shown.
                ConfShareUiProxy.this.shareLocalFile(textFlag.getText(), textFlag.getEnabled());
            }
        });
        hashMap.put(ZmShareLiveDataType.PRESENTER_START_SHARE_SCREEN, new Observer<Intent>() {
            @Override
            public void onChanged(Intent intent) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (intent == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("PRESENTER_START_SHARE_SCREEN");
                    return;
                }
                // A capture Intent delivered this way takes the same overlay-permission path as a
                // granted 1013 result, but without the permission dialog gate.
                ConfShareUiProxy.this.requestOverlayThenShare(intent);
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_SETTING_TYPE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                FragmentActivity fragmentActivity = ConfShareUiProxy.this.getActivity();
                if (value == null || fragmentActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_SETTING_TYPE_CHANGED");
                    return;
                }
                IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (iZmMeetingService != null) {
                    // When the share setting type changes, the new-share action sheet and the
                    // permission dialog are both closed, since their options may no longer apply.
                    iZmMeetingService.dismissZmNewShareActionSheet(fragmentActivity);
                }
                SharePermissionAlertDialog.dismissSharePermissionDialog(fragmentActivity.getSupportFragmentManager());
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_EVENT_MY_SHARE_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean start) {
                FragmentActivity fragmentActivity = ConfShareUiProxy.this.getActivity();
                if (start == null || fragmentActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_EVENT_MY_SHARE_STATUS_CHANGED");
                    return;
                }
                // Only a start is handled: the toolbar switches to share mode and the focus-mode
                // notice for the user's own share is checked. A stop is ignored here.
                if (start) {
                    ConfShareUiProxy.this.switchToolbarForShare();
                    IZmMeetingService zmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                    if (zmMeetingService != null) {
                        zmMeetingService.checkShowSelfShareMsgUnderShareFocusMode(fragmentActivity.getSupportFragmentManager());
                    }
                }
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean start) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (start == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED");
                    return;
                }
                if (start) {
                    ConfShareUiProxy.this.showOtherShareTip();
                }
            }
        });
        hashMap.put(ZmShareLiveDataType.SHAREVIEW_UPDATE_SHARE_EDIT_STATUS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show == null) {
                    ErrorReporter.reportNullPointer("SHAREVIEW_UPDATE_SHARE_EDIT_STATUS");
                    return;
                }
                // Only a true value acts: it disables remote control in an existing float panel.
                // False is ignored and no panel is created.
                if (!show) {
                    return;
                }

                AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
                if (dynamicViewContainer == null) {
                    return;
                }
                ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(R.layout.zm_dynamic_rc_float_panel);
                if (baseContainer instanceof RcFloatContainer) {
                    RcFloatContainer rcFloatContainer = (RcFloatContainer) baseContainer;
                    rcFloatContainer.enableRc(false);
                }
            }
        });

        hashMap.put(ZmShareLiveDataType.ON_USER_GET_REMOTE_CONTROL_PRIVILEGE, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareUnitInfo) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (shareUnitInfo == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("ON_USER_GET_REMOTE_CONTROL_PRIVILEGE");
                    return;
                }
                ConfShareUiProxy.this.handleRemoteControlPrivilege(shareUnitInfo);
            }
        });

        hashMap.put(ZmShareLiveDataType.REMOTE_CONTROL_STARTED, new Observer<Long>() {
            @Override
            public void onChanged(Long remoteControlUserId) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (remoteControlUserId == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("ON_USER_GET_REMOTE_CONTROL_PRIVILEGE");
                    return;
                }
                ConfShareUiProxy.this.onRemoteControlStarted(remoteControlUserId);
            }
        });
        hashMap.put(ZmShareLiveDataType.REMOTE_CONTROL_MOUSE_MOVE_TO, new Observer<Point>() {
            @Override
            public void onChanged(Point position) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (position == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("ON_USER_GET_REMOTE_CONTROL_PRIVILEGE");
                    return;
                }
                ConfShareUiProxy.this.moveRemoteMouse(position);
            }
        });
        hashMap.put(ZmShareLiveDataType.SWITCHOUT_FROM_SHARE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (enable == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SWITCHOUT_FROM_SHARE");
                    return;
                }
                AbstractDynamicViewContainer dynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
                if (dynamicViewContainer == null) {
                    return;
                }

                int dynamicViewType = R.layout.zm_dynamic_rc_float_panel;
                ZmBaseContainer baseContainer = dynamicViewContainer.getDynamicController(dynamicViewType);
                if (baseContainer instanceof RcFloatContainer) {
                    RcFloatContainer rcFloatContainer = (RcFloatContainer) baseContainer;
                    // When leaving a share, the float view is hidden before the share-state,
                    // float-panel and mouse layouts are passed to setViewType.
                    rcFloatContainer.showRcFloatView(false, false);
                }
                dynamicViewContainer.setViewType(R.layout.zm_dynamic_view_share_state_panel);
                dynamicViewContainer.setViewType(dynamicViewType);
                dynamicViewContainer.setViewType(R.layout.zm_dynamic_rc_mouse);
            }
        });

        hashMap.put(ZmShareLiveDataType.SHOW_SHARE_WAIT, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (show == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("ON_USER_GET_REMOTE_CONTROL_PRIVILEGE");
                    return;
                }
                // The Boolean decides whether the waiting state of the share-state panel is shown
                // or hidden.
                ConfShareUiProxy.this.showShareWaiting(show);
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_UPDATESHARINGTITLE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (show == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("SHARE_UPDATESHARINGTITLE");
                    return;
                }
                // The value only triggers the update; the title is rebuilt from the current state.
                ConfShareUiProxy.this.updateSharingTitle();
            }
        });
        hashMap.put(ZmShareLiveDataType.SHARE_CONTENT_FLASH_DETECTED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                // This observer does not check for a null value or a missing activity; a missing
                // ShareViewModel is skipped.
                ZMLog.i(getScreenName(), "SHARE_CONTENT_FLASH_DETECTED :" + show);
                ShareViewModel shareViewModel = (ShareViewModel) ConfViewModelMgr.getInstance().getViewModel(ConfShareUiProxy.this.getActivity(), ShareViewModel.class.getName());
                if (shareViewModel != null) {
                    shareViewModel.onShareFlashDetected();
                }
            }
        });
        taskTracker.addShareLiveDatas(activity, activity, hashMap);
    }

    /**
     * Toggles the waiting state of the share-state panel and refreshes its title. Showing creates
     * the panel, but only when buildWaitingShareMessage returns non-null, meaning a share user and
     * an app context exist. Hiding only updates an existing panel.
     */
    private void showShareWaiting(boolean show) {
        ZMLog.i(this.getScreenName(), "showWaiting, show=%b", show);
        ZMActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        AbstractDynamicViewContainer baseDynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (baseDynamicViewContainer == null) {
            return;
        }

        SharingViewContainer sharingViewContainer;
        if (show) {
            String waitShareMessage = buildWaitingShareMessage();
            if (waitShareMessage == null) {
                return;
            }

            int dynamicViewType = R.layout.zm_dynamic_view_share_state_panel;
            baseDynamicViewContainer.createItemView(activity, dynamicViewType);
            ZmBaseContainer baseContainer = baseDynamicViewContainer.getDynamicController(dynamicViewType);
            if (!(baseContainer instanceof SharingViewContainer)) {
                return;
            }

            sharingViewContainer = (SharingViewContainer) baseContainer;
            sharingViewContainer.showWaiting(true);
        } else {
            ZmBaseContainer baseContainer = baseDynamicViewContainer.getDynamicController(R.layout.zm_dynamic_view_share_state_panel);
            if (!(baseContainer instanceof SharingViewContainer)) {
                return;
            }
            sharingViewContainer = (SharingViewContainer) baseContainer;
            sharingViewContainer.showWaiting(false);
        }
        sharingViewContainer.showSharingTitle();
    }

    /**
     * Asks the system for MediaProjection consent, and the result comes back as request 1013.
     * Below Android L it does nothing. It also does nothing when no activity can handle the
     * capture Intent, so the user gets no feedback in that case. Launch exceptions are logged.
     */
    private void askScreenSharePermission(ZMActivity activity) {
        if (!ZmOsUtils.isAtLeastL()) {
            return;
        }
        MediaProjectionManager projectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (projectionManager != null && ZmIntentUtils.hasActivityFor(activity, projectionManager.createScreenCaptureIntent())) {
            try {
                ActivityStarter.startActivityForResultSafely(activity, projectionManager.createScreenCaptureIntent(), 1013);
            } catch (Exception e) {
                ZMLog.e(this.getScreenName(), e, "askScreenSharePermission failed");
            }
        }
    }

    /**
     * Safe to call more than once: the field ends up null on every path. cancel(true) interrupts
     * the worker, which the sleep in doInBackground turns into a null result.
     */
    private void cancelLoadLocalFileTask() {
        if (this.mTaskLoadLocalFile == null) {
            return;
        }
        if (this.mTaskLoadLocalFile.isCancelled()) {
            this.mTaskLoadLocalFile = null;
            return;
        }
        ZMLog.d(this.getScreenName(), "cancleLoadLocalFileTask");
        this.mTaskLoadLocalFile.cancel(true);
        this.mTaskLoadLocalFile = null;
    }

    @Override
    public String getScreenName() {
        // Tag used by every log call in this proxy.
        return "ZmConfShareUIProxy";
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The base attach runs before the four registrations, which use the base's taskTracker and
     * activity.
     */
    @Override
    public void attach(ZMActivity zMActivity) {
        super.attach(zMActivity);
        registerCmdObservers(zMActivity);
        registerConfLiveData(zMActivity);
        observeShareLiveData(zMActivity);
        registerShareRequestObserver(zMActivity);
    }

    /**
     * Conference command observers, keyed by command id. Command 226 drives the external share
     * limit handling, and command 237 shows a maximum-reached alert with a single OK button.
     */
    private void registerCmdObservers(ZMActivity zMActivity) {
        SparseArray<Observer> hashMap = new SparseArray<>();
        hashMap.put(226, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean sendSharing) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (sendSharing == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_CALL_OUT_STATUS_CHANGED");
                    return;
                }
                ConfShareUiProxy.this.handleExternalLimitStatus(zMActivity, sendSharing);
            }
        });
        hashMap.put(237, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (t == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_WEBINAR_SHARE_USER_OUT_LIMIT");
                    return;
                }
                DialogFactory.showAlertDialog(zMActivity, zMActivity.getString(R.string.zm_alert_receive_reached_max_title_329734),
                        zMActivity.getString(R.string.zm_alert_receive_reached_max_tip_329734), zMActivity.getString(R.string.zm_btn_ok));

            }
        });
        taskTracker.addConfCmdObservers(zMActivity, zMActivity, hashMap);
    }

    /**
     * Does not clear the field itself. dismiss fires the onDismiss listener, which cancels any
     * running load and nulls mDlgLoadingToShare.
     */
    private void dismissLoadingDialog() {
        if (this.mDlgLoadingToShare == null) {
            return;
        }
        ZMLog.d(this.getScreenName(), "mDlgLoadingToShare dismiss");
        this.mDlgLoadingToShare.dismiss();
    }

    /**
     * Conference live-data observers. DISMISS_TEMP_TIPS closes the loading dialog, which through
     * its dismiss listener also cancels a running file load. ON_ENABLED_RC shows or hides the
     * remote-control mouse.
     */
    private void registerConfLiveData(ZMActivity zMActivity) {
        HashMap<ZmConfLiveDataType, Observer> hashMap = new HashMap();
        hashMap.put(ZmConfLiveDataType.DISMISS_TEMP_TIPS, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean t) {
                if (t == null) {
                    ErrorReporter.reportNullPointer("DISMISS_TEMP_TIPS");
                    return;
                }
                ConfShareUiProxy.this.dismissLoadingDialog();
            }
        });
        hashMap.put(ZmConfLiveDataType.ON_ENABLED_RC, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                ZMActivity zMActivity = ConfShareUiProxy.this.getActivity();
                if (enabled == null || zMActivity == null) {
                    ErrorReporter.reportNullPointer("ON_ENABLED_RC");
                    return;
                }
                ConfShareUiProxy.this.showRcMouse(enabled);
            }
        });
        taskTracker.addConfLiveDataObservers(zMActivity, zMActivity, hashMap);
    }

    /**
     * Builds the "waiting for share" text for the active share user of the conference instance
     * that matches the current PiP state. It returns null when that user or the app context is
     * missing.
     */
    private String buildWaitingShareMessage() {
        boolean isPip = ZmShareUtils.isPip(this.getActivity());
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(ShareUiNotifier.getInstance().getStateType(isPip));
        CmmUser activeShareUser = confInst.getUserById(ShareUiNotifier.getInstance().getState(isPip).getUserId());
        if (activeShareUser == null) {
            return null;
        }

        String displayName = StringUtils.safeString(activeShareUser.getScreenName());
        Context context = (ZmBaseApplication.getAppContext());
        if (context == null) {
            return null;
        }
        // A conference instance of type 2 uses its own string whatever the name is. Otherwise, a
        // name ending in a lowercase "s", such as "James", picks the _s string; "JAMES" does not
        // match and gets the default string.
        if (confInst.getConfinstType() == 2) {
            return context.getString(R.string.zm_msg_waiting_share_222609, displayName);
        } else if (displayName.endsWith("s")) {
            return context.getString(R.string.zm_msg_waiting_share_s, displayName);
        }
        return context.getString(R.string.zm_msg_waiting_share, displayName);
    }

    /**
     * Activity results are delivered as an ActivityResultHolder through share live data and then
     * dispatched by handleActivityResult.
     */
    private void registerShareRequestObserver(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> hashMap = new HashMap<>();
        hashMap.put(ZmShareLiveDataType.PRESENTER_SHARE_ACTIVITY_REQUEST, new Observer<ActivityResultHolder>() {
            @Override
            public void onChanged(ActivityResultHolder holder) {
                ZMLog.d(getScreenName(), "onChanged: SHAREVIEW_ONACTIVITYRESULT");
                if (holder == null) {
                    ErrorReporter.reportNullPointer("SHAREVIEW_ONANNOTATEONATTENDEESTARTDRAW");
                    return;
                }
                ConfShareUiProxy.this.handleActivityResult(holder.getRequestCode(), holder.getResultCode(), holder.getData());
            }
        });
        taskTracker.addShareLiveDatas(activity, activity, hashMap);
    }

    private void showOtherShareTip() {
        // Runs before the activity check, so the toolbar switches even when no activity is
        // attached.
        this.switchToolbarForShare();

        FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            iZmMeetingService.checkShowOtherShareMsgUnderShareFocusMode(activity.getSupportFragmentManager());
        }
    }

    private void openNativeFilePicker(ZMActivity zMActivity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // 这一个设备型号改用 ACTION_GET_CONTENT 选文件
        String androidHDevices = StringUtils.safeString(Build.MANUFACTURER).trim() + " " + StringUtils.safeString(Build.DEVICE).trim();
        // The manufacturer and device strings are trimmed and joined by a single space before this
        // exact, case-sensitive comparison.
        if (androidHDevices.equals("LENOVO J606F")) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }

        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        ActivityStarter.startActivityForResultSafely(zMActivity, intent, 1010);
    }


    /**
     * Shares a file handed over through ConfDataHelper. The pending file info is cleared when
     * sharing is not possible (direct share, screen sharing, view-only meeting) or when the Uri
     * has no path. It is kept when storage permission has just been requested, so the request can
     * run again later. The front activity is used rather than the attached one.
     */
    private void handlePtAskShareFile() {
        Uri shareFleFromPT = ConfDataHelper.getInstance().getShareFleFromPT();
        if (shareFleFromPT == null) {
            return;
        }
        if (ZmCommonShareUtils.isDirectShareClient() || AnnotationManager.getInstance().isSharingScreen()) {
            ZMLog.e(getScreenName(), "onPTAskShareFile: direct share or share screen");
            ConfDataHelper.getInstance().clearShareInfoFromPT();
            return;
        }
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            ZMLog.e(getScreenName(), "onPTAskShareFile: isViewOnlyMeeting");
            ConfDataHelper.getInstance().clearShareInfoFromPT();
            return;
        }
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return;
        }
        String path = shareFleFromPT.getPath();
        if (path != null) {
            if (PermissionUIUtils.checkAndRequestReadStoragePermissions(activity, 1029)) {
                ZMLog.i(this.getScreenName(), StringBuilderHelper.createStringBuilder("onPTAskShareFile OK, showShareFileTip = ").append(ConfDataHelper.getInstance().isShowShareFileTip()).toString());
                // Passed as a grab share, so an existing permission dialog gates the file. The
                // pending info is cleared only after shareLocalFile returns.
                this.shareLocalFile(path, true);
                ConfDataHelper.getInstance().clearShareInfoFromPT();
            } else {
                ZMLog.e(this.getScreenName(), "onPTAskShareFile error: request storage permission");
            }
        } else {
            ConfDataHelper.getInstance().clearShareInfoFromPT();
        }
    }

    private void switchToolbarForShare() {
        IZmMeetingService iZmMeetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (iZmMeetingService != null) {
            // Switches the meeting toolbar through the meeting service, using the main conference
            // view model of this activity.
            iZmMeetingService.switchToolbar(iZmMeetingService.getMainConfViewModel(this.getActivity()));
        }
    }

    /**
     * Creates a fresh indeterminate dialog on every call and overwrites the field. Back-press
     * cancels it, and cancel is followed by dismiss, so both listeners run; the second
     * cancelLoadLocalFileTask call finds a null field and does nothing.
     */
    private void showLoadingDialog() {
        ZMLog.d(this.getScreenName(), "mDlgLoadingToShare show");
        Activity activity = this.getActivity();
        if (activity == null) {
            AppUtils.logCallStack("Please note : Exception happens");
            return;
        }
        this.mDlgLoadingToShare = new ProgressDialog(activity);
        this.mDlgLoadingToShare.setIndeterminate(true);
        this.mDlgLoadingToShare.setMessage(activity.getString(R.string.zm_msg_loading));
        this.mDlgLoadingToShare.setCancelable(true);
        this.mDlgLoadingToShare.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ZMLog.d(getScreenName(), "mDlgLoadingToShare onCancel");
                cancelLoadLocalFileTask();
                mDlgLoadingToShare = null;
            }
        });
        this.mDlgLoadingToShare.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ZMLog.d(getScreenName(), "mDlgLoadingToShare onDismiss");
                cancelLoadLocalFileTask();
                mDlgLoadingToShare = null;
            }
        });
        this.mDlgLoadingToShare.show();
    }

    /**
     * Refreshes the title only when the share-state panel already exists; it does not create one.
     */
    private void updateSharingTitle() {
        AbstractDynamicViewContainer baseDynamicViewContainer = (AbstractDynamicViewContainer) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (baseDynamicViewContainer == null) {
            return;
        }

        ZmBaseContainer baseContainer = baseDynamicViewContainer.getDynamicController(R.layout.zm_dynamic_view_share_state_panel);
        if (!(baseContainer instanceof SharingViewContainer)) {
            return;
        }

        SharingViewContainer sharingViewContainer = (SharingViewContainer) baseContainer;
        sharingViewContainer.showSharingTitle();
    }
}
