/*
 * Lists the messenger's recent chat sessions as rows for the user to check: group sessions become
 * group rows and one-to-one sessions become contact rows. reloadBuddyList reads the sessions into
 * allItems, and refreshList filters them by screen name into shownItems, which the inner adapter
 * draws. Contact rows keep their own checked and disabled flags, while group checks are kept by id
 * in checkedGroups; isChecked and setChecked hide that split. The configuration setters
 * (preselected ids, groupId, own-notes and external-contact options) are read while loading, so
 * they must be set before the first onListStart or refreshList. Clicks and chip removals report
 * each change to the ListEventListener.
 */
package com.belrozo.videobox.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The list of recent chats (groups and contacts, as the messenger holds its sessions) to pick from,
 * each row checkable; the search text filters it by name. Checking a row tells the listener.
 */
public class MMSelectRecentSessionAndBuddyListView extends ListView implements AdapterView.OnItemClickListener {
    /** The picker that hosts the list: told of every row checked or unchecked. */
    public interface ListEventListener {
        /**
         * The host's own search state; nothing in this list calls these two methods.
         */
        boolean isSearchDisabled();

        boolean isSearchEnabled();

        void onSelectionChanged();

        void onDataChanged();

        void onItemCheckChanged(boolean isChecked, MMBuddyItem item);
    }

    public interface InformationBarriersListener {
        void onInformationBarriersChanged(boolean hasInformationBarrier);
    }

    /**
     * allItems holds every loaded row, and shownItems is the subset matching searchText that the
     * adapter draws.
     */
    private final List<MMBuddyItem> allItems = new ArrayList<>();
    private final List<MMBuddyItem> shownItems = new ArrayList<>();
    /** Checked groups (a contact row keeps its own check). */
    private final Set<String> checkedGroups = new HashSet<>();
    private final Adapter adapter = new Adapter();
    /**
     * Set once the first load has run, even when no messenger was available, so refreshList loads
     * only once.
     */
    private boolean loaded;
    private String searchText = "";
    private boolean webSearchMode;
    @Nullable
    private ListEventListener listener;
    @Nullable
    private InformationBarriersListener informationBarriersListener;
    @Nullable
    private Fragment parentFragment;
    /**
     * Ids to check when their rows first appear; with preselectedDisable left true, those rows
     * also become unclickable.
     */
    private List<String> preselected = new ArrayList<>();
    private boolean preselectedDisable = true;
    private boolean onlySameOrg = true;
    private boolean externalUsersCanAddExternalUsers = true;
    private boolean containsE2E;
    private boolean containsBlock;
    private boolean containMyNotes;
    private boolean folderMode;
    private String folderId;
    private String groupId = "";

    public MMSelectRecentSessionAndBuddyListView(Context context) {
        super(context);
        init();
    }

    public MMSelectRecentSessionAndBuddyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MMSelectRecentSessionAndBuddyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setAdapter(adapter);
        setOnItemClickListener(this);
    }

    public void setListener(@Nullable ListEventListener listener) {
        this.listener = listener;
    }

    public void setOnInformationBarriesListener(@Nullable InformationBarriersListener listener) {
        this.informationBarriersListener = listener;
    }

    public void setParentFragment(@Nullable Fragment fragment) {
        this.parentFragment = fragment;
    }

    public void setmPreselected(List<String> preselected) {
        this.preselected = preselected == null ? new ArrayList<>() : preselected;
    }

    public void setmPreselectedDisable(boolean disable) {
        this.preselectedDisable = disable;
    }

    public void setOnlySameOrg(boolean onlySameOrg) {
        this.onlySameOrg = onlySameOrg;
    }

    public void setmIsExternalUsersCanAddExternalUsers(boolean canAdd) {
        this.externalUsersCanAddExternalUsers = canAdd;
    }

    public void setContainsE2E(boolean containsE2E) {
        this.containsE2E = containsE2E;
    }

    public void setContainsBlock(boolean containsBlock) {
        this.containsBlock = containsBlock;
    }

    public void setmContainMyNotes(boolean containMyNotes) {
        this.containMyNotes = containMyNotes;
    }

    public void setmIsFolderMode(boolean folderMode) {
        this.folderMode = folderMode;
    }

    public void setmFolderId(String folderId) {
        this.folderId = folderId;
    }

    /** The group being edited: it is not offered as a pick. */
    public void setGroupId(String groupId) {
        this.groupId = groupId == null ? "" : groupId;
    }

    public void setIsWebSearchMode(boolean webSearchMode) {
        this.webSearchMode = webSearchMode;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText == null ? "" : searchText;
        // Clearing the search also leaves web search mode, so updateWebSearchResults stops
        // refreshing.
        if (this.searchText.isEmpty()) {
            webSearchMode = false;
        }
        refreshList();
    }

    public void onListStart() {
        refreshList();
    }

    public void onListResume() {
        refreshList();
    }

    /** Shows the rows again (loading them the first time), filtered by the search text. */
    public void refreshList() {
        if (!loaded) {
            // Later reloads come only from reloadBuddyList callers such as the group updates;
            // search and resume just refilter.
            reloadBuddyList();
        }
        shownItems.clear();
        // Locale.ROOT keeps matching independent of the device language; for example, "  Ann"
        // gives the key "ann", which matches "Joanne".
        String key = searchText.trim().toLowerCase(Locale.ROOT);
        for (MMBuddyItem item : allItems) {
            String name = item.getScreenName();
            if (key.isEmpty() || (name != null && name.toLowerCase(Locale.ROOT).contains(key))) {
                shownItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // Called on every refresh, even when the rows did not change.
            listener.onDataChanged();
        }
    }

    /** Reads the messenger's sessions again; rows keep their checks. */
    public void reloadBuddyList() {
        // Checks and disabled flags are collected before allItems is cleared, because contact rows
        // are rebuilt as new objects and would lose them otherwise.
        Set<String> checked = new HashSet<>(checkedGroups);
        Set<String> disabled = new HashSet<>();
        // Ids seen before this reload. A preselection applies only to new rows, so a preselected
        // row the user unchecked stays unchecked across reloads.
        Set<String> known = new HashSet<>();
        for (MMBuddyItem item : allItems) {
            known.add(item.getItemId());
            if (item instanceof MMSelectContactsListItem) {
                MMSelectContactsListItem contact = (MMSelectContactsListItem) item;
                if (contact.isChecked()) {
                    checked.add(contact.getItemId());
                }
                if (contact.isDisabled()) {
                    disabled.add(contact.getItemId());
                }
            }
        }
        allItems.clear();
        // If the messenger is missing, the list stays empty and refreshList will not try again.
        loaded = true;
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddy myself = messenger.getMyself();
        String myJid = myself == null ? null : myself.getJid();
        int count = messenger.getChatSessionCount();
        for (int i = 0; i < count; i++) {
            ZoomChatSession session = messenger.getChatSessionAt(i);
            if (session == null) {
                continue;
            }
            if (session.isGroup()) {
                // The group whose session id equals groupId is left out, as are sessions without a
                // group object.
                if (session.getSessionGroup() != null && !groupId.equals(session.getSessionId())) {
                    allItems.add(new MMSelectGroupsListItem(session.getSessionGroup()));
                }
            } else {
                addBuddy(session.getSessionBuddy(), myJid);
            }
        }
        checkedGroups.clear();
        for (MMBuddyItem item : allItems) {
            // For example, with preselected ["g1"], the first load checks g1. After the user
            // unchecks it, g1 is in known and not in checked, so a reload leaves it unchecked.
            boolean preset = preselected.contains(item.getItemId()) && !known.contains(item.getItemId());
            if (item instanceof MMSelectContactsListItem) {
                MMSelectContactsListItem contact = (MMSelectContactsListItem) item;
                contact.setIsChecked(preset || checked.contains(item.getItemId()));
                // A row stays disabled once it was disabled, whether or not it is still
                // preselected.
                contact.setIsDisabled((preset && preselectedDisable) || disabled.contains(item.getItemId()));
            } else if (preset || checked.contains(item.getItemId())) {
                checkedGroups.add(item.getItemId());
            }
        }
    }

    /**
     * Adds a contact row unless the jid is null, the contact is the user (when own notes are
     * excluded), the contact is external (when only same-org is allowed and externals may not add
     * externals), the jid already has a row, or no meta info can be built. Returns whether a row
     * was added.
     */
    private boolean addBuddy(@Nullable ZoomBuddy buddy, @Nullable String myJid) {
        if (buddy == null || buddy.getJid() == null) {
            return false;
        }
        if (buddy.getJid().equals(myJid) && !containMyNotes) {
            return false;
        }
        if (buddy.isExternalContact() && onlySameOrg && !externalUsersCanAddExternalUsers) {
            return false;
        }
        // A linear scan, so a session and a search result for the same jid give only one row.
        for (MMBuddyItem item : allItems) {
            if (buddy.getJid().equals(item.getItemId())) {
                return false;
            }
        }
        ZmBuddyMetaInfo info = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
        if (info == null) {
            return false;
        }
        MMSelectContactsListItem item = new MMSelectContactsListItem(info);
        // New rows get only the preselection; reloadBuddyList then reapplies earlier checks.
        item.setIsChecked(preselected.contains(item.getItemId()));
        item.setIsDisabled(item.isChecked() && preselectedDisable);
        allItems.add(item);
        return true;
    }

    /** The contacts that a local search for keyword found join the rows (if the search is still current). */
    public void updateSearchContacts(String keyword, @Nullable List<String> jids) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // Results for an older keyword are dropped; the match is exact, with no trimming or case
        // folding.
        if (messenger == null || jids == null || !searchText.equals(keyword)) {
            return;
        }
        ZoomBuddy myself = messenger.getMyself();
        for (String jid : jids) {
            addBuddy(messenger.getBuddyWithJID(jid), myself == null ? null : myself.getJid());
        }
        // Found contacts stay in allItems until the next reload, and refreshList still hides those
        // whose screen name lacks the key.
        refreshList();
    }

    public void updateWebSearchResults(String requestId, int pageNum) {
        if (webSearchMode) {
            refreshList();
        }
    }

    public void updateBuddyPresence(String jid) {
        // Redraws only when the contact is a visible row; the rows are redrawn from shownItems as
        // they are.
        for (MMBuddyItem item : shownItems) {
            if (jid != null && jid.equals(item.getItemId())) {
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public void updateGroupInfo(String groupId) {
        // The reload only refills allItems, so refreshList is needed afterwards to rebuild
        // shownItems and redraw.
        reloadBuddyList();
        refreshList();
    }

    /** A group was made or changed: its row shows as the messenger now has it. */
    public void updateGroupAction(int actionType, @Nullable GroupAction groupAction, @Nullable String errorMessage) {
        // Only action type 0 reloads; every other type leaves the list as it is.
        if (actionType == 0) {
            reloadBuddyList();
            refreshList();
        }
    }

    /** A chip taken out of the picker's field unchecks its row. */
    public void removeSelectedItem(MMSelectContactsListItem removed) {
        MMBuddyItem target = removed;
        for (MMBuddyItem item : allItems) {
            // Only a row with the same id that is still checked is unchecked; the listener gets
            // that row, or the passed item if none matched.
            if (item.getItemId() != null && item.getItemId().equals(removed.getItemId()) && isChecked(item)) {
                setChecked(item, false);
                target = item;
                break;
            }
        }
        adapter.notifyDataSetChanged();
        // The listener is told even when no row changed.
        if (listener != null) {
            listener.onItemCheckChanged(false, target);
            listener.onSelectionChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object clicked = getItemAtPosition(position);
        if (!(clicked instanceof MMBuddyItem)) {
            return;
        }
        MMBuddyItem item = (MMBuddyItem) clicked;
        // Disabled contacts ignore clicks. Group rows have no disabled state, so they can always
        // be toggled.
        if (item instanceof MMSelectContactsListItem && ((MMSelectContactsListItem) item).isDisabled()) {
            return;
        }
        boolean checked = !isChecked(item);
        setChecked(item, checked);
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemCheckChanged(checked, item);
            listener.onSelectionChanged();
        }
    }

    /**
     * Contacts answer from their own flag and groups from checkedGroups; setChecked writes to the
     * same place.
     */
    private boolean isChecked(MMBuddyItem item) {
        return item instanceof MMSelectContactsListItem ? ((MMSelectContactsListItem) item).isChecked()
                : checkedGroups.contains(item.getItemId());
    }

    private void setChecked(MMBuddyItem item, boolean checked) {
        if (item instanceof MMSelectContactsListItem) {
            ((MMSelectContactsListItem) item).setIsChecked(checked);
        } else if (checked) {
            checkedGroups.add(item.getItemId());
        } else {
            checkedGroups.remove(item.getItemId());
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shownItems.size();
        }

        @Override
        public MMBuddyItem getItem(int position) {
            return shownItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = convertView instanceof CheckedTextView ? (CheckedTextView) convertView
                    : (CheckedTextView) LayoutInflater.from(parent.getContext())
                            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            MMBuddyItem item = getItem(position);
            row.setText(item.getScreenName());
            row.setChecked(isChecked(item));
            // Disabled contact rows are drawn disabled; onItemClick is what actually blocks them.
            row.setEnabled(!(item instanceof MMSelectContactsListItem) || !((MMSelectContactsListItem) item).isDisabled());
            return row;
        }
    }
}
