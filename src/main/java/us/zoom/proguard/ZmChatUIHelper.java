package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MMImageListActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.fragment.ChatSessionFragment;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.ZoomLogEventTracking;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.IMAddrSimplePersonItemView;
import com.belrozo.videobox.view.mm.MMContentFileViewerFragment;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;
import com.belrozo.videobox.view.mm.MMZoomShareAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.module.api.IMainService;
import us.zoom.module.api.contacts.IContactsService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ZmChatUIHelper {
    private static final String TAG = "ZmChatUIHelper";
    public static final String EXTRA_CHAT_ITEM = "EXTRA_CHAT_ITEM";
    public static final String SELECTED_ITEM = "selectedItem";
    public static final String IS_GROUP = "isgroup";
    public static final String RECORD_VIDEO_FILE_PATH = "mm_record_video_record_file_path";
    public static final String RECORD_VIDEO_FILE_NAME = "mm_record_video_record_file_name";

    public static Bitmap getAvatarBitmap(@NonNull Context context, @NonNull ZmBuddyMetaInfo buddy) {
        buddy.init();
        return getAvatarBitmap(context, false, buddy);
    }

    /**
     * The decoded avatar file is used when it loads; otherwise the cached avatar for the contact
     * id is returned.
     */
    public static Bitmap getAvatarBitmap(@NonNull Context context, boolean big, @NonNull ZmBuddyMetaInfo buddy) {
        buddy.init();
        String path = buddy.getAvatarPath();
        if (!StringUtils.isEmpty(path)) {
            Bitmap bitmap = BitmapDecoder.decode(path, big);
            if (bitmap != null) {
                return bitmap;
            }
        }
        return ContactAvatarCache.getInstance().getAvatar(context, buddy.getContactId(), big);
    }

    public static ZmBuddyMetaInfo getBuddyMetaInfo(MMMessageItem messageItem) {
        if (messageItem == null) {
            return null;
        }
        ZmBuddyMetaInfo metaInfo = messageItem.buddyMetaInfo;
        // A message with no buddy info falls back to a lookup by sender jid, which may still be
        // null.
        if (metaInfo == null && messageItem.senderJid != null) {
            metaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(messageItem.senderJid, true);
        }
        return metaInfo;
    }

    public static AvatarView.AvatarParams createAvatarModel(@NonNull ZmBuddyMetaInfo buddy) {
        int accountStatus = buddy.getAccountStatus();
        // An account status of 0 is passed as the second flag.
        AvatarView.AvatarParams model = new AvatarView.AvatarParams(accountStatus, accountStatus == 0);
        int defaultIconId;
        if (buddy.isZoomRoomContact()) {

            // A room contact that has an avatar path falls through to the name-and-path model
            // below.
            if (StringUtils.isEmpty(buddy.getAvatarPath())) {
                defaultIconId = R.drawable.zm_room_icon;
                model.setDefaultIcon(defaultIconId, buddy.getJid());
                return model;
            }

        } else if (buddy.getIsRoomDevice()) {
            defaultIconId = R.drawable.zm_room_device_icon;
            model.setDefaultIcon(defaultIconId, buddy.getJid());
            return model;

        } else if (buddy.ismIsExtendEmailContact()) {
            defaultIconId = R.drawable.zm_extend_email_icon;
            // Extend-email contacts get their default icon with no jid.
            model.setDefaultIcon(defaultIconId, null);
            return model;
        }
        model.setName(buddy.getScreenName(), buddy.getJid())
                .setPath(buddy.getAvatarLocalPath());
        return model;
    }

    public static IMAddrBookItemView getAddrBookItemView(@NonNull Context context, View view, @NonNull ZmBuddyMetaInfo buddy, boolean needIndicateGuest, boolean showAwayMark) {
        return getAddrBookItemView(context, view, buddy, needIndicateGuest, showAwayMark, 0);
    }

    public static IMAddrBookItemView getAddrBookItemView(@NonNull Context context, View view, @NonNull ZmBuddyMetaInfo buddy, boolean needIndicateGuest, boolean showAwayMark, int labelType) {
        return getAddrBookItemView(context, view, buddy, needIndicateGuest, showAwayMark, labelType, false);
    }

    public static IMAddrBookItemView getAddrBookItemView(@NonNull Context context, View view, @NonNull ZmBuddyMetaInfo buddy, boolean needIndicateGuest, boolean showAwayMark, int labelType, boolean isSimple) {
        IMAddrBookItemView itemView;
        if (!isSimple) {
            // An existing view is reused only when it has the right type; otherwise a new one is
            // created.
            itemView = view instanceof IMAddrBookItemView ? (IMAddrBookItemView) view : new IMAddrBookItemView(context);
        } else {
            itemView = view instanceof IMAddrSimplePersonItemView ? (IMAddrSimplePersonItemView) view : new IMAddrSimplePersonItemView(context);
        }
        bindAddrBookItemView(itemView, buddy, needIndicateGuest, showAwayMark, labelType);
        return itemView;
    }

    public static IMAddrBookItemView getAddrBookItemView(@NonNull Context context, View view, @NonNull ZmBuddyMetaInfo buddy, boolean needIndicateGuest, boolean showAwayMark, boolean isSimple) {
        return getAddrBookItemView(context, view, buddy, needIndicateGuest, showAwayMark, 0, isSimple);
    }


    /**
     * open the session, or the shared message inside it when the action carries a message id
     *
     * @param sessionId the session to open
     * @param action    the share info
     * @return the throwable, non-null if error happens
     */
    public static @Nullable
    Throwable shareMessageToSession(@NonNull Fragment fragment, @NonNull String sessionId, @Nullable MMZoomShareAction action) {
        FragmentActivity context = fragment.getActivity();
        if (!(context instanceof ZMActivity)) {
            return new IllegalArgumentException("context " + context + " is not a ZMActivity");
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return new IllegalArgumentException("get zoom messager failed");
        }
        ZoomChatSession session = messenger.getSessionById(sessionId);
        if (session == null) {
            return new IllegalArgumentException(StringUtils.concat("session not found: ", sessionId));
        }
        // With no action, or with an action that has no message id, the session itself is opened;
        // otherwise the shared message is shown in context.
        if (action == null || TextUtils.isEmpty(action.getMsgId())) {
            return buildSessionError((ZMActivity) context, sessionId, messenger, session);
        }
        return sendShareAnchor(fragment, action, messenger, session, sessionId);
    }

    private static @Nullable
    IllegalArgumentException buildSessionError(@NonNull ZMActivity context,
                                               @NonNull String sessionId,
                                               @NonNull ZoomMessenger messenger,
                                               @NonNull ZoomChatSession session
    ) {
        // Returns null after the chat opens, or an exception describing which lookup failed; the
        // caller returns it as the error.
        if (session.isGroup()) {
            ZoomGroup sessionGroup = session.getSessionGroup();
            if (sessionGroup == null) {
                return new IllegalArgumentException(StringUtils.concat("cannot get group for: ", sessionId));
            }
            String groupId = sessionGroup.getGroupID();
            if (StringUtils.isEmpty(groupId)) {
                return new IllegalArgumentException(StringUtils.concat("group ID invalid for: ", sessionId));
            }
            ZmChatUIHelper.startGroupChat(context, groupId, false);
        } else {
            ZoomBuddy buddy = session.getSessionBuddy();
            // A session with the user's own jid may have no session buddy, so the user's own buddy
            // is used instead.
            if (buddy == null) {
                // if session buddy is myself, try get buddy by jid
                if (WaterMarkHelper.isSelf(sessionId)) {
                    buddy = messenger.getMyself();
                }
                if (buddy == null) {
                    return new IllegalArgumentException(StringUtils.concat(" cannot get session buddy for: ", sessionId));
                }
            }
            ZmChatUIHelper.startOneToOneChat(context, buddy, null, true);
        }
        return null;
    }

    private static @Nullable
    Throwable sendShareAnchor(@NonNull Fragment fragment,
                                    @NonNull MMZoomShareAction action,
                                    @NonNull ZoomMessenger messenger,
                                    @NonNull ZoomChatSession session,
                                    @NonNull String sessionId
    ) {
        MMContentMessageAnchorInfo anchor = new MMContentMessageAnchorInfo();
        anchor.setMsgGuid(action.getMsgId());
        anchor.setSendTime(action.getMsgSendTime());
        anchor.setComment(action.getMsgIsComment());
        anchor.setThrId(action.getMsgThreadId());
        anchor.setThrSvr(action.getMsgThreadTime());
        // A group session without a group object is an error, even though the group is not used
        // afterwards.
        if (session.isGroup()) {
            ZoomGroup group = session.getSessionGroup();
            if (group == null) {
                return new IllegalArgumentException(StringUtils.concat("session group not found: ", sessionId));
            }
        }
        anchor.setSessionId(sessionId);
        showMsgContextInActivity(fragment, anchor);
        return null;
    }



    public static String getPhoneTypeLabel(int type) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        int resid;
        // Type codes here are 1 home, 2 work and 4 mobile; every other value, 3 included, is
        // labelled "other".
        switch (type) {
            case 1:
                resid = R.string.zm_lbl_phone_type_home_58879;
                break;

            case 4:
                resid = R.string.zm_lbl_phone_type_mobile_58879;
                break;

            case 2:
                resid = R.string.zm_lbl_phone_type_Work_58879;
                break;

            default:
                resid = R.string.zm_lbl_phone_type_Other_58879;
                break;

        }
        return context.getString(resid);
    }

    public static String getDisplayName(ContactInfo contactInfo) {
        if (contactInfo == null) {
            return "";
        }
        // A pending contact shows the first of email, screen name and jid that is not empty, plus
        // a pending marker when the app context exists.
        if (contactInfo.isPending()) {
            String accountEmail = contactInfo.getAccountEmail();
            if (TextUtils.isEmpty(accountEmail)) {
                accountEmail = contactInfo.getScreenName();
            }
            if (TextUtils.isEmpty(accountEmail)) {
                accountEmail = contactInfo.getJid();
            }

            Context context = ZmBaseApplication.getAppContext();
            if (context != null && accountEmail != null) {
                StringBuilder append = new StringBuilder(accountEmail).append("(").append(context.getString(R.string.zm_mm_lbl_pending_68451)).append(")");
                accountEmail = append.toString();
            }
            return accountEmail;
        } else {
            return BuddyNameHelper.getDisplayNameWithContact(null, contactInfo);
        }
    }

    public static IMeetingNoMenuItemHelper getMeetingNoMenuItemHelper(boolean isPhoneMode) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            Object helper = contactsService.createMeetingNoMenuItemHelper(isPhoneMode);
            if (helper instanceof IMeetingNoMenuItemHelper) {
                return (IMeetingNoMenuItemHelper) helper;
            } else {
                ErrorReporter.reportError("object can not be converted to IMeetingNoMenuItemHelper");
            }
        } else {
            ErrorReporter.reportNullPointer("contactsService is null");
        }
        return null;
    }

    /**
     * Texts the number: the device's messaging app opens on it. With the PBX on (pbxEnable) the
     * text still goes that way, as no screen here opens the PBX's messages on a number.
     */
    public static void sendText(Fragment fragment, String number, boolean pbxEnable) {
        Context context = fragment.getContext();
        if (context == null || StringUtils.isEmptyOrNull(number)) {
            return;
        }
        ActivityStarter.startActivityForegroundCompat(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }

    public static void handleMessageAction(Activity activity, MMMessageItem messageItem) {
        handleMessageAction(activity, messageItem, 0);
    }

    public static void handleMessageAction(Activity activity, MMMessageItem messageItem, int fileIndex) {
        if (messageItem == null) {
            return;
        }
        String webFileId = null;
        // Message types come in pairs; only the file, multi-file and link-preview types do
        // anything, and all others return.
        switch (messageItem.messageType) {
            case 59:
            case 60:
                webFileId = ChatFileUiHelper.getFileWebIdByIndex(messageItem, fileIndex);
                break;
            case 10:
            case 11:
                webFileId = messageItem.webFileId;
                break;
            case 45:
            case 46:
                openUrl(messageItem);
                return;
            default:
                return;
        }
        ChatFileUiHelper.previewFile(activity, webFileId);
    }

    public static void copyFileLink(Context context, MMMessageItem messageItem, int fileIndex) {

        if (context == null || messageItem == null) {
            return;
        }
        // Only the first file whose index matches is copied; the toast is shown only when the copy
        // succeeds.
        for (MMZoomFile mmZoomFile : messageItem.zoomFiles) {
            if (mmZoomFile != null && fileIndex == mmZoomFile.getFileIndex()) {
                if (ZmMimeTypeUtils.copyText(context, mmZoomFile.getWhiteboardLink())) {
                    ZMToast.showToast(context.getString(R.string.zm_msg_link_copied_to_clipboard_91380), ZMToast.LENGTH_SHORT);
                }
                break;
            }
        }
    }

    public static void deleteWbFromMessage(Context context, String messageId, String sessionId, String link, boolean undoCurrently) {
        if (context == null) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession session = zoomMessenger.getSessionById(sessionId);
        if (session == null) {
            return;
        }

        ZoomMessage zoomMessage = session.getMessageById(messageId);
        if (zoomMessage == null) {
            return;
        }

        // Only a message sent by the current user is edited; any other message is left unchanged.
        if (!IMUtils.isMyself(zoomMessage.getSenderID())) {
            return;
        }

        // end is the inclusive index of the last link character: a 4-character link at 10 gives
        // start 10 and end 13.
        int start = -1;
        int end = -1;
        if (zoomMessage.getBody() != null) {
            String msgContent = zoomMessage.getBody().toString();
            // When the link is absent, indexOf returns -1 and the method returns without editing;
            // when the body is null, start stays -1 and the same happens.
            start = msgContent.indexOf(link);
            end = start + link.length() - 1;
        }

        if (start == -1) {
            return;
        }

        CharSequence body = TextUtils.isEmpty(zoomMessage.getBody()) ? ""
                : zoomMessage.getBody();

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(body);
        // The link is removed from a copy of the body; later ranges are shifted by link.length()
        // to match.
        stringBuilder.replace(start, start + link.length(), "");

        List<ZMsgProtos.AtInfoItem> atItemList = new ArrayList<>();
        ZMsgProtos.AtInfoList atInfoList = zoomMessage.getMsgAtInfoList();
        boolean hasSpecialAtItem = false;

        if (atInfoList != null && !CollectionUtils.isEmpty(atInfoList.getAtInfoItemList())) {
            for (ZMsgProtos.AtInfoItem item : atInfoList.getAtInfoItemList()) {
                // A type-2 at-item sets the flag passed on to the edit call; the item itself is
                // kept as is.
                if (item.getType() == 2) {
                    hasSpecialAtItem = true;
                }
                // An at-item that starts after the link is moved left by the link length. An item
                // that starts at or before the link keeps its range, including its end.
                if (item.getPositionStart() > start) {
                    item = ZMsgProtos.AtInfoItem.newBuilder(item)
                            .setPositionStart(item.getPositionStart() - link.length())
                            .setPositionEnd(item.getPositionEnd() - link.length()).build();
                }

                atItemList.add(item);
            }
        }

        List<ZMsgProtos.FontStyleItem> fontStyleItemlist = new ArrayList<>();
        if (zoomMessage.getFontStyte() != null) {
            for (ZMsgProtos.FontStyleItem item : zoomMessage.getFontStyte().getItemList()) {
                // shift the ranges of these style types past the removed link
                if(item.getType() < 1048576L) {
                    int startPost = 0;
                    int endPost = 0;
                    // A start before the link is kept, a start after it moves left by the link
                    // length, and a start inside it snaps to the link start.
                    if (item.getStartpos() < start) {
                        startPost = item.getStartpos();
                    } else if (item.getStartpos() > end) {
                        startPost = item.getStartpos() - link.length();
                    } else {
                        startPost = start;
                    }

                    // An end inside the link becomes start - 1, the last character before the
                    // link; ends after it move left by the link length.
                    if (item.getEndpos() < start) {
                        endPost = item.getEndpos();
                    } else if (item.getEndpos() > end) {
                        endPost = item.getEndpos() - link.length();
                    } else {
                        endPost = start - 1;
                    }
                    // A style range lying entirely within the link collapses so that end is less
                    // than start, and the item is dropped.
                    if (endPost < startPost) {
                        continue;
                    }
                    item = ZMsgProtos.FontStyleItem.newBuilder(item)
                            .setStartpos(startPost).setEndpos(endPost).build();
                }
                fontStyleItemlist.add(item);
            }
        }

        // The last-but-one arguments pass the rebuilt at-items and styles so that they line up
        // with the shortened body.
        if (session.editMessageByXMPPGuid(stringBuilder,
                zoomMessage.getMessageXMPPGuid(), sessionId, zoomMessage.isE2EMessage(), true,
                context.getResources().getString(R.string.zm_msg_e2e_fake_message),
                        atItemList, hasSpecialAtItem, fontStyleItemlist, null)) {
            ZMLog.d(TAG, "deleteWbFromMsg success!");
        }
    }

    public static void checkConnectStatus(final View pannel, final Dismissible panelListener) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.checkConnectStatus(pannel, panelListener);
        } else {
            ErrorReporter.reportNullPointer("checkConnectStatus contactsService is null");
        }
    }

    public static void linkifyPhoneNumbers(TextView textView, @NonNull ConfEventListener listener) {
        linkifyPhoneNumbers(textView, null, listener);
    }

    public static void linkifyPhoneNumbers(TextView textView, Set<String> extensionNumbers, @NonNull ConfEventListener listener) {
        if (textView == null) {
            return;
        }
        CharSequence text = textView.getText();
        List<PhoneMatch> phoneMatches = findPhoneNumbers(textView);


        // Each alternative is fenced by (?<!\d) and (?!\d), so it only matches a digit run that is
        // not part of a longer run; "12345678901234" matches none of the plain 9 to 11 digit
        // alternatives.
        String phoneNumRegex =
                "(?<!\\d)(?:([0-9]{9,11}))(?!\\d)|" +
                        "(?<!\\d)(?:([0-9]{3})-([0-9]{3})-([0-9]{3,5}))(?!\\d)|" +
                        "(?<!\\d)(?:([0-9]{3}) ([0-9]{3}) ([0-9]{3,5}))(?!\\d)|" +
                        "(?<!\\d)(?:([0-9]{3})-([0-9]{4})-([0-9]{3,4}))(?!\\d)|" +
                        "(?<!\\d)(?:([0-9]{3}) ([0-9]{4}) ([0-9]{3,4}))(?!\\d)|" +
                        // there may be a 3-digit pstn extension number
                        "(?<!\\d)(?:([0-9]{3}))(?!\\d)";
        Matcher m = Pattern.compile(phoneNumRegex).matcher(text);


        List<PhoneMatch> additionMatches = new ArrayList<>();
        while (m.find()) {
            boolean overlapped = false;
            for (PhoneMatch phoneMatch : phoneMatches) {
                // Containment is the only test; a match that merely straddles an earlier phone
                // match is kept, so two spans can overlap.
                if (m.start() >= phoneMatch.start && m.end() <= phoneMatch.end) {
                    overlapped = true;
                    break;
                }
            }

            if (overlapped) {
                continue;
            }

            PhoneMatch match = new PhoneMatch();
            match.end = m.end();
            match.start = m.start();
            match.text = m.group();
            // The number passed to the click listener has dashes and spaces stripped, so
            // "123-456-7890" becomes "1234567890".
            match.number = match.text.replace("-", "").replace(" ", "");
            // A 3-digit match is dropped when extensionNumbers is null or lacks it; the check is
            // on the raw text, which for this alternative has no separators.
            if (match.text.length() == 3 && (extensionNumbers == null || !extensionNumbers.contains(match.text))) {
                continue;
            }
            additionMatches.add(match);
        }
        // The earlier phone matches are appended after the extra matches, so the list is not
        // ordered by position.
        additionMatches.addAll(phoneMatches);

        // setSpan needs a Spannable, so plain text is wrapped and written back to the view before
        // any span is added.
        if (additionMatches.size() > 0) {
            if (!(text instanceof Spannable)) {
                SpannableString s = new SpannableString(text);
                text = s;
                textView.setText(s);
            }
        }


        // When there are no matches and the text was never Spannable, nothing is done, even if the
        // view has URL spans.
        if (text instanceof Spannable) {
            Spannable s = (Spannable) text;
            URLSpan[] spans = textView.getUrls();
            if ((spans == null || spans.length < 1) && additionMatches.size() == 0) {
                return;
            }
            if (spans != null && spans.length > 0) {
                for (URLSpan span : spans) {
                    String url = span.getURL();
                    if (url.startsWith("http://https://")) {
                        url = url.substring(7);
                    } else if (url.startsWith("http://http://")) {
                        url = url.substring(7);
                    } else if (url.startsWith("tel:")) {
                        url = url.substring(4);
                    }
                    // These stay -1 when no branch below matches; that path continues before
                    // removeOverlappingPhones, which also rejects start < 0.
                    int start = -1, end = -1, flags = -1;
                    // The order of checks matters: a join link wins over a meeting id, and a
                    // meeting id wins over a deep link.
                    if (IMUtils.isValidJoinMeetingLink2(url)) {
                        String finalUrl = url;
                        URLSpan urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onMeetingUrlClicked(finalUrl);
                                }
                            }
                        };

                        start = s.getSpanStart(span);
                        end = s.getSpanEnd(span);
                        flags = s.getSpanFlags(span);
                        // The original span is replaced only when its range is valid, and it keeps
                        // its flags so editing behaves as before.
                        if (start >= 0 && end > start) {
                            s.removeSpan(span);
                            s.setSpan(urlSpan, start, end, flags);
                        }
                    } else if (IMUtils.isMeetingId(url)) {
                        String finalUrl = url;
                        URLSpan urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onMeetingNumberClicked(finalUrl);
                                }
                            }
                        };
                        start = s.getSpanStart(span);
                        end = s.getSpanEnd(span);
                        flags = s.getSpanFlags(span);
                        if (start >= 0 && end > start) {
                            s.removeSpan(span);
                            s.setSpan(urlSpan, start, end, flags);
                        }

                    } else if (IMUtils.isDeepLink(url)) {
                        String finalUrl = url;
                        URLSpan urlSpan = new URLSpan(url) {
                            @Override
                            public void onClick(View widget) {
                                if (listener != null) {
                                    listener.onDeepLinkClicked(finalUrl);
                                }
                            }
                        };
                        start = s.getSpanStart(span);
                        end = s.getSpanEnd(span);
                        flags = s.getSpanFlags(span);
                        if (start >= 0 && end > start) {
                            s.removeSpan(span);
                            s.setSpan(urlSpan, start, end, flags);
                        }
                    } else {
                        // URLs of other kinds keep their original span, and phone matches inside
                        // them are not removed.
                        continue;
                    }
                    // Phone matches lying fully inside a rewritten link are dropped so that no
                    // second span is set on that range.
                    removeOverlappingPhones(additionMatches, start, end);
                }
            }
            for (PhoneMatch match : additionMatches) {
                String number = match.number;
                URLSpan urlSpan = new URLSpan(number) {
                    @Override
                    public void onClick(View widget) {
                        if (listener != null) {
                            // A phone number click is reported through onMeetingNumberClicked, the same
                            // event used for meeting ids.
                            listener.onMeetingNumberClicked(number);
                        }
                    }
                };
                // Spans with an empty or negative range are skipped, because setSpan would throw
                // on them.
                if (match.start >= 0 && match.end > match.start) {
                    s.setSpan(urlSpan, match.start, match.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }


    /**
     * Removes, in place, every phone match fully inside [start, end); i is stepped back after each
     * removal so the next element is not skipped.
     */
    private static void removeOverlappingPhones(List<PhoneMatch> phoneMatches, int start, int end) {
        if (CollectionUtils.isEmpty(phoneMatches)) {
            return;
        }
        // An empty or reversed range removes nothing.
        if (start < 0 || start >= end) {
            return;
        }
        for (int i = 0; i < phoneMatches.size(); i++) {
            PhoneMatch item = phoneMatches.get(i);
            if (item.start >= start && item.end <= end) {
                phoneMatches.remove(i);
                i--;
            }
        }

    }

    /**
     * Finds phone-like runs in the view text, leaving out any that lie fully inside an existing
     * URL span; the span positions are read from the same Spannable the matcher scans.
     */
    private static List<PhoneMatch> findPhoneNumbers(TextView textView) {
        List<PhoneMatch> list = new ArrayList<>();
        if (textView == null) return list;

        CharSequence text = textView.getText();
        if (!(text instanceof Spannable)) {
            // A non-Spannable text is wrapped only so span positions can be queried; the wrapper
            // is never written back to the view.
            text = new SpannableString(text);
        }
        Spannable s = (Spannable) text;

        // phone number pattern: number can have extension number
        String pattern = "\\+*\\d{6,13}(,+)\\d{9,11}#((,+)\\d+?#(,+)\\d{6,11}#)?|\\(*\\d{3}\\)*[0-9-]{3,10}(,+)\\d{9,11}#((,+)\\d+?#(,+)\\d{6,11}#)?|\\+\\d{1,3}(?![\\r\\n])\\s*\\(?\\d{3}\\)?(?![\\r\\n])\\s*\\d{3}(?:(?![\\r\\n])\\s*|-)\\d{4}|(?<!\\d)(?:^0\\d{2,3}(?:(?![\\r\\n])\\s*|-)\\d{7,8})(?!\\d)|\\(?\\d{3,4}\\)?(?![\\r\\n])\\s*\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}|\\d{3,4}(?:(?![\\r\\n])\\s*|-)\\d{4}";

        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(text);

        URLSpan[] urlSpans = textView.getUrls();
        boolean hasURLs = (urlSpans != null && urlSpans.length > 0);

        exit:
        while (m.find()) {

            int start = m.start();
            int end = m.end();

            if (hasURLs) {
                boolean many = false;
                for (int i = 0; i < urlSpans.length; i++) {
                    int start2 = s.getSpanStart(urlSpans[i]);
                    int end2 = s.getSpanEnd(urlSpans[i]);
                    if (start >= start2 && end <= end2) {
                        many = true;
                        break;
                    }
                }
                if (many) {
                    continue exit;
                }
            }
            PhoneMatch match = new PhoneMatch();
            match.text = m.group();
            // Here parentheses are stripped as well as dashes and spaces, so "(555) 123-4567"
            // becomes "5551234567".
            match.number = match.text.replace("-", "").replace(" ", "").replace("(", "").replace(")", "");
            match.start = start;
            match.end = end;
            list.add(match);
        }
        return list;
    }

    public static void showSearch(Fragment fragment, int searchType, String packageName) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService == null) {
            ErrorReporter.reportNullPointer("showSearch contactsService is null");
            return;
        }
        contactsService.showSearch(fragment, searchType, packageName);

    }

    public static void onClickOptionShareFiles(Fragment fragment, int action, String groupJid, boolean isOpen) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService == null) {
            ErrorReporter.reportNullPointer("onClickOptionShareFiles contactsService is null");
            return;
        }
        contactsService.onClickOptionShareFiles(fragment, action, groupJid, isOpen);
    }

    public static void startOneToOneChat(Fragment fragment, final Intent data, ZoomBuddy buddy, boolean returnFirst) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.startOneToOneChat(fragment, data, buddy, returnFirst);
        } else {
            ErrorReporter.reportNullPointer("startOneToOneChat mainService is null");
        }
    }

    public static void startOneToOneChat(Fragment fragment, FragmentActivity activity, String buddyJid, ZmBuddyMetaInfo buddy) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.startOneToOneChat(fragment, activity, buddyJid, buddy);
        } else {
            ErrorReporter.reportNullPointer("startOneToOneChat mainService is null");
        }
    }

    public static void showMsgContextInActivity(Fragment fragment, MMContentMessageAnchorInfo anchorInfo) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.showMsgContextInActivity(fragment, anchorInfo);
        } else {
            ErrorReporter.reportNullPointer("startOneToOneChat mainService is null");
        }
    }

    public static void showMentionGroupMembers(Fragment fragment, String listId, String tabTitle) {
        if (DeviceUtils.isTablet(ZmBaseApplication.getAppContext())) {
            if (fragment instanceof FragmentManagerProvider) {
                FragmentManager fm = ((FragmentManagerProvider) fragment).getFragmentManagerByType(1);
                SessionInfoDialog.showDialog(fm, listId, tabTitle);
            } else {
                ErrorReporter.rethrowAsRuntime(new ClassCastException("showMentionGroupMembers"));
            }
        } else {
            MentionGroupMembersFragment.show(fragment, listId, tabTitle);
        }

    }

    private static void trackCancelClick(@Nullable DialogInterface dialog, int which) {
        AnnotationSettingsTracker.trackEvent(88, 64);
    }

    public static void selectSendMessage(Fragment fragment, String text, boolean isForwardMsg) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.selectSendMessage(fragment, text, isForwardMsg);
        } else {
            ErrorReporter.reportNullPointer("contactsService is null");
        }
    }

    public static void showSelectContacts(@NonNull Fragment fragment, SelectContactsParamter selectContactsParamter, Bundle extras, String sessionId, int optype) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.showSelectContacts(fragment, selectContactsParamter, extras, sessionId, optype);
        } else {
            ErrorReporter.reportNullPointer("showSelectContacts contactsService is null");
        }
    }

    public static void startOneToOneChat(FragmentActivity fragment, ZoomBuddy buddy, Intent data, boolean returnFirst) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.startOneToOneChat(fragment, buddy, data, returnFirst);
        } else {
            ErrorReporter.reportNullPointer("startOneToOneChat mainService is null");
        }
    }

    public static void startGroupChat(Fragment fragment, String groupId, Intent data, boolean returnFirst) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.startGroupChat(fragment, groupId, data, returnFirst);
        } else {
            ErrorReporter.reportNullPointer("startGroupChat mainService is null");
        }
    }

    public static void startGroupChat(FragmentActivity fragment, String mGroupId, boolean returnFirst) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            mainService.startGroupChat(fragment, mGroupId, returnFirst);
        } else {
            ErrorReporter.reportNullPointer("startGroupChat mainService is null");
        }
    }

    public static void showSelectSessionAndBuddy(Fragment fragment, String filterGroup, Bundle extras, boolean showSearch, boolean selectBuddy, boolean selectGroup, int optype, boolean allowSelectAll, int maxCount, boolean forward, boolean postMessage) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.showSelectSessionAndBuddy(fragment, filterGroup, extras, showSearch, selectBuddy, selectGroup, optype, allowSelectAll, maxCount, forward, postMessage);
        } else {
            ErrorReporter.reportNullPointer("contactsService is null");
        }
    }

    public static void removePendingEmailBuddy(ZmBuddyMetaInfo toContact, Context context) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        if (!zoomMessenger.isConnectionGood()) {
            if (context != null) {
                ZMToast.showToast(R.string.zm_mm_msg_cannot_remove_buddy_no_connection, ZMToast.LENGTH_LONG);
            }
            return;
        }
        zoomMessenger.removePendingEmailBuddy(toContact.getAccountEmail());
    }

    public static void showAddrBookItemDetails(Fragment fragment, String msg, Object obj, boolean z, int flag) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService == null) {
            ErrorReporter.reportNullPointer("showAddrBookItemDetails contactsService is null");
            return;
        }
        contactsService.showAddrBookItemDetails(fragment, msg, obj, z, flag);
    }

    public static void jumpToMessage(Fragment fragment, MMMessageItem messageItem, boolean isPinMsg) {
        if (messageItem == null) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }

        ZoomBuddy myself = messenger.getMyself();
        if (myself == null) {
            return;
        }

        MMContentMessageAnchorInfo archorInfo = new MMContentMessageAnchorInfo();
        archorInfo.setMsgGuid(messageItem.messageId);
        archorInfo.setSendTime(messageItem.sendTime);
        archorInfo.setFromPin(isPinMsg);
        // A one-to-one message the user sent to their own jid is not jumped to, unless
        // WaterMarkHelper treats that session as self.
        if (!messageItem.isGroupMessage
                && StringUtils.isEqual(myself.getJid(), messageItem.sessionId)
                && StringUtils.isEqual(myself.getJid(), messageItem.senderJid)
                && !WaterMarkHelper.isSelf(messageItem.sessionId)) {
            return;
        }
        archorInfo.setSessionId(messageItem.sessionId);
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.jumpToMessage(fragment, messageItem, archorInfo, true, 0);
        } else {
            ErrorReporter.reportNullPointer("contactsService is null");
        }
    }

    public static void openMessageFile(Fragment fragment, final MMMessageItem messageItem, final MMZoomFile zoomFile, List<MMMessageItem> messageItems) {
        final FragmentActivity context = fragment.getActivity();
        if (context == null) {
            return;
        }
        if (!(context instanceof ZMActivity)) {
            ClassCastException exception = new ClassCastException("ZmChatUIHelper-> onClickMultipleMessage: " + context);
            ErrorReporter.reportRuntimeException(exception);
            return;
        }

        if (zoomFile.isWhiteboardPreview()) {//preview wb

            IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
            if (contactsService != null) {
                contactsService.startWhiteboardPreviewWithSafeWebview((ZMActivity) context, zoomFile.getWhiteboardLink(), "Preview");
            } else {
                ErrorReporter.reportNullPointer("contactsService is null");
            }
            return;
        }

        boolean isImage = zoomFile.isImage();
        final long fileIndex = zoomFile.getFileIndex();

        if (isImage) {//image
            // Images open in the image list only when the surrounding messages are supplied.
            if (CollectionUtils.isEmpty(messageItems)) {
                return;
            }
            MMImageListActivity.show(context, messageItem.sessionId, messageItem.messageId, fileIndex, messageItems);
            return;
        }

        final String fileWebId = ChatFileUiHelper.getFileWebIdByIndex(messageItem, fileIndex);
        // A file with no web id is not opened; access is checked before the viewer is shown.
        if (StringUtils.isEmpty(fileWebId)) {
            return;
        }

        if (!ChatFileUiHelper.checkFileAccessible(context, messageItem.sessionId, messageItem.messageId, fileIndex,
                fileWebId, ChatHelper.canDownloadFile(messageItem, fileIndex))) {
            return;
        }

        MMContentFileViewerFragment.showAsActivity(
                (ZMActivity) context, messageItem.sessionId, messageItem.messageXmppId,
                messageItem.messageId, fileIndex, fileWebId,
                0);
    }

    public static String getPhoneTypeLabelDetailed(int type) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        int resid;
        // This mapping differs from getPhoneTypeLabel: here 2 and 17 are mobile and 3 is work.
        switch (type) {
            case 1:
                resid = R.string.zm_lbl_phone_type_home_58879;
                break;

            case 2:
            case 17:
                resid = R.string.zm_lbl_phone_type_mobile_58879;
                break;

            case 3:
                resid = R.string.zm_lbl_phone_type_Work_58879;
                break;

            case 4:
                resid = R.string.zm_lbl_phone_type_work_fax_100147;
                break;
            case 5:
                resid = R.string.zm_lbl_phone_type_home_fax_100147;
                break;
            case 6:
                resid = R.string.zm_lbl_phone_type_pager_100147;
                break;
            case 9:
                resid = R.string.zm_lbl_phone_type_car_100147;
                break;
            case 10:
                resid = R.string.zm_lbl_phone_type_company_100147;
                break;
            case 11:
                resid = R.string.zm_lbl_phone_type_isdn_100147;
                break;
            case 12:
                resid = R.string.zm_lbl_phone_type_main_100147;
                break;
            case 13:
                resid = R.string.zm_lbl_phone_type_other_fax_100147;
                break;
            case 14:
                resid = R.string.zm_lbl_phone_type_radio_100147;
                break;
            case 18:
                resid = R.string.zm_lbl_phone_type_work_pager_100147;
                break;
            case 19:
                resid = R.string.zm_lbl_phone_type_assistant_100147;
                break;
            case 20:
                resid = R.string.zm_lbl_phone_type_mms_100147;
                break;
            default:
                resid = R.string.zm_lbl_phone_type_Other_58879;
                break;

        }
        return context.getString(resid);
    }

    public static String getContactTypeLabel(ZmBuddyMetaInfo toContact) {
        // A cached type string is returned first; otherwise the string is derived from the type
        // code and cached on the contact.
        String contactType = toContact.getContactTypeStr();
        if (!StringUtils.isEmpty(contactType)) {
            return contactType;
        }
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        int resid;
        // Codes without a case keep contactType, which is empty here, and that value is what gets
        // cached.
        switch (toContact.getContactType()) {
            case 5:
                resid = R.string.zm_pbx_search_common_area_104213;
                contactType = context.getString(resid);
                break;

            case 4:
                resid = R.string.zm_pbx_search_receptionist_104213;
                contactType = context.getString(resid);
                break;

            case 6:
                resid = R.string.zm_pbx_search_call_queue_104213;
                contactType = context.getString(resid);
                break;

            case 7:
                resid = R.string.zm_pbx_search_group_104213;
                contactType = context.getString(resid);
                break;
        }
        toContact.setContactTypeString(contactType);
        return contactType;
    }

    static class PhoneMatch {
        public String text;
        public String number;//text without separators
        public int start;
        public int end;
    }

    public static void showDeleteMessageDialog(Context context, MMMessageItem messageItem, int fileIndex) {
        if (context == null) {
            return;
        }
        CustomAlertDialog.Builder builder;
        int cancelRes;
        DialogInterface.OnClickListener cancelListener;
        // The new delete flow adds tracking to both buttons; the old flow has no cancel listener.
        if (BusinessModuleManager.getInstance().isModeOn()) {
            builder = new CustomAlertDialog.Builder(context).setMessageRes(R.string.zm_msg_delete_confirm_467015)
                    .setTitleRes(R.string.zm_sip_title_delete_message_117773)
                    .setPositiveButtonRes(R.string.zm_mm_lbl_delete_message_70196,
                            (dialog, which) -> onDeleteConfirmedWithTracking(messageItem, fileIndex, dialog, which));
            cancelRes = R.string.zm_btn_cancel_160917;
            cancelListener = (dialog, which) -> trackCancelClick(dialog, which);
        } else {
            builder = new CustomAlertDialog.Builder(context).setMessageRes(R.string.zm_msg_delete_confirm_249938)
                    .setTitleRes(R.string.zm_sip_title_delete_message_117773)
                    .setPositiveButtonRes(R.string.zm_mm_lbl_delete_message_70196,
                            (dialog, which) -> onDeleteConfirmed(messageItem, fileIndex, dialog, which));
            cancelRes = R.string.zm_btn_cancel_160917;
            cancelListener = null;
        }
        builder.setNegativeButtonRes(cancelRes, cancelListener).setCancelable(true).create().show();
    }

    private static void onDeleteConfirmedWithTracking(MMMessageItem messageItem, int fileIndex, DialogInterface dialog, int which) {
        ChatFileUiHelper.deleteMessage(messageItem, fileIndex);
        AnnotationSettingsTracker.trackEvent(155, 64);
    }

    private static void onDeleteConfirmed(MMMessageItem messageItem, int fileIndex, DialogInterface dialog, int which) {
        ChatFileUiHelper.deleteMessage(messageItem, fileIndex);
    }

    public static void trackDeleteMessage(MMMessageItem messageItem, boolean isGroup) {
        if (messageItem == null) {
            return;
        }
        String fileType = "";
        String fileExtension = "";
        switch (messageItem.messageType) {
            case 0:
            case 1:
                fileType = "text";
                break;
            case 4:
            case 5:
                fileType = "image";
                break;
            case 10:
            case 11:
                String extension = FileUtils2.getFileExtension(messageItem.fileName);
                if (!StringUtils.isEmpty(extension)) {
                    fileExtension = extension.replaceAll("[.]", "");
                }
                fileType = "file";
                break;
            case 27:
            case 28:
                fileType = "gif";
                break;
            case 32:
            case 33:
                fileType = "giphy";
                break;
            case 34:
            case 35:
                fileType = "text";
                break;
            default:
                break;
        }
        ZoomLogEventTracking.eventTrackDeleteMessage(isGroup, fileType, fileExtension);
    }

    private static void openUrl(MMMessageItem messageItem) {
        if (messageItem != null && messageItem.linkPreview != null) {
            String url = messageItem.getLinkUrl();
            if (StringUtils.isEmpty(url)) {
                return;
            }
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                Context context = ZmBaseApplication.getAppContext();
                if (context != null) {
                    ActivityStarter.startActivityForeground2(context, intent);
                }
            } catch (Exception e) {
                // failing to open the link is ignored
            }
        }
    }

    public static void appendTemplateText(List<? extends MessageTemplateItem> items, StringBuffer buffer) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (buffer == null) {
            return;
        }
        for (MessageTemplateItem item : items) {
            // A null item falls through every instanceof test and is skipped.
            if (item != null && !item.isSupported()) {
                buffer.append(item.getFallBack());
            } else if (item instanceof MessageBlock) {
                MessageBlock textItem = (MessageBlock) item;
                if (!CollectionUtils.isEmpty(textItem.getExtractedMessages())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    for (int i = 0; i < textItem.getExtractedMessages().size(); i++) {
                        ExtractedMessage part = textItem.getExtractedMessages().get(i);
                        if (part != null && part.getStyledText() != null) {
                            builder.append(part.getStyledText());
                        }
                    }
                    buffer.append(builder);
                } else {
                    buffer.append(textItem.getText());
                }
            } else if (item instanceof FieldsSection) {
                List<FieldOption> fields = ((FieldsSection) item).getFields();
                if (fields != null) {
                    for (FieldOption field : fields) {
                        if (field != null) {
                            buffer.append(field.getKey());
                            buffer.append(":");
                            buffer.append(field.getValue());
                            buffer.append("\n");
                        }
                    }
                }
                // Field lines already end in a newline, so the shared trailing newline is skipped.
                continue;
            } else if (item instanceof ResourceInfo) {
                ResourceInfo attachmentItem = (ResourceInfo) item;
                TitleDescriptionInfo info = attachmentItem.getInformation();
                if (info != null) {
                    StyledText description = info.getDescription();
                    StyledText title = info.getTitle();
                    if (title != null) {
                        buffer.append(title.getText());
                        buffer.append("\n");
                    }
                    if (description != null) {
                        buffer.append(description.getText());
                        buffer.append("\n");
                    }
                }
                buffer.append(FileSizeUtil.formatSize(ZmBaseApplication.getAppContext(), attachmentItem.getSize()));
            } else if (item instanceof SectionGroup) {
                SectionGroup contextItem = (SectionGroup) item;
                if (!CollectionUtils.isEmpty(contextItem.getItems())) {
                    // Child items are appended before the label and the timestamp.
                    appendTemplateText(contextItem.getItems(), buffer);
                }
                if (!TextUtils.isEmpty(contextItem.getLabel())) {
                    buffer.append(contextItem.getLabel());
                    buffer.append("  ");
                }
                if (contextItem.getTimestamp() > 0L) {
                    buffer.append(TimeFormatUtils.formatDateAndTime(ZmBaseApplication.getAppContext(), contextItem.getTimestamp()));
                }
                // A context item with neither label nor timestamp gets no trailing newline.
                if (TextUtils.isEmpty(contextItem.getLabel()) && contextItem.getTimestamp() <= 0L) {
                    continue;
                }
            } else {
                continue;
            }
            buffer.append("\n");
        }
    }

    public static boolean removeBuddy(ZmBuddyMetaInfo toContact, Context context) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        if (!zoomMessenger.isConnectionGood()) {
            if (context != null) {
                ZMToast.showToast(R.string.zm_mm_msg_cannot_remove_buddy_no_connection, ZMToast.LENGTH_LONG);
            }
            return false;
        }
        String jid = toContact.getJid();
        if (StringUtils.isEmpty(jid)) {
            return false;
        }

        if (!zoomMessenger.canRemoveBuddy(jid)) {
            return false;
        }

        // Auto-answer membership is cleared before the buddy is removed.
        zoomMessenger.updateAutoAnswerGroupBuddy(jid, false);

        boolean isOK = zoomMessenger.removeBuddy(jid, null);
        if (isOK) {
            //clear session
            zoomMessenger.deleteSession(jid, true, true);
            // Contact status is read again after removal, and external groups are refreshed when
            // the jid is still a contact.
            boolean isMyContact = zoomMessenger.isMyContact(jid);
            toContact.setIsMyContact(isMyContact);
            if (isMyContact) {
                ZMBuddySyncInstance.getInsatance().updateExternalsGroups();
            }
            ZoomPersonalFolderMgr folderMgr = zoomMessenger.getZoomPersonalFolderMgr();
            String grouId = "";
            if (folderMgr != null) {
                grouId = folderMgr.isGroupedSession(jid);
            }

            if (folderMgr != null && !StringUtils.isEmpty(grouId)) {
                folderMgr.deleteMemberFromFolder(grouId, Collections.singletonList(jid));
            }
            return true;
        }
        return false;
    }


    public static AvatarView.AvatarParams createDefaultAvatarModel(@NonNull ZmBuddyMetaInfo buddy) {
        Context context = ZmBaseApplication.getAppContext();
        AvatarView.AvatarParams model = new AvatarView.AvatarParams(0, true);
        if (context != null) {
            model.setNameWithBgColor(buddy.getScreenName(), ContextCompat.getColor(context, R.color.zm_v2_svg_avatar_1));
        }
        return model;
    }

    public static void bindAddrBookItemView(IMAddrBookItemView addrBookItemView, ZmBuddyMetaInfo buddy, boolean needIndicateGuest, boolean showAwayMark, int labelType) {
        addrBookItemView.setAddrBookItem(buddy, buddy.getNeedIndicateZoomUser(), needIndicateGuest, showAwayMark, labelType);
    }


    public static void retryConnect(Dismissible listener, FragmentActivity activity) {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.retryConnect(listener, activity);
        } else {
            ErrorReporter.reportNullPointer("retryConnect contactsService is null");
        }
    }

    public static void showBotEditError(ZMDialogFragment dialogFragment, IMProtos.ChatAppsEditBotsRsp chatAppsEditBotsRsp, boolean isAddBotError, boolean isSingleChat) {
        if (dialogFragment == null || chatAppsEditBotsRsp == null) {
            return;
        }

        if (!dialogFragment.isAdded()) {
            return;
        }

        String message = "";

        switch (chatAppsEditBotsRsp.getReturnCode()) {
            case 5000:
                message = dialogFragment.getString(isAddBotError ? R.string.zm_mm_lbl_chat_bot_add_error_system_error_419005
                        : R.string.zm_mm_lbl_chat_bot_remove_error_system_error_419005);
                break;
            case 5002:
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                // Code 5002 names every bot in the response, joined by commas; with an empty list,
                // no message is shown.
                if (zoomMessenger != null && !CollectionUtils.isEmpty(chatAppsEditBotsRsp.getBotsJidList())) {
                    List<String> botList = chatAppsEditBotsRsp.getBotsJidList();
                    String botNames = "";
                    if (botList.size() == 1) {
                        botNames = BuddyNameHelper.getDisplayName(zoomMessenger.getBuddyWithJID(botList.get(0)));
                    } else {
                        StringBuilder builder = new StringBuilder(BuddyNameHelper.getDisplayName(zoomMessenger.getBuddyWithJID(botList.get(0))));
                        for (int index = 1; index < botList.size(); index++) {
                            builder.append(',').append(BuddyNameHelper.getDisplayName(zoomMessenger.getBuddyWithJID(botList.get(index))));
                        }
                        botNames = builder.toString();
                    }
                    message = dialogFragment.getString(isSingleChat ? R.string.zm_mm_lbl_chat_bot_error_in_chat_336431
                            : R.string.zm_mm_lbl_chat_bot_error_in_channel_336431, botNames);
                }
                break;
            case 4011:
                message = dialogFragment.getString(isAddBotError ? R.string.zm_mm_lbl_chat_bot_add_error_no_permission_419005
                        : R.string.zm_mm_lbl_chat_bot_remove_error_no_permission_419005);
                break;
            case 4041:
            case 5003:
                message = dialogFragment.getString(R.string.zm_mm_lbl_chat_bot_remove_not_in_channel_419005);
                break;
            default:
                break;
        }

        // Return codes without a case leave the message empty, and no dialog is shown.
        if (!StringUtils.isEmpty(message)) {
            ConfDialogFactory.newInstance(message).show(FragmentManagerHelper.findFragmentManager(dialogFragment),
                    ConfDialogFactory.class.getName());
        }
    }

    public static void showAlertWhenAvailable(ZMActivity activity, String buddyJid) {
        if (!DialogFactory.isActivityValid(activity)) {
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.zm_mm_lbl_alert_when_available_dialog_title_65420))
                .setNegativeButtonRes(R.string.zm_btn_cancel, null);
        // The chat button is added only when IM chat is enabled; cancel is always present.
        if (isImChatEnabled()) {
            builder.setPositiveButtonRes(R.string.zm_mm_lbl_alert_when_available_chat_65420, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
                    if (contactsService == null) {
                        ErrorReporter.reportNullPointer("showErrorToast contactsService is null");
                        return;
                    }
                    contactsService.startChat(activity, buddyJid);
                }
            });
        }
        builder.create().show();
    }

    /**
     * IM chat enable / disabled ?
     * @return true : IM chat is enabled.
     */
    private static boolean isImChatEnabled() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        boolean enabled = false;
        if (zoomMessenger != null) {
            // An option value of 2 means chat is disabled; without a messenger, chat counts as
            // disabled.
            enabled = zoomMessenger.imChatGetOption() != 2;
        }
        return enabled;
    }

    public static boolean openWhiteboardLink(Fragment fragment, String link) {
        // open whiteboard link
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        if (!messenger.isWhiteboardURL(link)) {
            return false;
        }
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            contactsService.startWhiteboardPreviewWithSafeWebview(fragment.getContext(), link, "Link");
            return true;
        } else {
            ErrorReporter.reportNullPointer("contactsService is null");
        }
        return false;
    }
    public static String getMyEmail() {
        IContactsService contactsService = MainThreadFacade.getInstance().getService(IContactsService.class);
        if (contactsService != null) {
            return contactsService.getMyEmail();
        } else {
            ErrorReporter.reportNullPointer("getMyEmail contactsService is null");
        }
        return null;
    }

    public static boolean showNotifyResignInDialog(@NonNull FragmentManager fragmentManager,
                                                int confStatus, boolean isWebinar, boolean isRoomSystem) {
        IMainService mainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (mainService != null) {
            return mainService.showNotifyResignInDialog(fragmentManager, confStatus, isWebinar, isRoomSystem);
        }
        return false;
    }

    public static boolean canChatWith(String buddyJid) {
        if (StringUtils.isEmpty(buddyJid)) {
            return false;
        }

        if(BuddyNameHelper.isExtendEmail(buddyJid)) {
            return false;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return false;
        }
        ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyJid);
        if(buddy == null){
            // An unknown buddy is treated as one the user can chat with; extend-email jids never
            // are.
            return true;
        }

        return buddy.isContactCanChat();
    }



    /**
     * Opens the chat with a group (by its id) or, without a group id, with a contact, on its own
     * screen.
     */
    public static void startChat(@NonNull Fragment fragment, @Nullable String groupId, @Nullable ZoomBuddy buddy,
            boolean saveOpenTime) {
        Bundle args = new Bundle();
        boolean isGroup = !StringUtils.isEmpty(groupId);
        args.putBoolean("isGroup", isGroup);
        args.putBoolean("saveOpenTime", saveOpenTime);
        if (isGroup) {
            args.putString("groupId", groupId);
        } else if (buddy != null) {
            args.putString("buddyId", buddy.getJid());
        } else {
            return;
        }
        SimpleActivity.show(fragment, ChatSessionFragment.class.getName(), args, 0, 1, 0);
    }

    /**
     * A chat's polling page was asked for. Nothing in the app posts PollingEvent yet and no polling
     * page exists for chats, so the request is only logged.
     */
    public static void handlePollingEvent(Fragment fragment, String sessionId, String pageId) {
        ZMLog.i(TAG, "handlePollingEvent, session=%s, page=%s", sessionId, pageId);
    }
}
