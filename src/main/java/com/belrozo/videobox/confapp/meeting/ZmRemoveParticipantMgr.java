package com.belrozo.videobox.confapp.meeting;

import androidx.annotation.Nullable;

import com.belrozo.videobox.view.ChooseRemoveParticipantAdapter;

import java.util.HashSet;

import us.zoom.proguard.ConfHelper;
import us.zoom.proguard.RemoveParticipantItem;

/** The participants chosen for removal from the meeting, by node id, and their removal. */
public class ZmRemoveParticipantMgr {
    /**
     * One shared instance, so a choice survives across screens until cleanUp.
     */
    private static final ZmRemoveParticipantMgr INSTANCE = new ZmRemoveParticipantMgr();
    private final HashSet<Long> chosenUsers = new HashSet<>();
    @Nullable
    private ChooseRemoveParticipantAdapter adapter;

    /** The engine removes the users from the meeting. */
    private native boolean removeUsersImpl(long[] userIds);

    public static ZmRemoveParticipantMgr getInstance() {
        return INSTANCE;
    }

    /** Only a host or co-host removes others. */
    public boolean canRemoveUser() {
        return ConfHelper.isMyselfHostCoHostInstance();
    }

    /**
     * Pass null when the list goes away. While an adapter is set, every click refreshes the whole
     * list.
     */
    public void setAdapter(@Nullable ChooseRemoveParticipantAdapter adapter) {
        this.adapter = adapter;
    }

    /** Chooses the user, or unchooses one already chosen; returns how many are chosen. */
    public int onClickUser(RemoveParticipantItem item) {
        // remove returns false only when the id was not chosen, so a single click toggles the user
        // in or out.
        if (!chosenUsers.remove(item.getUserId())) {
            chosenUsers.add(item.getUserId());
        }
        // Keeps the item's flag equal to membership in the set.
        item.setChosen(chosenUsers.contains(item.getUserId()));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return chosenUsers.size();
    }

    public HashSet<Long> getChosenUsersSet() {
        // Returns the live set, not a copy.
        return chosenUsers;
    }

    public void removeChoosenUsers() {
        if (chosenUsers.isEmpty() || !canRemoveUser()) {
            return;
        }
        // Copied into a primitive array in the set's iteration order, which is not the order of
        // choosing.
        long[] userIds = new long[chosenUsers.size()];
        int i = 0;
        for (long userId : chosenUsers) {
            userIds[i++] = userId;
        }
        removeUsersImpl(userIds);
    }

    public void cleanUp() {
        chosenUsers.clear();
    }
}
