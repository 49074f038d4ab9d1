/*
 * Renders a chat message row for a file the receiver cannot open: an error text chosen from the
 * file's restriction state, plus sender, pin, star, unread and reaction decorations. Each
 * constructor inflates a fixed layout and caches its child views through initViews.
 * setMessageItem, which bindMessage calls, stores the item that the click listeners read later and
 * sets every visibility. Inside starred or pinned lists, setStarredMessage hides the inline sender
 * name and calls setOtherInfo, which inflates a header stub once and wires its star or pin button
 * and its more-options button to listeners from AbsMessageView. The messenger and the file manager
 * are fetched from ZoomMessengerProvider on each call, and the parts that need them are hidden or
 * skipped when they are null.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.MMFileContentMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ReactionLabelsView;

import java.util.List;

import us.zoom.proguard.EllipsisTextHelper;
import us.zoom.proguard.BusinessModuleManager;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.IMUtils;
import us.zoom.proguard.TimeFormatUtils;
import us.zoom.proguard.ZmChatUIHelper;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

/* message row shown to a receiver when the attached file is restricted */
public class MMFileRestrictionReceiverDisableView extends AbsMessageView {

    /**
     * The item bound by setMessageItem. The avatar and long-click listeners created in initViews
     * read this field when they fire, not when they are created, so it is null until the first
     * bind.
     */
    private MMMessageItem messageItem;
    protected AvatarView avatarView;
    protected TextView screenNameView;
    private TextView starDescView;
    private TextView pinDescView;
    private View extInfoPanel;
    /**
     * Starts null and is filled from the messageHeader ViewStub the first time setOtherInfo runs.
     * Later calls reuse it, because a ViewStub can be inflated only once and leaves the layout
     * after that.
     */
    private LinearLayout headerLayout;
    private TextView errorTextView;
    private TextView externalUserView;
    private View messageLayout;
    protected ReactionLabelsView reactionLabelsView;
    protected TextView newMessageView;
    protected ImageView starredView;

    /**
     * Each constructor inflates the layout and looks up its children at once, so the fields are
     * set before any bind call uses them.
     */
    public MMFileRestrictionReceiverDisableView(Context context) {
        super(context);
        initViews();
    }

    public MMFileRestrictionReceiverDisableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MMFileRestrictionReceiverDisableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Hides the pin label when the item is not pinned, has no pinner JID, or when the messenger,
     * the current user or the pinner buddy cannot be found. Otherwise the label reads "pinned by
     * self" when the pinner JID equals the user's own JID, or the pinned-by text with the buddy's
     * screen name.
     */
    private void updatePinnedLabel() {
        if(!messageItem.isPinned || StringUtils.isEmptyOrNull(messageItem.pinnerJid)){
            pinDescView.setVisibility(GONE);
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if(zoomMessenger == null){
            pinDescView.setVisibility(GONE);
            return;
        }
        ZoomBuddy my = zoomMessenger.getMyself();
        if(my == null){
            pinDescView.setVisibility(GONE);
            return;
        }
        if(messageItem.pinnerJid.equals(my.getJid())){
            pinDescView.setVisibility(VISIBLE);
            pinDescView.setText(R.string.zm_mm_pin_history_pinned_by_self_196619);
        }else{
            ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(messageItem.pinnerJid);
            if(buddy != null) {
                pinDescView.setVisibility(VISIBLE);
                pinDescView.setText(getContext().getString(R.string.zm_mm_pin_history_pinned_by_196619, buddy.getScreenName()));
            }else{
                pinDescView.setVisibility(GONE);
            }
        }
        // Only reached after the pinner checks pass, so an early return leaves the margin as it
        // was. The margin is the smaller dimension inside pinned or starred lists and the large
        // one elsewhere.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)extInfoPanel.getLayoutParams();
        if(params != null) {
            params.leftMargin = (int) getResources().getDimension( messageItem.isInPinnedList || messageItem.isInStarredList ? R.dimen.zm_margin_smaller_size : R.dimen.zm_margin_large_size);
            extInfoPanel.setLayoutParams(params);
        }
    }
    /**
     * Builds the header used in starred and pinned lists. It does nothing at all when the
     * messenger or the current user is missing, so the header is then neither inflated nor shown.
     */
    private void setOtherInfo(final MMMessageItem item) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomBuddy myself = zoomMessenger.getMyself();
        if (myself == null) {
            return;
        }
        // The sender label is the "you" string when the sender JID matches the current user's JID,
        // and the item's sender name otherwise.
        String sendName = StringUtils.isSameString(myself.getJid(), item.senderJid)
                ? getContext().getString(R.string.zm_lbl_content_you) : item.getSenderName();
        // The from-thread text takes precedence over the reply count, so a thread message never
        // shows its comment count here.
        if (item.isFromThread) {
            starDescView.setText(R.string.zm_lbl_from_thread_88133);
            starDescView.setVisibility(View.VISIBLE);
        } else {
            if (item.commentCount <= 0) {
                starDescView.setVisibility(View.GONE);
            } else {
                // The count is cast to int and used both to pick the plural form and to fill its
                // placeholder. For example, a commentCount of 3 selects the plural form for 3 and
                // inserts "3".
                starDescView.setText(
                    getResources().getQuantityString(R.plurals.zm_lbl_comment_reply_title_439129, (int) item.commentCount, (int) item.commentCount));
                starDescView.setVisibility(View.VISIBLE);
            }
        }


        // The first call inflates the stub. Later calls only make the kept header visible again.
        if (headerLayout == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.messageHeader);
            if (viewStub != null) {
                headerLayout = (LinearLayout) viewStub.inflate();
            }
        } else {
            headerLayout.setVisibility(View.VISIBLE);
        }
        // The row's own avatar is hidden whenever this path runs, because the header carries its
        // own avatar.
        avatarView.setVisibility(View.GONE);
        if (headerLayout == null) {
            return;
        }
        AvatarView avatarView1 = (AvatarView) headerLayout.findViewById(R.id.avatarView);
        final TextView txtName = (ZMEllipsisTextView) headerLayout.findViewById(R.id.txtTitle);
        ZMEllipsisTextView txtDate = (ZMEllipsisTextView) headerLayout.findViewById(R.id.txtTime);
        ImageButton btnStar = (ImageButton) headerLayout.findViewById(R.id.btnStarred);
        TextView txtPostedBy = (TextView) headerLayout.findViewById(R.id.prefix_posted_by);

        String buddyId = item.senderJid;
        // The variable is reused: it keeps the current user when the sender is that user, and
        // otherwise becomes the sender's buddy, which may be null if the JID is unknown.
        if (buddyId == null || !buddyId.equals(myself.getJid())) {
            myself = zoomMessenger.getBuddyWithJID(buddyId);
        }
        // The meta info is cached on the item, so later binds of the same item skip the buddy
        // lookup.
        if(item.buddyMetaInfo == null && myself != null){
            item.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(myself);
        }
        if(item.buddyMetaInfo != null && avatarView1 != null){
            avatarView1.show(ZmChatUIHelper.createAvatarModel(item.buddyMetaInfo));
        }
        txtName.setText(sendName);
        txtDate.setText(TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime));

        // In the starred list the header button is a star toggle whose icon and accessibility text
        // follow item.isStarred.
        if (item.isInStarredList) {
            if (item.isStarred) {
                btnStar.setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                btnStar.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
            } else {
                btnStar.setImageResource(R.drawable.zm_mm_starred_icon_off);
                btnStar.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
            }
            btnStar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The icon flips from the value of item.isStarred at click time, before the
                    // listener runs, and this handler does not change that flag itself.
                    if (item.isStarred) {
                        ((ImageButton)v).setImageResource(R.drawable.zm_mm_starred_icon_off);
                       v.setContentDescription(getContext().getString(R.string.zm_mm_star_message_65147));
                    } else {
                        ((ImageButton)v).setImageResource(R.drawable.zm_mm_starred_icon_on_v2);
                       v.setContentDescription(getContext().getString(R.string.zm_mm_unstar_message_65147));
                    }

                    AbsMessageView.OnClickStarListener listener = getOnClickStarListener();
                    if (listener != null) {
                        listener.onClickStar(item);
                    }
                }
            });
            // The posted-in line applies only when the item asks for it. Group messages replace
            // the date text with a time-and-place line, while other messages show the posted-by
            // prefix instead.
            if (item.showPostedIn) {
                if (item.isGroupMessage) {
                    if (txtPostedBy != null) {
                        txtPostedBy.setVisibility(View.GONE);
                    }
                    ZoomChatSession session = zoomMessenger.getSessionById(item.sessionId);
                    if (session != null) {
                        ZoomGroup group = session.getSessionGroup();
                        if (group != null) {
                            IMProtos.MucNameList mucNameList = group.getChatTopicDisplayNameList(true, 3);
                            if(mucNameList != null && mucNameList.getMembersCount() > 0){
                                // The format is built with the formatted time and a literal "%s"
                                // kept in place, so EllipsisTextHelper can fit the member names
                                // into that slot on the date view.
                                String format = getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                                        TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime), "%s");
                               List<String> nameList = mucNameList.getMembersList();
                                EllipsisTextHelper.setMucNameList(mucNameList,
                                        mucNameList.getMembersCount(),txtDate,nameList, false,format);
                            }else {
                                // Used when the topic name list is null or has no members: the
                                // group name fills the place slot instead.
                                txtDate.setText(getContext().getString(R.string.zm_mm_starred_message_post_in_220002,
                                        TimeFormatUtils.formatDateTimeSmart(getContext(), item.sendTime), group.getGroupName()));
                            }
                        }
                    }
                } else {
                    if (txtPostedBy != null) {
                        txtPostedBy.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (item.isInPinnedList) {
            // In the pinned list the same button becomes an unpin icon, shown only while the item
            // is pinned.
            if(item.isPinned){
                btnStar.setVisibility(VISIBLE);
                btnStar.setImageResource(R.drawable.zm_mm_pinned_icon_on);
                btnStar.setContentDescription(getContext().getString(R.string.zm_btn_unpin_196619));
            }else {
                btnStar.setVisibility(GONE);
            }
            // Both lists report the click through onClickStar. The listener decides whether that
            // means star or unpin.
            btnStar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AbsMessageView.OnClickStarListener listener = getOnClickStarListener();
                    if (listener != null) {
                        listener.onClickStar(item);
                    }
                }
            });
        }

        // This flag overrides whatever visibility the branches above gave the button.
        if (item.hideStarButton) {
            btnStar.setVisibility(View.GONE);
        }

        // The more-options button is wired the same way in every list mode.
        View btnPopMenu = headerLayout.findViewById(R.id.btnMoreOpts);
        btnPopMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AbsMessageView.OnClickMoreOptionsListener listener = getOnClickMoreOptionsListener();
                if (listener != null) {
                    listener.onClickMoreOptions(item);
                }
            }
        });

    }

    @Override
    public void bindMessage(MMMessageItem messageItem, boolean isPercentageScale) {
        // In percentage-scale mode the avatar keeps its space as INVISIBLE, while the reaction
        // labels, the sender name, the extra info panel and the external-user tag are removed with
        // GONE after the normal bind.
        setMessageItem(messageItem);
        if (isPercentageScale) {
            avatarView.setVisibility(View.INVISIBLE);
            reactionLabelsView.setVisibility(View.GONE);
            if (screenNameView != null && screenNameView.getVisibility() == View.VISIBLE) {
                screenNameView.setVisibility(View.GONE);
            }
            extInfoPanel.setVisibility(View.GONE);
            if (externalUserView != null && externalUserView.getVisibility() == View.VISIBLE) {
                externalUserView.setVisibility(View.GONE);
                avatarView.setIsExternalUser(false);
            }
        }
        setupReactionLabelAndAvatarView(messageItem);
    }


    protected void inflateLayout() {
        // Subclasses may override this to inflate a different layout. initViews then looks up the
        // same ids in it, and several of the fields found there are used later without null
        // checks.
        inflate(getContext(), R.layout.zm_mm_file_restriction_in_receiver_disable, this);
    }

    protected void initViews() {
        inflateLayout();

        avatarView = (AvatarView) findViewById(R.id.avatarView);
        screenNameView = (TextView) findViewById(R.id.txtScreenName);
        starDescView = (TextView) findViewById(R.id.txtStarDes);
        pinDescView = (TextView) findViewById(R.id.txtPinDes);
        extInfoPanel = findViewById(R.id.extInfoPanel);
        errorTextView = findViewById(R.id.errorTxt);
        externalUserView = findViewById(R.id.txtExternalUser);

        messageLayout = findViewById(R.id.panelMsgLayout);
        if (messageLayout != null) {
            // A long press on the message body opens the context menu for the bound item.
            // Returning false when no listener is set leaves the event unconsumed.
            messageLayout.setOnLongClickListener(new OnLongClickListener() {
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


        reactionLabelsView = (ReactionLabelsView) findViewById(R.id.reaction_labels_view);

        newMessageView = findViewById(R.id.newMessage);
        starredView = findViewById(R.id.zm_mm_starred);
        if(avatarView != null){
            // Avatar taps and long presses are forwarded with the current messageItem. The long
            // press reports the listener's result, or false when none is set.
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnClickAvatarListener listener = getOnClickAvatarListener();
                    if (listener != null) {
                        listener.onClickAvatar(messageItem);
                    }
                }
            });
            avatarView.setOnLongClickListener(new OnLongClickListener() {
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

    @Override
    public AvatarView getAvatarView() {
        return avatarView;
    }

    @Override
    public MMMessageItem getMessageItem() {
        return messageItem;
    }

    /**
     * Returns the row's on-screen bounds without the reaction labels. When the labels are showing,
     * their height plus 4dp above and below is taken off the bottom. For example, at 3x density a
     * 200px row with 40px labels loses 40 + 12 * 2 = 64px, so the rectangle is 136px tall.
     */
    @Override
    public Rect getMessageLocationOnScreen() {
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        int labelsHeight = 0;
        if(reactionLabelsView != null && reactionLabelsView.getVisibility() != GONE){
            labelsHeight = reactionLabelsView.getHeight() + ZmUiUtils.dpToPx(getContext(), 4.0f) * 2;
            return new Rect(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight() - labelsHeight);
        }
        return new Rect(loc[0], loc[1], loc[0] + getWidth(), loc[1] + getHeight());
    }

    @Override
    public ReactionLabelsView getReactionLabelView() {
        return reactionLabelsView;
    }

    /**
     * Stores the item, then sets the error text, the unread and starred badges, the pin label, the
     * padding, the sender name, tags and avatar, the reaction labels and the list header. The star
     * header step comes late so it can override the sender-name visibility set earlier.
     */
    @Override
    public void setMessageItem(MMMessageItem item) {
        this.messageItem = item;
        MMFileContentMgr fileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2();
        // Only the first file that resolves decides the error text; the loop then stops. Files
        // that cannot be resolved are skipped. If none resolve, or there is no file manager or
        // file list, the error text is left unchanged.
        if (fileContentMgr != null && item.fileIds != null) {
            for (ZoomMessage.FileID fileId : item.fileIds) {
                MMZoomFile file = IMUtils.getFileForMessage(fileContentMgr, item.sessionId, item.messageId, fileId.fileIndex, fileId.fileWebID);
                if (file == null) {
                    continue;
                }
                int rest = ZoomMessengerProvider.getFileRestrictionState(file.getWebID());
                // Restriction state 5 selects the other-user wording, and every other state
                // selects the general disabled-file wording.
                if (rest == 5) {
                    errorTextView.setText(R.string.zm_mm_retriction_other_user_disable_file_311833);
                } else {
                    errorTextView.setText(R.string.zm_mm_retriction_disable_file_311833);
                }
                break;
            }
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        boolean isMarkUnread = false;
        // The unread badge depends on the session marking this message unread. With no messenger
        // or session it stays hidden.
        if (zoomMessenger != null) {
            ZoomChatSession sessionItem = zoomMessenger.getSessionById(item.sessionId);
            if (sessionItem != null) {
                isMarkUnread = sessionItem.isMessageMarkUnread(item.messageId);
            }
        }

        if (isMarkUnread) {
            newMessageView.setVisibility(View.VISIBLE);
        } else {
            newMessageView.setVisibility(View.GONE);
        }

        // The inline star badge is shown only outside the starred list, because inside that list
        // the header button shows the star state.
        if (!item.isInStarredList && item.isStarred) {
            starredView.setVisibility(View.VISIBLE);
        } else {
            starredView.setVisibility(View.GONE);
        }

        LinearLayout layout = (LinearLayout) this.findViewById(R.id.panelMsgLayout);
        updatePinnedLabel();
        // Without sender info the avatar keeps its space but is invisible, and the top padding
        // drops to zero. Otherwise the top padding is set equal to the bottom padding; for
        // example, a bottom padding of 8px also gives a top of 8px.
        if (item.hideSenderInfo) {
            avatarView.setVisibility(View.INVISIBLE);
            if(screenNameView != null) {
                screenNameView.setVisibility(View.GONE);
            }

            layout.setPadding(layout.getPaddingLeft(), 0, layout.getPaddingRight(),
                    layout.getPaddingBottom());
            if (externalUserView != null) {
                externalUserView.setVisibility(View.GONE);
                avatarView.setIsExternalUser(false);
            }
        } else {
            layout.setPadding(layout.getPaddingLeft(), layout.getPaddingBottom(),
                    layout.getPaddingRight(), layout.getPaddingBottom());
            avatarView.setVisibility(View.VISIBLE);

            // The sender name appears only for incoming group messages. Every other case hides the
            // name and the external tag.
            if (screenNameView != null && item.isIncomingMessage() && item.isGroupMessage) {
                if (BusinessModuleManager.getInstance().isModeOn()) {
                    setScreenName(item.getSenderScreenName());
                } else {
                    setScreenName(item.getSenderScreenName());
                }
                screenNameView.setVisibility(View.VISIBLE);
                if(externalUserView != null) {
                    // Tag precedence is account status 1, then status 2, then the external flag,
                    // then the room flag, with no tag when none of these apply.
                    if(item.accountStatus == 1){
                        externalUserView.setText(R.string.zm_lbl_icon_deactivated_147326);
                        externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deactivated_acc_147326));
                        externalUserView.setVisibility(View.VISIBLE);
                    }else if(item.accountStatus == 2){
                        externalUserView.setText(R.string.zm_lbl_icon_deleted_147326);
                        externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_deleted_acc_147326));
                        externalUserView.setVisibility(View.VISIBLE);
                    }else{
                        if (item.isExternalUser) {
                            externalUserView.setText(R.string.zm_lbl_external_128508);
                            externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_external_acc_128508));
                            externalUserView.setVisibility(View.VISIBLE);
                        } else {
                            if(item.isZoomRoom){
                                externalUserView.setText(R.string.zm_lbl_zoom_room_194181);
                                externalUserView.setContentDescription(getContext().getString(R.string.zm_lbl_zoom_room_194181));
                                externalUserView.setVisibility(View.VISIBLE);
                            }else{
                                externalUserView.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The avatar's external marking follows isExternalUser even when a status tag
                    // is shown instead of the external one.
                    avatarView.setIsExternalUser(item.isExternalUser);
                }
            } else {
                if(screenNameView != null) {
                    screenNameView.setVisibility(View.GONE);
                }
                if (externalUserView != null) {
                    externalUserView.setVisibility(View.GONE);
                    avatarView.setIsExternalUser(false);
                }
            }

            // The buddy lookup is skipped in the layout editor preview, and also when there is no
            // messenger; in those cases the avatar is not updated.
            if (!this.isInEditMode()) {
                String buddyId = item.senderJid;
                if (zoomMessenger != null) {

                    ZoomBuddy myself = zoomMessenger.getMyself();
                    ZoomBuddy buddy = null;
                    // A sender matching the current user's JID reuses that buddy. Otherwise the
                    // buddy is looked up by JID, which may give null.
                    if (myself != null && buddyId != null && buddyId.equals(myself.getJid())) {
                        buddy = myself;
                    } else {
                        buddy = zoomMessenger.getBuddyWithJID(buddyId);
                    }
                    if(item.buddyMetaInfo == null && buddy != null){
                        item.buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
                    }
                    if(item.buddyMetaInfo != null){
                        avatarView.show(ZmChatUIHelper.createAvatarModel(item.buddyMetaInfo));
                    }else {
                        // Without meta info, the avatar is drawn from the sender's name and JID
                        // alone.
                        avatarView.show(new AvatarView.AvatarParams(0, true)
                                .setNameAndJid(item.getSenderName(), item.senderJid));
                    }
                }
            }
        }

        setReactionLabels(item);

        // Runs after the sender section, so inside starred or pinned lists its hiding of the name
        // and the external tag wins over what was set above.
        setStarredMessage(item);

        setupReactionLabelAndAvatarView(item);
    }

    /**
     * A null item is ignored. In the starred list the reaction labels are hidden; elsewhere they
     * are rebuilt from the item with the current reaction click listener.
     */
    public void setReactionLabels(final MMMessageItem item) {
        if (item == null) {
            return;
        }
        if (reactionLabelsView != null) {
            if (item.isInStarredList) {
                reactionLabelsView.setVisibility(GONE);
            } else {
                reactionLabelsView.setLabels(item, getOnClickReactionLabelListener());
            }
        }
    }

    /**
     * Both overloads ignore a null name and a missing name view, so the previous text stays.
     */
    public void setScreenName(SpannableString screenName) {
        if (screenName != null && screenNameView != null) {
            screenNameView.setText(screenName);
        }
    }

    public void setScreenName(String screenName) {
        if (screenName != null && screenNameView != null) {
            screenNameView.setText(screenName);
        }
    }

    /**
     * Outside starred and pinned lists only the star description is hidden. Inside them the inline
     * name and the external tag are hidden, and setOtherInfo supplies the header with the sender,
     * the time and the list's action button.
     */
    public void setStarredMessage(final MMMessageItem item) {
        if (!item.isInStarredList && !item.isInPinnedList) {
            starDescView.setVisibility(View.GONE);
        } else {
            screenNameView.setVisibility(View.GONE);
            if(externalUserView != null) {
                externalUserView.setVisibility(View.GONE);
            }
            setOtherInfo(item);
        }
    }

}
