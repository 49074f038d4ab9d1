/*
 * Keeps a participant list for a RecyclerView, split into visible rows (`items`, capped by
 * `DeviceCapabilities.getGridLimit()`), an overflow list `hiddenItems`, and `childItemsMap`, which
 * groups child stream entries under their parent node id. User events enter through
 * `shouldShowUser`, which replaces, removes, swaps or adds a `UserItemModel`. Those paths move
 * entries between the three structures so that the visible count stays at or under the grid limit,
 * and they promote hidden entries when room frees up. Binding runs through two view holders: a
 * full status row and a compact row for multi-stream entries. `onItemsChanged` must run after
 * structural changes, because it rebuilds the header state (title, counts, header, footer and
 * more-button flags) that `getItemViewType` reads.
 */
package com.belrozo.videobox.plist.adapter;

import us.zoom.proguard.AppUtils;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.PListItemActionSheet;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.reaction.ZmVideoEmojiParam;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.AudioUIHelper;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.DeviceCapabilities;
import us.zoom.proguard.DeviceModelUtils;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.RegionUtils;
import us.zoom.proguard.RemoteRoleDialog;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UserItemModel;
import us.zoom.proguard.UserListComparator;
import us.zoom.proguard.UserRoleNameComparator;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Items whose `isActiveSpeakerCandidate` is true are treated as children of the user named by
 * `getParentUserId`. On a parent row, the video-on flag doubles as its expanded flag. Most list
 * code casts entries of `items` to `UserItemModel` without checking.
 */
public class NormalPListAdapter extends ZmBasePListRecyclerAdapter {
    private static final String logTag = "ZmRecyclerNormalPListAdapter";
    /**
     * Threshold used only by `hasEnoughVisibleItems`: fewer than 8 visible non-child rows counts
     * as not enough.
     */
    private static final int DEFAULT_VISIBLE_COUNT = 8;

    /**
     * Overflow beyond the grid limit, kept in promotion order: index 0 is always the next entry
     * moved into `items` when a slot frees. Higher-ranked demoted entries are inserted at the
     * front, and entries of status Others are appended at the back.
     */
    protected ArrayList<UserItemModel> hiddenItems = new ArrayList<>();
    /**
     * Maps a parent node id to all of its child entries, whether or not they are currently shown
     * as rows. The lists persist while the parent is collapsed, so expanding can re-insert them
     * without a new lookup.
     */
    protected HashMap<Long, ArrayList<UserItemModel>> childItemsMap = new HashMap<>();

    /**
     * When true, new items are marked hidden, the header is always shown, the title uses the
     * in-meeting string, and unread chat counts are suppressed.
     */
    private boolean inMeeting = false;
    /**
     * Chooses the E2E title in `onItemsChanged`, and turns off the guest background in
     * multi-stream rows.
     */
    private boolean e2eMeeting = false;
    /**
     * Read once in the constructor, so a later change to the GR setting does not affect the
     * GR-move header flag until a new adapter is made.
     */
    private boolean grEnabled;
    private Context context;

    /**
     * Full participant row. Views are looked up once per holder and reused across recycles, so
     * every branch of `bind2` must set or hide each status view itself.
     */
    public class NormalItemViewHolder extends PListViewHolder {
        AvatarView avatarView;
        TextView screenNameText;
        TextView pronounsText;
        TextView roleText;
        TextView unreadCountText;
        ImageView audioIcon;
        ImageView archiveIcon;
        ImageView videoIcon;
        ImageView recordingIcon;
        ImageView cmrRecordingIcon;
        ImageView raiseHandIcon;
        AppCompatImageView localLiveIcon;
        ImageView emojiIcon;
        EmojiTextView emojiText;
        TextView languageText;
        ImageView attentionIcon;
        ImageView ccIcon;
        ImageView idpIcon;
        ImageView pureAudioIcon;
        View expandLayout;
        View expandTouchView;
        ImageView expandIcon;
        TextView inBoText;
        TextView leftCountText;
        View userItemLeftSpace;
        AppCompatImageView pairIcon;

        public NormalItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            screenNameText = itemView.findViewById(R.id.txtScreenName);
            pronounsText = itemView.findViewById(R.id.txtPronouns);
            roleText = itemView.findViewById(R.id.txtRole);
            unreadCountText = itemView.findViewById(R.id.txtUnreadMessageCount);
            audioIcon = itemView.findViewById(R.id.imgAudio);
            archiveIcon = itemView.findViewById(R.id.imgArchive);
            videoIcon = itemView.findViewById(R.id.imgVideo);
            recordingIcon = itemView.findViewById(R.id.imgRecording);
            cmrRecordingIcon = itemView.findViewById(R.id.imgCMRRecording);
            raiseHandIcon = itemView.findViewById(R.id.imgRaiseHand);
            localLiveIcon = itemView.findViewById(R.id.imgLocalLive);
            emojiIcon = itemView.findViewById(R.id.imgEmoji);
            emojiText = itemView.findViewById(R.id.txtEmoji);
            languageText = itemView.findViewById(R.id.imgLan);
            attentionIcon = itemView.findViewById(R.id.imgAttention);
            ccIcon = itemView.findViewById(R.id.imgCc);
            idpIcon = itemView.findViewById(R.id.imgIdp);
            pureAudioIcon = itemView.findViewById(R.id.imgPureAudio);
            leftCountText = itemView.findViewById(R.id.txtLeftCount);
            expandLayout = itemView.findViewById(R.id.llExpand);
            expandTouchView = itemView.findViewById(R.id.expandAxView);
            expandIcon = itemView.findViewById(R.id.imgExpand);
            inBoText = itemView.findViewById(R.id.txtInBo);
            userItemLeftSpace = itemView.findViewById(R.id.vUserItemLeftSpace);
            pairIcon = itemView.findViewById(R.id.imgpair);
        }

        /**
         * Resolves the item at `position` and fills the row in stages, each ending early:
         * out-of-range hides the row, a nonzero role state gives a fixed admin row,
         * `isInBoMeeting` gives a greyed row, a missing live user gives a name-only row, and
         * otherwise all status icons are computed. Audio, video, unread, archive, expand and click
         * setup run only for the last two cases.
         */
        public void bind2(int position) {
            // Covers both a stale position after the list shrank and an empty list. The row is
            // hidden rather than bound with another user's data.
            if (items.size() <= position || items.size() == 0) {
                itemView.setVisibility(View.GONE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            AbstractConfUser confUserItem = items.get(position);
            if (!(confUserItem instanceof UserItemModel)) {
                return;
            }

            UserItemModel userItem = (UserItemModel) confUserItem;
            // The rejoin counter appears only from 4 rejoins upward, and never on child entries or
            // while meeting focus is suppressed. For example, a count of 5 passes 5 both as the
            // plural selector and as the format argument.
            int disCount = ZmPListSceneHelper.getLeftCount(userItem.getUserKey());
            if (disCount >= 4 && !ConfHelper.isMeetingFocusSuppressed() && !userItem.isActiveSpeakerCandidate()) {
                leftCountText.setText(VideoBoxApplication.getNonNullInstance().getResources().getQuantityString(R.plurals.zm_e2e_plist_rejoin_times_171869, disCount, disCount));
                leftCountText.setVisibility(View.VISIBLE);
            } else {
                leftCountText.setVisibility(View.GONE);
            }
            // These two views are null-checked because the inflated layout may not contain them.
            if (userItemLeftSpace != null) {
                if (userItem.isInCompanionMode()) {
                    userItemLeftSpace.setVisibility(View.VISIBLE);
                } else {
                    userItemLeftSpace.setVisibility(View.GONE);
                }
            }
            if (pairIcon != null) {
                if (userItem.isCompanionMode()) {
                    pairIcon.setVisibility(View.VISIBLE);
                } else {
                    pairIcon.setVisibility(View.GONE);
                }
            }
            // A nonzero role state marks a non-participant admin row. It gets a theme-dependent
            // fixed avatar with every status icon hidden, and its click is routed to
            // `onItemClicked`, which opens `RemoteRoleDialog` instead of the action sheet.
            if (userItem.getRoleState() != 0) {
                screenNameText.setText(userItem.getScreenName());
                screenNameText.setTextColor(VideoBoxApplication.getNonNullInstance().getResources().getColor(R.color.zm_v2_txt_primary_color));
                pronounsText.setVisibility(View.GONE);
                avatarView.setVisibility(View.VISIBLE);
                AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
                boolean isNightMode = ZmUiUtils.isNightMode();
                params.setResource(isNightMode ? R.drawable.zm_ic_admin_avatar_dark : R.drawable.zm_ic_admin_avatar, null);
                avatarView.setAvatar(params);
                itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
                roleText.setVisibility(View.GONE);
                unreadCountText.setVisibility(View.GONE);
                audioIcon.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                recordingIcon.setVisibility(View.GONE);
                cmrRecordingIcon.setVisibility(View.GONE);
                raiseHandIcon.setVisibility(View.GONE);
                localLiveIcon.setVisibility(View.GONE);
                languageText.setVisibility(View.GONE);
                attentionIcon.setVisibility(View.GONE);
                ccIcon.setVisibility(View.GONE);
                pureAudioIcon.setVisibility(View.GONE);
                leftCountText.setVisibility(View.GONE);
                itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
                inBoText.setVisibility(View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(userItem);
                    }
                });
                return;
            }
            // Fetched through the scene settings on each bind. `tmpUser` is null when the node id
            // no longer resolves to a live user, and the later branches test for that.
            CmmConfStatus curConfStatus = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfStatusObj();
            CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getMyself();
            CmmUser tmpUser = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userItem.getNodeId());

            // Rows where `isInBoMeeting` is true show the name in the secondary colour plus the
            // `inBoText` label. Every status icon is hidden, and the method returns before the
            // audio, video and click setup below.
            if (userItem.isInBoMeeting()) {
                screenNameText.setText(userItem.getScreenName());
                screenNameText.setTextColor(VideoBoxApplication.getNonNullInstance().getResources().getColor(R.color.zm_v2_txt_secondary));
                avatarView.setVisibility(View.VISIBLE);
                AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
                params.setName(userItem.getScreenName(), userItem.getScreenName());
                // Avatar precedence when the live user exists: avatars disallowed by conf status
                // gives an empty path, then the phone icon for call-in users, then the H323 icon,
                // then the stored picture label, and finally the room icon for SZR users.
                if (tmpUser != null) {
                    if (curConfStatus != null && !curConfStatus.isAvatarAllowed()) {
                        params.setPath("");
                    } else {
                        if (tmpUser.isPureCallInUser()) {
                            params.setResource(R.drawable.avatar_phone_green, null);
                        } else if (tmpUser.isH323User()) {
                            params.setResource(R.drawable.zm_h323_avatar, null);
                        } else {
                            // The spotlighted flag is used as a "label already fetched" marker. On
                            // the first bind, the user's small picture path is copied into the
                            // label, and later binds reuse that label without asking `tmpUser`
                            // again.
                            if (!userItem.isSpotlighted()) {
                                userItem.setLabel(tmpUser.getSmallPicPath());
                                userItem.setSpotlighted(true);
                            }
                            if (!StringUtils.isEmptyOrNull(userItem.getLabel())) {
                                params.setPath(userItem.getLabel());
                            } else if (tmpUser.isSZRUser()) {
                                params.setResource(R.drawable.zm_room_icon, tmpUser.getUserGUID());
                            }
                        }
                    }
                }
                avatarView.setAvatar(params);
                inBoText.setVisibility(View.VISIBLE);
                leftCountText.setVisibility(View.GONE);

                itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
                roleText.setVisibility(View.GONE);
                unreadCountText.setVisibility(View.GONE);
                audioIcon.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
                recordingIcon.setVisibility(View.GONE);
                cmrRecordingIcon.setVisibility(View.GONE);
                raiseHandIcon.setVisibility(View.GONE);
                localLiveIcon.setVisibility(View.GONE);
                languageText.setVisibility(View.GONE);
                attentionIcon.setVisibility(View.GONE);
                ccIcon.setVisibility(View.GONE);
                pureAudioIcon.setVisibility(View.GONE);

                itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
                return;
            } else {
                inBoText.setVisibility(View.GONE);
            }

            screenNameText.setText(userItem.getScreenName());
            screenNameText.setTextColor(VideoBoxApplication.getNonNullInstance().getResources().getColor(R.color.zm_v2_txt_primary_color));
            // Non-empty pronouns are shown wrapped in parentheses, so "she/her" becomes
            // "(she/her)".
            if (!userItem.getPronouns().isEmpty()) {
                pronounsText.setVisibility(View.VISIBLE);
                pronounsText.setText(StringBuilderHelper.createStringBuilder("(").append(userItem.getPronouns()).append(")").toString());
            } else {
                pronounsText.setVisibility(View.GONE);
            }
            itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
            // In edit mode, none of the live-user lookups below run, and only the shared audio,
            // video and expand setup further down applies.
            if (!itemView.isInEditMode()) {
                // Without a live user, the row shows only a name-based avatar, and all status
                // views are hidden. The return also skips the click listeners, so the row keeps
                // whatever listeners the holder had before.
                if (tmpUser == null) {
                    avatarView.setVisibility(View.VISIBLE);
                    AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
                    params.setName(userItem.getScreenName(), userItem.getScreenName());
                    avatarView.setAvatar(params);

                    roleText.setVisibility(View.GONE);
                    unreadCountText.setVisibility(View.GONE);
                    audioIcon.setVisibility(View.GONE);
                    videoIcon.setVisibility(View.GONE);
                    recordingIcon.setVisibility(View.GONE);
                    cmrRecordingIcon.setVisibility(View.GONE);
                    raiseHandIcon.setVisibility(View.GONE);
                    localLiveIcon.setVisibility(View.GONE);
                    languageText.setVisibility(View.GONE);
                    attentionIcon.setVisibility(View.GONE);
                    ccIcon.setVisibility(View.GONE);
                    pureAudioIcon.setVisibility(View.GONE);
                    return;
                }

                // Host and co-host are decided by the settings' display rules for this user, not
                // by raw role flags. The results drive both the role label and the CMMR recording
                // case below.
                boolean isHost = ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsHost(userItem.getUser());
                boolean isCoHost = ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsCohost(userItem.getUser());
                roleText.setVisibility(View.VISIBLE);

                // For the local user, the label combines "me" with host or co-host. For others,
                // the order is host, co-host, silent mode, guest, and otherwise the label is
                // hidden.
                boolean isMe = curConfStatus != null && curConfStatus.isMyself(userItem.getNodeId());
                if (isMe) {
                    roleText.setText(isHost ? R.string.zm_lbl_role_me_host_128136 :
                            isCoHost ? R.string.zm_lbl_role_me_cohost_128136 : R.string.zm_lbl_role_me);
                } else {
                    boolean mE2EMeeting = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isE2EEncMeeting();
                    // Guest styling is dropped in E2E meetings, so such a user gets neither the
                    // guest background nor the guest label.
                    boolean isGuest = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isShowGuest(userItem.getUser()) && !mE2EMeeting;
                    itemView.setBackgroundResource(isGuest ? R.drawable.zm_list_selector_guest : R.drawable.zm_list_selector_normal);
                    if (isHost) {
                        roleText.setText(R.string.zm_lbl_role_host_128136);
                    } else if (isCoHost) {
                        roleText.setText(R.string.zm_lbl_role_cohost_128136);
                    } else if (tmpUser.inSilentMode()) {
                        roleText.setText(R.string.zm_lbl_role_in_silent_mode);
                    } else if (isGuest) {
                        roleText.setText(R.string.zm_lbl_role_guest_128136);
                    } else {
                        roleText.setVisibility(View.GONE);
                    }
                }

                ccIcon.setVisibility(ZmPListMultiInstHelper.getInstance().getSettingsByScene().isMySelfDisplayAsHost() && tmpUser.canActAsCCEditor() && tmpUser.canEditCC() ?
                        View.VISIBLE : View.GONE);
                ccIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_des_plist_cc_307499));
                idpIcon.setVisibility(tmpUser.isIdpIdentitySharing() ? View.VISIBLE : View.GONE);
                idpIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_idp_verify_ax_291884));

                boolean isRecording = tmpUser.isRecording();
                // For host or co-host under CMMR recording, the cloud-record icon replaces the
                // per-user recording icon. It still depends on the record indicator being
                // available, and the user's own `isRecording` is ignored in this case.
                boolean isCMMR = (isHost || isCoHost) && ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCMMRRecording();
                if (isCMMR) {
                    recordingIcon.setVisibility(View.GONE);
                    cmrRecordingIcon.setVisibility(ZmPListMultiInstHelper.getInstance().getDefaultSettings().isMyRecordIndicatorAvailable() ?
                            View.VISIBLE : View.GONE);
                    cmrRecordingIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_recording));
                } else if (!isRecording) {
                    recordingIcon.setVisibility(View.GONE);
                    cmrRecordingIcon.setVisibility(View.GONE);
                } else {
                    cmrRecordingIcon.setVisibility(View.GONE);
                    recordingIcon.setVisibility(View.VISIBLE);
                    recordingIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_recording));
                }
                AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
                params.setName(userItem.getScreenName(), userItem.getScreenName());
                if (curConfStatus != null && !curConfStatus.isAvatarAllowed()) {
                    params.setPath("");
                } else {
                    if (tmpUser.isPureCallInUser()) {
                        params.setResource(R.drawable.avatar_phone_green, null);
                    } else if (tmpUser.isH323User()) {
                        params.setResource(R.drawable.zm_h323_avatar, null);
                    } else {
                        if (!userItem.isSpotlighted()) {
                            userItem.setLabel(tmpUser.getSmallPicPath());
                            userItem.setSpotlighted(true);
                        }
                        if (!StringUtils.isEmptyOrNull(userItem.getLabel())) {
                            params.setPath(userItem.getLabel());
                        } else if (tmpUser.isSZRUser()) {
                            params.setResource(R.drawable.zm_room_icon, tmpUser.getUserGUID());
                        }
                    }
                }
                avatarView.setAvatar(params);

                // Emoji reaction display for this row is handed to the video emoji controller,
                // built from the live user.
                ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().setEmojiView(emojiIcon, emojiText, null, new ZmVideoEmojiParam(tmpUser));

                // The local-live icon is suppressed while in GR, even if the user is local live
                // streaming.
                localLiveIcon.setVisibility(GRMgr.getInstance().isInGR() || !tmpUser.isLocalLiveStreaming() ? View.GONE : View.VISIBLE);

                // A raised hand takes priority and reuses `raiseHandIcon` with a skin-toned
                // drawable. Only otherwise is a non-verbal feedback drawable shown in the same
                // view, and only if the feedback has not expired and the feature is enabled. A
                // null drawable hides the view.
                if (tmpUser.getRaiseHandState()) {
                    raiseHandIcon.setVisibility(View.VISIBLE);
                    raiseHandIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_raise_hand));
                    raiseHandIcon.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(tmpUser.getSkinTone()));
                } else {
                    Drawable drawable = null;
                    int feedback = tmpUser.getFeedback();
                    if (!tmpUser.isNonVerbalFeedbackExpired() && ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().isNVFVideoEmojiReactionEnabled()) {
                        drawable = ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getNVFVideoReactionDrawable(feedback, tmpUser.getEmojiReactionSkinTone(), 1);
                    }
                    if (drawable != null) {
                        raiseHandIcon.setVisibility(View.VISIBLE);
                        raiseHandIcon.setImageDrawable(drawable);
                        raiseHandIcon.setContentDescription(MeetingUiHelper.getReactionLabel(feedback, false));
                    } else {
                        raiseHandIcon.setVisibility(View.GONE);
                    }
                }

                bindInterpretationIcon(languageText, tmpUser);
                // `user` is the local participant. The attention icon appears only for a host,
                // co-host or BO moderator while attention tracking is enabled and sharing is
                // visible. INVISIBLE rather than GONE keeps the row layout stable for users in
                // attention mode.
                CmmAttentionTrackMgr attentionMgr = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getAttentionTrackAPI();
                if (attentionMgr != null && attentionMgr.isConfAttentionTrackEnabled() && ZmCommonShareUtils.isShareVisible() &&
                        (user != null && (user.isHost() || user.isCoHost() || user.isBOModerator()))) {
                    final boolean visible = !userItem.isInAttentionMode();
                    attentionIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
                } else {
                    attentionIcon.setVisibility(View.GONE);
                }

                // The pure-audio icon tracks whether this user is sharing computer audio only.
                if (tmpUser.isSharingPureComputerAudio()) {
                    pureAudioIcon.setVisibility(View.VISIBLE);
                    pureAudioIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_accessibility_audio_sharing_41468));
                } else {
                    pureAudioIcon.setVisibility(View.GONE);
                }
            }

            // An audio type of 2 hides the audio icon. The video icon depends only on whether the
            // user has a camera, and its image shows whether video is being sent.
            final boolean hasAudio = userItem.getAudioType() != 2;
            avatarView.setVisibility(View.VISIBLE);
            audioIcon.setVisibility(hasAudio ? View.VISIBLE : View.GONE);
            videoIcon.setVisibility(userItem.hasCamera() ? View.VISIBLE : View.GONE);
            // The icon comes from `AudioUIHelper` based on conf instance type, edit mode, audio
            // state, audio type and node id. If the result is an `AnimationDrawable`, it is
            // started just after, so the animated state actually plays.
            audioIcon.setImageResource(AudioUIHelper.getAudioStatusIcon(ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInstType(), itemView.isInEditMode(), userItem.isAudioOn(), userItem.getAudioType(), userItem.getNodeId()));
            videoIcon.setImageResource(userItem.isSendingVideo() ? R.drawable.zm_video_on : R.drawable.zm_video_off);
            String audioStatusDesc = VideoBoxApplication.getNonNullInstance().getResources().getString(userItem.isAudioOn() ? R.string.zm_description_plist_status_audio_on : R.string.zm_description_plist_status_audio_off);
            audioIcon.setContentDescription(audioStatusDesc);
            String videoStatusDesc = VideoBoxApplication.getNonNullInstance().getResources().getString(userItem.isSendingVideo() ? R.string.zm_description_plist_status_video_on : R.string.zm_description_plist_status_video_off);
            videoIcon.setContentDescription(videoStatusDesc);
            Drawable drawable = audioIcon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }

            // Unread chat counts are shown only when not in meeting. Counts of 100 and above are
            // capped, so 42 displays "42" and 150 displays "99+". The same text feeds the
            // accessibility description.
            if (!inMeeting && userItem.getUnreadChatCount() > 0) {
                unreadCountText.setVisibility(View.VISIBLE);
                String unreadChatCountString = userItem.getUnreadChatCount() < 100 ? String.valueOf(userItem.getUnreadChatCount()) : "99+";
                unreadCountText.setText(unreadChatCountString);
                String unreadChatMessageDesc = VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_unread_chat_message, unreadChatCountString);
                unreadCountText.setContentDescription(unreadChatMessageDesc);
            } else {
                unreadCountText.setVisibility(View.GONE);
            }

            // The archive icon shows when `MeetingUtils` reports this node as an archiving user in
            // the current conf instance type.
            final boolean isArchiving = MeetingUtils.isArchivingUser(ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInstType(), userItem.getNodeId());
            archiveIcon.setVisibility(isArchiving ? View.VISIBLE : View.GONE);
            archiveIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_archived_294175));
            // Non-parent rows use INVISIBLE so the expand slot still takes space and names line up
            // across rows. For parents, the video-on flag means expanded, and the icon then offers
            // the collapse action.
            expandIcon.setVisibility(userItem.isParentUser() ? View.VISIBLE : View.INVISIBLE);
            if (userItem.isParentUser()) {
                if (userItem.isVideoOn()) {
                    expandIcon.setImageResource(R.drawable.zm_directory_group_expand);
                    expandIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_plist_multiUser_collapse_295759));
                } else {
                    expandIcon.setImageResource(R.drawable.zm_directory_group_unexpand);
                    expandIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_plist_multiUser_expand_295759));
                }

                String stateDesc = userItem.isVideoOn() ? VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_plist_multiUser_expand_295759) : VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_plist_multiUser_collapse_295759);
                expandTouchView.setContentDescription(stateDesc);
                // With accessibility active, the dedicated touch view becomes visible and the
                // toggle listener goes on the icon. Otherwise the whole expand layout toggles the
                // children.
                if (AccessibilityUtils.isAccessibilityActive(VideoBoxApplication.getNonNullInstance())) {
                    expandTouchView.setVisibility(View.VISIBLE);
                    expandIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleChildren(userItem, userItem.getNodeId());
                        }
                    });
                } else {
                    expandLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toggleChildren(userItem, userItem.getNodeId());
                        }
                    });
                }
            } else {
                // On a non-parent row, tapping the expand area acts like tapping the row.
                expandLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(userItem);
                    }
                });
            }

            // Set last, so a tap on the row opens the same handling as `onItemClicked` for every
            // row that reaches this point.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(userItem);
                }
            });
        }
    }

    /**
     * Compact row for multi-stream child entries: name, a fixed video-on description, and an
     * avatar taken from the parent user.
     */
    public class MultiStreamItemViewHolder extends PListViewHolder {
        AvatarView avatarView;
        TextView screenNameText;
        ImageView videoIcon;

        public MultiStreamItemViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            screenNameText = itemView.findViewById(R.id.txtScreenName);
            videoIcon = itemView.findViewById(R.id.imgVideo);
        }

        /**
         * Unlike `bind2`, an out-of-range position returns without touching visibility, so a
         * recycled view keeps its previous content and visibility.
         */
        public void bind3(int position) {
            if (items.size() <= position || items.size() == 0) {
                return;
            }

            AbstractConfUser confUserItem = items.get(position);
            if (!(confUserItem instanceof UserItemModel)) {
                return;
            }
            UserItemModel userItem = (UserItemModel) confUserItem;

            videoIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().getString(R.string.zm_description_plist_status_video_on));
            screenNameText.setText(userItem.getScreenName());
            avatarView.setVisibility(View.VISIBLE);
            AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
            // The avatar uses the parent's name and picture. It is filled only when avatars are
            // allowed and the parent still resolves. The same one-time label caching as in `bind2`
            // applies, with the room icon used for SZR parents.
            CmmUser parentNode = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userItem.getParentUserId());
            if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isAvatarAllowed() && parentNode != null) {
                params.setName(parentNode.getScreenName(), parentNode.getScreenName());
                if (!userItem.isSpotlighted()) {
                    userItem.setLabel(parentNode.getSmallPicPath());
                    userItem.setSpotlighted(true);
                }
                if (!StringUtils.isEmptyOrNull(userItem.getLabel())) {
                    params.setPath(userItem.getLabel());
                } else if (parentNode.isSZRUser()) {
                    params.setResource(R.drawable.zm_room_icon, parentNode.getUserGUID());
                }
            }
            // Guest styling follows the parent user, and is turned off when the adapter's
            // `e2eMeeting` field is set.
            boolean showGuest = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isShowGuest(parentNode) && !e2eMeeting;
            itemView.setBackgroundResource(showGuest ? R.drawable.zm_list_selector_guest : R.drawable.zm_list_selector_normal);

            avatarView.setAvatar(params);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(userItem);
                }
            });
        }
    }

    /**
     * `context` is kept for dialogs and action sheets, which open only when it is a `ZMActivity`.
     */
    public NormalPListAdapter(Context context) {
        super();
        this.context = context;
        grEnabled = GRMgr.getInstance().isGREnable();
    }

    /**
     * Merges saved child lists into the map, with restored keys replacing existing ones, then
     * re-sorts every list. Visible rows are not changed here.
     */
    public void restoreChildMap(HashMap<Long, ArrayList<UserItemModel>> map) {
        childItemsMap.putAll(map);
        sortChildMap();
    }

    /**
     * Appends to the back of the overflow without checking duplicates or the grid limit, then
     * refreshes the header counts.
     */
    public void addToHidden(List<UserItemModel> hidden) {
        hiddenItems.addAll(hidden);
        onItemsChanged();
    }

    public void setE2eMeeting(boolean e2eMeeting) {
        this.e2eMeeting = e2eMeeting;
    }

    /**
     * Only the multi-user view type gets the compact layout. Every other type, normal rows
     * included, is inflated from the full item layout.
     */
    @Override
    public PListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (plistViewType.VIEW_TYPE_MULTIUSER_ITEM.ordinal() == viewType) {
            return new MultiStreamItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_plist_mutistream_user_item, parent, false));
        }
        return new NormalItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_plist_item, parent, false));
    }

    /**
     * Dispatches by holder class. Holders of any other type are left unbound here.
     */
    @Override
    public void bindItemViewHolder(PListViewHolder holder, int position) {
        if (holder instanceof NormalItemViewHolder) {
            ((NormalItemViewHolder) holder).bind2(position);
        } else if (holder instanceof MultiStreamItemViewHolder) {
            ((MultiStreamItemViewHolder) holder).bind3(position);
        }
    }

    /**
     * Adds rows without applying the grid limit or sorting. `sortItems` is a separate step the
     * caller must run.
     */
    public void addItems(List<UserItemModel> itemModels) {
        items.addAll(itemModels);
        onItemsChanged();
    }

    public void setInMeeting(boolean inMeeting) {
        this.inMeeting = inMeeting;
    }

    /**
     * Linear scan that returns the first hidden index with this node id, or -1.
     */
    protected int findHiddenIndex(long userId) {
        int index = 0;
        for (UserItemModel item : hiddenItems) {
            if (item.getNodeId() == userId) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Adapter-specific lists are emptied before the base clear, so no hidden or child entries
     * survive a reset.
     */
    @Override
    public void clear() {
        hiddenItems.clear();
        childItemsMap.clear();
        super.clear();
    }

    public void updateFooterVisibility(boolean showFooter) {
        // `state` is created lazily by `onItemsChanged`, so calling this earlier has no effect.
        if (state != null) {
            state.setShowFooter(showFooter);
        }
    }

    /**
     * Removes a visible row, promotes at most one hidden entry if the list fell under the grid
     * limit, then updates the child map. For example, with a limit of 10 and 10 rows, a removal
     * leaves 9, and `hiddenItems[0]` is appended to restore 10. A child is dropped from its
     * parent's list. A parent loses its whole child list, plus its child rows if it was expanded.
     */
    protected boolean removeItemAt(int position) {
        AbstractConfUser item = items.remove(position);
        if (!(item instanceof UserItemModel)) {
            // A non-`UserItemModel` entry is still removed from `items`, but the header is not
            // refreshed and false is returned.
            return false;
        } else {
            UserItemModel userItem = (UserItemModel) item;
            if (items.size() < DeviceCapabilities.getGridLimit() && !hiddenItems.isEmpty()) {
                UserItemModel move_item = hiddenItems.get(0);
                items.add(move_item);
                hiddenItems.remove(0);
            }
            if (userItem.isActiveSpeakerCandidate()) {
                removeChildFromMap(userItem.getNodeId(), userItem.getParentUserId(), false);
            } else if (userItem.isParentUser()) {
                removeChildFromMap(0L, userItem.getNodeId(), true);
                if (userItem.isVideoOn()) {
                    removeChildrenOf(userItem.getNodeId());
                }
            }
            onItemsChanged();
            return true;
        }
    }

    /**
     * Visible rows are searched first, then the overflow. A hidden hit is removed directly, with
     * no promotion and no child-map cleanup.
     */
    public boolean removeItemById(long userId) {
        int index = findPositionById(userId);
        if (index != -1 && index < items.size()) {
            return removeItemAt(index);
        } else {
            index = findHiddenIndex(userId);
            if (index >= 0 && index < hiddenItems.size()) {
                hiddenItems.remove(index);
                onItemsChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the parent is not among the visible rows.
     */
    public void removeItemByParent(long parentNodeId) {
        int index = findPositionById(parentNodeId);
        if (index >= 0) {
            removeItemAt(index);
        }
    }

    /**
     * Maps adapter positions to view types. With the header shown, position 0 is the header and
     * user positions shift by one. For example, with 3 users, position 0 is the header, positions
     * 1 to 3 map to users 0 to 2, and position 4 is the footer when the footer is enabled.
     */
    @Override
    public int getItemViewType(int position) {
        //judge header item and footer item as different item then normal item
        if (state == null) {
            return getNormalViewType(position);
        } else if (!state.isShowHeader()) {
            if (state.isShowFooter() && this.isFooterPosition(position)) {
                return plistViewType.VIEW_TYPE_FOOTER.ordinal();
            }
            return getNormalViewType(position);
        } else {
            if (position == 0) {
                return plistViewType.VIEW_TYPE_HEADER.ordinal();
            } else if (state.isShowFooter() && position > getUserCount()) {
                return plistViewType.VIEW_TYPE_FOOTER.ordinal();
            }
            return getNormalViewType(position - 1);
        }
    }

    /**
     * With no users, position 0 is the footer. Otherwise any position at or beyond the user count
     * is.
     */
    private boolean isFooterPosition(int position) {
        if (position == 0 && getUserCount() == 0) {
            return true;
        }
        return position >= getUserCount();
    }

    /**
     * Stores a child only if its parent has a positive id and no children recorded yet. That first
     * child also marks the visible parent row as a parent. It returns true only in that case, and
     * `replaceItem` then drops the child's row.
     */
    private boolean addChildToMap(UserItemModel child) {
        long parentId = child.getParentUserId();
        if (parentId <= 0) {
            return false;
        }
        ZMLog.d(logTag, " addChildToMap");
        ArrayList<UserItemModel> childList = childItemsMap.get(parentId);
        if (childList == null) {
            childList = new ArrayList<>();
            childItemsMap.put(parentId, childList);
        }
        if (childList.size() <= 0) {
            ZMLog.d(logTag, " addChildToMap add");
            childList.add(child);
            int position = findPositionById(parentId);
            if (position >= 0) {
                ZMLog.d(logTag, " addChildToMap parent");
                AbstractConfUser parent = items.get(position);
                if (parent instanceof UserItemModel) {
                    ((UserItemModel) parent).setParentUser(true);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Querying the view type has a side effect: each non-child normal row is reconciled with
     * `childItemsMap` through `refreshExpandState`. Out-of-range positions and non-`UserItemModel`
     * entries fall back to the normal type.
     */
    private int getNormalViewType(int position) {
        plistViewType viewType = plistViewType.VIEW_TYPE_NORMAL_ITEM;
        if (items.size() != 0 && position < getUserCount()) {
            AbstractConfUser item = items.get(position);
            if (item instanceof UserItemModel) {
                UserItemModel userItemModel = (UserItemModel) item;
                if (userItemModel.isMultiStreamUser()) {
                    viewType = plistViewType.VIEW_TYPE_MULTIUSER_ITEM;
                } else {
                    if (!userItemModel.isActiveSpeakerCandidate()) {
                        refreshExpandState(userItemModel);
                    }
                    viewType = plistViewType.VIEW_TYPE_NORMAL_ITEM;
                }
            }
        }
        return viewType.ordinal();
    }

    /**
     * The new model inherits the old row's parent and expanded flags, so a user update does not
     * collapse the group.
     */
    private void replaceItem(int index, UserItemModel item) {
        UserItemModel oldItem = (UserItemModel) items.get(index);
        if (oldItem != null) {
            item.setParentUser(oldItem.isParentUser());
            item.setVideoOn(oldItem.isVideoOn());
        }
        items.set(index, item);
        // If this is a parent's first child, the row is taken out of the visible list, and one
        // hidden entry is promoted into the freed slot. Later updates for a known child only
        // refresh its map entry.
        if (item.isActiveSpeakerCandidate()) {
            if (addChildToMap(item)) {
                items.remove(index);
                if (items.size() < DeviceCapabilities.getGridLimit() && !hiddenItems.isEmpty()) {
                    UserItemModel move_item = hiddenItems.get(0);
                    items.add(move_item);
                    hiddenItems.remove(0);
                }
            } else {
                updateChildInMap(item);
            }
        }
    }

    /**
     * True only when the user sends video and has a camera, and also either supports camera
     * switching while sending or reports a FECC capability above 0. For example, sending with a
     * camera, no switch support and FECC 0 gives false.
     */
    private boolean canShowCameraVideo(CmmUser tmpUser) {
        ConfAppProtos.CmmVideoStatus videoStatus = tmpUser.getVideoStatusObj();
        boolean isSending = tmpUser.isSendingVideo();
        boolean hasCamera = tmpUser.hasCamera();
        int FECCCap = videoStatus != null ? videoStatus.getCamFecc() : 0;
        boolean isCameraControlRequested = (tmpUser.supportSwitchCam() && isSending || FECCCap > 0);
        return isCameraControlRequested && isSending && hasCamera;
    }

    /**
     * Handles a child entry on behalf of `addUpdatedItem`. It returns false only for non-children
     * or a parent id of 0 or less. Otherwise it returns true even for duplicates, which are left
     * unchanged. A new child is recorded under its parent and shown right after the parent when
     * the parent is expanded.
     */
    private boolean addMultiUserToMap(UserItemModel item) {
        if (!item.isActiveSpeakerCandidate()) {
            return false;
        }
        long parentId = item.getParentUserId();
        if (parentId <= 0) {
            return false;
        }
        ArrayList<UserItemModel> childList = childItemsMap.get(parentId);
        if (childList == null) {
            childList = new ArrayList<>();
            childItemsMap.put(parentId, childList);
        }
        for (UserItemModel cItem : childList) {
            if (cItem.getNodeId() == item.getNodeId()) {
                return true;
            }
        }
        ZMLog.d("addMutiUserToMapAndBindToView", StringBuilderHelper.createStringBuilder(" item.userId==").append(item.getNodeId()).toString());
        childList.add(item);
        ZMLog.d("addMutiUserToMapAndBindToView", " mutiStreamItems.size==" + childList.size());
        ArrayList newList = new ArrayList<>(childList);
        UserListComparator.fillMmItems(newList);
        Collections.sort(newList, new UserListComparator(RegionUtils.getCurrentLocale()));
        int parentIndex = findPositionById(parentId);
        if (parentIndex >= 0) {
            UserItemModel parentItemModel = (UserItemModel) items.get(parentIndex);
            if (parentItemModel != null) {
                ZMLog.d("addMutiUserToMapAndBindToView", StringBuilderHelper.createStringBuilder(" parentItem.isShowMutiUser()==").append(parentItemModel.isVideoOn()).toString());
                parentItemModel.setParentUser(true);
                if (parentItemModel.isVideoOn()) {
                    items.add(parentIndex + 1, item);
                    // Inserting a child can push the list one past the grid limit. The last row is
                    // then dropped, and it moves to the front of the overflow unless it is itself
                    // a child, since children remain reachable through the map. For example, 10
                    // rows with a limit of 10 become 11, then 10 again.
                    if (items.size() > DeviceCapabilities.getGridLimit()) {
                        int index = items.size() - 1;
                        UserItemModel cItem = (UserItemModel) items.get(index);
                        if (!cItem.isActiveSpeakerCandidate()) {
                            hiddenItems.add(0, cItem);
                        }
                        items.remove(index);
                    }
                }
            }
        }
        return true;
    }

    /**
     * A nonzero role state opens `RemoteRoleDialog`, tagged by whether the state is 1. Tapping
     * yourself always reaches the action sheet, as does any tap when you are host, co-host or BO
     * moderator.
     */
    private void onItemClicked(UserItemModel userItem) {
        if (userItem.getRoleState() != 0) {
            if (context instanceof ZMActivity) {
                RemoteRoleDialog.showDialog(((ZMActivity) context).getSupportFragmentManager(), userItem.getRoleState() == 1 ? "adminitem" : "assistantitem");
            }
            return;
        }
        if (!ZmPListMultiInstHelper.getInstance().getSettingsByScene().isMyself(userItem.getNodeId())) {
            CmmUser tmpUser = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userItem.getNodeId());
            if (tmpUser == null) {
                return;
            }
            // Other participants are blocked for attendees when the target is H323, call-in or
            // silent. They are also blocked when camera control is unavailable and chat is
            // unusable: either chat is off, or the target is a plain attendee while the attendee
            // chat privilege is 3.
            if (!ZmPListMultiInstHelper.getInstance().getDefaultSettings().isMySelfHostCoHostBOModerator() &&
                    (tmpUser.isH323User() || tmpUser.isPureCallInUser() || tmpUser.inSilentMode() ||
                            ((!canShowCameraVideo(tmpUser) || !ZmPListMultiInstHelper.getInstance().getDefaultSettings().isMeetingSupportCameraControl()) &&
                                    (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isChatOff() || (!tmpUser.isHost() && !tmpUser.isCoHost() && !tmpUser.isBOModerator() &&
                                            ZmPListMultiInstHelper.getInstance().getDefaultSettings().getAttendeeChatPriviledge() == 3))))) {
                return;
            }
        }
        showActionSheet(userItem.getNodeId());

    }

    /**
     * Removes every visible child row of the parent, then keeps promoting hidden entries until the
     * grid limit is reached or the overflow is empty.
     */
    private void removeChildrenOf(long parentId) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            UserItemModel item = (UserItemModel) iterator.next();
            if (item.getParentUserId() == parentId && item.isActiveSpeakerCandidate()) {
                iterator.remove();
            }
        }
        while (items.size() < DeviceCapabilities.getGridLimit() && !hiddenItems.isEmpty()) {
            UserItemModel move_item = hiddenItems.get(0);
            items.add(move_item);
            hiddenItems.remove(0);
        }
    }

    /**
     * With `removeAll`, the parent's whole list is dropped and true is returned, even if there was
     * nothing to drop. Otherwise only the first child with `userId` is removed, and the result
     * says whether one was found.
     */
    protected boolean removeChildFromMap(long userId, long parentId, boolean removeAll) {
        boolean removed = false;
        if (removeAll) {
            List<UserItemModel> childAllList = childItemsMap.get(parentId);
            if (childAllList == null || childAllList.isEmpty()) {
                return true;
            }
            childItemsMap.remove(parentId);
            return true;
        }
        ArrayList<UserItemModel> childList = childItemsMap.get(parentId);
        if (childList == null || childList.isEmpty()) {
            return false;
        }
        Iterator<UserItemModel> it = childList.iterator();
        while (it.hasNext()) {
            UserItemModel cItem = it.next();
            if (cItem.getNodeId() == userId) {
                it.remove();
                removed = true;
                break;
            }
        }
        return removed;
    }

    /**
     * A row with recorded children is marked as a parent. A non-child parent with children keeps
     * its flags. In every other case, both the parent and expanded flags are cleared, so a parent
     * whose children all left turns back into a plain, collapsed row.
     */
    private void refreshExpandState(UserItemModel parentNode) {
        List<UserItemModel> childList = childItemsMap.get(Long.valueOf(parentNode.getNodeId()));
        if (childList != null && !childList.isEmpty() && !parentNode.isParentUser()) {
            parentNode.setParentUser(true);
        }
        if (!parentNode.isActiveSpeakerCandidate() && parentNode.isParentUser() && childList != null && !childList.isEmpty()) {
            return;
        }
        parentNode.setParentUser(false);
        parentNode.setVideoOn(false);
    }

    /**
     * Replaces a stored child with the same node id. The replacement goes to the end of the list,
     * so order within the group changes. Unknown children and parent ids of 0 or less are ignored.
     */
    private void updateChildInMap(UserItemModel item) {
        long parentId = item.getParentUserId();
        if (parentId <= 0) {
            return;
        }
        ArrayList<UserItemModel> childList = childItemsMap.get(Long.valueOf(parentId));
        if (childList != null && childList.size() > 0) {
            boolean hasUpated = false;
            Iterator<UserItemModel> it = childList.iterator();
            while (it.hasNext()) {
                UserItemModel cItem = it.next();
                if (cItem.getNodeId() == item.getNodeId()) {
                    // do replace
                    it.remove();
                    hasUpated = true;
                    break;
                }
            }
            if (hasUpated) {
                childList.add(item);
            }
        }
    }

    /**
     * Flips the parent's expanded flag, then inserts or removes its child rows to match.
     * `notifyDataSetChanged` refreshes the whole list because the row count changes. Parents with
     * no recorded children, or that are not visible, are left unchanged.
     */
    private void toggleChildren(UserItemModel parentModel, long parentId) {
        List<UserItemModel> childAllList = childItemsMap.get(parentId);
        if (childAllList == null || childAllList.isEmpty()) {
            return;
        }
        int parentIndex = findPositionById(parentId);
        if (parentIndex != -1 && parentIndex < items.size()) {
            UserItemModel parentItem = (UserItemModel) items.get(parentIndex);
            parentItem.setVideoOn(!parentItem.isVideoOn());
            if (parentItem.isVideoOn()) {
                insertChildren(childAllList, parentId);
            } else {
                refillAfterCollapse(parentId);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The same node id is passed for both user arguments of the action sheet.
     */
    private void showActionSheet(long userId) {
        if (context instanceof ZMActivity) {
            PListItemActionSheet.show(((ZMActivity) context).getSupportFragmentManager(), userId, userId, ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInstType());
        }
    }

    /**
     * Removes the collapsed parent's child rows. If the list is now under the limit and ends in
     * another parent's partly shown group, that group is re-laid out. For example, with a limit of
     * 10, 7 rows, the last row a child of a parent at index 5 showing 1 of 4 children: index 6 is
     * dropped, leaving 6 rows, and since 6 + 4 = 10 is not over the limit, all 4 are added back.
     */
    private void refillAfterCollapse(long parentId) {
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            UserItemModel item = (UserItemModel) iterator.next();
            if (item.getParentUserId() == parentId && item.isActiveSpeakerCandidate()) {
                iterator.remove();
            }
        }
        int visibleCells = DeviceCapabilities.getGridLimit();
        if (items.size() > 0 && items.size() < visibleCells) {
            UserItemModel lastChild = (UserItemModel) items.get(items.size() - 1);
            if (lastChild.isActiveSpeakerCandidate()) {
                List<UserItemModel> childList = childItemsMap.get(Long.valueOf(lastChild.getParentUserId()));
                int parentIndex;
                if ((childList == null || childList.isEmpty()) ||
                        (parentIndex = findPositionById(lastChild.getParentUserId())) == -1 || parentIndex >= items.size()) {
                    return;
                }
                int childCnt = items.size() - (parentIndex + 1);
                if (childCnt < childList.size()) {
                    for (int i = (items.size() - 1); i > parentIndex; i--) {
                        items.remove(i);
                    }
                    // When the group does not fit, only `visibleCells - items.size() - 1` children
                    // are added, leaving one cell free. For example, with 6 rows, 5 children and a
                    // limit of 10, 3 children are added, for 9 rows.
                    if ((items.size() + childList.size()) > visibleCells) {
                        List<UserItemModel> tmpList = childList.subList(0, visibleCells - items.size() - 1);
                        items.addAll(parentIndex + 1, tmpList);
                        return;
                    } else {
                        items.addAll(parentIndex + 1, childList);
                    }
                }
            }

            if (hiddenItems.size() <= 0) {
                return;
            }
            int visibleCount = items.size();
            if (visibleCount >= visibleCells) {
                return;
            }
            // Hidden entries fill up to one below the limit. For example, 7 rows with a limit of
            // 10 gives `freeCount` 2, for 9 rows. This refill only runs when the list is non-empty
            // and under the limit after removal.
            int freeCount = visibleCells - visibleCount - 1;
            for (int j = 0; j < freeCount; j++) {
                if (hiddenItems.size() > 0) {
                    UserItemModel h_item = hiddenItems.get(0);
                    items.add(h_item);
                    hiddenItems.remove(0);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Each child list is copied, prepared with `fillMmItems`, sorted with the current locale, and
     * replaced by a fresh typed list. `setValue` during `entrySet` iteration is allowed because
     * the keys do not change.
     */
    private void sortChildMap() {
        for (Map.Entry<Long, ArrayList<UserItemModel>> entry : childItemsMap.entrySet()) {
            ArrayList newList = new ArrayList<>(entry.getValue());
            UserListComparator.fillMmItems(newList);
            Collections.sort(newList, new UserListComparator(RegionUtils.getCurrentLocale()));
            ArrayList<UserItemModel> tmp = new ArrayList<>();
            for (AbstractConfUser item : (ArrayList<AbstractConfUser>) newList) {
                tmp.add((UserItemModel) item);
            }
            entry.setValue(tmp);
        }
    }

    /**
     * Does nothing when the list is already at the limit or the parent is not visible. If
     * everything fits, all children go right after the parent. Otherwise children are inserted and
     * the tail is trimmed back to the limit.
     */
    private void insertChildren(List<UserItemModel> childAllList, long parentId) {
        int visibleCells = DeviceCapabilities.getGridLimit();
        if (items.size() >= visibleCells) {
            return;
        }
        int parentIndex = findPositionById(parentId);
        if (parentIndex == -1 || parentIndex >= items.size()) {
            return;
        }
        int mCurCount = items.size();
        if ((mCurCount + childAllList.size()) <= visibleCells) {
            items.addAll(parentIndex + 1, childAllList);
        } else {
            List<UserItemModel> tmpList;
            // If the parent index plus the child count stays within the limit, all children are
            // inserted and the tail is trimmed afterwards. Otherwise only `availableSpace - 1` are
            // inserted. For example, with a limit of 10, 8 rows, the parent at index 2 and 4
            // children: 2 + 4 = 6 fits, giving 12 rows, then 2 tail rows are trimmed.
            int childCount = parentIndex + childAllList.size();
            if (childCount <= visibleCells) {
                tmpList = childAllList;
            } else {
                int availableSpace = visibleCells - (parentIndex + 1);
                if (availableSpace > 0) {
                    int trimCount = availableSpace - 1;
                    tmpList = childAllList.subList(0, trimCount);
                } else {
                    tmpList = new ArrayList<>();
                }
            }
            items.addAll(parentIndex + 1, tmpList);
            // Trimming walks backward and inserts each displaced non-child at index 0 of the
            // overflow, so the displaced rows end up first in their original order. Displaced
            // children are simply dropped, since the map still holds them.
            for (int i = items.size() - 1; i > (visibleCells - 1); i--) {
                UserItemModel item = (UserItemModel) items.get(i);
                if (!(item == null || item.isActiveSpeakerCandidate())) {
                    hiddenItems.add(0, item);
                }
                items.remove(i);
            }
        }
    }

    /**
     * An empty key leaves the lists unchanged. Visible rows that do not match are removed outright
     * and kept nowhere. In the overflow, matches are promoted while there is room, matches that do
     * not fit stay hidden, and non-matches are removed.
     */
    @Override
    public void filter(String key) {
        if (StringUtils.isEmptyOrNull(key)) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            final UserItemModel item = (UserItemModel) items.get(i);
            if (item == null) {
                continue;
            }
            if (!item.matchesSearch(key)) {
                items.remove(i);
            }
        }

        int hi = 0;
        while (hi < hiddenItems.size()) {
            final UserItemModel item = hiddenItems.get(hi);
            if (item == null) {
                continue;
            }
            if (item.matchesSearch(key)) {
                int currentCount = items.size();
                if (currentCount >= DeviceCapabilities.getGridLimit()) {
                    hi++;
                    continue;
                }
                items.add(item);
            }
            hiddenItems.remove(hi);
        }
        onItemsChanged();
    }

    /**
     * Builds a fresh model from the user, carrying the `inMeeting` hidden flag, and routes it. A
     * visible row is replaced, or removed for silent mode or action 1. A hidden entry is dropped
     * together with its child list, or swapped. A new user is added unless it is silent or the
     * action is 1. Only changes reported as `changed` trigger `onItemsChanged`.
     */
    @Override
    public boolean shouldShowUser(CmmUser zoomUser, int action) {
        UserItemModel item = new UserItemModel(zoomUser);
        ZMLog.d(logTag, StringBuilderHelper.createStringBuilder(" updateItem user==").append(item.getScreenName()).toString());
        AppUtils.logCallStack("ZmRecyclerNormalPListAdapter updateItem");
        int position;
        boolean changed = false;
        item.setHidden(inMeeting);
        boolean isInSilentMode = zoomUser.inSilentMode();
        // In E2E meetings, normal users are skipped unless they are in KB crypto with auth status
        // 3. The check does not apply for action 1 or silent mode, so removals still go through.
        if (ConfHelper.isE2EEncMeeting() && action != 1 && !zoomUser.inSilentMode() && (!zoomUser.isUserInKbCrypto() || zoomUser.getUserAuthStatus() != 3)) {
            return changed;
        }
        position = findPositionById(item.getNodeId());
        ZMLog.d(logTag, " updateItem user isInSilentMode==" + isInSilentMode + " position==" + position + " userEvent==" + action);
        if (position >= 0) {
            if (!isInSilentMode && action != 1) {
                replaceItem(position, item);
                changed = true;
            } else {
                changed = removeItemAt(position);
            }
        } else {
            int hiddenPos = findHiddenIndex(item.getNodeId());
            if (hiddenPos >= 0) {
                if (isInSilentMode || action == 1) {
                    hiddenItems.remove(hiddenPos);
                    removeChildFromMap(0, item.getNodeId(), true);
                } else {
                    swapWithHidden(hiddenPos, item);
                }
            } else {
                changed = (isInSilentMode || action == 1) ? false : addUpdatedItem(item, zoomUser);
            }
        }
        if (changed) {
            onItemsChanged();
        }
        return changed;
    }

    /**
     * A lower status value from `getUserStatusItem` ranks higher. If the updated hidden user
     * outranks the last visible non-child row, they trade places. For example, a tail at 5 and an
     * update at 2 swap. Otherwise only the hidden entry is refreshed in place.
     */
    protected void swapWithHidden(int hiddenIndex, UserItemModel updated) {
        int rank = MeetingUtils.getUserStatusItem(updated);
        int lastIndex = items.size() - 1;
        if (lastIndex < 0) {
            return;
        }
        UserItemModel tail = (UserItemModel) items.get(lastIndex);
        // When the tail is a child row, rank is compared against its parent. A higher-ranked
        // update is inserted just before that parent and the last row is dropped. That dropped row
        // is not moved to the overflow, and the update leaves the overflow.
        if (tail.isActiveSpeakerCandidate()) {
            int parentPos = findPositionById(tail.getParentUserId());
            if (parentPos < 0) {
                return;
            }
            if (MeetingUtils.getUserStatusItem((UserItemModel) items.get(parentPos)) > rank) {
                items.add(parentPos, updated);
                items.remove(items.size() - 1);
                hiddenItems.remove(hiddenIndex);
            }
        } else if (MeetingUtils.getUserStatusItem(tail) > rank) {
            items.set(lastIndex, updated);
            hiddenItems.set(hiddenIndex, tail);
        } else {
            hiddenItems.set(hiddenIndex, updated);
        }
    }

    /**
     * Sign interpretation takes precedence. When it is started and the user is a sign interpreter,
     * the icon comes from the language detail for the interpreter's language. Otherwise, during
     * spoken interpretation, interpreters use their active interpreter language and others their
     * participant language, accepted only from 0 to 35. All remaining cases hide the label.
     */
    private void bindInterpretationIcon(TextView languageText, CmmUser tmpUser) {
        InterpretationMgr interpretationAPI = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getInterpretationObj();
        SignInterpretationMgr signInterpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isSignInterpretationStarted(signInterpretationMgr) && tmpUser.isSignLanguageInterpreter()) {
            languageText.setVisibility(View.VISIBLE);
            String langName = tmpUser.getSignLanguageInterpreterLanguage();
            if (!StringUtils.isEmptyOrNull(langName)) {
                ConfAppProtos.SignInterpretationLanguageDetail languageDetail = signInterpretationMgr.getSignLanguageDetail(langName);
                if (languageDetail == null) {
                    return;
                }
                ZmLTTMultiInstHelper.setLanguageIcon(languageText, languageDetail.getIconContent());
                return;
            }
        } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isInterpretationStarted(interpretationAPI)) {
            languageText.setVisibility(View.VISIBLE);
            int lang = tmpUser.isInterpreter() ? tmpUser.getInterpreterActiveLan() : tmpUser.getParticipantActiveLan();
            if (lang >= 0 && lang < 36) {
                ConfAppProtos.CustomInterpreteLanInfo customInterpreterLan = null;
                if (interpretationAPI != null) {
                    customInterpreterLan = interpretationAPI.getInterpreteLanDetailByIntID(lang);
                }
                if (customInterpreterLan == null) {
                    return;
                }
                ZmLTTMultiInstHelper.setLanguageIcon(languageText, customInterpreterLan.getIconContent());
                return;
            }
        }
        languageText.setVisibility(View.GONE);
    }

    /**
     * Children are handled by `addMultiUserToMap`. Under the limit the user is simply appended. At
     * the limit, a new user that outranks the tail takes the tail's slot and the tail is demoted.
     * Otherwise the new user goes to the overflow and false is returned, so no header refresh
     * follows.
     */
    protected boolean addUpdatedItem(UserItemModel item, CmmUser zoomUser) {
        if (addMultiUserToMap(item)) {
            return true;
        }
        boolean changed = true;
        if (items.size() >= DeviceCapabilities.getGridLimit()) {
            int targetState = MeetingUtils.getUserStatusItem(item.getNodeId(), zoomUser);
            int lastIndex = items.size() - 1;
            UserItemModel tail = (UserItemModel) items.get(lastIndex);
            int tailState = MeetingUtils.getUserStatusItem(tail);
            if (tailState > targetState) {
                items.set(lastIndex, item);
                item = tail;
                targetState = tailState;
            } else {
                changed = false;
            }
            // The demoted entry goes to the front of the overflow unless its status is Others,
            // which is appended to the back. For example, a demoted tail of any other status
            // becomes the next one promoted.
            if (targetState != ZmPListSceneHelper.StatusPListItem.Others.ordinal()) {
                hiddenItems.add(0, item);
            } else {
                hiddenItems.add(item);
            }
        } else {
            items.add(item);
        }
        return changed;
    }

    @Override
    public void onHeaderClicked() {
    }

    /**
     * Opens the more-actions menu with mode 1, only from a `ZMActivity` context.
     */
    @Override
    public void onMoreClicked() {
        if (context instanceof ZMActivity) {
            MeetingUiHelper.showPListMoreActions((ZMActivity) context, 1);
        }
    }

    /**
     * Creates the header state on first use. The title priority is GR, then in meeting, then E2E,
     * then waiting. In meeting the header is forced on. Otherwise it can only switch off, and once
     * false it stays false here. The title count includes the overflow, so 10 visible plus 5
     * hidden formats as 15.
     */
    @Override
    public void onItemsChanged() {
        int count = items.size();
        boolean hasVisibleUsers = count > 0;
        if (state == null) {
            state = new ListHeaderItem();
        }
        if (GRMgr.getInstance().isInGR()) {
            state.setTitleRes(R.string.zm_gr_plist_main_stage_label_267913);
        } else if (inMeeting) {
            state.setTitleRes(R.string.zm_lbl_participants_in_meeting);
        } else if (e2eMeeting) {
            state.setTitleRes(R.string.zm_e2e_plist_in_meeting_label_171869);
        } else {
            state.setTitleRes(R.string.zm_lbl_participants_in_waiting);
        }
        state.setHasUsers(hasVisibleUsers);
        if (inMeeting) {
            state.setShowHeader(true);
        } else {
            state.setShowHeader(state.isShowHeader() && hasVisibleUsers);
        }
        count = items.size() + hiddenItems.size();
        state.setShowMore(hasVisibleUsers);
        // The GR-move action needs visible users, GR enabled at construction time, and the local
        // user being host or co-host.
        state.setShowGrMove(hasVisibleUsers && grEnabled && ConfHelper.isMyselfHostCoHostInstance());
        state.setTitle(VideoBoxApplication.getNonNullInstance().getString(state.getTitleRes(), count));
    }

    /**
     * Counts visible rows, not counting child rows whenever any child list exists, and stops early
     * once under 8. For example, 9 rows of which 2 are children leaves 7, which gives false. With
     * an empty map, children are not discounted.
     */
    public boolean hasEnoughVisibleItems() {
        int count = items.size();
        if (count < DEFAULT_VISIBLE_COUNT) {
            return false;
        }
        if (!childItemsMap.isEmpty()) {
            for (int i = count - 1; i >= 0; i--) {
                AbstractConfUser user = items.get(i);
                if (!(user instanceof UserItemModel)) {
                    continue;
                }
                if (((UserItemModel) user).isActiveSpeakerCandidate()) {
                    count--;
                }
                if (count < DEFAULT_VISIBLE_COUNT) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Shows the admit-all button in the header. */
    public void setShowSelectAll(boolean showSelectAll) {
        // Does nothing before `onItemsChanged` has created the header state. Otherwise it
        // refreshes the whole list so the header rebinds.
        if (state != null) {
            state.setAdmitAllVisible(showSelectAll);
            notifyDataSetChanged();
        }
    }

    /**
     * Small lists, within the video count limit, on devices matched by the device-model check are
     * sorted by role and name. All others get `fillMmItems` and then `UserListComparator` with the
     * current locale. Hidden entries are never sorted here.
     */
    public void sortItems() {
        if (items.size() <= DeviceCapabilities.getVideoCountLimit() && DeviceModelUtils.isSamsungDevice()) {
            Collections.sort(items, new UserRoleNameComparator(RegionUtils.getCurrentLocale()));
        } else {
            UserListComparator.fillMmItems(items);
            Collections.sort(items, new UserListComparator(RegionUtils.getCurrentLocale()));
        }
    }
}
