/*
 * Holds typed references to the child views of the zm_mm_chat_info layout, so callers reach each
 * view through a field instead of repeated id lookups. Control enters through one of the two
 * inflate overloads, which inflate the layout and pass the resulting root to bind, or directly
 * through bind for a tree inflated elsewhere. bind resolves every required id under the root in a
 * fixed order. It then either builds the object through the private constructor or throws, naming
 * the first id it could not find. Once built, the object holds only final references, and getRoot
 * returns the same root that bind received.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Each instance is built only by bind, so each public field refers to a view that was found under
 * the root at bind time. The references are captured once and never re-queried, so later changes
 * to the tree, such as a view being removed or replaced, are not reflected in these fields.
 */
public final class ChatInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
     * the exact view object passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The public fields below are final and set exactly once by the constructor. bind aborts
     * before calling the constructor whenever any lookup returns null, so every field of a
     * constructed binding is non-null and callers can use them without null checks.
     */
    @NonNull
    public final TextView alertTextView;
    @NonNull
    public final LinearLayout appBotsLayout;
    @NonNull
    public final TextView appBotsTv;
    @NonNull
    public final AvatarView avatarView;
    /**
     * btnBack is one of three ImageButton fields, together with folderBtn and starredBtn. Because
     * they share a type, the compiler cannot catch a mix-up between them; only the id used for
     * each lookup in bind decides which view lands in which field.
     */
    @NonNull
    public final ImageButton btnBack;
    /**
     * Typed as LinearLayout rather than a button class, so code attaching click handling or
     * enabled state to it works through the container's View methods, and its label text is held
     * separately in txtClearHistory.
     */
    @NonNull
    public final LinearLayout btnClearHistory;
    @NonNull
    public final Button btnClose;
    /**
     * This is the first of six fields typed ZMCheckedTextView, running through chkUnreadCount.
     * Since all six share one type, swapping two ids in bind or two arguments in the constructor
     * call would still compile and would silently wire the wrong view to a field.
     */
    @NonNull
    public final ZMCheckedTextView chkAlertAvailable;
    @NonNull
    public final ZMCheckedTextView chkBlockUser;
    @NonNull
    public final ZMCheckedTextView chkMute;
    @NonNull
    public final ZMCheckedTextView chkNotification;
    @NonNull
    public final ZMCheckedTextView chkSaveSession;
    @NonNull
    public final ZMCheckedTextView chkUnreadCount;
    /**
     * One of four fields typed ZMSimpleEmojiTextView, together with txtCustomMessage,
     * txtScreenName and txtTopic. Code that needs that subclass's own methods can call them on
     * these fields directly, without casting.
     */
    @NonNull
    public final ZMSimpleEmojiTextView descriptionInfoTv;
    @NonNull
    public final LinearLayout descriptionLayout;
    @NonNull
    public final TextView descriptionLblTv;
    @NonNull
    public final TextView e2eChatHintTxt;
    @NonNull
    public final ImageButton folderBtn;
    @NonNull
    public final TextView groupNotificationInfoTv;
    /**
     * The three ImageView fields imgDescriptionArrow, imgNotificationArrow and imgTopicArrow share
     * a type. Their mapping is therefore fixed only by the id each one is looked up with in bind.
     */
    @NonNull
    public final ImageView imgDescriptionArrow;
    @NonNull
    public final ImageView imgNotificationArrow;
    @NonNull
    public final ImageView imgTopicArrow;
    @NonNull
    public final LinearLayout layoutTxtClassifyLevel;
    @NonNull
    public final TextView lblGroupInfo;
    /**
     * Typed as FrameLayout, not a button class, so any code that casts or configures it must treat
     * it as a container view.
     */
    @NonNull
    public final FrameLayout leftButton;
    @NonNull
    public final TextView membersCanNotInviteText;
    @NonNull
    public final LinearLayout membersCountLayout;
    @NonNull
    public final TextView membersCountTv;
    @NonNull
    public final LinearLayout membersInviteLayout;
    @NonNull
    public final TextView membersInviteTv;
    @NonNull
    public final LinearLayout mentionGroupsLayout;
    @NonNull
    public final TextView mentionGroupsTv;
    @NonNull
    public final LinearLayout mutePanel;
    @NonNull
    public final LinearLayout notificationLayout;
    @NonNull
    public final TextView notificationLblTv;
    @NonNull
    public final LinearLayout oneChatInfoLayout;
    /**
     * One of seven fields typed ZMSettingsCategory, together with oneChatOptionPanel,
     * panelMembers, panelMoreOptions, panelShareFiles, topicAndDescPanel and
     * unreadAndNotification. As with the other shared types, a mix-up between them would compile.
     */
    @NonNull
    public final ZMSettingsCategory oneChatInfoPanel;
    @NonNull
    public final LinearLayout oneChatInviteLayout;
    @NonNull
    public final TextView oneChatInviteTv;
    @NonNull
    public final ZMSettingsCategory oneChatOptionPanel;
    @NonNull
    public final LinearLayout optionBlockUser;
    @NonNull
    public final LinearLayout optionCopyGroup;
    @NonNull
    public final LinearLayout optionGroupClassifyLevel;
    @NonNull
    public final LinearLayout optionMoreOptions;
    @NonNull
    public final LinearLayout optionNotification;
    @NonNull
    public final LinearLayout optionPinHistory;
    @NonNull
    public final LinearLayout optionSaveSession;
    @NonNull
    public final LinearLayout optionShareFiles;
    @NonNull
    public final LinearLayout optionShareImages;
    @NonNull
    public final LinearLayout optionShareWhiteboards;
    @NonNull
    public final LinearLayout optionStarredMessage;
    @NonNull
    public final LinearLayout optionTopic;
    @NonNull
    public final LinearLayout panelAlertAvailable;
    @NonNull
    public final ZMSettingsCategory panelMembers;
    @NonNull
    public final ZMSettingsCategory panelMoreOptions;
    @NonNull
    public final ZMSettingsCategory panelShareFiles;
    /**
     * The only field typed ZMIOSStyleTitlebarLayout; bind requires it like every other view, so a
     * layout without it cannot be bound.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final LinearLayout rightLinear;
    @NonNull
    public final LinearLayout searchContentLayout;
    @NonNull
    public final TextView searchContentTv;
    @NonNull
    public final ImageButton starredBtn;
    @NonNull
    public final TextView textbBlock;
    @NonNull
    public final ZMSettingsCategory topicAndDescPanel;
    @NonNull
    public final TextView txtClassifyLevel;
    @NonNull
    public final TextView txtClearHistory;
    @NonNull
    public final TextView txtCopyGroup;
    @NonNull
    public final ZMSimpleEmojiTextView txtCustomMessage;
    @NonNull
    public final TextView txtGroupDefaultClassifyLevel;
    @NonNull
    public final TextView txtMoreOptions;
    @NonNull
    public final TextView txtMute;
    @NonNull
    public final TextView txtMuteDes;
    @NonNull
    public final TextView txtPinHistory;
    @NonNull
    public final ZMSimpleEmojiTextView txtScreenName;
    @NonNull
    public final TextView txtShareFiles;
    @NonNull
    public final TextView txtShareImages;
    @NonNull
    public final TextView txtShareWhiteboards;
    @NonNull
    public final TextView txtStarredMessage;
    /**
     * The only field typed ZMDynTextSizeTextView, so its lookup in bind is the one place that type
     * is checked against the inflated view.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final ZMSimpleEmojiTextView txtTopic;
    @NonNull
    public final ZMSettingsCategory unreadAndNotification;
    @NonNull
    public final TextView unreadLabel;
    /**
     * Last field, matching the last constructor parameter and the last lookup in bind. Adding a
     * view means extending all three places in the same position.
     */
    @NonNull
    public final LinearLayout unreadLayout;

    /**
     * Private, so the only way to obtain an instance is bind, which has already checked every
     * argument for null. The parameter list is long, and many entries share a type such as
     * TextView or LinearLayout. The argument order at the call in bind must therefore match this
     * order exactly, because a swap would compile but assign one view to another's field.
     */
    private ChatInfoBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView alertTextView,
            @NonNull LinearLayout appBotsLayout,
            @NonNull TextView appBotsTv,
            @NonNull AvatarView avatarView,
            @NonNull ImageButton btnBack,
            @NonNull LinearLayout btnClearHistory,
            @NonNull Button btnClose,
            @NonNull ZMCheckedTextView chkAlertAvailable,
            @NonNull ZMCheckedTextView chkBlockUser,
            @NonNull ZMCheckedTextView chkMute,
            @NonNull ZMCheckedTextView chkNotification,
            @NonNull ZMCheckedTextView chkSaveSession,
            @NonNull ZMCheckedTextView chkUnreadCount,
            @NonNull ZMSimpleEmojiTextView descriptionInfoTv,
            @NonNull LinearLayout descriptionLayout,
            @NonNull TextView descriptionLblTv,
            @NonNull TextView e2eChatHintTxt,
            @NonNull ImageButton folderBtn,
            @NonNull TextView groupNotificationInfoTv,
            @NonNull ImageView imgDescriptionArrow,
            @NonNull ImageView imgNotificationArrow,
            @NonNull ImageView imgTopicArrow,
            @NonNull LinearLayout layoutTxtClassifyLevel,
            @NonNull TextView lblGroupInfo,
            @NonNull FrameLayout leftButton,
            @NonNull TextView membersCanNotInviteText,
            @NonNull LinearLayout membersCountLayout,
            @NonNull TextView membersCountTv,
            @NonNull LinearLayout membersInviteLayout,
            @NonNull TextView membersInviteTv,
            @NonNull LinearLayout mentionGroupsLayout,
            @NonNull TextView mentionGroupsTv,
            @NonNull LinearLayout mutePanel,
            @NonNull LinearLayout notificationLayout,
            @NonNull TextView notificationLblTv,
            @NonNull LinearLayout oneChatInfoLayout,
            @NonNull ZMSettingsCategory oneChatInfoPanel,
            @NonNull LinearLayout oneChatInviteLayout,
            @NonNull TextView oneChatInviteTv,
            @NonNull ZMSettingsCategory oneChatOptionPanel,
            @NonNull LinearLayout optionBlockUser,
            @NonNull LinearLayout optionCopyGroup,
            @NonNull LinearLayout optionGroupClassifyLevel,
            @NonNull LinearLayout optionMoreOptions,
            @NonNull LinearLayout optionNotification,
            @NonNull LinearLayout optionPinHistory,
            @NonNull LinearLayout optionSaveSession,
            @NonNull LinearLayout optionShareFiles,
            @NonNull LinearLayout optionShareImages,
            @NonNull LinearLayout optionShareWhiteboards,
            @NonNull LinearLayout optionStarredMessage,
            @NonNull LinearLayout optionTopic,
            @NonNull LinearLayout panelAlertAvailable,
            @NonNull ZMSettingsCategory panelMembers,
            @NonNull ZMSettingsCategory panelMoreOptions,
            @NonNull ZMSettingsCategory panelShareFiles,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull LinearLayout rightLinear,
            @NonNull LinearLayout searchContentLayout,
            @NonNull TextView searchContentTv,
            @NonNull ImageButton starredBtn,
            @NonNull TextView textbBlock,
            @NonNull ZMSettingsCategory topicAndDescPanel,
            @NonNull TextView txtClassifyLevel,
            @NonNull TextView txtClearHistory,
            @NonNull TextView txtCopyGroup,
            @NonNull ZMSimpleEmojiTextView txtCustomMessage,
            @NonNull TextView txtGroupDefaultClassifyLevel,
            @NonNull TextView txtMoreOptions,
            @NonNull TextView txtMute,
            @NonNull TextView txtMuteDes,
            @NonNull TextView txtPinHistory,
            @NonNull ZMSimpleEmojiTextView txtScreenName,
            @NonNull TextView txtShareFiles,
            @NonNull TextView txtShareImages,
            @NonNull TextView txtShareWhiteboards,
            @NonNull TextView txtStarredMessage,
            @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull ZMSimpleEmojiTextView txtTopic,
            @NonNull ZMSettingsCategory unreadAndNotification,
            @NonNull TextView unreadLabel,
            @NonNull LinearLayout unreadLayout) {
        // Each parameter is stored unchanged in the field of the same name. No view is copied,
        // wrapped or inspected here, so the fields point at the live views of the inflated tree.
        this.rootLayout = rootLayout;
        this.alertTextView = alertTextView;
        this.appBotsLayout = appBotsLayout;
        this.appBotsTv = appBotsTv;
        this.avatarView = avatarView;
        this.btnBack = btnBack;
        this.btnClearHistory = btnClearHistory;
        this.btnClose = btnClose;
        this.chkAlertAvailable = chkAlertAvailable;
        this.chkBlockUser = chkBlockUser;
        this.chkMute = chkMute;
        this.chkNotification = chkNotification;
        this.chkSaveSession = chkSaveSession;
        this.chkUnreadCount = chkUnreadCount;
        this.descriptionInfoTv = descriptionInfoTv;
        this.descriptionLayout = descriptionLayout;
        this.descriptionLblTv = descriptionLblTv;
        this.e2eChatHintTxt = e2eChatHintTxt;
        this.folderBtn = folderBtn;
        this.groupNotificationInfoTv = groupNotificationInfoTv;
        this.imgDescriptionArrow = imgDescriptionArrow;
        this.imgNotificationArrow = imgNotificationArrow;
        this.imgTopicArrow = imgTopicArrow;
        this.layoutTxtClassifyLevel = layoutTxtClassifyLevel;
        this.lblGroupInfo = lblGroupInfo;
        this.leftButton = leftButton;
        this.membersCanNotInviteText = membersCanNotInviteText;
        this.membersCountLayout = membersCountLayout;
        this.membersCountTv = membersCountTv;
        this.membersInviteLayout = membersInviteLayout;
        this.membersInviteTv = membersInviteTv;
        this.mentionGroupsLayout = mentionGroupsLayout;
        this.mentionGroupsTv = mentionGroupsTv;
        this.mutePanel = mutePanel;
        this.notificationLayout = notificationLayout;
        this.notificationLblTv = notificationLblTv;
        this.oneChatInfoLayout = oneChatInfoLayout;
        this.oneChatInfoPanel = oneChatInfoPanel;
        this.oneChatInviteLayout = oneChatInviteLayout;
        this.oneChatInviteTv = oneChatInviteTv;
        this.oneChatOptionPanel = oneChatOptionPanel;
        this.optionBlockUser = optionBlockUser;
        this.optionCopyGroup = optionCopyGroup;
        this.optionGroupClassifyLevel = optionGroupClassifyLevel;
        this.optionMoreOptions = optionMoreOptions;
        this.optionNotification = optionNotification;
        this.optionPinHistory = optionPinHistory;
        this.optionSaveSession = optionSaveSession;
        this.optionShareFiles = optionShareFiles;
        this.optionShareImages = optionShareImages;
        this.optionShareWhiteboards = optionShareWhiteboards;
        this.optionStarredMessage = optionStarredMessage;
        this.optionTopic = optionTopic;
        this.panelAlertAvailable = panelAlertAvailable;
        this.panelMembers = panelMembers;
        this.panelMoreOptions = panelMoreOptions;
        this.panelShareFiles = panelShareFiles;
        this.panelTitleBar = panelTitleBar;
        this.rightLinear = rightLinear;
        this.searchContentLayout = searchContentLayout;
        this.searchContentTv = searchContentTv;
        this.starredBtn = starredBtn;
        this.textbBlock = textbBlock;
        this.topicAndDescPanel = topicAndDescPanel;
        this.txtClassifyLevel = txtClassifyLevel;
        this.txtClearHistory = txtClearHistory;
        this.txtCopyGroup = txtCopyGroup;
        this.txtCustomMessage = txtCustomMessage;
        this.txtGroupDefaultClassifyLevel = txtGroupDefaultClassifyLevel;
        this.txtMoreOptions = txtMoreOptions;
        this.txtMute = txtMute;
        this.txtMuteDes = txtMuteDes;
        this.txtPinHistory = txtPinHistory;
        this.txtScreenName = txtScreenName;
        this.txtShareFiles = txtShareFiles;
        this.txtShareImages = txtShareImages;
        this.txtShareWhiteboards = txtShareWhiteboards;
        this.txtStarredMessage = txtStarredMessage;
        this.txtTitle = txtTitle;
        this.txtTopic = txtTopic;
        this.unreadAndNotification = unreadAndNotification;
        this.unreadLabel = unreadLabel;
        this.unreadLayout = unreadLayout;
    }

    /**
     * Returns the LinearLayout type rather than plain View, so callers get the root's concrete
     * type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same object bind received as rootView. After inflate(inflater, parent, true)
        // it is also the child that was just added to parent.
        return rootLayout;
    }

    /**
     * Convenience form for building a detached tree.
     */
    @NonNull
    public static ChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to create layout parameters from.
        // The root's layout attributes in XML are therefore not turned into LayoutParams, and the
        // caller's container applies its own when the root is added later.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent decides only whether the new root is appended to parent. Parent may be null
     * only when attachToParent is false; with true and a null parent, the addView call
     * dereferences null.
     */
    @NonNull
    public static ChatInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the inflater's own attach flag fixed at false even when the caller asked
        // to attach. Passing parent still lets the inflater build LayoutParams suited to that
        // parent. Keeping the inflater from attaching means inflate returns the layout's own root
        // rather than parent, so bind always receives the layout root and the LinearLayout cast in
        // bind holds.
        View root = inflater.inflate(R.layout.zm_mm_chat_info, parent, false);
        // Attaching is done by hand after inflation, so the returned root is never the parent
        // container.
        if (attachToParent) {
            // addView with no index appends the root after any existing children of parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so a failure in bind leaves the root already added to
        // parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout, whether or not it came from inflate. rootView must
     * contain every required id below it and must itself be a LinearLayout. The cast is only
     * reached after all lookups succeed, so a non-LinearLayout root with all children present
     * fails with ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ChatInfoBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. Each step sets it before its lookup, so when a
        // break leaves the block it still names the view that was not found, and the error path
        // can report it.
        int id;
        // Labeled block used as a single exit for every failed lookup. Each null check breaks out
        // past the return statement to the error code below, while full success returns from
        // inside the block, so the code after it runs only on failure.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so at most one missing id
            // is reported per call. For example, if alertTextView is found but app_bots_layout is
            // absent, id equals R.id.app_bots_layout at the break, and the exception names that
            // entry even if later ids are also missing.
            id = R.id.alertTextView;
            // findChildViewById returns a generic type inferred from this local variable. If a
            // view with this id exists but is not a TextView, the implicit cast on assignment
            // throws ClassCastException instead of taking the missing-id path.
            TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under rootView carries this id. Breaking here skips all
            // remaining lookups and the constructor.
            if (alertTextView == null) {
                break missingId;
            }

            id = R.id.app_bots_layout;
            LinearLayout appBotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBotsLayout == null) {
                break missingId;
            }

            id = R.id.app_bots_tv;
            TextView appBotsTv = ViewBindings.findChildViewById(rootView, id);
            if (appBotsTv == null) {
                break missingId;
            }

            // AvatarView is a custom view type, so the implicit cast on this assignment is the
            // check that the layout still declares that class for this id.
            id = R.id.avatarView;
            AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The id name suggests a button, but the variable type is LinearLayout, and the cast
            // on assignment enforces that type, so the view declared under this id must be a
            // LinearLayout or one of its subclasses.
            id = R.id.btnClearHistory;
            LinearLayout btnClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnClearHistory == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The six ZMCheckedTextView lookups that start here differ only in their ids. Each id
            // must pair with the variable of the same name, because the constructor call later
            // passes these locals by position.
            id = R.id.chkAlertAvailable;
            ZMCheckedTextView chkAlertAvailable = ViewBindings.findChildViewById(rootView, id);
            if (chkAlertAvailable == null) {
                break missingId;
            }

            id = R.id.chkBlockUser;
            ZMCheckedTextView chkBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (chkBlockUser == null) {
                break missingId;
            }

            id = R.id.chkMute;
            ZMCheckedTextView chkMute = ViewBindings.findChildViewById(rootView, id);
            if (chkMute == null) {
                break missingId;
            }

            id = R.id.chkNotification;
            ZMCheckedTextView chkNotification = ViewBindings.findChildViewById(rootView, id);
            if (chkNotification == null) {
                break missingId;
            }

            id = R.id.chkSaveSession;
            ZMCheckedTextView chkSaveSession = ViewBindings.findChildViewById(rootView, id);
            if (chkSaveSession == null) {
                break missingId;
            }

            id = R.id.chkUnreadCount;
            ZMCheckedTextView chkUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (chkUnreadCount == null) {
                break missingId;
            }

            id = R.id.description_info_tv;
            ZMSimpleEmojiTextView descriptionInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionInfoTv == null) {
                break missingId;
            }

            id = R.id.description_layout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }

            id = R.id.description_lbl_tv;
            TextView descriptionLblTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLblTv == null) {
                break missingId;
            }

            id = R.id.e2e_chat_hint_txt;
            TextView e2eChatHintTxt = ViewBindings.findChildViewById(rootView, id);
            if (e2eChatHintTxt == null) {
                break missingId;
            }

            id = R.id.folderBtn;
            ImageButton folderBtn = ViewBindings.findChildViewById(rootView, id);
            if (folderBtn == null) {
                break missingId;
            }

            id = R.id.group_notification_info_tv;
            TextView groupNotificationInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (groupNotificationInfoTv == null) {
                break missingId;
            }

            id = R.id.imgDescriptionArrow;
            ImageView imgDescriptionArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgDescriptionArrow == null) {
                break missingId;
            }

            id = R.id.imgNotificationArrow;
            ImageView imgNotificationArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgNotificationArrow == null) {
                break missingId;
            }

            id = R.id.imgTopicArrow;
            ImageView imgTopicArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgTopicArrow == null) {
                break missingId;
            }

            id = R.id.layout_txt_classify_level;
            LinearLayout layoutTxtClassifyLevel = ViewBindings.findChildViewById(rootView, id);
            if (layoutTxtClassifyLevel == null) {
                break missingId;
            }

            id = R.id.lblGroupInfo;
            TextView lblGroupInfo = ViewBindings.findChildViewById(rootView, id);
            if (lblGroupInfo == null) {
                break missingId;
            }

            // The variable type here is FrameLayout, so a view under this id of any other class
            // fails the implicit cast, even though the name says button.
            id = R.id.leftButton;
            FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.members_can_not_invite_text;
            TextView membersCanNotInviteText = ViewBindings.findChildViewById(rootView, id);
            if (membersCanNotInviteText == null) {
                break missingId;
            }

            id = R.id.members_count_layout;
            LinearLayout membersCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (membersCountLayout == null) {
                break missingId;
            }

            id = R.id.members_count_tv;
            TextView membersCountTv = ViewBindings.findChildViewById(rootView, id);
            if (membersCountTv == null) {
                break missingId;
            }

            id = R.id.members_invite_layout;
            LinearLayout membersInviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (membersInviteLayout == null) {
                break missingId;
            }

            id = R.id.members_invite_tv;
            TextView membersInviteTv = ViewBindings.findChildViewById(rootView, id);
            if (membersInviteTv == null) {
                break missingId;
            }

            id = R.id.mention_groups_layout;
            LinearLayout mentionGroupsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mentionGroupsLayout == null) {
                break missingId;
            }

            id = R.id.mention_groups_tv;
            TextView mentionGroupsTv = ViewBindings.findChildViewById(rootView, id);
            if (mentionGroupsTv == null) {
                break missingId;
            }

            id = R.id.mutePanel;
            LinearLayout mutePanel = ViewBindings.findChildViewById(rootView, id);
            if (mutePanel == null) {
                break missingId;
            }

            id = R.id.notification_layout;
            LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.notification_lbl_tv;
            TextView notificationLblTv = ViewBindings.findChildViewById(rootView, id);
            if (notificationLblTv == null) {
                break missingId;
            }

            id = R.id.one_chat_info_layout;
            LinearLayout oneChatInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneChatInfoLayout == null) {
                break missingId;
            }

            // First of the ZMSettingsCategory lookups. The ids of this group mix underscore names
            // such as one_chat_info_panel with camel-case names such as panelMembers, so the id
            // cannot be derived mechanically from the field name.
            id = R.id.one_chat_info_panel;
            ZMSettingsCategory oneChatInfoPanel = ViewBindings.findChildViewById(rootView, id);
            if (oneChatInfoPanel == null) {
                break missingId;
            }

            id = R.id.one_chat_invite_layout;
            LinearLayout oneChatInviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneChatInviteLayout == null) {
                break missingId;
            }

            id = R.id.one_chat_invite_tv;
            TextView oneChatInviteTv = ViewBindings.findChildViewById(rootView, id);
            if (oneChatInviteTv == null) {
                break missingId;
            }

            id = R.id.one_chat_option_panel;
            ZMSettingsCategory oneChatOptionPanel = ViewBindings.findChildViewById(rootView, id);
            if (oneChatOptionPanel == null) {
                break missingId;
            }

            id = R.id.optionBlockUser;
            LinearLayout optionBlockUser = ViewBindings.findChildViewById(rootView, id);
            if (optionBlockUser == null) {
                break missingId;
            }

            id = R.id.optionCopyGroup;
            LinearLayout optionCopyGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionCopyGroup == null) {
                break missingId;
            }

            id = R.id.optionGroupClassifyLevel;
            LinearLayout optionGroupClassifyLevel = ViewBindings.findChildViewById(rootView, id);
            if (optionGroupClassifyLevel == null) {
                break missingId;
            }

            id = R.id.optionMoreOptions;
            LinearLayout optionMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (optionMoreOptions == null) {
                break missingId;
            }

            id = R.id.optionNotification;
            LinearLayout optionNotification = ViewBindings.findChildViewById(rootView, id);
            if (optionNotification == null) {
                break missingId;
            }

            id = R.id.optionPinHistory;
            LinearLayout optionPinHistory = ViewBindings.findChildViewById(rootView, id);
            if (optionPinHistory == null) {
                break missingId;
            }

            id = R.id.optionSaveSession;
            LinearLayout optionSaveSession = ViewBindings.findChildViewById(rootView, id);
            if (optionSaveSession == null) {
                break missingId;
            }

            id = R.id.optionShareFiles;
            LinearLayout optionShareFiles = ViewBindings.findChildViewById(rootView, id);
            if (optionShareFiles == null) {
                break missingId;
            }

            id = R.id.optionShareImages;
            LinearLayout optionShareImages = ViewBindings.findChildViewById(rootView, id);
            if (optionShareImages == null) {
                break missingId;
            }

            id = R.id.optionShareWhiteboards;
            LinearLayout optionShareWhiteboards = ViewBindings.findChildViewById(rootView, id);
            if (optionShareWhiteboards == null) {
                break missingId;
            }

            id = R.id.optionStarredMessage;
            LinearLayout optionStarredMessage = ViewBindings.findChildViewById(rootView, id);
            if (optionStarredMessage == null) {
                break missingId;
            }

            id = R.id.optionTopic;
            LinearLayout optionTopic = ViewBindings.findChildViewById(rootView, id);
            if (optionTopic == null) {
                break missingId;
            }

            id = R.id.panelAlertAvailable;
            LinearLayout panelAlertAvailable = ViewBindings.findChildViewById(rootView, id);
            if (panelAlertAvailable == null) {
                break missingId;
            }

            id = R.id.panelMembers;
            ZMSettingsCategory panelMembers = ViewBindings.findChildViewById(rootView, id);
            if (panelMembers == null) {
                break missingId;
            }

            id = R.id.panelMoreOptions;
            ZMSettingsCategory panelMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (panelMoreOptions == null) {
                break missingId;
            }

            id = R.id.panelShareFiles;
            ZMSettingsCategory panelShareFiles = ViewBindings.findChildViewById(rootView, id);
            if (panelShareFiles == null) {
                break missingId;
            }

            // The title bar is required like any other view, so a layout variant that omits it
            // makes bind throw rather than produce a binding with a null title bar.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.rightLinear;
            LinearLayout rightLinear = ViewBindings.findChildViewById(rootView, id);
            if (rightLinear == null) {
                break missingId;
            }

            id = R.id.search_content_layout;
            LinearLayout searchContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchContentLayout == null) {
                break missingId;
            }

            id = R.id.search_content_tv;
            TextView searchContentTv = ViewBindings.findChildViewById(rootView, id);
            if (searchContentTv == null) {
                break missingId;
            }

            id = R.id.starredBtn;
            ImageButton starredBtn = ViewBindings.findChildViewById(rootView, id);
            if (starredBtn == null) {
                break missingId;
            }

            id = R.id.textbBlock;
            TextView textbBlock = ViewBindings.findChildViewById(rootView, id);
            if (textbBlock == null) {
                break missingId;
            }

            id = R.id.topic_and_desc_panel;
            ZMSettingsCategory topicAndDescPanel = ViewBindings.findChildViewById(rootView, id);
            if (topicAndDescPanel == null) {
                break missingId;
            }

            id = R.id.txt_classify_level;
            TextView txtClassifyLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtClassifyLevel == null) {
                break missingId;
            }

            id = R.id.txtClearHistory;
            TextView txtClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtClearHistory == null) {
                break missingId;
            }

            id = R.id.txtCopyGroup;
            TextView txtCopyGroup = ViewBindings.findChildViewById(rootView, id);
            if (txtCopyGroup == null) {
                break missingId;
            }

            id = R.id.txtCustomMessage;
            ZMSimpleEmojiTextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtCustomMessage == null) {
                break missingId;
            }

            id = R.id.txt_group_default_classify_level;
            TextView txtGroupDefaultClassifyLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtGroupDefaultClassifyLevel == null) {
                break missingId;
            }

            id = R.id.txtMoreOptions;
            TextView txtMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (txtMoreOptions == null) {
                break missingId;
            }

            id = R.id.txtMute;
            TextView txtMute = ViewBindings.findChildViewById(rootView, id);
            if (txtMute == null) {
                break missingId;
            }

            id = R.id.txtMuteDes;
            TextView txtMuteDes = ViewBindings.findChildViewById(rootView, id);
            if (txtMuteDes == null) {
                break missingId;
            }

            id = R.id.txtPinHistory;
            TextView txtPinHistory = ViewBindings.findChildViewById(rootView, id);
            if (txtPinHistory == null) {
                break missingId;
            }

            id = R.id.txtScreenName;
            ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
            if (txtScreenName == null) {
                break missingId;
            }

            id = R.id.txtShareFiles;
            TextView txtShareFiles = ViewBindings.findChildViewById(rootView, id);
            if (txtShareFiles == null) {
                break missingId;
            }

            id = R.id.txtShareImages;
            TextView txtShareImages = ViewBindings.findChildViewById(rootView, id);
            if (txtShareImages == null) {
                break missingId;
            }

            id = R.id.txtShareWhiteboards;
            TextView txtShareWhiteboards = ViewBindings.findChildViewById(rootView, id);
            if (txtShareWhiteboards == null) {
                break missingId;
            }

            id = R.id.txtStarredMessage;
            TextView txtStarredMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtStarredMessage == null) {
                break missingId;
            }

            // txtTitle is looked up through rootView like the rest, not through panelTitleBar, so
            // it is found wherever it sits under the root.
            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTopic;
            ZMSimpleEmojiTextView txtTopic = ViewBindings.findChildViewById(rootView, id);
            if (txtTopic == null) {
                break missingId;
            }

            id = R.id.unread_and_notification;
            ZMSettingsCategory unreadAndNotification = ViewBindings.findChildViewById(rootView, id);
            if (unreadAndNotification == null) {
                break missingId;
            }

            id = R.id.unreadLabel;
            TextView unreadLabel = ViewBindings.findChildViewById(rootView, id);
            if (unreadLabel == null) {
                break missingId;
            }

            // Last lookup. Passing this check means every required view was found, and control
            // reaches the return, never the error code below the block.
            id = R.id.unread_layout;
            LinearLayout unreadLayout = ViewBindings.findChildViewById(rootView, id);
            if (unreadLayout == null) {
                break missingId;
            }

            // The rootView cast is the only type check on the root itself and happens only here,
            // after all children were found. Arguments follow the constructor's parameter order
            // exactly; keeping both lists in the same sequence as the lookups is what keeps each
            // field paired with its own id.
            return new ChatInfoBinding((LinearLayout) rootView, alertTextView, appBotsLayout,
                    appBotsTv, avatarView, btnBack, btnClearHistory, btnClose, chkAlertAvailable,
                    chkBlockUser, chkMute, chkNotification, chkSaveSession, chkUnreadCount,
                    descriptionInfoTv, descriptionLayout, descriptionLblTv, e2eChatHintTxt,
                    folderBtn, groupNotificationInfoTv, imgDescriptionArrow, imgNotificationArrow,
                    imgTopicArrow, layoutTxtClassifyLevel, lblGroupInfo, leftButton,
                    membersCanNotInviteText, membersCountLayout, membersCountTv,
                    membersInviteLayout, membersInviteTv, mentionGroupsLayout, mentionGroupsTv,
                    mutePanel, notificationLayout, notificationLblTv, oneChatInfoLayout,
                    oneChatInfoPanel, oneChatInviteLayout, oneChatInviteTv, oneChatOptionPanel,
                    optionBlockUser, optionCopyGroup, optionGroupClassifyLevel, optionMoreOptions,
                    optionNotification, optionPinHistory, optionSaveSession, optionShareFiles,
                    optionShareImages, optionShareWhiteboards, optionStarredMessage, optionTopic,
                    panelAlertAvailable, panelMembers, panelMoreOptions, panelShareFiles,
                    panelTitleBar, rightLinear, searchContentLayout, searchContentTv, starredBtn,
                    textbBlock, topicAndDescPanel, txtClassifyLevel, txtClearHistory, txtCopyGroup,
                    txtCustomMessage, txtGroupDefaultClassifyLevel, txtMoreOptions, txtMute,
                    txtMuteDes, txtPinHistory, txtScreenName, txtShareFiles, txtShareImages,
                    txtShareWhiteboards, txtStarredMessage, txtTitle, txtTopic,
                    unreadAndNotification, unreadLabel, unreadLayout);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // returns the full name in package:type/entry form, so a missing description_layout would
        // be reported with an id/description_layout entry rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException, not a checked exception, so callers
        // are not forced to handle it. The message is the fixed prefix joined with the resource
        // name by concat, with no separator beyond the space already in the prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
