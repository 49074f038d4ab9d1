/*
 * Keeps a section of users who have left, held as CmmUserItem entries in the inherited items list
 * and sorted by screen name without regard to case. addUsers merges a batch, setUserInList adds,
 * replaces or drops a single user depending on whether they are marked as left, and removeLeftUser
 * drops every entry that matches a user. Each of these refreshes the header, whose visibility
 * depends on whether the list is empty. LeftUserItemHolder draws one row with the name, the avatar
 * and a left-count label.
 */
package com.belrozo.videobox.plist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;
import com.belrozo.videobox.view.AvatarView;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import us.zoom.proguard.AbstractConfUser;
import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.CmmUserItem;
import us.zoom.proguard.ListHeaderItem;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public class LeftUserListAdapter extends ZmBasePListRecyclerAdapter {

    /**
     * Entries that items.contains already reports are skipped, so resending a batch adds nothing.
     * The whole list is then resorted before the header is refreshed.
     */
    public void addUsers(List<CmmUserItem> leftUserItems) {
        for (CmmUserItem leftUserItem : leftUserItems) {
            if (!items.contains(leftUserItem)) {
                items.add(leftUserItem);
            }
        }
        sortUsers();
        onItemsChanged();
    }

    @Override
    public boolean shouldShowUser(CmmUser user, int viewMode) {
        return false;
    }


    /**
     * A user found and marked as left has their entry replaced by a fresh item built from the
     * user. A user found and not left is removed. A user not found and left is appended. A user
     * not found and not left changes nothing, and the method returns false.
     */
    public boolean setUserInList(CmmUser user, boolean isLeft) {
        CmmUserItem item = new CmmUserItem(user);
        boolean needNotifyChanged = false;
        int position = findPositionById(user.getNodeId());
        if (position >= 0) {
            if (isLeft) {
                items.set(position, item);
                needNotifyChanged = true;
            } else {
                items.remove(position);
                needNotifyChanged = true;
            }
        } else {
            if (isLeft) {
                items.add(item);
                needNotifyChanged = true;
            }
        }
        if (needNotifyChanged) {
            // The header depends only on the item count, so refreshing it before sorting gives the
            // same result as refreshing it after.
            onItemsChanged();
            sortUsers();
        }

        return needNotifyChanged;
    }

    @Override
    public PListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.zm_plist_left_user_item, parent, false);
        return new LeftUserItemHolder(view);
    }

    public void removeLeftUser(CmmUser user) {
        // Removal goes through the iterator so entries can be dropped during the loop without a
        // ConcurrentModificationException. Null entries are skipped.
        Iterator<AbstractConfUser> itItem = items.iterator();
        while (itItem.hasNext()) {
            AbstractConfUser item = itItem.next();
            if (item == null) {
                continue;
            }

            // Every matching entry is removed, not just the first one. The header is refreshed
            // even when nothing matched.
            if (item.isSameUser(user)) {
                itItem.remove();
            }
        }
        onItemsChanged();
    }

    @Override
    public void bindItemViewHolder(PListViewHolder viewHolder, int position) {
        if (viewHolder instanceof LeftUserItemHolder) {
            ((LeftUserItemHolder)viewHolder).bindItem(position);
        }
    }


    @Override
    public void onHeaderClicked() {
    }

    @Override
    public void onMoreClicked() {
    }

    @Override
    public void onItemsChanged() {
        // The title is set once, when the state is first created, and the section starts
        // collapsed; after that, only the visibility is updated.
        if (state == null) {
            state = new ListHeaderItem();
            if (StringUtils.isEmpty(state.getTitle())) {
                String label = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_e2e_plist_left_meeting_label_171869);
                state.setTitle(label);
            }
            state.setExpanded(false);
        }
        state.setVisible(items.size() > 0 ? true : false);
    }

    public void sortUsers() {
        // Compares screen names without regard to case, so "bob" sorts before "Carol".
        Collections.sort(items, new Comparator<AbstractConfUser>() {
            @Override
            public int compare(AbstractConfUser o1, AbstractConfUser o2) {
                return o1.getScreenName().compareToIgnoreCase(o2.getScreenName());
            }
        });
    }




    public class LeftUserItemHolder extends PListViewHolder {

        private TextView screenNameText;
        private AvatarView avatarView;
        private TextView leftCountText;

        public LeftUserItemHolder(View itemView) {
            super(itemView);

            screenNameText = itemView.findViewById(R.id.txtScreenName);
            avatarView = itemView.findViewById(R.id.avatarView);
            leftCountText = itemView.findViewById(R.id.txtLeftCount);
        }


        public void bindItem(int position) {
            // Returns without touching the views for an empty list or a position at or beyond the
            // size.
            if (items.size() <= position || items.size() == 0) {
                return;
            }

            AbstractConfUser abstractItem = items.get(position);
            if (!(abstractItem instanceof CmmUserItem)) {
                return;
            }
            CmmUserItem userItem = (CmmUserItem)abstractItem;

            screenNameText.setText(userItem.getScreenName());

            AvatarView.AvatarParams avatarParams = new AvatarView.AvatarParams(0, true);
            avatarParams.setName(userItem.getScreenName(), userItem.getScreenName());
            // When avatars are disallowed, the path is blanked. When they are allowed, or the
            // status is unavailable, a non-empty small-picture path is used; otherwise no path is
            // set and only the name is passed.
            CmmConfStatus confStatusObj = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfStatusObj();

            if (confStatusObj != null && !confStatusObj.isAvatarAllowed()) {
                avatarParams.setPath("");
            } else if (!StringUtils.isEmpty(userItem.getSmallPicPath())) {
                avatarParams.setPath(userItem.getSmallPicPath());
            }
            avatarView.setAvatar(avatarParams);

            int count = ZmPListSceneHelper.getLeftCount(userItem.getUserKey());
            // The label appears only from the fourth departure on and only while meeting focus is
            // not suppressed: a count of 3 stays hidden, and a count of 4 shows the plural string
            // filled with 4.
            if (count < 4 || ConfHelper.isMeetingFocusSuppressed()) {
                leftCountText.setVisibility(View.GONE);
            } else {
                String countString = VideoBoxApplication.getNonNullInstance().getResources().
                        getQuantityString(R.plurals.zm_e2e_plist_left_times_171869,
                                count, count);
                leftCountText.setText(countString);
                leftCountText.setVisibility(View.VISIBLE);

            }
        }
    }

}
