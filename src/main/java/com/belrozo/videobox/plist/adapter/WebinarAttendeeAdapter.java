/*
 * Lists webinar view-only users who are allowed to talk, as rows with name, guest role, raised
 * hand, attention and audio state, under a clickable header that opens the full attendee list.
 * Entries reach the inherited items list through addItems or shouldShowUser, and both paths call
 * onItemsChanged to refresh the shared header state. The header title count comes from the default
 * settings' view-only count, not from items.size(). Tapping a row opens the attendee action dialog
 * when chat is allowed, which needs the stored context to be a ZMActivity.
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
import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.fragment.PAttendeeListActionDialog;
import com.belrozo.videobox.fragment.QAWebinarAttendeeListFragment;

import java.util.Collections;
import java.util.List;

import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.AudioUIHelper;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.ConfChatAttendeeInfo;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.ParticipantComparator;
import us.zoom.proguard.RegionUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.UiUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WebinarAttendeeAdapter extends ZmBasePListRecyclerAdapter {

    /**
     * Used to open dialogs and the attendee list fragment; when it is not a ZMActivity those
     * actions do nothing.
     */
    private final Context context;


    public WebinarAttendeeAdapter(Context context) {
        this.context = context;
    }

    private void showAttendeeActions(ConfChatAttendeeInfo info) {
        // When canSendChatMessage(1) returns false, a row tap is ignored.
        if (!MeetingUtils.canSendChatMessage(1)) {
            return;
        }

        if (context instanceof ZMActivity) {
            PAttendeeListActionDialog.show(((ZMActivity) context).getSupportFragmentManager(), info.getAttendeeId());
        }
    }

    private void openAttendeeList() {
        if (!(context instanceof ZMActivity)) {
            return;
        }
        QAWebinarAttendeeListFragment.show((ZMActivity) context, 0);
    }

    /**
     * Appends without checking for duplicates and without sorting or notifying the adapter;
     * sortAttendees is separate.
     */
    public void addItems(List<ConfChatAttendeeInfo> infoList) {
        items.addAll(infoList);
        onItemsChanged();
    }


    @Override
    public boolean shouldShowUser(CmmUser userInfo, int executeType) {
        // Users who cannot talk are rejected without changing the list.
        if (!userInfo.isViewOnlyUserCanTalk()) {
            return false;
        }
        ConfChatAttendeeInfo newItem = new ConfChatAttendeeInfo(userInfo);
        boolean changed = false;
        int pos = findPositionById(newItem.getNodeId());

        // A listed node id is replaced whatever the executeType, while a new one is added only
        // when executeType is not 1, so type 1 can update an entry but never insert one.
        if (pos >= 0) {
            items.set(pos,newItem);
            changed = true;
        }  else if (executeType != 1) {
            items.add(newItem);
            changed = true;
        }

       onItemsChanged();
        return changed;
    }


    @Override
    public PListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AttendeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.zm_qa_webinar_attendee_email_item,
                parent,
                false
        ));
    }

    @Override
    public void bindItemViewHolder(PListViewHolder holder, int pos) {
        if (holder instanceof AttendeeViewHolder) {
            ((AttendeeViewHolder)holder).bind(pos);
        }
    }


    @Override
    public void onHeaderClicked() {
        openAttendeeList();
    }

    @Override
    public void onMoreClicked() {

    }


    @Override
    public void onItemsChanged() {
        // The title resource and header clickability are set only once, on the first call.
        if (state == null) {
            state = new ListHeaderItem();
            if (StringUtils.isEmptyOrNull(state.getTitle())) {
                state.setTitleResId(R.string.zm_webinar_txt_attendees);
            }
            state.setHeaderClickable(true);
        }
        // The header stays visible even with no items; hasContent reports whether any rows exist.
        state.setVisible(true);
        state.setShowArrow(true);
        state.setHasContent(items.size() > 0);
        // The count comes from the settings, not from the list, so the title can differ from the
        // number of rows shown.
        state.setTitle(VideoBoxApplication.getNonNullInstance().getString(state.getTitleResId(),ZmPListMultiInstHelper.getInstance().getDefaultSettings().getViewOnlyUserCount()));
    }


    public void sortAttendees() {
        // Sorts items in place using the current locale; the adapter is not notified here.
        Collections.sort(items, new ParticipantComparator(RegionUtils.getCurrentLocale()));
    }

    public void refreshList() {
        onItemsChanged();
        // After recomputing the header, only position 0 is notified.
        notifyItemChanged(0);
    }



    /**
     * Row views are cached once; bind sets their visibility again on each call because rows are
     * reused.
     */
    public class AttendeeViewHolder extends PListViewHolder {
        TextView nameView;
        TextView roleView;
        ImageView audioView;
        ImageView raiseHandView;
        ImageView attentionView;

        public AttendeeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
            roleView = itemView.findViewById(R.id.txtRole);
            audioView = itemView.findViewById(R.id.imgAudio);
            raiseHandView = itemView.findViewById(R.id.imgRaiseHand);
            attentionView = itemView.findViewById(R.id.imgAttention);
        }


        private void onItemClick(ConfChatAttendeeInfo attendeeInfo, View view) {
            // Repeated rapid taps on the same view are dropped, so the dialog opens once.
            if (UiUtils.isRapidClick(view)) {
                return;
            }
            showAttendeeActions(attendeeInfo);
        }


        /**
         * Guards against an empty list and positions at or past the size.
         */
        public void bind(int pos) {
            if (items.size() <= pos || items.size() == 0) {
                return;
            }

            AbstractConfUser abstractConfUser = items.get(pos);
            if (!(abstractConfUser instanceof ConfChatAttendeeInfo)) {
                return;
            }

            ConfChatAttendeeInfo attendeeInfo = (ConfChatAttendeeInfo) abstractConfUser;

            nameView.setText(attendeeInfo.getScreenName());

            // Guests get their own background and a visible role label; others get the normal
            // background and the label hidden.
            if (attendeeInfo.isGuest()) {
                itemView.setBackgroundResource(R.drawable.zm_list_selector_guest);
                roleView.setText(R.string.zm_lbl_role_guest_128136);
                roleView.setVisibility(View.VISIBLE);
            } else {
                itemView.setBackgroundResource(R.drawable.zm_list_selector_normal);
                roleView.setVisibility(View.GONE);
            }

            raiseHandView.setVisibility(attendeeInfo.isRaisingHand() ? View.VISIBLE : View.GONE);
            // The drawable is set even when the icon is hidden, so it is ready if the hand is
            // raised later.
            raiseHandView.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(attendeeInfo.getRaiseHandReaction()));



            CmmAttentionTrackMgr attentionTrackAPI = ConfInstMgr.getInstance().getDefaultConfInst().getAttentionTrackAPI();
            if (ZmCommonShareUtils.isShareVisible() && attentionTrackAPI != null && attentionTrackAPI.isConfAttentionTrackEnabled()) {
                // Inattentive attendees show the icon, while attentive ones get INVISIBLE, which
                // keeps the slot's space.
                attentionView.setVisibility(attendeeInfo.isAttentive() ? View.INVISIBLE : View.VISIBLE);
            } else {
                attentionView.setVisibility(View.GONE);
            }

            //Audio
            if (attendeeInfo.getAudioType() != 2) {
                audioView.setVisibility(View.VISIBLE);
                audioView.setContentDescription(VideoBoxApplication.getNonNullInstance().getString(attendeeInfo.isAudioOn() ? R.string.zm_description_plist_status_audio_on : R.string.zm_description_plist_status_audio_off));
                audioView.setImageResource(AudioUIHelper.getAudioStatusIcon(1, itemView.isInEditMode(), attendeeInfo.isAudioOn(), attendeeInfo.getAudioType(), attendeeInfo.getNodeId()));
                Drawable audioIconDrawable = audioView.getDrawable();
                // An animated status icon does not play by itself, so it is started here.
                if (audioIconDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) audioIconDrawable;
                    animationDrawable.start();
                }
            } else {
                audioView.setVisibility(View.GONE);
            }

            // The listener is set again on each bind so a tap acts on the attendee currently
            // shown.
            itemView.setOnClickListener(v -> onItemClick(attendeeInfo, v));
        }

    }


}
