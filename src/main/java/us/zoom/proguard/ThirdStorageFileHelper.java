/*
 * Runs third-party file storage actions for chat. requestDirectLink and requestDownloadLink ask
 * the embedded file integration manager for a link and remember the request under the returned
 * request id. The listener, registered by the private constructor of the singleton, later receives
 * the result, removes the matching entry and continues. A direct link becomes a share info, a
 * background task writes a text file holding a download link, and that file is sent as a chat
 * message. A download link is passed to the messenger's download call. requestAuth opens an
 * authorization link in a foreground activity, throttled by lastAuthTime, which onAuthResult
 * clears.
 */
package us.zoom.proguard;

import android.content.Context;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.ptapp.EmbeddedFileIntegrationUICallback;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.EmbeddedFileIntegrationMgr;
import com.belrozo.videobox.ptapp.mm.SendMessageParamBean;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.repository.EmbeddedFileIntegrationRepository;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZMAsyncTask;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.module.api.IMainService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ThirdStorageFileHelper {
    private static final String TAG = "ThirdStorageFileHelper";
    /**
     * Eagerly created; its constructor registers listener with the callback singleton, so results
     * reach this instance from class initialization on.
     */
    private static final ThirdStorageFileHelper INSTANCE = new ThirdStorageFileHelper();
    public final static long minVersion = 40300L;
    /**
     * Epoch milliseconds of the last opened auth link; 0 lets the next requestAuth pass the
     * 60-second check at once.
     */
    private long lastAuthTime = 0;

    /**
     * Forwards only the direct-link and download-link results to their handlers; the other
     * callbacks keep the simple listener's behavior.
     */
    EmbeddedFileIntegrationUICallback.IEmbeddedFileIntegrationUICallbackListener listener = new EmbeddedFileIntegrationUICallback.SimpleEmbeddedFileIntegrationUICallbackListener() {
        @Override
        public void onCreateDirectLink(PTAppProtos.FileStorageCreateDirectLinkResult result) {
            handleDirectLinkResult(result);
        }

        @Override
        public void onCreateDownloadLink(PTAppProtos.FileStorageCreateDownloadLinkResult result) {
            handleDownloadLinkResult(result);
        }
    };

    /**
     * Keyed by the request id from the manager; each entry is removed when its result arrives, and
     * results with unknown ids are ignored.
     */
    private final Map<String, PendingShareInfo> pendingShareInfos = new HashMap<>();
    private final Map<String, DownloadRequest> pendingDownloads = new HashMap<>();

    /**
     * Returns an empty string when IMainService is unavailable, otherwise the share-button label
     * that StorageErrorMapper picks for the file type.
     */
    private String getStringSafe(int type, Context context) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService == null) return "";
        return context.getString(StorageErrorMapper.getShareButtonLabelRes(type));
    }

    public static ThirdStorageFileHelper getInstance() {
        return INSTANCE;
    }

    private ThirdStorageFileHelper() {
        EmbeddedFileIntegrationUICallback.getInstance().addListener(listener);
    }

    private void handleDirectLinkResult(PTAppProtos.FileStorageCreateDirectLinkResult result) {
        if (result == null) {
            return;
        }
        PTAppProtos.FileStorageBaseResult baseResult = result.getBaseResult();
        if (baseResult == null) {
            return;
        }

        String reqId = baseResult.getReqId();
        if (reqId == null) {
            return;
        }

        // Removing rather than reading the entry means a second callback with the same id finds
        // nothing and stops here.
        PendingShareInfo shareInfo = pendingShareInfos.remove(reqId);
        if (shareInfo == null) {
            return;
        }

        if (StringUtils.isEmpty(shareInfo.sessionId)) {
            return;
        }

        String directLink = result.getDirectLink();
        // An empty link counts as failure: the code and message are logged and a share-failed
        // prompt is shown with type 1.
        if (StringUtils.isEmpty(directLink)) {
            ZMLog.e(TAG, "onCreateDirectLink failed , code:%d message:%s", baseResult.getRetCode(), baseResult.getErrorMessage());

            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return;
            }
            String alertMsg = context.getString(R.string.zm_alert_share_file_failed);
            IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
            if (mainService != null) {
                mainService.promptIMErrorMsg(alertMsg, 1);
            }
            return;
        }

        EmbeddedFileIntegrationMgr mgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (mgr == null) {
            return;
        }
        String previewUrl = mgr.getCorrectLink(directLink);
        if (StringUtils.isEmpty(previewUrl)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return;
        }

        // The type defaults to 4 and becomes 5 only when the group's storage type is 2; for
        // example, a group reporting 2 yields 5.
        int thirdParFileType = 4;
        int filesType = zoomMessenger.groupFileStorageType(shareInfo.groupId);
        if (filesType == 2) {
            thirdParFileType = 5;
        }

        // The corrected link goes into the preview URL while the raw direct link is kept as the
        // preview path.
        ZMsgProtos.FileIntegrationShareInfo shareInfo2 = ZMsgProtos.FileIntegrationShareInfo.newBuilder()
                .setThirdFileStorage(true)
                .setIntegrationFileID(shareInfo.integrationFileId)
                .setType(thirdParFileType)
                .setFileSize(shareInfo.fileSize)
                .setFileName(shareInfo.fileName)
                .setPreviewUrl(previewUrl)
                .setPreviewPath(directLink)
                .build();

        shareLinkAsync(shareInfo2, shareInfo.sessionId);
    }

    private void handleDownloadLinkResult(PTAppProtos.FileStorageCreateDownloadLinkResult result) {
        if (result == null) return;
        PTAppProtos.FileStorageBaseResult baseResult = result.getBaseResult();
        if (baseResult == null) return;

        String reqId = baseResult.getReqId();
        if (reqId == null) return;

        long retCode = baseResult.getRetCode();
        // A nonzero code, and a missing messenger just after it, return before the entry is
        // removed, so such requests stay in pendingDownloads.
        if (retCode != 0) return;

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return;

        DownloadRequest request = pendingDownloads.remove(reqId);
        if (request == null) return;

        EmbeddedFileIntegrationMgr mgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (mgr == null) return;
        String url = result.getDownloadLink();
        if (StringUtils.isEmpty(url)) {
            return;
        }

        url = mgr.getCorrectLink(url);

        // Starts a non-preview download with the corrected URL; an empty returned id is only
        // logged.
        String downloadReqId = zoomMessenger.download3rdStorageFileByUrl(
                PTAppProtos.Download3rdStorageFileByUrlParam.newBuilder()
                        .setSessionId(request.sessionId)
                        .setFileId(request.fileId)
                        .setUrl(url)
                        .setIsPreview(false)
                        .build());

        if (StringUtils.isEmpty(downloadReqId)) {
            ZMLog.e(TAG, "download3rdStorageFileByUrl request failed");
        }
    }

    /**
     * Writes a text file with the share body and a download link off the main thread, then sends
     * it as a message from onPostExecute. An empty result path means a step failed and nothing is
     * sent.
     */
    private class AsyncSharedLinkTask extends ZMAsyncTask<String, Void, String> {
        private final ZMsgProtos.FileIntegrationShareInfo shareInfo;
        private final String localPath;
        private final String body;
        private final String sessionId;

        public AsyncSharedLinkTask(ZMsgProtos.FileIntegrationShareInfo shareInfo,
                                   String localPath, String body, String sessionId) {
            this.shareInfo = shareInfo;
            this.localPath = localPath;
            this.body = body;
            this.sessionId = sessionId;
        }

        @Override
        protected String doInBackground(String... arg0) {
            if (shareInfo == null) return "";
            String fileName = shareInfo.getFileName();
            if (StringUtils.isEmpty(fileName)) return "";

            // Any old file with the same name is deleted first, and the task stops with an empty
            // path if prepareFile fails.
            File file = new File(localPath, fileName);
            if (file.exists()) {
                file.delete();
            }
            if (!FileUtils2.prepareFile(file.getAbsolutePath(), true)) {
                return "";
            }

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            // Without a messenger the link is empty, but the file is still written with the body
            // text.
            String link = zoomMessenger != null ?
                    zoomMessenger.getCorrectFileLinkForFileIntegrationShare(shareInfo) : "";
            Context context = ZmBaseApplication.getAppContext();
            if (context == null) {
                return "";
            }
            String content = body + context.getString(R.string.zm_msg_share_file_download_link_79752, link);

            // The write overwrites the file; an IOException is swallowed, so the path is still
            // returned and the message is still sent.
            try (FileWriter fileWriter = new FileWriter(file, false)) {
                fileWriter.write(content);
            } catch (IOException e) {
                //ignore
            }
            return file.getAbsolutePath();
        }

        @Override
        protected void onPostExecute(String path) {
            // Empty means doInBackground hit a missing share info, file name, prepared file or
            // context.
            if (StringUtils.isEmpty(path)) return;
            sendShareMessage(shareInfo, path, body, sessionId);
        }
    }

    private void shareLinkAsync(ZMsgProtos.FileIntegrationShareInfo shareInfo, String sessionId) {
        if (shareInfo == null) return;

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return;

        ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) return;

        Context context = ZmBaseApplication.getAppContext();
        if (context == null) return;

        // Each share writes into its own directory named by a random UUID under the user's jid,
        // for example dataPath/jid/fileintegration/uuid/report.pdf, so two shares of the same file
        // name do not collide.
        String localPath = AppUtil.getDataPath() + "/" + buddy.getJid()
                + "/fileintegration/" + UUID.randomUUID().toString();
        String buddyName = BuddyNameHelper.resolveDisplayName(buddy, null, false);
        // The body combines the user's display name, the storage label for the share type and the
        // app name.
        String body = context.getString(R.string.zm_msg_share_file_unsupported_68764,
                buddyName, getStringSafe(shareInfo.getType(), context),
                context.getString(R.string.zm_app_name));
        // Copies the listed fields into a new share info; the third-file-storage flag set by
        // handleDirectLinkResult is not among them.
        ZMsgProtos.FileIntegrationShareInfo saveShareInfo = ZMsgProtos.FileIntegrationShareInfo.newBuilder()
                .setIntegrationFileID(shareInfo.getIntegrationFileID())
                .setFileName(shareInfo.getFileName())
                .setType(shareInfo.getType())
                .setPreviewUrl(shareInfo.getPreviewUrl())
                .setDownloadUrl(shareInfo.getDownloadUrl())
                .setThumbnailUrl(shareInfo.getThumbnailUrl())
                .setPreviewPath(shareInfo.getPreviewPath())
                .setFileSize(shareInfo.getFileSize())
                .build();
        AsyncSharedLinkTask task = new AsyncSharedLinkTask(saveShareInfo, localPath, body, sessionId);
        // If the executor rejects the task, the rejection is logged and the share is dropped.
        try {
            task.execute();
        } catch (RejectedExecutionException e) {
            ZMLog.e(TAG, e, "AsyncSharedLinkTask execute rejected!");
        }
    }

    private void sendShareMessage(ZMsgProtos.FileIntegrationShareInfo shareInfo, String path, String body, String sessionId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return;

        Context context = ZmBaseApplication.getAppContext();
        if (context == null) return;

        // The message carries the written file, the body, the target session, a fallback body used
        // for end-to-end messages and the integration share info, with type 15 and sub type 1.
        SendMessageParamBean sendMessageParamBean = new SendMessageParamBean();
        sendMessageParamBean.setMsgSubType(1);
        sendMessageParamBean.setFile(path);
        sendMessageParamBean.setBody(body);
        sendMessageParamBean.setSessionID(sessionId);
        sendMessageParamBean.setE2EMessageFakeBody(context.getString(R.string.zm_msg_e2e_fake_message));
        sendMessageParamBean.setMsgType(15);
        sendMessageParamBean.setFileIntegrationInfo(shareInfo);

        // A non-empty request id counts as success and shows the success prompt with type 0; an
        // empty id shows nothing.
        String requestId = zoomMessenger.sendMessage(sendMessageParamBean, true);
        if (!StringUtils.isEmpty(requestId)) {
            String alertMsg = context.getString(R.string.zm_alert_msg_success);
            IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
            if (mainService != null) {
                mainService.promptIMErrorMsg(alertMsg, 0);
            }

        }
    }

    public void onAuthResult(PTAppProtos.FileStorageAuthResult result) {
        // The throttle is cleared before any checks, so even a failed result lets requestAuth open
        // a link again at once.
        lastAuthTime = 0;
        if (result == null || !result.getResult() || StringUtils.isEmpty(result.getSessionId())) {
            return;
        }

        EmbeddedFileIntegrationMgr mgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (mgr == null) {
            return;
        }

        // The root node info is fetched only when it is not already cached for that session.
        if (mgr.getRootNodeInfoFromCache(result.getSessionId()) == null) {
            mgr.getRootNodeInfo(result.getSessionId());
        }
    }

    public void requestAuth(String link) {
        if (StringUtils.isEmpty(link)) return;
        long now = new Date().getTime();
        // Example: with lastAuthTime 0 the difference is huge and the call proceeds; if a link was
        // opened 30 seconds ago, 30000 ≤ 60000 rejects it.
        if (now - lastAuthTime <= 60 * 1000) {
            ZMLog.w(TAG, "is authing");
            return;
        }

        ForegroundTaskManager.getInstance().postTask(new ActivityTask() {
            @Override
            public boolean isValidActivity(String className) {
                // The task runs only in an activity other than the launcher or login screen, and
                // never when the main service is unavailable.
                IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
                return mainService != null
                        && !mainService.isLauncherActivity(className)
                        && !mainService.isLoginActivity(className);
            }

            @Override
            public void run(ZMActivity activity) {
                if (activity == null) {
                    return;
                }
                long now = new Date().getTime();
                // Checked again because the task may run later, after another queued task has
                // already opened a link; lastAuthTime is set only here, when a link is actually
                // opened.
                if (now - lastAuthTime <= 60 * 1000) {
                    return;
                }
                lastAuthTime = now;

                EmbeddedFileIntegrationRepository repository = new EmbeddedFileIntegrationRepository();
                // The link is corrected through the repository before being opened in the
                // activity.
                String chatLink = repository.getCorrectLink(link);
                ZmIntentUtils.openLink(activity, chatLink);
            }
        });
    }

    private static class PendingShareInfo {
        private final String sessionId;
        private final String groupId;
        private final String fileName;
        private final String integrationFileId;
        private final int fileSize;

        public PendingShareInfo(String sessionId, String fileName, String groupId,
                                int fileSize, String integrationFileId) {
            this.sessionId = sessionId;
            this.fileName = fileName;
            this.groupId = groupId;
            this.fileSize = fileSize;
            this.integrationFileId = integrationFileId;
        }
    }

    private static class DownloadRequest {
        String sessionId;
        String fileId;

        DownloadRequest(String sessionId, String fileId) {
            this.sessionId = sessionId;
            this.fileId = fileId;
        }
    }

    /**
     * The request is recorded only when the manager returns a non-empty id, so
     * handleDownloadLinkResult can match it.
     */
    public void requestDownloadLink(String sessionId, String fileId) {
        EmbeddedFileIntegrationMgr mgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (mgr == null) return;

        String reqId = mgr.createDownloadLink(sessionId, fileId);
        if (StringUtils.isEmpty(reqId)) return;

        pendingDownloads.put(reqId, new DownloadRequest(sessionId, fileId));
    }

    public void requestDirectLink(String groupId, String chatLink, String sessionId,
                                  String fileName, int fileSize, String integrationFileId) {
        EmbeddedFileIntegrationMgr mgr = ZoomMessengerProvider.getEmbeddedFileIntegration();
        if (mgr == null) return;

        // The returned request id is stored unchecked; handleDirectLinkResult finds the entry by
        // the reqId carried in the result.
        String reqId = mgr.createDirectLink(groupId, chatLink);
        pendingShareInfos.put(reqId, new PendingShareInfo(sessionId, fileName, groupId,
                fileSize, integrationFileId));
    }
}
