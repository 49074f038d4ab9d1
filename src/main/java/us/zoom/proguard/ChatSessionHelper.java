/*
 * Builds the one-line preview text shown for a chat session's latest message, and keeps a per-user
 * set of session ids the user has hidden. The preview path starts at the sessionId overloads,
 * which look up the messenger and session, and ends in the main builder. That builder resolves the
 * sender's display name, decides whether a "name: " prefix is shown, and picks text by message
 * type. It then applies overrides for end-to-end messages, restricted sessions and deleted
 * threads. Hidden sessions live in a static cache that getHiddenSessions loads lazily and that
 * setSessionHidden edits and writes back to preferences only when the set changes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.NotificationSettingMgr;
import com.belrozo.videobox.ptapp.mm.RevokeAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.videomeetings.R;

public class ChatSessionHelper {

    private static final String TAG = "ZmChatSessionHelper";

    public static final int MAX_SESSION_ID = 40000;
    public static final int MAX_LIST_SIZE = 10000;

    /**
     * Returns null when there is no messenger, when its notification-setting handle is 0, or when
     * the business module's mode is on. Otherwise it wraps the handle in a new manager object on
     * every call.
     */
    @Nullable
    public static NotificationSettingMgr getNotificationSettingMgr() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // A missing messenger is folded into the zero handle, so the single check below covers
        // both cases.
        long handle = messenger == null ? 0L : messenger.getNotificationSettingMgrHandle();

        if (handle == 0L) {
            return null;
        }
        if (BusinessModuleManager.getInstance().isModeOn()) {
            return null;
        }

        return new NotificationSettingMgr(handle);
    }

    /**
     * Passes isShowSenderNameInChannel as false, so the current user's own messages never get a
     * name prefix through this overload.
     */
    public static CharSequence getSessionMessagePreview(
            @NonNull Context context, @NonNull ZoomChatSession session, @NonNull ZoomMessage msg,
            @NonNull ZoomMessenger zoomMessenger, boolean isRestriction) {
        return buildSessionMessagePreview(
                context, session, msg, zoomMessenger, false, isRestriction);
    }

    /**
     * Returns null when the current user's buddy is missing. The result also stays null for type
     * codes that reach the default branch, and for file-based types whose info is missing when no
     * later override applies. Every other path yields text, with the sender-name prefix controlled
     * by isSenderNameNeedLabHidden.
     */
    public static CharSequence buildSessionMessagePreview(
            @NonNull Context context, @NonNull ZoomChatSession session, @NonNull ZoomMessage msg,
            @NonNull ZoomMessenger zoomMessenger, boolean isShowSenderNameInChannel, boolean isRestriction) {

        // Stays null unless a branch or a later override assigns it.
        CharSequence ret = null;

        String senderJid = msg.getSenderID();
        ZoomBuddy senderBuddy = zoomMessenger.getBuddyWithJID(senderJid);
        // Left empty when the sender cannot be resolved, so prefixes built from it then carry no
        // name before the separator; for example, TextUtils.concat gives ": hi".
        String senderName = "";

        boolean isGroup = session.isGroup();
        // Only the branch for type 19 reads this flag.
        boolean isNoteSession = WaterMarkHelper.isSelf(session.getSessionId());
        ZoomBuddy myBuddy = zoomMessenger.getMyself();
        // Without the current user's buddy there is no jid to compare the sender against, so no
        // preview is produced at all.
        if (myBuddy == null) {
            return null;
        }
        boolean isMyself = StringUtils.isSameString(senderJid, myBuddy.getJid());
        if (isMyself) {
            senderName = BuddyNameHelper.resolveDisplayName(myBuddy, null, false);
        } else {
            if (senderBuddy != null) {
                senderName = BuddyNameHelper.getDisplayNameWithContact(senderBuddy, null);
            } else {
                ZMLog.e(TAG, "cannnot get sender buddy with jid: %s", senderJid);
            }
        }

        // The prefix is hidden in every non-group session, and for the user's own messages unless
        // channel sender names were requested. For example, another member's "hi" in a group gives
        // "Alice: hi", while the same message in a one-to-one chat gives "hi".
        boolean isSenderNameNeedLabHidden = (isMyself && !isShowSenderNameInChannel) || !isGroup;

        // Messages the client cannot really support skip the switch and get the
        // unsupported-message text in the else branch.
        if (msg.couldReallySupport()) {
            switch (msg.getMessageType()) {
                case 0:
                    ret = isSenderNameNeedLabHidden
                            ? msg.getBody()
                            : TextUtils.concat(senderName, ": ", msg.getBody());

                    // For end-to-end messages this replaces whatever preview was just built with
                    // the decrypt-failed text, keeping only the optional sender prefix. States
                    // listed in isSpecialMessageType keep the normal preview. The same override is
                    // repeated in several branches below.
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    break;
                case 10: {
                    // Only the first file's info is read; when it is null, ret keeps its earlier
                    // value, which can be null.
                    ZoomMessage.FileInfo fileInfo = msg.getFileInfo(0);
                    if (fileInfo != null) {
                        String fileName = fileInfo.name;

                        // When file messages are hidden, a generic label replaces the file name
                        // and no sender prefix is added, even in groups, because the prefix sits
                        // in the else branch.
                        if (ZoomMessengerProvider.isFileMessageHidden()) {
                            fileName = context.getString(R.string.zm_msg_message_file_86061);
                        } else if (!isSenderNameNeedLabHidden) {
                            fileName = StringUtil.buildPrefixedBuilder(senderName, ": ").append(fileName).toString();
                        }

                        ret = fileName;
                    }
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    // Applied after the end-to-end override, so the restriction text wins when
                    // both apply.
                    if (isRestriction) {
                        String restriction = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                        ret = isSenderNameNeedLabHidden ? restriction : TextUtils.concat(senderName, ": ", restriction);
                    }
                    break;
                }
                case 17: {
                    // This branch summarises a message that may combine text, several attachments
                    // or app preview cards.
                    boolean isTextEmpty = TextUtils.isEmpty(msg.getBody());
                    List<MMZoomFile> zoomFiles = msg.getAllMMZoomFiles();
                    int fileCounts = 0;
                    int imageCounts = 0;
                    String fileFirstName = "";
                    String imageFirstName = "";
                    if (zoomFiles != null) {
                        for (MMZoomFile zoomFile : zoomFiles) {
                            if (zoomFile == null) continue;
                            // Files of a type FileTypeUtils supports are counted as pictures and
                            // the rest as files. The first non-empty name of each kind is
                            // remembered for the label.
                            if (FileTypeUtils.isSupportedType(zoomFile.getFileType())) {
                                if (StringUtils.isEmpty(imageFirstName)) {
                                    imageFirstName = zoomFile.getFileName();
                                }
                                imageCounts++;
                            } else {
                                if (StringUtils.isEmpty(fileFirstName)) {
                                    fileFirstName = zoomFile.getFileName();
                                }
                                fileCounts++;
                            }
                        }
                    }
                    CharSequence fileName = "";
                    // A count of exactly 1 uses the singular label; any other count, including 0,
                    // uses the counted form.
                    if (msg.isAppPreviewCardMsgWithNoTextAndFile()) {
                        int appPreviewCount = msg.getAppPreviewCardCount();
                        if (appPreviewCount != 1) {
                            fileName = context.getString(R.string.zm_mm_lbl_message_x_app_message_preview_428741, appPreviewCount);
                        } else {
                            fileName = context.getString(R.string.zm_mm_lbl_message_app_message_preview_428741);
                        }
                    } else {
                        // With no text, any file makes the label name the first file. For example,
                        // 1 file plus 2 pictures gives the more-files text with that name and 2.
                        // Pictures alone give either the single-picture label or the counted form,
                        // so 0 attachments give the counted form with 0.
                        if (isTextEmpty) {
                            if (fileCounts != 0) {
                                fileName = fileCounts + imageCounts == 1 ? fileFirstName :
                                        context.getString(R.string.zm_mm_lbl_message_more_files_137127, fileFirstName, Integer.valueOf(fileCounts + imageCounts - 1));
                            } else if (imageCounts == 1) {
                                fileName = context.getString(R.string.zm_mm_lbl_message_picture_137127);
                            } else {
                                fileName = context.getString(R.string.zm_mm_lbl_message_x_pictures_137127, imageCounts);
                            }
                        } else {
                            // With text, the body is followed by a plural suffix. The suffix
                            // counts pictures when there are no files, and otherwise counts every
                            // attachment; for example, "hi" with 1 file and 1 picture gets the
                            // files form for 2. With no attachments the body appears alone.
                            int fileAndImageCount = fileCounts + imageCounts;
                            String fileStr = fileAndImageCount <= 0 ? "" :
                                    (fileCounts == 0 ?
                                            context.getResources().getQuantityString(R.plurals.zm_mm_lbl_message_text_and_x_pictures_439129, imageCounts, imageCounts) :
                                            context.getResources().getQuantityString(R.plurals.zm_mm_lbl_message_text_and_x_files_439129, fileAndImageCount, fileAndImageCount));
                            fileName = msg.getBody() + fileStr;
                        }
                    }
                    // The prefix is applied to every label built above, including the app-preview
                    // text.
                    if (!isSenderNameNeedLabHidden) {
                        fileName = TextUtils.concat(senderName, ": ", fileName);
                    }
                    ret = fileName;
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    if (isRestriction) {
                        String restriction = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                        ret = isSenderNameNeedLabHidden ? restriction : TextUtils.concat(senderName, ": ", restriction);
                    }
                    break;
                }
                case 15: {
                    // Missing share info leaves ret null unless the end-to-end or restriction
                    // override sets it.
                    ZMsgProtos.FileIntegrationShareInfo info = msg.getFileIntegrationShareInfo();
                    if (info != null) {
                        String fileName = info.getFileName();
                        if (!isSenderNameNeedLabHidden) {
                            fileName = StringUtil.buildPrefixedBuilder(senderName, ": ").append(fileName).toString();
                        }
                        ret = fileName;
                    }
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    if (isRestriction) {
                        String restriction = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                        ret = isSenderNameNeedLabHidden ? restriction : TextUtils.concat(senderName, ": ", restriction);
                    }
                    break;
                }
                case 1:
                case 5:
                case 6:
                case 12: {
                    // The four type codes share the picture label, prefixed through
                    // StringResourceUtils when the name is shown.
                    ret = isSenderNameNeedLabHidden
                            ? context.getString(R.string.zm_mm_lbl_message_picture_137127)
                            : StringResourceUtils.appendResourceString(context, R.string.zm_mm_lbl_message_picture_137127,
                            StringUtil.buildPrefixedBuilder(senderName, ": "));
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    if (isRestriction) {
                        String restriction = context.getResources().getString(R.string.zm_mm_retriction_latest_message_311833);
                        ret = isSenderNameNeedLabHidden ? restriction : TextUtils.concat(senderName, ": ", restriction);
                    }
                    break;
                }
                case 2:
                case 7: {
                    // Only the first audio item's length is formatted, via formatHms, and placed
                    // into the voice label.
                    String audioLength = TimeFormatUtils.formatHms(msg.getAudioLength(0));
                    ret = isSenderNameNeedLabHidden
                            ? context.getString(R.string.zm_mm_lbl_message_voice_with_time_137127, audioLength)
                            : StringUtil.buildPrefixedBuilder(senderName, ": ")
                            .append(context.getString(R.string.zm_mm_lbl_message_voice_with_time_137127, audioLength))
                            .toString();
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    break;
                }
                case 4:
                    // The invitation label takes the optional prefix; this type has no end-to-end
                    // or restriction override.
                    ret = isSenderNameNeedLabHidden
                            ? context.getString(R.string.zm_mm_lbl_message_meeting_invitation)
                            : StringResourceUtils.appendResourceString(context, R.string.zm_mm_lbl_message_meeting_invitation,
                            StringUtil.buildPrefixedBuilder(senderName, ": "));
                    break;
                case 11:
                case 14:
                    // The sender's name is embedded in the notification text whatever the prefix
                    // flag says, even when it is empty.
                    ret = context.getString(R.string.zm_msg_webhoot_new_notification, senderName);
                    break;
                case 13: {
                    String codeName = "";
                    String codeFileName = "";
                    ZoomMessage.FileInfo codefileInfo = msg.getFileInfo(0);
                    if (codefileInfo != null) {
                        codeName = codefileInfo.name;
                        if (!TextUtils.isEmpty(codeName)) {
                            // Only the first two dot-separated segments are kept. For example,
                            // "main.test.java" becomes "main.test", while "main.java" and
                            // "Makefile" are unchanged.
                            String[] names = codeName.split("\\.");
                            codeFileName = names.length > 1 ? (new StringBuilder(names[0])).append(".").append(names[1]).toString() : codeName;
                        }
                    }
                    // Falls back to a generic snippet label when there is no file info or no name.
                    if (StringUtils.isEmpty(codeFileName)) {
                        codeFileName = context.getString(R.string.zm_mm_lbl_message_code_snippet_31945);
                    }

                    ret = !isSenderNameNeedLabHidden ?
                            StringUtil.buildPrefixedBuilder(senderName, ": ")
                                    .append(context.getString(R.string.zm_mm_lbl_message_code_snippet_137127, codeFileName))
                                    .toString() : context.getString(R.string.zm_mm_lbl_message_code_snippet_137127, codeFileName);
                    if (msg.isE2EMessage() && !isSpecialMessageType(msg.getMessageState())) {
                        String e2ePrefix = "";
                        if (!isSenderNameNeedLabHidden) {
                            e2ePrefix = StringUtils.concatWithSeparator(senderName, ": ");
                        }
                        ret = new StringBuilder(e2ePrefix)
                                .append(context.getResources().getString(R.string.zm_msg_e2e_chatslist_decrypt_failed))
                                .toString();
                    }
                    break;
                }
                case 61:
                    // The pinned-message text comes from the message's summary info, which is cast
                    // to MeetingChatCardInfo.
                    ret = ChatHelper.getPinnedMessageText(context, (MeetingChatCardInfo) msg.MCCGetSummaryInfo());
                    if (!isSenderNameNeedLabHidden) {
                        ret = TextUtils.concat(senderName, ": ", ret);
                    }
                    break;
                case 62:
                    // The meeting-time text is never prefixed with the sender's name.
                    ret = ChatHelper.getMeetingTimeText(context, msg.getScheduleMeetingInfo());
                    break;
                case 60: {
                    IMProtos.ScheduleMeetingInfo meetingInfo = msg.getScheduleMeetingInfo();
                    // Missing schedule info gives an empty preview and skips the prefix step.
                    if (meetingInfo == null) {
                        ret = "";
                        break;
                    }

                    String topic = "";
                    if (meetingInfo.getTopic() != null) {
                        topic = meetingInfo.getTopic();
                    }

                    // A start time of 0 selects the recurring description, which uses only the
                    // topic. Otherwise the date, begin time, end time and formatted duration fill
                    // the pin description.
                    if (meetingInfo.getStartTime() == 0L) {
                        topic = context.getString(R.string.zm_lbl_schedule_meeting_des_in_recurring_pin_311995,
                                topic);
                    } else {
                        String strStartTime = DateUtils.formatDateTime(context,
                                meetingInfo.getStartTime(), DateUtils.FORMAT_SHOW_DATE);
                        String strBeginTime = DateUtils.formatDateTime(context,
                                meetingInfo.getStartTime(), DateUtils.FORMAT_SHOW_TIME);
                        String strEndTime = DateUtils.formatDateTime(context,
                                meetingInfo.getEndTime(), DateUtils.FORMAT_SHOW_TIME);
                        String strDuration = TimeFormatUtils.formatMeetingDuration(context,
                                meetingInfo.getStartTime(), meetingInfo.getEndTime());
                        topic = context.getString(R.string.zm_lbl_schedule_meeting_des_in_pin_311995,
                                topic, strStartTime, strBeginTime, strEndTime, strDuration);
                    }

                    if (!isSenderNameNeedLabHidden) {
                        ret = TextUtils.concat(senderName, ": ", topic);
                    } else {
                        ret = topic;
                    }
                    break;
                }
                case 80: {
                    CharSequence action = msg.getBody();
                    ret = action;
                    // The body is first parsed as a revoke action; if it parses, that action's own
                    // message is the preview.
                    RevokeAction revokeAction = RevokeAction.loadFromString(action == null ? null : action.toString());
                    if (revokeAction != null) {
                        ret = revokeAction.toMessage(context);
                    } else {
                        // Otherwise the body is read as the jid of whoever deleted the message.
                        // The user's own jid gives the by-me text, a known buddy gives the
                        // by-other text with their name, and an unknown jid leaves the raw body.
                        // senderName is reassigned here, and the deleted-thread override below
                        // uses the new value.
                        String deletedBy = (String) msg.getBody();
                        if (StringUtils.isSameString(deletedBy, myBuddy.getJid())) {
                            ret = context.getString(R.string.zm_msg_delete_by_me_24679);
                        } else if (!StringUtils.isEmpty(deletedBy)) {
                            ZoomBuddy sender = zoomMessenger.getBuddyWithJID(deletedBy);
                            if (sender != null) {
                                senderName = BuddyNameHelper.getDisplayNameWithContact(sender, null);
                                ret = context.getString(R.string.zm_msg_delete_by_other_24679, senderName);
                            }
                        }
                    }
                    // Null or empty results are normalised to "" so this type never returns null.
                    if (StringUtils.isEmptyOrNull(ret)) {
                        ret = "";
                    }
                    break;
                }
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25: {
                    CharSequence action = msg.getBody();
                    String actionText = action != null ? action.toString() : null;
                    // Group membership and change events are rendered from the parsed action;
                    // unparsable bodies fall back to the raw body, without a prefix.
                    GroupAction groupAction = GroupAction.loadFromString(actionText);
                    if (groupAction != null) {
                        ret = groupAction.toMessage(context);
                    } else {
                        ret = action;
                    }
                    break;
                }
                case 70:
                    // Both invite texts embed the sender's name and ignore the prefix flag.
                    ret = context.getString(R.string.zm_msg_e2e_get_invite, senderName);
                    break;
                case 71:
                    ret = context.getString(R.string.zm_msg_e2e_invite_accepted, senderName);
                    break;
                case 88:
                    ret = msg.getBody();
                    break;
                case 50:
                case 51:
                case 52:
                case 53:
                case 54: {
                    Resources resources = context.getResources();
                    // The call-related codes wrap the raw body in one format string; a null
                    // Resources leaves ret null.
                    if (resources != null) {
                        ret = resources.getString(R.string.zm_mm_call_session_list_format,
                                msg.getBody());
                    }
                    break;
                }
                case 55:
                    ret = context.getString(R.string.zm_msg_calling_out_54639);
                    break;
                case 19: {
                    // postType 2 starts out as a channel; a resolved group or buddy below can
                    // change that.
                    int postType = msg.getMeetCardChatType();
                    // In the user's own note session the preview describes where the meeting card
                    // was posted, not the meeting itself.
                    if (isNoteSession) {
                        DataBean postGroupInfo = msg.getMeetingCardPostInfo();
                        String postGroupId = null;
                        if (postGroupInfo != null) {
                            postGroupId = postGroupInfo.firstText;
                        }

                        boolean isChannel = postType == 2;
                        String groupName = "";
                        if (!StringUtils.isEmpty(postGroupId)) {
                            // The post target id is tried first as a group and then as a buddy
                            // jid. A group gives its display name and room flag, and a buddy
                            // always counts as not a channel.
                            ZoomGroup zoomGroup = zoomMessenger.getGroupById(postGroupId);
                            if (zoomGroup != null) {
                                groupName = zoomGroup.getGroupDisplayName(context);
                                isChannel = zoomGroup.isRoom();
                            } else {
                                ZoomBuddy zoomBuddy = zoomMessenger.getBuddyWithJID(postGroupId);
                                if (zoomBuddy != null) {
                                    groupName = BuddyNameHelper.getDisplayNameWithContact(zoomBuddy, null);
                                    isChannel = false;
                                }
                            }
                        }
                        String postText;
                        int postState = msg.getMeetingCardState();
                        // In state 1, postType 1 yields a fixed title and breaks out early. Any
                        // other postType yields a confirm-post text naming the group or channel.
                        if (postState == 1) {
                            if (postType == 1) {
                                ret = context.getResources().getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901);
                                break;
                            }
                            postText = isChannel
                                    ? context.getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_channel_283901, groupName)
                                    : context.getResources().getString(R.string.zm_lbl_meeting2chat_confirm_post_muc_283901, groupName);
                        } else {
                            // When postType is 1 and no name was resolved, the card's own
                            // thirdText is used, and a count equal to 3 marks a channel. If the
                            // name is still empty, a generic group-chat label is returned early.
                            if (postType == 1 && StringUtils.isEmpty(groupName)) {
                                if (postGroupInfo != null) {
                                    groupName = postGroupInfo.thirdText;
                                    isChannel = postGroupInfo.count == 3;
                                }
                                if (StringUtils.isEmpty(groupName)) {
                                    ret = context.getResources().getString(R.string.zm_lbl_meeting2chat_pop_post_group_chat_283901);
                                    break;
                                }
                                postText = isChannel
                                        ? context.getResources().getString(R.string.zm_lbl_meeting2chat_channel_posted_283901, groupName)
                                        : context.getResources().getString(R.string.zm_lbl_meeting2chat_posted_283901, groupName);
                            } else {
                                postText = isChannel
                                        ? context.getResources().getString(R.string.zm_lbl_meeting2chat_channel_posted_283901, groupName)
                                        : context.getResources().getString(R.string.zm_lbl_meeting2chat_posted_283901, groupName);
                            }
                        }
                        // The post strings may carry HTML markup; Html.fromHtml strips it to plain
                        // text.
                        ret = Html.fromHtml(postText).toString();
                    } else {
                        // Outside the note session, a non-empty card summary is used as the topic,
                        // falling back to the body.
                        ZoomMessage.MeetingCardSummaryBean meetingInfo = msg.getMeetingCardSummaryInfo();
                        String summary = null;
                        CharSequence topic = "";
                        if (meetingInfo != null) {
                            summary = meetingInfo.summary;
                        }
                        if (StringUtils.isEmptyOrNull(summary)) {
                            CharSequence body = msg.getBody();
                            if (body != null) topic = body;
                        } else {
                            topic = summary;
                        }

                        // postType 1 gives the fixed title with the optional prefix. Other types
                        // give the assets text with the topic, which is never prefixed.
                        if (postType == 1) {
                            if (!isSenderNameNeedLabHidden) {
                                ret = TextUtils.concat(senderName, ": ",
                                        context.getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901));
                            } else {
                                ret = context.getString(R.string.zm_lbl_meeting2chat_pop_post_title_283901);
                            }
                        } else {
                            ret = context.getString(R.string.zm_lbl_meeting2chat_assets_283901, topic);
                        }
                    }
                    break;
                }
                default:
                    break;
            }

            // Applied after the switch for every supported type, so a deleted thread replaces any
            // preview built above. Here the prefix depends only on isShowSenderNameInChannel, not
            // on the group flag or on who sent the message.
            if (msg.IsDeletedThread()) {
                ret = isShowSenderNameInChannel
                        ? StringResourceUtils.appendResourceString(
                        context, R.string.zm_lbl_msg_deleted_thread_88133, StringUtil.buildPrefixedBuilder(senderName, ": ")
                )
                        : context.getResources().getString(R.string.zm_lbl_msg_deleted_thread_88133);
            }
        } else {
            // The check ignores isGroup, so in one-to-one chats another person's unsupported
            // message still gets their name as a prefix.
            ret = (isMyself && !isShowSenderNameInChannel)
                    ? context.getString(R.string.zm_msg_unsupport_message_13802)
                    : StringResourceUtils.appendResourceString(
                    context, R.string.zm_msg_unsupport_message_13802, StringUtil.buildPrefixedBuilder(senderName, ": ")
            );
        }
        return ret;
    }

    // Message states for which an E2E message is not reported as failed to decrypt.
    private static boolean isSpecialMessageType(int state) {
        return state == 7
                || state == 4
                || state == 1
                || state == 2;
    }


    /**
     * Passes isShowSenderNameInChannel as false, matching the overload that takes a session
     * object.
     */
    public static CharSequence getSessionMessagePreview(
            @Nullable Context context, @Nullable String sessionId, @NonNull ZoomMessage msg, boolean isRestriction) {
        return buildSessionMessagePreview(context, sessionId, msg, false, isRestriction);
    }

    public static CharSequence buildSessionMessagePreview(
            @Nullable Context context, @Nullable String sessionId, @NonNull ZoomMessage msg, boolean isShowSenderNameInChannel, boolean isRestriction) {

        // Returns null when the session id is empty, the context is null, or the messenger or
        // session cannot be found, before any preview work starts.
        if (StringUtils.isEmpty(sessionId) || context == null) {
            return null;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return null;
        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) return null;

        return buildSessionMessagePreview(context, session, msg, zoomMessenger, isShowSenderNameInChannel, isRestriction);
    }

    /**
     * Null or empty input is returned as is. Otherwise a copy is sorted with TimeTitleComparator
     * for the current locale, so the caller's list keeps its order.
     */
    public static List<MMSessionItem> sortSessions(@Nullable List<MMSessionItem> iItems) {
        if (CollectionUtils.isEmpty(iItems)) {
            return iItems;
        }
        List<MMSessionItem> tmp = new ArrayList<>(iItems);
        Collections.sort(tmp, new TimeTitleComparator(RegionUtils.getCurrentLocale()));
        return tmp;
    }


    /**
     * Blank ids are ignored. The change is written to preferences only when the set actually
     * changed and a preference name exists.
     */
    public static void setSessionHidden(@Nullable String id, boolean isHidden) {
        if (StringUtils.isBlank(id)) {
            return;
        }

        // getHiddenSessions returns the cached set itself, so the add and remove below update the
        // cache directly.
        Set<String> sessions = getHiddenSessions();
        boolean isChanged = false;
        if (isHidden) {
            if (!sessions.contains(id)) {
                sessions.add(id);
                isChanged = true;
            }
        } else {
            if (sessions.contains(id)) {
                sessions.remove(id);
                isChanged = true;
            }
        }

        if (isChanged) {
            // The preference name is derived from the current user's jid. When it is null, the
            // change stays in the in-memory set only.
            String i = ZoomMessengerProvider.buildFileNameForMyJid("person_info");
            if (i != null) {
                PreferenceUtil.saveSetValues(i, "IM_HIDE_SESSION", sessions);
            }
        }
    }

    /**
     * Blank ids are never hidden; other ids are checked against the cached set, loading it on
     * first use.
     */
    public static boolean isSessionHidden(@Nullable String id) {
        if (StringUtils.isBlank(id)) {
            return false;
        }
        return getHiddenSessions().contains(id);
    }

    /**
     * True only when a messenger and deep-link manager exist, linking is enabled for the session
     * id, the item is a group, the group can be found, and that group is not end-to-end encrypted.
     */
    public static boolean isLinkedGroupChat(@Nullable MMSessionItem indexItem) {
        if (indexItem == null) return false;

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return false;
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger.getDeepLinkManager();

        // isLinkingEnable is asked with an empty second argument and 0 as the third.
        if (deepLinkV2Manager != null && deepLinkV2Manager.isLinkingEnable(indexItem.getSessionId(), "", 0) && indexItem.isGroup()) {
            MMZoomGroup mmZoomGroup = null;
            ZoomGroup zoomGroup = zoomMessenger.getGroupById(indexItem.getSessionId());
            if (zoomGroup != null) {
                mmZoomGroup = MMZoomGroup.initWithZoomGroup(zoomGroup);
            }
            return mmZoomGroup != null && !mmZoomGroup.isE2E();
        }
        return false;
    }

    /**
     * Cache owned by getHiddenSessions; callers receive this same object, so replacing it
     * elsewhere would drop their edits.
     */
    private static Set<String> hiddenSessions;
    /**
     * Preference name the cache was loaded for; a different name forces a reload, discarding any
     * edits made only in memory.
     */
    private static String hiddenSessionsFile;

    /**
     * Loads the hidden-session ids from the current user's preferences and caches them in a static
     * set; later calls for the same preference name return the same set, so setSessionHidden edits
     * the cache in place and then writes it back. When the name changes (the user's id arrives or
     * another user signs in) the set is read again. If the preference name is null the cache stays
     * empty.
     */
    private static Set<String> getHiddenSessions() {
        String i = ZoomMessengerProvider.buildFileNameForMyJid("person_info");
        // TextUtils.equals treats two nulls as equal, so a null preference name keeps the same
        // cache across calls instead of reloading.
        if (hiddenSessions == null || !TextUtils.equals(i, hiddenSessionsFile)) {
            hiddenSessions = new HashSet<>();
            hiddenSessionsFile = i;
            if (i != null) {
                // Stored values are copied into the new HashSet, so later edits act on the cache
                // and reach preferences only through setSessionHidden.
                Set<String> sessions = PreferenceUtil.readSetValues(i, "IM_HIDE_SESSION", null);
                if (sessions != null && !sessions.isEmpty()) {
                    hiddenSessions.addAll(sessions);
                }
            }
        }
        return hiddenSessions;
    }
}
