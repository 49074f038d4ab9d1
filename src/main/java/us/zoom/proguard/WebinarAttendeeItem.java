/*
 * Captures one webinar attendee's display state from a user object at construction and later binds
 * it to a list row. The constructor copies name, node id, guest flag, raised hand, skin tone and
 * attention mode, and reads audio status only for view-only users who can talk. getView reuses a
 * row tagged webinar or inflates one, and bindView sets every row view from these fields, so a
 * recycled row keeps nothing of the previous attendee. toChatItem looks the attendee up again by
 * node id.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

import us.zoom.videomeetings.R;

public class WebinarAttendeeItem {
    public String screenName;
    public boolean guest;
    /**
     * Type 2 hides the audio icon in bindView; it stays the default unless loadAudioStatus finds a
     * status.
     */
    public long audioType = 2;
    public boolean audioOn;
    public long nodeId;
    public boolean handRaised;
    public int skinTone = 0;
    public boolean inAttentionMode;

    public WebinarAttendeeItem(CmmUser user) {
        // For a null user every field keeps its default: null name, node 0, audio type 2.
        // For a user who is not view-only-can-talk, the audio fields keep their defaults.
        if (user == null) {
            return;
        }

        screenName = user.getScreenName();
        nodeId = user.getNodeId();
        // A highlighted guest is only marked when the local user is not a guest; seen by another
        // guest, that row looks normal.
        guest = ConfHelper.isHighlightedGuest(user) && !ConfHelper.amIGuest();
        // Without a QA buddy for this node, handRaised stays false and skinTone stays 0.
        ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(nodeId);
        if (buddy != null) {
            handRaised = MeetingUtils.isRaiseHandStatus(buddy.getJID());
        }
        inAttentionMode = user.isInAttentionMode();
        if (buddy != null) {
            skinTone = buddy.getSkinTone();
        }
        if (user.isViewOnlyUserCanTalk()) {
            loadAudioStatus(nodeId);
        }
    }

    protected void loadAudioStatus(long userNodeId) {
        // A null status leaves audioOn false and audioType at its previous value.
        ConfAppProtos.CmmAudioStatus status = AudioBroadcastState.getAudioStatus(1, userNodeId);
        if (status != null) {
            audioOn = !status.getIsMuted();
            audioType = status.getAudiotype();
        }
    }

    public View getView(Context context, View convertView) {
        // The tag marks rows this class inflated, so any other convertView, or none, gets a fresh
        // inflate.
        if (convertView != null && "webinar".equals(convertView.getTag())) {
            //hit the cache
        } else {
            convertView = View.inflate(context, R.layout.zm_qa_webinar_attendee_email_item, null);
            convertView.setTag("webinar");
        }
        bindView(context, convertView);
        return convertView;
    }

    private void bindView(Context context, View view) {
        if (view == null) {
            return;
        }
        TextView txtName = (TextView) view.findViewById(R.id.txtName);
        TextView txtRole = (TextView) view.findViewById(R.id.txtRole);
        ImageView imgAudio = (ImageView) view.findViewById(R.id.imgAudio);
        ImageView imgRaiseHand = (ImageView) view.findViewById(R.id.imgRaiseHand);
        ImageView imgAttention = (ImageView) view.findViewById(R.id.imgAttention);

        txtName.setText(screenName);
        if (guest) {
            view.setBackgroundResource(R.drawable.zm_list_selector_guest);
            txtRole.setText(R.string.zm_lbl_role_guest_128136);
            txtRole.setVisibility(View.VISIBLE);
        } else {
            view.setBackgroundResource(R.drawable.zm_list_selector_normal);
            txtRole.setVisibility(View.GONE);
        }

        imgRaiseHand.setVisibility(handRaised ? View.VISIBLE : View.GONE);
        // The drawable is set even when the icon is hidden, built for the attendee's skinTone.
        imgRaiseHand.setImageDrawable(ZmEmojiReactionMgr.getInstance().getEmojiDrawableCtrl().getRaiseHandVideoReactionDrawable(
                skinTone
        ));

        CmmAttentionTrackMgr attentionTrackApi = ConfInstMgr.getInstance().getDefaultConfInst().getAttentionTrackAPI();
        // INVISIBLE in attention mode keeps the icon's space; GONE removes it when share is hidden
        // or tracking is off.
        if (ZmCommonShareUtils.isShareVisible() && attentionTrackApi != null && attentionTrackApi.isConfAttentionTrackEnabled()) {
            imgAttention.setVisibility(inAttentionMode ? View.INVISIBLE : View.VISIBLE);
        } else {
            imgAttention.setVisibility(View.GONE);
        }

        if (audioType != 2) {
            imgAudio.setVisibility(View.VISIBLE);
            imgAudio.setContentDescription(context.getString(audioOn ? R.string.zm_description_plist_status_audio_on : R.string.zm_description_plist_status_audio_off));
            imgAudio.setImageResource(AudioUIHelper.getAudioStatusIcon(1, view.isInEditMode(), audioOn, audioType, nodeId));
            Drawable d = imgAudio.getDrawable();
            // An AnimationDrawable set by resource does not run on its own, so animated status
            // icons are started here.
            if (d instanceof AnimationDrawable) {
                ((AnimationDrawable) d).start();
            }
        } else {
            imgAudio.setVisibility(View.GONE);
        }
    }

    public ConfChatAttendeeItem toChatItem() {
        ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(nodeId);
        if (buddy != null) {
            return new ConfChatAttendeeItem(buddy);
        }
        // Null when no QA buddy matches the node id.
        return null;
    }
}
