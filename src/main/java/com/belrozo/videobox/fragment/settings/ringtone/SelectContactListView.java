/*
 * Lists the messenger's contacts so one can be picked for a ringtone, keeping two lists in step on
 * every refresh: shown holds the contact records, and the adapter holds their screen names at the
 * same positions, so a row index finds its record through getDataAtPosition. Each input change
 * (excluded jids, filter text) and each outside event (buddy info or list update, resume) goes
 * through refresh. refresh reads the whole contact group again instead of patching single rows.
 */
package com.belrozo.videobox.fragment.settings.ringtone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The list of contacts to give a ringtone: the messenger's contacts (buddy group 61, as the chat
 * lists take them) less myself and the excluded jids, each row showing the screen name; a filter
 * keeps the names that contain it.
 */
public class SelectContactListView extends ListView {
    /**
     * A copy of the caller's jids, so later changes to the caller's list have no effect until
     * setExcludeBuddyJids is called again.
     */
    private final List<String> excludedJids = new ArrayList<>();
    /**
     * Same order and length as the adapter's names, so row i of the list view is shown.get(i).
     */
    private final List<ZmBuddyMetaInfo> shown = new ArrayList<>();
    /**
     * Always trimmed and lower-cased; empty means every contact passes.
     */
    private String filter = "";
    private ArrayAdapter<String> adapter;

    public SelectContactListView(Context context) {
        super(context);
        init();
    }

    public SelectContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectContactListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        setAdapter(adapter);
    }

    public void setExcludeBuddyJids(List<String> jids) {
        excludedJids.clear();
        if (jids != null) {
            excludedJids.addAll(jids);
        }
        refresh();
    }

    public void filter(String text) {
        // Lower-casing with Locale.ROOT here and on each name makes the match ignore case the same
        // way on any device locale; e.g. "  Ann " becomes "ann", which keeps "Joanna".
        filter = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        refresh();
    }

    public boolean hasSearchResult() {
        return !shown.isEmpty();
    }

    public Object getDataAtPosition(int position) {
        // A negative or too-large position gives null instead of throwing.
        return position >= 0 && position < shown.size() ? shown.get(position) : null;
    }

    /** Reloads the contacts from the messenger and applies the filter. */
    public void refresh() {
        shown.clear();
        // With no messenger or no such group, count stays 0 and the list ends up empty.
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomBuddyGroup contacts = messenger == null ? null : messenger.getBuddyGroupByType(61);
        ZoomBuddy myself = messenger == null ? null : messenger.getMyself();
        String myJid = myself == null ? null : myself.getJid();
        int count = contacts == null ? 0 : contacts.getBuddyCount();
        for (int i = 0; i < count; i++) {
            ZmBuddyMetaInfo buddy = ZmBuddyMetaInfo.fromZoomBuddy(contacts.getBuddyAt(i));
            // Contacts without a jid are dropped, as are myself and the excluded; when myJid is
            // null, equals(null) is false, so nobody is dropped as myself.
            if (buddy == null || buddy.getJid() == null || buddy.getJid().equals(myJid) || excludedJids.contains(buddy.getJid())) {
                continue;
            }
            // A null screen name is matched as empty, so it passes only an empty filter.
            String name = buddy.getScreenName() == null ? "" : buddy.getScreenName();
            if (filter.isEmpty() || name.toLowerCase(Locale.ROOT).contains(filter)) {
                shown.add(buddy);
            }
        }
        // The adapter is rebuilt from shown only after the loop, so both lists end with the same
        // length and order.
        adapter.clear();
        for (ZmBuddyMetaInfo buddy : shown) {
            adapter.add(buddy.getScreenName() == null ? "" : buddy.getScreenName());
        }
    }

    public void onBuddyInfoUpdate(List<String> updatedJids, List<String> images) {
        refresh();
    }

    public void onBuddyListUpdate() {
        refresh();
    }

    public void onResume() {
        refresh();
    }
}
