/*
 * A normal-meeting chat screen that decides whether the local user may send to the selected
 * target, picks a message type for each send from the target's node ID, and keeps the input area,
 * send button and target label in step with the meeting's chat settings. Two static launchers open
 * it in a SimpleActivity, with an optional ConfChatAttendeeItem stored under "EXTRA_CHAT_ITEM".
 * The isAttendee flag, set from the local user's host, co-host and BO moderator status, steers
 * canSendMessage, sendMessage, updateChatInputState and updateSendButton. sendMessage calls
 * canSendMessage before it sends anything. On failure it may move a restricted attendee's target
 * to their own user and refresh the send button.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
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

public class NormalConfChatFragment extends ConfChatFragment {
   private static final String TAG = "NormalConfChatFragment";
   /**
    * True when the local user is not a host, co-host or BO moderator. It stays false until
    * refreshRoleFlags or updateChatState finds a local user, and it keeps its old value while
    * getMyself returns null.
    */
   private boolean isAttendee;

   /**
    * A userId of 0 opens the screen with empty args. Any other ID is looked up first, and if no
    * such user exists the method returns without opening anything; a null activity also does
    * nothing.
    */
   public static void showAsActivity(ZMActivity activity, int requestCode, long userId) {
      if (activity != null) {
         ZMLog.d("NormalConfChatFragment", "showAsActivity: type = " + ZmChatMultiInstHelper.getInstance().getConfInstType() + ", uid = " + userId);
         Bundle args = new Bundle();
         if (userId != 0L) {
            CmmUser user = ZmChatMultiInstHelper.getInstance().getUserById(userId);
            if (user == null) {
               return;
            }

            args.putSerializable("EXTRA_CHAT_ITEM", new ConfChatAttendeeItem(user));
         }

         // The session type is passed as the CONF_NORMAL ordinal, and the class name tells
         // SimpleActivity to create this fragment with args.
         SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), NormalConfChatFragment.class.getName(), args, requestCode, 3, false, 2);
      }
   }

   /**
    * The caller's item is stored without a user lookup. A null item leaves args empty, so
    * updateSendButton later supplies the default target.
    */
   public static void showItemAsActivity(ZMActivity activity, int requestCode, ConfChatAttendeeItem item) {
      if (activity != null) {
         Bundle args = new Bundle();
         if (item != null) {
            args.putSerializable("EXTRA_CHAT_ITEM", item);
         }

         SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), NormalConfChatFragment.class.getName(), args, requestCode, 3, false, 2);
      }
   }

   @Override
   protected boolean canSendMessage() {
      ConfChatAttendeeItem item = this.chatAttendeeItem;
      // Only hosts, co-hosts and BO moderators may chat with the waiting room (node 2).
      if (item == null || item.nodeID != 2L || ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
         item = this.chatAttendeeItem;
         if (item != null) {
            long nodeId = item.nodeID;
            // Node IDs 0, 3, 2 and -1 skip the per-user checks; any other ID is treated as a
            // single user and looked up.
            if (nodeId != 0L && nodeId != 3L && nodeId != 2L && nodeId != -1L) {
               CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
               CmmUser target = ZmChatMultiInstHelper.getInstance().getUserById(this.chatAttendeeItem.nodeID);
               // Because && binds tighter than ||, this fires when an existing local user or an
               // existing target lacks private-chat support; a null user on either side does not
               // trigger it.
               if (myself != null && !myself.isSupportPrivateChatMsg() || target != null && !target.isSupportPrivateChatMsg()) {
                  item = this.chatAttendeeItem;
                  String name = item != null ? item.name : "";
                  Context context = this.getContext();
                  if (context != null) {
                     ZMToast.showToast(this.getString(R.string.zm_webinar_msg_chat_restricted_391575, name), ZMToast.LENGTH_LONG, Gravity.TOP, 0, ZmUiUtils.dpToPx(context, 60.0F));
                  }

                  return false;
               }

               // A target that can no longer be found, or one in a BO meeting while meeting focus
               // is not suppressed, gets the inline "not in session" warning instead of a toast.
               if (target == null || !ConfHelper.isMeetingFocusSuppressed() && target.isInBOMeeting()) {
                  this.warningView.setVisibility(View.VISIBLE);
                  this.warningText.setText(this.getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, this.chatAttendeeItem.name));
                  return false;
               }
            }
         }

         if (this.isAttendee) {
            int privilege = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
            item = this.chatAttendeeItem;
            if (item != null) {
               long nodeId = item.nodeID;
               // Example: an attendee with privilege 3 targeting node 1 gets true, targeting a
               // non-host user ID is denied, and targeting node 0 falls through to the check below
               // and is denied.
               if (nodeId != 0L && nodeId != 3L) {
                  if (nodeId != 1L && privilege == 3 && !ConfHelper.isMasterOrCoHost(ZmChatMultiInstHelper.getInstance().getConfInstType(), this.chatAttendeeItem.nodeID)) {
                     this.showPermissionDenied();
                     return false;
                  }

                  return true;
               }
            }

            if (privilege == 3) {
               this.showPermissionDenied();
               return false;
            }
         }

         return true;
      } else {
         // Reached only when the target nodeID is 2 and the local user is none of host, co-host or
         // BO moderator.
         this.warningView.setVisibility(View.VISIBLE);
         this.warningText.setText(this.getString(R.string.zm_webinar_txt_only_host_cohost_send_waiting_room_chat_122046));
      }

      return false;
   }

   @Override
   protected void sendMessage() {
      this.clearInputFocus();
      String text = this.inputEditText.getText().toString();
      if (!TextUtils.isEmpty(text.trim())) {
         if (this.canSendMessage()) {
            boolean sent;
            if (this.isAttendee) {
               // In silent mode an attendee's message goes to node 0 with type 6, whatever target
               // is selected.
               if (ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
                  sent = this.sendChatMessage(0L, text, 6);
               } else {
                  ConfChatAttendeeItem item = this.chatAttendeeItem;
                  if (item != null && item.nodeID != 0L) {
                     int privilege = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
                     // Privilege 3 or 5 blocks a private send to a user who exists and is not a
                     // host or co-host. If that user cannot be found, this check is skipped and
                     // the message is sent with type 3.
                     if ((privilege == 3 || privilege == 5) && ZmChatMultiInstHelper.getInstance().getUserById(this.chatAttendeeItem.nodeID) != null && !ConfHelper.isMasterOrCoHost(ZmChatMultiInstHelper.getInstance().getConfInstType(), this.chatAttendeeItem.nodeID)) {
                        if (this.getContext() != null) {
                           ZMToast.showToast(this.getString(R.string.zm_webinar_msg_no_permisson_11380, this.chatAttendeeItem.name), ZMToast.LENGTH_LONG, Gravity.CENTER);
                        }

                        return;
                     }

                     sent = this.sendChatMessage(this.chatAttendeeItem.nodeID, text, 3);
                  } else {
                     sent = this.sendChatMessage(0L, text, 0);
                  }
               }
            } else {
               // Host-side routing: a null target returns before tracking. Node 0 maps to type 0,
               // node 3 to type 7 (only while the green room is active), and node 2 to type 4.
               // Other found users get type 5 if they are in silent mode, or type 3 otherwise.
               // Nodes 1 and -1, and users who cannot be found, are not sent.
               ConfChatAttendeeItem item = this.chatAttendeeItem;
               if (item == null) {
                  return;
               }

               long nodeId = item.nodeID;
               CmmUser user;
               if (nodeId == 0L) {
                  sent = this.sendChatMessage(0L, text, 0);
               } else if (nodeId == 3L) {
                  if (!ConfHelper.isGreenRoomActive()) {
                     this.warningView.setVisibility(View.VISIBLE);
                     this.warningText.setText(this.getString(R.string.zm_webinar_txt_chat_attendee_not_session_11380, this.chatAttendeeItem.name));
                     return;
                  }

                  sent = this.sendChatMessage(0L, text, 7);
               } else if (nodeId == 2L) {
                  sent = this.sendChatMessage(0L, text, 4);
               } else if (nodeId != 1L && nodeId != -1L && (user = ZmChatMultiInstHelper.getInstance().getUserById(this.chatAttendeeItem.nodeID)) != null) {
                  if (user.inSilentMode()) {
                     sent = this.sendChatMessage(this.chatAttendeeItem.nodeID, text, 5);
                  } else {
                     sent = this.sendChatMessage(this.chatAttendeeItem.nodeID, text, 3);
                  }
               } else {
                  // Forces the failure path below without calling sendChatMessage.
                  sent = false;
               }
            }

            if (sent) {
               // The "sent" announcement is spoken only while an accessibility service is active.
               if (AccessibilityUtils.isAccessibilityActive(this.getActivity())) {
                  AccessibilityUtils.announceResourceText(this.sendStatusView, R.string.zm_accessibility_sent_19147);
               }

               this.warningView.setVisibility(View.GONE);
               this.inputEditText.setText("");
            } else {
               // Without a QA component the method returns here, so the tracking event below is
               // skipped.
               ZoomQAComponent component = ZoomQAComponentProvider.getQAComponent2();
               if (component == null) {
                  return;
               }

               // The failure toast appears only when the QA component is disconnected and the
               // local user's DLP is off.
               if (!component.isConnected() && !ZmChatMultiInstHelper.getInstance().isMyDlpEnabled() && this.getContext() != null) {
                  ZMToast.showToast(this.getString(R.string.zm_description_mm_msg_failed), ZMToast.LENGTH_LONG, Gravity.CENTER);
               }

               // For a privilege-3 attendee, the target is rewritten to the user from
               // getCurrentUser with role -1. The send button is then refreshed without clearing
               // sendTargetLocked.
               if (this.isAttendee && ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 3) {
                  CmmUser currentUser = this.getCurrentUser();
                  if (currentUser == null) {
                     return;
                  }

                  ConfChatAttendeeItem item = this.chatAttendeeItem;
                  if (item == null) {
                     this.chatAttendeeItem = new ConfChatAttendeeItem(currentUser.getScreenName(), null, currentUser.getNodeId(), currentUser.getUserGUID(), -1);
                  } else {
                     item.name = currentUser.getScreenName();
                     this.chatAttendeeItem.nodeID = currentUser.getNodeId();
                     this.chatAttendeeItem.role = -1;
                  }

                  this.updateSendButton(false);
               }
            }

            MonitorLogHelper.trackEvent7();
         }
      }
   }

   @Override
   protected void refreshRoleFlags() {
      CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
      if (myself != null) {
         boolean attendee;
         if (!myself.isHost() && !myself.isCoHost() && !myself.isBOModerator()) {
            attendee = true;
         } else {
            attendee = false;
         }

         this.isAttendee = attendee;
      }

   }

   @Override
   protected boolean isWebinarAttendee() {
      return this.isAttendee;
   }

   @Override
   protected ConfChatAttendeeItem buildChatItem(ChatMessageInfo info) {
      if (info == null) {
         return null;
      } else {
         String name;
         long nodeId;
         if (info.isSelfSend) {
            name = info.receiverName;
            nodeId = info.receiverId;
            int msgType = info.msgType;
            // Group messages map to the matching group target.
            if (msgType == 0) {
               name = this.getString(R.string.zm_mi_everyone_122046);
               nodeId = 0L;
            } else if (msgType == 1) {
               name = this.getString(R.string.zm_webinar_txt_hosts_and_panelists_245295);
               nodeId = 1L;
            } else if (msgType == 7) {
               name = this.getString(R.string.zm_mi_everyone_chat_gr_267913);
               nodeId = 3L;
            }
         } else {
            name = info.senderName;
            nodeId = info.senderId;
         }

         return nodeId != 0L && nodeId != 3L && nodeId != 1L ? (ZmChatMultiInstHelper.getInstance().isPrivateChatOFF() ? null : (ZmChatMultiInstHelper.getInstance().getUserById(nodeId) != null ? new ConfChatAttendeeItem(name, null, nodeId, null, 1) : null)) : new ConfChatAttendeeItem(name, null, nodeId, null, -1);
      }
   }

   @Override
   protected boolean isWebinarPanelist() {
      return false;
   }

   @Override
   protected void updateChatInputState() {
      if (ZmChatMultiInstHelper.getInstance().isChatDlpEnable() && ZmChatMultiInstHelper.getInstance().isChatDisabledByDlp()) {
         this.warningView.setVisibility(View.VISIBLE);
         this.warningText.setText(R.string.zm_chat_dlp_disable_chat_344217);
         this.inputContainer.setVisibility(View.GONE);
         this.sendButton.setVisibility(View.GONE);
         this.onSendDisabledState();
      } else if (ZmChatMultiInstHelper.getInstance().isChatDisabled()) {
         this.warningView.setVisibility(View.VISIBLE);
         this.warningText.setText(R.string.zm_disable_in_meeting_93170);
         this.inputContainer.setVisibility(View.GONE);
         this.sendButton.setVisibility(View.GONE);
         this.onSendDisabledState();
      } else {
         if (ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            this.warningView.setVisibility(View.GONE);
            this.inputContainer.setVisibility(View.VISIBLE);
            this.sendButton.setVisibility(View.VISIBLE);
            this.inputEditText.setHint(this.getInputHint());
         }

         if (this.isAttendee) {
            // Stays false when attendee or waiting-room chat is not allowed, or when privilege is
            // 4 outside silent mode; either case hides the input below.
            boolean chatAllowed = false;
            if (ZmChatMultiInstHelper.getInstance().isAllowAttendeeOrWaitingRoomerChat()) {
               this.warningView.setVisibility(View.GONE);
               this.inputContainer.setVisibility(View.VISIBLE);
               int sendVisibility;
               if (ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
                  sendVisibility = View.GONE;
               } else {
                  sendVisibility = View.VISIBLE;
               }

               this.sendButton.setVisibility(sendVisibility);
               int privilege = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
               // Silent mode always resets the target. Privilege 3 resets it only when it is
               // missing or set to node 0.
               if (ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
                  this.setDefaultTarget();
                  chatAllowed = true;
               } else if (privilege == 3) {
                  ConfChatAttendeeItem item = this.chatAttendeeItem;
                  if (item == null || item.nodeID == 0L) {
                     this.setDefaultTarget();
                  }

                  chatAllowed = true;
               } else if (privilege != 4) {
                  chatAllowed = true;
               }
            }

            if (!chatAllowed) {
               this.warningView.setVisibility(View.VISIBLE);
               this.warningText.setText(R.string.zm_webinar_txt_chat_disabled_65892);
               this.inputContainer.setVisibility(View.GONE);
               this.sendButton.setVisibility(View.GONE);
               this.onSendDisabledState();
            }

            // Runs on every attendee path so the target label reflects any setDefaultTarget call
            // above.
            this.updateSendButton(false);
         }

      }
   }

   @Override
   protected void updateChatState() {
      CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
      if (myself != null) {
         boolean attendee;
         if (!myself.isHost() && !myself.isCoHost() && !myself.isBOModerator()) {
            attendee = true;
         } else {
            attendee = false;
         }

         this.isAttendee = attendee;
      }

      if (this.isAttendee) {
         if (ZmChatMultiInstHelper.getInstance().isPrivateChatOFF()) {
            this.sendButton.setEnabled(false);
            this.sendToView.setEnabled(false);
            this.sendToView.setCompoundDrawables(null, null, null, null);
            this.updateChatInputState();
         } else {
            this.updateChatInputState();
         }
      } else {
         this.warningView.setVisibility(View.GONE);
         this.inputContainer.setVisibility(View.VISIBLE);
         this.sendButton.setVisibility(View.VISIBLE);
         this.inputEditText.setHint(this.getInputHint());
      }

   }

   @Override
   protected void onUsersJoin(List<UserEventInfo> users) {
      if (ConfHelper.isMeetingFocusSuppressed()) {
         final ArrayList joinedUsers = new ArrayList(users);
         this.getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
            @Override
            public void run(IUIElement element) {
               if (element instanceof ConfChatFragment) {
                  ((ConfChatFragment)element).handleUsersJoin(joinedUsers);
               } else {
                  // Reports when the queued element is not a ConfChatFragment; the join is then
                  // not handled.
                  ErrorReporter.reportNullPointer("ConfChatFragment onUsersJoin");
               }

            }
         });
      } else {
         this.getNonNullEventTaskManagerOrThrowException().push(new EventAction() {
            @Override
            public void run(IUIElement element) {
               if (element instanceof ConfChatFragment) {
                  ((ConfChatFragment)element).refreshUsers();
               } else {
                  ErrorReporter.reportNullPointer("ConfChatFragment onUsersJoin");
               }

            }
         });
      }

   }

   @Override
   protected void updateTitleText() {
      TextView title = this.titleView;
      if (title != null) {
         int titleRes;
         if (ZmChatMultiInstHelper.getInstance().isInSilentMode()) {
            titleRes = R.string.zm_lbl_in_meeting_settings_enable_waiting_room_150183;
         } else {
            titleRes = R.string.zm_title_meeting_chat_419060;
         }

         title.setText(titleRes);
      }

   }

   @Override
   protected void updateSendButton(boolean unlock) {
      if (unlock) {
         this.sendTargetLocked = false;
      }

      this.sendToView.setEnabled(true);
      this.sendButton.setEnabled(true);
      this.sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.zm_dropdown), null);
      this.resetSendTargetView();
      if (this.chatAttendeeItem == null) {
         if (this.isAttendee) {
            if (ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge() == 3) {
               this.setDefaultTarget();
            } else {
               this.chatAttendeeItem = new ConfChatAttendeeItem(this.getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
            }
         } else {
            this.chatAttendeeItem = new ConfChatAttendeeItem(this.getString(R.string.zm_mi_everyone_122046), null, 0L, null, -1);
         }
      }

      // The parent is relaid out and invalidated at the end so a changed target label width takes
      // effect.
      ViewParent parent = this.sendToView.getParent();
      if (this.isAttendee) {
         if (this.chatAttendeeItem.nodeID == 0L) {
            int privilege = ZmChatMultiInstHelper.getInstance().getAttendeeChatPriviledge();
            if (this.isAttendee && privilege == 3) {
               this.sendToView.setEnabled(false);
               this.sendButton.setEnabled(false);
               this.sendToView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
         }

         this.inputEditText.setHint(this.getInputHint());
      }

      // This assumes chatAttendeeItem is non-null after the defaulting above, including after
      // setDefaultTarget.
      this.sendToView.setText(this.chatAttendeeItem.name);
      // The spoken description is the "send to" string followed by the target name just set.
      this.sendButton.setContentDescription(this.getString(R.string.zm_webinar_txt_send_to) + this.sendToView.getText());
      if (this.chatAttendeeItem != null) {
         // Publishes the current target to ConfStatusMgr, making it available outside this
         // fragment.
         ConfStatusMgr.getInstance().setChatAttendeeItem(this.chatAttendeeItem);
         this.sendStatusView.setContentDescription(this.chatAttendeeItem.getSendContentDescription(this.getActivity()));
      }

      if (parent instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)parent;
         group.requestLayout();
         group.invalidate();
      }

   }
}
