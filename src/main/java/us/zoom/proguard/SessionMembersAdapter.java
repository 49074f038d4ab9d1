/*
 * Feeds a RecyclerView with message-session members; each row shows an avatar, a name and a phone
 * number, plus a check mark for the current selection. updateMembers replaces the list, puts a
 * synthetic "anyone" row first when in pick mode with no filter, then toggles the empty view and
 * refreshes. Mode and filter text are read only inside updateMembers, so they must be set before
 * it to take effect. Taps and long presses are forwarded to the registered listener with the row's
 * item.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.PresenceStateView;
import com.belrozo.videobox.view.ZMSimpleEmojiTextView;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import us.zoom.uicommon.widget.view.ZMEllipsisTextView;
import us.zoom.videomeetings.R;

public class SessionMembersAdapter extends RecyclerView.Adapter<SessionMembersAdapter.MemberViewHolder> {
    /**
     * In MODE_PICK an unfiltered list starts with the anyone row; MODE_NORMAL never adds it.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;

    private List<MemberItem> members = new ArrayList<>();
    private Context context;
    private View emptyView;
    private int mode = MODE_NORMAL;
    private MemberActionListener listener;
    /**
     * Current selection: the anyone sentinel string for the anyone row, or a phone number matched
     * against each contact's number.
     */
    private String selectedType;
    private String filterText;

    public SessionMembersAdapter(Context context) {
        this.context = context;
    }

    private void addAnyoneItem() {
        // The anyone row is skipped while pick mode is off or any filter text is set.
        if (mode != MODE_PICK || !StringHelper.isEmptyOrNull(filterText)) {
            return;
        }

        MemberItem item = new MemberItem();
        item.setAnyoneItem(true);
        // Inserted at index 0, so it is always the first row.
        members.add(0, item);
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.zm_session_members_list_item, parent, false);
        return new MemberViewHolder(view, context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setFilterText(String queryString) {
        this.filterText = queryString;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateMembers(List<MemberItem> items) {
        // The list is cleared and refilled in place, so a list obtained from getMembers keeps
        // showing the current contents.
        members.clear();

        if (!CollectionUtils.isEmpty((Collection) items)) {
            members.addAll(items);
        }

        // Example: pick mode, no filter and three items give four rows, with the anyone row at
        // position 0.
        if (TextUtils.isEmpty(filterText)) {
            addAnyoneItem();
        }

        if (emptyView != null) {
            // In pick mode without a filter, the anyone row keeps the count at 1 or more, so the
            // empty view stays hidden even with no members.
            emptyView.setVisibility(members.size() == 0 ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        // A row whose item is null keeps whatever the holder last showed.
        if (members == null || members.get(position) == null) {
            return;
        }

        holder.bindMember(members.get(position), selectedType);

        if (listener != null) {
            // Listeners are attached only when one is registered; each reads the item at the
            // position captured at bind time, when the click happens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMemberClick(members.get(position));
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onMemberLongClick(members.get(position));
                    // Returns false, so the long press is reported as not consumed.
                    return false;
                }
            });
        }
    }

    /**
     * Does not notify the RecyclerView, so the rows on screen change only after a later refresh.
     */
    public void clearMembers() {
        if (members != null) {
            members.clear();
        }
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    /**
     * Returns the live list, including the anyone row when present.
     */
    public List<MemberItem> getMembers() {
        return members;
    }

    @Override
    public int getItemCount() {
        if (members == null) {
            return 0;
        }

        return members.size();
    }

    public void setOnRecyclerViewListener(MemberActionListener listener) {
        this.listener = listener;
    }

    public interface MemberActionListener {
        void onMemberClick(MemberItem member);
        void onMemberLongClick(MemberItem member);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        private AvatarView avatarView;

        private PresenceStateView presenceStateView;

        private ZMEllipsisTextView roleText;

        private ZMSimpleEmojiTextView screenNameText;

        private TextView externalUserText;

        private TextView customMessageText;

        private ImageView checkedIcon;

        private View rootView;

        private Context context;

        /**
         * Looks the row views up once here, so binding doesn't search the view tree again.
         */
        public MemberViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            this.rootView = itemView;
            avatarView = itemView.findViewById(R.id.avatarView);
            presenceStateView = itemView.findViewById(R.id.presenceStateView);
            roleText = itemView.findViewById(R.id.txtRole);
            screenNameText = itemView.findViewById(R.id.txtScreenName);
            externalUserText = itemView.findViewById(R.id.txtExternalUser);
            customMessageText = itemView.findViewById(R.id.txtCustomMessage);
            checkedIcon = itemView.findViewById(R.id.imgChecked);
        }

        /**
         * Fills the row for the synthetic anyone entry with the default avatar and no presence,
         * role or status text; its check mark shows only when selectedType is the anyone sentinel.
         */
        private void bindAnyoneItem(String selectedType){
            avatarView.setAvatar(new AvatarView.AvatarParams(0, true)
                    .setResource(R.drawable.zm_no_avatar, null));

            presenceStateView.setVisibility(View.GONE);
            customMessageText.setVisibility(View.GONE);
            externalUserText.setVisibility(View.GONE);
            roleText.setVisibility(View.GONE);
            screenNameText.setText(R.string.zm_lbl_filters_sent_by_anyone_212356);

            rootView.setContentDescription(context.getString(R.string.zm_lbl_filters_sent_by_anyone_212356));

            checkedIcon.setVisibility("search_member_selected_type_anyone_jid".equals(selectedType) ? View.VISIBLE : View.GONE);
        }

        public void bindMember(MemberItem item, String selectedType) {
            if (item.isAnyoneItem()) {
                bindAnyoneItem(selectedType);
                return;
            }

            PBXMessageContact member = item.getContact();
            // A row with no contact behind it is left unchanged.
            if (member == null) {
                return;
            }

            presenceStateView.setVisibility(View.GONE);

            externalUserText.setVisibility(View.GONE);

            roleText.setVisibility(View.GONE);

            // Falls back to the default avatar when the contact has no item.
            if (member.getItem() != null) {
                avatarView.setAvatar(ZmChatUIHelper.createAvatarModel(member.getItem()));
            } else {
                avatarView.setAvatar(new AvatarView.AvatarParams(0, true)
                        .setResource(R.drawable.zm_no_avatar, null));
            }
            screenNameText.setTextColor(ContextCompat.getColor(context, R.color.zm_v2_txt_primary_color));
            String screenName = member.getScreenName(false);
            // The current user's name gets the 'you' suffix appended.
            if (member.isSelf()) {
                screenNameText.setTextWithSuffix(screenName, R.string.zm_pbx_you_100064);
            } else {
                screenNameText.setText(screenName);
            }
            // The phone line is hidden when it would repeat the name, as for a contact shown only
            // by its number.
            if (StringHelper.isSameString(screenName, member.getDisplayPhoneNumber())) {
                customMessageText.setVisibility(View.GONE);
            } else {
                customMessageText.setText(member.getDisplayPhoneNumber());
                customMessageText.setVisibility(View.VISIBLE);
            }

            // The check mark shows when the contact's phone number equals selectedType; for
            // example, a selectedType of 12345 marks only the contact whose number is 12345.
            // Contacts without a number never show it.
            if (!StringHelper.isEmptyOrNull(member.getPhoneNumber())) {
                checkedIcon.setVisibility(StringHelper.isSameString(member.getPhoneNumber(), selectedType)
                                ? View.VISIBLE : View.GONE);
            } else {
                checkedIcon.setVisibility(View.GONE);
            }
            // Read after the suffix is applied, so accessibility services get the same text as
            // shown.
            rootView.setContentDescription(screenNameText.getText());

        }
    }
}
