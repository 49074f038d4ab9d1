/*
 * Static helpers for the conference screen that read state from ConfInstMgr and the conference
 * context and push it into views. They cover toolbar button sets, the meeting title and encryption
 * badge, the bottom margin above the toolbar, join and invite actions, and webinar tips. The
 * methods keep no state of their own and read the current conference objects on each call. Several
 * return early and leave views untouched when the activity, view, toolbar or conference context is
 * missing.
 */
package us.zoom.proguard;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.component.ZMConfEnumViewMode;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.BOComponent;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.view.ConfToolbar;
import com.belrozo.videobox.view.btrecycle.ConfRecycleToolbar;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class OldMeetingHelper {

    private static final String TAG = "ZmOldMeetingHelper";

    /**
     * The recycle toolbar updates itself from the user, and the classic ConfToolbar gets a mask
     * built here. Bits are added with += on distinct values and removed with &= ~. For example,
     * connected with audio type not 2, isConfFlagSixteen false, bullet emoji not allowed, QA on,
     * raise hand shown and chat off gives 384 + 32 + 64 = 480, then 480 & ~0x100 = 224.
     */
    public static void updateToolbarButtons(View rootView, CmmUser user) {
        if (rootView instanceof ConfRecycleToolbar) {
            ((ConfRecycleToolbar) rootView).updateButtons(user);
            return;
        }
        if (!(rootView instanceof ConfToolbar)) {
            return;
        }
        ConfToolbar toolbar = (ConfToolbar) rootView;
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        int buttons = 384;
        // When not connected the toolbar gets only the starting mask 384.
        if (confInst.isConfConnected()) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (confContext == null) {
                // A missing context leaves the toolbar's buttons as they were, unlike the
                // disconnected case.
                return;
            }
            if (user != null) {
                ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
                if (audioStatusObj != null
                        && (audioStatusObj.getAudiotype() == 2L
                        || user.isViewOnlyUserCanTalk())) {
                    buttons += 2;
                }
            }
            if (!FoldableConfHelper.getInstance().isConfFlagSixteen()) {
                buttons += 32;
            }
            if (ZmEmojiReactionMgr.getInstance().getBulletEmojiCtrl().isBulletEmojiAllowdNow()) {
                buttons += 1024;
            } else {
                buttons += 64;
            }
            if (confContext.isQANDAOFF() || !ConfHelper.isMeetingQAEnabled()) {
                // 0x80 is one of the two bits in the starting 384 (0x100 | 0x80), so this turns it
                // off.
                buttons &= ~0x80;
            }
            if (confContext.isChatOff()) {
                buttons &= ~0x100;
            } else {
                // The chat count is set only while chat is on and the index array is non-null, and
                // the array length is the unread count.
                int[] indexes = confInst.getUnreadChatMessageIndexes();
                if (indexes != null) {
                    int unreadMsgCount = indexes.length;
                    toolbar.setChatsButton(unreadMsgCount);
                }
            }
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatus != null && !confStatus.isShowRaiseHand()) {
                // 0x40 equals the 64 added when bullet emoji is not allowed, so hiding raise hand
                // only changes the mask in that case.
                buttons &= ~0x40;
            }
        }
        toolbar.setButtons(buttons);
    }

    public static void endAllBreakoutRooms(FragmentActivity activity) {
        // Needs a ConfActivity with a breakout component; otherwise nothing happens.
        if (!(activity instanceof ConfActivity)) {
            return;
        }
        BOComponent mBOComponent = ((ConfActivity) activity).getmBOComponent();
        if (mBOComponent != null) {
            mBOComponent.selectBOLeaveType(LeaveBtnAction.BO_TYPE_END_ALL_BO_BTN);
        }
    }

    public static void updateBottomMargin(ConfActivity activity,
            View consumedView) {
        // Both branches set the same margin, the height of whichever toolbar is in use plus the
        // large margin, and a missing or GONE toolbar leaves it unchanged. For example, a 120 px
        // toolbar and a 24 px large margin give a bottomMargin of 144. consumedView must have
        // MarginLayoutParams or the cast throws.
        if (ContextUtil.isNewToolbarEnabled(activity)) {
            ConfRecycleToolbar newBottomToolbar = (ConfRecycleToolbar) activity.findViewById(R.id.confToolbarNew);
            if (newBottomToolbar == null || newBottomToolbar.getVisibility() == View.GONE) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) consumedView.getLayoutParams();
            lp.bottomMargin = newBottomToolbar.getHeight()
                    + activity.getResources().getDimensionPixelSize(R.dimen.zm_margin_large);
            consumedView.setLayoutParams(lp);
        } else {
            ConfToolbar bottomToolbar = (ConfToolbar) activity.findViewById(R.id.confToolbar);
            if (bottomToolbar == null || bottomToolbar.getVisibility() == View.GONE) {
                return;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) consumedView.getLayoutParams();
            lp.bottomMargin = bottomToolbar.getHeight()
                    + activity.getResources().getDimensionPixelSize(R.dimen.zm_margin_large);
            consumedView.setLayoutParams(lp);
        }
    }

    public static void joinMeeting(ConfActivity activity, String password,
            String userName) {
        // With a password, the screen name is saved only when non-empty and the password is
        // submitted. Without one, the name is saved as given and the join is confirmed, switching
        // to the conference view only while a join is pending and the conference is not yet in
        // progress.
        if (!StringUtils.isEmptyOrNull(password)) {
            if (!StringUtils.isEmptyOrNull(userName)) {
                PreferenceUtil.saveStringValue("screen_name", userName);
            }
            ConfInstMgr.getInstance().getDefaultConfInst().onUserInputPassword(password, userName, false);
        } else {
            PreferenceUtil.saveStringValue("screen_name", userName);
            ConfInstMgr.getInstance().getDefaultConfInst().onUserConfirmToJoin(true, userName);
            if (activity.getRetainedFragment().isJoinPending() && !ConfStatusMgr.getInstance().isConfInProgress()) {
                activity.switchViewTo(ZMConfEnumViewMode.CONF_VIEW);
            }
        }
    }

    public static void updateMeetingInfoView(final ZMActivity activity, View rootView,
            ConfParams mConfParams, boolean shouldShowMeetingInfo,
            boolean shouldUseBlackIcon) {
        if (activity == null || rootView == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        TextView txtMeetingNumber = rootView.findViewById(R.id.txtMeetingNumber);
        ImageView imgEncryption = rootView.findViewById(R.id.encryption);
        ImageView imgDropDown = rootView.findViewById(R.id.dropDown);
        txtMeetingNumber.setVisibility(View.VISIBLE);
        // The E2E title at 14 sp applies unless meeting focus is suppressed. Otherwise the title
        // is 16 sp and comes from the breakout meeting name when focus is suppressed, else from
        // the stored title or a default string.
        if (confContext.isE2EEncMeeting() && !ConfHelper.isMeetingFocusSuppressed()) {
            txtMeetingNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtMeetingNumber.setText(R.string.zm_e2e_meeting_title_171869);
        } else {
            txtMeetingNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            boolean inBO = ConfHelper.isMeetingFocusSuppressed();
            if (!inBO) {
                String title = FoldableConfHelper.getInstance().getTitle();
                if (StringUtils.isEmptyOrNull(title)) {
                    boolean pad = !DeviceUtils.isSmallScreen(activity) && DeviceUtils.isTablet(activity);
                    // The meeting-info string is used on a tablet that is not a small screen or on
                    // a device DeviceModelUtils flags; any other device shows the app name.
                    int titleRes = (!pad && !DeviceModelUtils.isRealWearDevice()) ? R.string.zm_app_name : R.string.zm_title_meeting_info_211508;
                    txtMeetingNumber.setText(titleRes);
                } else {
                    txtMeetingNumber.setText(title);
                }
            } else {
                String title = StringUtils.safeString(BoServiceHelper.getMyBoMeetingName(2));
                txtMeetingNumber.setText(title);
            }
        }
        // accName builds the content description for the whole view: the title, then the meeting
        // info text when shown, then the encryption label and any exceptions note, each followed
        // by ", ".
        StringBuilder accName = new StringBuilder();
        accName.append(txtMeetingNumber.getText()).append(", ");
        if (shouldShowMeetingInfo) {
            accName.append(activity.getString(R.string.zm_lbl_meeting_info))
                    .append(", ")
                    .append(activity.getString(R.string.zm_sip_sms_session_member_item_detail_desc_137657))
                    .append(", ");
        }
        // The drop-down icon is transparent unless meeting info is shown; shouldUseBlackIcon picks
        // the plain icon over the on-dark one, and the same choice applies to the encryption
        // icons.
        int dropDownICon = shouldShowMeetingInfo ? !shouldUseBlackIcon ? R.drawable.ic_drop_down_on_dark : R.drawable.ic_drop_down : R.drawable.zm_transparent;
        int gcmDrawableID = !shouldUseBlackIcon ? R.drawable.ic_encryption_gcm_on_dark : R.drawable.ic_encryption_gcm;
        // Below Android N the GCM icon is always the single icon_gcm drawable.
        if (!ZmOsUtils.isAtLeastN()) {
            gcmDrawableID = R.drawable.icon_gcm;
        }
        Drawable dropDown = activity.getDrawable(dropDownICon);
        boolean hasExcept = false;
        if (dropDown != null) {
            dropDown.setBounds(0, 0, dropDown.getMinimumWidth(), dropDown.getMinimumHeight());
        }
        Drawable enc = null;
        if (ConfInstMgr.getInstance().getDefaultConfContext() != null ? ConfInstMgr.getInstance().getDefaultConfContext().isE2EEncMeeting() : false) {
            int drawableID = !shouldUseBlackIcon ? R.drawable.ic_encryption_e2e_on_dark : R.drawable.ic_encryption_e2e;
            enc = activity.getDrawable(drawableID);
            accName.append(activity.getString(R.string.zm_e2e_meeting_encryption_msg_171869)).append(", ");
        } else {
            // Algorithm 1 gets the ECB icon and label. Algorithm 2 gets the GCM label, with the
            // unencrypted icon and an exceptions note when unencrypted data exists. Any other
            // value shows a transparent icon with no label.
            switch (confContext.getConfEncryptionAlg()) {
                case 1:
                    int drawableID = !shouldUseBlackIcon ? R.drawable.ic_encryption_ecb_on_dark : R.drawable.ic_encryption_ecb;
                    enc = activity.getDrawable(drawableID);
                    accName.append(activity.getString(R.string.zm_lbl_encryption_ecb_155209)).append(", ");
                    break;
                case 2:
                    boolean hasUnencryptedData = ConfInstMgr.getInstance().getDefaultConfInst().hasUnencryptedData();
                    drawableID = hasUnencryptedData ? R.drawable.ic_unencrypted : gcmDrawableID;
                    enc = activity.getDrawable(drawableID);
                    accName.append(activity.getString(R.string.zm_lbl_encryption_gcm_155209)).append(", ");
                    hasExcept = hasUnencryptedData;
                    break;
                default:
                    enc = activity.getDrawable(R.drawable.zm_transparent);
                    break;
            }
        }
        // Mesh participants without signatures override any icon chosen above, including the E2E
        // one, and add the exceptions note.
        if (ConfInstMgr.getInstance().getDefaultConfInst().hasMeshUnSignedParticipants()) {
            enc = activity.getDrawable(R.drawable.ic_unencrypted);
            hasExcept = true;
        }
        if (hasExcept) {
            accName.append(activity.getString(R.string.zm_has_excptions_ax_421788));
        }
        if (enc != null) {
            enc.setBounds(0, 0, enc.getMinimumWidth(), enc.getMinimumHeight());
        }
        imgEncryption.setVisibility(View.VISIBLE);
        imgEncryption.setBackground(enc);
        imgDropDown.setVisibility(View.VISIBLE);
        imgDropDown.setBackground(dropDown);
        // A click listener is set only while meeting info is shown; otherwise the encryption icon
        // is hidden and any listener set earlier on rootView stays.
        if (shouldShowMeetingInfo) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InMeetingInfoBottomSheet.show(activity.getSupportFragmentManager());
                }
            });
        } else {
            imgEncryption.setVisibility(View.GONE);
        }
        rootView.setContentDescription(accName.toString());
    }

    public static void copyInviteLink(final ZMActivity activity, final boolean shouldShowTip, boolean showToast) {
        if (activity == null) {
            return;
        }
        // Nothing is shown when copying fails; on success the tip text appears as a toast or as a
        // tip dialog queued as an event task.
        boolean result = MeetingInviteFormatter.copyInviteLinkToClipboard(activity);
        if (!result) {
            return;
        }
        final String copyText = activity.getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
        if (showToast) {
            ZMToast.showToast(copyText, ZMToast.LENGTH_LONG);
        } else {
            // The queued task runs with a listener and shows a 4000 ms tip dialog only when that
            // listener is a ZMActivity; otherwise it reports a null pointer.
            activity.getNonNullEventTaskManagerOrThrowException()
                    .push("sinkCopyInviteLinkAndShowTip", new EventAction("sinkCopyInviteLinkAndShowTip") {
                @Override
                public void run(IUIElement listener) {
                    ZMLog.i(TAG, "copyInviteLinkAndShowTip");
                    if (listener instanceof ZMActivity) {
                        TipDialogHelper.showToast(activity.getSupportFragmentManager(), shouldShowTip, copyText, true, 4000L);
                    } else {
                        ErrorReporter.reportNullPointer("ZmOldMeetingHelper copyInviteLinkAndShowTip");
                    }
                }
            });
        }
    }

    /**
     * True only when the active scene is a ShareVideoScene that reports panelist view; a null
     * adapter or any other scene gives false.
     */
    public static boolean isPanelistView(BaseZmPageAdapter adapter) {
        if (adapter == null) {
            return false;
        }
        AbsVideoScene scene = adapter.getActiveScene();
        if (!(scene instanceof ShareVideoScene)) {
            return false;
        }

        ShareVideoScene shareVideoScene = (ShareVideoScene) scene;
        return shareVideoScene.isPanelistView();
    }

    /**
     * Returns whether the meeting is a webinar, whether or not the tip was shown; the tip goes
     * only to users who are not view-only or who are view-only but can talk.
     */
    public static boolean showWebinarTip(ZMActivity activity, boolean idlePanelMode, int strResId, int duration) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        CmmUser user = CurrentUserHelper.getCurrentUser();
        boolean isWebinar = confContext != null && confContext.isWebinar();
        if (isWebinar && user != null && (user.isViewOnlyUserCanTalk() || !user.isViewOnlyUser())) {
            TipDialogHelper.showToast(activity.getSupportFragmentManager(),
                    idlePanelMode,
                    activity.getString(strResId),
                    false,
                    duration);
        }
        return isWebinar;
    }
}
