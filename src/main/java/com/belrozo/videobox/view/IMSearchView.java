/*
 * Shows search results as rows in a plain ArrayAdapter. search records the keyword in filter and
 * starts an asynchronous query on the messenger. The on...Response methods take the answer,
 * replace resultIds (the ids in row order) and call refreshAll, which turns each id into a display
 * name. Other buddy, group and message callbacks only redraw names or drop ids that no longer
 * belong. The mode set by setSearchType decides which search runs, which response is accepted and
 * how a row is named, so set it before calling search.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPublicRoomSearchData;
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.JoinPublicChannelListener;
import us.zoom.proguard.VisibilityListener;
import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The list of contacts (search type 5, 4 for chat search) or public channels (type 6) a search
 * found. Contacts come from the messenger's local contact search response, channels from its
 * public room search; a row shows the contact's screen name or the channel's name, and a tap on a
 * channel hands its jid to the join listener.
 */
public class IMSearchView extends ListView {
    /**
     * The ids behind the rows, in row order: contact jids or channel jids. The adapter holds the
     * display name for each id at the same position.
     */
    private final List<String> resultIds = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    /**
     * Keyword of the latest search. Contact responses for any other keyword are ignored.
     */
    private String filter;
    private int searchType = 5;
    private boolean jumpChats;
    private int footerType;
    private VisibilityListener updateEmptyViewListener;
    private JoinPublicChannelListener joinPublicChannel;

    public IMSearchView(Context context) {
        this(context, null);
    }

    public IMSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The adapter starts from an empty mutable list because refreshAll clears and refills it
        // in place.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            // Only channel rows react to a tap. The size check ignores positions past the end of
            // resultIds.
            if (searchType == 6 && joinPublicChannel != null && position < resultIds.size()) {
                joinPublicChannel.onValueChanged(resultIds.get(position), false);
            }
        });
    }

    public String getFilter() {
        return filter;
    }

    public boolean isResultEmpty() {
        return resultIds.isEmpty();
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setJumpChats(boolean jumpChats) {
        this.jumpChats = jumpChats;
    }

    public void setFooterType(int footerType) {
        this.footerType = footerType;
    }

    public void setUpdateEmptyViewListener(VisibilityListener listener) {
        this.updateEmptyViewListener = listener;
    }

    public void setJoinPublicChannel(JoinPublicChannelListener listener) {
        this.joinPublicChannel = listener;
    }

    /**
     * Starts a search for the keyword: contacts through the messenger's local contact search (the
     * answer comes back in onLocalSearchContactResponse), channels through its public room search.
     */
    public void search(String keyword, boolean searchBuddy, boolean searchChannel, boolean matchMember) {
        // A new keyword clears the old rows at once. Repeating the same keyword keeps the rows
        // until the answer replaces them.
        if (!TextUtils.equals(keyword, filter)) {
            clearResults();
        }
        // Set before the query starts, so the matching response passes the keyword check in
        // onLocalSearchContactResponse.
        filter = keyword;
        if (searchType != 6) {
            SearchMgr searchMgr = ZoomMessengerProvider.getSearchMgr2();
            // If there is no search manager or no room search data, the query is skipped. No
            // response then arrives, and the rows stay as they are (empty for a new keyword).
            if (searchMgr != null) {
                searchMgr.localSearchContact(IMProtos.LocalSearchContactFilter.newBuilder()
                        .setKeyWord(keyword).setNeedSearchBuddy(searchBuddy)
                        .setNeedSearchChannel(searchChannel).setNeedMatchChannelMember(matchMember).build());
            }
        } else {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            ZoomPublicRoomSearchData data = messenger == null ? null : messenger.getPublicRoomSearchData();
            if (data != null) {
                data.search(keyword, 0, "", "");
            }
        }
    }

    public void clearResults() {
        resultIds.clear();
        refreshAll(true);
    }

    public void onLocalSearchContactResponse(String keyword, List<String> jids) {
        // Example: after search("ab"), a late response for "a" is dropped. Any contact response
        // that arrives in channel mode is dropped too.
        if (searchType == 6 || !TextUtils.equals(keyword, filter) || jids == null) {
            return;
        }
        // The response replaces the rows rather than appending, so a second response for the same
        // keyword does not duplicate ids.
        resultIds.clear();
        resultIds.addAll(jids);
        refreshAll(true);
    }

    public void onSearchChannelResponse(String requestId, int result, IMProtos.ChannelSearchResponse response) {
        // Only redraws; resultIds is left untouched.
        refreshAll(true);
    }

    /** The public room search finished: its rooms become the rows. */
    public void onSearchResponse(int requestId, int errorCode, int totalCount) {
        if (searchType != 6) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        ZoomPublicRoomSearchData data = messenger == null ? null : messenger.getPublicRoomSearchData();
        // Cleared before the check, so a nonzero errorCode or missing data leaves no rows, and the
        // empty-view listener is told the list is empty.
        resultIds.clear();
        if (data != null && errorCode == 0) {
            for (int i = 0; i < data.getRoomCount(); i++) {
                MMZoomXMPPRoom room = data.getZoomXMPPRoomAt(i);
                if (room != null) {
                    resultIds.add(room.getJid());
                }
            }
        }
        refreshAll(true);
    }

    public void onSearchBuddyByKey(String key, int totalCount) {
        refreshAll(true);
    }

    /** Rebuilds the rows from the result ids, then tells the empty view listener. */
    public void refreshAll(boolean notifyEmptyView) {
        // Names are looked up again on every refresh from the messenger's current state, so a
        // contact's changed screen name appears on the next redraw.
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        List<String> rows = new ArrayList<>();
        for (String id : resultIds) {
            rows.add(rowName(messenger, id));
        }
        // Rows are built into a separate list first, then the adapter is cleared and refilled in
        // one pass.
        adapter.clear();
        adapter.addAll(rows);
        // Example: ids [x, y], where x has screen name "X" and y is unknown, give rows ["X", "y"]
        // and onVisibilityChanged(true). No ids give false.
        if (notifyEmptyView && updateEmptyViewListener != null) {
            updateEmptyViewListener.onVisibilityChanged(!isResultEmpty());
        }
    }

    private String rowName(ZoomMessenger messenger, String id) {
        if (messenger == null) {
            return id;
        }
        if (searchType == 6) {
            ZoomPublicRoomSearchData data = messenger.getPublicRoomSearchData();
            // Each channel row scans the room data for the matching jid. If none matches, the jid
            // itself is shown.
            for (int i = 0; data != null && i < data.getRoomCount(); i++) {
                MMZoomXMPPRoom room = data.getZoomXMPPRoomAt(i);
                if (room != null && TextUtils.equals(room.getJid(), id)) {
                    return room.getName();
                }
            }
            return id;
        }
        ZoomBuddy buddy = messenger.getBuddyWithJID(id);
        // A contact with no buddy record, or with an empty screen name, shows its jid.
        return buddy == null || TextUtils.isEmpty(buddy.getScreenName()) ? id : buddy.getScreenName();
    }

    public void updateBuddy(String jid) {
        // Only a jid among the results causes a redraw. The empty-view listener is not called,
        // because the set of results did not change.
        if (resultIds.contains(jid)) {
            refreshAll(false);
        }
    }

    public void reloadBuddyList() {
        refreshAll(false);
    }

    public void onRemoveBuddy(String jid, int result) {
        // Only a successful removal (result 0) of an id that is in the results drops it and
        // updates the empty view.
        if (result == 0 && resultIds.remove(jid)) {
            refreshAll(true);
        }
    }

    public void onBuddyBlockedByIB(List<String> jids) {
        // removeAll returns true when at least one id was dropped, and only then is the list
        // redrawn.
        if (jids != null && resultIds.removeAll(jids)) {
            refreshAll(true);
        }
    }

    public void onGroupAction(int result, GroupAction groupAction, String groupId) {
        refreshAll(false);
    }

    public void onGroupInfoUpdated(String groupId) {
        // The group id is checked against the result ids in the same way as a contact jid.
        updateBuddy(groupId);
    }

    public void onMessageSent(String sessionId, String messageId, int result) {
        // Message and session events do not change which ids are shown, so they redraw names
        // without calling the empty-view listener.
        refreshAll(false);
    }

    public void onConfirmMessageSent(String sessionId, String messageId, int result) {
        refreshAll(false);
    }

    public void onMessageReceived(String sessionId, String senderId, String messageId) {
        refreshAll(false);
    }

    public void onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
        refreshAll(false);
    }

    public void onChatSessionListUpdate() {
        refreshAll(false);
    }
}
