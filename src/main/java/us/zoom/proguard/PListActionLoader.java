/*
 * Builds the list of participant-list menu actions for one meeting user, picking a branch by how
 * the viewer relates to that user. getActions resolves the application context and text color,
 * calls loadActions, and sorts whatever was added. loadActions returns 0 when the context,
 * conference status, target user or own user is unavailable. Otherwise it runs exactly one of four
 * builders: self, host/co-host, webinar chat or panelist. Every builder appends to the same list
 * and reads live meeting state through the ZmPListMultiInstHelper singleton, and the class holds
 * no fields, so each call reflects the conference state at that moment.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import static com.belrozo.videobox.view.PListActionItem.PListAction.*;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.view.PListActionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Stateless holder of static builders; each PListActionItem pairs an action id with a localized
 * label and a text color.
 */
public class PListActionLoader {

    /**
     * Fills actions for the user with userId and returns the resulting list size, or 0 on any
     * early exit. In that case actions is left untouched, so callers can treat 0 as "nothing to
     * show".
     */
    private static int loadActions(
            @NonNull List<PListActionItem> actions, @Nullable Context context,
            long instStat, long userId, int myUserType, int textColor) {
        // A null context would make every label lookup below fail, so nothing is loaded.
        if (context == null) {
            return 0;
        }

        // Conference status, the target user and myself all come from the scene-based settings, so
        // they describe the same conference instance.
        IConfStatus confStatus = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfStatusObj();
        if (confStatus == null) {
            return 0;
        }

        // An id that no longer resolves to a user, for example after that user left, yields an
        // empty menu rather than an error.
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) {
            return 0;
        }

        // Debug trace of the resolved target; it reads user only after the null check above.
        ZMLog.d(PListActionLoader.class.getName(), "loadActions defaultUserId==" + userId + " user.getScreenName()=" + user.getScreenName() + " user.getNodeId()=" + user.getNodeId());
        // Our own user is needed to decide which of the four builders applies.
        CmmUser myself = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getMyself();
        if (myself == null) {
            return 0;
        }

        // Silent-mode support needs both the meeting-level setting and bit 8 of the target's
        // client capability mask. For example, a capability of 12 (binary 1100) has that bit set
        // and passes, while 4 (binary 0100) does not.
        boolean isSupportSilentMode = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isMeetingSupportSilentMode()
                && (user.getClientCapability() & 8) != 0;
        // Stays false whenever support is absent, so inSilentMode is only consulted for clients
        // that advertise the capability.
        boolean isInSilentMode = false;
        if (isSupportSilentMode) {
            isInSilentMode = user.inSilentMode();
        }
        // Branch order matters: a host viewing their own entry gets self actions, not host
        // actions, because the self test runs first.
        if (confStatus.isMyself(userId)) {
            addSelfActions(actions, context, user, myUserType, textColor);
        } else if (myself.isHost()
                || myself.isCoHost()
                || myself.isBOModerator()
                || confStatus.isMasterConfHost(myself.getNodeId())
        ){
            // Master-conference host rights on our node count the same as host, co-host or BO
            // moderator. The second user passed here is looked up by instStat in the current
            // settings' conference instance and may be null.
            addHostCoHostActions(actions, context, user,
                    ZmPListMultiInstHelper.getInstance().getCurrentSettings().getConfInst().getUserById(instStat), isSupportSilentMode, isInSilentMode, myUserType, textColor);
        } else if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isWebinar()) {
            // A viewer without host rights in a webinar only ever gets the chat builder.
            addWebinarChatAction(actions, context, user, isSupportSilentMode, isInSilentMode, textColor);
        } else {
            // Remaining case: an ordinary meeting viewer looking at someone else.
            addPanelistActions(actions, context, user, isSupportSilentMode, isInSilentMode, textColor );
        }

        // The size counts every item in the list, including any that were in actions before this
        // call.
        return actions.size();
    }

    /**
     * Returns true for every input without reading its parameters.
     */
    public static boolean shouldLoadActions(
            @NonNull ActionItem item, @Nullable androidx.fragment.app.DialogFragment fragmentManager,
            int myUserType, long instStat, long userId) {
        return true;
    }

    /**
     * Never returns null; an empty list means no actions apply or the lookup failed.
     */
    @NonNull
    public static ArrayList<PListActionItem> getActions(
            int myUserType, long instStat, long userId, boolean forTablet) {
        // The application instance supplies both resources and the context for label lookup.
        Context context = VideoBoxApplication.getNonNullInstance();
        ArrayList<PListActionItem> list = new ArrayList<>();

        // Tablets use the white palette color and phones the primary text color; the chosen value
        // is stamped into every item built in this call.
        int textColor = context.getResources().getColor(
                forTablet ? R.color.zm_v1_white_500 : R.color.zm_v2_txt_primary);
        // Sorting needs PListActionItem to be Comparable, and it is skipped when loadActions added
        // nothing.
        if (loadActions(list, context, instStat, userId, myUserType, textColor) > 0) {
            Collections.sort(list);
        }

        return list;
    }

    /**
     * Add actions of self
     */
    private static void addSelfActions(List<PListActionItem> list, Context context, CmmUser user, int instType, int textColor) {
        // isPanelist is true when the scene is a webinar; it gates raising hands and the branding
        // item below.
        boolean isPanelist = ZmPListMultiInstHelper.getInstance().getSettingsByScene().isWebinar();
        //Raising and Lowering hands

        if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType().isCanControlHandActionWithType(instType)) {
            // Hand items appear only when the settings allow hand control for this instance type.
            PListActionItem pListhandActionItem;

            // A raised hand always offers lowering, whatever the role. Raising is offered only to
            // non-BO-moderators outside webinars.
            if (user.getRaiseHandState()) {
                pListhandActionItem = new PListActionItem(ITEM_LOWER_HAND,
                        context.getResources().getString(R.string.zm_btn_lower_hand), textColor);
                list.add(pListhandActionItem);

            } else {
                if (!user.isBOModerator() && !isPanelist) {
                    pListhandActionItem = new PListActionItem(ITEM_RAISE_HAND,
                            context.getResources().getString(R.string.zm_btn_raise_hand), textColor);
                    list.add(pListhandActionItem);

                }
            }
        }
        // In a webinar, the branding appearance item depends on permission for this user's GUID.
        if (isPanelist) {
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().canSetSessionBrandingAppearance(user.getUserGUID())) {
                list.add(new PListActionItem(ITEM_CHANGE_PANELIST_APPEARANCE,
                        context.getResources().getString(R.string.zm_mi_change_panelist_appearance_331754), textColor));
            }
        }

        //Rename

        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isSelfCanShowRenameAction(user)) {
            // Rename for self is governed by isSelfCanShowRenameAction on the default settings.
            PListActionItem pListActionItemToRename = new PListActionItem(ITEM_CHANGE_NAME,
                    context.getResources().getString(R.string.zm_btn_rename), textColor );
            list.add(pListActionItemToRename);
        }

        // Share and unshare are mutually exclusive: share is tested first, and unshare only when
        // share is not allowed.
        PListActionItem pListActionItemToShareMyPronouns;
        // Share(unshare) Pronoun action

        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowShareMyPronouns(user)) {
            pListActionItemToShareMyPronouns = new PListActionItem(ITEM_SHARE_MY_PRONOUNS,
                    context.getResources().getString(R.string.zm_btn_share_my_pronouns_273492), textColor);
            list.add(pListActionItemToShareMyPronouns);
        } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowUnShareMyPronouns(user)) {

            pListActionItemToShareMyPronouns = new PListActionItem(ITEM_UNSHARE_MY_PRONOUNS,
                    context.getResources().getString(R.string.zm_btn_unshare_my_pronouns_273492), textColor);
            list.add(pListActionItemToShareMyPronouns);
        }
        // Spotlight items for self need the overall spotlight permission for this instance type.
        PListActionItem pListActionItemToSpotlightVideo;
        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isSelfCanControlSpotlightAction(instType, user)) {
            // If this node is already spotlighted, only the cancel item is offered. Otherwise
            // spotlight is offered when isSelfCanShowSpotlightVideo allows it.
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowCancelSpotlightVideo(user.getNodeId())) {
                pListActionItemToSpotlightVideo = new PListActionItem(ITEM_UNSPOTLIGHT_VIDEO,
                        context.getResources().getString(R.string.zm_mi_unspotlight_video), textColor);
                list.add(pListActionItemToSpotlightVideo);
            } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isSelfCanShowSpotlightVideo(user)) {

                pListActionItemToSpotlightVideo = new PListActionItem(ITEM_SPOTLIGHT_VIDEO,
                        context.getResources().getString(R.string.zm_mi_spotlight_video), textColor);
                list.add(pListActionItemToSpotlightVideo);
            }
        }

        // At most one audio item is added: merge wins over separate when both checks would pass.
        PListActionItem merge_separate_audio_Actions;
        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowMergeAudioOrVideo(instType)) {
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowMergeAudio(user)) {
                merge_separate_audio_Actions = new PListActionItem(ITEM_SELECT_AUDIO,
                        context.getResources().getString(R.string.zm_mi_merge_audio_116180), textColor);
                list.add(merge_separate_audio_Actions);
            } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowSeparateAudioVideo(user)) {
                merge_separate_audio_Actions = new PListActionItem(ITEM_SEPARATE_AUDIO,
                        context.getResources().getString(R.string.zm_mi_separate_audio_116180), textColor);
                list.add(merge_separate_audio_Actions);
            }
        }

        // The verify item's label is formatted with the identity provider type reported by the
        // settings.
        boolean isEnableIdp = ZmPListMultiInstHelper.getInstance().getDefaultSettings().needAuthenticateMyIdp();
        if (isEnableIdp) {
            String txt = context.getResources().getString(R.string.zm_idp_verify_btn_display_291884, ZmPListMultiInstHelper.getInstance().getDefaultSettings().getMyIdpType());
            list.add(new PListActionItem(ITEM_DISPLAY_VERIFIED_INFORMATION,
                    txt, textColor));
        }
    }


    /**
     * user is the participant being acted on; instUser, when non-null, replaces it for audio,
     * video and interpreter checks via targetUser. The silent-mode flags come from loadActions,
     * which computed them for user.
     */
    private static void addHostCoHostActions(List<PListActionItem> list, Context context,
                                             CmmUser user, CmmUser instUser, boolean silentModeSupported,
                                             boolean isInSilentMode, int instType, int textColor) {
        // Outside a suppressed meeting focus, a target inside a BO meeting gets no host actions at
        // all, so the menu stays empty.
        if (!ConfHelper.isMeetingFocusSuppressed() && user.isInBOMeeting()) {
            return;
        }

        PListActionItem pListActionItemToMainstage;
        // The instance user, when present, is used for audio/video related checks
        CmmUser targetUser = user;
        // Overriding targetUser here means every later audio and video read follows instUser when
        // it exists.
        if (instUser != null) {
            targetUser = instUser;
        }
        PListActionItem pListActionItemToBackStage;
        // Sign-language interpretation counts as active only when the target is an interpreter and
        // interpretation has started in the default settings.
        boolean isSignLanguageInterpreting = false;
        if (targetUser.isSignLanguageInterpreter()) {
            isSignLanguageInterpreting = ZmPListMultiInstHelper.getInstance().getDefaultSettings().isSignInterpretationStarted();
        }

        // Moving to the main stage is checked first. The backstage move is offered only when that
        // fails and the target is not actively interpreting.
        if (ZmPListMultiInstHelper.getInstance().isHostCoHostActionCanUserBeMovedToWebinar(user.getNodeId())) {
            pListActionItemToMainstage = new PListActionItem(ITEM_MOVE_TO_MAIN_STAGE,
                    context.getResources().getString(R.string.zm_gr_plist_action_move_to_mainstage_267913),
                    textColor);
            list.add(pListActionItemToMainstage);
        } else if (!isSignLanguageInterpreting && ZmPListMultiInstHelper.getInstance().isHostCoHostActionCanUserBeMovedToGR(user.getNodeId())) {
            pListActionItemToBackStage = new PListActionItem(ITEM_MOVE_TO_BACKSTAGE,
                    context.getResources().getString(R.string.zm_gr_plist_action_move_to_backstage_267913),
                    textColor);
            list.add(pListActionItemToBackStage);
        }
        // Branding permission here is checked against targetUser's GUID, not user's.
        boolean isPanelist = ZmPListMultiInstHelper.getInstance().getSettingsByScene().isWebinar();
        //Branding
        if (isPanelist) {
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().canSetSessionBrandingAppearance(targetUser.getUserGUID())) {
                list.add(new PListActionItem(ITEM_CHANGE_PANELIST_APPEARANCE,
                        context.getResources().getString(R.string.zm_mi_change_panelist_appearance_331754), textColor));
            }
        }

        // Multi-stream users are excluded from most items below; the flag is passed into many of
        // the settings checks.
        boolean isMultiStreamUser = user.isMultiStreamUser();

        // When this check passes, only expel and leave-silent-mode are added, and every other host
        // action in the else branch is skipped.
        if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType()
                .isHostCoHostCanShowExpelAndOnHoldAction(instType, isInSilentMode, isMultiStreamUser)) {
            PListActionItem pListActionItemToExpel = new PListActionItem(ITEM_EXPEL,
                    context.getResources().getString(R.string.zm_mi_expel), textColor);
            list.add(pListActionItemToExpel);
            // Leave-silent-mode is paired with expel in this branch only.
            PListActionItem pListActionItemToReleaseSilent = new PListActionItem(ITEM_LEAVE_SILENT_MODE,
                    context.getResources().getString(R.string.zm_mi_leave_silent_mode), textColor);
            list.add(pListActionItemToReleaseSilent);

        } else {

            // Lowering hands
            if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType().isCanControlHandActionWithType(instType)) {
                // Lowering a hand is offered for a raised hand unless the target is a multi-stream
                // user, and only when hand control is allowed for the instance type.
                boolean isRaiseHand = user.getRaiseHandState();
                if (isRaiseHand && !isMultiStreamUser) {
                    PListActionItem pListActionItemToHand = new PListActionItem(ITEM_LOWER_HAND,
                            context.getResources().getString(R.string.zm_btn_lower_hand), textColor);
                    list.add(pListActionItemToHand);
                }
            }
            // Mute user
            boolean isMyself = ZmPListMultiInstHelper.getInstance().getSettingsByInstType().onlyMeInWebinar(instType, instUser);
            // isMyself comes from onlyMeInWebinar for instType and instUser. When true, the mute,
            // stop-video and ask-to-start items are skipped, and it is also passed to the
            // stop-audio-share check.
            if (!isMyself) {
                // A missing audio status, an audio type of 2, or a multi-stream target means no
                // mute item.
                ConfAppProtos.CmmAudioStatus audioStatus = targetUser.getAudioStatusObj();
                if (null != audioStatus
                        && 2 != audioStatus.getAudiotype() && !isMultiStreamUser) {
                    PListActionItem pListActionItemToMute;
                    // A muted target gets one of three outcomes: nothing for an interpreter not
                    // allowed to talk, "ask to unmute" when unmute consent is needed, or a plain
                    // unmute.
                    if (audioStatus.getIsMuted()) {
                        // The current audio object may be null; then the consent check is skipped
                        // and a plain unmute is shown.
                        AudioSessionMgr audioObj = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
                        // The empty branch deliberately adds no item for an interpreter who is not
                        // allowed to talk while interpretation runs.
                        if (isSignLanguageInterpreting && !targetUser.isSignLanguageInterpreterAllowedToTalk()) {
                            // do nothing
                        } else if (audioObj != null && audioObj.isUserNeedUnmuteAudioConsent(targetUser.getNodeId()))
                        {
                            pListActionItemToMute = new PListActionItem(ITEM_MUTE,
                                    context.getResources().getString(R.string.zm_mi_ask_unmute_150992), textColor);
                            list.add(pListActionItemToMute);
                        } else {
                            pListActionItemToMute = new PListActionItem(ITEM_MUTE,
                                    context.getResources().getString(R.string.zm_mi_unmute), textColor);
                            list.add(pListActionItemToMute);
                        }
                    } else {
                        // Mute and both unmute labels share ITEM_MUTE; only the label tells them
                        // apart.
                        pListActionItemToMute = new PListActionItem(ITEM_MUTE,
                                context.getResources().getString(R.string.zm_mi_mute), textColor);
                        list.add(pListActionItemToMute);
                    }
                }
            }

            // Chat visibility is delegated to isHostCoHostCanShowChatAction with the multi-stream
            // flag.
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanShowChatAction(user, isMultiStreamUser)) {
                list.add(new PListActionItem(ITEM_CHAT,
                        context.getResources().getString(R.string.zm_mi_chat), textColor));
            }

            // Add video spotlight Action
            ConfAppProtos.CmmVideoStatus videoStatus = targetUser.getVideoStatusObj();
            // hasVideo reads the proto's sending flag and is false when no video status exists;
            // isSendingVideo below comes from the user object itself.
            boolean hasVideo = false;
            if (videoStatus != null) {
                hasVideo = videoStatus.getIsSending();
            }
            // isSendingVideo gates stop video, and together with hasCamera it feeds the
            // ask-to-start check.
            boolean isSendingVideo = targetUser.isSendingVideo();
            boolean hasCamera = targetUser.hasCamera();

            // Both flags stay false when the default conference status is unavailable, which hides
            // host-only items such as make host.
            boolean isHost = false;
            boolean isBOHost = false;

            // These flags describe our own role in the default conference, not the target's.
            IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (defaultConfStatus != null) {
                isHost = defaultConfStatus.isHost();
                isBOHost = defaultConfStatus.isBOModerator();
            }

            PListActionItem pListActionItemToVideoSpotlight;
            // Cancel spotlight takes precedence. Spotlight is offered only when the target is
            // sending video and either is not interpreting or the user is allowed to talk.
            if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType().isCanShowSpotlightAction(instType, isBOHost, user)) {
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowCancelSpotlightVideo(user.getNodeId())) {
                    pListActionItemToVideoSpotlight = new PListActionItem(ITEM_UNSPOTLIGHT_VIDEO,
                            context.getResources().getString(R.string.zm_mi_unspotlight_video), textColor);
                    list.add(pListActionItemToVideoSpotlight);

                } else if (hasVideo && (!isSignLanguageInterpreting || user.isSignLanguageInterpreterAllowedToTalk())) {

                    pListActionItemToVideoSpotlight = new PListActionItem(ITEM_SPOTLIGHT_VIDEO,
                            context.getResources().getString(R.string.zm_mi_spotlight_video), textColor);
                    list.add(pListActionItemToVideoSpotlight);
                }
            }
            // Reused below for the ask-to-start-video item.
            PListActionItem pListActionItemToLowerHand;

            PListActionItem pListActionItemToHost;
            // Make host and assign co-host are checked independently, so both may be added.
            if (ZmPListMultiInstHelper.getInstance().isCanShowMarkHostCoHostAction(isBOHost, isHost, isMultiStreamUser, user)) {
                // Host transfer eligibility comes from BoServiceHelper.canAssignHost with false as
                // its second argument.
                if (BoServiceHelper.canAssignHost(user.getNodeId(), false)) {
                    pListActionItemToHost = new PListActionItem(ITEM_MAKE_HOST,
                            context.getResources().getString(R.string.zm_mi_make_host), textColor);
                    list.add(pListActionItemToHost);
                }
                // Co-host is offered only to someone not already co-host whose client can act as
                // one.
                if (!user.isCoHost() && user.canActAsCoHost()) {
                    pListActionItemToHost = new PListActionItem(ITEM_ASSIGN_COHOST,
                            context.getResources().getString(R.string.zm_mi_assign_cohost), textColor);
                    list.add(pListActionItemToHost);
                }
            }


            // Video controls are hidden for isMyself and whenever the video feature is forbidden.
            if (!isMyself && !ZmPListMultiInstHelper.getInstance().getDefaultSettings().isVideoFeatureForbidden()) {
                // stop video
                if (isSendingVideo && targetUser.videoCanMuteByHost()) {
                    PListActionItem pListActionItemToStopVideo;
                    pListActionItemToStopVideo = new PListActionItem(ITEM_STOP_VIDEO,
                            context.getResources().getString(R.string.zm_mi_video_stop), textColor);
                    list.add(pListActionItemToStopVideo);
                }
                //Ask to Start video
                if (ZmPListMultiInstHelper.getInstance().getCurrentSettings().isCanShowAskToStarVideoAction(isSendingVideo, hasCamera, targetUser)) {
                    // Added when the current settings' isCanShowAskToStarVideoAction allows it for
                    // this sending and camera state.
                    pListActionItemToLowerHand = new PListActionItem(ITEM_ASK_TO_START_VIDEO,
                            context.getResources().getString(R.string.zm_mi_video_ask_to_start), textColor);
                    list.add(pListActionItemToLowerHand);
                }
            }

            // myself is fetched again here; when null, the CC, rename and stop-audio-share items
            // are skipped.
            CmmUser myself = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getMyself();
            if (myself != null) {
                // remove/assign CC
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanControlCC(isMultiStreamUser, instType, user)) {
                    // A user who can already edit CC is offered withdrawal; otherwise assignment.
                    PListActionItem pListActionItemToCCTyper = user.canEditCC() ? new PListActionItem(ITEM_WITHDRAW_CC_TYPER,
                            context.getResources().getString(R.string.zm_plist_item_remove_cc_219976),
                            textColor)
                            : new PListActionItem(ITEM_ASSIGN_CC_TYPER,
                            context.getResources().getString(R.string.zm_plist_item_assign_cc_219976),
                            textColor);
                    list.add(pListActionItemToCCTyper);
                }

                // rename the user
                if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isHostCoHostCanShowRenameAction(user, myself)) {
                    // Rename permission here compares the target with myself through the scene
                    // settings.
                    PListActionItem pListActionItemToRename = new PListActionItem(ITEM_CHANGE_NAME,
                            context.getResources().getString(R.string.zm_btn_rename), textColor);
                    list.add(pListActionItemToRename);
                }
                PListActionItem pListActionItemToStopCSS;
                // Stopping audio share takes both the multi-stream and isMyself flags along with
                // targetUser.
                if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType().isHostCohostCanShowStopCSS(instType, myself, isMultiStreamUser, isMyself, targetUser)) {
                    pListActionItemToStopCSS = new PListActionItem(ITEM_STOP_AUDIO_SHARE,
                            context.getResources().getString(R.string.zm_mi_host_stop_audio_share_41468),
                            textColor);
                    list.add(pListActionItemToStopCSS);
                }
            }
            // The remove-co-host check uses our host flag, so it is false when the default
            // conference status was missing.
            PListActionItem pListActionItemToWithdrawCohost;
            //Remove Cohost
            if (ZmPListMultiInstHelper.getInstance().getSettingsByInstType().isHostCoHostCanShowRCHP(instType, isHost, isMultiStreamUser, user)) {
                pListActionItemToWithdrawCohost = new PListActionItem(ITEM_WITHDRAW_COHOST,
                        context.getResources().getString(R.string.zm_plist_item_remove_cohost_219976),
                        textColor);
                list.add(pListActionItemToWithdrawCohost);
            }
            //Camera Control
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCohostCanCameraControl(instType, user, isMultiStreamUser)) {
                // Give up control when the panelist already controls this node's camera. Otherwise
                // request control, but only while neither share-visibility check is true.
                PListActionItem pListActionItemToFeccGiveUpCtrl;
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanControltheCam(user.getNodeId())) {
                    pListActionItemToFeccGiveUpCtrl = new PListActionItem(ITEM_FECC_GIVE_UP_CTRL,
                            context.getResources().getString(R.string.zm_fecc_btn_stop_cam_ctrl_245134),
                            textColor);
                    list.add(pListActionItemToFeccGiveUpCtrl);
                } else if (!ZmCommonShareUtils.isVisibleShareSender() && !ZmCommonShareUtils.isShareVisibleByInstType()) {
                    pListActionItemToFeccGiveUpCtrl = new PListActionItem(ITEM_FECC_REQUEST_CTRL,
                            context.getResources().getString(R.string.zm_fecc_btn_request),
                            textColor);
                    list.add(pListActionItemToFeccGiveUpCtrl);
                }
            }

            // The user list from the default instance is read only when merge or separate is
            // possible and the target is not multi-stream.
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowMergeAudioOrVideo(instType) && !isMultiStreamUser) {
                CmmUserList userList = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getDefaultInst().getUserList();
                PListActionItem merge_separate_audio_PlistActionItem;
                // Priority is merge video, then merge audio, then separate, and at most one is
                // added.
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanMergeVideo(user, userList)) {
                    merge_separate_audio_PlistActionItem = new PListActionItem(ITEM_SELECT_VIDEO,
                            context.getResources().getString(R.string.zm_mi_merge_video_116180), textColor);
                    list.add(merge_separate_audio_PlistActionItem);
                } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanMergeAudio(user, userList)) {
                    merge_separate_audio_PlistActionItem = new PListActionItem(ITEM_SELECT_AUDIO,
                            context.getResources().getString(R.string.zm_mi_merge_audio_116180), textColor);
                    list.add(merge_separate_audio_PlistActionItem);
                } else if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanSeparate(user)) {
                    merge_separate_audio_PlistActionItem = new PListActionItem(ITEM_SEPARATE_AUDIO,
                            context.getResources().getString(R.string.zm_mi_separate_audio_116180), textColor);
                    list.add(merge_separate_audio_PlistActionItem);
                }
            }
            // Host and co-host targets stop here, so they never get record, multi-pin, local
            // stream, hold, role change or remove items.
            if (user.isHost() || user.isCoHost()) {
                return;
            }
            //Allow Record
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanShowRecordLocalFile(instType,isMultiStreamUser)) {
                // Both record labels share ITEM_ALLOW_RECORD; the label follows canRecord.
                PListActionItem pListActionItemToAllowRemoveRecord;
                if (user.canRecord()) {
                    pListActionItemToAllowRemoveRecord = new PListActionItem(ITEM_ALLOW_RECORD,
                            context.getResources().getString(R.string.zm_plist_item_remove_record_219976),
                            textColor);
                    list.add(pListActionItemToAllowRemoveRecord);

                } else if (user.clientOSSupportRecord()) {
                    // Granting recording is offered only to clients whose OS supports it and only
                    // while recording is not disabled.
                    if (!ZmPListMultiInstHelper.getInstance().getDefaultSettings().isRecordDisabled()) {
                        pListActionItemToAllowRemoveRecord = new PListActionItem(ITEM_ALLOW_RECORD,
                                context.getResources().getString(R.string.zm_plist_item_allow_record_219976),
                                textColor);
                        list.add(pListActionItemToAllowRemoveRecord);
                    }
                }
            }

            //Multi-Pin
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowMultiPinAction(instType, user)) {
                // Like recording, both multi-pin labels share ITEM_ALLOW_MULTI_PIN and differ only
                // by canPinMultipleVideo.
                PListActionItem pListActionItemToMultiPin;
                if (user.canPinMultipleVideo()) {
                    pListActionItemToMultiPin = new PListActionItem(ITEM_ALLOW_MULTI_PIN,
                            context.getResources().getString(R.string.zm_plist_item_remove_multipin_219976),
                            textColor);
                    list.add(pListActionItemToMultiPin);
                } else {
                    pListActionItemToMultiPin = new PListActionItem(ITEM_ALLOW_MULTI_PIN,
                            context.getResources().getString(R.string.zm_mi_allow_multi_pin_181278),
                            textColor);
                    list.add(pListActionItemToMultiPin);
                }
            }
            // Removing the local live-stream privilege needs us displayed as host, not being in
            // GR, and the target holding that privilege.
            if (ConfHelper.isMySelfDisplayAsHost2() && !GRMgr.getInstance().isInGR() && user.hasLocalLiveStreamPrivilege()) {
                PListActionItem actionItem = new PListActionItem(ITEM_REMOVE_LOCAL_STREAM_PRIVILEGE,
                        context.getResources().getString(R.string.zm_plist_action_remove_local_livestream_privilege_426839),
                        textColor);
                list.add(actionItem);
            }

            // Both hold labels map to ITEM_ENTER_SILENT_MODE; the waiting-list feature decides
            // which text is shown.
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isCanShowPutOnHoldAction(instType, isBOHost, silentModeSupported, isMultiStreamUser)) {
                PListActionItem pListActionItemToEnterSilent;
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().supportPutUserinWaitingListUponEntryFeature()) {
                    //Put on Hold
                    pListActionItemToEnterSilent = new PListActionItem(ITEM_ENTER_SILENT_MODE,
                            context.getResources().getString(R.string.zm_mi_put_on_waiting), textColor);
                    list.add(pListActionItemToEnterSilent);
                } else {
                    pListActionItemToEnterSilent = new PListActionItem(ITEM_ENTER_SILENT_MODE,
                            context.getResources().getString(R.string.zm_mi_enter_silent_mode), textColor);
                    list.add(pListActionItemToEnterSilent);
                }
            }
            //Change role (Panelist to attendee)
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isHostCoHostCanShowChangeAttendeeRole(instType,isMultiStreamUser,user)
                    && !ZmRoleChangeChecker.getInstance().isRoleChangeBlocked()) {
                // Also requires that ZmRoleChangeChecker is not blocking role changes at this
                // moment.
                PListActionItem pListActionItemToAttendeeRole;
                pListActionItemToAttendeeRole = new PListActionItem(ITEM_DOWNGRADE_TO_ATTENDEE,
                        context.getResources().getString(R.string.zm_plist_item_change_role_219976),
                        textColor);
                list.add(pListActionItemToAttendeeRole);
            }
            // remove user
            if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isHostCoHostCanRemoveUser(myself, user, isMultiStreamUser)) {
                // Uses the myself fetched above, which may be null at this point.
                PListActionItem pListActionItemToExpel = new PListActionItem(ITEM_EXPEL,
                        context.getResources().getString(R.string.zm_mi_expel), textColor);
                list.add(pListActionItemToExpel);
            }
        }
    }


    private static void addWebinarChatAction(List<PListActionItem> list, Context context,
                                             CmmUser user, boolean silentModeSupported,
                                             boolean isInSilentMode, int textColor) {
        // Multi-stream, virtual assistant and silent-mode users never get chat from a non-host
        // viewer in a webinar. The chat item is added only when isPanelistCanShowChat is true.
        if (!user.isMultiStreamUser() && !user.isVirtualAssistantUser() && !isInSilentMode) {
            // When the panelist chat check fails, the method returns with the list unchanged.
            if (!ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanShowChat(user)) {
                return;
            }
            list.add(new PListActionItem(ITEM_CHAT,
                    context.getResources().getString(R.string.zm_mi_chat), textColor));
        }
    }

    /**
     * Load actions when the target is panelist.
     */
    private static void addPanelistActions(List<PListActionItem> list, Context context, CmmUser user, boolean silentModeSupported,
                                             boolean isInSilentMode, int textColor) {
        // Multi-stream targets, and BO-meeting targets when the meeting focus is not suppressed,
        // get no panelist actions.
        if (user.isMultiStreamUser() || (!ConfHelper.isMeetingFocusSuppressed() && user.isInBOMeeting())) {
            return;
        }

        // Virtual assistant targets and targets in silent mode get no actions either.
        if (user.isVirtualAssistantUser() || isInSilentMode) {
            return;
        }
        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanShowChat(user)) {

            // The attendee chat privilege picks the outcome. 1 allows chat, 3 and 5 allow it only
            // toward a host, co-host or BO moderator, and 4 forbids it. Any other value keeps the
            // default of true; for example, 2 shows chat.
            int privilege = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getAttendeeChatPriviledge();
            ZMLog.d("loadAsPanelistActions", " privilege==" + privilege);

            boolean canChat = true;
            // With no default branch, any other value falls through with canChat still true.
            switch (privilege) {
                case 1:
                    canChat = true;
                    break;

                case 3:
                case 5:
                    canChat = user.isHost() || user.isCoHost() || user.isBOModerator();
                    break;
                case 4:
                    canChat = false;
                    break;
            }
            if (canChat) {
                list.add(new PListActionItem(ITEM_CHAT,
                        context.getResources().getString(R.string.zm_mi_chat), textColor));
            }
        }
        // Camera control items depend on isPanelistCanShowCameraControlAction for this target.
        if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanShowCameraControlAction(user)) {
            PListActionItem pListActionItemToFeccGiveUpCtrl;
            // If we already control this node's camera, give-up is shown. Otherwise a request item
            // is added only when isPanelistCanShowRequestCameraControl allows it.
            if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanControltheCam(user.getNodeId())) {
                pListActionItemToFeccGiveUpCtrl = new PListActionItem(ITEM_FECC_GIVE_UP_CTRL,
                        context.getResources().getString(R.string.zm_fecc_btn_stop_cam_ctrl_245134),
                        textColor);
                list.add(pListActionItemToFeccGiveUpCtrl);
            } else {
                if (ZmPListMultiInstHelper.getInstance().getDefaultSettings().isPanelistCanShowRequestCameraControl(user)) {
                    pListActionItemToFeccGiveUpCtrl = new PListActionItem(ITEM_FECC_REQUEST_CTRL,
                            context.getResources().getString(R.string.zm_fecc_btn_request),
                            textColor);
                    list.add(pListActionItemToFeccGiveUpCtrl);
                }
            }
        }
    }
}
