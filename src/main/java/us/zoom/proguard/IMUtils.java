/*
 * Static helpers that answer chat questions from the messenger's current state: links and phone
 * numbers, buddies, groups, sessions, files, feature options, sizes and sort types. Many methods
 * fetch the messenger, or its file or search manager, from ZoomMessengerProvider on each call and
 * fall back to a fixed answer (false, 0, null or a default code) when it or the buddy, group,
 * session or message looked up is missing. No state is kept here apart from constants and two
 * preference keys, so the methods can be called in any order. Several compose others: getZoomFile
 * feeds getFileForMessage, areAllFilesAllowed and isLocalFileSizeAllowed end in isFileSizeAllowed,
 * and canShowSession combines the group checks.
 */
package us.zoom.proguard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import us.zoom.core.data.FileInfo;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.IMainService;
import us.zoom.videomeetings.R;

public class IMUtils {
    private static final String LOG_TAG = "ZmIMUtils";
    /**
     * Suffix that appendAtAll puts after a non-empty message.
     */
    public static final String AT_ALL_TAG = ".atall";
    /**
     * Preference key that getFileSortRule reads and saveFileSortRule writes, both as an int.
     */
    private static final String KEY_FILE_SORT_RULE = "im_session_files_sort_rule";

    /** The sort rule code the session files screen used last; 0 when none was saved. */
    public static int getFileSortRule() {
        return us.zoom.libtools.storage.PreferenceUtil.readIntValue(KEY_FILE_SORT_RULE, 0);
    }

    /**
     * Writes under the same key that getFileSortRule reads, so the next read returns this code;
     * the value is stored without any range check.
     */
    public static void saveFileSortRule(int sortRule) {
        us.zoom.libtools.storage.PreferenceUtil.saveIntValue(KEY_FILE_SORT_RULE, sortRule);
    }

    /**
     * Two alternatives, each followed by one or more commas, 9 to 11 digits and '#', with an
     * optional tail of commas, digits, '#', commas, 6 to 11 digits and '#'. The first starts with
     * optional '+' signs and 6 to 13 digits, e.g. "+15551234567,,123456789#"; the second starts
     * with an optionally bracketed 3-digit group followed by 3 to 10 digits or hyphens.
     */
    public static final String PHONE_PATTERN_SIMPLE = "\\+*\\d{6,13}(,+)\\d{9,11}#((,+)\\d+?#(,+)\\d{6,11}#)?|" +
            "\\(*\\d{3}\\)*[0-9-]{3,10}(,+)\\d{9,11}#((,+)\\d+?#(,+)\\d{6,11}#)?";

    /**
     * Adds the plain number shapes to the simple pattern: '+' with 1 to 3 digits and a 3-3-4
     * grouping such as "+1 (555) 123-4567", a 3/4-3/4-4 grouping, a 3/4-4 grouping, and a leading
     * 0 with 2 to 3 digits then 7 to 8 digits. The (?![\r\n]) lookaheads keep each space separator
     * from starting with a line break.
     */
    public static final String PHONE_PATTERN_FULL = PHONE_PATTERN_SIMPLE +
            "|\\+\\d{1,3}(?![\\r\\n])\\s*\\(?\\d{3}\\)?(?![\\r\\n])\\s*\\d{3}(?:(?![\\r\\n])\\s*|-)\\d{4}" +
            "|\\(?\\d{3,4}\\)?(?![\\r\\n])\\s*\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}|\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}" +
            "|(?<!\\d)(?:^0\\d{2,3}(?:(?![\\r\\n])\\s*|-)\\d{7,8})(?!\\d)";

    /**
     * meeting url pattern
     */
    public static boolean isZoomDevMeetingLink(String url) {
        // The host part is a repeat of zero to 255 copies of the domain group, so a URL with no
        // host before the slash also matches. Meeting numbers here have 9 to 11 digits and cannot
        // start with 0, e.g. "/j/123456789" or "/s/v2/123456789", while "my/" accepts letters,
        // digits and dots.
        String url_pattern = "^" + // start
                "(?i)" +           // case insensitive
                "(https://" +      // root url
                "(([a-z0-9]+\\.)*zoomdev\\.(us|com|com\\.cn))" + "{0,255}" +  // Domain
                "/" +
                "((([jws])/([1-9][0-9]{8,10}))" + // [j/123xxx] or [j/v2/123xxx] or [w/s/my],
                "|" +
                "(([js])/v2/([1-9][0-9]{8,10}))" + // [j/123xxx] or [j/v2/123xxx] or [w/s/my],
                "|" +
                "(my/[A-Za-z0-9.]+)" + // [j/123xxx] or [j/v2/123xxx] or [w/s/my],
                ")" +
                ")" +
                "(/)?" +
                "$";
        // String.matches tests the whole string, so a link inside longer text returns false, and a
        // null url throws.
        return url.matches(url_pattern);
    }

    /**
     * Any 9 to 11 digits, including a leading 0: "012345678" passes here, although the link
     * pattern above rejects an id that starts with 0.
     */
    public static boolean isMeetingId(String meetingId) {
        if (StringUtils.isEmptyOrNull(meetingId)) {
            return false;
        }
        return meetingId.matches("^[0-9]{9,11}$");
    }
    public static boolean isValidJoinMeetingLink2(String url) {
        // Delegates to the native module; this class adds no null or empty check of its own.
        return BusinessModuleManager.getInstance().getModuleJni().isValidJoinMeetingLink(url);
    }
    /**
     * Builds the same alternation as PHONE_PATTERN_FULL and requires the whole string to match, so
     * "call 555-1234" fails while "555-1234" matches the 3-4 digit alternative.
     */
    public static boolean isPhoneNumber(String noOrEncrypt) {
        if (StringUtils.isEmptyOrNull(noOrEncrypt)) {
            return false;
        }
        String phone_pattern = PHONE_PATTERN_SIMPLE +
                "|\\+\\d{1,3}(?![\\r\\n])\\s*\\(?\\d{3}\\)?(?![\\r\\n])\\s*\\d{3}(?:(?![\\r\\n])\\s*|-)\\d{4}" +
                "|\\(?\\d{3,4}\\)?(?![\\r\\n])\\s*\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}|\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}" +
                "|(?<!\\d)(?:^0\\d{2,3}(?:(?![\\r\\n])\\s*|-)\\d{7,8})(?!\\d)";
        return noOrEncrypt.matches(phone_pattern);
    }

    /**
     * Checks whether the buddy is a Zoom Room.
     */
    public static boolean isZoomRoomBuddy(String jid) {
        if (StringUtils.isEmptyOrNull(jid)) {
            return false;
        }
        // Also false when the messenger is not running or the jid names no known buddy.
        boolean ret = false;
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
        if (buddy != null) {
            if (buddy.isZoomRoom()) {
                ret = true;
            }
        }
        return ret;
    }

    /** The messenger runs and knows a chat session with this id. */
    public static boolean isValidSession(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        return zoomMessenger != null && zoomMessenger.getSessionById(sessionId) != null;
    }

    /**
     * Each check can only return false, so reordering them changes no result: the signature shows
     * only when the reminder is on, not closed and not out of date, and the text is non-empty.
     */
    public static boolean shouldShowSignature(String jid) {
        if (StringUtils.isEmptyOrNull(jid)) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
        if (buddy == null) {
            return false;
        }

        // if current time is closed remind period & NOT out-of-date, just do nothing
        if (buddy.isSignatureAsClosedReminder()) {
            return false;
        }

        // if signature-notify is OFF, just do nothing, insensitive to out-of-date status
        if (!buddy.isSignatureEnableReminder()) {
            return false;
        }

        // if OOD(out-of-date), never show even empty
        if (buddy.isSignatureOutOfDate()) {
            return false;
        }

        // according to above rules, we assume nothing(not out-of-date),
        // just show whether 'empty or not-empty'
        return !StringUtils.isEmptyOrNull(buddy.getSignature());
    }

    /**
     * @param chatSessionStyleType
     * @return id for R.color.*
     */
    public static int getButtonColorRes(int chatSessionStyleType) {
        return getButtonColorResForState(chatSessionStyleType, false);
    }

    /**
     * @param chatSessionStyleType
     * @return id for R.color.*
     */
    public static int getButtonColorResForState(int chatSessionStyleType, boolean forTitle) {
        // Codes 1 to 5 pick purple, green, orange, yellow and gray; any other code, 0 included,
        // falls to blue. For example, 3 with forTitle true gives the title orange color.
        switch (chatSessionStyleType) {
            case 1:
                return forTitle ? R.color.zm_v2_btn_txt_title_purple_bg : R.color.zm_v2_btn_txt_purple_bg;
            case 2:
                return forTitle ? R.color.zm_v2_btn_txt_title_green_bg : R.color.zm_v2_btn_txt_green_bg;
            case 3:
                return forTitle ? R.color.zm_v2_btn_txt_title_orange_bg : R.color.zm_v2_btn_txt_orange_bg;
            case 4:
                return forTitle ? R.color.zm_v2_btn_txt_title_yellow_bg : R.color.zm_v2_btn_txt_yellow_bg;
            case 5:
                return forTitle ? R.color.zm_v2_btn_txt_title_gray_bg : R.color.zm_v2_btn_txt_gray_bg;
        }

        // return default color
        return forTitle ? R.color.zm_v2_btn_txt_title_blue_bg : R.color.zm_v2_btn_txt_blue_bg;
    }


    /**
     * Returns 0 for an empty id, a stopped messenger, or an unknown session, message or file
     * index, so 0 can mean "not found" as well as whatever the messenger itself reports as 0.
     */
    public static int getFileTransferState(String sessionId, String msgId, long fileIndex) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(msgId))
            return 0;

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return 0;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return 0;
        }
        ZoomMessage msg = session.getMessageById(msgId);
        if (msg == null) {
            return 0;
        }

        // fileIndex chooses one of the message's files; a null info for that index also gives 0.
        ZoomMessage.FileTransferInfo fileTransferInfo = msg.getFileTransferInfo(fileIndex);
        if (fileTransferInfo != null) {
            return fileTransferInfo.state;
        }

        return 0;
    }

    @Nullable
    public static MMZoomFile getFileByWebId(MMFileContentMgr mFileMgr, String webFileId) {
        if (mFileMgr != null && !StringUtils.isEmptyOrNull(webFileId)) {
            ZoomFile file = mFileMgr.getFileWithWebFileID(webFileId);
            if (file != null) {
                return MMZoomFile.initWithZoomFile(file, mFileMgr);
            }
        }

        return null;
    }

    /**
     * Chooses the lookup key by input: when both the session id and the message id are set, the
     * file is looked up by message and file index and fileWebId is ignored; otherwise fileWebId
     * alone is used.
     */
    public static MMZoomFile getFileForMessage(@Nullable MMFileContentMgr mFileMgr, String sessionId, String msgId, long fileIndex, String fileWebId) {
        if (null == mFileMgr) {
            return null;
        }
        ZoomFile mmZoomFile = null;
        if (!StringUtils.isEmptyOrNull(msgId) && !StringUtils.isEmptyOrNull(sessionId)) {
            mmZoomFile = mFileMgr.getFileWithMsgIDAndFileIndex(sessionId, msgId, fileIndex);
            // A message file that the manager does not know yet is still returned, built from the
            // message ids by initWithMessage instead of null.
            if (mmZoomFile == null) {
                return MMZoomFile.initWithMessage(sessionId, msgId, fileIndex);
            }
        } else {
            mmZoomFile = mFileMgr.getFileWithWebFileID(fileWebId);
        }
        if (mmZoomFile != null) {
            return MMZoomFile.initWithZoomFile(mmZoomFile, mFileMgr);
        }
        return null;
    }

    @Nullable
    public static MMZoomFile getZoomFile(String sessionId, String msgId, long fileIndex, String fileWebId) {
        // The messenger is only checked for presence; a missing file content manager then makes
        // getFileForMessage return null.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        return getFileForMessage(fileContentMgr, sessionId, msgId, fileIndex, fileWebId);
    }

    /**
     * Serializes each proto in list order into a new list; a null list throws on iteration, and an
     * empty one gives an empty list.
     */
    public static <T extends GeneratedMessageLite<T, ?>> ArrayList<ByteString> toByteStrings(List<T> list) {
        ArrayList<ByteString> retval = new ArrayList<>();
        for (T t : list) {
            retval.add(t.toByteString());
        }

        return retval;
    }

    /**
     * Only announces the description when accessibility is active; the view itself is not changed.
     */
    public static void showImageInView(View view, String description) {
        if (AccessibilityUtils.isAccessibilityActive(view.getContext())) {
            AccessibilityUtils.announceText(view, description);
        }
    }

    /**
     * Empty jid or stopped messenger makes this a no-op; the refresh itself is left to the
     * messenger.
     */
    public static void refreshBuddyVCard(String jid, boolean forceUpdate) {
        if (StringUtils.isEmptyOrNull(jid)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            zoomMessenger.refreshBuddyVCard(jid, forceUpdate);
        }
    }

    /**
     * Same refresh as refreshBuddyVCard, aimed at the signed-in user's own jid.
     */
    public static void refreshMyVCard(boolean forceUpdate) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }

        zoomMessenger.refreshBuddyVCard(myself.getJid(), forceUpdate);
    }

    public static boolean isPersonalFolderEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

        // check IMChat off-account
        boolean femaleOffAccount = zoomMessenger == null || zoomMessenger.imChatGetOption() == 2;

        // Requires IM chat login as well; only then is the personal folder manager's own flag
        // consulted.
        if (!femaleOffAccount && ZoomMessengerProvider.isLoggedInIMChat()) {
            ZoomPersonalFolderMgr personalFolderMgr = zoomMessenger.getZoomPersonalFolderMgr();
            if (personalFolderMgr == null) {
                return false;
            }
            return personalFolderMgr.isChatPersonalFolderEnabled();
        }
        return false;
    }

    /**
     * whether size is less than maxFileSize
     * not sensitive to other status
     *
     * @param size
     */
    public static boolean isFileSizeAllowed(long size) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        // Strictly less than the messenger's limit, so a file exactly at the limit is rejected;
        // with no messenger every size is rejected.
        return size < zoomMessenger.getMaxRawFileSizeInByte4Ext();
    }

    /**
     * Needs 0 <= start <= end and both offsets below the text length, so end is treated as an
     * index inside the text. For length 5, (0,4) passes while (0,5) and (3,2) fail.
     */
    public static boolean isValidSpanRange(@NonNull Spanned spanned, int start, int end) {
        if (TextUtils.isEmpty(spanned)) {
            return false;
        }
        if (start < 0 || end < 0) {
            return false;
        }
        if (end < start) {
            return false;
        }

        if (start >= spanned.length() || end >= spanned.length()) {
            return false;
        }

        return true;
    }

    /**
     * An empty id counts as special (true); otherwise only session types 7 and 8 do.
     */
    public static boolean isSpecialChatSession(String sessionID) {
        if (StringUtils.isEmptyOrNull(sessionID)) {
            return true;
        }
        int type = ZoomMessengerProvider.getSessionType(sessionID);

        return type == 7
                || type == 8;
    }

    /**
     * Any missing link in the chain (ids, messenger, session or message) yields false rather than
     * an error.
     */
    public static boolean isMessageDeletedByAdmin(String sessionID, String msgId) {
        if(TextUtils.isEmpty(sessionID) || TextUtils.isEmpty(msgId)) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomChatSession session = zoomMessenger.getSessionById(sessionID);
        if (session == null) {
            return false;
        }

        ZoomMessage message = session.getMessageById(msgId);
        if (message == null) {
            return false;
        }
        return message.isDeletedByAdmin();
    }

    /**
     * @return false if fileIds is empty, there is no file manager, or any non-integration file's size is beyond the maxFileSize
     */
    public static boolean areAllFilesAllowed(String sessionID, String msgGUID, List<ZoomMessage.FileID> fileIds) {
        // An empty list is rejected outright, so the method says true only for at least one id.
        if (CollectionUtils.isEmpty(fileIds)) {
            return false;
        }

        MMFileContentMgr fileMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (fileMgr == null) {
            return false;
        }

        MMZoomFile file;
        // Files the manager cannot resolve (null) and integration files are skipped; only the
        // remaining files' sizes are checked, and the first one over the limit ends the loop with
        // false.
        for (ZoomMessage.FileID fileId : fileIds) {
            file = IMUtils.getFileForMessage(fileMgr, sessionID, msgGUID, fileId.fileIndex, fileId.fileWebID);
            if (file != null && !file.isIntegrationType() && !isFileSizeAllowed(file.getFileSize())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Splits whole units into minutes and seconds with the seconds zero-padded to two digits: 125
     * gives "2:05", 600 gives "10:00", and any negative value gives "0:00".
     */
    public static String formatDuration(long duration) {
        if (duration < 0) {
            return "0:00";
        }
        long minutes = duration / (long) 60;
        long seconds = duration % 60;
        if (seconds < 10) {
            return "" + minutes + ":0" + seconds;
        } else {
            return "" + minutes + ":" + seconds;
        }
    }

    /**
     * Silently ignored when the search manager is unavailable; getAllFilesSortType then reports
     * its fallback of 2.
     */
    public static void setAllFilesSortType(int sortType) {
        SearchMgr searchMgr = ZoomMessengerProvider.getSearchMgr2();
        if (searchMgr != null) {
            searchMgr.setAllFilesSortType(sortType);
        }
    }

    /**
     * The same login and option test as isPersonalFolderEnabled, without asking the personal
     * folder manager.
     */
    public static boolean isPersonalFolderAvailable() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        boolean femaleOffAccount = zoomMessenger == null || zoomMessenger.imChatGetOption() == 2;
        return !femaleOffAccount && ZoomMessengerProvider.isLoggedInIMChat();
    }

    /**
     * @param localUri 传入视频本地路径，判断该文件的大小是否超过配置
     */
    public static boolean isLocalFileSizeAllowed(String localUri) {
        // getFileSize returns 0 when the size cannot be found, so an unreadable or empty file is
        // treated as not allowed.
        long localFileLength = getFileSize(localUri);
        if (localFileLength <= 0) {
            return false;
        }
        return isFileSizeAllowed(localFileLength);
    }

    /**
     * 判断两个userId是否为同一个组织
     */
    public static boolean isSameOrg(String fromBuddyJid, String toBuddyJid) {
        // The messenger is checked before the ids, and empty ids give false instead of reaching
        // isRealNotSameOrg.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        if (StringUtils.isEmptyOrNull(fromBuddyJid) || StringUtils.isEmptyOrNull(toBuddyJid)) {
            return false;
        }

        return !zoomMessenger.isRealNotSameOrg(fromBuddyJid, toBuddyJid);
    }

    public static boolean isFileTransferFinished(String sessionId, String msgId, long fileIndex) {
        int state = IMUtils.getFileTransferState(sessionId, msgId, fileIndex);
        // State codes 11 and 2 both count as finished; the 0 returned for unknown messages counts
        // as not finished.
        return state == 11 || state == 2;
    }

    public static boolean isFileReady(String sessionId, String msgId, long fileIndex, String fileWebId) {
        MMZoomFile file = IMUtils.getZoomFile(sessionId, msgId, fileIndex, fileWebId);
        if (file == null) {
            return false;
        }
        // A file that is still downloading counts as ready straight away, before any local copy
        // exists.
        if (file.isFileDownloading()) {
            return true;
        }

        // A finished download also needs a non-empty local path whose file is still on disk, so a
        // deleted local copy makes this false.
        return file.isFileDownloaded() && !StringUtils.isEmptyOrNull(file.getLocalPath())
                && new File(file.getLocalPath()).exists();
    }

    public static int getAllFilesSortType() {
        SearchMgr searchMgr = ZoomMessengerProvider.getSearchMgr2();
        if (searchMgr != null) {
            return searchMgr.getAllFilesSortType();
        }
        // 2 is the fallback when the search manager is unavailable; getSearchSortType uses the
        // same fallback.
        return 2;
    }

    public static void setSearchMessageSortType(int sortType) {
        SearchMgr searchMgr = ZoomMessengerProvider.getSearchMgr2();
        if (searchMgr != null) {
            searchMgr.setSearchMessageSortType(sortType);
        }
    }

    /**
     * True only when a file with that web id was found and handed to destroyFileObject; false for
     * an empty id, a missing manager or an unknown file.
     */
    public static boolean deleteWebFile(String webFileId) {
        if (TextUtils.isEmpty(webFileId)) {
            return false;
        }
        MMFileContentMgr mmFileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        if (mmFileContentMgr == null) {
            return false;
        }
        ZoomFile file = mmFileContentMgr.getFileWithWebFileID(webFileId);
        if (file == null) {
            return false;
        }
        mmFileContentMgr.destroyFileObject(file);
        return true;
    }

    /**
     * Compares organisations rather than ids: the result is true when any admin, or else the
     * owner, is not reported by isRealNotSameOrg as being in a different org from jid.
     */
    public static boolean isGroupAdminOrOwner(String jid, String sessionId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(jid)) {
            return false;
        }
        ZoomGroup group = zoomMessenger.getGroupById(sessionId);
        if (group == null) {
            return false;
        }
        List<String> admins = group.getGroupAdmins();
        String owner = group.getGroupOwner();
        // Admins are checked first and the first match returns; the owner is consulted only when
        // no admin matched, and a group without admins or an owner gives false.
        if (!CollectionUtils.isEmpty(admins)) {
            for (String admin : admins) {
                if (!zoomMessenger.isRealNotSameOrg(admin, jid)) {
                    return true;
                }
            }
        }
        if (!StringUtils.isEmptyOrNull(owner)) {
            return !zoomMessenger.isRealNotSameOrg(owner, jid);
        }
        return false;
    }

    public static int getSearchMinLength() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            int filterMinLengthForWebSearch = zoomMessenger.getSearchKeyMinLength();
            ZMLog.d(LOG_TAG, StringHelper.concat("filterMinLengthForWebSearch: ", filterMinLengthForWebSearch));
            return filterMinLengthForWebSearch;
        }
        // 3 is the minimum search key length used when the messenger is not running; otherwise the
        // messenger's value is logged and returned.
        return 3;
    }

    /**
     * Type 1 gives 40, type 2 gives 46, and every other type gives 1.
     */
    public static int getMaxLengthForType(int type) {
        switch (type) {
            case 1:
                return 40;
            case 2:
                return 46;
            default:
                return 1;
        }
    }

    /**
     * "hi" becomes "hi.atall"; null or empty text gives "" rather than the bare suffix.
     */
    public static String appendAtAll(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return "";
        }
        return StringUtils.concat(msg, AT_ALL_TAG);
    }

    /**
     * Maps the current locale's language to a numeric code: 0 when the language is empty, 1 for
     * any language not listed, and a fixed code for each listed one, compared in lower case after
     * trimming.
     */
    public static int getLanguageCode() {
        Locale locale = RegionUtils.getCurrentLocale();
        String language = locale.getLanguage();
        int code;
        if (!StringUtils.isEmptyOrNull(language)) {
            switch (language.trim().toLowerCase()) {
                case "de":
                    code = 7;
                    break;
                case "es":
                    code = 5;
                    break;
                case "fr":
                    code = 6;
                    break;
                case "it":
                    code = 11;
                    break;
                case "ja":
                    code = 4;
                    break;
                case "ko":
                    code = 10;
                    break;
                case "ru":
                    code = 9;
                    break;
                case "zh":
                    code = 2;
                    // Chinese splits by country: only country "cn" keeps 2, and any other country,
                    // an empty one included, gives 3.
                    if (!"cn".equals(locale.getCountry().toLowerCase())) {
                        code = 3;
                    }
                    break;
                case "pt":
                    code = 8;
                    break;
                case "vi":
                    code = 12;
                    break;
                default:
                    code = 1;
                    break;
            }
        } else {
            code = 0;
        }
        return code;
    }

    /**
     * The same two limits as getMaxLengthForType, keyed one higher: 2 gives 40 and 3 gives 46,
     * while type 1 falls to the default 1 here.
     */
    public static int getTypeLimit(int type) {
        switch (type) {
            case 2:
                return 40;
            case 3:
                return 46;
            default:
                return 1;
        }
    }

    /**
     * Get a list of users who have permission to send the group announcements, return null if the configuration is incorrect
     * @param sessionId id of group
     * @return a list of string which mean JID
     */
    @Nullable
    public static List<String> getGroupAnnouncers(@Nullable String sessionId) {
        // Null covers an empty id, a stopped messenger, an unknown group and a group without
        // properties; otherwise the announcer list comes straight from the group property proto.
        if(StringUtils.isEmptyOrNull(sessionId)) {
            return null;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }

        ZoomGroup zoomGroup = zoomMessenger.getGroupById(sessionId);
        if (zoomGroup == null) {
            return null;
        }

        IMProtos.zGroupProperty zGroupProperty = zoomGroup.getGroupProperty();
        if (zGroupProperty == null) {
            return null;
        }

        return zGroupProperty.getAnnouncersList();
    }

    /**
     * Reads the message search sort type set by setSearchMessageSortType, or 2 when the search
     * manager is unavailable.
     */
    public static int getSearchSortType() {
        SearchMgr searchMgr = ZoomMessengerProvider.getSearchMgr2();
        if (searchMgr != null) {
            return searchMgr.getSearchMessageSortType();
        }
        return 2;
    }

    /**
     * Null for an empty name or an empty domain. With domain D and name x the result is
     * "D/emoji/x/emojione_android_x.zip"; the name is inserted as given, without encoding.
     */
    public static String getEmojiPackUrl(String name) {
        if (StringUtils.isEmptyOrNull(name)) {
            return null;
        }

        String zoomDomain = BusinessModuleManager.getInstance().getPtApp().getZoomDomain();
        if (StringUtils.isEmptyOrNull(zoomDomain)) {
            return null;
        }
        return String.format("%s/emoji/%s/emojione_android_%s.zip", zoomDomain, name, name);
    }

    public static File getGiphyLocalFile(String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return null;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        IMProtos.GiphyMsgInfo info = zoomMessenger.getGiphyInfo(msgId);
        if (info == null) {
            return null;
        }
        File file = null;
        // The big picture is preferred when its path exists on disk, then the local path; when
        // neither file exists the result is null.
        if (!TextUtils.isEmpty(info.getBigPicPath()) &&
                new File(info.getBigPicPath()).exists()) {
            file = new File(info.getBigPicPath());
        } else if (!TextUtils.isEmpty(info.getLocalPath()) &&
                new File(info.getLocalPath()).exists()) {
            file = new File(info.getLocalPath());
        }
        return file;
    }

    /**
     * Enabled only when the messenger option equals 1.
     */
    public static boolean isAccurateBGMemberCountEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.getAccurateBGMemberCountOption() == 1;
    }

    /**
     * Returns the size in bytes, or 0 when it cannot be found; callers treat 0 as unknown.
     */
    private static long getFileSize(String uri) {
        long resSize = 0;
        if (TextUtils.isEmpty(uri)) {
            return resSize;
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return resSize;
        }
        // From Android Q on, the string is parsed as a Uri and tried three ways in turn: file info
        // from the MIME helper, the length of the path the Uri resolves to, and the
        // OpenableColumns.SIZE column from the content resolver.
        if (ZmOsUtils.isAtLeastQ()) {
            FileInfo fileInfo = ZmMimeTypeUtils.getFileInfo(context, Uri.parse(uri));
            resSize = fileInfo == null ? 0 : fileInfo.getSize();

            if(resSize <= 0) {
                String realPath = FileUtils2.getPathFromUri(context, Uri.parse(uri));
                File tmpFile = new File(StringUtils.safeString(realPath));
                // The resolver query runs only when no path was resolved or that path's file has
                // no length; otherwise the file length is used directly.
                if (StringUtils.isEmptyOrNull(realPath) || (tmpFile.length() <= 0)) {
                    ContentResolver contentResolver = context.getContentResolver();
                    Cursor cursor = contentResolver.query(Uri.parse(uri), new String[] { OpenableColumns.SIZE }, null, null);
                    if (cursor != null) {
                        try {
                            // An empty cursor or a missing column throws into the catch, which
                            // logs the error and leaves the size at 0; the finally block closes
                            // the cursor in either case.
                            cursor.moveToFirst();
                            resSize = cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
                        } catch (Exception e) {
                            ZMLog.e(LOG_TAG, e.getMessage());
                        } finally {
                            cursor.close();
                        }
                    }
                } else {
                    resSize = tmpFile.length();
                }
            }
        } else {
            // Before Q the string is treated as a plain file path, and only an existing regular
            // file gives a size.
            File file = new File(uri);
            if (file.exists() && file.isFile()) {
                resSize = file.length();
            }
        }
        return resSize;
    }

    /**
     * A stopped messenger reports "not disabled" (false).
     */
    public static boolean isAddContactDisabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.isAddContactDisable();
    }

    /**
     * It is sensitive to logged-in status, and do NOT care about zoom-room, account-block status
     *
     * @return True: available.
     */
    public static boolean isImChatEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

        // True only when logged in to IM chat, the messenger exists and its IM chat option is not
        // 2.
        boolean imChatOn = !(!ZoomMessengerProvider.isLoggedInIMChat()
                || (zoomMessenger == null || zoomMessenger.imChatGetOption() == 2));
        return zoomMessenger != null && imChatOn;

    }

    /**
     * Compares jid strings: the user must be the group owner or appear in the admin list;
     * sub-admins are not counted, unlike in isCurrentUserGroupManager and isMyGroupAdmin.
     */
    public static boolean isCurrentUserGroupAdmin(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        ZoomBuddy buddy = messenger.getMyself();
        if (buddy == null) {
            return false;
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        if (session == null) {
            return false;
        }
        if (!session.isGroup()) {
            return false;
        }
        ZoomGroup group = session.getSessionGroup();
        if (group == null) {
            return false;
        }
        String sysAdmin = group.getGroupOwner();
        List<String> admins = group.getGroupAdmins();
        return StringUtils.isSameString(sysAdmin, buddy.getJid()) ||
                (!CollectionUtils.isEmpty(admins) && admins.contains(buddy.getJid()));
    }

    public static boolean isRecordMessageEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.isEnableRecordMessage();
    }

    /**
     * Determine whether I am a manager for a group,not only the admin, but also the owner and sub-admin.
     */
    public static boolean isCurrentUserGroupManager(String groupJid) {
        // Relies on the group's own flags about the signed-in user rather than comparing jids, so
        // owner, admin and sub-admin all count.
        if (StringUtils.isEmptyOrNull(groupJid)) {
            return false;
        }

        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomGroup group = zoomMessenger.getGroupById(groupJid);
        if (group == null) {
            return false;
        }


        return group.amIGroupOwner() || group.amIGroupAdmin() || group.amIGroupSubAdmin();
    }

    public static boolean isRecordVideoEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        return zoomMessenger.isEnableRecordVideoMessage();
    }

    /**
     * False for an unknown group, so a one-to-one session id also gives false.
     */
    public static boolean isBroadcastGroup(String groupJid) {
        if (StringUtils.isEmptyOrNull(groupJid)) {
            return false;
        }

        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomGroup group = zoomMessenger.getGroupById(groupJid);
        if (group == null) {
            return false;
        }

        return group.isBroadcast();
    }

    public static boolean isFileTransferReceiverOnly() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        // Option value 2 means yes; any other value, or no messenger, gives false.
        return 2 == zoomMessenger.getFileTransferInReceiverOption();
    }

    /**
     * Defaults to allowing: an empty id, no messenger or an id that is not a known group (a
     * one-to-one chat, for example) all return true.
     */
    public static boolean canPostInGroup(@Nullable String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return true;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return true;
        }

        ZoomGroup group = zoomMessenger.getGroupById(sessionId);

        if (group == null) {
            return true;
        }

        // In a known group, posting needs the announcer flag or sub-admin rights.
        return group.amIAnnouncer() || group.amIGroupSubAdmin();
    }

    public static boolean isGiphyEnabled() {
        // Enabled only when the stored int is exactly 1; an absent value reads as 0.
        return PreferenceUtil.readIntValue("giphy_opthion", 0) == 1;
    }

    /**
     * False whenever the jid is empty, the messenger is not running or the buddy is unknown.
     */
    public static boolean isAuditRobotBuddy(String jid) {
        if(StringUtils.isEmptyOrNull(jid)) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(jid);
        if (buddy == null) {
            return false;
        }

        return buddy.isAuditRobot();
    }

    /**
     * Unlike most checks here, a missing messenger counts as disabled (true).
     */
    public static boolean isImChatDisabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();

        return zoomMessenger == null || (zoomMessenger.imChatGetOption() == 2);
    }

    /**
     * check whether we can init a chat with the other side
     */
    public static boolean canStartChatWith(@Nullable String toBuddyID) {
        // Checks run in order and any one can refuse: a chat with oneself needs leave-comment
        // support, then the buddy must not be blocked by IB, must have meta info and must be a
        // contact, and only then are block, option and account status combined.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null || StringUtils.isEmptyOrNull(toBuddyID)) {
            return false;
        }

        boolean supportLeaveComment = false;
        // if check self
        ZoomBuddy mySelf = zoomMessenger.getMyself();
        if (mySelf != null && StringUtils.isEqual(mySelf.getJid(), toBuddyID)) {
            // 1:1 with self
            supportLeaveComment = ZoomMessengerProvider.isLeaveCommentSupported();
            if (!supportLeaveComment) {
                return false;
            }
        }

        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(toBuddyID);
        if (buddy != null && buddy.isIMBlockedByIB()) {
            return false;
        }

        // buddy may still be null here when the jid is unknown; the meta info built from it
        // decides the result.
        ZmBuddyMetaInfo buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
        if (buddyMetaInfo == null) {
            return false;
        }

        if (!buddyMetaInfo.isMyContact()) {
            return false;
        }

        // We want to know if I block others, not others block me!!!
        boolean blocked = zoomMessenger.blockUserIsBlocked(buddyMetaInfo.getJid());

        boolean imChatDisabled = zoomMessenger.imChatGetOption() == 2;

        // account status 2 means the account is inactive
        boolean inactive = buddyMetaInfo.getAccountStatus() == 2;

        // Robots
        if (buddyMetaInfo.getIsRobot()) {
            // Robots skip the Zoom-user and room-contact tests that apply to everyone else.
            return !blocked && !imChatDisabled && !inactive;
        }

        // only call "getBuddyExtendInfo" after robot check
        buddyMetaInfo.getBuddyExtendInfo();

        // To Zoom-Users only
        return (buddyMetaInfo.getIsZoomUser()
                && !blocked
                && !inactive
                && !imChatDisabled
                && !buddyMetaInfo.isZoomRoomContact());
    }

    /**
     * check whether Chat feature is Available?
     * 1. isLoggedInIMChat()
     * 2. not IMChat's account be off
     * 3. not Chat's account be off
     */
    public static boolean isChatAvailable() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        // Rejects only when both the IM chat and the account chat options are 2; isImChatEnabled
        // below still applies its own login and option checks.
        if (zoomMessenger.imChatGetOption() == 2
                && zoomMessenger.accountChatGetOption() == 2) {
            return false;
        }

        if (!isImChatEnabled()) {
            return false;
        }

        return true;
    }

    public static boolean canShowSession(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }
        // Broadcast groups need the user to be owner or admin; anything else defers to
        // canPostInGroup, which is true for one-to-one sessions.
        return (isBroadcastGroup(sessionId) && isCurrentUserGroupAdmin(sessionId))
                || (!isBroadcastGroup(sessionId) && IMUtils.canPostInGroup(sessionId));
    }

    public static boolean isLoggedOut() {
        // Login status 0 is read as logged out; every other status is not.
        return ZoomMessengerProvider.getLoginStatus() == 0;
    }

    /**
     * Counts the owner, listed admins and sub-admins; the owner is checked first and returns at
     * once on a match.
     */
    public static boolean isMyGroupAdmin(String sessionId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomGroup group = zoomMessenger.getGroupById(sessionId);
        if (group == null) {
            return false;
        }
        ZoomBuddy mySelfBd = zoomMessenger.getMyself();
        if (mySelfBd == null) {
            return false;
        }

        String meJid = mySelfBd.getJid();

        if (TextUtils.isEmpty(meJid)) {
            return false;
        }

        String groupOwner = group.getGroupOwner();

        if (groupOwner != null) {
            boolean isEqual = StringUtils.isSameString(meJid, groupOwner);
            if (isEqual) return true;
        }

        List<String> admins = group.getGroupAdmins();
        // Returns false only when the user is neither in the admin list nor a sub-admin.
        if ((CollectionUtils.isEmpty(admins) || !admins.contains(meJid)) &&
                !group.amIGroupSubAdmin()) {
            return false;
        }

        return true;
    }

    public static boolean isPlayableVideoOnly() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        // Option value 1 means only playable videos are allowed.
        return zoomMessenger.getPlayableVideoOption() == 1;
    }

    public static boolean isDeepLink(String deepLink) {
        if (deepLink == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger or deep link manager both give false; only null text is refused
        // before the manager sees it, so an empty string still reaches isZoomLink.
        DeepLinkV2Manager deepLinkManager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkManager == null) {
            return false;
        }

        return deepLinkManager.isZoomLink(deepLink);
    }

    public static boolean isReactionDisabled() {
        // With no messenger reactions are treated as not disabled, so isReactionEnabled then
        // reports true.
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if(zoomMessenger == null) {
            return false;
        }

        return zoomMessenger.isDisableReaction();
    }

    /**
     * Only the comma-and-'#' shapes of PHONE_PATTERN_SIMPLE count, and the whole message must
     * match.
     */
    public static boolean isPhoneNumberLoose(String msg) {
        if (StringUtils.isEmptyOrNull(msg))
            return false;

        String phone_pattern = PHONE_PATTERN_SIMPLE;
        return msg.matches(phone_pattern);
    }

    public static boolean isReactionEnabled() {
        return !isReactionDisabled();
    }

    /**
     * Broadcast groups and a session with oneself are never end-to-end encrypted; those checks
     * come before the messenger is even needed.
     */
    public static boolean isE2EEnabled(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }
        if (IMUtils.isBroadcastGroup(sessionId)) {
            return false;
        }
        if (IMUtils.isMyself(sessionId)) {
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
        int e2eMyOption = zoomMessenger.e2eGetMyOption();

        // When the user's own option is 2, every remaining session counts as encrypted, whatever
        // the group or buddy settings.
        if (e2eMyOption == 2) {
            return true;
        }

        // Otherwise groups follow their force-E2E flag, and one-to-one sessions follow the buddy's
        // E2E ability computed against the user's option, where only 2 counts.
        if (session.isGroup()) {
            ZoomGroup group = zoomMessenger.getGroupById(sessionId);
            return group != null ? group.isForceE2EGroup() : false;
        } else {
            ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(sessionId);
            int e2eAbility = zoomBuddy != null ? zoomBuddy.getE2EAbility(e2eMyOption) : 0;
            return e2eAbility == 2;
        }
    }

    /** Whether the group is one I can see, so that its E2E state is known to me. */
    public static boolean isGroupE2EVisible(String groupId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        return zoomMessenger != null && !StringUtils.isEmptyOrNull(groupId) && zoomMessenger.getGroupById(groupId) != null;
    }

    public static boolean isReplyDisabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // With no messenger reply is treated as not disabled, so isReplyEnabled then reports true.
        if(zoomMessenger == null) {
            return false;
        }

        return zoomMessenger.isDisableReply();
    }

    public static boolean isFileResumeEnabled(String msgId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // The message id is passed to the messenger as given; with no messenger the answer is
        // false.
        return zoomMessenger != null && zoomMessenger.isFileTransferResumeEnabled(msgId);
    }

    public static boolean isReplyEnabled() {
        return !isReplyDisabled();
    }

    /**
     * Uses isGroupAdminOrOwner with the user's own jid, so the result depends on the org
     * comparison there and not on whether the session is the user's own.
     */
    public static boolean isSelf(String sessionId) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself != null) {
            return isGroupAdminOrOwner(myself.getJid(), sessionId);
        }
        return false;
    }

    public static boolean isRichTextEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // Rich text counts as enabled only when the format option is 1.
        return zoomMessenger != null && zoomMessenger.getRichTextFormatOption() == 1;
    }

    public static boolean isLargeChannelOptimized(@Nullable String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomGroup group = zoomMessenger.getGroupById(sessionId);
        if (group != null) {
            // The messenger-wide option must be 1 before the group's own large-channel flag is
            // consulted; unknown groups are never optimized.
            if(zoomMessenger.getEnableLargeChannelMemberListOptimizationOption() != 1) {
                return false;
            }
            return group.isLargeChannelForMemberListOptimization();
        }
        return false;
    }

    public static boolean isVirtualBackgroundEnabled() {
        IMainService imainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (imainService == null) {
            return false;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // Needs both the messenger's virtual background flag and the main service's meeting flag;
        // a missing service or messenger gives false.
        return zoomMessenger != null && zoomMessenger.enableVirturalBackgroundAndTouchUP() && imainService.enableMeetingVb();
    }

    public static boolean isUniversalChannelRestricted(@Nullable String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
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
        // Restricted only when the group is a universal channel and the license is not enabled;
        // ordinary groups are never restricted.
        if (!group.isUniversalChannelByMio()) {
            return false;
        }
        return !zoomMessenger.isMioLicenseEnabled();
    }

    public static boolean isMyselfAvailable() {
        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        final ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return false;
        }

        int myPresence = buddy.getPresence();
        int myPresenceStatus = buddy.getPresenceStatus();
        // Presence must be 2, and the status must then be 0, 1 or 4; any other combination reads
        // as unavailable.
        if (myPresence != 2) {
            return false;
        }

        return myPresenceStatus == 1
                || myPresenceStatus == 4
                || myPresenceStatus == 0;
    }

    public static boolean isMyself(String buddyJid) {
        if (StringUtils.isEmptyOrNull(buddyJid)) {
            return false;
        }
        final ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }

        final ZoomBuddy buddy = zoomMessenger.getMyself();
        if (buddy == null) {
            return false;
        }
        // Compares the given jid with the signed-in user's jid; isE2EEnabled passes a session id
        // here to spot a chat with oneself.
        return StringUtils.isSameString(buddy.getJid(), buddyJid);
    }

    public static boolean isRoomGroup(String groupJid) {
        if (StringUtils.isEmptyOrNull(groupJid)) {
            return false;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        ZoomGroup group = messenger.getGroupById(groupJid);
        // Unknown groups are not rooms.
        if (group != null) {
            return group.isRoom();
        }
        return false;
    }

    public static boolean isVideoFile(String fileUri) {
        if (StringUtils.isEmptyOrNull(fileUri)) {
            return false;
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return false;
        }
        // content: and file: URIs are first judged by their resolved MIME type, and only a type
        // starting with "video/" counts.
        if (fileUri.startsWith("content:") || fileUri.startsWith("file:")) {
            String fileMimeType = FileUtils2.getMimeType(context, Uri.parse(fileUri));
            if (!StringUtils.isEmptyOrNull(fileMimeType)) {
                return fileMimeType.startsWith("video/");
            } else if (fileUri.startsWith("file:")) {
                String tmpPath = FileUtils2.getPathFromUri(context, Uri.parse(fileUri));
                if (StringUtils.isEmptyOrNull(tmpPath)) {
                    return false;
                }

                File tmpFile = new File(tmpPath);
                fileUri = tmpFile.getName();
            } else {
                return false;
            }
        }

        // Plain paths, and file names recovered above, are judged by ZmMimeTypeUtils from the
        // name.
        return ZmMimeTypeUtils.isVideoFile(fileUri);
    }

    /**
     * The code that the picker's add-members error shows for the messenger's answer: the messenger
     * answers in the same codes its group action gives (10 no connection, 40 too many, 46 over the
     * invite limit, 50 not allowed), which the picker's handleAddBuddiesResult also hands on as-is.
     */
    public static int toAddBuddyErrorCode(int errorCode) {
        return errorCode;
    }

    /** The make-group answer carries the same code as text; anything else is the general failure (1). */
    public static int toMakeGroupErrorCode(@Nullable String error) {
        // Null and text that is not an int give 1; the text is trimmed first, so " 46 " gives 46
        // and "-5" gives -5.
        if (error == null) {
            return 1;
        }
        try {
            return Integer.parseInt(error.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** A group id that the messenger knows. */
    public static boolean isValidGroupId(@Nullable String groupId) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // An empty id is refused before the messenger is asked.
        return !TextUtils.isEmpty(groupId) && messenger != null && messenger.getGroupById(groupId) != null;
    }
}
