/*
 * Runs the chat screen for webinars on top of ConfChatFragment. It opens itself in a
 * SimpleActivity, picks the current send target and checks and routes outgoing messages.
 * refreshRoleFlags caches whether the user is an attendee or a panelist. Those two flags and the
 * inherited chatAttendeeItem target steer updateChatInputState, updateSendButton, canSendMessage
 * and sendMessage. The target's nodeID also acts as a selector: 0, 1 and 3 are group targets with
 * fixed labels, 2 and -1 get their own branches, and other values are looked up as a participant's
 * node id through ConfHelper. sendMessage calls canSendMessage before sending, and
 * updateSendButton runs after the target changes to redraw the send-to label and its enabled
 * state.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.view.ChatMessageInfo;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The basic zoom Webinar chat fragment.
 */
public class WebinarConfChatFragment extends ConfChatFragment {
    private static final String TAG = "WebinarConfChatFragment";

    /**
     * Set only by refreshRoleFlags. It is also true when no Q&A component exists, so the attendee
     * branches are the default in that case.
     */
    private boolean webinarAttendee;

    /**
     * Set only by refreshRoleFlags, and like webinarAttendee it is true when no Q&A component
     * exists.
     */
    private boolean webinarPanelist;

    /**
     * Builds the launch arguments from a node id. A uid of 0 opens the screen with no preselected
     * target. Otherwise the Q&A buddy list is tried first and the meeting user list second, and
     * the match is stored as a Serializable under EXTRA_CHAT_ITEM.
     */
    public static void showAsActivityById(@Nullable ZMActivity activity, int requestCode, long uid) {
        if (activity == null) {
            return;
        }
        ZMLog.d(TAG, "showAsActivity: type = " + ZmChatMultiInstHelper.getInstance().getConfInstType() + ", uid = " + uid);
        Bundle args = new Bundle();
        if (uid != 0L) {
            ZoomQABuddy zoomQABuddy = ConfHelper.getQABuddyByNodeId(uid);
            if (zoomQABuddy == null) {
                CmmUser buddyWithJID = ZmChatMultiInstHelper.getInstance().getUserById(uid);
                if (buddyWithJID == null) {
                    // The uid is known to neither list, so the screen is not opened at all.
                    return;
                }
                args.putSerializable("EXTRA_CHAT_ITEM", new ConfChatAttendeeItem(buddyWithJID));
            } else {
                args.putSerializable("EXTRA_CHAT_ITEM", new ConfChatAttendeeItem(zoomQABuddy));
            }
        }
        // Uses the same launch arguments as showAsActivity, so both entry points open the same
        // screen.
        SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), WebinarConfChatFragment.class.getName(), args, requestCode, 3, false, 2);
    }

    /**
     * Same launch as showAsActivityById, but the caller builds the target. A null item leaves
     * EXTRA_CHAT_ITEM unset, and the default target is then chosen later by updateSendButton.
     */
    public static void showAsActivity(@Nullable ZMActivity activity, int requestCode, @Nullable ConfChatAttendeeItem attendeeItem) {
        if (activity == null) {
            return;
        }
        Bundle args = new Bundle();
        if (attendeeItem != null) {
            args.putSerializable("EXTRA_CHAT_ITEM", attendeeItem);
        }
        SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), WebinarConfChatFragment.class.getName(), args, requestCode, 3, false, 2);
    }

    @Override
    protected boolean canSendMessage() {
        // A node 2 target may be sent to only when isHostCoHostBOModerator is true. Anyone else
        // gets the zm_webinar_txt_only_host_cohost_send_waiting_room_chat_122046 warning and the
        // send is refused.
        if (chatAttendeeItem != null && chatAttendeeItem.nodeID == 2L && !ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            warningView.setVisibility(View.VISIBLE);
            warningText.setText(getString(R.string.zm_webinar_txt_only_host_cohost_send_waiting_room_chat_122046));
            return false;
        }
        // Every id other than 0, 1, 2, 3 and -1 is treated as one participant. Private chat
        // support is checked on both sides first, and then the participant must be found and
        // online.
        if (chatAttendeeItem != null && chatAttendeeItem.nodeID != 0L && chatAttendeeItem.nodeID != 3L && chatAttendeeItem.nodeID != 2 && chatAttendeeItem.nodeID != 1 && chatAttendeeItem.nodeID != -1) {
            CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
            CmmUser targetUser = ZmChatMultiInstHelper.getInstance().getUserById(chatAttendeeItem.nodeID);
            // A null myself or null target user does not block here. Only a user that explicitly
            // lacks private chat support, on either side, stops the send, with a long toast 60 dp
            // below the top.
            if ((myself != null && !myself.isSupportPrivateChatMsg()) || (targetUser != null && !targetUser.isSupportPrivateChatMsg())) {
                String name = chatAttendeeItem != null ? chatAttendeeItem.name : "";
                Context context = getContext();
                if (context != null) {
                    ZMToast.showToast(getString(R.string.zm_webinar_msg_chat_restricted_391575, name), ZMToast.LENGTH_LONG, Gravity.TOP, 0, ZmUiUtils.dpToPx(context, 60.0f));
                }
                return false;
            }
            // When the node id finds no buddy, the jid is tried instead. A hit replaces
            // chatAttendeeItem with an item built from that buddy, and the send-to label is
            // redrawn before the online check below.
            ZoomQABuddy ab = ConfHelper.getQABuddyByNodeId(chatAttendeeItem.nodeID);
            if (ab == null) {
                ab = ConfHelper.getQABuddyByID(chatAttendeeItem.jid);
                if (ab != null) {
                    chatAttendeeItem = new ConfChatAttendeeItem(ab);
                    updateSendButton(false);
                }
            }
            // A buddy that is still missing, or is offline, gets the not-in-session warning with
            // the target's name, and the send is refused.
            if (ab == null || ab.isOfflineUser()) {
                warningView.setVisibility(View.VISIBLE);
                warningText.setText(getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, chatAttendeeItem.name));
                return false;
            }
        }
        // For attendees, any target other than node 0 or 3 passes at this point. With no target or
        // a node 0 or 3 target, attendee privilege 3 shows the permission-denied UI and refuses.
        if (webinarAttendee) {
            int attendeeChatPriviledge = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
            if (chatAttendeeItem != null && (chatAttendeeItem.nodeID != 0L && chatAttendeeItem.nodeID != 3)) {
                return true;
            }
            if (attendeeChatPriviledge == 3) {
                showPermissionDenied();
                return false;
            }
        }
        return true;
    }

    @Override
    protected void sendMessage() {
        String content;
        // Focus is cleared first, even when the text turns out blank and nothing is sent.
        clearInputFocus();
        boolean result = false;
        content = inputEditText.getText().toString();
        // Whitespace-only input is ignored, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(content.trim())) {
            return;
        }
        // canSendMessage may also swap chatAttendeeItem for a rebuilt item, so the routing below
        // reads the target only after this call.
        if (!canSendMessage()) {
            return;
        }
        // An attendee in silent mode sends with node 0 and type 6, whatever target is selected.
        if (webinarAttendee && ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
            result = sendChatMessage(0L, content, 6);
        } else {
            // Attendee routing: no target or node 0 sends type 0, node 1 sends type 1, and any
            // other node id, including 2, 3 and -1, is sent to that node with type 3.
            if (webinarAttendee) {
                if (chatAttendeeItem != null) {
                    if (chatAttendeeItem.nodeID == 0L) {
                        result = sendChatMessage(0L, content, 0);
                    } else if (chatAttendeeItem.nodeID == 1) {
                        result = sendChatMessage(0L, content, 1);
                    } else {
                        result = sendChatMessage(chatAttendeeItem.nodeID, content, 3);
                    }
                } else {
                    result = sendChatMessage(0L, content, 0);
                }
            } else {
                // A non-attendee with no target drops the message silently, and no attempt is
                // logged.
                if (chatAttendeeItem == null) {
                    return;
                }

                if (chatAttendeeItem.nodeID == 0L) {
                    result = sendChatMessage(0L, content, 0);
                    AnnotationSettingsTracker.trackEvent(311, 6, "everyone", 134);
                } else if (chatAttendeeItem.nodeID == 3L) {
                    // Node 3 is accepted only while GRMgr reports isInGR. Otherwise the
                    // not-in-session warning is shown and nothing is sent.
                    if (!GRMgr.getInstance().isInGR()) {
                        warningView.setVisibility(View.VISIBLE);
                        warningText.setText(getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, chatAttendeeItem.name));
                        return;
                    }

                    result = sendChatMessage(0L, content, 7);
                } else if (chatAttendeeItem.nodeID == 2L) {
                    result = sendChatMessage(0L, content, 4);
                } else if (chatAttendeeItem.nodeID == 1) {
                    result = sendChatMessage(0L, content, 1);
                    AnnotationSettingsTracker.trackEvent(311, 6, "host_and_panelists", 134);
                } else if (chatAttendeeItem.nodeID != -1) {
                    ZoomQAComponent confComp = ZoomQAComponentProvider.getQAComponent2();
                    // Without a Q&A component, the method returns without sending, warning or
                    // logging.
                    if (confComp == null) {
                        return;
                    }

                    ZoomQABuddy ab = ConfHelper.getQABuddyByNodeId(chatAttendeeItem.nodeID);
                    if (ab == null || ab.isOfflineUser()) {
                        warningView.setVisibility(View.VISIBLE);
                        warningText.setText(getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, chatAttendeeItem.name));
                        return;
                    }

                    // Buddy role 0 selects type 2 and any other role selects type 3, and only the
                    // type 3 send is tracked.
                    if (ab.getRole() == 0) {
                        result = sendChatMessage(chatAttendeeItem.nodeID, content, 2);
                    } else {
                        result = sendChatMessage(chatAttendeeItem.nodeID, content, 3);
                        AnnotationSettingsTracker.trackEvent(311, 6, "specific_participant", 134);
                    }
                }
            }
        }
        if (result) {
            if (AccessibilityUtils.isAccessibilityActive(getActivity())) {
                // The sent announcement is spoken only while an accessibility service is active.
                AccessibilityUtils.announceResourceText(sendStatusView, R.string.zm_accessibility_sent_19147);
            }
            warningView.setVisibility(View.GONE);
            inputEditText.setText("");
        } else {
            // A null Q&A component also returns here, before the attempt is logged.
            ZoomQAComponent confComp = ZoomQAComponentProvider.getQAComponent2();
            if (confComp == null) {
                return;
            }
            // The failure toast appears only when the Q&A component is disconnected and
            // isMyDlpEnabled is false. Other failures leave the typed text in place with no
            // message.
            if (!confComp.isConnected() && !ZmChatMultiInstHelper.getInstance().isMyDlpEnabled() && getContext() != null) {
                ZMToast.showToast(getString(R.string.zm_description_mm_msg_failed), ZMToast.LENGTH_LONG, Gravity.CENTER);
            }
        }
        MonitorLogHelper.onChatSendAttempt();
    }

    @Override
    protected void refreshRoleFlags() {
        // With no Q&A component both flags become true, so the user counts as an attendee and a
        // panelist at the same time. An attendee branch checked first then takes precedence.
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        webinarAttendee = qaComponent == null || qaComponent.isWebinarAttendee();
        webinarPanelist = qaComponent == null || qaComponent.isWebinarPanelist();
    }

    @Override
    protected boolean isWebinarAttendee() {
        return webinarAttendee;
    }

    @Override
    protected ConfChatAttendeeItem buildChatItem(ChatMessageInfo item) {
        if (item == null) {
            return null;
        }
        String name = null;
        long nodeId = 0;
        String guid = null;
        if (item.isSpecial) {
            name = item.specialName;
            nodeId = item.specialNodeId;
            guid = item.specialGuid;
            switch (item.specialType) {
                case 0:
                    nodeId = 0L;
                    name = getString(R.string.zm_mi_everyone_122046);
                    break;
                case 1:
                    nodeId = 1L;
                    name = getString(R.string.zm_webinar_txt_hosts_and_panelists_245295);
                    break;
                case 7:
                    nodeId = 3L;
                    name = getString(R.string.zm_mi_everyone_chat_gr_267913);
                    break;
                default:
                    break;
            }
        } else {
            name = item.name;
            nodeId = item.nodeId;
            guid = item.guid;
        }

        // Anything other than the group nodes 0, 1 and 3 is handled as a participant and must
        // resolve to a live buddy.
        if (nodeId != 0L && nodeId != 3 && nodeId != 1) {
            if (ZmChatMultiInstHelper.getInstance().isPrivateChatOFF()) {
                return null;
            }
            // The lookup takes both the node id and the guid, so a participant whose node id no
            // longer matches can still be found by the guid.
            ZoomQABuddy ab = ConfHelper.getQABuddyByNodeIdOrId(nodeId, guid);
            if (ab != null && !ab.isOfflineUser()) {
                // Buddy role 0 gives item role 0, and any other buddy role gives item role 1.
                // updateSendButton later draws these two roles differently.
                if (ab.getRole() == 0) {
                    return new ConfChatAttendeeItem(name, ab.getJID(), nodeId, null, 0);
                } else {
                    return new ConfChatAttendeeItem(name, ab.getJID(), nodeId, null, 1);
                }
            }
        } else {
            // Group targets carry no jid and role -1, which updateSendButton draws as a plain
            // name.
            return new ConfChatAttendeeItem(name, null, nodeId, null, -1);
        }

        return null;
    }

    @Override
    protected boolean isWebinarPanelist() {
        return webinarPanelist;
    }

    @Override
    protected void updateChatInputState() {
        if (ZmChatMultiInstHelper.getInstance().isChatDlpEnable()
                && ZmChatMultiInstHelper.getInstance().isChatDisabledByDlp()) {
            warningView.setVisibility(View.VISIBLE);
            warningText.setText(R.string.zm_chat_dlp_disable_chat_344217);
            inputContainer.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            onSendDisabledState();
        } else if (ZmChatMultiInstHelper.getInstance().isChatDisabled()) {
            warningView.setVisibility(View.VISIBLE);
            warningText.setText(R.string.zm_disable_in_meeting_93170);
            inputContainer.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            onSendDisabledState();
        } else {
            // Hosts, co-hosts and moderators get the input shown first. The attendee and panelist
            // branches below can still change it.
            if (ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
                warningView.setVisibility(View.GONE);
                inputContainer.setVisibility(View.VISIBLE);
                sendButton.setVisibility(View.VISIBLE);
                inputEditText.setHint(getInputHint());
            }
            if (webinarAttendee) {
                if (ZmChatMultiInstHelper.getInstance().isAllowAttendeeOrWaitingRoomerChat()) {
                    warningView.setVisibility(View.GONE);
                    inputContainer.setVisibility(View.VISIBLE);
                    // In silent mode the input stays visible but the send button is hidden.
                    sendButton.setVisibility(ZmChatMultiInstHelper.getInstance().isInSilentMode() ? View.GONE : View.VISIBLE);
                } else {
                    warningView.setVisibility(View.VISIBLE);
                    warningText.setText(R.string.zm_webinar_txt_chat_disabled_65892);
                    inputContainer.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);
                    onSendDisabledState();
                    updateSendButton(false);
                    // Chat is closed for this attendee, so the method returns without the target
                    // rewriting below.
                    return;
                }
                int attendeeChatPriviledge = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();

                // Silent mode resets to the default target and skips the privilege rules entirely.
                if (ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
                    setDefaultTarget();
                    updateSendButton(false);
                    return;
                }

                // Privilege 3 resets only a missing or node 0 target. A participant target is kept
                // and drawn by the updateSendButton call at the end.
                if (attendeeChatPriviledge == 3) {
                    if (chatAttendeeItem == null || chatAttendeeItem.nodeID == 0) {
                        setDefaultTarget();
                        updateSendButton(false);
                        return;
                    }
                } else if (attendeeChatPriviledge == 2) {
                    if (chatAttendeeItem == null) {
                        chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_hosts_and_panelists_245295), null, 1L, null, -1);
                    } else if (chatAttendeeItem.nodeID == 0) {
                        chatAttendeeItem.name = getString(R.string.zm_webinar_txt_hosts_and_panelists_245295);
                        chatAttendeeItem.nodeID = 1L;
                        chatAttendeeItem.role = -1;
                        chatAttendeeItem.guid = null;
                    }
                } else if (attendeeChatPriviledge == 4) {
                    // Chat is turned off for attendees.
                    warningView.setVisibility(View.VISIBLE);
                    warningText.setText(R.string.zm_webinar_txt_chat_disabled_65892);
                    inputContainer.setVisibility(View.GONE);
                    sendButton.setVisibility(View.GONE);
                    onSendDisabledState();
                } else if (attendeeChatPriviledge == 1) {
                    if (ZmChatMultiInstHelper.getInstance().getAttendeeDefaultChatTo() != 2) {
                        if (chatAttendeeItem == null) {
                            chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0, null, -1);
                        } else {
                            chatAttendeeItem.name = getString(R.string.zm_mi_everyone_122046);
                            chatAttendeeItem.nodeID = 0L;
                            chatAttendeeItem.role = -1;
                            chatAttendeeItem.guid = null;
                        }
                    } else {
                        if (chatAttendeeItem == null) {
                            chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_hosts_and_panelists_245295), null, 1L, null, -1);
                        } else {
                            chatAttendeeItem.name = getString(R.string.zm_webinar_txt_hosts_and_panelists_245295);
                            chatAttendeeItem.nodeID = 1L;
                            chatAttendeeItem.role = -1;
                            chatAttendeeItem.guid = null;
                        }
                    }
                }
            } else if (ZmChatMultiInstHelper.getInstance().isDisplayWebinarChatSettingEnabled() && webinarPanelist) {
                warningView.setVisibility(View.GONE);
                inputContainer.setVisibility(View.VISIBLE);
                sendButton.setVisibility(ZmChatMultiInstHelper.getInstance().isInSilentMode() ? View.GONE : View.VISIBLE);
                int panelistChatPriviledge = ZmChatMultiInstHelper.getInstance().getPanelistChatPrivilege();
                if (panelistChatPriviledge == 2) {
                    // A target without a guid, meaning no target or a group target, is replaced.
                    // Targets with a guid are kept. Inside GR the replacement is node 3, otherwise
                    // node 0.
                    if (chatAttendeeItem == null || StringUtils.isEmptyOrNull(chatAttendeeItem.guid)) {
                        if (GRMgr.getInstance().isInGR()) {
                            chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_chat_gr_267913), null, 3L, null, -1);
                        } else {
                            ConfChatAttendeeItem confChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
                            chatAttendeeItem = confChatAttendeeItem;
                        }
                    }
                } else if (panelistChatPriviledge == 1) {
                    // Privilege 1 replaces a target without a guid with node 1, the
                    // hosts-and-panelists target.
                    if (chatAttendeeItem == null || StringUtils.isEmptyOrNull(chatAttendeeItem.guid)) {
                        ConfChatAttendeeItem confChatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_hosts_and_panelists_245295), null, 1L, null, -1);
                        chatAttendeeItem = confChatAttendeeItem;
                    }
                }
            } else {
                // A user who is neither an attendee nor a chat-enabled panelist returns without
                // redrawing the send button, so the host setup above stands.
                return;
            }
            updateSendButton(false);
        }
    }

    @Override
    protected void updateChatState() {
        if (webinarAttendee) {
            if (ZmChatMultiInstHelper.getInstance().isPrivateChatOFF()) {
                sendButton.setEnabled(false);
                sendToView.setEnabled(false);
                sendToView.setCompoundDrawables(null, null, null, null);
            }
        } else {
            warningView.setVisibility(View.GONE);
            inputContainer.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            inputEditText.setHint(getInputHint());
        }
        updateChatInputState();
    }

    @Override
    protected void onUsersJoin(List<UserEventInfo> userEventInfoList) {
        // Queued as an event action that runs against the live UI element. It re-resolves an
        // individual target through refreshCurrentItem once new users have joined.
        getNonNullEventTaskManagerOrThrowException().push("sinkRefreshWebniarCurrentItem", new EventAction("sinkRefreshWebniarCurrentItem") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (listener instanceof WebinarConfChatFragment) {
                    ((WebinarConfChatFragment) listener).refreshCurrentItem();
                } else {
                    ErrorReporter.reportError("ConfChatFragment onUsersJoin");
                }
            }
        });
        // When meeting focus is suppressed, the joined users are handled one list at a time from a
        // copy. The deferred action then reads that copy and not later changes to the caller's
        // list. Otherwise the whole user list is refreshed.
        if (ConfHelper.isMeetingFocusSuppressed()) {
            List<UserEventInfo> copyList = new ArrayList<>(userEventInfoList);
            getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
                @Override
                public void run(@NonNull IUIElement listener) {
                    if (listener instanceof ConfChatFragment) {
                        ((ConfChatFragment) listener).handleUsersJoin(copyList);
                    } else {
                        ErrorReporter.reportError("ConfChatFragment onUsersJoin");
                    }
                }
            });
        } else {
            getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
                @Override
                public void run(@NonNull IUIElement listener) {
                    if (listener instanceof ConfChatFragment) {
                        ((ConfChatFragment) listener).refreshUsers();
                    } else {
                        ErrorReporter.reportError("ConfChatFragment onUsersJoin");
                    }
                }
            });
        }
    }

    @Override
    protected void updateTitleText() {
        // The title view may not exist yet, so the title is set only when it does.
        if (titleView != null) {
            titleView.setText(R.string.zm_title_webinar_chat_419060);
        }
    }

    /**
     * Skips no target and the group nodes 0, 1 and 3. A participant target is looked up by node id
     * and then by jid, and a jid hit rebuilds the item and redraws the label. The warning is only
     * ever hidden here, when the buddy is online, and never shown.
     */
    protected void refreshCurrentItem() {
        if (chatAttendeeItem == null || chatAttendeeItem.nodeID == 0L || chatAttendeeItem.nodeID == 3 || chatAttendeeItem.nodeID == 1) {
            return;
        }
        ZoomQABuddy ab = ConfHelper.getQABuddyByNodeId(chatAttendeeItem.nodeID);
        if (ab == null) {
            ab = ConfHelper.getQABuddyByID(chatAttendeeItem.jid);
            if (ab != null) {
                chatAttendeeItem = new ConfChatAttendeeItem(ab);
                updateSendButton(false);
            }
        }
        if (ab != null && !ab.isOfflineUser()) {
            warningView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void updateSendButton(boolean clearAttendee) {
        if (clearAttendee) {
            // clearAttendee only unlocks the target; chatAttendeeItem itself is not cleared.
            sendTargetLocked = false;
        }
        sendToView.setEnabled(true);
        sendButton.setEnabled(true);
        Drawable moreIcon = getResources().getDrawable(R.drawable.zm_dropdown);
        sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, moreIcon, null);
        resetSendTargetView();
        // The default target is the everyone target, or node 3 inside GR, only when the panelist
        // or attendee settings allow it. Otherwise it is node 1, the hosts-and-panelists target.
        // After this block the target is non-null for the rest of the method.
        if (chatAttendeeItem == null) {
            boolean isPanelistAllowed = ZmChatMultiInstHelper.getInstance().isDisplayWebinarChatSettingEnabled() && webinarPanelist && ZmChatMultiInstHelper.getInstance().getPanelistChatPrivilege() == 2;
            boolean isAttendeeAllowed = webinarAttendee && ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 1 && ZmChatMultiInstHelper.getInstance().getAttendeeDefaultChatTo() == 1;
            if (isPanelistAllowed || isAttendeeAllowed) {
                if (GRMgr.getInstance().isInGR()) {
                    chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_chat_gr_267913), null, 3, null, -1);
                } else {
                    chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_mi_everyone_122046), null, 0, null, -1);
                }
            } else {
                chatAttendeeItem = new ConfChatAttendeeItem(getString(R.string.zm_webinar_txt_hosts_and_panelists_245295), null, 1, null, -1);
            }
        }
        ViewParent pareiew = sendToView.getParent();
        // Role 0 targets are drawn in the cc-panelist format. The name is shortened to fit once
        // the parent has been measured.
        if (chatAttendeeItem.role == 0 && (pareiew instanceof ViewGroup) && !TextUtils.isEmpty(chatAttendeeItem.name)) {
            ViewGroup vg = (ViewGroup) pareiew;
            if (vg.getMeasuredWidth() > 0) {
                // The format is filled with an empty name, so measuring it gives the width of the
                // fixed part alone.
                String panelistsName = getString(R.string.zm_webinar_txt_label_ccPanelist, "", getString(R.string.zm_webinar_txt_hosts_and_panelists_245295));
                TextPaint paint = sendToView.getPaint();
                // Without a paint the text cannot be measured, so the full name is shown and the
                // method returns before the privilege and status steps below.
                if (paint == null) {
                    sendToView.setText(chatAttendeeItem.name);
                    sendButton.setContentDescription(getString(R.string.zm_webinar_txt_send_to) + sendToView.getText());
                    return;
                }
                float measureText = paint.measureText(panelistsName);
                int measuredWidth = vg.getMeasuredWidth() - vg.getPaddingRight();
                int leftDrawablePadding = sendToView.getCompoundPaddingLeft();
                int rightDrawablePadding = sendToView.getCompoundPaddingRight();
                int textViewLeft = sendToView.getLeft();
                // The width left for the name is the parent width, minus its right padding, both
                // compound paddings, the view's left offset and the fixed part. For example, 400 −
                // 16 − 8 − 8 − 20 − 150 leaves 198 px, and the name is cut with an ellipsis at the
                // end.
                CharSequence ellipsizedName = TextUtils.ellipsize(chatAttendeeItem.name, paint, measuredWidth - leftDrawablePadding - rightDrawablePadding - textViewLeft - measureText, TextUtils.TruncateAt.END);
                sendToView.setText(getString(R.string.zm_webinar_txt_label_ccPanelist, ellipsizedName, getString(R.string.zm_webinar_txt_hosts_and_panelists_245295)));
            } else {
                // Before the first layout pass the width is 0, so the full name is used.
                sendToView.setText(getString(R.string.zm_webinar_txt_label_ccPanelist, chatAttendeeItem.name, getString(R.string.zm_webinar_txt_hosts_and_panelists_245295)));
            }
            sendButton.setContentDescription(getString(R.string.zm_webinar_txt_send_to) + sendToView.getText());
        } else {
            // Roles 1 and 2 get a direct-message prefix in the warning color, followed by the
            // plain name.
            if (chatAttendeeItem.role == 2 || chatAttendeeItem.role == 1) {
                String text = getString(R.string.zm_webinar_txt_direct_message_label_185482);
                SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                // The span is set before the name is appended, and SPAN_EXCLUSIVE_EXCLUSIVE does
                // not grow to cover appended text, so only the prefix is colored.
                ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.zm_txt_warn)), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(chatAttendeeItem.name);
                sendToView.setText(ssb);
            } else {
                if (webinarAttendee) {
                    // For an attendee with a participant target, the controls are locked only when
                    // that buddy has role 1, the privilege is 3 and there are no selectable
                    // targets.
                    if (chatAttendeeItem.nodeID != 0 && chatAttendeeItem.nodeID != 3) {
                        if (chatAttendeeItem.nodeID != 1) {
                            if (ConfHelper.isQABuddyOfRole(1, chatAttendeeItem.nodeID)) {
                                int attendeeChatPriviledge = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
                                if (webinarAttendee && attendeeChatPriviledge == 3 && !hasSelectableTargets()) {
                                    sendToView.setEnabled(false);
                                    sendButton.setEnabled(false);
                                    sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }
                            }
                        }
                    } else {
                        // The group targets 0 and 3 are locked for attendees under privilege 3.
                        int attendeeChatPriviledge = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
                        if (webinarAttendee && attendeeChatPriviledge == 3) {
                            sendToView.setEnabled(false);
                            sendButton.setEnabled(false);
                            sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                    inputEditText.setHint(getInputHint());
                }
                sendToView.setText(chatAttendeeItem.name);
            }
            sendButton.setContentDescription(getString(R.string.zm_webinar_txt_send_to) + sendToView.getText());
        }
        // Privilege 2 locks attendees out of changing the target, overriding the enabling done at
        // the top.
        if (webinarAttendee && ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 2) {
            sendToView.setEnabled(false);
            sendButton.setEnabled(false);
            sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (null != chatAttendeeItem) {
            // The resolved target is published to ConfStatusMgr, and its description is placed on
            // the status view for accessibility.
            ConfStatusMgr.getInstance().setChatAttendeeItem(chatAttendeeItem);
            sendStatusView.setContentDescription(chatAttendeeItem.getSendContentDescription(getActivity()));
        }

        // The label width may have changed, so the parent is laid out and redrawn again.
        if (pareiew instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) pareiew;
            vg.requestLayout();
            vg.invalidate();
        }
    }
}
