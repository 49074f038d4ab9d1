/*
 * Feeds a RecyclerView with a live call transcript made of SpeechItem and PromptItem entries, each
 * with its own layout and view holder. A speech row shows a speaker header only when its speakers
 * differ from the previous speech row, then the message bubble, colored by whether the current
 * user alone spoke it. Search matches are drawn as highlights when showHighlight is on, and the
 * match named by highlightedPosition gets distinct colors. Names come from the buddy directory
 * first, then the entity's own name or number.
 */
package us.zoom.proguard;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.RoundBackgroundTextView;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class PbxLiveTranscriptAdapter extends ActionSheetAdapter<LiveTranscriptItem> {
    private static final String TAG = "PBXLiveTranscriptAdapter";
    /**
     * Margin around each highlight, 4 dp converted to pixels once at construction.
     */
    private final int bubbleMargin;
    private boolean showHighlight = false;
    /**
     * first is the adapter position of the selected match, second is its index in that item's
     * highlight offsets; null means no match is selected.
     */
    private Pair<Integer, Integer> highlightedPosition;

    private static abstract class TranscriptViewHolder extends BaseViewHolder {
        public TranscriptViewHolder(View view) {
            super(view);
        }

        protected abstract void bind(List<LiveTranscriptItem> list, int position);
    }

    public PbxLiveTranscriptAdapter(Context context) {
        super(context);
        bubbleMargin = ZmUiUtils.dpToPx(context, 4.0f);
    }

    /**
     * Falls back in order: directory display name for the jid and number, the entity's name, its
     * number, then the unknown-speaker string, skipping any empty value.
     */
    private String getDisplayName(PhoneProtos.CmmSIPEntityProto cmmSIPEntityProto) {
        String displayName = BuddyDataManager.getInstance().getDisplayName(cmmSIPEntityProto.getJid(), cmmSIPEntityProto.getNumber());
        if (!StringUtils.isEmpty(displayName)) {
            return displayName;
        }
        String name = cmmSIPEntityProto.getName();
        if (!StringUtils.isEmpty(name)) {
            return name;
        }
        String number = cmmSIPEntityProto.getNumber();
        if (!StringUtils.isEmpty(number)) {
            return number;
        }
        return this.mContext.getResources().getString(R.string.zm_pbx_live_transcript_unknown_speaker_288876);
    }

    public void setHighlight(Pair<Integer, Integer> pair) {
        this.highlightedPosition = pair;
    }

    /**
     * Turning highlighting off also drops the selected match, so it has to be set again after
     * re-enabling.
     */
    public void setShowHighlight(boolean show) {
        this.showHighlight = show;
        if (!show) {
            this.highlightedPosition = null;
        }
    }

    /**
     * Layout resource ids double as view types; any other item gets -1.
     */
    @Override
    public int getItemViewType(int position) {
        LiveTranscriptItem transcriptItem = this.mData.get(position);
        if (transcriptItem instanceof SpeechItem) {
            return R.layout.zm_pbx_live_transcription_item;
        }
        if (transcriptItem instanceof PromptItem) {
            return R.layout.zm_pbx_live_transcript_prompt_item;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        if (baseViewHolder instanceof TranscriptViewHolder) {
            ((TranscriptViewHolder) baseViewHolder).bind(this.mData, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == R.layout.zm_pbx_live_transcription_item) {
            return new MessageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false));
        }
        if (viewType == R.layout.zm_pbx_live_transcript_prompt_item) {
            return new PromptViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false));
        }
        // The fallback holder wraps an empty view with no prompt text view; its bind only touches
        // that view for a PromptItem, which never gets this type.
        ZMLog.e(TAG, "unknown view type, create ViewHolder failed!");
        return new PromptViewHolder(new View(this.mContext));
    }

    private class MessageViewHolder extends TranscriptViewHolder {
        private final AvatarView avatarView;
        private final TextView nameView;
        private final Group nameGroup;
        private final TextView timeView;
        private final RoundBackgroundTextView messageView;

        public MessageViewHolder(View view) {
            super(view);
            this.avatarView = (AvatarView) view.findViewById(R.id.avatar);
            this.nameView = (TextView) view.findViewById(R.id.tv_user_name);
            this.timeView = (TextView) view.findViewById(R.id.tv_time);
            this.messageView = (RoundBackgroundTextView) view.findViewById(R.id.tv_transcription_msg);
            this.nameGroup = (Group) view.findViewById(R.id.gp_avatar_name);
        }

        private void hideNameGroup() {
            this.nameGroup.setVisibility(View.GONE);
        }

        /**
         * No speakers gives the default avatar and the unknown-speaker label. One speaker uses the
         * address-book avatar when the number is known and appends the "you" string when the jid
         * is the current user's. Several speakers use the multi avatar and join the names with " &
         * ", so speakers A and B, with B the current user, read "A & B" followed by the "you"
         * string.
         */
        private void bindSpeakers(SpeechItem speechItem) {
            String text;
            List<PhoneProtos.CmmSIPEntityProto> list = speechItem.getSpeakers();
            showNameGroup();
            if (CollectionUtils.isEmpty(list)) {
                this.avatarView.setAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_pbx_live_transcript_default_avatar, null));
                text = PbxLiveTranscriptAdapter.this.mContext.getResources().getString(R.string.zm_pbx_live_transcript_unknown_speaker_288876);
            } else if (list.size() == 1) {
                PhoneProtos.CmmSIPEntityProto cmmSIPEntityProto = list.get(0);
                ZmBuddyMetaInfo iMAddrBookItemByNumber = BuddyDataManager.getInstance().getIMAddrBookItemByNumber(cmmSIPEntityProto.getNumber());
                if (iMAddrBookItemByNumber != null) {
                    this.avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(iMAddrBookItemByNumber));
                } else {
                    this.avatarView.setAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_pbx_live_transcript_default_avatar, null));
                }
                text = PbxLiveTranscriptAdapter.this.getDisplayName(cmmSIPEntityProto);
                if (StringUtils.isSameString(CurrentUserInfo.getJid(), cmmSIPEntityProto.getJid())) {
                    StringBuilder builder = StringUtil.concat(text, " ");
                    text = StringResourceUtils.appendResourceString(PbxLiveTranscriptAdapter.this.mContext, R.string.zm_pbx_live_transcript_you_288876, builder);
                }
            } else {
                this.avatarView.setAvatar(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_pbx_live_transcript_multi_avatar, null));
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    PhoneProtos.CmmSIPEntityProto speaker = list.get(i);
                    sb.append(PbxLiveTranscriptAdapter.this.getDisplayName(speaker));
                    if (StringUtils.isSameString(CurrentUserInfo.getJid(), speaker.getJid())) {
                        sb.append(" ");
                        sb.append(PbxLiveTranscriptAdapter.this.mContext.getString(R.string.zm_pbx_live_transcript_you_288876));
                    }
                    if (i < list.size() - 1) {
                        sb.append(" & ");
                    }
                }
                text = sb.toString();
            }
            this.nameView.setText(text);
        }

        private void bindMessage(SpeechItem speechItem, int position) {
            String text = speechItem.getText();
            if (!StringUtils.isEmpty(text)) {
                // The timestamp is divided by 1000 before formatting, so 65000 becomes 65.
                this.timeView.setText(TimeFormatUtils.formatHms(speechItem.getTimestamp() / 1000));
                List<PhoneProtos.CmmSIPEntityProto> list = speechItem.getSpeakers();
                // The send background is used only when exactly one speaker is present and that
                // speaker is the current user; zero, several or another speaker get the receive
                // background.
                if (CollectionUtils.isEmpty(list) || list.size() != 1 || !StringUtils.isSameString(CurrentUserInfo.getJid(), list.get(0).getJid())) {
                    this.messageView.setBackgroundResource(R.drawable.zm_bg_pbx_transcript_receive);
                } else {
                    this.messageView.setBackgroundResource(R.drawable.zm_bg_pbx_transcript_send);
                }
                // Highlights are cleared first because recycled holders keep those of the item
                // they showed before.
                this.messageView.clearHighlights();
                int highlightLength = speechItem.getHighlightLength();
                // A length of -1 means the item has no matches; each offset then marks the range
                // from offset to offset plus length, such as 5 to 8 for offset 5 and length 3.
                if (PbxLiveTranscriptAdapter.this.showHighlight && highlightLength != -1) {
                    List<Integer> offsets = speechItem.getHighlightOffsets();
                    if (!CollectionUtils.isEmpty(offsets)) {
                        int color = PbxLiveTranscriptAdapter.this.mContext.getResources().getColor(R.color.zm_v1_white_500);
                        int color2 = PbxLiveTranscriptAdapter.this.mContext.getResources().getColor(R.color.zm_v1_blue_C900);
                        int color3 = PbxLiveTranscriptAdapter.this.mContext.getResources().getColor(R.color.zm_v1_gray_2100);
                        int color4 = PbxLiveTranscriptAdapter.this.mContext.getResources().getColor(R.color.zm_v1_yellow_500);
                        for (int j = 0; j < offsets.size(); j++) {
                            int intValue = offsets.get(j).intValue();
                            // The currently selected match gets its own colors.
                            if (PbxLiveTranscriptAdapter.this.highlightedPosition == null || position != PbxLiveTranscriptAdapter.this.highlightedPosition.first.intValue() || PbxLiveTranscriptAdapter.this.highlightedPosition.second.intValue() != j) {
                                this.messageView.addHighlight(new RoundBackgroundTextView.HighlightParams(intValue, intValue + highlightLength, PbxLiveTranscriptAdapter.this.bubbleMargin, color2, color));
                            } else {
                                this.messageView.addHighlight(new RoundBackgroundTextView.HighlightParams(intValue, intValue + highlightLength, PbxLiveTranscriptAdapter.this.bubbleMargin, color4, color3));
                            }
                        }
                    }
                }
                this.messageView.setText(text);
            }
        }

        /**
         * Compares jids pairwise in order, so the same speakers listed in a different order count
         * as a different sender. A null list on either side returns false, which shows the header.
         */
        private boolean isSameSender(List<PhoneProtos.CmmSIPEntityProto> list, List<PhoneProtos.CmmSIPEntityProto> list2) {
            if (list != null && list2 != null) {
                if (list.size() != list2.size()) {
                    return false;
                }
                for (int i = 0; i < list.size(); i++) {
                    PhoneProtos.CmmSIPEntityProto cmmSIPEntityProto = list.get(i);
                    PhoneProtos.CmmSIPEntityProto cmmSIPEntityProto2 = list2.get(i);
                    if (!StringUtils.isEqualString(cmmSIPEntityProto.getJid(), cmmSIPEntityProto2.getJid())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        private void showNameGroup() {
            this.nameGroup.setVisibility(View.VISIBLE);
        }

        @Override
        public void bind(List<LiveTranscriptItem> list, int position) {
            LiveTranscriptItem transcriptItem = list.get(position);
            if (!(transcriptItem instanceof SpeechItem)) {
                // Rows that are not speech items, or that have empty text, collapse to nothing.
                this.itemView.setVisibility(View.GONE);
                return;
            }
            SpeechItem speechItem = (SpeechItem) transcriptItem;
            if (StringUtils.isEmpty(speechItem.getText())) {
                this.itemView.setVisibility(View.GONE);
                return;
            }
            this.itemView.setVisibility(View.VISIBLE);
            ((ViewGroup.MarginLayoutParams) this.avatarView.getLayoutParams()).topMargin = ZmUiUtils.dpToPx(PbxLiveTranscriptAdapter.this.mContext, position == 0 ? 4.0f : 16.0f);
            // The speaker header is shown only when the sender differs from the previous item.
            boolean isNewSender = true;
            if (position > 0) {
                // A previous PromptItem leaves isNewSender true; a previous speech item counts
                // even if its own row is hidden for empty text.
                LiveTranscriptItem previousItem = list.get(position - 1);
                if (previousItem instanceof SpeechItem) {
                    isNewSender = !isSameSender(speechItem.getSpeakers(), ((SpeechItem) previousItem).getSpeakers());
                }
            }
            if (isNewSender) {
                bindSpeakers(speechItem);
            } else {
                hideNameGroup();
            }
            bindMessage(speechItem, position);
        }
    }

    private class PromptViewHolder extends TranscriptViewHolder {
        private final TextView promptText;

        public PromptViewHolder(View view) {
            super(view);
            this.promptText = (TextView) view.findViewById(R.id.tv_prompt);
        }

        @Override
        public void bind(List<LiveTranscriptItem> list, int position) {
            // Any other item type leaves the prompt text as it was.
            LiveTranscriptItem transcriptItem = list.get(position);
            if (transcriptItem instanceof PromptItem) {
                this.promptText.setText(PbxLiveTranscriptAdapter.this.mContext.getResources().getString(((PromptItem) transcriptItem).getPromptResId()));
            }
        }
    }
}
