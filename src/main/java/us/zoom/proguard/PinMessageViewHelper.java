/*
 * Builds an indefinite snack bar that previews a pinned chat message and shows it in a given
 * parent view. showPinnedMessage switches on the item's messageType to pick one builder. Each
 * builder reads fields of the item, and some also read messenger, session, file or template
 * objects. When the data a builder needs is missing, it usually falls back to the default tip.
 * Every builder finishes in addPinActions, which routes the tip's two click targets to the
 * OnTopPinClickListener. showTip stores the tip and its item together; dismissTip, showCurrentTip
 * and the repeat check in buildTextTip rely on that pair.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomFile;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.util.Collection;
import java.util.List;

import us.zoom.videomeetings.R;

public class PinMessageViewHelper {
    /**
     * The tip most recently passed to showTip. dismissTip and showCurrentTip act on it, and clear
     * drops the reference without dismissing it.
     */
    private ZmSnackBar tipBuilder;
    private Context context;
    /**
     * The handlers read this field when a tip is clicked, not when it is built, so a listener set
     * after a tip is shown still receives its clicks.
     */
    private OnTopPinClickListener topPinClickListener;
    /**
     * The item shown with tipBuilder. buildTextTip compares an incoming updated message against
     * it.
     */
    private MMMessageItem pinnedItem;

    /**
     * Receives clicks from any tip built here: onPinClick comes from the action view and
     * onUnpinClick from the tip's root.
     */
    public interface OnTopPinClickListener {
        void onPinClick(MMMessageItem pinItem);

        void onUnpinClick(MMMessageItem pinItem);
    }

    public PinMessageViewHelper(Context context) {
        this.context = context;
    }

    /**
     * A voiceLength of 0 gives the default tip. Any other length is formatted by
     * IMUtils.formatDuration into the voice-length string, shown beside the voice image, with the
     * icon drawable cleared.
     */
    private ZmSnackBar buildVoiceTip(ViewGroup parent, final MMMessageItem pinned) {
        int voiceDuration = pinned.voiceLength;
        if (voiceDuration == 0) {
            return buildDefaultTip(parent, pinned);
        } else {
            String durationStr = IMUtils.formatDuration(voiceDuration);
            String message = context.getString(R.string.zm_lbl_pin_message_voice_length_207988, durationStr);
            ZmSnackBar tip = ZmSnackBar.make(parent, message, ZmSnackBar.LENGTH_INDEFINITE)
                    .setMessageImageResource(R.drawable.zm_chatfrom_voice)
                    .setIconDrawable(null);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * Every builder that creates a tip passes it through here, so all tips share these two
     * handlers. The action view calls onPinClick and a click on the root calls onUnpinClick. Each
     * handler does nothing while no listener is set. The content gravity is also reset to 0 on
     * every tip.
     */
    private ZmSnackBar addPinActions(ZmSnackBar tip, final MMMessageItem pinned) {
        return tip.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topPinClickListener != null) {
                    topPinClickListener.onPinClick(pinned);
                }
            }
        }).setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topPinClickListener != null) {
                    topPinClickListener.onUnpinClick(pinned);
                }
            }
        }).setContentGravity(0);
    }

    /**
     * Follows the chain from file info to messenger, then session, then message. A null at any
     * step, an empty local file path, or no snippet result gives the default tip. Otherwise the
     * tip shows the file's base name with the first snippet line.
     */
    private ZmSnackBar buildFileTip(ViewGroup parent, final MMMessageItem pinned) {
        ZoomMessage.FileInfo fileInfo = pinned.getFileInfo(0L);
        if (fileInfo == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return buildDefaultTip(parent, pinned);
            } else {
                ZoomChatSession session = zoomMessenger.getSessionById(pinned.sessionId);
                if (session == null) {
                    return buildDefaultTip(parent, pinned);
                } else {
                    ZoomMessage message = session.getMessageById(pinned.messageId);
                    if (message != null && !TextUtils.isEmpty(message.getLocalFilePath(0L))) {
                        // The snippet result is computed again from the message each time this tip
                        // is built.
                        CodeSnippetUtils.PreviewResult codeSnippetResult = CodeSnippetUtils.loadSnippets(message, "html", 5);
                        if (codeSnippetResult == null) {
                            return buildDefaultTip(parent, pinned);
                        } else {
                            List<CharSequence> codeLines = codeSnippetResult.getLines();
                            String code = "";
                            // Only the first line is kept, and "..." is joined to it when more
                            // lines exist. For example, lines ["int a;", "int b;"] give "int
                            // a;...", and a null or empty list leaves code as "".
                            if (codeLines != null && codeLines.size() > 0) {
                                code = codeLines.get(0).toString();
                                if (codeLines.size() > 1) {
                                    code = StringUtils.concat(code, "...");
                                }
                            }
                            String fileName = fileInfo.name;
                            if (!TextUtils.isEmpty(fileName)) {
                                // Keeps the text before the first dot: "Main.java" gives "Main"
                                // and "a.tar.gz" gives "a". ".bashrc" splits into ["", "bashrc"]
                                // and gives "". "..." splits into an empty array, so the length
                                // check keeps the full name.
                                String[] nameInfo = fileName.split("\\.");
                                if (nameInfo.length > 0) {
                                    fileName = nameInfo[0];
                                }
                            } else {
                                fileName = "";
                            }
                            ZmSnackBar tip = ZmSnackBar.make(parent, "", ZmSnackBar.LENGTH_INDEFINITE).setCodeSnippet(fileName, code);
                            return addPinActions(tip, pinned);
                        }
                    } else {
                        return this.buildDefaultTip(parent, pinned);
                    }
                }
            }
        }
    }

    /**
     * This is the fallback for every builder whose data is missing, and the default case of the
     * dispatch. It shows a fixed string resource.
     */
    private ZmSnackBar buildDefaultTip(ViewGroup parent, MMMessageItem pinned) {
        ZmSnackBar tip = ZmSnackBar.make(parent, context.getString(R.string.zm_lbl_default_pin_message_196619), ZmSnackBar.LENGTH_INDEFINITE);
        return addPinActions(tip, pinned);
    }

    /**
     * With share info present, the shared file's name is both the tip text and the key for
     * FileIconHelper's icon.
     */
    private ZmSnackBar buildFileShareTip(ViewGroup parent, MMMessageItem pinned) {
        ZMsgProtos.FileIntegrationShareInfo shareInfo = pinned.fileIntegrationShareInfo;
        if (shareInfo == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            String fileName = shareInfo.getFileName();
            ZmSnackBar tip = ZmSnackBar.make(parent, fileName, ZmSnackBar.LENGTH_INDEFINITE)
                    .setMessageImageResource(FileIconHelper.getIconForPath(fileName)).setMessageImagePadding(4);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * The tip text stays "" when there is no file content manager, the item has no file IDs, no
     * file resolves, or every resolved file reports restriction state 7. In those cases only the
     * restriction icon carries meaning.
     */
    private ZmSnackBar buildRestrictedFileTip(ViewGroup parent, final MMMessageItem pinned) {
        MMFileContentMgr zoomFileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        String restrictionMsg = "";
        if (zoomFileContentMgr != null && pinned.fileIds != null) {
            List<ZoomMessage.FileID> fileWebIDList = pinned.fileIds;
            for (ZoomMessage.FileID fileWebIDTmp : fileWebIDList) {
                MMZoomFile mmZoomFile = IMUtils.getFileForMessage(zoomFileContentMgr, pinned.sessionId, pinned.messageId, fileWebIDTmp.fileIndex, fileWebIDTmp.fileWebID);
                if (mmZoomFile != null) {
                    String fileWebID = mmZoomFile.getWebID();
                    int restrictionType = ZoomMessengerProvider.getFileRestrictionState(fileWebID);
                    // The first resolved file whose state is not 7 decides the message. State 5
                    // gives the other-user string; any other state gives the general one.
                    if (restrictionType != 7) {
                        switch (restrictionType) {
                            case 5:
                                restrictionMsg = context.getString(R.string.zm_mm_retriction_other_user_disable_file_311833);
                                break;
                            default:
                                restrictionMsg = context.getString(R.string.zm_mm_retriction_disable_file_311833);
                                break;
                        }
                        // This break ends the for loop. The breaks inside the switch only leave
                        // the switch, so without this one a later file could overwrite the
                        // message.
                        break;
                    }
                }
            }
        }
        ZmSnackBar tip = ZmSnackBar.make(parent, restrictionMsg, ZmSnackBar.LENGTH_INDEFINITE);
        tip.setMessageImageResource(R.drawable.ic_restriction_disable);
        tip.setMessageImagePadding(5);
        return addPinActions(tip, pinned);
    }

    /**
     * A null or empty fileName gives the default tip. Otherwise the name is formatted into the
     * transfer-disabled string.
     */
    private ZmSnackBar buildTransferDisabledTip(ViewGroup parent, MMMessageItem pinned) {
        if (StringUtils.isEmptyOrNull(pinned.fileName)) {
            return buildDefaultTip(parent, pinned);
        } else {
            String message = context.getString(R.string.zm_msg_file_transfer_disabled_86061, pinned.fileName);
            ZmSnackBar tip = ZmSnackBar.make(parent, message, ZmSnackBar.LENGTH_INDEFINITE);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * Delegates to buildTextTip, so the repeat check for updated messages applies here too.
     */
    private ZmSnackBar buildGenericTextTip(ViewGroup parent, MMMessageItem pinned) {
        return buildTextTip(parent, pinned);
    }

    /**
     * Uses the same content and guid checks as buildTextTip but has no repeat check, so an updated
     * link message always yields a new tip.
     */
    private ZmSnackBar buildLinkTip(ViewGroup parent, MMMessageItem pinned) {
        if (pinned.content != null && !StringUtils.isEmptyOrNull(pinned.messageXMPPGuid)) {
            ZmSnackBar tip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE);
            return addPinActions(tip, pinned);
        } else {
            return buildDefaultTip(parent, pinned);
        }
    }

    /**
     * The tip text is the meeting topic, with null turned into "". The description formats the
     * start time with TimeFormatUtils.formatDateSmart. A start on the current day is prefixed with
     * the today string and a space, giving "<today> <formatted time>" inside the description
     * resource.
     */
    private ZmSnackBar buildMeetingTip(ViewGroup parent, MMMessageItem pinned) {
        MeetingChatCardInfo meetingInfo = pinned.getMeetingInfo();
        if (meetingInfo == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            String topic = meetingInfo.topic;
            if (topic == null) {
                topic = "";
            }
            String timeStr = TimeFormatUtils.formatDateSmart(context, meetingInfo.startTime);
            if (TimeFormatUtils.isSameDayAsNow(meetingInfo.startTime)) {
                String todayStr = context.getResources().getString(R.string.zm_today_85318);
                timeStr = todayStr + " " + timeStr;
            }
            String dateAndTimeInfo = context.getResources().getString(R.string.zm_lbl_meeting2chat_des_in_pin_283901, timeStr);
            ZmSnackBar tip = ZmSnackBar.make(parent, topic, ZmSnackBar.LENGTH_INDEFINITE).setDescription(dateAndTimeInfo);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * The text comes from ChatHelper.getPinnedMessageText. The meeting info is only checked for
     * null here and is not read.
     */
    private ZmSnackBar buildVideoMeetingTip(ViewGroup parent, MMMessageItem pinned) {
        if (pinned.getMeetingInfo() == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            String text = ChatHelper.getPinnedMessageText(context, pinned);
            ZmSnackBar tip = ZmSnackBar.make(parent, text, ZmSnackBar.LENGTH_INDEFINITE);
            tip.setMessageImageResource(R.drawable.zm_ic_video_meeting);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * A null content gives the default tip even for types whose text would be replaced.
     */
    private ZmSnackBar buildCallTip(ViewGroup parent, MMMessageItem pinned) {
        CharSequence text = pinned.content;
        if (text == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            // Types 21, 22, 23, 40 and 43 replace the content with a fixed string resource. Type
            // 44, which the dispatch also routes here, and any other type keep the content as the
            // tip text.
            switch (pinned.messageType) {
                case 21:
                    text = context.getString(R.string.zm_mm_miss_call);
                    break;
                case 22:
                    text = context.getString(R.string.zm_mm_accepted_call_35364);
                    break;
                case 23:
                    text = context.getString(R.string.zm_mm_declined_call);
                    break;
                case 40:
                    text = context.getString(R.string.zm_mm_unknow_call_35364);
                    break;
                case 43:
                    text = context.getString(R.string.zm_mm_cancel_call_46218);
                    break;
                default:
                    break;
            }

            ZmSnackBar tip = ZmSnackBar.make(parent, text, ZmSnackBar.LENGTH_INDEFINITE);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * A null content or an empty XMPP guid gives the default tip. Otherwise the content, converted
     * by StringUtils.toDisplayText, is the tip text.
     */
    private ZmSnackBar buildTextTip(ViewGroup parent, final MMMessageItem pinned) {
        if (pinned.content != null && !StringUtils.isEmptyOrNull(pinned.messageXMPPGuid)) {
            // Returns null when an updated message has the same guid and the same content as the
            // item already shown, so showPinnedMessage skips it and the current tip stays. If the
            // content differs, a fresh tip is built.
            if (pinned.isUpdated && (pinnedItem != null && pinned.messageXMPPGuid.equals(pinnedItem.messageXMPPGuid) && pinned.content.equals(pinnedItem.content))) {
                return null;
            } else {
                ZmSnackBar tip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE);
                return addPinActions(tip, pinned);
            }
        } else {
            return buildDefaultTip(parent, pinned);
        }
    }

    /**
     * Handles messages that may carry text, several files, whiteboard files or restricted files.
     * It gathers a preview path, a local path and names from the files, then picks a layout from
     * three facts: whether there is text, whether a preview file exists, and whether a file of
     * another type was seen.
     */
    private ZmSnackBar buildFileMessageTip(ViewGroup parent, MMMessageItem pinned) {
        // A message with no text is first tried as an app preview card. buildAppPreviewTip returns
        // null for any other message, which lets it continue to the file handling below.
        if (pinned.content == null || pinned.content.length() == 0) {
            ZmSnackBar appPreviewTip = buildAppPreviewTip(parent, pinned);
            if (appPreviewTip != null) {
                return addPinActions(appPreviewTip, pinned);
            }
        }

        MMFileContentMgr zoomFileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        // Without a file content manager or any file IDs, the message is treated as plain text by
        // buildTextTip.
        if (zoomFileContentMgr != null && !CollectionUtils.isEmpty((Collection) pinned.fileIds)) {
            boolean hasWhiteboardFiles = !CollectionUtils.isEmpty((Collection) pinned.whiteboardFiles);
            String previewPath = null;
            String localFilePath = null;
            String fileName = null;
            String firstFileName = null;
            if (hasWhiteboardFiles) {
                // Only the first whiteboard file with preview access fills the three fields,
                // because the isEmptyOrNull check on previewPath fails once it is set. Later files
                // are skipped.
                for (MMZoomFile file : pinned.whiteboardFiles) {
                    if (file != null && file.hasWhiteboardPreviewAccess() && StringUtils.isEmptyOrNull(previewPath)) {
                        previewPath = file.getPicturePreviewPath();
                        localFilePath = file.getLocalPath();
                        fileName = file.getFileName();
                    }
                }
            } else {
                for (ZoomMessage.FileID file : pinned.fileIds) {
                    ZoomFile fileObj = zoomFileContentMgr.getFileWithWebFileID(file.fileWebID);
                    if (fileObj != null) {
                        int fileType = fileObj.getFileType();
                        // File types 5, 1 and 4 go to the else branch, where the first one
                        // supplies the preview path, local path and name. The first file of any
                        // other type supplies firstFileName.
                        if (fileType != 5 && fileType != 1 && fileType != 4) {
                            if (StringUtils.isEmptyOrNull(firstFileName)) {
                                firstFileName = fileObj.getFileName();
                            }
                        } else if (StringUtils.isEmptyOrNull(previewPath)) {
                            previewPath = fileObj.getPicturePreviewPath();
                            localFilePath = fileObj.getLocalPath();
                            fileName = fileObj.getFileName();
                        }

                        // Each file object obtained from the manager is destroyed once its fields
                        // are read, whichever branch ran.
                        zoomFileContentMgr.destroyFileObject(fileObj);
                    }
                }
            }

            String restrictionMsg = "";
            boolean hasText = !(pinned.content == null || pinned.content.length() == 0);
            boolean hasPreviewFile = !StringUtils.isEmptyOrNull(previewPath);
            // This is true as soon as any file of a type other than 5, 1 or 4 was seen, even when
            // there is only one such file.
            boolean hasMultiFiles = !StringUtils.isEmptyOrNull(firstFileName);
            ZmSnackBar tip;
            if (hasText) {
                // For type 60 with a file that ChatFileUiHelper reports as inaccessible, the tip
                // shows the text with a restriction description and returns right away. The
                // message is chosen as in buildRestrictedFileTip, with the first non-7 state
                // deciding it.
                if (pinned.messageType == 60 && !ChatFileUiHelper.checkAllFilesAccessible(null, pinned)) {
                    List<ZoomMessage.FileID> fileWebIDList = pinned.fileIds;
                    if (fileWebIDList != null) {
                        for (ZoomMessage.FileID fileWebIDTmp : fileWebIDList) {
                            MMZoomFile mmZoomFile = IMUtils.getFileForMessage(zoomFileContentMgr, pinned.sessionId, pinned.messageId, fileWebIDTmp.fileIndex, fileWebIDTmp.fileWebID);
                            if (mmZoomFile != null) {
                                String fileWebID = mmZoomFile.getWebID();
                                int restrictionType = ZoomMessengerProvider.getFileRestrictionState(fileWebID);
                                if (restrictionType != 7) {
                                    switch (restrictionType) {
                                        case 5:
                                            restrictionMsg = context.getString(R.string.zm_mm_retriction_other_user_disable_file_311833);
                                            break;
                                        default:
                                            restrictionMsg = context.getString(R.string.zm_mm_retriction_disable_file_311833);
                                    }
                                    // Ends the file loop; the breaks inside the switch only leave
                                    // the switch.
                                    break;
                                }
                            }
                        }
                    }

                    ZmSnackBar tmptip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE);
                    tmptip.setIconWithDescription(R.drawable.ic_restriction_disable, restrictionMsg);
                    tmptip.setMessageImagePadding(5);
                    return addPinActions(tmptip, pinned);
                }

                // The icon comes from the preview image if it decodes, then from the local file,
                // and finally from FileIconHelper by file name. In every case the file name is the
                // description under the text.
                if (hasPreviewFile) {
                    ZmSnackBar tmptip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE);
                    if (ImageUtil.isDecodableImageFile(previewPath)) {
                        LocalImageDrawable drawable = new LocalImageDrawable(previewPath);
                        tmptip.setIconDrawableWithDescription(drawable, fileName);
                    } else if (ImageUtil.isDecodableImageFile(localFilePath)) {
                        LocalImageDrawable drawable = new LocalImageDrawable(localFilePath);
                        tmptip.setIconDrawableWithDescription(drawable, fileName);
                    } else {
                        tmptip.setIconWithDescription(FileIconHelper.getIconForPath(fileName), fileName).setMessageImagePadding(4);
                    }
                    tip = tmptip;
                } else if (hasWhiteboardFiles) {
                    tip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE);
                } else {
                    tip = ZmSnackBar.make(parent, StringUtils.toDisplayText(pinned.content.toString()), ZmSnackBar.LENGTH_INDEFINITE).setIconWithDescription(FileIconHelper.getIconForPath(firstFileName), firstFileName).setMessageImagePadding(4);
                }
            } else {
                // With no text, a type 60 message with an inaccessible file shows only the
                // restriction message and icon, chosen by the same first-non-7 rule.
                if (pinned.messageType == 60 && !ChatFileUiHelper.checkAllFilesAccessible(null, pinned)) {
                    List<ZoomMessage.FileID> fileWebIDList = pinned.fileIds;
                    if (fileWebIDList != null) {
                        for (ZoomMessage.FileID fileWebIDTmp : fileWebIDList) {
                            MMZoomFile mmZoomFile = IMUtils.getFileForMessage(zoomFileContentMgr, pinned.sessionId, pinned.messageId, fileWebIDTmp.fileIndex, fileWebIDTmp.fileWebID);
                            if (mmZoomFile != null) {
                                String fileWebID = mmZoomFile.getWebID();
                                int restrictionType = ZoomMessengerProvider.getFileRestrictionState(fileWebID);
                                if (restrictionType != 7) {
                                    switch (restrictionType) {
                                        case 5:
                                            restrictionMsg = context.getString(R.string.zm_mm_retriction_other_user_disable_file_311833);
                                            break;
                                        default:
                                            restrictionMsg = context.getString(R.string.zm_mm_retriction_disable_file_311833);
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    tip = ZmSnackBar.make(parent, restrictionMsg, ZmSnackBar.LENGTH_INDEFINITE);
                    tip.setMessageImageResource(R.drawable.ic_restriction_disable);
                    tip.setMessageImagePadding(5);
                    return addPinActions(tip, pinned);
                }

                // When a file of another type was seen, the "and others" string is built around
                // firstFileName, using that name's file icon. Otherwise it is built around the
                // preview file's name, using a thumbnail if one decodes.
                if (hasMultiFiles) {
                    tip = ZmSnackBar.make(parent, context.getString(R.string.zm_mm_lbl_and_others_137127, firstFileName), ZmSnackBar.LENGTH_INDEFINITE).setMessageImageResource(FileIconHelper.getIconForPath(firstFileName)).setMessageImagePadding(4);
                } else {
                    ZmSnackBar tmptip = ZmSnackBar.make(parent, context.getString(R.string.zm_mm_lbl_and_others_137127, fileName), ZmSnackBar.LENGTH_INDEFINITE);
                    if (ImageUtil.isDecodableImageFile(previewPath)) {
                        LocalImageDrawable drawable = new LocalImageDrawable(previewPath);
                        tmptip.setIconDrawableOnly(drawable);
                    } else if (ImageUtil.isDecodableImageFile(localFilePath)) {
                        LocalImageDrawable drawable = new LocalImageDrawable(localFilePath);
                        tmptip.setIconDrawableOnly(drawable);
                    } else {
                        tmptip.setMessageImageResource(FileIconHelper.getIconForPath(fileName)).setMessageImagePadding(4);
                    }
                    tip = tmptip;
                }
            }

            return addPinActions(tip, pinned);
        } else {
            return buildTextTip(parent, pinned);
        }
    }

    /**
     * The tip text is the name from the first file info. A video with an existing thumbnail file
     * shows that image with the video badge. Otherwise the tip uses the file-type icon for the
     * name.
     */
    private ZmSnackBar buildLocalFileTip(ViewGroup parent, MMMessageItem pinned) {
        ZoomMessage.FileInfo fileInfo = pinned.getFileInfo(0L);
        if (fileInfo == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            String fileName = fileInfo.name;
            ZmSnackBar tip = ZmSnackBar.make(parent, fileName, ZmSnackBar.LENGTH_INDEFINITE);
            // The exists check keeps a stale thumbnail path from producing an empty drawable, and
            // the tip falls back to the name-based icon.
            if (pinned.isVideoFile && !StringUtils.isEmptyOrNull(pinned.videoThumbnailPath)
                    && new File(pinned.videoThumbnailPath).exists()) {
                LocalImageDrawable drawable = new LocalImageDrawable(pinned.videoThumbnailPath);
                tip.setIconDrawableOnly(drawable);
                tip.setVideoIconVisible(true);
            } else {
                tip.setMessageImageResource(FileIconHelper.getIconForPath(fileName));
                tip.setMessageImagePadding(4);
            }

            return addPinActions(tip, pinned);
        }
    }

    /**
     * Needs a non-null preview path and a non-empty file name; otherwise it gives the default tip.
     * The thumbnail comes from the preview path, then the local file, and otherwise the icon is
     * chosen by file name.
     */
    private ZmSnackBar buildPictureTip(ViewGroup parent, MMMessageItem pinned) {
        if (pinned.picturePreviewPath != null && !StringUtils.isEmptyOrNull(pinned.fileName)) {
            ZmSnackBar tip = ZmSnackBar.make(parent, pinned.fileName, ZmSnackBar.LENGTH_INDEFINITE);
            if (ImageUtil.isDecodableImageFile(pinned.picturePreviewPath)) {
                LocalImageDrawable drawable = new LocalImageDrawable(pinned.picturePreviewPath);
                tip.setIconDrawableOnly(drawable);
            } else if (ImageUtil.isDecodableImageFile(pinned.localFilePath)) {
                LocalImageDrawable drawable = new LocalImageDrawable(pinned.localFilePath);
                tip.setIconDrawableOnly(drawable);
            } else {
                tip.setMessageImageResource(FileIconHelper.getIconForPath(pinned.fileName)).setMessageImagePadding(4);
            }

            return addPinActions(tip, pinned);
        } else {
            return buildDefaultTip(parent, pinned);
        }
    }

    /**
     * A null schedule info gives the default tip, and a null topic becomes "".
     */
    private ZmSnackBar buildScheduleMeetingTip(ViewGroup parent, MMMessageItem pinned) {
        IMProtos.ScheduleMeetingInfo scheduleMeetingInfo = pinned.scheduleMeetingInfo;
        if (scheduleMeetingInfo == null) {
            return buildDefaultTip(parent, pinned);
        } else {
            String topic = scheduleMeetingInfo.getTopic();
            if (topic == null) {
                topic = "";
            }

            String meetingInfoDes;
            // A start time of 0 uses the recurring string, which needs only the topic. Any other
            // start is formatted as a date, start and end clock times (DateUtils flag 1 is the
            // show-time format), and the duration computed by TimeFormatUtils from start and end.
            if (scheduleMeetingInfo.getStartTime() == 0L) {
                meetingInfoDes = context.getString(R.string.zm_lbl_schedule_meeting_des_in_recurring_pin_311995, topic);
            } else {
                long startTimeLong = scheduleMeetingInfo.getStartTime();
                String startDate = DateUtils.formatDateTime(context, scheduleMeetingInfo.getStartTime(), DateUtils.FORMAT_SHOW_DATE);
                String startTime = DateUtils.formatDateTime(context, scheduleMeetingInfo.getStartTime(), 1);
                String endTime = DateUtils.formatDateTime(context, scheduleMeetingInfo.getEndTime(), 1);
                String duration = TimeFormatUtils.formatMeetingDuration(context, startTimeLong, scheduleMeetingInfo.getEndTime());
                meetingInfoDes = context.getString(R.string.zm_lbl_schedule_meeting_des_in_pin_311995, topic, startDate, startTime, endTime, duration);
            }

            ZmSnackBar tip = ZmSnackBar.make(parent, meetingInfoDes, ZmSnackBar.LENGTH_INDEFINITE).setMessageImageResource(R.drawable.zm_ic_snack_meeting);
            return addPinActions(tip, pinned);
        }
    }

    /**
     * Shows a fixed string with no data checks, so this builder never falls back to the default
     * tip.
     */
    private ZmSnackBar buildThreadDeletedTip(ViewGroup parent, MMMessageItem pinned) {
        String threadDeletedMsg = context.getString(R.string.zm_lbl_thread_deleted_88133);
        ZmSnackBar tip = ZmSnackBar.make(parent, threadDeletedMsg, ZmSnackBar.LENGTH_INDEFINITE);
        return addPinActions(tip, pinned);
    }

    /**
     * Like the deleted-thread tip, it shows a fixed string and always returns a tip.
     */
    private ZmSnackBar buildThreadUnableTip(ViewGroup parent, MMMessageItem pinned) {
        String threadUnableMsg = context.getString(R.string.zm_lbl_thread_unable_show_88133);
        ZmSnackBar tip = ZmSnackBar.make(parent, threadUnableMsg, ZmSnackBar.LENGTH_INDEFINITE);
        return addPinActions(tip, pinned);
    }

    /**
     * Returns null rather than the default tip at each missing step, so that buildFileMessageTip
     * can continue with file handling. A null messenger, session or message, or a message that is
     * not an app preview card without text or files, all lead there.
     */
    private ZmSnackBar buildAppPreviewTip(ViewGroup parent, MMMessageItem pinned) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        } else {
            ZoomChatSession session = zoomMessenger.getSessionById(pinned.sessionId);
            if (session == null) {
                return null;
            } else {
                ZoomMessage message = session.getMessageById(pinned.messageId);
                if (message == null) {
                    return null;
                } else if (!message.isAppPreviewCardMsgWithNoTextAndFile()) {
                    return null;
                } else {
                    String pinText = message.getPinStringForAppPreviewCardMsg();
                    // An empty pin string from the message is replaced by a generic app-preview
                    // string resource.
                    if (StringUtils.isEmptyOrNull(pinText)) {
                        pinText = context.getString(R.string.zm_lbl_pin_app_preview_message_428741);
                    }

                    // The icon path comes from the local picture of the buddy whose JID is the
                    // template's bot JID. If any link in that lookup is missing, the restriction
                    // icon is used instead.
                    String botIcon = null;
                    ZoomMessageTemplate zoomMessageTemplate = ZoomMessengerProvider.getZoomMessageTemplate2();
                    if (zoomMessageTemplate != null) {
                        ZMsgProtos.IMessageTemplate messageTemplate = zoomMessageTemplate.getMessageTemplate(pinned.sessionId, pinned.messageXMPPGuid, 0);
                        if (messageTemplate != null) {
                            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(messageTemplate.getBotJid());
                            if (buddy != null) {
                                botIcon = buddy.getLocalPicturePath();
                            }
                        }
                    }

                    ZmSnackBar tip = ZmSnackBar.make(parent, pinText, ZmSnackBar.LENGTH_INDEFINITE);
                    // Long pin text is truncated at the end instead of wrapping.
                    tip.setMessageEllipsize(TextUtils.TruncateAt.END);
                    if (!StringUtils.isEmptyOrNull(botIcon)) {
                        LocalImageDrawable iconDrawable = new LocalImageDrawable(botIcon);
                        tip.setIconDrawableOnly(iconDrawable);
                    } else {
                        tip.setMessageImageResource(R.drawable.ic_restriction_disable);
                    }

                    return addPinActions(tip, pinned);
                }
            }
        }
    }

    /**
     * Dismisses the stored tip but keeps the reference, so showCurrentTip can show it again later.
     */
    public void dismissTip() {
        if (tipBuilder != null) {
            tipBuilder.dismiss();
        }
    }

    /**
     * Does nothing for a null item or parent. The local tipBuilder hides the field of the same
     * name, and only showTip updates the field. So when a builder returns null, which only
     * buildTextTip does, the previous tip and pinnedItem remain current.
     */
    public void showPinnedMessage(ViewGroup parent, MMMessageItem pinned) {
        if (pinned != null && parent != null) {
            ZmSnackBar tipBuilder = null;
            switch (pinned.messageType) {
                case 0:
                case 1:
                    tipBuilder = buildTextTip(parent, pinned);
                    break;
                case 2:
                case 3:
                    tipBuilder = buildVoiceTip(parent, pinned);
                    break;
                case 4:
                case 5:
                    tipBuilder = buildPictureTip(parent, pinned);
                    break;
                case 10:
                case 11:
                    tipBuilder = buildLocalFileTip(parent, pinned);
                    break;
                case 27:
                case 28:
                    tipBuilder = buildPictureTip(parent, pinned);
                    break;
                case 34:
                case 35:
                    tipBuilder = buildGenericTextTip(parent, pinned);
                    break;
                case 37:
                case 38:
                    tipBuilder = buildFileTip(parent, pinned);
                    break;
                case 40:
                case 43:
                case 44:
                // Types 21, 22, 23, 40, 43 and 44 all reach the call builder. Its switch then
                // replaces the text for all of these except 44.
                case 21:
                case 22:
                case 23:
                    tipBuilder = buildCallTip(parent, pinned);
                    break;
                case 45:
                case 46:
                    tipBuilder = buildFileShareTip(parent, pinned);
                    break;
                case 48:
                    tipBuilder = buildThreadDeletedTip(parent, pinned);
                    break;
                case 50:
                    tipBuilder = buildThreadUnableTip(parent, pinned);
                    break;
                case 52:
                    tipBuilder = buildTransferDisabledTip(parent, pinned);
                    break;
                case 56:
                case 57:
                    tipBuilder = buildVoiceTip(parent, pinned);
                    break;
                case 59:
                case 60:
                    tipBuilder = buildFileMessageTip(parent, pinned);
                    break;
                case 62:
                case 63:
                    tipBuilder = buildMeetingTip(parent, pinned);
                    break;
                case 66:
                    tipBuilder = buildRestrictedFileTip(parent, pinned);
                    break;
                case 67:
                case 68:
                    tipBuilder = buildLinkTip(parent, pinned);
                    break;
                case 69:
                case 70:
                    tipBuilder = buildScheduleMeetingTip(parent, pinned);
                    break;
                case 76:
                case 77:
                    tipBuilder = buildVideoMeetingTip(parent, pinned);
                    break;
                default:
                    tipBuilder = buildDefaultTip(parent, pinned);
                    break;
            }

            if (tipBuilder != null) {
                showTip(tipBuilder, pinned);
            }
        }

    }

    /**
     * Stores the tip and item before showing, so the next buildTextTip call compares against this
     * item. Callers may also pass a tip they built themselves.
     */
    public void showTip(ZmSnackBar tipBuilder, final MMMessageItem pinned) {
        this.tipBuilder = tipBuilder;
        this.pinnedItem = pinned;
        showCurrentTip();
    }

    /**
     * Forgets the tip and item without dismissing them. After this, the next updated text message
     * is no longer matched against the old item.
     */
    public void clear() {
        tipBuilder = null;
        pinnedItem = null;
    }

    /**
     * Shows the stored tip again, for example after dismissTip. It does nothing when no tip is
     * stored or after clear.
     */
    public void showCurrentTip() {
        if (tipBuilder != null) {
            tipBuilder.show();
        }
    }

    /**
     * Tips already shown pick up the new listener too, since the handlers read the field at click
     * time. Passing null makes clicks do nothing.
     */
    public void setOnTopPinClickListener(OnTopPinClickListener listener) {
        this.topPinClickListener = listener;
    }
}
