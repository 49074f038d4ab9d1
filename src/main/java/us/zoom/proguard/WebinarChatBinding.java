/*
 * Binds the webinar chat layout into typed view references. inflate creates the view tree without
 * attaching it and optionally adds it to a parent. bind then looks up each required child by ID in
 * a fixed order and passes them to the private constructor. Lookup stops at the first missing
 * view, whose resource name goes into a NullPointerException, so a binding that is built has no
 * null view fields. bind casts the root, so it must be a LinearLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ConfChatListView;
import com.belrozo.videobox.view.emoji.CommonIEmojiPanelView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZmLegelNoticeQuestionPanel;
import us.zoom.videomeetings.R;

public final class WebinarChatBinding implements ViewBinding {
    /**
     * Looked up from btnBack.
     */
    @NonNull
    public final Button backButton;
    /**
     * Looked up from btnChatMute; it is typed as an ImageView, not a button widget.
     */
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final ImageButton emojiButton;
    @NonNull
    public final ImageButton sendButton;
    @NonNull
    public final LinearLayout chatBuddyPanel;
    /**
     * Looked up from chatListView.
     */
    @NonNull
    public final ConfChatListView chatListView;
    /**
     * Looked up from edtMessage.
     */
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final CommonIEmojiPanelView emojiPanel;
    @NonNull
    public final LinearLayout inputBox;
    @NonNull
    public final LinearLayout inputLayout;
    /**
     * Looked up from llDisabledAlert.
     */
    @NonNull
    public final LinearLayout disabledAlertLayout;
    /**
     * Looked up from panelLegelNotice.
     */
    @NonNull
    public final ZmLegelNoticeQuestionPanel legalNoticePanel;
    /**
     * Looked up from panelTitleBar.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;
    @NonNull
    public final FrameLayout tipLayer;
    /**
     * Looked up from the ID title; inside bind the local variable is named title.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    /**
     * Looked up from txtCurrentItem, although it is typed as a Button.
     */
    @NonNull
    public final Button currentItemButton;
    /**
     * Looked up from txtDisabledAlert.
     */
    @NonNull
    public final ZMCommonTextView disabledAlertText;
    /**
     * Looked up from txtModeration.
     */
    @NonNull
    public final ZMCommonTextView moderationText;
    /**
     * Looked up from txtTitle.
     */
    @NonNull
    public final ZMDynTextSizeTextView titleText;
    /**
     * The root that bind received, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, after checking each argument for null; that check is what backs the
     * NonNull annotations on the fields.
     */
    private WebinarChatBinding(@NonNull LinearLayout rootView, @NonNull Button backButton,
            @NonNull ImageView muteButton, @NonNull ImageButton emojiButton,
            @NonNull ImageButton sendButton, @NonNull LinearLayout chatBuddyPanel,
            @NonNull ConfChatListView chatListView, @NonNull EditText messageInput,
            @NonNull CommonIEmojiPanelView emojiPanel, @NonNull LinearLayout inputBox,
            @NonNull LinearLayout inputLayout, @NonNull LinearLayout disabledAlertLayout,
            @NonNull ZmLegelNoticeQuestionPanel legalNoticePanel,
            @NonNull ZMIOSStyleTitlebarLayout titleBar, @NonNull FrameLayout tipLayer,
            @NonNull ConstraintLayout titleLayout, @NonNull Button currentItemButton,
            @NonNull ZMCommonTextView disabledAlertText, @NonNull ZMCommonTextView moderationText,
            @NonNull ZMDynTextSizeTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.muteButton = muteButton;
        this.emojiButton = emojiButton;
        this.sendButton = sendButton;
        this.chatBuddyPanel = chatBuddyPanel;
        this.chatListView = chatListView;
        this.messageInput = messageInput;
        this.emojiPanel = emojiPanel;
        this.inputBox = inputBox;
        this.inputLayout = inputLayout;
        this.disabledAlertLayout = disabledAlertLayout;
        this.legalNoticePanel = legalNoticePanel;
        this.titleBar = titleBar;
        this.tipLayer = tipLayer;
        this.titleLayout = titleLayout;
        this.currentItemButton = currentItemButton;
        this.disabledAlertText = disabledAlertText;
        this.moderationText = moderationText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a parent and is not
     * attached.
     */
    @NonNull
    public static WebinarChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater is always called with attach false, and the root is added by hand when
     * attachToParent is true. bind therefore receives the layout root, not the parent. A true flag
     * requires a non-null parent.
     */
    @NonNull
    public static WebinarChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_webinar_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebinarChatBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a failed lookup it holds the ID of the view that
        // was missing.
        int id;
        // The nested checks return from inside this block once every lookup succeeds. Any null
        // leaves the nesting and reaches the break, which jumps to the error path after the block.
        missingId: {
            id = R.id.btnBack;
            // The first null ends the search, so only the first missing ID is reported even when
            // several views are absent.
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.btnChatMute;
                ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
                if (muteButton != null) {
                    id = R.id.btnEmoji;
                    ImageButton emojiButton = ViewBindings.findChildViewById(rootView, id);
                    if (emojiButton != null) {
                        id = R.id.btnSend;
                        ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendButton != null) {
                            id = R.id.chatBuddyPanel;
                            LinearLayout chatBuddyPanel = ViewBindings.findChildViewById(rootView, id);
                            if (chatBuddyPanel != null) {
                                id = R.id.chatListView;
                                ConfChatListView chatListView = ViewBindings.findChildViewById(rootView, id);
                                if (chatListView != null) {
                                    id = R.id.edtMessage;
                                    // Renaming edtMessage or any other looked-up ID in the layout
                                    // must be mirrored here, or bind throws for it.
                                    EditText messageInput = ViewBindings.findChildViewById(rootView, id);
                                    if (messageInput != null) {
                                        id = R.id.emojiPanel;
                                        CommonIEmojiPanelView emojiPanel = ViewBindings.findChildViewById(rootView, id);
                                        if (emojiPanel != null) {
                                            id = R.id.inputBox;
                                            LinearLayout inputBox = ViewBindings.findChildViewById(rootView, id);
                                            if (inputBox != null) {
                                                id = R.id.inputLayout;
                                                LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (inputLayout != null) {
                                                    id = R.id.llDisabledAlert;
                                                    LinearLayout disabledAlertLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (disabledAlertLayout != null) {
                                                        id = R.id.panelLegelNotice;
                                                        ZmLegelNoticeQuestionPanel legalNoticePanel = ViewBindings.findChildViewById(rootView, id);
                                                        if (legalNoticePanel != null) {
                                                            id = R.id.panelTitleBar;
                                                            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (titleBar != null) {
                                                                id = R.id.tipLayer;
                                                                FrameLayout tipLayer = ViewBindings.findChildViewById(rootView, id);
                                                                if (tipLayer != null) {
                                                                    id = R.id.title;
                                                                    ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
                                                                    if (title != null) {
                                                                        id = R.id.txtCurrentItem;
                                                                        Button currentItemButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (currentItemButton != null) {
                                                                            id = R.id.txtDisabledAlert;
                                                                            ZMCommonTextView disabledAlertText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (disabledAlertText != null) {
                                                                                id = R.id.txtModeration;
                                                                                ZMCommonTextView moderationText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (moderationText != null) {
                                                                                    id = R.id.txtTitle;
                                                                                    ZMDynTextSizeTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (titleText != null) {
                                                                                        // All lookups succeeded. The cast throws
                                                                                        // ClassCastException if the root is not a
                                                                                        // LinearLayout. Arguments follow the lookup order,
                                                                                        // which is also the constructor's parameter order.
                                                                                        // Adding a view means adding a field, a parameter, a
                                                                                        // lookup and an argument together.
                                                                                        return new WebinarChatBinding((LinearLayout) rootView, backButton,
                                                                                                muteButton, emojiButton, sendButton, chatBuddyPanel,
                                                                                                chatListView, messageInput, emojiPanel, inputBox,
                                                                                                inputLayout, disabledAlertLayout, legalNoticePanel,
                                                                                                titleBar, tipLayer, title, currentItemButton,
                                                                                                disabledAlertText, moderationText, titleText);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            break missingId;
        }
        // getResourceName turns the missing ID into its resource name for the message; a missing
        // send button, for example, reports the name of btnSend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
