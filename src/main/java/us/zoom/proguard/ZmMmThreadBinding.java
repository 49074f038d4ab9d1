/*
 * Binds the views of the zm_mm_thread layout to typed public fields so callers can reach them
 * without their own id lookups. The inflate overloads create the hierarchy and pass its root to
 * bind, which looks up each required child in field order, stops at the first one missing and
 * throws naming that resource. Only bind calls the private constructor, and only after every
 * lookup succeeded. No view field can therefore be null on a returned instance. Nothing is
 * reassigned after construction, so one instance stays tied to one inflated hierarchy.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.mm.MMConnectAlertView;
import com.belrozo.videobox.view.mm.MMThreadsRecyclerView;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMKeyboardDetector;
import us.zoom.videomeetings.R;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads that end
 * in bind.
 */
public final class ZmMmThreadBinding implements ViewBinding {
    /**
     * The same View object that was passed to bind, stored under its narrowed type. It is exposed
     * only through getRoot.
     */
    private final FrameLayout rootView;

    /**
     * Like every view field below, this is assigned once in the constructor from bind's lookup and
     * has the type bind asks the lookup for.
     */
    public final ZMAlertView alertView;

    public final TextView btnCannotChat;

    public final ImageView btnCloseReminder;

    public final Button btnInviteE2EChat;

    /**
     * The lookup for this field in bind is assigned to the MMThreadsRecyclerView type, so a layout
     * element with this id of another class makes bind throw ClassCastException rather than
     * return.
     */
    public final MMThreadsRecyclerView commentsRecyclerView;

    public final LinearLayout container;

    public final ZMKeyboardDetector keyboardDetector;

    public final LinearLayout myNotesPanel;

    public final FrameLayout panelActions;

    public final ZMAlertView panelAddMemberFailedAlert;

    public final LinearLayout panelBottomHint;

    public final LinearLayout panelCannotChat;

    public final MMConnectAlertView panelConnectionAlert;

    public final LinearLayout panelDoComment;

    public final ZMAlertView panelE2EHint;

    public final LinearLayout panelExternalUser;

    public final LinearLayout panelForAlert;

    public final LinearLayout panelForBanner;

    public final LinearLayout panelMsgContextEmptyView;

    public final LinearLayout panelPersonalNoteReminder;

    public final LinearLayout panelSearch;

    public final ZMAlertView panelServerError;

    public final ZMAlertView panelTimedChatHint;

    public final LinearLayout panelWarnMsg;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView threadBody;

    public final TextView threadSender;

    /**
     * Holds the stub as found at bind time; a ViewStub removes itself from its parent when
     * inflated, so after that this reference is no longer part of the visible hierarchy.
     */
    public final ViewStub tipsViewStub;

    public final TextView txtAnnouncement;

    public final TextView txtBottomHint;

    public final TextView txtBottomReplyDown;

    public final TextView txtBottomReplyUp;

    public final TextView txtCannotChat;

    public final TextView txtDisableMsg;

    public final TextView txtMarkUnread;

    public final TextView txtMention;

    public final TextView txtMioMsg;

    public final TextView txtMsgContextContentLoading;

    public final TextView txtMsgContextLoadingError;

    public final TextView txtNewMsgMark;

    /**
     * Three reminder text fields use ZMSimpleEmojiTextView instead of plain TextView, and bind
     * requires that type for them.
     */
    public final ZMSimpleEmojiTextView txtReminder2;

    public final ZMSimpleEmojiTextView txtReminderName;

    public final ZMSimpleEmojiTextView txtReminderNote;

    public final TextView txtTyping;

    public final TextView txtTypingName;

    public final TextView txtWarnMsg;

    public final LinearLayout typingLinear;

    /**
     * Parameters run in the same order as the fields. Many neighbours share the TextView type, so
     * a reordered argument list in bind would still compile and would silently wire the wrong view
     * to a field.
     */
    private ZmMmThreadBinding(FrameLayout rootView, ZMAlertView alertView, TextView btnCannotChat,
            ImageView btnCloseReminder, Button btnInviteE2EChat,
            MMThreadsRecyclerView commentsRecyclerView, LinearLayout container,
            ZMKeyboardDetector keyboardDetector, LinearLayout myNotesPanel, FrameLayout panelActions,
            ZMAlertView panelAddMemberFailedAlert, LinearLayout panelBottomHint, LinearLayout panelCannotChat,
            MMConnectAlertView panelConnectionAlert, LinearLayout panelDoComment, ZMAlertView panelE2EHint,
            LinearLayout panelExternalUser, LinearLayout panelForAlert, LinearLayout panelForBanner,
            LinearLayout panelMsgContextEmptyView, LinearLayout panelPersonalNoteReminder,
            LinearLayout panelSearch, ZMAlertView panelServerError, ZMAlertView panelTimedChatHint,
            LinearLayout panelWarnMsg, SwipeRefreshLayout swipeRefreshLayout, TextView threadBody,
            TextView threadSender, ViewStub tipsViewStub, TextView txtAnnouncement,
            TextView txtBottomHint, TextView txtBottomReplyDown, TextView txtBottomReplyUp,
            TextView txtCannotChat, TextView txtDisableMsg, TextView txtMarkUnread,
            TextView txtMention, TextView txtMioMsg, TextView txtMsgContextContentLoading,
            TextView txtMsgContextLoadingError, TextView txtNewMsgMark,
            ZMSimpleEmojiTextView txtReminder2, ZMSimpleEmojiTextView txtReminderName,
            ZMSimpleEmojiTextView txtReminderNote, TextView txtTyping, TextView txtTypingName,
            TextView txtWarnMsg, LinearLayout typingLinear) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.btnCannotChat = btnCannotChat;
        this.btnCloseReminder = btnCloseReminder;
        this.btnInviteE2EChat = btnInviteE2EChat;
        this.commentsRecyclerView = commentsRecyclerView;
        this.container = container;
        this.keyboardDetector = keyboardDetector;
        this.myNotesPanel = myNotesPanel;
        this.panelActions = panelActions;
        this.panelAddMemberFailedAlert = panelAddMemberFailedAlert;
        this.panelBottomHint = panelBottomHint;
        this.panelCannotChat = panelCannotChat;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelDoComment = panelDoComment;
        this.panelE2EHint = panelE2EHint;
        this.panelExternalUser = panelExternalUser;
        this.panelForAlert = panelForAlert;
        this.panelForBanner = panelForBanner;
        this.panelMsgContextEmptyView = panelMsgContextEmptyView;
        this.panelPersonalNoteReminder = panelPersonalNoteReminder;
        this.panelSearch = panelSearch;
        this.panelServerError = panelServerError;
        this.panelTimedChatHint = panelTimedChatHint;
        this.panelWarnMsg = panelWarnMsg;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.threadBody = threadBody;
        this.threadSender = threadSender;
        this.tipsViewStub = tipsViewStub;
        this.txtAnnouncement = txtAnnouncement;
        this.txtBottomHint = txtBottomHint;
        this.txtBottomReplyDown = txtBottomReplyDown;
        this.txtBottomReplyUp = txtBottomReplyUp;
        this.txtCannotChat = txtCannotChat;
        this.txtDisableMsg = txtDisableMsg;
        this.txtMarkUnread = txtMarkUnread;
        this.txtMention = txtMention;
        this.txtMioMsg = txtMioMsg;
        this.txtMsgContextContentLoading = txtMsgContextContentLoading;
        this.txtMsgContextLoadingError = txtMsgContextLoadingError;
        this.txtNewMsgMark = txtNewMsgMark;
        this.txtReminder2 = txtReminder2;
        this.txtReminderName = txtReminderName;
        this.txtReminderNote = txtReminderNote;
        this.txtTyping = txtTyping;
        this.txtTypingName = txtTypingName;
        this.txtWarnMsg = txtWarnMsg;
        this.typingLinear = typingLinear;
    }

    /**
     * Returns the root with the narrowed FrameLayout type instead of the View that ViewBinding
     * declares, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container from which to build LayoutParams for the root,
     * and the root is not attached anywhere.
     */
    public static ZmMmThreadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call below throws
     * NullPointerException. Parent may be null when it is false.
     */
    public static ZmMmThreadBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here: the parent only supplies LayoutParams for the root. The
        // inflater then returns the layout's own root instead of the parent, which is what bind
        // needs.
        View root = inflater.inflate(R.layout.zm_mm_thread, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws, the view stays attached
            // to parent.
            parent.addView(root);
        }
        // Every path through inflate ends in bind, so both overloads throw the same exception when
        // a required view is missing.
        return bind(root);
    }

    /**
     * Also usable on a hierarchy inflated elsewhere from this layout. rootView must be a
     * FrameLayout and must contain every id looked up below among its descendants.
     */
    public static ZmMmThreadBinding bind(View rootView) {
        // Every child view is required; the first one missing is reported by its resource name.
        int id;
        // The labeled block works as a forward jump. Each failed lookup breaks out to the error
        // path, and full success returns from inside, so control reaches the code after the block
        // only when a view is missing.
        missingId: {
            id = R.id.alertView;
            // findChildViewById searches the root's descendants, so an id carried only by the root
            // itself would not count as found.
            ZMAlertView alertView = ViewBindings.findChildViewById(rootView, id);
            if (alertView == null) {
                // Breaking here skips every later lookup; id still holds R.id.alertView, which
                // becomes the name in the exception message.
                break missingId;
            }

            id = R.id.btnCannotChat;
            TextView btnCannotChat = ViewBindings.findChildViewById(rootView, id);
            if (btnCannotChat == null) {
                break missingId;
            }

            id = R.id.btnCloseReminder;
            ImageView btnCloseReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnCloseReminder == null) {
                break missingId;
            }

            id = R.id.btnInviteE2EChat;
            Button btnInviteE2EChat = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteE2EChat == null) {
                break missingId;
            }

            id = R.id.commentsRecyclerView;
            MMThreadsRecyclerView commentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.keyboardDetector;
            ZMKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
            if (keyboardDetector == null) {
                break missingId;
            }

            id = R.id.myNotesPanel;
            LinearLayout myNotesPanel = ViewBindings.findChildViewById(rootView, id);
            if (myNotesPanel == null) {
                break missingId;
            }

            id = R.id.panelActions;
            FrameLayout panelActions = ViewBindings.findChildViewById(rootView, id);
            if (panelActions == null) {
                // For example, if panelActions is absent, the eight lookups before it have already
                // succeeded, nothing after it is looked up, and the message names panelActions.
                break missingId;
            }

            id = R.id.panelAddMemberFailedAlert;
            ZMAlertView panelAddMemberFailedAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelAddMemberFailedAlert == null) {
                break missingId;
            }

            id = R.id.panelBottomHint;
            LinearLayout panelBottomHint = ViewBindings.findChildViewById(rootView, id);
            if (panelBottomHint == null) {
                break missingId;
            }

            id = R.id.panelCannotChat;
            LinearLayout panelCannotChat = ViewBindings.findChildViewById(rootView, id);
            if (panelCannotChat == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            MMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.panelDoComment;
            LinearLayout panelDoComment = ViewBindings.findChildViewById(rootView, id);
            if (panelDoComment == null) {
                break missingId;
            }

            id = R.id.panelE2EHint;
            ZMAlertView panelE2EHint = ViewBindings.findChildViewById(rootView, id);
            if (panelE2EHint == null) {
                break missingId;
            }

            id = R.id.panelExternalUser;
            LinearLayout panelExternalUser = ViewBindings.findChildViewById(rootView, id);
            if (panelExternalUser == null) {
                break missingId;
            }

            id = R.id.panelForAlert;
            LinearLayout panelForAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelForAlert == null) {
                break missingId;
            }

            id = R.id.panelForBanner;
            LinearLayout panelForBanner = ViewBindings.findChildViewById(rootView, id);
            if (panelForBanner == null) {
                break missingId;
            }

            id = R.id.panelMsgContextEmptyView;
            LinearLayout panelMsgContextEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (panelMsgContextEmptyView == null) {
                break missingId;
            }

            id = R.id.panelPersonalNoteReminder;
            LinearLayout panelPersonalNoteReminder = ViewBindings.findChildViewById(rootView, id);
            if (panelPersonalNoteReminder == null) {
                break missingId;
            }

            id = R.id.panelSearch;
            LinearLayout panelSearch = ViewBindings.findChildViewById(rootView, id);
            if (panelSearch == null) {
                // Only the first missing view is reported; if panelSearch and txtMention were both
                // absent, the exception would name only panelSearch because it is checked first.
                break missingId;
            }

            id = R.id.panelServerError;
            ZMAlertView panelServerError = ViewBindings.findChildViewById(rootView, id);
            if (panelServerError == null) {
                break missingId;
            }

            id = R.id.panelTimedChatHint;
            ZMAlertView panelTimedChatHint = ViewBindings.findChildViewById(rootView, id);
            if (panelTimedChatHint == null) {
                break missingId;
            }

            id = R.id.panelWarnMsg;
            LinearLayout panelWarnMsg = ViewBindings.findChildViewById(rootView, id);
            if (panelWarnMsg == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.threadBody;
            TextView threadBody = ViewBindings.findChildViewById(rootView, id);
            if (threadBody == null) {
                break missingId;
            }

            id = R.id.threadSender;
            TextView threadSender = ViewBindings.findChildViewById(rootView, id);
            if (threadSender == null) {
                break missingId;
            }

            id = R.id.tipsViewStub;
            ViewStub tipsViewStub = ViewBindings.findChildViewById(rootView, id);
            if (tipsViewStub == null) {
                // Fails only when the stub itself is absent; if the stub was already inflated and
                // removed before bind, this lookup fails too.
                break missingId;
            }

            id = R.id.txtAnnouncement;
            TextView txtAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (txtAnnouncement == null) {
                break missingId;
            }

            id = R.id.txtBottomHint;
            TextView txtBottomHint = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomHint == null) {
                break missingId;
            }

            id = R.id.txtBottomReplyDown;
            TextView txtBottomReplyDown = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomReplyDown == null) {
                break missingId;
            }

            id = R.id.txtBottomReplyUp;
            TextView txtBottomReplyUp = ViewBindings.findChildViewById(rootView, id);
            if (txtBottomReplyUp == null) {
                break missingId;
            }

            id = R.id.txtCannotChat;
            TextView txtCannotChat = ViewBindings.findChildViewById(rootView, id);
            if (txtCannotChat == null) {
                break missingId;
            }

            id = R.id.txtDisableMsg;
            TextView txtDisableMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtDisableMsg == null) {
                break missingId;
            }

            id = R.id.txtMarkUnread;
            TextView txtMarkUnread = ViewBindings.findChildViewById(rootView, id);
            if (txtMarkUnread == null) {
                break missingId;
            }

            id = R.id.txtMention;
            TextView txtMention = ViewBindings.findChildViewById(rootView, id);
            if (txtMention == null) {
                break missingId;
            }

            id = R.id.txtMioMsg;
            TextView txtMioMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMioMsg == null) {
                break missingId;
            }

            id = R.id.txtMsgContextContentLoading;
            TextView txtMsgContextContentLoading = ViewBindings.findChildViewById(rootView, id);
            if (txtMsgContextContentLoading == null) {
                break missingId;
            }

            id = R.id.txtMsgContextLoadingError;
            TextView txtMsgContextLoadingError = ViewBindings.findChildViewById(rootView, id);
            if (txtMsgContextLoadingError == null) {
                break missingId;
            }

            id = R.id.txtNewMsgMark;
            TextView txtNewMsgMark = ViewBindings.findChildViewById(rootView, id);
            if (txtNewMsgMark == null) {
                break missingId;
            }

            id = R.id.txtReminder2;
            ZMSimpleEmojiTextView txtReminder2 = ViewBindings.findChildViewById(rootView, id);
            if (txtReminder2 == null) {
                // The three emoji text views share one class, so swapping their ids in the layout
                // would not be caught here; only a missing id stops binding.
                break missingId;
            }

            id = R.id.txtReminderName;
            ZMSimpleEmojiTextView txtReminderName = ViewBindings.findChildViewById(rootView, id);
            if (txtReminderName == null) {
                break missingId;
            }

            id = R.id.txtReminderNote;
            ZMSimpleEmojiTextView txtReminderNote = ViewBindings.findChildViewById(rootView, id);
            if (txtReminderNote == null) {
                break missingId;
            }

            id = R.id.txtTyping;
            TextView txtTyping = ViewBindings.findChildViewById(rootView, id);
            if (txtTyping == null) {
                break missingId;
            }

            id = R.id.txtTypingName;
            TextView txtTypingName = ViewBindings.findChildViewById(rootView, id);
            if (txtTypingName == null) {
                break missingId;
            }

            id = R.id.txtWarnMsg;
            TextView txtWarnMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtWarnMsg == null) {
                break missingId;
            }

            id = R.id.typingLinear;
            LinearLayout typingLinear = ViewBindings.findChildViewById(rootView, id);
            if (typingLinear == null) {
                // This is the last check; past it, every local is non-null.
                break missingId;
            }

            // Reached only after all lookups succeeded. The cast throws ClassCastException if the
            // layout root is not a FrameLayout, after all the child lookups have already run.
            return new ZmMmThreadBinding((FrameLayout) rootView, alertView, btnCannotChat,
                    btnCloseReminder, btnInviteE2EChat, commentsRecyclerView, container,
                    keyboardDetector, myNotesPanel, panelActions, panelAddMemberFailedAlert,
                    panelBottomHint, panelCannotChat, panelConnectionAlert, panelDoComment,
                    panelE2EHint, panelExternalUser, panelForAlert, panelForBanner,
                    panelMsgContextEmptyView, panelPersonalNoteReminder, panelSearch, panelServerError,
                    panelTimedChatHint, panelWarnMsg, swipeRefreshLayout, threadBody, threadSender,
                    tipsViewStub, txtAnnouncement, txtBottomHint, txtBottomReplyDown, txtBottomReplyUp,
                    txtCannotChat, txtDisableMsg, txtMarkUnread, txtMention, txtMioMsg,
                    txtMsgContextContentLoading, txtMsgContextLoadingError, txtNewMsgMark,
                    txtReminder2, txtReminderName, txtReminderNote, txtTyping, txtTypingName,
                    txtWarnMsg, typingLinear);
        }
        // getResourceName gives the package:type/entry form, such as the package followed by
        // id/txtMention when that lookup failed; an id unknown to these Resources would throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported as NullPointerException carrying the resource name rather than
        // returning null, so callers of bind and inflate never see a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
