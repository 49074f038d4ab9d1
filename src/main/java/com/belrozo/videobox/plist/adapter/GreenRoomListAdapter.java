/*
 * Backs a participant-list section whose ConfUserItem entries live in the items list inherited
 * from ZmBasePListRecyclerAdapter and are matched by user id. Callers fill it through addItems,
 * updateItem and addGRUsers. addItems and addGRUsers always end in onItemsChanged, while
 * updateItem calls it only when the list actually changed; onItemsChanged rebuilds the section
 * header's title, count, visibility and more-button flag from the current list size. sortItems
 * reorders the list in place and leaves the header alone. GreenRoomItemHolder combines the item at
 * its position with live user data from the conference instances to fill one row, and tapping a
 * row opens a per-user action sheet.
 */
package com.belrozo.videobox.plist.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.PListItemActionSheet;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.AudioUIHelper;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfUserItem;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.RegionUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UserListComparator;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class GreenRoomListAdapter extends ZmBasePListRecyclerAdapter {

    private final String logTag = "ZmGreenRoomListAdapter";

    /**
     * Held for the adapter's lifetime; the action sheet and the more-actions menu open only when
     * it is a ZMActivity, and with any other context those taps do nothing.
     */
    private Context context;


    public GreenRoomListAdapter(Context c) {
        super();
        context = c;
    }


    /**
     * Opens the sheet through the activity's support fragment manager, passing the item's node id,
     * its user id and the constant 4.
     */
    private void showActionSheet(ConfUserItem userItem) {
        if (context instanceof ZMActivity) {
            PListItemActionSheet.show(((ZMActivity)context).getSupportFragmentManager(), userItem.getNodeId(),
                    userItem.getUserId(), 4);
        }
    }

    /**
     * Scans linearly and matches on getUserId, not getNodeId, even though the parameter is named
     * nodeId. Entries that are not ConfUserItem still advance the index, so the result is a real
     * adapter position: for entries [user 7, other entry, user 9], a lookup of 9 returns 2, and an
     * id that is absent returns -1.
     */
    @Override
    protected int findPositionById(long nodeId) {
        int pos = 0;
        for (AbstractConfUser item : items) {
            if (item instanceof ConfUserItem && ((ConfUserItem) item).getUserId() == nodeId) {
                return pos;
            }
            ++pos;
        }
        return -1;
    }

    // Removes the webinar-side entries that belong to the given green room users.
    public void addGRUsers(Collection<Long> webinarIds) {
        // Each id is mapped to its counterpart before removal, and the header is recomputed once
        // after the loop, so an empty collection still refreshes it.
        for (long webinarId : webinarIds) {
            removeUser(GRMgr.getInstance().transformGRUserToWebinarUser(webinarId));
        }
        onItemsChanged();
    }

    /**
     * Appends the batch as given, with no duplicate check and no sorting.
     */
    public void addItems(List<ConfUserItem> items) {
        this.items.addAll(items);
        onItemsChanged();
    }

    @Override
    public boolean shouldShowUser(CmmUser user, int status) {
        return false;
    }

    /**
     * Returns true only when the list changed. A missing user, or one for whom
     * isViewOnlyUserCanTalk holds, is rejected before the list is even searched.
     */
    public boolean updateItem(ConfUserItem item, int event) {
        CmmUser user = item.getUser();
        if (user == null || user.isViewOnlyUserCanTalk()) {
            return false;
        }

        boolean needNofiyChanged = false;
        // The index is looked up before any change, so the log line and the add/update branch both
        // see the item's current position.
        int pos = findPositionById(item.getUserId());

        ZMLog.d(logTag, "updateItem: id = " + item.getNodeId() + ", webinarId = " + item.getUserId()
                + ", position = " + pos + ", event = " + event);

        // Any event other than 1 or 2 leaves the list untouched and returns false.
        if (event == 1) { // Remove
            needNofiyChanged = removeUser(item.getUserId());
        } else if (event == 2) { // Add, Update
            // An existing entry is replaced in place and keeps its position; otherwise the item is
            // appended at the end rather than inserted in sorted order.
            if (pos >= 0 && pos < items.size()) {
                items.set(pos, item);
            } else {
                items.add(item);
            }
            needNofiyChanged = true;
        }
        if (needNofiyChanged) {
            onItemsChanged();
        }
        return needNofiyChanged;
    }


    @Override
    public PListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.zm_plist_item, parent, false);
        return new GreenRoomItemHolder(view);
    }

    @Override
    public void bindItemViewHolder(PListViewHolder viewHolder, int position) {
        // Holders of any other type are left unbound.
        if (viewHolder instanceof GreenRoomItemHolder) {
            ((GreenRoomItemHolder)viewHolder).bindItem(position);
        }
    }


    @Override
    public void onHeaderClicked() {
    }

    @Override
    public void onMoreClicked() {
        if (context instanceof ZMActivity) {
            MeetingUiHelper.showPListMoreActions((ZMActivity)context, 2);
        }

    }


    /**
     * State is created lazily on the first call. The title format resource and the initial
     * expanded flag are fixed at that point, so later calls never expand or collapse the section
     * again. Count, more-button, visibility and title are recomputed on every call.
     */
    @Override
    public void onItemsChanged() {
        int countItem = items.size();
        boolean hasItems = countItem > 0;

        if (state == null) {
            state = new ListHeaderItem();

            if (StringUtils.isEmpty(state.getTitle())) {
                state.setTitleFormatRes(R.string.zm_gr_plist_back_stage_label_267913);
            }
            state.setExpanded(hasItems);
        }

        state.setShowCount(hasItems);

        // The more button needs all three conditions at once: at least one item, the feature
        // enabled in GRMgr, and the local user being host or co-host.
        if (hasItems && GRMgr.getInstance().isGREnable() && ConfHelper.isMyselfHostCoHostInstance()) {
            state.setShowMore(true);
        } else {
            state.setShowMore(false);
        }

        state.setVisible(hasItems);

        // The title is formatted from the stored format resource with the item count, so three
        // entries fill its placeholder with 3, and the header count follows every list change.
        String title = VideoBoxApplication.getNonNullInstance().getString(state.getTitleFormatRes(),
                countItem);
        state.setTitle(title);
    }

    /**
     * Sorts in place by the current locale after fillEpItems has run on the same list. The header
     * is not refreshed because sorting does not change the count.
     */
    public void sortItems() {
        UserListComparator.fillEpItems((List) items);
        Collections.sort(items, new UserListComparator(RegionUtils.getCurrentLocale()));
    }

    /**
     * Looks up every child view of one zm_plist_item row once at construction, so each bind only
     * sets text, images and visibility.
     */
    public class GreenRoomItemHolder extends PListViewHolder {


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
        ImageView emojiIcon;
        EmojiTextView emojiText;
        TextView lanText;
        ImageView attentionIcon;
        ImageView ccIcon;
        ImageView idpIcon;
        ImageView pureAudioIcon;
        TextView leftCountText;

        public GreenRoomItemHolder(View itemView) {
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
            emojiIcon = itemView.findViewById(R.id.imgEmoji);
            emojiText = itemView.findViewById(R.id.txtEmoji);
            lanText = itemView.findViewById(R.id.imgLan);
            attentionIcon = itemView.findViewById(R.id.imgAttention);
            ccIcon = itemView.findViewById(R.id.imgCc);
            idpIcon = itemView.findViewById(R.id.imgIdp);
            pureAudioIcon = itemView.findViewById(R.id.imgPureAudio);
            leftCountText = itemView.findViewById(R.id.txtLeftCount);
        }


        /**
         * Guards against an empty list and positions at or past the size.
         */
        public void bindItem(int position) {
            if (items.size() <= position || items.size() == 0) {
                return;
            }

            AbstractConfUser abstractItem = items.get(position);
            // Only ConfUserItem entries are drawn; any other entry leaves the row as it was last
            // bound.
            if (!(abstractItem instanceof ConfUserItem)) {
                return;
            }
            ConfUserItem userItem = (ConfUserItem)abstractItem;

            // These views are reset on every bind because a recycled holder keeps whatever the
            // previous item set.
            avatarView.setVisibility(View.VISIBLE);
            leftCountText.setVisibility(View.GONE);

            screenNameText.setText(userItem.getScreenName());
            // Non-empty pronouns are wrapped in parentheses, so "they/them" is shown as
            // "(they/them)".
            if (!userItem.getPronouns().isEmpty()) {
                pronounsText.setVisibility(View.VISIBLE);
                pronounsText.setText("(" + userItem.getPronouns() + ")");
            } else {
                pronounsText.setVisibility(View.GONE);
            }
            itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);

            // Live meeting data is read only outside the layout editor; in edit mode the role,
            // avatar and status views are left as inflated or last bound.
            if (!itemView.isInEditMode()) {
                IConfInst instance = ConfInstMgr.getInstance().getConfInst(1);
                IConfStatus confStatus = ConfInstMgr.getInstance()
                        .getConfStatus(1);
                // When instance 1 has no user for this id, binding stops here. The audio, video,
                // unread-count and click-listener steps below are then skipped for this row.
                CmmUser user = instance.getUserById(userItem.getUserId());
                if (user == null) {
                    return;
                }

                CmmUser webinarUser = null;
                // Looked up in instance 4 by node id only in webinar mode; otherwise it stays
                // null, and that also hides the pure-audio icon further down.
                if (userItem.isWebinarMode()) {
                    webinarUser = ConfInstMgr.getInstance().getConfInst(4).getUserById(userItem.getNodeId());
                }
                boolean isHost = ConfHelper.isMasterConfHost(1, userItem.getUserId());
                boolean isCoHost = ConfHelper.isCoHostOrBOModerator(1, userItem.getUserId());

                roleText.setVisibility(View.VISIBLE);
                // The local user gets a "me" label variant. Host is checked before co-host, so a
                // user matching both is shown as host. A null confStatus sends every row to the
                // other-user branch.
                if (confStatus != null && confStatus.isMyself(userItem.getUserId())) {
                    if (isHost) {
                        roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                getString(R.string.zm_lbl_role_me_host_128136));
                    } else {
                        roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                getString(isCoHost ? R.string.zm_lbl_role_me_cohost_128136 : R.string.zm_lbl_role_me));
                    }
                } else {
                    boolean isE2EE = false;
                    IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
                    if (defaultConfContext != null) {
                        isE2EE = defaultConfContext.isE2EEncMeeting();
                    }
                    // Highlighted-guest tinting applies only when the local user is not a guest
                    // and the meeting is not end-to-end encrypted.
                    boolean isOrganizerGuest = (ConfHelper.isHighlightedGuest(user))
                            && !ConfHelper.amIGuest()
                            && !isE2EE;
                    itemView.setBackgroundResource(isOrganizerGuest
                            ? R.drawable.zm_list_selector_guest
                            : R.drawable.zm_list_selector_normal);

                    // The role label follows the order host, co-host, silent mode, organizer
                    // guest. A plain participant gets no role text at all.
                    if (isHost) {
                        roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                getString(R.string.zm_lbl_role_host_128136));
                    } else if (isCoHost) {
                        roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                getString(R.string.zm_lbl_role_cohost_128136));
                    } else if (user.inSilentMode()) {
                        roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                getString(R.string.zm_lbl_role_in_silent_mode));
                    } else {
                        if (!isOrganizerGuest) {
                            roleText.setVisibility(View.GONE);
                        } else {
                            roleText.setText(VideoBoxApplication.getNonNullInstance().getResources().
                                    getString(R.string.zm_lbl_role_guest_128136));
                        }
                    }
                }

                ccIcon.setVisibility(View.GONE);
                recordingIcon.setVisibility(View.GONE);
                cmrRecordingIcon.setVisibility(View.GONE);
                idpIcon.setVisibility(user.isIdpIdentitySharing() ? View.VISIBLE : View.GONE);
                idpIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().
                        getString(R.string.zm_idp_verify_ax_291884));

                AvatarView.AvatarParams avatarParams = new AvatarView.AvatarParams(0, true);
                avatarParams.setName(userItem.getScreenName(), userItem.getScreenName());

                // A null confStatus counts as avatars being allowed; when avatars are disallowed,
                // the path is set to empty.
                if (confStatus == null || confStatus.isAvatarAllowed()) {
                    // A phone call-in user takes precedence over an H.323 user, and each gets a
                    // fixed drawable instead of a picture path.
                    if (user.isPureCallInUser()) {
                        avatarParams.setResource(R.drawable.avatar_phone_green, null);
                    } else if (user.isH323User()) {
                        avatarParams.setResource(R.drawable.zm_h323_avatar, null);
                    } else {
                        // The small-picture path is read only on the first bind, from the webinar
                        // user when available. It is stored on the item through setName and marked
                        // with setFlagged, and later binds read it back with getName, so a path
                        // change after the first bind is not picked up.
                        if (!userItem.isFlagged()) {
                            String path = null;
                            if (userItem.isWebinarMode() && webinarUser != null) {
                                path = webinarUser.getSmallPicPath();
                            } else {
                                path = user.getSmallPicPath();
                            }
                            userItem.setName(path);
                            userItem.setFlagged(true);
                        }
                        String path = userItem.getName();
                        avatarParams.setPath(path);
                    }
                } else {
                    avatarParams.setPath("");
                }
                avatarView.setAvatar(avatarParams);

                emojiIcon.setVisibility(View.GONE);
                emojiText.setVisibility(View.GONE);
                raiseHandIcon.setVisibility(View.GONE);
                lanText.setVisibility(View.GONE);
                attentionIcon.setVisibility(View.GONE);

                // Shown only when webinarUser exists and is sharing pure computer audio, which
                // requires webinar mode.
                if (webinarUser != null && webinarUser.isSharingPureComputerAudio()) {
                    pureAudioIcon.setVisibility(View.VISIBLE);
                    pureAudioIcon.setContentDescription(VideoBoxApplication.getNonNullInstance().getResources().
                            getString(R.string.zm_accessibility_audio_sharing_41468));
                } else {
                    pureAudioIcon.setVisibility(View.GONE);
                }
            }

            // Audio and video icons appear only in webinar mode; otherwise both are hidden.
            if (userItem.isWebinarMode()) {
                // Audio type 2 hides the audio icon; any other type shows it.
                boolean inAudio = userItem.getAudioType() != 2;
                audioIcon.setVisibility(inAudio ? View.VISIBLE : View.GONE);
                boolean showVideoIcon = userItem.isCameraAvailable();
                videoIcon.setVisibility(showVideoIcon ? View.VISIBLE : View.GONE);
                // This branch runs only in webinar mode, so the ternary always passes 4 here.
                audioIcon.setImageResource(AudioUIHelper.getAudioStatusIcon(userItem.isWebinarMode() ? 4 : 1,
                        itemView.isInEditMode(),
                        userItem.isAudioOn(),
                        userItem.getAudioType(), userItem.getNodeId()));
                videoIcon.setImageResource(userItem.isVideoOn() ? R.drawable.zm_video_on
                        : R.drawable.zm_video_off);
                String audioContentDescription = VideoBoxApplication.getNonNullInstance().getResources().
                        getString(userItem.isAudioOn() ? R.string.zm_description_plist_status_audio_on
                                : R.string.zm_description_plist_status_audio_off);
                audioIcon.setContentDescription(audioContentDescription);
                String videoContentDescription = VideoBoxApplication.getNonNullInstance().getResources().
                        getString(userItem.isVideoOn() ? R.string.zm_description_plist_status_video_on
                                : R.string.zm_description_plist_status_video_off);
                videoIcon.setContentDescription(videoContentDescription);
                // If the status icon is an animation drawable, it is started so the row shows it
                // animating rather than a still first frame.
                Drawable drawable = audioIcon.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable)drawable).start();
                }
            } else {
                audioIcon.setVisibility(View.GONE);
                videoIcon.setVisibility(View.GONE);
            }

            // The badge is hidden for pinned items and for counts of zero or less.
            if (userItem.isPinned() || userItem.getUnreadChatCount() <= 0) {
                unreadCountText.setVisibility(View.GONE);
            } else {
                unreadCountText.setVisibility(View.VISIBLE);
                String countString;
                // Counts of 1 to 99 are shown as they are, and anything higher is capped, so 150
                // displays "99+"; the same capped text goes into the accessibility description.
                if (userItem.getUnreadChatCount() < 100) {
                    countString = String.valueOf(userItem.getUnreadChatCount());
                } else {
                    countString = "99+";
                }
                unreadCountText.setText(countString);
                String contentDescriptionString = VideoBoxApplication.getNonNullInstance().getResources().
                        getString(R.string.zm_description_plist_status_unread_chat_message, countString);
                unreadCountText.setContentDescription(contentDescriptionString);
            }

            archiveIcon.setVisibility(View.GONE);

            // A new listener is set on each bind and captures this item, so a recycled row always
            // opens the sheet for the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showActionSheet(userItem);
                }
            });
        }
    }

}
