package us.zoom.proguard;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.cmmlib.CmmTime;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.sip.server.IPBXMessageDataAPI;
import com.belrozo.videobox.sip.server.PbxSessionManager;
import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.EmojiTextView;
import com.belrozo.videobox.view.PresenceStateView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import us.zoom.videomeetings.R;

/**
 * Lists PBX message sessions, pinned first, then by latest activity. The session whose id equals
 * the keyword is drawn as selected.
 */
public class PbxSessionListAdapter extends ActionSheetAdapter<SipMessageSession> implements SessionAdapterCallback {
    private String keyword;

    public static class SessionViewHolder extends ActionSheetAdapter.BaseViewHolder {
        private EmojiTextView briefView;
        private ActionSheetAdapter.OnItemClickListener itemClickListener;
        private TextView timeView;
        private TextView titleView;

        private TextView extraInfoView;
        private TextView unreadCountView;
        private ImageView errorIcon;
        private ImageView dotIcon;
        private AvatarView avatarView;
        private PresenceStateView presenceView;
        /**
         * JID of the signed-in user, read once when the holder is created; it stays null if the
         * messenger or self buddy is absent at that moment.
         */
        private String myJid;


        public SessionViewHolder(View itemView, ActionSheetAdapter.OnItemClickListener listener) {
            super(itemView);

            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.briefView = (EmojiTextView) itemView.findViewById(R.id.tv_brief);
            this.extraInfoView = (TextView) itemView.findViewById(R.id.tv_extra_info);
            this.unreadCountView = (TextView) itemView.findViewById(R.id.tv_unread_count);
            this.errorIcon = (ImageView) itemView.findViewById(R.id.iv_error);
            this.dotIcon = (ImageView) itemView.findViewById(R.id.iv_dot);
            this.avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
            this.presenceView = (PresenceStateView)itemView.findViewById(R.id.imgPresence);

            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger != null) {
                ZoomBuddy zoomBuddy = zoomMessenger.getMyself();
                if (zoomBuddy != null) {
                    myJid = zoomBuddy.getJid();
                }
            }
            this.itemClickListener = listener;

        }

        /**
         * Today shows a clock time, yesterday a fixed label, and older dates a numeric date with
         * year.
         */
        private String formatSessionTime(long timestamp) {

            Context context = this.itemView.getContext();
            if (DateUtils.isToday(timestamp)) {

                return TimeFormatUtils.formatTime(context, timestamp);
            } else if (TimeFormatUtils.isYesterday(timestamp)) {

                return context.getString(R.string.zm_yesterday_85318);
            } else {

                return DateUtils.formatDateTime(
                        context,
                        timestamp,
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE
                );
            }
        }

        public void bindSession(SipMessageSession session) {

            Context context = this.itemView.getContext();
            if (context == null) {

                return;
            }

            // The adapter is read back from the binding so the keyword row can be found; a holder
            // not bound to an adapter is left as it was.
            PbxSessionListAdapter adapter = (PbxSessionListAdapter) this.getBindingAdapter();
            if (adapter == null) {
                return;
            }

            int keywordPosition = adapter.findKeywordPosition();
            // The selected flag also blocks clicks on this row: a click on the selected row is
            // ignored.
            this.itemView.setSelected(this.getAdapterPosition() == keywordPosition);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (SessionViewHolder.this.itemClickListener != null
                            && !SessionViewHolder.this.itemView.isSelected()) {

                        SessionViewHolder.this.itemClickListener.onItemClick(
                                SessionViewHolder.this.itemView,
                                SessionViewHolder.this.getAdapterPosition()
                        );
                    }
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    boolean result = false;
                    if (SessionViewHolder.this.itemClickListener != null) {

                        result = SessionViewHolder.this.itemClickListener.onItemLongClick(
                                SessionViewHolder.this.itemView,
                                SessionViewHolder.this.getAdapterPosition()
                        );
                    }

                    return result;
                }
            });

            this.titleView.setText(session.getSessionName());

            String draftText = null;
            PbxMessageSender.PbxMessage draftMessage = PbxMessageSender.getInstance()
                    .parseMessage(session.getDraftText());
            if (draftMessage != null) {
                draftText = MessageParser.buildBriefText(
                        draftMessage.getText(),
                        draftMessage.getRecipients()
                );
            }


            MessageParser lastMessage =  session.getLastMessage();
            PhoneProtos.PBXExtension pbxExtension = session.getForward();
            PhoneProtos.PBXSessionEngaged engaged = session.getEngaged();
            PhoneProtos.PBXExtension engagedExtension = null;

            if ( engaged != null) {

                engagedExtension = engaged.getExtension();
            }

            boolean show = pbxExtension != null;
            if (show) {

                // The forward view is shown instead of a draft unless the session is engaged by me
                // and not yet expired; an expired engagement counts as not engaged.
                show = engaged == null
                        || CmmTime.getMMNow() > engaged.getExpirationTime()
                        || !StringUtils.isSame(
                                this.myJid,
                                engagedExtension == null ? null : engagedExtension.getJid()
                );
            }

            boolean isLargeMode = DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance());
            // In large mode this replaces the rule above: only the keyword row shows the last
            // message over a draft.
            if (isLargeMode) {
                show = this.getAdapterPosition() == keywordPosition;
            }

            if (show || StringUtils.isEmptyOrNull(draftText)) {
                if (lastMessage == null) {

                    this.briefView.setText("");
                    this.timeView.setText("");
                } else {

                    this.briefView.setText(lastMessage.getBriefText());
                    this.timeView.setText(this.formatSessionTime(session.getLastActivityTime()));
                }
            } else {

                // A draft is shown as the draft string with its prefix tinted. The prefix length
                // comes from formatting the same string with an empty argument, so the format
                // argument must come at the end.
                ForegroundColorSpan hint = new ForegroundColorSpan(
                        context.getResources().getColor(R.color.zm_v2_txt_desctructive)
                );

                int res = R.string.zm_msg_draft_71416;
                String head = context.getString(res, "");
                SpannableString text = new SpannableString(context.getString(res, draftText));
                text.setSpan(hint, 0, head.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                this.briefView.setText(text);
                this.timeView.setText(this.formatSessionTime(session.getLastActivityTime()));
            }

            if (pbxExtension == null) {

                this.extraInfoView.setVisibility(View.GONE);
            } else {

                this.extraInfoView.setVisibility(View.VISIBLE);
                PhoneProtos.PBXExtension extension = null;
                // Only an unexpired engagement names the extension that holds the session.
                if (engaged != null && CmmTime.getMMNow() <= engaged.getExpirationTime()) {
                    extension = engaged.getExtension();
                }

                if (extension == null) {

                    this.extraInfoView.setText(pbxExtension.getName());
                } else if (StringUtils.isSame(
                        this.myJid,
                        extension.getJid())
                ) {
                    this.extraInfoView.setText(String.format("%s \u00b7 %s", pbxExtension.getName(),
                            context.getResources().getString(R.string.zm_sip_sms_you_136896)));
                }else {

                    ZmBuddyMetaInfo buddy = ZMBuddySyncInstance.getInsatance().getBuddyByJid(extension.getJid());
                    String userName = extension.getName();
                    if (buddy != null) {

                        userName = buddy.getScreenName();
                    }

                    // When neither the buddy nor the extension gives a name, the extra line is
                    // hidden, and the title margin below follows that.
                    if (StringUtils.isEmptyOrNull(userName)) {

                        this.extraInfoView.setVisibility(View.GONE);
                    } else {

                        this.extraInfoView.setText(String.format("%s \u00b7 %s", pbxExtension.getName(), userName));

                    }
                }
            }

            if (lastMessage == null) {

                this.errorIcon.setVisibility(View.GONE);
                this.unreadCountView.setVisibility(View.GONE);
            } else if (session.getSendStatus() == 2
                    || session.getSendStatus() == 6
                    || session.getSendStatus() == 9) {

                this.errorIcon.setVisibility(View.VISIBLE);
                this.unreadCountView.setVisibility(View.GONE);
            } else {

                this.errorIcon.setVisibility(View.GONE);

                int unreadCount = session.getUnreadCount();
                int markUnreadCount = session.getMarkUnreadCount();
                // Real unread and manually marked unread are added together, so a session marked
                // unread shows as unread with no new messages.
                int unread = unreadCount + markUnreadCount;
                if (unread > 0) {

                    // A forwarded session with no live engagement shows a dot instead of a count;
                    // non-forwarded sessions fall to the count branch.
                    boolean notEngaged = false;
                    if (pbxExtension != null) {

                        notEngaged = engaged == null || CmmTime.getMMNow() > engaged.getExpirationTime();
                    }

                    if (notEngaged) {
                        this.unreadCountView.setVisibility(View.GONE);
                        this.dotIcon.setVisibility(View.VISIBLE);
                    } else {
                        boolean showUnreadCount = pbxExtension == null;
                        if (!showUnreadCount && engagedExtension != null) {
                            showUnreadCount = StringUtils.isEqual(engagedExtension.getJid(), this.myJid);
                        }

                        if (showUnreadCount) {

                            this.unreadCountView.setVisibility(View.VISIBLE);
                            this.dotIcon.setVisibility(View.GONE);

                            String unreadCountText;
                            // Counts above 99 show as "99+" (150 becomes "99+"); the plural for
                            // the description still uses the real count.
                            if (unread > 99) {
                                unreadCountText = "99+";
                            } else {
                                unreadCountText = unread + "";
                            }

                            this.unreadCountView.setText(unreadCountText);
                            this.unreadCountView.setContentDescription(
                                    context.getResources().getQuantityString(
                                            R.plurals.zm_sip_desc_session_new_message_117773,
                                            unread,
                                            this.unreadCountView.getText().toString()
                                    )
                            );
                        }
                    }
                } else {
                    this.unreadCountView.setVisibility(View.GONE);
                    this.dotIcon.setVisibility(View.GONE);
                }
            }

            ZmBuddyMetaInfo buddyMetaInfo = null;
            boolean isGroup = false;
            // Several contacts make a group avatar; for one contact the buddy is found by JID, or
            // by phone number when there is no JID, first in the cache and then by search.
            if (!CollectionUtils.isEmpty(session.getContacts())) {
                if (session.getContacts().size() > 1) {

                    isGroup = true;
                } else {

                    PhoneProtos.PBXMessageContact contact = session.getContacts().get(0);
                    ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (zoomMessenger == null) {
                        // Without a messenger this returns early, so the avatar, presence and
                        // title margin keep their old values.
                        return;
                    }

                    String contactJid = contact.getJid();
                    if (StringUtils.isEmptyOrNull(contactJid)) {

                        buddyMetaInfo = BuddyDataManager.getInstance().getBuddyMetaInfoByNumber(contact.getPhoneNumber());
                        if (buddyMetaInfo == null) {

                            buddyMetaInfo = BuddyDataManager.getInstance().getIMAddrBookItemByNumber(contact.getPhoneNumber());
                        }
                    } else {

                        buddyMetaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(contactJid);
                        if (buddyMetaInfo == null) {
                            buddyMetaInfo = BuddyDataManager.getInstance().getCachedBuddyMetaInfo(contact.getJid());
                        }
                    }
                }
            }


            if (isGroup) {

                this.avatarView.show(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_ic_avatar_group, null));
                this.presenceView.setVisibility(View.GONE);
                // The remark holds the matched buddy JID and is cleared when there is none.
                session.setRemark(null);
            } else if (buddyMetaInfo != null){

                session.setRemark(buddyMetaInfo.getJid());
                this.avatarView.show(ZmChatUIHelper.createAvatarModel(buddyMetaInfo));

                // Presence is shown only for directory buddies, not for personal,
                // shared-directory, AAD or VIP-disabled contacts.
                if (!buddyMetaInfo.isPersonalContact() &&
                        !buddyMetaInfo.isSharedGlobalDirectory() &&
                        !buddyMetaInfo.isAADContact() &&
                        !buddyMetaInfo.isVIPContactVCDisabled()) {

                    this.presenceView.setVisibility(View.VISIBLE);
                    this.presenceView.setState(buddyMetaInfo);
                    this.presenceView.refresh();
                }else {
                    this.presenceView.setVisibility(View.GONE);
                }
            } else {

                this.avatarView.show(new AvatarView.AvatarParams(0, true).setResource(R.drawable.zm_no_avatar, null));
                this.presenceView.setVisibility(View.GONE);
                session.setRemark(null);
            }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.titleView.getLayoutParams();
            // With no extra line the title moves down, 7dp instead of 1dp.
            params.topMargin = ZmUiUtils.dpToPx(this.titleView.getContext(), this.extraInfoView.getVisibility() == View.GONE ? 7.0f : 1.0f);
            this.titleView.setLayoutParams(params);
        }
    }

    public PbxSessionListAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isSelectableAt(int position) {
        return false;
    }

    /**
     * Returns the index of the session whose id equals the keyword, or -1 when there is no
     * keyword, no data or no match.
     */
    private int findKeywordPosition() {
        if (StringUtils.isEmptyOrNull(this.keyword) || CollectionUtils.isEmpty((Collection) this.mData)) {
            return -1;
        }

        for (int i = 0; i < this.mData.size(); i++) {
            SipMessageSession session = this.mData.get(i);
            if (StringUtils.isEqual(session.getSessionId(), this.keyword)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * The old and new keyword rows are both redrawn so the selection moves; the old row is found
     * before the field changes.
     */
    public void setKeyword(String keyword) {
        int position = this.findKeywordPosition();
        if (position >= 0) {
            this.notifyItemChanged(position);
        }

        this.keyword = keyword;

        position = this.findKeywordPosition();
        if (position >= 0) {
            this.notifyItemChanged(position);
        }
    }

    /**
     * Only redraws when asked; oldPos may be -1 if the keyword matched no row.
     */
    public void clearKeyword(boolean updateUI) {
        if (!StringUtils.isEmptyOrNull(this.keyword)) {
            int oldPos = this.findKeywordPosition();
            this.keyword = null;

            if (updateUI) {
                this.notifyItemChanged(oldPos);
            }
        }
    }

    @Override
    public void setData(List<SipMessageSession> sessions) {

        this.sortSessions(sessions);
        super.setData(sessions);
    }

    private void sortSessions(List<SipMessageSession> sessions) {

        // Pinned sessions come before unpinned ones; within each group the most recent activity
        // comes first.
        Collections.sort(sessions, new Comparator<SipMessageSession>() {

            @Override
            public int compare(SipMessageSession o1, SipMessageSession o2) {

                if (o1 == o2) {
                    return 0;
                }

                if (o2.isPinned() && !o1.isPinned()) {

                    return 1;
                } else if (!o2.isPinned() && o1.isPinned()) {

                    return -1;
                }

                return Long.compare(o2.getLastActivityTime(), o1.getLastActivityTime());
            }
        });

    }

    public void updateSessionDetails(String jid) {

        IPBXMessageDataAPI api = PbxSessionManager.getInstance().getMessageDataAPI();
        if (api == null) {

            return;
        }

        // If the session is gone from the manager, it is removed, and the loop carries on over the
        // shortened list.
        for (int i = 0; i < this.mData.size(); i++) {

            SipMessageSession session = this.mData.get(i);
            if (PbxSessionManager.getInstance().hasSession(jid)) {

                if (TextUtils.equals(jid, session.getSessionId())) {

                    session.load(jid, api);
                    // Reloading can change the activity time, so the list is sorted again and
                    // fully refreshed.
                    this.sortSessions(this.mData);
                    this.notifyDataSetChanged();
                    break;
                }
            } else {

                this.removeSession(jid);
            }
        }
    }

    public void updateSession(String jid) {

        PhoneProtos.PBXMessageSession proto = PbxSessionManager.getInstance().getSessionProtoById(jid);
        if (proto == null) {

            return;
        }

        for (int i = 0; i < this.mData.size(); i++) {

            SipMessageSession session = this.mData.get(i);
            if (TextUtils.equals(jid, session.getSessionId())) {

                session.updateFrom(proto);
                this.sortSessions(this.mData);
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Merges by id: adds overwrite existing entries, updates apply only to known ids, deletes come
     * last, and the result is sorted again in setData.
     */
    public void updateSessions(List<String> adds, List<String> updates, List<String> deletes) {

        if (CollectionUtils.isEmpty(adds)
                && CollectionUtils.isEmpty(updates)
                && CollectionUtils.isEmpty(deletes)) {

            return;
        }

        HashMap<String, SipMessageSession> map = new HashMap<>();
        for (SipMessageSession session : this.mData) {
            map.put(session.getSessionId(), session);
        }

        PbxSessionManager manager = PbxSessionManager.getInstance();
        if (!CollectionUtils.isEmpty(adds)) {

            for (String jid : adds) {

                PhoneProtos.PBXMessageSession proto = manager.getSessionProtoById(jid);
                if (proto != null) {

                    SipMessageSession session = SipMessageSession.fromProto(proto);
                    map.put(jid, session);
                }
            }
        }

        if (!CollectionUtils.isEmpty(updates)) {

            for (String jid : updates) {
                if (map.containsKey(jid)) {

                    PhoneProtos.PBXMessageSession proto = manager.getSessionProtoById(jid);
                    if (proto != null) {

                        SipMessageSession session = map.get(jid);
                        if (session != null) {

                            session.updateFrom(proto);
                        }

                    }
                }
            }
        }

        if (!CollectionUtils.isEmpty(deletes)) {

            for (String jid : deletes) {

                map.remove(jid);
            }
        }

        this.setData(new ArrayList<>(map.values()));
    }

    public void addSessionFromPbx(String jid) {

        PhoneProtos.PBXMessageSession proto = PbxSessionManager.getInstance().getSessionProtoById(jid);
        if (proto != null) {

            SipMessageSession newSession = SipMessageSession.fromProto(proto);
            // Duplicates are detected with SipMessageSession equality; a new session goes to the
            // top, not to its sorted place.
            if (this.mData.contains(newSession)) {

                return;
            }

            this.mData.add(0, newSession);
            this.notifyItemInserted(0);
        }
    }

    public void addSessionByJid(String jid) {

        SipMessageSession newSession = SipMessageSession.fromSessionId(jid);
        if (newSession != null) {

            if (this.mData.contains(newSession)) {

                return;
            }

            this.mData.add(0, newSession);
            this.notifyItemInserted(0);
        }
    }

    public void removeSession(String jid) {

        // The index is counted by hand so the removal notice gives the removed row's position.
        Iterator<SipMessageSession> iterator = this.mData.iterator();
        int index = 0;
        while (iterator.hasNext()) {

            SipMessageSession session = iterator.next();
            if (StringUtils.isSame(session.getSessionId(), jid)) {

                iterator.remove();
                this.notifyItemRemoved(index);
                break;
            }

            index++;
        }
    }

    /**
     * Only marks names as stale; unread counts are not changed here.
     */
    public void markAllRead() {

        for (SipMessageSession session: this.mData) {
            session.setNameStale(true);
        }
    }

    public void notifySessionChanged(String jid) {

        if (this.mData != null && this.mData.size() > 0 && !StringUtils.isEmptyOrNull(jid)) {

            for (int i = 0; i < this.mData.size(); i++) {

                if (StringUtils.isEqual(jid, this.mData.get(i).getRemark())) {

                    this.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Unlike notifySessionChanged, this redraws every row whose buddy JID is in the list, not just
     * the first.
     */
    public void notifyJidsChanged(List<String> jidsChanged) {

        if (this.mData != null && this.mData.size() > 0 && !CollectionUtils.isEmpty((Collection) jidsChanged)) {
            for (int i = 0; i < this.mData.size(); i++) {

                String jid = this.mData.get(i).getRemark();
                if (jid != null && jidsChanged.contains(jid)) {

                    this.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void onDataRefreshed() {
    }

    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zm_pbx_message_session, parent, false);
        return new SessionViewHolder(itemView, this.mListener);
    }

    @Override
    public void onBindViewHolder(ActionSheetAdapter.BaseViewHolder holder, int position) {
        this.onBindViewHolder(holder, position, null);
    }

    /**
     * Payloads are ignored; every bind redraws the whole row.
     */
    @Override
    public void onBindViewHolder(ActionSheetAdapter.BaseViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof SessionViewHolder) {

            SipMessageSession chatSession = this.mData.get(position);
            ((SessionViewHolder) holder).bindSession(chatSession);
        }
    }
}
