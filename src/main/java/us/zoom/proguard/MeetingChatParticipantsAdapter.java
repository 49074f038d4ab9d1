/*
 * Adapter for an action-sheet list of ZmBuddyMetaInfo items that can replace its data, update one
 * item by jid or clear it, and notifies the view after each change. It also records the jids of
 * bound rows in jidOrder. Each bind moves that row's jid to the end, so the list runs from least
 * to most recently bound. Callers read the list with getJidOrder and reset it with clearJidOrder.
 */
package us.zoom.proguard;

import android.content.Context;
import android.view.ViewGroup;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.mm.MeetingChatParticipantsItemView;

import java.util.ArrayList;
import java.util.List;

public class MeetingChatParticipantsAdapter extends ActionSheetAdapter<ZmBuddyMetaInfo> {

    /**
     * Holds each bound jid at most once, with the most recently bound last; getJidOrder returns
     * this live list, not a copy.
     */
    private List<String> jidOrder = new ArrayList<>();

    public MeetingChatParticipantsAdapter(Context context) {
        super(context);
    }

    public boolean updateBuddy(ZmBuddyMetaInfo buddy) {
        if (buddy == null || this.mData == null) {
            return false;
        }
        // Linear scan for the first item with the same jid. With jids [a, b, c] and buddy b, pos
        // becomes 1, item 1 is replaced and only row 1 is redrawn; with no match pos stays -1 and
        // false is returned.
        int pos = -1;
        for (int i = 0, count = this.mData.size(); i < count; ++i) {
            ZmBuddyMetaInfo item = getItem(i);
            if (item != null && StringUtils.isSameString(item.getJid(), buddy.getJid())) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            this.mData.set(pos, buddy);
        }
        if (pos != -1) {
            notifyItemChanged(pos);
        }
        return pos != -1;
    }

    public void clearData() {
        if (this.mData != null) {
            this.mData.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<ZmBuddyMetaInfo> dataList) {
        // The existing list is reused when present, so a null dataList simply empties the adapter.
        if (this.mData == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData.clear();
        }
        if (dataList != null) {
            this.mData.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void clearJidOrder() {
        if (CollectionUtils.isEmpty(jidOrder)) {
            return;
        }
        jidOrder.clear();
    }

    public List<String> getJidOrder() {
        return jidOrder;
    }

    @Override
    public void onBindViewHolder(ActionSheetAdapter.BaseViewHolder holder, int position) {
        ZmBuddyMetaInfo item = getItem(position);
        // Rows without a jid return before setBuddyInfo, so they are not bound and never enter
        // jidOrder.
        if (item == null || StringUtils.isEmpty(item.getJid())) {
            return;
        }
        // Remove-then-add keeps jids unique: binding a, then b, then a again gives [b, a].
        jidOrder.remove(item.getJid());
        jidOrder.add(item.getJid());
        ((MeetingChatParticipantsItemView)holder.itemView).setBuddyInfo(item);
    }

    @Override
    public ActionSheetAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActionSheetAdapter.BaseViewHolder(new MeetingChatParticipantsItemView(parent.getContext()));
    }
}
