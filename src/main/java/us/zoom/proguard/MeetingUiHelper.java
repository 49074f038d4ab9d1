/*
 * Static helpers used by the meeting screens, holding no state of their own and reading current
 * meeting state from singleton managers such as ConfInstMgr, ConfViewModelMgr,
 * ActivityLifecycleMgr and AudioStatusMgr. They build display and accessibility text (chat sender
 * and receiver labels, encryption, reaction, remote-camera, live-stream and backstage messages),
 * show tips, dialogs and bottom sheets, and route back into the conference activity through intent
 * wrappers passed to PreMeetingUtils.launchConfActivity. Picture-in-picture runs through
 * tryShowPip, which checks the activity and then isPipEnterable and canEnterPip before launching
 * ZmConfPipActivity with a state bundle from getConfViewState; enterPipMode sizes the window with
 * getPipAspectRatio. Each chat description method sends its names through buildNameAndRoleText,
 * which returns {sender, receiver}.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import android.Manifest;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.GreenRoomTransformActivity;
import com.belrozo.videobox.JoinMeetingFailActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfChatMessage;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.PListMoreActionSheet;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMRequestPermissionWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToConfShareIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToPlistConfIntentWrapper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMReturnToShareLocalFileIntentWrapper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ChatMessageInfo;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.panel.LeaveBtnAction;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsActivity;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Every member is static, so callers never create an instance; each result depends on the global
 * meeting state at the time of the call.
 */
public class MeetingUiHelper {
    /**
     * Log tag shared by every ZMLog call in this class.
     */
    private static final String TAG = "ZmMeetingUIHelper";

    /**
     * 获取画中画纵横比
     */
    @Nullable
    public static Rational getPipAspectRatio(@NonNull Context context) {
        // A null screen size gives a null ratio, which enterPipMode treats as failure and returns
        // false without trying picture-in-picture.
        Point sc = ZmUiUtils.getScreenSize(context);
        if (sc == null) {
            return null;
        }
        Rational pipAspectRatio = null;
        ZMLog.d(TAG, "");
        // Phones get a portrait ratio chosen from the long-to-short side ratio; tablets always get
        // landscape 16:9 whatever their screen shape.
        if (!DeviceUtils.isTablet(context)) {
            // Taking max and min makes the result the same in portrait and landscape: 1080x1920
            // and 1920x1080 both give w=1920, h=1080.
            int w = Math.max(sc.x, sc.y);
            int h = Math.min(sc.x, sc.y);
            // Guarding against zero sizes avoids dividing by zero; a zero side skips the
            // comparison and falls to the 9:16 default below.
            if (w > 0 && h > 0) {
                final float defScAspect = (float)w / h;
                float val43 = 4.0f / 3.0f;
                float val169 = 16.0f / 9.0f;
                // 屏幕比例更接近4:3时使用3:4
                if (Math.abs(defScAspect - val169) > Math.abs(defScAspect - val43)) {
                    pipAspectRatio = new Rational(3, 4);
                }
            }

            // Reached when the screen is nearer 16:9, exactly between the two, or has a zero side.
            if (pipAspectRatio == null) {
                pipAspectRatio = new Rational(9, 16);
            }
        } else {
            pipAspectRatio = new Rational(16, 9);
        }
        return pipAspectRatio;
    }

    @Nullable
    public static ZmBaseConfViewModel getConfViewModel(Activity activity) {
        // Only a FragmentActivity can own the conference view model, so any other Activity, and
        // null, yields null.
        if (activity instanceof FragmentActivity) {
            return ConfViewModelMgr.getInstance().getViewModel((FragmentActivity) activity);
        }
        return null;
    }

    /**
     * Fills avatar parameters for a user in this order: the screen name, then a fixed drawable for
     * pure call-in or H.323 users, otherwise the user's small picture path. When the conference
     * status forbids avatars, the drawable checks are skipped and the path stays the empty
     * default, so even phone and H.323 users get no special icon.
     */
    public static AvatarView.AvatarParams buildUserAvatar(@NonNull CmmUser myUser) {
        AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);

        IConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
        params.setName(myUser.getScreenName(), myUser.getScreenName());
        String smallPic = "";
        // A missing conference status counts as avatars allowed, so the user's own picture is
        // still used before the status is known.
        if (confStatus == null || confStatus.isAvatarAllowed()) {
            if (myUser.isPureCallInUser()) {
                int resId = R.drawable.avatar_phone_green;
                params.setResource(resId, null);
                return params;
            }

            // Checked after the call-in case, so a user that matches both gets the phone icon.
            if (myUser.isH323User()) {
                int resId = R.drawable.zm_h323_avatar;
                params.setResource(resId, null);
                return params;
            }
            smallPic = myUser.getSmallPicPath();
        }
        params.setPath(smallPic);
        return params;
    }

    /**
     * Builds the archiving notice as one string made of a main message and an account-owner
     * message carrying the privacy link, then turns it into text with clickable links in the
     * action color. The main message has two forms depending on whether this user may start cloud
     * recording; both take the title argument.
     */
    public static CharSequence buildArchiveTipText(@NonNull final Context context, IDefaultConfStatus confStatus, long userId, String title) {
        boolean canStartCloud = MeetingUtils.canStartCloudRecording(confStatus, userId);
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // With no default conference context the URL starts empty and is replaced by the fallback
        // resource link below, so the owner message always carries some link text.
        String privacyUrl = (confContext != null) ? confContext.getAccountPrivacyURL() : "";
        if (StringUtils.isEmptyOrNull(privacyUrl)) {
            privacyUrl = context.getString(R.string.zm_archive_account_owner_link_262229);
        }

        String msg = canStartCloud ? context.getString(R.string.zm_archive_tips_294175, title)
                : context.getString(R.string.zm_archive_one_option_tip_294175, title);
        String tips2 = context.getString(R.string.zm_archive_account_owner_msg_262229, privacyUrl);
        return HtmlLinkHelper.toLinkedText(context,
                StringBuilderHelper.createStringBuilder(msg).append(tips2).toString(),
                new HtmlLinkHelper.LinkClickListener() {
                    @Override
                    public void onLinkClick(View v, String url, String text) {
                        // Link clicks are ignored when the clicked view is not hosted in a
                        // ZMActivity, because LinkOpener needs that activity.
                        ZMActivity activity = ZmViewUtil.getActivity(v);
                        if (activity != null) {
                            LinkOpener.open(activity, url, text);
                        }
                    }
                }, R.color.zm_v2_txt_action);
    }

    /**
     * Maps a reaction type to a label through one of two tables: the accessibility table covers
     * types 1 to 6, the plain table covers types 2 to 5. Any type outside the chosen table leaves
     * resId at 0 and returns an empty string; for example type 1 with isAccessbilityMsg false
     * gives "" because the plain table has no case 1. Text is resolved from the application's
     * resources, not from a caller's context.
     */
    public static String getReactionLabel(int type, boolean isAccessbilityMsg) {
        int resId = 0;
        if (isAccessbilityMsg) {
            switch (type) {
                case 1:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_clap_122373;
                    break;
                case 2:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_thumbup_122373;
                    break;
                case 3:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_heart_146307;
                    break;
                case 4:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_joy_146307;
                    break;
                case 5:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_open_mouth_146307;
                    break;
                case 6:
                    resId = R.string.zm_accessibility_btn_meeting_reactions_tada_146307;
                    break;
                default:
                    break;
            }
        } else {
            if (type == 2) {
                resId = R.string.zm_reaction_label_yes_211853;
            } else if (type == 3) {
                resId = R.string.zm_reaction_label_no_211853;
            } else if (type == 4) {
                resId = R.string.zm_reaction_label_fast_234726;
            } else if (type == 5) {
                resId = R.string.zm_reaction_label_slow_234726;
            }
        }
        // Zero is the "no match" marker; passing it to getString would throw, so it is turned into
        // an empty string first.
        if (resId == 0) {
            return "";
        }
        return VideoBoxApplication.getNonNullInstance().getResources().getString(resId);
    }

    /**
     * Returns the "from" label for an in-meeting chat message. Display names are null-safed first,
     * then buildNameAndRoleText may swap in "me" or role text before formatting. A null item or
     * context gives an empty string.
     */
    public static String getChatMessageDescription(@NonNull Context context, ConfChatMessage item) {
        if (item == null || context == null) {
            return "";
        }
        String receiverName = StringUtils.safeString(item.getReceiverDisplayName());
        String senderName = StringUtils.safeString(item.getSenderDisplayName());
        String[] texts = buildNameAndRoleText(context, item.getMsgType(), receiverName, senderName,
                ConfHelper.isMyselfByInst(1, item.getReceiverID()));
        // texts[0] is the sender and texts[1] the receiver, the order buildNameAndRoleText
        // returns.
        return context.getString(R.string.zm_webinar_txt_label_from_289161,
                texts[0], texts[1]);
    }

    /**
     * Same naming path as getChatMessageDescription, but the accessibility string also carries the
     * message content as a third argument. The names are passed without the safeString step used
     * in the ConfChatMessage version.
     */
    public static String getReceivedMessageDescription(@NonNull Context context, ChatMessageInfo item) {
        if (item == null || context == null) {
            return "";
        }
        String msg = item.content;
        String receiverName = item.receiverName;
        String senderName = item.senderName;
        String[] texts = buildNameAndRoleText(context, item.msgType, receiverName, senderName,
                ConfHelper.isMyselfByInst(1, item.receiverId));
        return context.getString(R.string.zm_accessibility_receive_message_19147, texts[0], texts[1],
                msg);
    }

    /**
     * For the local user's own message only the receiver is shown in a "to" label; otherwise the
     * "from" label names both sender and receiver.
     */
    public static String getMessageLabel(@NonNull Context context, ChatMessageInfo item, boolean isMyChat) {
        if (item == null || context == null) {
            return "";
        }
        String receiverName = item.receiverName;
        String senderName = item.senderName;
        String[] texts = buildNameAndRoleText(context, item.msgType, receiverName, senderName,
                ConfHelper.isMyselfByInst(1, item.receiverId));
        return isMyChat ? context.getString(R.string.zm_webinar_txt_label_to_289161, texts[1])
                : context.getString(R.string.zm_webinar_txt_label_from_289161, texts[0],
                        texts[1]);
    }
    /**
     * Same as getChatMessageDescription for MMMessageItem, except the "is it me" test uses the
     * msgRcvrID argument rather than a field of the item.
     */
    public static String getMessageItemDescription(@NonNull Context context, MMMessageItem item, long msgRcvrID) {
        if (item == null || context == null) {
            return "";
        }
        String receiverName = StringUtils.safeString(item.receiverName);
        String senderName = StringUtils.safeString(item.getSenderName());
        String[] texts = buildNameAndRoleText(context, item.messageType, receiverName, senderName,
                ConfHelper.isMyselfByInst(1, msgRcvrID));
        return context.getString(R.string.zm_webinar_txt_label_from_289161,
                texts[0], texts[1]);
    }

    /**
     * Needs a non-null item. A title with a URL gives the take-over request text; a title alone
     * gives the plain request text; a null title gives an empty string even when a URL is present.
     */
    public static String getFeccRequestText(Context context, ListItemInfo item) {
        if (item.getTitle() != null && item.getUrl() != null) {
            return context.getString(R.string.zm_fecc_msg_request_take_over_245134, item.getTitle(),
                    item.getUrl());
        } else if (item.getTitle() != null) {
            return context.getString(R.string.zm_fecc_msg_request_245134, item.getTitle());
        }
        return "";
    }

    /**
     * Chooses text by command: cmd 4 needs both user names and gives the take-over text, cmd 5
     * gives the stop text, and every other cmd gives the decline text. If a needed name is null
     * the method falls through to the empty string.
     */
    public static String getFeccMessageText(Context context, FeccResultInfo item) {
        long cmdType = item.getCmd();
        if (cmdType == 4) {
            if (item.getUserName() != null && item.getOtherUserName() != null) {
                return context.getString(R.string.zm_fecc_msg_others_take_over_245134,
                        item.getUserName(), item.getOtherUserName());
            }
        } else if (cmdType == 5) {
            if (item.getUserName() != null) {
                return context.getString(R.string.zm_fecc_msg_stop_245134, item.getUserName());
            }
        } else {
            if (item.getUserName() != null) {
                return context.getString(R.string.zm_fecc_msg_decline_245134,
                        item.getUserName());
            }
        }
        return "";
    }

    /**
     * Three unencrypted flags make eight combinations; seven have their own string naming the
     * unencrypted streams, each formatted with the buddy's name, and the all-encrypted case
     * returns an empty string. Example: audio and share unencrypted, video encrypted matches only
     * the audio_share test. getEncryptionTipForUser uses the same table for a CmmUser.
     */
    public static String getEncryptionTipForBuddy(@NonNull ZoomQABuddy buddy) {
        String name = buddy.getName();
        boolean isAudioUnencrypt = buddy.isAudioUnencrypted();
        boolean isVideoUnencrypt = buddy.isVideoUnencrypted();
        boolean isShareUnencrypt = buddy.isShareUnencrypted();
        if (isAudioUnencrypt && !isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_211920, name);
        }
        if (!isAudioUnencrypt && isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_video_211920, name);
        }
        if (!isAudioUnencrypt && !isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_share_211920, name);
        }
        if (isAudioUnencrypt && isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_video_211920, name);
        }
        if (isAudioUnencrypt && !isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_share_211920, name);
        }
        if (!isAudioUnencrypt && isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_video_share_211920, name);
        }
        if (isAudioUnencrypt && isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_video_share_211920, name);
        }
        return "";
    }

    /**
     * Passes straight through to SubscriptionCancelDialog with the same arguments.
     */
    public static void showConfDialog(int errorCode, long accessFeatures, @NonNull FragmentManager fm) {
        SubscriptionCancelDialog.show(errorCode, accessFeatures, fm);
    }

    /**
     * Only type 0 is handled; any other type returns at once. The silent-mode announcement is
     * spoken only when an accessibility service is active and the default conference status exists
     * and is not non-host locked, so without a status nothing is said.
     */
    public static void showSilentModeTip(int type, @NonNull View anchorView) {
        if (type != 0) {
            return;
        }
        if (AccessibilityUtils.isAccessibilityActive(VideoBoxApplication.getNonNullInstance())) {
            IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (status != null && !status.isNonHostLocked()) {
                AccessibilityUtils.announceResourceText(anchorView, R.string.zm_msg_you_are_in_silent_mode);
            }
        }
    }

    public static void showSameUserDialog(long id, FragmentManager fm) {
        // 查看有没有自己
        CmmUser myUser = CmmUserProvider.getMyself2();
        if (myUser == null) {
            return;
        }
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(1);
        // Both sides are compared in conference instance 1 using the local user's node id against
        // the given id.
        if (confStatus != null && confStatus.isSameUser(1,myUser.getNodeId(),1,id)) {
            // 如果是与自己的身份一样，弹出需要Re-claim host
            ReclaimHostDialog.showDialog(fm);
        }
    }

    /**
     * Closes screens that would sit over the meeting. First it finishes activities that ac started
     * for result with four fixed request codes, then walks the in-process activity stack from the
     * top index down to 0 and finishes every entry except those of ac's own class, the green room
     * transform, picture-in-picture, video effects and join-failure screens, and the participant
     * list when handleZmPList is true.
     */
    public static void finishOtherActivities(@NonNull Activity ac, boolean handleZmPList) {
        // finishActivity only affects activities that ac launched with startActivityForResult
        // using that request code; codes with no such child do nothing.
        ac.finishActivity(1004);
        ac.finishActivity(1010);
        ac.finishActivity(1019);
        ac.finishActivity(1032);
        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count > 0) {
            // 以下页面保留，其余页面关闭
            for (int i = count - 1; i >= 0; i--) {
                Activity activity = ZMActivity.getInProcessActivityInStackAt(i);
                // Matches by exact class, so other instances of ac's class stay open too, and a
                // subclass of ac's class is not kept by this test.
                if (activity != null && activity.getClass() == ac.getClass()) {

                } else if (activity instanceof GreenRoomTransformActivity) {
                } else if (activity instanceof ZmConfPipActivity) {

                } else if (activity instanceof VideoEffectsActivity) {

                } else if (activity instanceof JoinMeetingFailActivity) {

                } else if (handleZmPList && activity instanceof PListActivity) {

                } else {
                    // The stack may hand back null for an index; such slots are skipped instead of
                    // being finished.
                    if (activity == null) {
                        continue;
                    }
                    activity.finish();
                }
            }
        }
    }
    /**
     * A null context is reported as a null pointer and nothing is launched. Otherwise an
     * integration launch request aimed at the conference target is built with the given items
     * value and a return-to-conf notify action, then launched from the context. returnToConf calls
     * this with -1.
     */
    public static void returnToConfByIntegration(Context context,
                                                 int items) {
        if (context == null) {
            ErrorReporter.reportNullPointer("returnToConfByIntegrationActivity context is null");
            return;
        }
        new IntegrationLaunchRequest(items,
                LaunchTargets.CONF,
                new ReturnToConfNotifyAction())
                .launch(context);
    }

    /**
     * Always resets the container to the normal sharing background first, so a half background set
     * earlier by the watermark branch is cleared. All further work happens only for a positive
     * sharing user id; for 0 or less the text views are left as they were.
     */
    public static void updateSharingTitle(Context context, int confinstType, long sharingUserId, View container) {
        container.setBackgroundResource(R.color.zm_sharing_title_bg);
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confinstType);
        if (sharingUserId > 0) {
            CmmUser user = confInst.getUserById(sharingUserId);
            if (user != null) {
                String name =  StringUtils.safeString(user.getScreenName());
                TextView txtSharingTitle = container.findViewById(R.id.txtSharingTitle);
                // Chooses a separate resource for names ending in a lowercase "s", e.g. "James"
                // uses zm_msg_sharing_s and "Ann" uses zm_msg_sharing; the test is case-sensitive,
                // so "JAMES" takes the normal form.
                if (name.endsWith("s")) {
                    txtSharingTitle.setText(context.getString(R.string.zm_msg_sharing_s, name));
                } else {
                    txtSharingTitle.setText(context.getString(R.string.zm_msg_sharing, name));
                }
            }

            // The local name view is hidden on each update and shown again only in watermark mode
            // when the local user is known.
            TextView txtMyScreenName = container.findViewById(R.id.txtMyScreenName);
            txtMyScreenName.setVisibility(View.GONE);

            // In watermark mode the background switches to the half variant and the local screen
            // name is shown beside the presenter title.
            if (MeetingCommonUtils.shouldShowPresenterNameInWaterMark()) {
                container.setBackgroundResource(R.color.zm_sharing_title_half_bg);
                ZmCmmUserMultiHelper ministry = ZmCmmUserMultiHelper.getInstance();
                CmmUser myself =  ministry.getCurrentInstUserSetting().getMyself();
                if (myself != null) {
                    txtMyScreenName.setVisibility(View.VISIBLE);
                    txtMyScreenName.setText(myself.getScreenName());
                }
            }
        }
    }

    /**
     * Same null handling and launch target as returnToConfByIntegration, with one extra key and
     * value handed to launchWithExtra.
     */
    public static void returnToConfWithParams(Context context,
                                              int items,
                                              String key,
                                              Object value) {
        if (context == null) {
            ErrorReporter.reportNullPointer("returnToConfByIntegrationActivity context is null");
            return;
        }
        new IntegrationLaunchRequest(items,
                LaunchTargets.CONF,
                new ReturnToConfNotifyAction())
                .launchWithExtra(context, key, value);
    }

    /**
     * The context must be non-null because the log call dereferences it. After the conference
     * activity is launched with the share-local-file wrapper, the annotation settings tracker is
     * told that the meeting was re-entered.
     */
    public static void shareFileInConf(Context context, Uri uri, boolean isCamera) {
        ZMLog.i(TAG, "returnToConf, context=%s", context.toString());
        // 重新进入会议
        PreMeetingUtils.launchConfActivity(context, new ZMReturnToShareLocalFileIntentWrapper(uri, isCamera));

        AnnotationSettingsTracker.onReturnToConf();
    }

    /**
     * Caps the meeting number text width as a share of the screen width: 4/9 in portrait, 5/8
     * otherwise. Integer math multiplies before dividing, e.g. 1080 * 4 / 9 = 480 in portrait and
     * 2400 * 5 / 8 = 1500 in landscape. A null title view returns quietly; a title without the
     * number view is reported.
     */
    public static void updateMeetingNumberWidth(@NonNull Context context, @Nullable View menuTitle) {
        if (menuTitle == null) {
            return;
        }
        int ori = context.getResources().getConfiguration().orientation;

        TextView meetingNumberTextView = menuTitle.findViewById(R.id.txtMeetingNumber);
        if (meetingNumberTextView == null) {
            ErrorReporter.reportNullPointer("updateMeetingNumberTextViewWidth");
            return;
        }

        int screenWidth = ZmUiUtils.getScreenWidth(context);
        int maxWidth =
                ori == Configuration.ORIENTATION_PORTRAIT ? screenWidth * 4 / 9
                        : screenWidth * 5 / 8;
        meetingNumberTextView.setMaxWidth(maxWidth);
    }

    /**
     * Launches only while the business module mode is not off or there is an active call;
     * otherwise it does nothing. The permission and request code 1016 go to the wrapper, and the
     * tracker is notified only when a launch was made. The context must be non-null because of the
     * log call.
     */
    public static void returnToConfWithPermission(Context context, String permission) {
        ZMLog.i(TAG, "returnToConfRequestPermission, context=%s", context.toString());
        if (VideoBoxApplication.getInstance() == null) {
            return;
        }

        if (!BusinessModuleManager.getInstance().isModeOff() || CallStateUtil.hasActiveCall2()) {
            // 重新进入会议
            PreMeetingUtils.launchConfActivity(context,
                    new ZMRequestPermissionWrapper(permission, 1016));
            AnnotationSettingsTracker.onReturnToConf();
        }
    }

    /**
     * The pip button is shown only when isPipEnterable holds at this moment; callers must call
     * again when that state changes.
     */
    public static void updatePipButtonVisibility(ImageView buttonPip) {
        if (buttonPip != null) {
            buttonPip.setVisibility(isPipEnterable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The E2E verify sheet is shown in both layouts; only the meeting-info sheet that is dismissed
     * differs, chosen by the foldable-UI flag.
     */
    public static void showMeetingDialog(Fragment receiver) {
        if (ContextUtil.isFoldableUiEnabled()) {
            E2eVerifyBottomSheet.show(receiver.getFragmentManager());
            NewInMeetingInfoBottomSheet.dismiss(receiver.getFragmentManager());
        } else {
            E2eVerifyBottomSheet.show(receiver.getFragmentManager());
            InMeetingInfoBottomSheet.dismiss(receiver.getFragmentManager());
        }
    }

    /**
     * Nothing is shown while the meeting is in the background; otherwise a conference dialog with
     * the panelist appearance result message is shown, tagged with the factory's class name.
     */
    public static void showPanelistAppearanceTip(FragmentManager fm, boolean isInBackground) {
        if (isInBackground) {
            return;
        }
        ConfDialogFactory.newInstance(R.string.zm_alert_change_panelist_appearance_result_message_331754)
                .show(fm, ConfDialogFactory.class.getName());
    }

    /**
     * Updates the audio-source button: visible only when audio needs reconnecting and the switch
     * button is not disabled in the view model's params. Then icon and description follow the
     * source type: 0 speaker on, 1 earphone, 2 wired headset, 3 Bluetooth. A null activity or
     * missing view model logs a call stack and leaves the button untouched.
     */
    public static void refreshAudioSourceButton(FragmentActivity activity, ImageView audioSrcBtn) {
        if (activity == null){
            AppUtils.logCallStack("Please note : Exception happens refreshAudioSourceBtn");
            return;
        }
        ConfTopTitleModel viewModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity,ConfTopTitleModel.class.getName());
        if (viewModel == null){
            AppUtils.logCallStack("Please note : Exception happens refreshAudioSourceBtn");
            return;
        }
        if (audioSrcBtn != null) {
            audioSrcBtn.setVisibility(AudioStatusMgr.getInstance().needsAudioReconnect()
                    && !viewModel.getConfParams().isSwitchAudioSourceButtonDisabled()? View.VISIBLE : View.GONE);
            int type = AudioStatusMgr.getInstance().getAudioSourceType();
            // Defaults used for type 1 and any unknown type: the speaker-off icon with the
            // speakerphone description. Type 1 replaces only the description, so it keeps the
            // speaker-off icon.
            int resId = R.drawable.zm_ic_speaker_off;
            String description = activity.getString(R.string.zm_description_btn_audio_source_speaker_phone);
            switch (type) {
                case 0:
                    resId = R.drawable.zm_ic_speaker_on;
                    description = activity.getString(R.string.zm_description_btn_audio_source_speaker_phone);
                    break;
                case 1:
                    description = activity.getString(R.string.zm_description_btn_audio_source_ear_phone);
                    break;
                case 2:
                    resId = R.drawable.zm_ic_current_headset;
                    description = activity.getString(R.string.zm_description_btn_audio_source_wired);
                    break;
                case 3:
                    resId = R.drawable.zm_ic_current_bluetooth;
                    description = activity.getString(R.string.zm_description_btn_audio_source_bluetooth);
                    break;
                default:
                    break;

            }
            audioSrcBtn.setImageResource(resId);
            audioSrcBtn.setContentDescription(description);
        }
    }

    /**
     * Refreshes the backstage prompts. It first dispatches the refresh UI command, hides all three
     * views, and then shows at most one set: the avatar and presenting prompt when this user is a
     * green room attendee and a share user exists, or the watch-webinar view when green room
     * direct sharing is on. Any null argument returns before the dispatch.
     */
    public static void refreshPresentingOrWatchTip(@Nullable FragmentActivity activity,
                                                   LinearLayout vPresentingPromptLayout,
                                                   AvatarView vPromptAvatarView,
                                                   TextView vBackstageWatchWebinar) {
        if (vPromptAvatarView == null || vBackstageWatchWebinar == null
                || vPresentingPromptLayout == null || activity == null) {
            return;
        }

        // The refresh command is sent on every call with all arguments present, whichever branch
        // follows.
        ConfStateManager.getInstance().getStatusHolder().dispatch(new ConfUICmd(new ConfUICmdData(ConfInstTypeKt.getConfInstType(), ZmConfUICmdType.ON_REFRESH_PRESENTING_AND_WATCHWEBINAR), Boolean.TRUE));

        vPromptAvatarView.setVisibility(View.GONE);
        vPresentingPromptLayout.setVisibility(View.GONE);
        vBackstageWatchWebinar.setVisibility(View.GONE);
        if (ZmCommonShareUtils.isInGRAsAttendee()) {
            final CmmUser user = ZmCommonShareUtils.getActiveShareUser(4);
            if (user != null) {
                vPromptAvatarView.setVisibility(View.VISIBLE);
                vPresentingPromptLayout.setVisibility(View.VISIBLE);
                vPromptAvatarView.show(buildUserAvatar(user));
                String displayName = StringUtils.safeString(user.getScreenName());
                String promptContent = activity.getString(R.string.zm_gr_backstage_prsenting_267913, displayName);
                // The floating tip is added only for a single share source and when this client is
                // not the direct-share client; the avatar and layout are shown either way.
                if (ZmCommonShareUtils.hasSingleShareSource() &&
                        !ZmCommonShareUtils.isDirectShareClient()) {
                    showBackstageTip(activity, promptContent, R.id.presentingPropmt);
                }
                return;
            }
        } else if (ZmCommonShareUtils.isGRDirectSharing()) {
            vBackstageWatchWebinar.setVisibility(View.VISIBLE);
            if (ZmCommonShareUtils.hasSingleShareSource()) {
                String promptContent = activity.getString(R.string.zm_gr_backstage_watch_webinar_267913);
                showBackstageTip(activity, promptContent, R.id.backstageWatchWebinar);
            }
            return;
        }
        // Reached when neither branch returned, including a green room attendee with no active
        // share user.
        TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                TipMessageType.TIP_BACKSTAGE_PRESENTING_OR_WATCH_WEBINAR.name());
    }

    /**
     * Chooses how Leave behaves, checking in order: a green room leave for a non-host attendee
     * outside new breakout meetings; a breakout leave when meeting focus is suppressed or a
     * started breakout is under this user's control; an immediate leave for touch-exploration
     * users who are not host; otherwise a normal leave or the view model's leave action. Only the
     * first two and the normal leave reach leaveContainer.
     */
    public static void onLeaveClicked(@Nullable FragmentActivity activity, ZmLeaveContainer leaveContainer) {
        if (activity == null) {
            return;
        }
        boolean bTalkBack = false;
        AccessibilityManager am = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Touch exploration is counted only when the manager exists, is enabled and has touch
        // exploration on.
        if (am != null && am.isEnabled() && am.isTouchExplorationEnabled()) {
            bTalkBack = true;
        }
        CmmUser me = CmmUserProvider.getMyself2();
        LeaveRequest<LeaveMeetingType> leaveMeetingRequest;

        if (GRMgr.getInstance().isGREnable()
                && me != null
                && !me.isHostCoHost()
                && !BoServiceHelper.isInNewBoMeeting()) {
            // GR leave needs a known local user; with me null this branch and the host checks
            // below are skipped.
            leaveMeetingRequest = new LeaveRequest<>(LeaveMeetingType.GR_NORMAL_MEETING_LEAVE);

        } else if (ConfHelper.isMeetingFocusSuppressed() || (BoServiceHelper.isBoController() && BoServiceHelper.isBoStarted())) {
            leaveMeetingRequest = new LeaveRequest<>(LeaveMeetingType.BO_MEETING_LEAVE);
        } else if (bTalkBack &&
                ((me != null && !me.isHost()) && AudioBroadcastState.getState(1) != 1L)) {
            int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
            // Conference status 8 or 9 sends leave reason 10; any other status sends reason 1, in
            // both cases with the second argument true.
            if (confStatus == 8 || confStatus == 9) {
                ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(10), true);
            } else {
                ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
            }
            // Other activity types still get the leave reason sent, but no leave call is made
            // here.
            if (activity instanceof ClosableMeetingActivity) {
                ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
            }
            return;
        } else {
            // The leave-directly setting or a host/co-host role skips the confirm path and goes
            // straight to a normal leave request.
            if (PTSettingHelper.isLeaveMeetingDirectly() || (me != null && me.isHostCoHost())) {
                leaveMeetingRequest = new LeaveRequest<>(LeaveMeetingType.NORMAL_MEETING_LEAVE);
            } else {
                LeaveConfModel leaveModel = (LeaveConfModel) ConfViewModelMgr.getInstance().getViewModel(activity,LeaveConfModel.class.getName());
                if (leaveModel == null) {
                    ErrorReporter.reportNullPointer("onClickLeave");
                    return;
                }
                // Without the leave-directly setting, a non-host hands the leave to the
                // LeaveConfModel and returns without using leaveContainer.
                leaveModel.leaveWithAction(LeaveBtnAction.BO_LEAVE_MEETING_BTN);
                return;
            }
        }

        leaveContainer.handleLeaveRequest(leaveMeetingRequest);
    }

    /**
     * Calls hasTip for the backstage tip name first, then builds polling tip args with that name,
     * zero id, the anchor view id, the text and arrow direction 1, and shows them through
     * InviteTipDisplay.
     */
    private static void showBackstageTip(@NonNull FragmentActivity activity, String reason, int anchor) {
        TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                TipMessageType.TIP_BACKSTAGE_PRESENTING_OR_WATCH_WEBINAR.name());
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_BACKSTAGE_PRESENTING_OR_WATCH_WEBINAR.name(), 0L)
                .setAnchor(anchor)
                .setMessage(reason)
                .setArrowDirection(1).build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
    }


    /**
     * Runs the runnable whenever an anonymous live data becomes active for the owner. Under
     * LiveData rules onActive fires when the first active observer appears, which happens when the
     * owner reaches at least STARTED, and again after every stop and restart, so the runnable can
     * run many times. A null owner is reported and nothing is registered.
     */
    public static void runOnResume(@Nullable LifecycleOwner lifecycleOwner, @NonNull Runnable runnable) {
        if (lifecycleOwner == null) {
            ErrorReporter.reportNullPointer("runOnReume");
            return;
        }
        new ZmMutableLiveData<Boolean>() {
            @Override
            protected void onActive() {
                super.onActive();
                ZMLog.d(TAG, "runOnReume onActive");
                runnable.run();
            }
        }.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    /**
     * Same mechanism as runOnResume but forwards both lifecycle edges: onActive when the owner
     * becomes started and onInactive when it drops below that, once per transition. A null owner
     * is reported and no listener is attached.
     */
    public static void listenLiveDataLifecycle(@Nullable LifecycleOwner lifecycleOwner, @NonNull LiveDataLifecycleListener runnable) {
        if (lifecycleOwner == null) {
            ErrorReporter.reportNullPointer("runOnReume");
            return;
        }
        new ZmMutableLiveData<Boolean>() {
            @Override
            protected void onActive() {
                super.onActive();
                ZMLog.d(TAG, "listenerLiveDataLifecycle onActive");
                runnable.onActive();
            }

            @Override
            protected void onInactive() {
                super.onInactive();
                ZMLog.d(TAG, "listenerLiveDataLifecycle onInactive");
                runnable.onInactive();
            }
        }.observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });
    }

    /**
     * Sets the shown flag on the context; checkPacMeetingWarning reads this flag to show its
     * warning only once. The dialog and button arguments are not read.
     */
    private static void markPacTipShown(IDefaultConfContext context, DialogInterface dialog, int which) {
        context.setPACTipsHasShown(true);
    }

    /**
     * Acts only while the pip activity is in picture-in-picture mode, which also needs API 26 or
     * higher. It then finds the conference activity by its implementation class name and, if that
     * activity is at least STARTED, moves it to the back so it does not show under the pip window.
     */
    public static void checkAndHideNormalMeeting(ZmConfPipActivity pipActivity) {
        if (pipActivity == null) {
            return;
        }
        if (!(ZmOsUtils.isAtLeastO() && pipActivity.isInPictureInPictureMode())) {
            ZMLog.d(TAG, "checkAndHideNormalMeeting pipActivity is not PIP mode");
            return;
        }
        Activity activity = ActivityLifecycleMgr.getInstance().findActivityByClassName(getConfActivityImplClass2().getName());
        if (activity instanceof ZmBaseConfActivity) {
            ZMLog.d(TAG, ActivityStringUtil.concatWithActivity("checkAndHideNormalMeeting activity=%s", activity));
            if (((ZmBaseConfActivity) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                AppUtils.moveActivityToBack(activity, true);
            }
        }
    }

    /**
     * Does nothing for a null anchor, a view outside a ZMActivity, or when no accessibility
     * service is active; otherwise the text is announced from the anchor.
     */
    public static void announceText(String text, View anchorView) {

        if (anchorView == null) {
            return;
        }

        ZMActivity activity = ZmViewUtil.getActivity(anchorView);
        if (activity == null) {
            return;
        }

        if (!AccessibilityUtils.isAccessibilityActive(activity)) {
            return;
        }

        AccessibilityUtils.announceText(anchorView, text);
    }

    /**
     * Shows the restricted-meeting warning once per context. The shown flag is set only from the
     * positive button, so closing the cancelable dialog another way leaves the flag unset and the
     * next call shows it again. A null context or a non-restricted meeting shows nothing.
     */
    public static void checkPacMeetingWarning(ZMActivity activity) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.isPACMeeting()
                && !confContext.isPACTipsHasShown()) {
            new CustomAlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setMessageRes(R.string.zm_pac_warning_msg_369420)
                    .setPositiveButtonRes(R.string.ok, (dialog, which) -> {
                        markPacTipShown(confContext, dialog, which);
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Picks the bottom sheet by the foldable-UI flag only; both variants get the same manager and
     * instance type.
     */
    public static void showTipDialog(ZMActivity activity, int confinstType) {
        boolean isQ = ContextUtil.isFoldableUiEnabled();
        FragmentManager manager =  activity.getSupportFragmentManager();
        if (isQ) {
            NewAppUsersBottomSheet.show(manager, confinstType);
        } else {
            AppUsersBottomSheet.show7(manager, confinstType);
        }
    }

    /**
     * Shown through TipDialogHelper for 5000 ms; the isInBackground flag is passed on for the
     * helper to decide.
     */
    public static void showAttendeesWaitingTip(ZMActivity activity, boolean isInBackground) {
        if (activity == null) {
            return;
        }
        String tips = activity.getString(R.string.zm_gr_attendees_are_waiting_267913);
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, 5000L);
    }

    public static void showPracticeStartedTip(ZMActivity activity, boolean isInBackground, boolean withAccessibility) {
        if (activity == null) {
            return;
        }
        String tips = activity.getString(R.string.zm_webinar_practice_has_started_txt_244724);
        // With accessibility requested, a plain long toast is used instead of the tip dialog,
        // which takes the 5000 ms duration.
        if (withAccessibility) {
            ZMToast.showToast(tips, Toast.LENGTH_LONG);
        } else {
            TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, 5000L);
        }
    }

    /**
     * Logs the flag at error level, then announces only when an anchor in an activity exists and
     * accessibility is active. A start announces the webinar or meeting text with the live stream
     * name; a stop announces the fixed stopped text.
     */
    public static void announceLobbyLiveStream(boolean isLobbyStart, View anchorView) {
        ZMLog.e(TAG, StringConcatHelper.concat("announceLobbyLiveStream isLobbyStart==", isLobbyStart));

        if (anchorView == null) {
            return;
        }

        Activity activity = ZmViewUtil.getActivity(anchorView);
        if (activity == null) {
            return;
        }

        if (!AccessibilityUtils.isAccessibilityActive(activity)) {
            return;
        }

        String name = MeetingUtils.getLiveStreamName();
        String textToSay = "";
        if (isLobbyStart) {
            textToSay = ConfHelper.isWebinar() ? activity.getString(R.string.zm_lobby_tips_webniar_livestream_started_377018, name) :
                    activity.getString(R.string.zm_lobby_tips_meeting_livestream_started_377018, name);
        } else {
            textToSay = activity.getString(R.string.zm_lobby_tips_stream_stoped_335919);
        }
        AccessibilityUtils.announceText(anchorView, textToSay);
    }

    /**
     * Announces live streaming for accessibility users, with the same anchor and accessibility
     * guards as announceLobbyLiveStream. A start with an empty or null platform says nothing. A
     * stop reuses the anchor's content description with the live button label removed, so a
     * description made of that label followed by a platform name leaves just the platform part.
     */
    public static void announceLiveStream(boolean isLiveStreamStarted, View anchorView, String platform) {
        ZMLog.e(TAG, StringConcatHelper.concat("announceLiveStream liveStreamOn==", isLiveStreamStarted));

        if (anchorView == null) {
            return;
        }

        Activity activity = ZmViewUtil.getActivity(anchorView);
        if (activity == null) {
            return;
        }

        if (!AccessibilityUtils.isAccessibilityActive(activity)) {
            return;
        }

        String textToSay = "";
        if (isLiveStreamStarted) {
            if (StringUtils.isEmptyOrNull(platform)) {
                return;
            }
            textToSay = ConfHelper.isWebinar() ? activity.getString(R.string.zm_live_stream_on_webinar_336019, StringUtils.safeString(platform)) :
                    activity.getString(R.string.zm_live_stream_on_316870, StringUtils.safeString(platform));
        } else {
            String descriptionLiveStreamStop = "";
            // A null content description becomes an empty string, so the stop text is then
            // formatted with an empty platform part.
            descriptionLiveStreamStop = anchorView.getContentDescription() != null ? anchorView.getContentDescription().toString() : "";
            descriptionLiveStreamStop = StringUtils.safeString(descriptionLiveStreamStop)
                    .replace(activity.getString(R.string.zm_live_btn_159402), "");
            textToSay = ConfHelper.isWebinar() ? activity.getString(R.string.zm_live_stream_stop_webinar_336019, StringUtils.safeString(descriptionLiveStreamStop)) :
                    activity.getString(R.string.zm_live_stream_stop_316870, StringUtils.safeString(descriptionLiveStreamStop));
        }
        AccessibilityUtils.announceText(anchorView, textToSay);
    }

    /**
     * Same checks as canEnterPip without error reporting, for cheap UI checks such as button
     * visibility.
     */
    public static boolean isPipEnterable() {
        return canEnterPip(false);
    }

    /**
     * Returns false without trying when no aspect ratio is available or the activity does not
     * support picture-in-picture. The ratio is worked out from the application context, not the
     * activity. Any throwable from the system call is handed to ErrorReporter.rethrowAsRuntime;
     * otherwise the system's success result is returned.
     */
    public static boolean enterPipMode(Activity activity, List<RemoteAction> actionList) {
        Rational ratio = getPipAspectRatio(VideoBoxApplication.getNonNullInstance());
        if (ratio == null) {
            return false;
        }
        if (ContextUtil.isSupportPip(activity)) {
            boolean success = false;
            try {
                success = activity.enterPictureInPictureMode(
                        new PictureInPictureParams.Builder()
                                .setAspectRatio(ratio)
                                .setActions(actionList)
                                .build());
                ZMLog.d(TAG, "enterPipMode success=%b", success);
            } catch (Throwable e) {
                ErrorReporter.rethrowAsRuntime(e);
            }
            return success;
        }
        return false;
    }

    /**
     * True only when the view's hosting activity is a ZMActivity that isFoldableConfSplit reports
     * as split; other hosts, or no host, give false.
     */
    public static boolean isViewInFoldableConf(View view) {
        FragmentActivity activity = ZmUiUtils.getFragmentActivity(view);
        if (activity instanceof ZMActivity) {
            return isFoldableConfSplit((ZMActivity) activity);
        } else {
            return false;
        }
    }

    /**
     * False when the activity has no ConfTopTitleModel; otherwise the model decides.
     */
    public static boolean hasSwitchAudioSource(FragmentActivity ac){
        ConfTopTitleModel topTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(ac, ConfTopTitleModel.class.getName());
        if (topTitleModel != null){
            return topTitleModel.hasSwitchAudioSource();
        }
        return false;
    }

    // Mainboard 未初始化时关闭页面并停止会议服务
    public static boolean checkMainboardInitialized(ClosableMeetingActivity activity) {
        // An initialized mainboard is the normal case and returns true with no side effects.
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null && mainboard.isInitialized()) {
            return true;
        }
        // When not initialized, the preference store is set up, a ConfActivity is marked as
        // finished by uninit before finish runs so its finish handling can read the flag, the
        // activity is finished, and the conference service is stopped when the application
        // instance exists.
        PreferenceUtil.initialize(VideoBoxApplication.getInstance());
        if (activity instanceof ConfActivity) {
            ((ConfActivity) activity).isFinishByUnInit = true;
        }
        activity.finish(true);
        VideoBoxApplication instance = VideoBoxApplication.getInstance();
        if (instance != null) {
            instance.stopConfService();
        }
        return false;
    }

    /**
     * Runs the picture-in-picture gates in a fixed order and returns false at the first failure,
     * logging which one: system support, the user's pip option, keyguard lock, conference
     * connection, own visible share, cloud document sharing, conference task id, REORDER_TASKS
     * permission, and desktop mode. Only the support and task-id failures are reported, and only
     * when needReportError is true.
     */
    public static boolean canEnterPip(boolean needReportError) {
        if (ContextUtil.isSupportPip(VideoBoxApplication.getNonNullInstance()) == false) {
            ZMLog.d(TAG, "canEnterPip isSupportPip false");
            if (needReportError) {
                ErrorReporter.reportIllegalThreadState("it can not enter pip");
            }
            return false;
        }
        if (isPipOptionEnabled() == false) {
            ZMLog.d(TAG, "canEnterPip isPipOptionEnabled false");
            return false;
        }
        if (ZmUiUtils.isKeyguardLocked(VideoBoxApplication.getNonNullInstance())) {

            ZMLog.d(TAG, "canEnterPip isScreenLocked true");
            return false;
        }
        // A lost connection blocks pip unless the meeting is in E2EE silent mode, where pip is
        // allowed while disconnected.
        if (ConfConnectionHelper.isConnected() == false
                && MeetingUtils.isE2eeSilentMode() == false) {
            ZMLog.d(TAG, "canEnterPip isConfConnected false");
            return false;
        }
        //自己正在共享
        if (ZmCommonShareUtils.isVisibleShareSender()) {
            ZMLog.d(TAG, "canEnterPip isSendSharing & !isSharing false");
            return false;
        }
        //共享云白板
        if (CloudDocUtil.isSharingActive()) {
            ZMLog.d(TAG, "canEnterPip isSharingCloudWhiteboard false");
            return false;
        }
        if (ConfUIStatusMgr.getInstance().hasTaskId() == false) {
            ZMLog.d(TAG, "canEnterPip getConfDefaultTaskId false");
            if (needReportError) {
                ErrorReporter.reportIllegalThreadState("it can not enter pip");
            }
            return false;
        }
        if (PermissionHelper.hasPermission(VideoBoxApplication.getNonNullInstance(), Manifest.permission.REORDER_TASKS) == false) {
            ZMLog.d(TAG, "canEnterPip hasPermission REORDER_TASKS false");
            return false;
        }
        if (ZmUiUtils.isSamsungDesktopMode(VideoBoxApplication.getNonNullInstance())) {
            ZMLog.d(TAG, "canEnterPip: isSamsungDesktopModeEnable true");

            return false;
        }
        return true;
    }

    // msgType 为聊天消息的发送对象类型
    private static String[] buildNameAndRoleText(@NonNull Context context, int msgType, String receiverName, String senderName, boolean isToMe){
        if (isToMe) {
            receiverName = context.getString(R.string.zm_lbl_content_me);
        }
        switch (msgType) {
            case 6:
                senderName = StringResourceUtils.appendResourceString(context, R.string.zm_lbl_role_in_waiting_room_289161, StringBuilderHelper.createStringBuilder(senderName));
                receiverName = context.getString(R.string.zm_webinar_txt_hosts_289161);
                break;
            case 5:
                if (ConfHelper.isInSilentModeNow()) {
                    senderName = context.getString(R.string.zm_lbl_waiting_room_chat_title_host);
                }
                if (!isToMe) {
                    receiverName = StringResourceUtils.appendResourceString(context, R.string.zm_lbl_role_in_waiting_room_289161, StringBuilderHelper.createStringBuilder(receiverName));
                }
                break;
            case 7:
                receiverName = context.getString(R.string.zm_mi_everyone_chat_gr_267913);
                break;
            case 0:
                // The everyone-text resource id is chosen by ChatPermissionHelper, so the wording
                // depends on current chat permissions.
                receiverName = context.getString(ChatPermissionHelper.getSendToEveryoneText());
                break;
            case 1:
                receiverName = context.getString(R.string.zm_webinar_txt_all_panelists_289161);
                break;
            case 2:
                // Formats the given receiver together with the all-panelists text in one cc label.
                receiverName = context.getString(R.string.zm_webinar_txt_label_ccPanelist,
                        receiverName, context.getString(R.string.zm_webinar_txt_all_panelists_289161));
                break;
            case 4:
                if (ConfHelper.isInSilentModeNow()) {
                    senderName = context.getString(R.string.zm_lbl_waiting_room_chat_title_host);
                }
                receiverName = context.getString(R.string.zm_mi_waiting_room_participants_289161);
                break;
            default: break;
        }
        return new String[]{senderName, receiverName};
    }

    /**
     * Same eight-case table as getEncryptionTipForBuddy, read from a CmmUser and its screen name;
     * all streams encrypted gives an empty string.
     */
    public static String getEncryptionTipForUser(@NonNull CmmUser user) {
        String name = user.getScreenName();
        boolean isAudioUnencrypt = user.isAudioUnencrypted();
        boolean isVideoUnencrypt = user.isVideoUnencrypted();
        boolean isShareUnencrypt = user.isShareUnencrypted();
        if (isAudioUnencrypt && !isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_211920, name);
        }
        if (!isAudioUnencrypt && isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_video_211920, name);
        }
        if (!isAudioUnencrypt && !isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_share_211920, name);
        }
        if (isAudioUnencrypt && isVideoUnencrypt && !isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_video_211920, name);
        }
        if (isAudioUnencrypt && !isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_share_211920, name);
        }
        if (!isAudioUnencrypt && isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_video_share_211920, name);
        }
        if (isAudioUnencrypt && isVideoUnencrypt && isShareUnencrypt) {
            return VideoBoxApplication.getNonNullInstance().getString(R.string.zm_encryption_audio_video_share_211920, name);
        }
        return "";
    }

    /**
     * Finishes the pip activity whenever the lifecycle manager finds one, whatever its pip mode or
     * lifecycle state; those are only logged. Nothing happens if none is found.
     */
    public static void checkAndHidePip() {
        Activity activity = ActivityLifecycleMgr.getInstance().findActivityByClassName(ZmConfPipActivity.class.getName());
        ZMLog.d(TAG, ActivityStringUtil.concatWithActivity("checkAndHidePip activity=%s", activity));
        if (activity instanceof ZmConfPipActivity) {
            ZmConfPipActivity pipActivity = (ZmConfPipActivity) activity;
            ZMLog.d(TAG, "checkAndHidePip ZmConfPipActivity isInPictureInPictureMode=%b currentState=%s",
                    (ZmOsUtils.isAtLeastO() && activity.isInPictureInPictureMode()),
                    pipActivity.getLifecycle().getCurrentState().name());
            ((ZmConfPipActivity) activity).finish();
        }
    }

    /**
     * Same gate as returnToConfWithPermission: it launches only when the business module mode is
     * not off or a call is active. A successful launch also records home-tab interaction 10 with
     * the common app. The context must be non-null because of the log call.
     */
    public static void returnToConfWithIntent(Context context) {
        ZMLog.i(TAG, "returnToConf, context=%s", context.toString());
        if (VideoBoxApplication.getInstance() == null) {
            return;
        }
        if (!BusinessModuleManager.getInstance().isModeOff() || CallStateUtil.hasActiveCall2()) {
            // 重新进入会议
            PreMeetingUtils.launchConfActivity(context, new ZMReturnToConfIntentWrapper());
            AnnotationSettingsTracker.onReturnToConf();
            ZmPTApp.getInstance().getCommonApp().trackingHomeTabInteract(10);
        }
    }

    /**
     * Launches the conference with the share wrapper for the given path and notifies the tracker.
     * There is no mode or call gate here, unlike returnToConfWithIntent.
     */
    public static void returnToConfWithShare(Context context, String path) {
        ZMLog.i(TAG, "returnToConf, context=%s", context.toString());
        // 重新进入会议
        PreMeetingUtils.launchConfActivity(context, new ZMReturnToConfShareIntentWrapper(path));

        AnnotationSettingsTracker.onReturnToConf();
    }

    /**
     * Picks the more-actions sheet class by the foldable-UI flag: the new sheet's dismiss for
     * foldable UI, MoreActionSheet.canShow otherwise.
     */
    public static void dismissMoreActionSheet(ZMActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        boolean isQ = ContextUtil.isFoldableUiEnabled();
        if (isQ) {
            NewMoreActionSheet.dismiss(manager);
        } else {
            MoreActionSheet.canShow(manager);
        }
    }

    public static void showPListMoreActions(ZMActivity activity, int jobTitleActionType) {
        PListMoreActionSheet.show(activity.getSupportFragmentManager(), jobTitleActionType);
    }


    /**
     * Green room hosts get the all-attendees-left text; everyone else gets the
     * host-ended-webinar-for-attendees text. Shown for 5000 ms.
     */
    public static void showAllAttendeesLeftTip(ZMActivity activity, boolean isInBackground) {
        if (activity == null) {
            return;
        }
        String tips = ConfHelper.isGRHost() ?
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_all_attendees_have_left_267913)
                : VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_host_end_webinar_for_attendees_267913);
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, 5000L);
    }

    /**
     * Hosts never get this tip. Others see the enabled or disabled text for the default duration.
     */
    public static void showQaEnabledTip(ZMActivity activity, boolean isInBackground, boolean enable) {
        if (activity == null) {
            return;
        }
        if (ConfHelper.isMyselfHost()) {
            return;
        }
        String tips = enable ?
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_qa_meeting_has_enable_435687)
                : VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_qa_meeting_has_disable_435687);
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, TipDefaults.DEFAULT_DURATION);
    }

    /**
     * Any ZmBaseConfActivity subclass counts, whichever implementation class is configured.
     */
    public static boolean isConfActivity(Activity activity) {
        return activity instanceof ZmBaseConfActivity;
    }

    /**
     * Tries to open the pip activity over a conference activity. It returns false when the
     * activity is not a conference activity, an outside resource request is pending, pip is
     * temporarily disabled for screen share, the pip gates fail, or an existing pip activity is
     * already in pip mode. Otherwise it launches ZmConfPipActivity with the view state bundle and
     * returns true, meaning only that the launch was issued.
     */
    public static boolean tryShowPip(Activity activity, boolean needBack) {
        ZMLog.d(TAG, "tryShowPip ");
        if (!isConfActivity(activity)) {
            ZMLog.d(TAG, "isConfActivity false return");
            return false;
        }

        if (ConfPipMgr.isRequestingOutRes()) {
           ZMLog.d(TAG, "isRequestingOutRes return");
            return false;
        }

        if (ZmContextManager.getInstance().isTempDisablePip()) {
            ZMLog.d(TAG, "share screen tempDisable return");
            return false;
        }

        if (!isPipEnterable()) {
            ZMLog.d(TAG, "tryShowPip fail");
            return false;
        }
        AppUtils.logCallStack("tryShowPip");

        // A pip activity that exists but is not in pip mode (always the case below API 26) does
        // not block; a fresh show is issued.
        Activity pipActivity = ActivityLifecycleMgr.getInstance().findActivityByClassName(ZmConfPipActivity.class.getName());
        if (pipActivity instanceof ZmConfPipActivity) {
            boolean isInpipMode = ZmOsUtils.isAtLeastO() && pipActivity.isInPictureInPictureMode();
            ZMLog.d(TAG, "tryShowPip inPip=%b", isInpipMode);

            if (isInpipMode) {
                return false;
            }
        }

        ZmConfPipActivity.show(activity, needBack, getConfViewState(activity));
        return true;
    }

    /**
     * Logs a call stack on every call and returns the configured conference activity class from
     * InstanceHolder; many checks here compare against this class name.
     */
    public static Class<?> getConfActivityImplClass2() {
        AppUtils.logCallStack("getConfActivityImplClass");
        return InstanceHolder.getInstance().getConfActivityImplClass();
    }
    
    /**
     * Passes -1 as the items value to the integration launch.
     */
    public static void returnToConf(Context context) {
        returnToConfByIntegration(context, -1);
    }

    /**
     * Acts only in E2EE meetings with a known default status. If chat was disabled because a
     * regulated user joined, the more-actions sheet matching the activity type is closed and a
     * dialog explains it; otherwise a chat re-enabled tip appears, unanchored on large screens and
     * anchored to the More button with arrow direction 3 elsewhere.
     */
    public static void showChatReEnabledTip(final ZMActivity activity) {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }

        if (!context.isE2EEncMeeting()) {
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        if (confStatus.isChatDisabledByRegulatedUserJoinE2EEMeeting()) {
            // Only ConfActivity and ZmFoldableConfActivity get their sheet closed; other activity
            // types still get the dialog.
            if (activity instanceof ConfActivity) {
                MoreActionSheet.canShow(fm);
            } else if (activity instanceof ZmFoldableConfActivity) {
                NewMoreActionSheet.dismiss(fm);
            }
            new CustomAlertDialog.Builder(activity)
                    .setCancelable(true)
                    .setTitle(R.string.zm_chat_disabled_dlg_title_334423)
                    .setMessageRes(R.string.zm_disable_in_meeting_93170)
                    .setPositiveButtonRes(R.string.ok, null)
                    .create()
                    .show();
        } else {
            if (ZmUiUtils.isLargeScreen(activity)) {
                NormalMessageButtonTip.show(fm, new PollingMessageArgs.Builder(TipMessageType.TIP_CHAT_RE_ENABLED.name(), 0L)
                        .setMessage(activity.getString(R.string.zm_chat_re_enabled_msg_334423))
                        .build());
            } else {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_CHAT_RE_ENABLED.name(), 0L)
                        .setAnchor(R.id.btnMore)
                        .setMessage(activity.getString(R.string.zm_chat_re_enabled_msg_334423))
                        .setArrowDirection(3).build();
                InviteTipDisplay.show(fm, tipParams);
            }
        }
    }

    /**
     * Interpreter tip shown with the default duration; a null activity shows nothing.
     */
    public static void showInterpretationTip(ZMActivity activity, boolean isInBackground) {
        if (activity == null) {
            return;
        }
        String tips = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_language_interpretation_interpreter_tip_140281);
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, TipDefaults.DEFAULT_DURATION);
    }

    public static void showPracticeModeTip(ZMActivity activity, boolean isInBackground, boolean isBackstage) {
        if (activity == null) {
            return;
        }
        CmmUser me = CmmUserProvider.getMyself2();
        // View-only users never get a tip. A null user goes on and counts as not host.
        if (me != null && me.isViewOnlyUser()) {
            return;
        }

        // Outside the backstage, hosts and co-hosts get no tip. Inside it, everyone who is not
        // view-only gets one unless the host waits there for the attendees (GR view-only mode).
        boolean isHost = me != null && me.isHostCoHost();
        // Starts with the webinar-panelist text, which the backstage branch replaces.
        String tips = activity.getString(R.string.zm_gr_practice_mode_webinar_panelist);
        if (isBackstage) {
            if (MeetingCommonUtils.isGRViewOnlyMode()) {
                return;
            }

            tips = activity.getString(R.string.zm_gr_practice_mode_backstage_panelist);
        } else if (isHost) {
            return;
        }
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isInBackground, tips, true, 5000L);
    }

    /**
     * Only asks the activity when pip is supported for it, so unsupported devices always report
     * false.
     */
    public static boolean isInPipMode(Activity activity) {
        if (ContextUtil.isSupportPip(activity)) {
            return activity.isInPictureInPictureMode();
        } else {
            return false;
        }
    }

    /**
     * Uses the title model's offset for a foldable conference activity when the model exists; any
     * other case, including a missing model, falls back to ZmUiUtils.getTopOffset.
     */
    public static int getConfTopOffset(ZMActivity activity) {
        if (ContextUtil.isFoldableUiEnabled() && activity instanceof ZmFoldableConfActivity) {
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null){
                return confTopTitleModel.getTopOffset();
            }
        }
        return ZmUiUtils.getTopOffset(activity);

    }

    /**
     * Picks the state to carry into pip by the configured implementation class, not by the passed
     * activity's class. Foldable uses the view model's saved state when the activity is a
     * FragmentActivity; the normal activity uses the video scene manager's scene state; any other
     * class, or a missing model or manager, gives null.
     */
    @SuppressWarnings("deprecation")
    private static Bundle getConfViewState(Activity activity) {
        String confClass = MeetingUiHelper.getConfActivityImplClass2().getName();
        if (ZmFoldableConfActivity.class.getName().equals(confClass)) {
            if (activity instanceof FragmentActivity) {
                ZmBaseConfViewModel model = ConfViewModelMgr.getInstance().getViewModel((FragmentActivity) activity);
                return model != null ? model.getSavedState() : null;
            }
        } else if (ConfActivityNormal.class.getName().equals(confClass)) {
            BaseZmPageAdapter abVideoSceneMgr = ZMConfComponentMgr.getInstance().getAbsVideoSceneMgr();
            return abVideoSceneMgr != null ? abVideoSceneMgr.getSceneState() : null;
        }
        return null;
    }

    /**
     * Text priority: host wording for the host, then view-only meeting wording, otherwise the
     * panelist wording.
     */
    public static String getBackstageHostReturnText() {
        String tips = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_gr_backstage_host_will_be_back_for_panelist_267913);
        if (ConfHelper.isMyselfHost()) {
            tips = VideoBoxApplication.getNonNullInstance()
                    .getString(R.string.zm_gr_backstage_host_will_be_back_for_host_267913);
        } else if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            tips = VideoBoxApplication.getNonNullInstance().getString(R.string
                    .zm_gr_backstage_host_will_be_back_267913);
        }

        return tips;
    }

    /**
     * Launches the conference with the participant-list wrapper and notifies the tracker; the
     * context must be non-null for the log call.
     */
    public static void returnToPList(Context context) {
        ZMLog.i(TAG, "returnToPList, context=%s", context.toString());
        // 重新进入会议
        PreMeetingUtils.launchConfActivity(context, new ZMReturnToPlistConfIntentWrapper());

        AnnotationSettingsTracker.onReturnToConf();
    }

    /**
     * Returns an empty string with no activity, outside a debrief session, or for view-only users.
     * Otherwise the green room host gets the host text, others in the green room get the backstage
     * panelist text, and the rest get the webinar panelist text.
     */
    public static String getDebriefTip(ZMActivity activity) {
        if (activity == null) {
            return "";
        }

        if (!ConfInstMgr.getInstance().getDefaultConfInst().isInDebriefSession()) {
            return "";
        }

        CmmUser me = CmmUserProvider.getMyself2();
        if (me != null && me.isViewOnlyUser()) {
            return "";
        }

        int resId = ConfHelper.isGRHost() ? R.string.zm_gr_host_start_debrief_267913 : GRMgr.getInstance().isInGR() ?
                R.string.zm_gr_panelists_backstage_start_debrief_267913 : R.string.zm_gr_panelists_webinar_start_debrief_267913;
        return activity.getString(resId);
    }

    /**
     * Needs a non-null activity and a default conference context, logging which one is missing. It
     * then asks for pip with needBack true and ignores whether the pip launch happened.
     */
    public static void minimizeMeeting2(Activity activity) {
        ZMLog.d(TAG, "minimizeMeeting() called with: activity = [" + activity + "]");

        if (activity == null) {
            ZMLog.d(TAG, "minimizeMeeting() failed: activity == null");
            return;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "minimizeMeeting() failed: confContext == null");
            return;
        }

        tryShowPip(activity, true);
    }

    /**
     * True whenever the lifecycle manager finds a ZmBaseConfActivity under the configured
     * implementation class name; unlike isConfActivityActive it does not check that activity's
     * active flag.
     */
    public static boolean isConfActivityFront() {
        Activity chatActivity = ActivityLifecycleMgr.getInstance().findActivityByClassName(getConfActivityImplClass2().getName());
        if (chatActivity instanceof ZmBaseConfActivity) {
            return true;
        }

        return false;
    }

    /**
     * Foldable conference activity: the title model's toolbar height, or 0 without a model.
     * ConfActivity: its own toolbar height. Any other activity: 0.
     */
    public static int getConfToolbarHeight(ZMActivity activity){
        if (ContextUtil.isFoldableUiEnabled()&& activity instanceof ZmFoldableConfActivity){
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null){
                return confTopTitleModel.getToolbarHeight();
            }else{
                return 0;
            }
        }else if(activity instanceof ConfActivity){
            return ((ConfActivity) activity).getToolbarHeight();
        }
        return 0;
    }

    /**
     * Below API 29 this always returns false. On 29 or higher the meeting counts as background
     * when there is no front activity, the front activity's class is not exactly the configured
     * implementation class (a subclass does not match), or it is not active.
     */
    public static boolean isConfInBackground() {
        if (ZmOsUtils.isAtLeastQ()) {
            ZMActivity activity = ZMActivity.getFrontActivity();
            if (activity == null || activity.getClass() != getConfActivityImplClass2() || !activity.isActive()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The new join flow always enables the combined waiting screen and logs that; otherwise
     * ConfHelper's combined waiting room setting decides.
     */
    public static boolean isCombineWaitingEnabled() {
        if (ContextUtil.isMeetingNewJoinFlow()) {
            ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("isCombineWaitingForHostAndWaitingRoomEnabled()  = ZmConfigOptionUtils.isMeetingNewJoinFlow()==").append(ContextUtil.isMeetingNewJoinFlow()).toString());
            return true;
        }
        return ConfHelper.isCombineWaitingRoomEnabled();
    }

    /**
     * Reads a boolean config resource, using false when it cannot be read.
     */
    public static boolean hasNoArrowAccelerator(ZMActivity activity) {
        return ResourcesUtils.getBoolean(activity, R.bool.zm_config_no_arrow_accelerator, false);
    }

    /**
     * Like isConfActivityFront but also needs the found conference activity to report itself
     * active.
     */
    public static boolean isConfActivityActive() {
        Activity chatActivity = ActivityLifecycleMgr.getInstance().findActivityByClassName(getConfActivityImplClass2().getName());
        if (chatActivity instanceof ZmBaseConfActivity) {
            return ((ZmBaseConfActivity)chatActivity).isActive();
        }

        return false;
    }

    /**
     * Split mode is reported only for a foldable conference activity with the foldable UI enabled
     * and a title model; every other case is false.
     */
    public static boolean isFoldableConfSplit(ZMActivity activity) {
        if (ContextUtil.isFoldableUiEnabled() && activity instanceof ZmFoldableConfActivity) {
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null) {
                return confTopTitleModel.isSplitMode();
            }
        }
        return false;
    }

    /**
     * Needs a default conference context. Non-webinars open Q&A through MeetingUtils, which needs
     * no activity; webinars need an activity and open the asker fragment for view-only meetings or
     * the answerer fragment otherwise.
     */
    public static void showConfOverlay(ZMActivity activity) {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }
        if (!context.isWebinar()) {
            MeetingUtils.showQA();
        } else {
            if (activity == null) {
                return;
            }
            if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                QaAskerFragment.launch(activity);
            } else {
                QaAnswererFragment.show(activity);
            }
        }

    }

    /**
     * Reads the network type and returns true only for types 2 and 3; every other value gives
     * false.
     */
    public static boolean isSpeakerOrBluetoothRoute() {
        int netState = NetworkUtils.getNetworkType(VideoBoxApplication.getNonNullInstance());
        boolean isConnectedBluetooth = (netState == 3 || netState == 2);
        return isConnectedBluetooth;
    }

    /**
     * With a headset connected the user picks an output in a dialog; otherwise the loudspeaker is
     * toggled directly. A null activity does nothing.
     */
    public static void handleHeadsetAudio(ZMActivity activity) {
        if (activity == null) {
            return;
        }
        if (HeadsetUtil.getInstance().isHeadsetOn()) {
            AudioOutputDialog.showDialog(activity.getSupportFragmentManager());
        } else {
            AudioStatusMgr.getInstance().toggleLoudSpeaker(activity);
        }
    }

    /**
     * A missing preference counts as enabled, so pip is allowed until the user turns it off.
     */
    public static boolean isPipOptionEnabled() {
        return PreferenceUtil.readBooleanValue("PIP_mode_enabled", true);
    }

    //是否在画中画或应用不在前台
    public static boolean isInPipOrNotInConf() {
        // True when the top activity is the pip activity or the app is not visible; a visible app
        // with any other top activity gives false.
        if (ActivityLifecycleMgr.getInstance().getTopActivity() instanceof ZmConfPipActivity) {
            return true;
        }
        if (!ActivityLifecycleMgr.getInstance().isAppVisible()) {
            return true;
        }
        return false;
    }

    /**
     * Only the support and REORDER_TASKS checks from canEnterPip, without logging, reporting or
     * the other gates.
     */
    public static boolean canPipAndReorderTasks() {
        return ContextUtil.isSupportPip(VideoBoxApplication.getNonNullInstance()) &&
                PermissionHelper.hasPermission(VideoBoxApplication.getNonNullInstance(), Manifest.permission.REORDER_TASKS);
    }

    /**
     * Forwards the scene switch to the activity's SceneConfModel; if the model is missing the call
     * is a no-op.
     */
    public static void switchScene(ZMActivity activity, ZmSceneUIInfo sceneUIInfo, boolean allowSwitch) {
        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (sceneConfModel != null) {
            sceneConfModel.switchScene(sceneUIInfo, allowSwitch);
        }
    }
}
