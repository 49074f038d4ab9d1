/*
 * Answers yes/no and text questions for the chat screens by querying the messenger, the file
 * content manager and registered services, returning false or an empty string whenever one of them
 * is missing. The size checks come in two families: the plain one follows the meeting-chat service
 * when the business module mode is on and otherwise the messenger's raw file limit, while the
 * "Ext" family always uses the messenger's external limit. Path-based checks first resolve a byte
 * size through getFileSize and reject anything at or below zero before applying a limit.
 * Message-based checks walk the message's file IDs and stop at the first file over the limit.
 */
package us.zoom.proguard;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.chat.ZmChatServiceImpl;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.util.List;

import us.zoom.core.data.FileInfo;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.chat.IChatService;
import us.zoom.videomeetings.R;

public class ChatHelper {

    /**
     * Used only for the error log written when the content resolver size query fails in
     * getFileSize.
     */
    private static final String TAG = "ZmChatHelper";

    /**
     * Get meeting start/end description
     */
    @Nullable
    public static String getMeetingTimeText(@NonNull Context context, IMProtos.ScheduleMeetingInfo meetingInfo) {
        if (meetingInfo == null) {
            return "";
        }

        long status = meetingInfo.getStatus();
        String time;
        String text = "";
        // Bit 0x01 is tested first, so it wins when both bits are set: status 3 gives the
        // start-time text, status 2 the end-time text, and status 0 or 4 falls through to the
        // empty string.
        if ((status & 0x01) == 0x01) {
            time = TimeFormatUtils.formatDateTimeSmart(context, meetingInfo.getRealStartTime());
            text = context.getString(R.string.zm_lbl_pmc_meeting_start_time_356328, time);
        } else if ((status & 0x02) == 0x02) {
            time = TimeFormatUtils.formatDateTimeSmart(context, meetingInfo.getRealEndTime());
            text = context.getString(R.string.zm_lbl_pmc_meeting_end_time_356328, time);
        }
        return text;
    }

    @NonNull
    public static String getPinnedMessageText(@NonNull Context context, @NonNull MMMessageItem message) {
        MeetingChatCardInfo meetingInfo = message.getMeetingInfo();
        if (meetingInfo == null) {
            return "";
        }
        return buildPinnedMessageText(context, meetingInfo.topic, meetingInfo.startTime, meetingInfo.endTime);
    }

    /**
     * When the group has no name of its own, a context is needed to build the display name; with a
     * null context the unnamed group's name is returned as is.
     */
    @NonNull
    public static String getGroupDisplayName(@Nullable Context context, @NonNull String sessionId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return "";
        }

        ZoomGroup group = zoomMessenger.getGroupById(sessionId);
        if (group == null) {
            return "";
        }
        String groupName = group.getGroupName();
        if (StringUtils.isEmpty(groupName) && context != null) {
            groupName = group.getGroupDisplayName(context);
        }
        return groupName;
    }

    /**
     * The date comes from startTime alone, and the start, end and duration are first merged into
     * one time string that becomes the third argument of the card message. A null topic is passed
     * as an empty string through safeString.
     */
    @NonNull
    public static String buildPinnedMessageText(@NonNull Context context, @NonNull String topic, long startTime, long endTime) {
        String date = TimeFormatUtils.formatDateSmart(context, startTime);
        String start = TimeFormatUtils.formatTimeOnlyShort(context, startTime);
        String end = TimeFormatUtils.formatTimeOnlyShort(context, endTime);
        String duration = TimeFormatUtils.formatMeetingDuration(context, startTime, endTime);
        String time = context.getString(R.string.zm_schedule_meeting_duration_311995, start, end, duration);
        return context.getResources().getString(
                R.string.zm_lbl_meeting_chat_card_pin_message_377277,
                StringUtils.safeString(topic),
                date,
                time
        );
    }

    @Nullable
    public static String getPinnedMessageText(@NonNull Context context, MeetingChatCardInfo meetingInfo) {
        if (meetingInfo == null) {
            return "";
        }
        return buildPinnedMessageText(context, meetingInfo.topic, meetingInfo.startTime, meetingInfo.endTime);
    }

    /**
     * Only a registered IChatService that is a ZmChatServiceImpl yields a module; any other case
     * is reported as a null pointer and gives null.
     */
    @Nullable
    public static ChatModule getChatModule() {
        IChatService chatService = MainThreadFacade.getInstance().getService(IChatService.class);
        if (chatService == null || !(chatService instanceof ZmChatServiceImpl)) {
            ErrorReporter.reportNullPointer("getCurModule");
            return null;
        }
        return ((ZmChatServiceImpl) chatService).getModule();
    }

    /**
     * With the business module mode on, the decision belongs entirely to IMainService, and a
     * missing service denies the size. Otherwise the messenger's raw limit applies.
     */
    public static boolean isFileSizeAllowed(long fileSize) {
        if (BusinessModuleManager.getInstance().isModeOn()) {
            IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
            if (mainService == null) {
                return false;
            }
            return mainService.checkFileSizeInMeetingChat(fileSize);
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        // The limit is inclusive: with a limit of 100 bytes, a 100-byte file passes here but fails
        // isFileSizeAllowedExt, which uses a strict comparison.
        return fileSize <= zoomMessenger.getMaxRawFileSizeInByte();
    }

    /**
     * The session ID is checked here because areAllFilesAvailable itself only guards against a
     * null message ID.
     */
    public static boolean canDownloadMessageFiles(@Nullable MMMessageItem messageItem) {
        if (messageItem == null
                || messageItem.fileIds == null
                || messageItem.sessionId == null) {
            return false;
        }

        return areAllFilesAvailable(messageItem.sessionId, messageItem.messageId, messageItem.fileIds);
    }

    public static boolean canDownloadFile(
            @Nullable MMMessageItem messageItem,
            long index
    ) {
        if (messageItem == null) {
            return false;
        }

        ZoomMessage.FileInfo fileInfo = messageItem.getFileInfo(index);
        ZoomMessage.FileTransferInfo fileTransferInfo = messageItem.getFileTransferInfo(index);
        if (StringUtils.isEmpty(messageItem.sessionId)
                || fileInfo == null
                || fileTransferInfo == null
                || StringUtils.isEmpty(fileInfo.name)) {
            return false;
        }
        // A file is refused only when its transfer state is 13 or 4 and IMUtils also reports it
        // ready; every other state, including these two when the file is not ready, allows the
        // download.
        if ((fileTransferInfo.state == 13 || fileTransferInfo.state == 4)
            && IMUtils.isFileReady(
                    messageItem.sessionId,
                    messageItem.messageId,
                    index,
                    messageItem.fileCheckInfo)) {
            return false;
        }
        return true;
    }

    /**
     * A missing, empty or unresolvable path yields a size of 0, which is refused before any limit
     * is consulted.
     */
    public static boolean isFilePathAllowed(@Nullable String filePath) {
        long fileSize = getFileSize(filePath);
        if (fileSize <= 0) {
            return false;
        }
        return isFileSizeAllowed(fileSize);
    }

    public static boolean isUnsupportedMessage(
            @Nullable String sessionId,
            @Nullable String messageId
    ) {
        // Any failed lookup along the chain (empty IDs, no messenger, session or message) gives
        // false, not true.
        if (StringUtils.isEmpty(sessionId) || StringUtils.isEmpty(messageId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return false;
        }
        ZoomMessage message = session.getMessageById(messageId);
        if (message == null) {
            return false;
        }
        // Both conditions are required: the message must report couldReallySupport and also carry
        // a nonzero unsupported-message type.
        return message.couldReallySupport() && message.getPMCUnsupportMessageType() != 0;
    }

    // Check all files complies to the Max file size limitation
    public static boolean areAllFilesAvailable(
            @Nullable String sessionId,
            @Nullable String messageId,
            @Nullable List<ZoomMessage.FileID> fileIDList
    ) {
        // An empty or null list is refused, while a list whose files are all skipped in the loop
        // below is accepted.
        if (messageId == null
                || CollectionUtils.isEmpty(fileIDList)) {
            return false;
        }

        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return false;
        }

        for (ZoomMessage.FileID fileID : fileIDList) {
            MMZoomFile file = IMUtils.getFileForMessage(fileContentMgr, sessionId, messageId, fileID.fileIndex, fileID.fileWebID);
            // Files that cannot be found and integration-type files do not count against the
            // limit.
            if (file == null
                    || file.isIntegrationType()) {
                continue;
            }
            if (!isFileSizeAllowed(file.getFileSize())) {
                return false;
            }
        }

        return true;
    }

    /**
     * When no chat module is available, zChatApp is returned as the fallback after reporting, so
     * callers here receive a type even then.
     */
    @Nullable
    public static ZmMainboardType getMainboardType() {
        BaseBusinessModule chatModule = getChatModule();
        if (chatModule == null) {
            ErrorReporter.reportNullPointer("getMainboardType");
            return ZmMainboardType.zChatApp;
        }
        return chatModule.getMainboardType();
    }

    public static boolean isFileSizeAllowedExt(long fileSize) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        // Strictly below the external limit, unlike the inclusive comparison in isFileSizeAllowed.
        return fileSize < zoomMessenger.getMaxRawFileSizeInByte4Ext();
    }

    public static boolean areMessageFilesAllowedExt(@Nullable MMMessageItem messageItem) {
        if (messageItem == null) {
            return false;
        }

        // The session and message IDs are passed through unchecked; only the file list is
        // validated in areAllFilesAllowedExt.
        return areAllFilesAllowedExt(messageItem.sessionId, messageItem.messageId, messageItem.fileIds);
    }

    public static boolean isFilePathAllowedExt(@Nullable String filePath) {
        long fileSize = getFileSize(filePath);
        if (fileSize <= 0) {
            return false;
        }
        return isFileSizeAllowedExt(fileSize);
    }

    public static boolean areAllFilesAllowedExt(
            @Nullable String sessionId,
            @Nullable String messageId,
            @Nullable List<ZoomMessage.FileID> fileIDList) {
        // Unlike areAllFilesAvailable, a null message ID is not rejected here; it goes straight
        // into the file lookup.
        if (CollectionUtils.isEmpty(fileIDList)) {
            return false;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileContentMgr == null) {
            return false;
        }
        for (ZoomMessage.FileID fileID : fileIDList) {
            MMZoomFile file = IMUtils.getFileForMessage(fileContentMgr, sessionId, messageId, fileID.fileIndex, fileID.fileWebID);
            if (file == null || file.isIntegrationType()) {
                continue;
            }
            if (!isFileSizeAllowedExt(file.getFileSize())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 0 for an empty path, a missing application context, or any size that cannot be
     * resolved; callers treat 0 as a failure.
     */
    private static long getFileSize(@Nullable String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return 0;
        }
        long fileSize = 0;
        // From Android Q on, the path is parsed as a content URI and three sources are tried in
        // order: the MIME helper's FileInfo, then a real file path derived from the URI, then the
        // OpenableColumns.SIZE column.
        if (ZmOsUtils.isAtLeastQ()) {
            FileInfo filePath = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(path));
            if (filePath == null) {
                fileSize = 0L;
            } else {
                fileSize = filePath.getSize();
            }

            if (fileSize <= 0) {
                String realPath = FileUtils2.getPathFromUri(context, Uri.parse(path));
                // safeString keeps File from receiving null; a nonexistent file reports length 0,
                // which sends control on to the content resolver query.
                File file = new File(StringUtils.safeString(realPath));
                if (!StringUtils.isEmpty(realPath) && file.length() > 0) {
                    fileSize = file.length();
                } else {
                    Cursor cursor = context.getContentResolver().query(Uri.parse(path), new String[]{OpenableColumns.SIZE}, null, null);
                    if (cursor != null) {
                        try {
                            // The result of moveToFirst is not checked; on an empty cursor getLong
                            // throws, the exception is logged, and fileSize keeps its earlier
                            // non-positive value.
                            cursor.moveToFirst();
                            int sizeColumn = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                            fileSize = cursor.getLong(sizeColumn);
                        } catch (Exception e) {
                            ZMLog.e(TAG, e.getMessage());
                        } finally {
                            cursor.close();
                        }
                    }
                }
            }
        } else {
            // Before Q the string is used as a plain file system path, and anything that is not an
            // existing regular file gives 0.
            File file = new File(path);
            if (!(file.exists() && file.isFile())) {
                return 0;
            }
            fileSize = file.length();
        }

        return fileSize;
    }

    public static boolean isChatEmpty() {
        ContactsCache instance = ContactsCache.getInstance();

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // True only when the messenger exists, it reports zero groups, and the contact cache is
        // empty; a missing messenger counts as not empty.
        return zoomMessenger != null
                && zoomMessenger.getGroupCount() == 0
                && CollectionUtils.isEmpty(instance.getContacts());
    }

    public static boolean isMessageFlagged(@Nullable MMMessageItem messageItem) {
        if (messageItem == null) {
            return false;
        }
        // Both the flag and a nonzero flag type are needed.
        return messageItem.isFlagged && messageItem.flagType != 0;
    }

    public static boolean isContactActive(String sessionId) {
        if (StringUtils.isEmpty(sessionId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return false;
        }

        // Only one-to-one sessions can be active; group sessions always return false. A buddy
        // counts as active when its account status is 1 or 2.
        if (!session.isGroup()) {
            ZmBuddyMetaInfo buddy =
                    ZMBuddySyncInstance.getInsatance().getBuddyByJid(sessionId);
            return buddy != null
                    && (buddy.getAccountStatus() == 1
                    || buddy.getAccountStatus() == 2);
        }

        return false;
    }

    public static boolean isPersistentGroup(String sessionId) {
        if (StringUtils.isEmpty(sessionId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomGroup group = zoomMessenger.getGroupById(sessionId);
        if (group == null) {
            return false;
        }

        // An unknown group ID gives false rather than an error.
        return group.isPersistentMeetingGroup();
    }
}
