/*
 * Relays mention-group actions from one shared instance to every registered
 * MentionGroupUICallback, passing the action and group id unchanged.
 */
package com.belrozo.videobox.ptapp;

import com.belrozo.videobox.ptapp.mm.MentionGroupAction;
import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;

public class MentionGroupMgrUI {
    /**
     * Entries are cast to MentionGroupUICallback on dispatch, which holds because addListener only
     * accepts that type.
     */
    private final ListenerList mMentionGroupUICallbackList = new ListenerList();

    private static final MentionGroupMgrUI instance = new MentionGroupMgrUI();

    public static MentionGroupMgrUI getInstance() {
        return instance;
    }

    public void addListener(MentionGroupUICallback listener) {
        mMentionGroupUICallbackList.add(listener);
    }

    public void removeListener(MentionGroupUICallback listener) {
        mMentionGroupUICallbackList.remove(listener);
    }

    /**
     * Reads the current listeners and calls each with the same action and groupId. When getAll
     * yields null, the loop is skipped and nothing happens.
     */
    private void onMentionGroupActionImpl(MentionGroupAction action, String groupId) {
        IListener[] listeners = mMentionGroupUICallbackList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((MentionGroupUICallback) listener).onMentionGroupAction(action, groupId);
            }
        }
    }
    public interface MentionGroupUICallback extends IListener {
        void onMentionGroupAction(MentionGroupAction action, String groupId);
    }
}
