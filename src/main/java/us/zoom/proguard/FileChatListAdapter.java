/*
 * Backs a RecyclerView of chat sessions that can receive a shared file. Each row is a
 * ShareActionItem whose sortKey session is drawn by SessionItemViewHolder. Callers supply the list
 * with setItems and a click callback with setOnRecyclerViewListener. refreshSession rebuilds the
 * entries of one session from the messenger, keeping each entry's share action, then re-sorts and
 * redraws the list.
 */
package us.zoom.proguard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.List;

import us.zoom.videomeetings.R;

public class FileChatListAdapter extends RecyclerView.Adapter<SessionItemViewHolder> {
    private Context context;
    /**
     * Optional. It is consulted only by isFragmentResumed, which treats a missing fragment as not
     * resumed.
     */
    private FileChatListFragment fragment;
    private List<ShareActionItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ShareActionItem shareActionItem);
    }

    public FileChatListAdapter(Context context) {
        this.context = context;
    }

    private boolean isFragmentResumed() {
        Fragment fragment = this.fragment;
        if (fragment == null) {
            return false;
        }
        return fragment.isResumed();
    }

    /**
     * Returns null instead of throwing when there is no list or the index is out of range. For
     * example, with 3 items, position 3 or -1 gives null.
     */
    public ShareActionItem getItem(int position) {
        List<ShareActionItem> list = this.items;
        if (list == null || position < 0 || position > list.size() - 1) {
            return null;
        }
        return this.items.get(position);
    }

    @Override
    public SessionItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SessionItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.content_file_chat_list_item, viewGroup, false), this.context);
    }

    /**
     * Does nothing when the id is empty, the list is null or empty, or no messenger is available.
     * Every entry whose session id matches is rebuilt, not just the first.
     */
    public void refreshSession(String sessionId) {
        if (!TextUtils.isEmpty(sessionId) && !CollectionUtils.isEmpty(this.items)) {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            boolean changed = false;
            for (int i = 0; i < this.items.size(); i++) {
                MMSessionItem sessionItem = this.items.get(i).sortKey;
                if (StringUtils.isEqual(sessionItem.getSessionId(), sessionId)) {
                    ZoomChatSession sessionById = messenger.getSessionById(sessionItem.getSessionId());
                    if (sessionById != null) {
                        // When the session or its rebuilt item is null, the old entry stays
                        // unchanged and does not count as a change.
                        MMSessionItem updatedItem = MMSessionItem.fromSession(sessionById, messenger, this.context, true);
                        if (updatedItem != null) {
                            // A new ShareActionItem replaces the old one, carrying over the
                            // existing shareAction so only the session data changes.
                            this.items.set(i, new ShareActionItem(updatedItem, this.items.get(i).shareAction));
                            changed = true;
                        }
                    }
                }
            }
            if (changed) {
                // A refreshed session can change sort order, so the list is re-sorted in place
                // before the full redraw.
                ShareActionItem.sort(this.items);
                if (!CollectionUtils.isEmpty(this.items)) {
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The adapter keeps the caller's list itself, so later sorting and set calls change that same
     * list.
     */
    public void setItems(List<ShareActionItem> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setFragment(FileChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(SessionItemViewHolder sessionItemViewHolder, final int position) {
        sessionItemViewHolder.bind(this.items.get(position).sortKey);
        // The click listener is attached only if a listener exists when the row is bound. Rows
        // bound before setOnRecyclerViewListener is called get no click handling until they are
        // bound again.
        if (this.listener != null) {
            sessionItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnItemClickListener itemClickListener = FileChatListAdapter.this.listener;
                    // Uses the position captured at bind time and looks the item up again at click
                    // time.
                    itemClickListener.onItemClick(FileChatListAdapter.this.items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        List<ShareActionItem> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setOnRecyclerViewListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
}
