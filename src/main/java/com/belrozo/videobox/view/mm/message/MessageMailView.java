/*
 * Renders one chat message as a list row. The layout is inflated and its child views are cached in
 * initViews. setMessageItem, called directly or through bindMessage, then stores the item and
 * derives from it the avatar, sender name, account badge, unread marker, starred icon, pin label,
 * reactions and background, while setMessageContent fills the body text separately. The stored
 * messageItem is the shared state that later steps read, so setMessageItem should run before
 * setMessageContent for the colors, edit marker and spoken summary to match the item. Link taps in
 * the body come back through the link-listener callbacks and go to listeners held by the base
 * class or, for meeting URLs, to the main service.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;
import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMMessageItemAtNameSpan;

import java.util.ArrayList;
import java.util.List;

import us.zoom.module.api.IMainService;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.AccessibilityUtils;
import us.zoom.proguard.UrlClickableSpan;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.proguard.ConfEventListener;
import us.zoom.proguard.TextLinkFilter;
import us.zoom.proguard.RoundedStateDrawable;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Implements the link callbacks so the body text view can send meeting numbers, meeting URLs, deep
 * links and link context-menu actions back through this row to the base-class listeners.
 */
public class MessageMailView extends AbsMessageView implements ConfEventListener, ZMTextView.OnClickLinkListener {
    
    /**
     * Item currently shown; it stays null until setMessageItem receives a non-null item. Colors,
     * background, pin label and every click handler read it when they run.
     */
    protected MMMessageItem messageItem;
    
    protected AvatarView avatarView;
    
    protected TextView screenNameView;
    
    protected TextView externalUserView;
    
    protected TextView messageView;

    /**
     * Body view used instead of messageView when the text is made only of emoji; if the layout
     * lacks it, messageView shows all text.
     */
    protected TextView bigEmojiView;

    protected TextView editTimeView;
    
    /**
     * Unread marker, hidden at the start of each setMessageItem and shown again only when the
     * session reports the message as marked unread.
     */
    protected TextView newMessageView;
    
    protected ImageView starredView;
    
    protected View panelView;
    
    protected ReactionLabelsView reactionLabelsView;
    
    protected TextView pinDesView;
    
    /**
     * Container whose left margin updatePinnedLabel adjusts and which the flagged branch of
     * bindMessage hides.
     */
    protected View extInfoPanel;

    /**
     * Looked up with the same id as titleLayout, so setStarredMessage changes the visibility of
     * the whole title row.
     */
    private ViewGroup starredPanel;

    /**
     * Holds the spoken summary of sender, text and time; it is hidden when accessibility is off.
     */
    protected TextView accessibilityTextView;

    protected View titleLayout;

    protected ImageView statusImageView;
    
    protected ProgressBar progressBar;

    /**
     * Every constructor calls initViews at once, so an inflateLayout override in a subclass runs
     * before that subclass's own field initializers.
     */
    public MessageMailView(Context context) {
        super(context);
        initViews();
    }
    
    public MessageMailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public MessageMailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Builds candidate mention names from the text. It takes the link URL of every
     * UrlClickableSpan, then adds the at-names found in the whole text, minus those that also
     * appear inside a span's shown text. Example: a text with at-names A and B, where one span's
     * text contains A, yields that span's URL followed by B. Null or empty text returns an empty
     * list, never null.
     */
    private static List<String> collectMentionNames(CharSequence text) {
        List<String> mentionedNames = new ArrayList<>();
        if (text == null || text.length() == 0) {
            return mentionedNames;
        }

        List<String> atNames = StringUtils.extractAtNames(text);
        // Copying into a builder allows span lookup for any CharSequence; a plain string simply
        // yields no spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        UrlClickableSpan[] urlSpans = ssb.getSpans(0, ssb.length(), UrlClickableSpan.class);
        if (urlSpans != null && urlSpans.length != 0) {
            for(int i = 0; i < urlSpans.length; ++i) {
                String urlLink = urlSpans[i].getLinkUrl();
                if (!StringUtils.isEmptyOrNull(urlLink)) {
                    mentionedNames.add(urlLink);
                }

                String urlText = urlSpans[i].getText();
                if (!StringUtils.isEmptyOrNull(urlText) && atNames != null) {
                    List<String> urlTextAtName = StringUtils.extractAtNames(urlText);
                    if (urlTextAtName != null && urlTextAtName.size() > 0) {
                        for(int j = 0; j < urlTextAtName.size(); ++j) {
                            // List.remove(Object) drops only the first equal entry, so a name
                            // written twice in the text but once inside a link still remains once.
                            atNames.remove(urlTextAtName.get(j));
                        }
                    }
                }
            }
        }

        if (atNames != null && atNames.size() > 0) {
            mentionedNames.addAll(atNames);
        }

        return mentionedNames;
    }

    /**
     * Removes every URLSpan whose range lies wholly inside one of the item's at-name spans, so the
     * text of a mention keeps no separate URL link. Example: a mention covering 0..10 removes a
     * link at 3..8 but keeps one at 8..12, because that link ends past the mention.
     */
    private void removeOverlappingLinkSpans(TextView txtMessage) {
        if (txtMessage == null || messageItem == null
                || messageItem.atNameSpans == null || messageItem.atNameSpans.size() <= 0) {
            return;
        }
        Spannable messageSpannable = null;
        // Spans can only be removed in place from a Spannable; any other text type leaves the
        // method with nothing to do.
        if (txtMessage.getText() instanceof Spannable) {
            messageSpannable = (Spannable) txtMessage.getText();
        }

        if (messageSpannable != null && messageSpannable.length() > 0) {
            URLSpan[] links = messageSpannable.getSpans(0, messageSpannable.length(), URLSpan.class);
            if (links != null && links.length > 0) {
                int nameCount = messageItem.atNameSpans.size();
                for (int i = 0; i < links.length; i++) {
                    URLSpan span = links[i];
                    int startIndex = messageSpannable.getSpanStart(span);
                    int endIndex = messageSpannable.getSpanEnd(span);
                    for (int j = 0; j < nameCount; j++) {
                        MMMessageItemAtNameSpan nameSpan = messageItem.atNameSpans.get(j);
                        if (nameSpan.start <= startIndex && nameSpan.end >= endIndex) {
                            messageSpannable.removeSpan(span);
                            // Once the span is removed, there is no need to check the remaining
                            // names for it.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets the main service at call time and does nothing when it is not registered.
     */
    private void joinMeetingByUrl(String url) {
        IMainService service = MainThreadFacade.getInstance().getService(IMainService.class);
        if (service != null) {
            service.joinByURL(getContext(), url, true);
        }
    }

    /**
     * Shows who pinned the message. The self text is used when the pinner JID equals the current
     * user's JID; otherwise the label shows the pinner's screen name if the messenger knows that
     * buddy. An unpinned item, a blank pinner JID, no messenger, an unknown buddy or no current
     * user each hide the label.
     */
    private void updatePinnedLabel() {
        if (messageItem == null || pinDesView == null || extInfoPanel == null) {
            return;
        }

        if (!messageItem.isPinned || StringUtils.isBlank(messageItem.pinnerJid)) {
            pinDesView.setVisibility(View.GONE);
            return;
        }

        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            pinDesView.setVisibility(View.GONE);
            return;
        }

        ZoomBuddy myself = messenger.getMyself();
        if (myself != null) {
            if (messageItem.pinnerJid.equals(myself.getJid())) {
                pinDesView.setVisibility(View.VISIBLE);
                pinDesView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);

            } else {
                ZoomBuddy buddy = messenger.getBuddyWithJID(messageItem.pinnerJid);
                if (buddy != null) {
                    pinDesView.setVisibility(View.VISIBLE);
                    pinDesView.setText(
                            getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619,
                                    buddy.getScreenName()));
                } else {
                    pinDesView.setVisibility(View.GONE);
                }
            }

            // The margin change runs only when the current user is known, and it applies even if
            // the label ended up hidden. Preview and read-only items get the smaller margin, all
            // others the large one. The cast requires extInfoPanel to sit in a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) extInfoPanel.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.leftMargin = (int) getResources().getDimension(messageItem.isPreviewMode || messageItem.isReadOnlyMode ?
                        R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size);
                extInfoPanel.setLayoutParams(layoutParams);
            }
        } else {
            pinDesView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the panel background from the current item; a null drawable clears the background.
     */
    private void updateBackground() {
        if (this.panelView != null) {
            this.panelView.setBackground(getMesageBackgroudDrawable());
        }
    }
    
    /**
     * Uses the action color by default. When the item has a message state, states 8, 9 and 10
     * switch to the destructive color and states 3, 11 and 13 to the secondary color; any other
     * state keeps the default. getTextColor uses the same state groups, so changing one list
     * without the other gives body text and links different colors.
     */
    private int getLinkTextColor() {
        int colorRes = R.color.zm_v2_txt_action;
        if (messageItem != null && messageItem.hasMessageState) {
            if (messageItem.messageState == 9
                    || messageItem.messageState == 8
                    || messageItem.messageState == 10) {
                colorRes = R.color.zm_v2_txt_desctructive;
            } else if (messageItem.messageState == 3
                    || messageItem.messageState == 11
                    || messageItem.messageState == 13) {
                colorRes = R.color.zm_v2_txt_secondary;
            }
        }
        return getResources().getColor(colorRes);
    }

    /**
     * When an accessibility service is active, this makes the content layout a focusable,
     * clickable node. A click on that node becomes a long click on the panel, which opens the
     * message context menu through the long-click listener set in initViews. When accessibility is
     * off, the method changes nothing.
     */
    private void setContentLayoutAccessibility(LinearLayout contentLayout) {
        boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());
        if (isAccessibilityEnabled) {
            contentLayout.setImportantForAccessibility(LinearLayout.IMPORTANT_FOR_ACCESSIBILITY_YES);
            contentLayout.setFocusable(true);
            contentLayout.setClickable(true);
            contentLayout.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onInitializeAccessibilityEvent(host, event);
                    // Only click events cause the long click; other event types get the default
                    // setup alone.
                    if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED){
                        if (panelView != null) {
                            panelView.performLongClick();
                        }
                    }
                }
            });
        }
    }

    /**
     * Meeting URLs go straight to the main service instead of to a base-class listener.
     */
    @Override
    public void onMeetingUrlClicked(String url) {
        joinMeetingByUrl(url);
    }
    
    /**
     * bind message item; when the flag is set, the avatar, sender name and extra panels are hidden
     */
    @Override
    public void bindMessage(MMMessageItem item, boolean isMarkdwon) {
        // setMessageItem runs first and may make the avatar and name visible. The flagged branch
        // then overrides those results, so this order must be kept.
        setMessageItem(item);
        if (isMarkdwon) {
            if (this.avatarView != null) {
                this.avatarView.setVisibility(INVISIBLE);
            }
            if (this.reactionLabelsView != null) {
                this.reactionLabelsView.setVisibility(GONE);
            }
            if (extInfoPanel != null) {
                extInfoPanel.setVisibility(GONE);
            }
            // The screen name is blanked only if it was visible, and it is made INVISIBLE rather
            // than GONE so it still takes up its space.
            if (this.screenNameView != null && this.screenNameView.getVisibility() == VISIBLE) {
                this.screenNameView.setVisibility(INVISIBLE);
            }
            if (this.externalUserView != null && this.externalUserView.getVisibility() == VISIBLE) {
                this.externalUserView.setVisibility(GONE);
                this.avatarView.setIsExternalUser(false);
            }
        }
        // Runs after the flagged changes; setMessageItem has already called it once at its end.
        setupReactionLabelAndAvatarView(item);
    }
    
    /**
     * set message content
     * 
     * @param messageSpanStr
     */
    public void setMessageContent(CharSequence messageSpanStr, long editTime) {
        // Without the main service the method returns before it touches any view, and that
        // includes the link processing at the end.
        IMainService service = MainThreadFacade.getInstance().getService(IMainService.class);
        if (service == null) {
            return;
        }
        if (messageSpanStr != null && messageView != null) {
            if (bigEmojiView != null) {
                // All-emoji text goes to the big-emoji view and the normal body is hidden; the
                // other branch does the reverse, so only one of the two is ever visible.
                if (service.CommonEmojiHelper_isAllEmojis(messageSpanStr)) {
                    bigEmojiView.setText(messageSpanStr);
                    bigEmojiView.setVisibility(VISIBLE);
                    messageView.setVisibility(GONE);
                } else {
                    messageView.setText(messageSpanStr);
                    bigEmojiView.setVisibility(GONE);
                    messageView.setVisibility(VISIBLE);
                }
            } else {
                messageView.setText(messageSpanStr);
            }
            // The link movement method lets the spans inside the text receive taps.
            messageView.setMovementMethod(ZMTextView.LinkMovementHelper.getInstance());
            messageView.setTextColor(getTextColor());
            messageView.setLinkTextColor(getLinkTextColor());
            if (messageView instanceof ZMTextView) {
                ((ZMTextView) messageView).setOnClickLinkListener(this);
            }

            // The item counts as edited when it has no message state, or its state is 7 or 2; the
            // marker then shows only for a positive edit time. Example: state 2 with editTime 0
            // keeps the marker hidden. With no item, the marker is always hidden.
            boolean isEdited = false;
            if (messageItem != null) {
                isEdited = !messageItem.hasMessageState
                        || messageItem.messageState == 7
                        || messageItem.messageState == 2;
            }
            if (editTimeView != null) {
                if (isEdited && editTime > 0) {
                    editTimeView.setVisibility(VISIBLE);
                    // The marker shows a fixed string; the edit time value is only tested, never
                    // displayed.
                    editTimeView.setText(getResources().getString(R.string.zm_mm_edit_message_time_19884));
                } else {
                    editTimeView.setVisibility(GONE);
                }
            }

            // Builds the spoken summary as sender, text and time. When BusinessModuleManager
            // reports its mode on, the alternate screen name replaces the sender name, and each
            // falls back to an empty string when null.
            boolean isAccessibilityEnabled = AccessibilityUtils.isAccessibilityActive(getContext());
            if (isAccessibilityEnabled && messageItem != null) {
                String timeStr = TimeFormatUtils.formatDateTimeSmart(getContext(), messageItem.sendTime);
                String interpretationText = messageItem.getSenderName() == null ? "" : messageItem.getSenderName();
                if (BusinessModuleManager.getInstance().isModeOn()) {
                    interpretationText = messageItem.getAlternateScreenName() != null
                            ? messageItem.getAlternateScreenName().toString() : "";
                }
                String accssibilityContent = String.format("%s, %s, %s", interpretationText, messageSpanStr, timeStr);
                if (accessibilityTextView != null) {
                    accessibilityTextView.setText(accssibilityContent);
                }
                // Any span link or at-name in the text makes the panel and the body each reachable
                // by accessibility focus.
                if (collectMentionNames(messageSpanStr).size() > 0 ) {
                    if (panelView != null) {
                        panelView.setImportantForAccessibility(LinearLayout.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                    if (messageView != null) {
                        messageView.setImportantForAccessibility(LinearLayout.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    }
                }
            } else if (accessibilityTextView != null) {
                accessibilityTextView.setVisibility(GONE);
            }
        }
        
        // This processing runs even when no new text was set, and then works on whatever
        // messageView already holds. Phone numbers are linkified first, then links are filtered,
        // and last the URL spans inside mentions are removed, so that step sees the spans the
        // first two left.
        ZmChatUIHelper.linkifyPhoneNumbers(this.messageView, this);
        TextLinkFilter.stripLinks(this.messageView);

        removeOverlappingLinkSpans(this.messageView);
    }
    
    /**
     * Forwarded to the base-class listener; the tap is dropped when none is set.
     */
    @Override
    public void onMeetingNumberClicked(String meetNumber) {
        OnClickMeetingNOListener listener = getOnClickMeetingNOListener();
        if (listener != null) {
            listener.onClickMeetingNO(meetNumber);
        }
    }
    
    /**
     * Switches between a 24dp avatar with a 40dp title indent and a 40dp avatar with a 56dp
     * indent, so in both cases the title starts 16dp past the avatar's width. Both branches cast
     * to LinearLayout params, which requires the avatar and title to sit in LinearLayouts.
     */
    public void setAvatarCompact(boolean showGroupAvatar) {
        if (avatarView == null || titleLayout == null) {
            return;
        }
 
        if (showGroupAvatar) {
            LinearLayout.LayoutParams avatarlayoutParams = (LinearLayout.LayoutParams) this.avatarView.getLayoutParams();
            avatarlayoutParams.width = ZmUiUtils.dpToPx(getContext(), 24);
            avatarlayoutParams.height = ZmUiUtils.dpToPx(getContext(), 24);
            avatarView.setLayoutParams(avatarlayoutParams);
            
            LinearLayout.LayoutParams titlelayoutParams = (LinearLayout.LayoutParams) this.titleLayout.getLayoutParams();
            titlelayoutParams.leftMargin = ZmUiUtils.dpToPx(getContext(), 40);
            titleLayout.setLayoutParams(titlelayoutParams);
        } else {
            LinearLayout.LayoutParams avatarlayoutParams = (LinearLayout.LayoutParams) this.avatarView.getLayoutParams();
            avatarlayoutParams.width = ZmUiUtils.dpToPx(getContext(), 40);
            avatarlayoutParams.height = ZmUiUtils.dpToPx(getContext(), 40);
            avatarView.setLayoutParams(avatarlayoutParams);
            
            LinearLayout.LayoutParams titlelayoutParams = (LinearLayout.LayoutParams) this.titleLayout.getLayoutParams();
            titlelayoutParams.leftMargin = ZmUiUtils.dpToPx(getContext(), 56);
            titleLayout.setLayoutParams(titlelayoutParams);
        }
    }

    /**
     * The resource is set even when the image is hidden; initViews passes hidden with 0 so a new
     * row shows no status.
     */
    public void setStatusImage(boolean isVisible, int resourceId) {
        if (statusImageView != null) {
            statusImageView.setVisibility(isVisible ? VISIBLE : GONE);
            statusImageView.setImageResource(resourceId);
        }
    }

    /**
     * Opens the message context menu anchored on the panel. It returns false, meaning not handled,
     * when there is no panel or no listener.
     */
    @Override
    public boolean onContextMenuRequested() {
        if (panelView == null) {
            return false;
        }
        OnShowContextMenuListener listener = getOnShowContextMenuListener();
        if (listener != null) {
            return listener.onShowContextMenu(panelView, messageItem);
        }
        return false;
    }

    @Override
    public void adjustLeftMargin() {
        if (titleLayout != null && avatarView != null) {
            LinearLayout.LayoutParams titlelayoutParams = (LinearLayout.LayoutParams) this.titleLayout.getLayoutParams();
            if (titlelayoutParams.leftMargin != ZmUiUtils.dpToPx(getContext(), 56)) {
                titlelayoutParams.leftMargin = ZmUiUtils.dpToPx(getContext(), 56);
                titleLayout.setLayoutParams(titlelayoutParams);
                LinearLayout.LayoutParams avatarLayoutParams = (LinearLayout.LayoutParams) this.avatarView.getLayoutParams();
                avatarLayoutParams.leftMargin = ZmUiUtils.dpToPx(getContext(), 16);
                avatarView.setLayoutParams(avatarLayoutParams);
            }
        }
    }

    /**
     * Link context-menu actions go to the same listener as the message menu, anchored on the
     * panel, together with the chosen action.
     */
    @Override
    public boolean onContextMenuItem(String action) {
        if (panelView == null) {
            return false;
        }
        OnShowContextMenuListener listener = getOnShowContextMenuListener();
        if (listener != null) {
            return listener.onShowLinkContextMenu(panelView, messageItem, action);
        }
        return false;
    }

    /**
     * inflate the layout of this view
     */
    protected void inflateLayout() {
        // Subclasses override this to inflate another layout. initViews then looks up the same
        // ids, and any id the layout lacks leaves its field null.
        inflate(getContext(), R.layout.zm_message_mail_receive_view, this);
    }
    
    /**
     * Caches each child view by id and installs the click handlers. The handlers read messageItem
     * when they fire, not when they are installed, so they act on whichever item was bound last.
     */
    protected void initViews() {
        inflateLayout();
        this.avatarView = findViewById(R.id.avatarView);
        this.screenNameView = findViewById(R.id.txtScreenName);
        this.externalUserView = findViewById(R.id.txtExternalUser);
        this.messageView = findViewById(R.id.txtMessage);
        this.bigEmojiView = findViewById(R.id.txtMessageForBigEmoji);
        this.editTimeView = findViewById(R.id.txtMessage_edit_time);
        this.newMessageView = findViewById(R.id.newMessage);
        this.starredView = findViewById(R.id.zm_mm_starred);
        this.panelView = findViewById(R.id.panelMailView);
        this.reactionLabelsView = findViewById(R.id.reaction_labels_view);
        this.pinDesView = findViewById(R.id.txtPinDes);
        this.extInfoPanel = findViewById(R.id.extInfoPanel);
        this.titleLayout = findViewById(R.id.zm_message_list_item_title_linear);
        this.accessibilityTextView = findViewById(R.id.accessibility_talkback_text);
        this.statusImageView = findViewById(R.id.imgStatus);
        this.progressBar = findViewById(R.id.progressBar1);
        this.starredPanel = findViewById(R.id.zm_message_list_item_title_linear);
        // A new row starts with the status image hidden until an item says otherwise.
        this.setStatusImage(false, 0);
        
        if (this.panelView != null) {
            this.panelView.setOnLongClickListener(new OnLongClickListener() {
                
                @Override
                public boolean onLongClick(View v) {
                    OnShowContextMenuListener listener = getOnShowContextMenuListener();
                    if (listener != null) {
                        return listener.onShowContextMenu(v, messageItem);
                    }
                    return false;
                }
            });
        }
        
        if (this.avatarView != null) {
            this.avatarView.setOnClickListener(new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    OnClickAvatarListener listener = getOnClickAvatarListener();
                    if (listener != null) {
                        listener.onClickAvatar(messageItem);
                    }
                }
            });
            this.avatarView.setOnLongClickListener(new OnLongClickListener() {
                
                @Override
                public boolean onLongClick(View v) {
                    OnLongClickAvatarListener listener = getOnLongClickAvatarListener();
                    if (listener != null) {
                        return listener.onLongClickAvatar(messageItem);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Deep links go to the base-class listener; the tap is dropped when none is set.
     */
    @Override
    public void onDeepLinkClicked(String deepLink) {
        OnClickDeepLinkListener listener = getOnClickDeepLinkListener();
        if (listener != null) {
            listener.onClickDeepLink(deepLink);
        }
    }

    /**
     * get avatar view
     */
    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }
    
    /**
     * Pinned items take precedence over highlighted or focused ones. Only that
     * branch passes 5 instead of 0 as the second argument. A null item yields no background.
     */
    protected Drawable getMesageBackgroudDrawable() {
        if (messageItem == null) {
            return null;
        } else if (messageItem.isPinned) {
            return new RoundedStateDrawable(getContext(), 5, messageItem.hideAvatar, false, true, messageItem.isHighlighted);
        } else if (messageItem.isHighlighted
                || (messageItem.isReadOnlyMode && messageItem.messageSubType == 1)
                || messageItem.isFocusedMessage) {
            return new RoundedStateDrawable(getContext(), 0, messageItem.hideAvatar, false, true, messageItem.isHighlighted);
        } else {
            // The plain background uses the four-argument constructor and passes true where the
            // other branches pass false.
            return new RoundedStateDrawable(getContext(), 0, messageItem.hideAvatar, true);
        }
    }
    
    /**
     * get message item
     */
    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }
    
    /**
     * get message view location on screen
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        // Returns the row's screen bounds with the reaction bar trimmed from the bottom whenever
        // that bar is not GONE, counting 4dp of space above and below it. Example: a 30px bar at
        // density 2 trims 30 + 8 * 2 = 46px.
        int[] location = new int[2];
        getLocationOnScreen(location);
        int toolbarHeight = 0;
        if (reactionLabelsView != null && reactionLabelsView.getVisibility() != View.GONE) {
            toolbarHeight = reactionLabelsView.getHeight() + ZmUiUtils.dpToPx(getContext(), 4) * 2;
        }
        return new Rect(location[0], location[1], location[0] + getWidth(), location[1] + getHeight() - toolbarHeight - (0));
    }
    
    @Override
    public ReactionLabelsView getReactionLabelView() {
        return reactionLabelsView;
    }
    
    /**
     * get text color for message text
     */
    protected int getTextColor() {
        // Primary color by default; the state groups are the same as in getLinkTextColor, and only
        // the default color differs.
        int colorRes = R.color.zm_v2_txt_primary;
        if (messageItem != null && messageItem.hasMessageState) {
            if (messageItem.messageState == 9
                    || messageItem.messageState == 8
                    || messageItem.messageState == 10) {
                colorRes = R.color.zm_v2_txt_desctructive;
            } else if (messageItem.messageState == 3
                    || messageItem.messageState == 11
                    || messageItem.messageState == 13) {
                colorRes = R.color.zm_v2_txt_secondary;
            }
        }
        return getResources().getColor(colorRes);
    }
    
    /**
     * Takes a raw View visibility constant and does nothing if the layout has no star view.
     */
    public void setImgStarred(int visibility) {
        if (starredView == null) {
            return;
        }
        starredView.setVisibility(visibility);
    }
    
    /**
     * set the message item
     */
    @Override
    public void setMessageItem(MMMessageItem item) {
        // A null item is ignored, so the view keeps showing whatever it was bound to before.
        if (item == null) {
            return;
        }
        this.messageItem = item;
        if (this.newMessageView != null) {
            this.newMessageView.setVisibility(View.GONE);
        }
        // Status, reactions and background are set from the new item first; updateBackground
        // relies on messageItem having been assigned above.
        setStatusImage(item.showStatusImage, item.statusImageRes);
        setReactionLabels(item);
        updateBackground();
        LinearLayout panelMsgLayout = findViewById(R.id.panelMsgLayout);
        setContentLayoutAccessibility(panelMsgLayout);
        boolean unreadMessage = false;
        // Without a messenger the message is treated as read, and the star icon keeps its previous
        // visibility.
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger != null) {
            ZoomChatSession sessioin = messenger.getSessionById(item.sessionId);
            if (sessioin != null) {
                unreadMessage = sessioin.isMessageMarkUnread(item.messageId);
            }

            if (starredView != null) {
                // The star shows only for starred items that are not read-only.
                starredView.setVisibility(
                        !item.isReadOnlyMode && item.isStarred ? View.VISIBLE : View.GONE);
            }
        }
        if (unreadMessage && this.newMessageView != null) {
            this.newMessageView.setVisibility(View.VISIBLE);
        }

        updatePinnedLabel();
        // An item with hideAvatar still shows the full header when it is marked unread. In the
        // collapsed header the avatar is made INVISIBLE so it keeps its horizontal space, the name
        // and badge are removed, and the top padding drops to 0.
        if (item.hideAvatar && !unreadMessage) {
            if (avatarView != null) {
                avatarView.setVisibility(INVISIBLE);
                avatarView.setIsExternalUser(false);
            }
            if (screenNameView != null) {
                screenNameView.setVisibility(View.GONE);
            }
            if (externalUserView != null) {
                externalUserView.setVisibility(View.GONE);
            }
            panelMsgLayout.setPadding(panelMsgLayout.getPaddingLeft(), 0, panelMsgLayout.getPaddingRight(), panelMsgLayout.getPaddingBottom());
        } else {
            // The top padding is set to the current bottom padding, so a row restored from the
            // collapsed state gets even vertical padding.
            panelMsgLayout.setPadding(panelMsgLayout.getPaddingLeft(), panelMsgLayout.getPaddingBottom(), panelMsgLayout.getPaddingRight(), panelMsgLayout.getPaddingBottom());
            if (avatarView != null) {
                avatarView.setVisibility(VISIBLE);
            }
            if (screenNameView != null && item.isIncomingMessage()) {
                // Incoming messages show the alternate screen name when the mode is on, and the
                // sender's screen name otherwise.
                if (BusinessModuleManager.getInstance().isModeOn() ) {
                    setScreenName(item.getAlternateScreenName());
                } else {
                    setScreenName(item.getSenderScreenName());
                }
                if (screenNameView != null) {
                    screenNameView.setVisibility(VISIBLE);
                }
                if (externalUserView != null) {
                    // Badge priority: account status 1 shows the deactivated label, status 2 the
                    // deleted label, and only when neither applies does the external flag show the
                    // external label.
                    if (item.accountStatus == 1) {
                        externalUserView.setText(R.string.zm_lbl_icon_deactivated_147326);
                        externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deactivated_acc_147326));
                        externalUserView.setVisibility(VISIBLE);
                    } else if (item.accountStatus == 2) {
                        externalUserView.setText(R.string.zm_lbl_icon_deleted_147326);
                        externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deleted_acc_147326));
                        externalUserView.setVisibility(VISIBLE);
                    } else if (item.isExternalUser ) {
                        externalUserView.setText(R.string.zm_lbl_external_128508);
                        externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_external_acc_128508));
                        externalUserView.setVisibility(VISIBLE);
                    } else {
                        externalUserView.setVisibility(View.GONE);
                    }
                }
                if (this.avatarView != null) {
                    // The avatar's external marker follows isExternalUser even when a deactivated
                    // or deleted badge took the label.
                    this.avatarView.setIsExternalUser(item.isExternalUser);
                }
            } else if (screenNameView != null && item.isOutgoingMessage() && getContext() != null) {
                if (BusinessModuleManager.getInstance().isModeOn()) {
                    setScreenName(item.getAlternateScreenName());
                } else {
                    setScreenName(getContext().getString(R.string.zm_lbl_content_you));
                }
                if (screenNameView != null) {
                    screenNameView.setVisibility(View.VISIBLE);
                }
            } else {
                if (screenNameView != null) {
                    screenNameView.setVisibility(View.GONE);
                }
                if (externalUserView != null) {
                    externalUserView.setVisibility(View.GONE);
                    avatarView.setIsExternalUser(false);
                }
            }
            
            // Skipped while the view is drawn by layout tools, as isInEditMode reports.
            if (!isInEditMode()) {
                String userID = item.fromJid;
                if (messenger != null) {
                    ZoomBuddy myself = messenger.getMyself();
                    ZoomBuddy buddy = null;
                    // The sender is compared with the current user first, so the user's own
                    // messages use the myself object instead of a buddy lookup.
                    if (myself != null && userID != null && userID.equals(myself.getJid())) {
                        buddy = myself;
                    } else {
                        buddy = messenger.getBuddyWithJID(userID);
                    }
                    // Sender info is built once and stored on the item, so later binds of the same
                    // item reuse it even if the buddy's data has changed since.
                    if (item.senderInfo == null && buddy != null) {
                        item.senderInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                    }
                    ZmBuddyMetaInfo metaInfo = item.senderInfo;
                    if (metaInfo != null) {
                        if (this.avatarView != null) {
                            this.avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(metaInfo));
                        }
                    }
                }
            }
        }

        // Runs last, after all the visibility changes above.
        setupReactionLabelAndAvatarView(item);
    }
    
    /**
     * set should show new message label or hide
     * 
     * @param visibility
     */
    public void setNewMessage(int visibility) {
        // Lets a caller override the unread marker that setMessageItem decided on.
        if (this.newMessageView != null) {
            this.newMessageView.setVisibility(visibility);
        }
    }

    /**
     * Read-only and preview items hide the reaction bar; for others the labels are set, and the
     * bar's visibility is left to setLabels.
     */
    public void setReactionLabels(MMMessageItem item) {
        if (item == null) {
            return;
        }
        if (this.reactionLabelsView != null) {
            if (!item.isReadOnlyMode && !item.isPreviewMode) {
                this.reactionLabelsView.setLabels(item, getOnClickReactionLabelListener());
            } else {
                this.reactionLabelsView.setVisibility(GONE);
            }
        }
    }
    
    /**
     * set sender screen name
     * 
     * @param name
     */
    public void setScreenName(SpannableString name) {
        // A null name is ignored, so the previous text stays.
        if (name == null) {
            return;
        }
        if (this.screenNameView != null) {
            this.screenNameView.setText(name);
        }
    }
    
    /**
     * set sender screen name
     * 
     * @param name
     */
    public void setScreenName(String name) {
        // A null name is ignored, so the previous text stays.
        if (name == null) {
            return;
        }
        if (this.screenNameView != null) {
            this.screenNameView.setText(name);
        }
    }
    
    /**
     * set starred message visiblity
     * 
     * @param item
     */
    public void setStarredMessage(MMMessageItem item) {
        // Hides the whole title row, not just the star icon, for read-only or preview items; the
        // item is read whenever the panel exists.
        if (starredPanel != null) {
            this.starredPanel.setVisibility(
                    (!item.isReadOnlyMode && !item.isPreviewMode) ? VISIBLE : GONE);
        }
    }

}
