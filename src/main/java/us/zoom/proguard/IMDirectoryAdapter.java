/*
 * Backs a RecyclerView contact directory that shows category headers, collapsible buddy groups,
 * their member rows, an invite row and contact-request rows as one flat list. Callers push data in
 * through updateGroup, loadGroupMembers, upsertGroup and the set methods, which change only the
 * DirectoryItem model. buildItemList then flattens that model into displayItems, driven by
 * refreshItems either at once or after a 2000 ms debounce. Clicks and binds travel from the view
 * holders through one shared ItemClickListener back into the adapter, which toggles expansion in
 * place or posts EventBus events for the host to handle. Expansion is remembered by group id in
 * expandedGroupIds, so group items that are created again reopen as they were.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomBuddyGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomSubscribeRequest;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.IMAddrBookItemView;
import com.belrozo.videobox.view.ZoomSubscribeRequestItem;
import com.belrozo.videobox.view.ZoomSubscribeRequestItemView;

import java.lang.ref.WeakReference;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.widget.recyclerview.pinned.PinnedSectionRecyclerView;
import us.zoom.videomeetings.R;

/**
 * displayItems is typed List<Object>, but buildItemList adds only DirectoryItem objects and
 * subclasses. A ZmBuddyMetaInfo reaches handleItemClick from AddressBookViewHolder's click, not
 * from the list.
 */
public class IMDirectoryAdapter extends RecyclerView.Adapter<IMDirectoryAdapter.DirectoryViewHolder> implements SessionAdapterCallback {
    /**
     * Row view types. They equal the DirectoryItem.type values that getItemViewType returns and
     * onCreateViewHolder switches on. Those methods compare against the literal numbers, so any
     * renumbering here has to be mirrored there.
     */
    private static final int VIEW_TYPE_CATEGORY = 0;
    private static final int VIEW_TYPE_GROUP = 1;
    private static final int VIEW_TYPE_CONTACT = 2;
    private static final int VIEW_TYPE_INVITE = 3;
    private static final int VIEW_TYPE_SUBSCRIBE_REQUEST = 4;
    private static final String TAG = "IMDirectoryAdapter";
    /**
     * Window in which a row whose lastUpdated was just set is drawn highlighted;
     * DirectoryViewHolder.bindItem compares against the same 1200 ms as a literal.
     */
    private static final int HIGHLIGHT_DURATION_MS = 1200;
    /**
     * Fixed header and group items, created once in initGroupItems. handleItemClick, buildItemList
     * and the request methods compare rows against them with ==, so these fields must keep
     * pointing at the same objects that are placed in displayItems.
     */
    private DirectoryItem myContactsItem;
    private DirectoryItem assignedGroupsItem;
    private DirectoryItem allContactsItem;
    private DirectoryItem companyContactsItem;
    private DirectoryItem pendingGroupItem;
    private DirectoryItem autoAnswerGroupItem;
    private DirectoryItem starContactsItem;
    private DirectoryItem vipContactsItem;
    private DirectoryItem phoneContactsItem;
    private DirectoryItem externalContactsItem;
    /**
     * Stays null until updateGroup first receives a type 76 group; addGroupWithChildren skips it
     * while it is null.
     */
    private DirectoryItem otherGroupItem;
    private DirectoryItem roomSystemsItem;
    /**
     * Created only when imChatGetOption() returns 2 in initGroupItems, otherwise null, and every
     * request-related method returns early in that case.
     */
    private DirectoryItem contactRequestsItem;
    /**
     * Holds the pending debounced rebuild, if any. refreshItems posts at most one task at a time,
     * and an instant refresh cancels it.
     */
    private Runnable pendingRefreshTask;
    private RecyclerView recyclerView;
    /**
     * Groups that arrive at runtime, kept in three lists: groupItems for ordinary groups,
     * zoomRoomGroupItems for groups whose isZoomRoomGroup() is true, and zpaGroupItems for type
     * 77. buildItemList sorts the last two in place each time it runs.
     */
    private List<DirectoryItem> groupItems = new ArrayList<>();
    private List<DirectoryItem> zoomRoomGroupItems = new ArrayList<>();
    private List<DirectoryItem> zpaGroupItems = new ArrayList<>();
    /**
     * The flat list the RecyclerView shows, where a position is an index here. An expanded group's
     * children follow its header row directly, and they are the same objects as in the group's
     * children list, so editing a child changes the row that is shown.
     */
    private List<Object> displayItems = new ArrayList<>();
    /**
     * Each assistant-side VIP group from updateGroup adds one item here without any duplicate
     * check; the list is emptied by clearVipGroup and clearGroupMembers.
     */
    private List<DirectoryItem> assistantVipItems = new ArrayList<>();
    /**
     * Both settings are read once, when the adapter is constructed; a later change to them is not
     * seen by this instance.
     */
    private boolean syncUserGroupEnabled = ZmPTApp.getInstance().getContactApp().isSyncUserGroupON();
    private boolean keepCompanyContacts = ZmPTApp.getInstance().getContactApp().isKeepCompanyContacts();
    /**
     * Weak references let detached holders be collected. Cleared entries are pruned only in
     * refreshHoldersForJids.
     */
    private List<WeakReference<DirectoryViewHolder>> holders = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the adapter. The
     * debounced refresh, the highlight reset and the delayed redraw all run there.
     */
    private Handler handler = new Handler();
    /**
     * Every bind of a buddy row appends its jid, repeats included, so the list grows until
     * drainBoundJids is called with clear set to true.
     */
    private List<String> boundJids = new ArrayList<>();
    /**
     * Ids (getId) of groups the user has expanded. Items created again by updateGroup or
     * upsertGroup take their expanded flag from this set, which outlives list rebuilds.
     */
    private Set<String> expandedGroupIds = new HashSet<>();
    /**
     * One listener instance is given to every holder in onCreateViewHolder and routes each
     * callback to a private adapter method.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onRefreshCount(MMZoomBuddyGroup group) {
            IMDirectoryAdapter.this.notifyRefreshCount(group);
        }

        @Override
        public void onItemClick(Object item, DirectoryViewHolder holder) {
            IMDirectoryAdapter.this.handleItemClick(item, holder);
        }

        @Override
        public void onLastItemShown(MMZoomBuddyGroup group) {
            IMDirectoryAdapter.this.notifyLastItemShown(group);
        }
    };
    /**
     * Read only in getItemId, where it switches DirectoryItem rows to hash-based ids.
     */
    private final boolean stableIdsEnabled;
    private Context context;

    /**
     * The context is assigned before initGroupItems because that method loads every label from its
     * resources.
     */
    public IMDirectoryAdapter(boolean stableIdsEnabled, Context context) {
        this.stableIdsEnabled = stableIdsEnabled;
        this.context = context;
        initGroupItems();
    }

    /**
     * Posts BuddyGroupEntry with 1, whereas notifyRefreshCount posts it with 0; subscribers tell
     * the two requests apart by that value.
     */
    private void notifyLastItemShown(MMZoomBuddyGroup group) {
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("onLastItemShownInGroup, group name:").append(group.getName()).toString());
        EventBus.getDefault().post(new BuddyGroupEntry(1, group));
    }

    /**
     * Handles a tap on any row. A group row is expanded or collapsed in place with range
     * notifications, which keeps the scroll position, while the invite row and buddy rows only
     * post events. Category headers carry no buddyGroup, so taps on them do nothing.
     */
    private void handleItemClick(Object displayItem, DirectoryViewHolder holder) {
        if (displayItem instanceof InvitePlaceholderItem) {
            EventBus.getDefault().post(new Placeholder());
        } else if (displayItem instanceof DirectoryItem) {
            DirectoryItem item = (DirectoryItem) displayItem;
            if (item.buddyGroup != null) {
                // Finds the row by identity rather than by equals. If the item is no longer in
                // displayItems, for example a holder bound before a rebuild, nothing is toggled.
                int i = 0;
                while (i < this.displayItems.size() && this.displayItems.get(i) != item) {
                    i++;
                }
                if (i == this.displayItems.size()) {
                    return;
                }
                item.expanded ^= true;
                // A group without an id is still toggled, but it is not recorded in the set, so an
                // item recreated later for it starts collapsed.
                if (!StringHelper.isEmpty(item.buddyGroup.getId())) {
                    if (item.expanded) {
                        this.expandedGroupIds.add(item.buddyGroup.getId());
                    } else {
                        this.expandedGroupIds.remove(item.buddyGroup.getId());
                    }
                }
                // Opening or closing the contact-requests header marks every received request as
                // read. The badge is zeroed even when setAllRequestAsReaded fails, but the sync
                // and the notification removal happen only when it succeeds.
                if (item == this.contactRequestsItem) {
                    ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (messenger != null && messenger.getUnreadReceiveRequestCount() > 0) {
                        if (messenger.setAllRequestAsReaded()) {
                            messenger.syncAllSubScribeReqAsReaded();
                            NotificationMgr.removeSessionNotification(this.context, messenger.getContactRequestsSessionID());
                        }
                        item.unreadCount = 0;
                    }
                }
                // When the tapped header is the one pinned at the top, the pinned copy is redrawn
                // so its arrow and count match the toggled state.
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView instanceof PinnedSectionRecyclerView) {
                    PinnedSectionRecyclerView pinnedSectionRecyclerView = (PinnedSectionRecyclerView) recyclerView;
                    int currentPinnedSection = pinnedSectionRecyclerView.getCurrentPinnedSection();
                    if (currentPinnedSection >= 0 && getItemAt(currentPinnedSection) == displayItem) {
                        pinnedSectionRecyclerView.refreshPinnedSection();
                    }
                }
                // A group with no children has no rows to insert or remove, so only the header is
                // redrawn.
                if (!CollectionUtils.isEmpty(item.children)) {
                    if (item.expanded) {
                        // setBuddies leaves childrenSorted true after a partial load. Resetting it
                        // here makes the first expand after a partial load sort the full list.
                        if (item.partiallyLoaded) {
                            item.childrenSorted = false;
                            item.partiallyLoaded = false;
                        }
                        int size = item.children.size();
                        item.sortChildren();
                        // Children go directly below the header. Example: header at position 4
                        // with three children inserts them at 5, 6 and 7 and calls
                        // notifyItemRangeInserted(5, 3).
                        int insertStart = i + 1;
                        this.displayItems.addAll(insertStart, item.children);
                        notifyItemRangeInserted(insertStart, size);
                        ZMLog.i(TAG, "onItemClick  Expanded group:%s size: %d", item.buddyGroup.getName(), Integer.valueOf(size));
                    } else {
                        // Collapse removes the run of child rows under the header. Example: header
                        // at 4, children at 5 to 7 and the next header at 8 gives removeCount 3,
                        // and rows 5 to 7 are cleared.
                        int removeStart = i + 1;
                        int removeCount;
                        if (removeStart < this.displayItems.size()) {
                            removeCount = 0;
                            // count the children shown below the group header, stopping past 5000
                            for (int j = removeStart; j < this.displayItems.size() && this.displayItems.get(j) instanceof DirectoryItem; j++) {
                                DirectoryItem child = (DirectoryItem) this.displayItems.get(j);
                                // A row counts as a child if it has a buddy, is the invite
                                // placeholder or holds a request; the first row that is none of
                                // these, normally the next header, ends the run. Because of the
                                // short-circuit the counter only rises on child rows, and it stops
                                // at 5001.
                                if (child.buddy == null && !(child instanceof InvitePlaceholderItem) && child.subscribeRequest == null || ++removeCount > 5000) {
                                    break;
                                }
                            }
                            // Past 5000 rows a range removal is skipped and a debounced rebuild is
                            // scheduled instead. The rows stay on screen up to 2000 ms, but
                            // expanded is already false, so the rebuild leaves them out.
                            if (removeCount > 5000) {
                                scheduleRefresh();
                            } else if (removeCount > 0) {
                                this.displayItems.subList(removeStart, removeStart + removeCount).clear();
                                notifyItemRangeRemoved(removeStart, removeCount);
                            }
                        } else {
                            removeCount = 0;
                        }
                        ZMLog.i(TAG, "onItemClick  unExpanded group:%s size: %d", item.buddyGroup.getName(), Integer.valueOf(removeCount));
                    }
                } else if (item.buddyGroup.getType() == 78) {
                    EventBus.getDefault().post(new AssignedGroupClickEvent(item.buddyGroup));
                }
                // Announces the new state and redraws the header so its arrow and count match the
                // expanded flag.
                announceGroupState(item);
                notifyItemChanged(i);
            }
        } else if (displayItem instanceof ZmBuddyMetaInfo) {
            EventBus.getDefault().post(new BuddyMetaHolder((ZmBuddyMetaInfo) displayItem));
        }
    }

    /**
     * Speaks the group's new state, only while accessibility is active and a RecyclerView is set.
     * It chooses one of four strings by expanded and by whether unreadCount is above 0; the unread
     * variants give the unread count, the others getMemberCount.
     */
    private void announceGroupState(DirectoryItem item) {
        if (!AccessibilityUtils.isAccessibilityActive(this.context)) {
            return;
        }
        MMZoomBuddyGroup group = item.buddyGroup;
        if (group != null && this.recyclerView != null) {
            Resources resources = this.context.getResources();
            String text;
            if (item.unreadCount > 0) {
                text = item.expanded
                        ? resources.getString(R.string.zm_accessibility_contacts_group_expanded_unread_138733, StringHelper.safeString(group.getName()), Integer.valueOf(item.unreadCount))
                        : resources.getString(R.string.zm_accessibility_contacts_group_collapsed_unread_138733, StringHelper.safeString(group.getName()), Integer.valueOf(item.unreadCount));
            } else {
                text = item.expanded
                        ? resources.getString(R.string.zm_accessibility_contacts_group_expanded_103023, StringHelper.safeString(group.getName()), Integer.valueOf(item.getMemberCount()))
                        : resources.getString(R.string.zm_accessibility_contacts_group_collapsed_103023, StringHelper.safeString(group.getName()), Integer.valueOf(item.getMemberCount()));
            }
            AccessibilityUtils.announceText(this.recyclerView, text);
        }
    }

    /**
     * Appends a group row and, when the group is expanded and has children, all of its children
     * after it. With sort true the children are ordered first through sortChildren.
     */
    private void addGroupWithChildren(DirectoryItem groupItem, List<Object> displayItems, boolean sort) {
        if (groupItem != null && displayItems != null) {
            displayItems.add(groupItem);
            if (groupItem.expanded && groupItem.children != null) {
                if (sort) {
                    groupItem.sortChildren();
                }
                displayItems.addAll(groupItem.children);
            }
        }
    }

    /**
     * Posts BuddyGroupEntry with 0, the same event type that notifyLastItemShown posts with 1.
     */
    private void notifyRefreshCount(MMZoomBuddyGroup group) {
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("onRefreshGroupContactsCount, group name:").append(group.getName()).toString());
        EventBus.getDefault().post(new BuddyGroupEntry(0, group));
    }

    /**
     * Creates the fixed items. Category headers (type 0) carry only a title and no buddyGroup;
     * group items (type 1) get an empty MMZoomBuddyGroup that holds their display name and, later,
     * counts copied from the real groups.
     */
    private void initGroupItems() {
        DirectoryItem myContacts = new DirectoryItem();
        this.myContactsItem = myContacts;
        myContacts.type = 0;
        myContacts.title = this.context.getResources().getString(R.string.zm_mm_lbl_my_contacts_149054);
        DirectoryItem assignedGroups = new DirectoryItem();
        this.assignedGroupsItem = assignedGroups;
        assignedGroups.type = 0;
        assignedGroups.title = this.context.getResources().getString(R.string.zm_mm_lbl_assigned_groups_331904);
        DirectoryItem allContacts = new DirectoryItem();
        this.allContactsItem = allContacts;
        allContacts.type = 0;
        allContacts.title = this.context.getResources().getString(R.string.zm_mm_lbl_all_contacts_149054);
        DirectoryItem companyContacts = new DirectoryItem();
        this.companyContactsItem = companyContacts;
        companyContacts.type = 1;
        companyContacts.buddyGroup = new MMZoomBuddyGroup();
        this.companyContactsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_company_contacts_68451));
        DirectoryItem pendingGroup = new DirectoryItem();
        this.pendingGroupItem = pendingGroup;
        pendingGroup.type = 1;
        pendingGroup.buddyGroup = new MMZoomBuddyGroup();
        this.pendingGroupItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_tbd_68451));
        DirectoryItem autoAnswerGroup = new DirectoryItem();
        this.autoAnswerGroupItem = autoAnswerGroup;
        autoAnswerGroup.type = 1;
        autoAnswerGroup.buddyGroup = new MMZoomBuddyGroup();
        this.autoAnswerGroupItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_auto_answer_contacts_68451));
        // The starred group uses MyNoteGroupItem for its ordering rule, and the external group
        // uses ExternalGroupItem, which starts with an invite placeholder child.
        DirectoryItem myNoteGroupItem = new MyNoteGroupItem();
        this.starContactsItem = myNoteGroupItem;
        myNoteGroupItem.type = 1;
        myNoteGroupItem.buddyGroup = new MMZoomBuddyGroup();
        this.starContactsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_star_contacts_68451));
        DirectoryItem phoneContacts = new DirectoryItem();
        this.phoneContactsItem = phoneContacts;
        phoneContacts.type = 1;
        phoneContacts.buddyGroup = new MMZoomBuddyGroup();
        this.phoneContactsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_phone_contacts_105180));
        DirectoryItem vipContacts = new DirectoryItem();
        this.vipContactsItem = vipContacts;
        vipContacts.type = 1;
        vipContacts.buddyGroup = new MMZoomBuddyGroup();
        this.vipContactsItem.buddyGroup.setName(this.context.getString(R.string.zm_mm_lbl_vip_contacts_362284));
        DirectoryItem externalGroupItem = new ExternalGroupItem();
        this.externalContactsItem = externalGroupItem;
        externalGroupItem.type = 1;
        externalGroupItem.buddyGroup = new MMZoomBuddyGroup();
        this.externalContactsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_external_contacts_68451));
        DirectoryItem roomSystems = new DirectoryItem();
        this.roomSystemsItem = roomSystems;
        roomSystems.type = 1;
        roomSystems.buddyGroup = new MMZoomBuddyGroup();
        this.roomSystemsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_mm_lbl_room_systems_82945));
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // The contact-requests group exists only when imChatGetOption() returns 2; it cannot
        // appear later in this adapter's lifetime.
        if (messenger != null && messenger.imChatGetOption() == 2) {
            DirectoryItem contactRequests = new DirectoryItem();
            this.contactRequestsItem = contactRequests;
            contactRequests.type = 1;
            contactRequests.buddyGroup = new MMZoomBuddyGroup();
            this.contactRequestsItem.buddyGroup.setName(this.context.getResources().getString(R.string.zm_contact_requests_83123));
        }
        // With SIP calling disabled, the starred and external groups start expanded.
        if (!CmmSIPCallManager.getInstance().isSipCallEnabled()) {
            this.starContactsItem.expanded = true;
            this.externalContactsItem.expanded = true;
        }
    }

    /**
     * Flattens the model into display order. The My Contacts section holds the starred, phone,
     * personal, external, other, request, VIP and auto-answer groups. Then come an assigned-groups
     * section and an All Contacts section, each added only when it has content. The sort flag is
     * passed to addGroupWithChildren for every group.
     */
    private List<Object> buildItemList(boolean sort) {
        List<Object> list = new ArrayList<>();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // With no messenger the list is empty, and refreshItems then shows no rows at all.
        if (messenger == null) {
            return list;
        }
        int personalGroupOption = messenger.personalGroupGetOption();
        list.add(this.myContactsItem);
        List<DirectoryItem> personalGroups = new ArrayList<>();
        List<DirectoryItem> assignedGroups = new ArrayList<>();
        List<DirectoryItem> otherGroups = new ArrayList<>();
        // Sorts groupItems into buckets. Type 500 groups are kept only when
        // personalGroupGetOption() is 1, type 78 groups go to the assigned section, and type 61
        // groups are never listed. Any other group is listed only when user-group sync is on.
        for (DirectoryItem item : this.groupItems) {
            MMZoomBuddyGroup group = item.buddyGroup;
            if (group == null) {
                continue;
            }
            if (group.getType() == 500) {
                if (personalGroupOption == 1) {
                    personalGroups.add(item);
                }
                continue;
            }
            if (group.getType() == 78) {
                assignedGroups.add(item);
                continue;
            }
            if (group.getType() != 61 && this.syncUserGroupEnabled) {
                otherGroups.add(item);
            }
        }
        // Sections are ordered by group name with GroupNameComparator. The room and type 77 field
        // lists are sorted in place, so their stored order changes too.
        GroupNameComparator comparator = new GroupNameComparator();
        Collections.sort(personalGroups, comparator);
        Collections.sort(assignedGroups, comparator);
        Collections.sort(otherGroups, comparator);
        Collections.sort(this.zoomRoomGroupItems, comparator);
        Collections.sort(this.zpaGroupItems, comparator);
        addGroupWithChildren(this.starContactsItem, list, sort);
        // The phone group needs a registered phone number, or SIP calling with an active PBX, and
        // it also needs a member count above 0.
        if ((ContactPhoneUtils.isPhoneRegistered() || CmmSIPCallManager.getInstance().isSipCallEnabled() && CmmSIPCallManager.getInstance().isPBXActive())
                && !this.phoneContactsItem.isEmptyGroup()) {
            addGroupWithChildren(this.phoneContactsItem, list, sort);
        }
        for (DirectoryItem item : personalGroups) {
            addGroupWithChildren(item, list, sort);
        }
        addGroupWithChildren(this.externalContactsItem, list, sort);
        addGroupWithChildren(this.otherGroupItem, list, sort);
        DirectoryItem contactRequests = this.contactRequestsItem;
        if (contactRequests != null) {
            addGroupWithChildren(contactRequests, list, sort);
        }
        // With VIP contacts enabled, the boss role shows its own VIP group and the assistant role
        // shows one group per boss, both roles possibly applying at once.
        if (CmmSIPCallManager.getInstance().isVipContactEnabled()) {
            if (CmmSIPCallManager.getInstance().isBossRole()) {
                addGroupWithChildren(this.vipContactsItem, list, sort);
            }
            if (CmmSIPCallManager.getInstance().isAssistantRole()) {
                for (DirectoryItem item : this.assistantVipItems) {
                    addGroupWithChildren(item, list, sort);
                }
            }
        }
        // The auto-answer group is hidden while getMemberCount() returns 0.
        if (!this.autoAnswerGroupItem.isEmptyGroup()) {
            addGroupWithChildren(this.autoAnswerGroupItem, list, sort);
        }
        // Both lower sections are gathered apart from list and appended at the end, so that they
        // follow every My Contacts group.
        List<Object> sectionItems = new ArrayList<>();
        // The assigned-groups header appears only when at least one type 78 group exists.
        if (!CollectionUtils.isEmpty(assignedGroups)) {
            sectionItems.add(this.assignedGroupsItem);
            for (DirectoryItem item : assignedGroups) {
                addGroupWithChildren(item, sectionItems, sort);
            }
        }
        // The All Contacts header appears when any group that could follow it is non-empty.
        if (!this.zpaGroupItems.isEmpty() || !this.zoomRoomGroupItems.isEmpty() || !this.companyContactsItem.isEmptyGroup()
                || !CollectionUtils.isEmpty(otherGroups) || !this.roomSystemsItem.isEmptyGroup() || !this.pendingGroupItem.isEmptyGroup()) {
            sectionItems.add(this.allContactsItem);
            if (!this.zoomRoomGroupItems.isEmpty()) {
                for (DirectoryItem item : this.zoomRoomGroupItems) {
                    addGroupWithChildren(item, sectionItems, sort);
                }
            }
            if (!this.zpaGroupItems.isEmpty()) {
                for (DirectoryItem item : this.zpaGroupItems) {
                    addGroupWithChildren(item, sectionItems, sort);
                }
            }
            if (!this.roomSystemsItem.isEmptyGroup()) {
                addGroupWithChildren(this.roomSystemsItem, sectionItems, sort);
            }
            // With sync off and a non-empty company group, only the company group is added.
            // Otherwise the company group is added when keepCompanyContacts is set, even while
            // empty, and the synced groups follow. Example: sync off and company empty takes the
            // else branch, and otherGroups is empty because sync is off.
            if (!this.syncUserGroupEnabled && !this.companyContactsItem.isEmptyGroup()) {
                addGroupWithChildren(this.companyContactsItem, sectionItems, sort);
            } else {
                if (this.keepCompanyContacts) {
                    addGroupWithChildren(this.companyContactsItem, sectionItems, sort);
                }
                for (DirectoryItem item : otherGroups) {
                    addGroupWithChildren(item, sectionItems, sort);
                }
            }
            if (!this.pendingGroupItem.isEmptyGroup()) {
                addGroupWithChildren(this.pendingGroupItem, sectionItems, sort);
            }
        }
        if (sectionItems.size() > 0) {
            list.addAll(sectionItems);
        }
        return list;
    }

    /**
     * Maps view types to holders: 1 group, 2 buddy, 3 invite, 4 request, and 0 or any other value
     * to a category header. Each holder gets the shared listener and is recorded weakly for
     * refreshHoldersForJids.
     */
    @Override
    public DirectoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        DirectoryViewHolder holder;
        if (viewType == 1) {
            holder = new GroupViewHolder(View.inflate(this.context, R.layout.zm_directory_cate_expand_item, null), this.context.getResources().getString(R.string.zm_accessibility_contacts_group_expanded_103023), this.context.getResources().getString(R.string.zm_accessibility_contacts_group_collapsed_103023));
        } else if (viewType == 2) {
            holder = new AddressBookViewHolder(new IMAddrBookItemView(this.context));
        } else if (viewType == 3) {
            holder = new InviteViewHolder(View.inflate(this.context, R.layout.zm_item_invite_phone_address, null));
        } else if (viewType == 4) {
            holder = new SubscribeRequestViewHolder(new ZoomSubscribeRequestItemView(this.context));
        } else {
            holder = new CategoryViewHolder(View.inflate(this.context, R.layout.zm_directory_cate_item, null), this.context.getResources().getString(R.string.zm_accessibility_contacts_category_head_103023));
        }
        holder.setClickListener(this.itemClickListener);
        this.holders.add(new WeakReference<>(holder));
        return holder;
    }

    @Override
    public void release() {
    }

    /**
     * Needed for pinned-header refresh, accessibility announcements, handleItemClickAt and
     * performLongClickAt; each of them skips its work while this is null.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Routes one group's members into the matching item by group type. setChildren merges rather
     * than replaces, so repeated calls add to the existing children, with duplicates dropped by
     * buddy equality. With refresh true, a debounced rebuild follows.
     */
    public void updateGroup(MMZoomBuddyGroup group, Collection<ZmBuddyMetaInfo> buddies, boolean refresh) {
        if (group == null || buddies == null) {
            return;
        }
        // With sync on and company contacts not kept, groups inside company contacts are dropped
        // entirely.
        if (this.syncUserGroupEnabled && !this.keepCompanyContacts && group.isInCompanyContacts()) {
            return;
        }
        // The else branch at the bottom runs only when sync is off and the group is in company
        // contacts; its members then all go to the company item.
        if (this.syncUserGroupEnabled || !group.isInCompanyContacts()) {
            int type = group.getType();
            if (type == 0) {
                this.externalContactsItem.setChildren(buddies);
            } else if (type == 1 || type == 2) {
                // Types 1 and 2 fill the company item only when keepCompanyContacts is set;
                // otherwise they are ignored.
                if (this.keepCompanyContacts) {
                    this.companyContactsItem.setChildren(buddies);
                    this.companyContactsItem.buddyGroup.setBuddyCount(group.getBuddyCount());
                    // With count refresh enabled, the ids and count fields are copied onto the
                    // company item's own group, so that the count refresh and
                    // updateGroupFromServer can address the real group.
                    if (ContactCountHelper.isCountRefreshEnabled() && group.getType() == 1) {
                        this.companyContactsItem.buddyGroup.setId(group.getId());
                        this.companyContactsItem.buddyGroup.setXmppGroupID(group.getXmppGroupID());
                        this.companyContactsItem.buddyGroup.setBuddyGroupMemberCountMode(group.getBuddyGroupMemberCountMode());
                        this.companyContactsItem.buddyGroup.setFuzzyMemberCount(group.getFuzzyMemberCount());
                        this.companyContactsItem.buddyGroup.setTotalMemberCount(group.getTotalMemberCount());
                    }
                }
            } else if (type == 10) {
                this.phoneContactsItem.setChildren(buddies);
            } else if (type == 50) {
                this.autoAnswerGroupItem.setChildren(buddies);
            } else if (type == 74) {
                // The pending group keeps its own group object and copies the buddy count and,
                // with count refresh enabled, the ids and count fields from the incoming group.
                this.pendingGroupItem.setChildren(buddies);
                MMZoomBuddyGroup pendingGroup = this.pendingGroupItem.buddyGroup;
                if (pendingGroup != null) {
                    pendingGroup.setBuddyCount(group.getBuddyCount());
                    if (ContactCountHelper.isCountRefreshEnabled()) {
                        this.pendingGroupItem.buddyGroup.setId(group.getId());
                        this.pendingGroupItem.buddyGroup.setXmppGroupID(group.getXmppGroupID());
                        this.pendingGroupItem.buddyGroup.setBuddyGroupMemberCountMode(group.getBuddyGroupMemberCountMode());
                        this.pendingGroupItem.buddyGroup.setFuzzyMemberCount(group.getFuzzyMemberCount());
                        this.pendingGroupItem.buddyGroup.setTotalMemberCount(group.getTotalMemberCount());
                    }
                }
            } else if (type == 76) {
                // The other-group item is created once, named after the first type 76 group
                // received; later calls only merge members.
                if (this.otherGroupItem == null) {
                    DirectoryItem otherGroup = new DirectoryItem();
                    this.otherGroupItem = otherGroup;
                    otherGroup.type = 1;
                    otherGroup.buddyGroup = new MMZoomBuddyGroup();
                    this.otherGroupItem.buddyGroup.setName(group.getName());
                }
                this.otherGroupItem.setChildren(buddies);
            } else if (type == 83) {
                ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                if (messenger != null) {
                    String bossId = group.getBossId();
                    ZoomBuddy myself = messenger.getMyself();
                    if (bossId == null || myself == null || !bossId.equals(myself.getJid())) {
                        // VIP group of a boss this user assists; the group name holds the boss's jid
                        ZMLog.i(TAG, "assistant's vip group");
                        DirectoryItem vipItem = new DirectoryItem();
                        vipItem.type = 1;
                        vipItem.buddyGroup = group;
                        ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
                        // A null name becomes an empty jid, which the buddy lookup then resolves
                        // or not.
                        String bossJid = group.getName() != null ? group.getName() : "";
                        ZmBuddyMetaInfo boss = instance.getBuddyByJid(bossJid);
                        if (boss != null) {
                            // When the boss's screen name is blank, a vCard refresh is requested,
                            // but this label is still built from the blank name.
                            if (StringHelper.isBlank(boss.getScreenName())) {
                                messenger.refreshBuddyVCard(bossJid, true);
                            }
                            vipItem.buddyGroup.setName(this.context.getString(R.string.zm_mi_operate_someones_vip_contact_362284, boss.getScreenName()));
                        } else {
                            vipItem.buddyGroup.setName(group.getName());
                        }
                        vipItem.expanded = this.expandedGroupIds.contains(group.getId());
                        vipItem.setChildren(buddies);
                        // Each call appends a new assistant item; calling twice for the same group
                        // lists it twice until clearVipGroup or clearGroupMembers runs.
                        this.assistantVipItems.add(vipItem);
                    } else {
                        ZMLog.i(TAG, "boss's vip group");
                        // The boss branch swaps in the incoming group object and renames that
                        // object itself, so the caller's group now carries the localized label.
                        this.vipContactsItem.buddyGroup = group;
                        group.setName(this.context.getString(R.string.zm_mm_lbl_vip_contacts_362284));
                        this.vipContactsItem.expanded = this.expandedGroupIds.contains(group.getId());
                        this.vipContactsItem.setChildren(buddies);
                    }
                }
            } else if (type != 4 && type != 61) {
                List<DirectoryItem> targetList = this.groupItems;
                if (group.isZoomRoomGroup()) {
                    targetList = this.zoomRoomGroupItems;
                } else if (group.getType() == 77) {
                    targetList = this.zpaGroupItems;
                }
                boolean found = false;
                for (DirectoryItem item : targetList) {
                    // An existing item with the same XMPP id gets the members merged in, but keeps
                    // its old buddyGroup object.
                    if (item.buddyGroup != null && TextUtils.equals(group.getXmppGroupID(), item.buddyGroup.getXmppGroupID())) {
                        item.setChildren(buddies);
                        found = true;
                        break;
                    }
                }
                // A new item is created with the remembered expanded state. The room and type 77
                // renames happen only on creation and change the incoming group object, which the
                // item already holds.
                if (!found) {
                    DirectoryItem newItem = new DirectoryItem();
                    newItem.type = 1;
                    newItem.buddyGroup = group;
                    newItem.expanded = this.expandedGroupIds.contains(group.getId());
                    newItem.title = group.getName();
                    newItem.setChildren(buddies);
                    targetList.add(newItem);
                    if (targetList == this.zoomRoomGroupItems && StringHelper.isEqual(group.getName(), "Zoom Rooms")) {
                        group.setName(this.context.getResources().getString(R.string.zm_mm_lbl_room_contacts_68451));
                    }
                    if (targetList == this.zpaGroupItems && group.getType() == 77) {
                        group.setName(this.context.getResources().getString(R.string.zm_mm_lbl_zpa_contacts_352631));
                    }
                }
            }
        } else {
            this.companyContactsItem.setChildren(buddies);
            this.companyContactsItem.buddyGroup.setBuddyCount(group.getBuddyCount());
            if (ContactCountHelper.isCountRefreshEnabled() && group.getType() == 1) {
                this.companyContactsItem.buddyGroup.setId(group.getId());
                this.companyContactsItem.buddyGroup.setXmppGroupID(group.getXmppGroupID());
                this.companyContactsItem.buddyGroup.setBuddyGroupMemberCountMode(group.getBuddyGroupMemberCountMode());
                this.companyContactsItem.buddyGroup.setFuzzyMemberCount(group.getFuzzyMemberCount());
                this.companyContactsItem.buddyGroup.setTotalMemberCount(group.getTotalMemberCount());
            }
        }
        if (refresh) {
            scheduleRefresh();
        }
    }

    /**
     * Sets expanded on shown group rows with that XMPP id without touching expandedGroupIds or the
     * list; the children appear at the next rebuild, because addGroupWithChildren reads the flag.
     */
    public void markGroupExpanded(String groupXmppId) {
        for (Object displayItem : this.displayItems) {
            if (displayItem instanceof DirectoryItem) {
                DirectoryItem directoryItem = (DirectoryItem) displayItem;
                MMZoomBuddyGroup group = directoryItem.buddyGroup;
                if (group != null && TextUtils.equals(groupXmppId, group.getXmppGroupID())) {
                    directoryItem.expanded = true;
                }
            }
        }
    }

    /**
     * Adds members as a complete load, without forcing the buddy lookup.
     */
    public void addMembersToGroup(String groupId, Collection<String> jids) {
        loadGroupMembers(groupId, jids, false, true);
    }

    /**
     * Merges members by jid into a group found by XMPP id or by assigned-group id. Count-refresh
     * company groups (group type 1) fill the company item; all others fill a matching entry of
     * groupItems. A group found only in the room or type 77 lists is not updated.
     */
    public void loadGroupMembers(String groupId, Collection<String> jids, boolean forceLoad, boolean complete) {
        if (TextUtils.isEmpty(groupId) || CollectionUtils.isEmpty(jids)) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddyGroup buddyGroup = messenger.getBuddyGroupByXMPPId(groupId);
        if (buddyGroup == null) {
            buddyGroup = messenger.getAssignedGroupByID(groupId);
        }
        if (buddyGroup == null) {
            return;
        }
        ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
        // Everything except a group of type 1 with count refresh enabled takes the groupItems
        // path; the else branch handles that company case.
        if (!ContactCountHelper.isCountRefreshEnabled() || buddyGroup.getGroupType() != 1) {
            DirectoryItem target = null;
            for (DirectoryItem item : this.groupItems) {
                MMZoomBuddyGroup group = item.buddyGroup;
                if (group != null && (TextUtils.equals(groupId, group.getXmppGroupID()) || TextUtils.equals(groupId, item.buddyGroup.getId()))) {
                    target = item;
                    break;
                }
            }
            if (target != null) {
                if (target.children == null) {
                    target.children = new ArrayList<>();
                }
                List<ZmBuddyMetaInfo> buddies = new ArrayList<>();
                for (String jid : jids) {
                    // The lookup's second argument is true for batches of at most 50 jids or with
                    // forceLoad. Example: 120 jids without forceLoad pass false for every jid.
                    ZmBuddyMetaInfo buddy = instance.getBuddyByJid(jid, jids.size() <= 50 || forceLoad);
                    if (buddy != null) {
                        buddies.add(buddy);
                    }
                }
                // Merges the new members and sets the load flags; with complete false, the
                // selected child is flagged to request more when it is bound.
                target.setBuddies(buddies, true, complete);
                // The stored count becomes the merged child count, for example 40 children after
                // merging 10 new jids into 30.
                target.buddyGroup.setBuddyCount(target.children.size());
                // A collapsed group only needs its header count redrawn. An expanded group is
                // rebuilt at once, sorted only when the load is complete.
                if (!target.expanded) {
                    notifyDataSetChanged();
                } else {
                    refreshItems(true, complete);
                }
            }
        } else {
            List<ZmBuddyMetaInfo> buddies = new ArrayList<>();
            for (String jid : jids) {
                ZmBuddyMetaInfo buddy = instance.getBuddyByJid(jid, jids.size() <= 50 || forceLoad);
                if (buddy != null) {
                    buddies.add(buddy);
                }
            }
            this.companyContactsItem.setBuddies(buddies, true, complete);
            MMZoomBuddyGroup companyGroup = this.companyContactsItem.buddyGroup;
            if (companyGroup != null) {
                companyGroup.setTotalMemberCount(buddyGroup.getTotalMemberCount());
            }
            if (!this.companyContactsItem.expanded) {
                notifyDataSetChanged();
            } else {
                refreshItems(true, complete);
            }
        }
        // A second full redraw runs 1500 ms later on every path through this method, including
        // when no matching group was found.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IMDirectoryAdapter.this.notifyDataSetChanged();
            }
        }, 1500L);
    }

    /**
     * Replaces, rather than merges, the room-systems members by clearing first.
     */
    public void setRoomSystemMembers(Collection<ZmBuddyMetaInfo> buddies, boolean refresh) {
        this.roomSystemsItem.clearChildren();
        this.roomSystemsItem.setChildren(buddies);
        if (refresh) {
            scheduleRefresh();
        }
    }

    /**
     * Replaces the request rows and sets the header badge directly from unreadCount.
     */
    public void setContactRequests(Collection<ZoomSubscribeRequestItem> requests, boolean refresh, int unreadCount) {
        if (this.contactRequestsItem == null) {
            return;
        }
        this.contactRequestsItem.clearChildren();
        this.contactRequestsItem.setRequests(requests, false);
        this.contactRequestsItem.unreadCount = unreadCount;
        if (refresh) {
            scheduleRefresh();
        }
    }

    /**
     * Removes items from all three group lists by getId. After a removal the index steps back one,
     * so the item that moved into that slot is checked too.
     */
    public void removeGroupsByIds(List<String> groupIds) {
        boolean removed = false;
        for (int i = 0; i < this.zoomRoomGroupItems.size(); i++) {
            MMZoomBuddyGroup group = this.zoomRoomGroupItems.get(i).buddyGroup;
            if (group != null && groupIds.contains(group.getId())) {
                this.zoomRoomGroupItems.remove(i);
                i--;
                removed = true;
            }
        }
        for (int i = 0; i < this.zpaGroupItems.size(); i++) {
            MMZoomBuddyGroup group = this.zpaGroupItems.get(i).buddyGroup;
            if (group != null && groupIds.contains(group.getId())) {
                this.zpaGroupItems.remove(i);
                i--;
                removed = true;
            }
        }
        for (int i = 0; i < this.groupItems.size(); i++) {
            MMZoomBuddyGroup group = this.groupItems.get(i).buddyGroup;
            if (group != null && groupIds.contains(group.getId())) {
                this.groupItems.remove(i);
                i--;
                removed = true;
            }
        }
        if (removed) {
            scheduleRefresh();
        }
    }

    /**
     * Binds the row, records a buddy's jid for drainBoundJids, and fires the load-more callback
     * when a flagged child is shown and both the listener and its group are present.
     */
    @Override
    public void onBindViewHolder(DirectoryViewHolder holder, int position) {
        Object itemAt = getItemAt(position);
        if (itemAt == null) {
            return;
        }
        holder.bindItem(itemAt);
        if (itemAt instanceof DirectoryItem) {
            DirectoryItem directoryItem = (DirectoryItem) itemAt;
            ZmBuddyMetaInfo buddy = directoryItem.buddy;
            if (buddy != null) {
                this.boundJids.add(buddy.getJid());
                if (directoryItem.triggersLoadMore) {
                    ItemClickListener listener = holder.clickListener;
                    if (listener != null) {
                        MMZoomBuddyGroup group = directoryItem.buddyGroup;
                        if (group != null) {
                            listener.onLastItemShown(group);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reacts to a change of one request, matched by request index. Accepted or declined requests
     * lose both their row and their child entry; any other change refreshes the child's request
     * data from the messenger's current list.
     */
    public void onSubscribeRequestUpdated(SubscribeRequestEvent event) {
        if (this.contactRequestsItem == null) {
            return;
        }
        ZoomSubscribeRequestItem request = event.getRequestItem();
        if (request == null) {
            return;
        }
        int position;
        // Afterwards position equals displayItems.size() when the request has no shown row, and
        // each later notify is guarded by that check.
        for (position = 0; position < this.displayItems.size(); position++) {
            Object displayItem = this.displayItems.get(position);
            if (displayItem instanceof DirectoryItem) {
                ZoomSubscribeRequestItem shown = ((DirectoryItem) displayItem).subscribeRequest;
                if (shown != null && shown.getRequestIndex() == request.getRequestIndex()) {
                    break;
                }
            }
        }
        if (!event.isAccepted() && !event.isDeclined()) {
            // Child objects are the same instances as the shown rows, so replacing
            // child.subscribeRequest is enough for notifyItemChanged to draw the new data.
            List<DirectoryItem> children = this.contactRequestsItem.children;
            if (children != null) {
                for (DirectoryItem child : children) {
                    ZoomSubscribeRequestItem childRequest = child.subscribeRequest;
                    if (childRequest != null && childRequest.getRequestIndex() == request.getRequestIndex()) {
                        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                        if (messenger != null) {
                            for (int i = 0; i < messenger.getSubscribeRequestCount(); i++) {
                                ZoomSubscribeRequest subscribeRequest = messenger.getSubscribeRequestAt(i);
                                if (subscribeRequest != null && subscribeRequest.getRequestIndex() == request.getRequestIndex()) {
                                    ZoomSubscribeRequestItem updated = ZoomSubscribeRequestItem.fromSubcribeRequest(subscribeRequest, messenger);
                                    if (updated != null) {
                                        child.subscribeRequest = updated;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (position != this.displayItems.size()) {
                notifyItemChanged(position);
            }
        } else {
            // Removes the shown row first, then the child, so that the next rebuild does not bring
            // the row back.
            if (position != this.displayItems.size()) {
                this.displayItems.remove(position);
                notifyItemRemoved(position);
            }
            List<DirectoryItem> children = this.contactRequestsItem.children;
            if (children != null) {
                Iterator<DirectoryItem> iterator = children.iterator();
                boolean removed = false;
                while (iterator.hasNext()) {
                    ZoomSubscribeRequestItem childRequest = iterator.next().subscribeRequest;
                    if (childRequest != null && childRequest.getRequestIndex() == request.getRequestIndex()) {
                        iterator.remove();
                        removed = true;
                    }
                }
                // The header is redrawn so that its member count drops after the removal.
                if (removed) {
                    for (int i = 0; i < this.displayItems.size(); i++) {
                        if (this.displayItems.get(i) == this.contactRequestsItem) {
                            notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Empties the children of every shown item and forgets the ordinary groups. The room, type 77
     * and VIP lists are kept. Without reset, the stale rows stay in displayItems until the next
     * rebuild.
     */
    public void clearData(boolean reset) {
        ZMLog.i(TAG, "clearData");
        for (Object displayItem : this.displayItems) {
            if (displayItem instanceof DirectoryItem) {
                ((DirectoryItem) displayItem).clearChildren();
            }
        }
        this.groupItems.clear();
        if (reset) {
            this.displayItems.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Applies a server sync result to a group's counts and sync-failed flag. Group type 1 updates
     * the company item, type 74 updates the pending item, and any other type replaces the matching
     * groupItems entry's group with a fresh copy.
     */
    public void updateGroupFromServer(boolean success, String groupID) {
        if (StringHelper.isBlank(groupID)) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddyGroup buddyGroup = messenger.getBuddyGroupByXMPPId(groupID);
        if (buddyGroup == null) {
            buddyGroup = messenger.getAssignedGroupByID(groupID);
        }
        if (buddyGroup == null) {
            return;
        }
        if (buddyGroup.getGroupType() == 1) {
            MMZoomBuddyGroup companyGroup = this.companyContactsItem.buddyGroup;
            if (companyGroup == null) {
                return;
            }
            companyGroup.setBuddyGroupMemberCountMode(buddyGroup.getGroupMemberCountMode());
            this.companyContactsItem.buddyGroup.setFuzzyMemberCount(buddyGroup.getFuzzyMemberCount());
            // The buddy count is set to the total member count here, so getMemberCount shows the
            // server total even while few children are loaded.
            this.companyContactsItem.buddyGroup.setBuddyCount(buddyGroup.getTotalMemberCount());
            this.companyContactsItem.buddyGroup.setTotalMemberCount(buddyGroup.getTotalMemberCount());
            this.companyContactsItem.syncFailed = !success;
        } else if (buddyGroup.getGroupType() != 74) {
            DirectoryItem target = null;
            for (DirectoryItem item : this.groupItems) {
                MMZoomBuddyGroup group = item.buddyGroup;
                if (group != null && (TextUtils.equals(groupID, group.getXmppGroupID()) || TextUtils.equals(groupID, item.buddyGroup.getId()))) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                return;
            }
            target.syncFailed = !success;
            // The new group object goes only to the header; child items keep the group reference
            // they were created with.
            target.buddyGroup = MMZoomBuddyGroup.fromZoomBuddyGroup(buddyGroup);
        } else {
            MMZoomBuddyGroup pendingGroup = this.pendingGroupItem.buddyGroup;
            if (pendingGroup == null) {
                return;
            }
            pendingGroup.setBuddyGroupMemberCountMode(buddyGroup.getGroupMemberCountMode());
            this.pendingGroupItem.buddyGroup.setFuzzyMemberCount(buddyGroup.getFuzzyMemberCount());
            this.pendingGroupItem.buddyGroup.setBuddyCount(buddyGroup.getTotalMemberCount());
            this.pendingGroupItem.buddyGroup.setTotalMemberCount(buddyGroup.getTotalMemberCount());
            this.pendingGroupItem.syncFailed = !success;
        }
        // A full redraw rebinds rows without rebuilding the list, which suffices because only
        // header data changed.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds displayItems from the model. instant rebuilds now and cancels any pending task.
     * Otherwise one task runs after 2000 ms, and calls made while it is pending are dropped, so
     * the sort flag of the first call wins. Example: calls at 0 ms and 500 ms give one rebuild at
     * 2000 ms.
     */
    public void refreshItems(boolean instant, final boolean sort) {
        if (instant) {
            this.displayItems.clear();
            this.displayItems.addAll(buildItemList(sort));
            notifyDataSetChanged();
            Runnable task = this.pendingRefreshTask;
            if (task != null) {
                this.handler.removeCallbacks(task);
                this.pendingRefreshTask = null;
            }
        } else if (this.pendingRefreshTask == null) {
            this.pendingRefreshTask = new Runnable() {
                @Override
                public void run() {
                    IMDirectoryAdapter.this.displayItems.clear();
                    IMDirectoryAdapter.this.displayItems.addAll(IMDirectoryAdapter.this.buildItemList(sort));
                    IMDirectoryAdapter.this.notifyDataSetChanged();
                    IMDirectoryAdapter.this.pendingRefreshTask = null;
                }
            };
            this.handler.postDelayed(this.pendingRefreshTask, 2000L);
        }
    }

    /**
     * Only category and group headers (view types 0 and 1) report true.
     */
    @Override
    public boolean isSelectableAt(int position) {
        int itemViewType = getItemViewType(position);
        return itemViewType == 1 || itemViewType == 0;
    }

    /**
     * Syncs one request, looked up by id in the messenger, into the request rows and then updates
     * the badge. Returns the header's expanded state, which is false after a new request has been
     * added.
     */
    public boolean updateSubscribeRequest(String requestId, boolean newRequest) {
        if (this.contactRequestsItem == null) {
            return false;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return false;
        }
        int subscribeRequestCount = messenger.getSubscribeRequestCount();
        ZoomSubscribeRequestItem request = null;
        for (int i = 0; i < subscribeRequestCount; i++) {
            ZoomSubscribeRequest subscribeRequest = messenger.getSubscribeRequestAt(i);
            if (subscribeRequest != null && TextUtils.equals(requestId, subscribeRequest.getRequestID())) {
                request = ZoomSubscribeRequestItem.fromSubcribeRequest(subscribeRequest, messenger);
                if (request != null) {
                    break;
                }
            }
        }
        // A request stays only when it was found and its type or its status is 0. Example: a found
        // request of type 1 with status 2 is removed, as is any id the messenger no longer lists.
        boolean shouldRemove = !(request != null && (request.getRequestType() == 0 || request.getRequestStatus() == 0));
        boolean found = false;
        // A new request skips the search, since no row or child can hold it yet.
        if (!newRequest) {
            for (int i = 0; i < this.displayItems.size(); i++) {
                Object displayItem = this.displayItems.get(i);
                if (displayItem instanceof DirectoryItem) {
                    DirectoryItem directoryItem = (DirectoryItem) displayItem;
                    ZoomSubscribeRequestItem shown = directoryItem.subscribeRequest;
                    if (shown != null && TextUtils.equals(shown.getRequestId(), requestId)) {
                        if (shouldRemove) {
                            this.displayItems.remove(i);
                            notifyItemRemoved(i);
                            i--;
                        } else {
                            directoryItem.subscribeRequest = request;
                        }
                        found = true;
                    }
                }
            }
            if (!CollectionUtils.isEmpty(this.contactRequestsItem.children)) {
                for (int i = 0; i < this.contactRequestsItem.children.size(); i++) {
                    DirectoryItem child = this.contactRequestsItem.children.get(i);
                    if (child != null) {
                        ZoomSubscribeRequestItem childRequest = child.subscribeRequest;
                        if (childRequest != null && TextUtils.equals(childRequest.getRequestId(), requestId)) {
                            if (shouldRemove) {
                                this.contactRequestsItem.children.remove(i);
                                i--;
                            } else {
                                child.subscribeRequest = request;
                            }
                            found = true;
                        }
                    }
                }
            }
        }
        // An unshown request that should stay is merged in, the header is collapsed and the list
        // rebuilt at once; new rows would otherwise have no place in the current positions.
        if (!shouldRemove && !found) {
            List<ZoomSubscribeRequestItem> requests = new ArrayList<>();
            requests.add(request);
            this.contactRequestsItem.setRequests(requests, false);
            this.contactRequestsItem.expanded = false;
            this.contactRequestsItem.unreadCount = messenger.getUnreadReceiveRequestCount();
            rebuildList(true);
        }
        // Afterwards the badge matches the messenger's unread count, and the header is redrawn
        // only when that count changed.
        int unreadReceiveRequestCount = messenger.getUnreadReceiveRequestCount();
        if (this.contactRequestsItem.unreadCount != unreadReceiveRequestCount) {
            this.contactRequestsItem.unreadCount = unreadReceiveRequestCount;
            for (int i = 0; i < this.displayItems.size(); i++) {
                if (this.displayItems.get(i) == this.contactRequestsItem) {
                    notifyItemChanged(i);
                    break;
                }
            }
        }
        return this.contactRequestsItem.expanded;
    }

    /**
     * Returns the first shown row holding this buddy, or -1. Members of a collapsed group are not
     * in displayItems, so they return -1 as well.
     */
    public int findPositionByJid(String jid) {
        if (TextUtils.isEmpty(jid)) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            Object displayItem = this.displayItems.get(i);
            if (displayItem instanceof DirectoryItem) {
                ZmBuddyMetaInfo buddy = ((DirectoryItem) displayItem).buddy;
                if (buddy != null && TextUtils.equals(jid, buddy.getJid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns null rather than throwing for positions outside the list.
     */
    public Object getItemAt(int position) {
        if (position >= 0 && position < this.displayItems.size()) {
            return this.displayItems.get(position);
        }
        return null;
    }

    /**
     * Clears members of the room, type 77, assistant VIP, company and other groups and zeroes the
     * stored counts. groupItems is left alone, and nothing is redrawn until the caller refreshes.
     */
    public void clearGroupMembers() {
        this.zoomRoomGroupItems.clear();
        this.zpaGroupItems.clear();
        this.assistantVipItems.clear();
        DirectoryItem companyContacts = this.companyContactsItem;
        if (companyContacts != null) {
            companyContacts.clearChildren();
            MMZoomBuddyGroup group = this.companyContactsItem.buddyGroup;
            if (group != null) {
                group.setBuddyCount(0);
            }
        }
        DirectoryItem otherGroup = this.otherGroupItem;
        if (otherGroup != null) {
            otherGroup.clearChildren();
            MMZoomBuddyGroup group = this.otherGroupItem.buddyGroup;
            if (group != null) {
                group.setBuddyCount(0);
            }
        }
        DirectoryItem otherGroup2 = this.otherGroupItem;
        if (otherGroup2 != null) {
            otherGroup2.clearChildren();
            MMZoomBuddyGroup group = this.otherGroupItem.buddyGroup;
            if (group != null) {
                group.setBuddyCount(0);
            }
        }
        DirectoryItem otherGroup3 = this.otherGroupItem;
        if (otherGroup3 != null) {
            otherGroup3.clearChildren();
            MMZoomBuddyGroup group = this.otherGroupItem.buddyGroup;
            if (group != null) {
                group.setBuddyCount(0);
            }
        }
    }

    /**
     * Removes members by jid from an ordinary group found by XMPP id or id. The messenger must
     * know the XMPP id, otherwise nothing is removed.
     */
    public void removeMembersFromGroup(String groupId, Collection<String> jids) {
        if (!TextUtils.isEmpty(groupId) && !CollectionUtils.isEmpty(jids)) {
            ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
            if (messenger == null) {
                return;
            }
            if (messenger.getBuddyGroupByXMPPId(groupId) == null) {
                return;
            }
            DirectoryItem target = null;
            for (DirectoryItem item : this.groupItems) {
                MMZoomBuddyGroup group = item.buddyGroup;
                if (group != null && (TextUtils.equals(groupId, group.getXmppGroupID()) || TextUtils.equals(groupId, item.buddyGroup.getId()))) {
                    target = item;
                    break;
                }
            }
            if (target == null) {
                return;
            }
            if (CollectionUtils.isEmpty(target.children)) {
                return;
            }
            for (int i = 0; i < target.children.size(); i++) {
                ZmBuddyMetaInfo buddy = target.children.get(i).buddy;
                // jids.remove consumes the caller's collection, so each jid removes at most one
                // child. Example: jids {a, b} and children [a, x, b] leave [x] and an empty jids
                // collection.
                if (buddy != null && jids.remove(buddy.getJid())) {
                    target.children.remove(i);
                    i--;
                }
            }
            // The stored count follows the remaining children. An expanded group is rebuilt after
            // the debounce, and a collapsed one only has its header redrawn.
            target.buddyGroup.setBuddyCount(target.children.size());
            if (target.expanded) {
                scheduleRefresh();
                return;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the starred members; MyNoteGroupItem later moves the note entry to the top when
     * sorting.
     */
    public void setStarMembers(Collection<ZmBuddyMetaInfo> buddies, boolean refresh) {
        this.starContactsItem.clearChildren();
        this.starContactsItem.setChildren(buddies);
        if (refresh) {
            scheduleRefresh();
        }
    }

    /**
     * Redraws live buddy holders whose jid is listed, directly and without adapter notifications,
     * and drops holders that have been collected.
     */
    public void refreshHoldersForJids(List<String> jids) {
        if (CollectionUtils.isEmpty(jids)) {
            return;
        }
        for (int i = 0; i < this.holders.size(); i++) {
            DirectoryViewHolder holder = this.holders.get(i).get();
            if (holder == null) {
                this.holders.remove(i);
                i--;
            }
            if (holder instanceof AddressBookViewHolder) {
                AddressBookViewHolder addressBookViewHolder = (AddressBookViewHolder) holder;
                DirectoryItem item = addressBookViewHolder.item;
                if (item != null) {
                    ZmBuddyMetaInfo buddy = item.buddy;
                    if (buddy != null && jids.contains(buddy.getJid())) {
                        // Rebinds with the item already held, so only data reached through the
                        // same ZmBuddyMetaInfo object is refreshed.
                        addressBookViewHolder.bindItem(addressBookViewHolder.item);
                    }
                }
            }
        }
    }

    /**
     * Empties the assistant VIP list and the boss VIP children. The list itself is not rebuilt,
     * and refresh only redraws the rows.
     */
    public void clearVipGroup(boolean refresh) {
        this.assistantVipItems.clear();
        DirectoryItem vipContacts = this.vipContactsItem;
        if (vipContacts != null) {
            vipContacts.clearChildren();
        }
        if (refresh) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the first shown row whose group has this XMPP id, which is the header because
     * children follow it, or -1.
     */
    public int findPositionByGroupId(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return -1;
        }
        for (int i = 0; i < this.displayItems.size(); i++) {
            Object displayItem = this.displayItems.get(i);
            if (displayItem instanceof DirectoryItem) {
                MMZoomBuddyGroup group = ((DirectoryItem) displayItem).buddyGroup;
                if (group != null && TextUtils.equals(groupId, group.getXmppGroupID())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Returns a copy, so the caller's list is unaffected by later binds.
     */
    public List<String> drainBoundJids(boolean clear) {
        List<String> jids = new ArrayList<>(this.boundJids);
        if (clear) {
            this.boundJids.clear();
        }
        return jids;
    }

    /**
     * Runs the same click logic for a position. The holder is null when that row is not attached
     * to the RecyclerView.
     */
    public void handleItemClickAt(int position) {
        Object itemAt = getItemAt(position);
        if (itemAt == null) {
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        handleItemClick(itemAt, recyclerView != null ? (DirectoryViewHolder) recyclerView.findViewHolderForAdapterPosition(position) : null);
    }

    /**
     * Adds or replaces a group by XMPP id and marks it as just updated so it is highlighted. New
     * groups take their members from the buddy sync cache, and cache lookups that return null are
     * skipped.
     */
    public void upsertGroup(final MMZoomBuddyGroup buddyGroup) {
        // Same exclusion rule as updateGroup: company groups are dropped when sync is on and
        // company contacts are not kept.
        if (this.syncUserGroupEnabled && !this.keepCompanyContacts && buddyGroup.isInCompanyContacts()) {
            return;
        }
        boolean found = false;
        for (DirectoryItem item : this.groupItems) {
            if (item.buddyGroup == null || !TextUtils.equals(buddyGroup.getXmppGroupID(), item.buddyGroup.getXmppGroupID())) {
                continue;
            }
            // A match swaps in the new group object and keeps the already loaded children.
            item.buddyGroup = buddyGroup;
            item.expanded = this.expandedGroupIds.contains(buddyGroup.getId());
            item.lastUpdated = System.currentTimeMillis();
            found = true;
            break;
        }
        if (!found) {
            ZMBuddySyncInstance instance = ZMBuddySyncInstance.getInsatance();
            DirectoryItem directoryItem = new DirectoryItem();
            directoryItem.type = 1;
            directoryItem.buddyGroup = buddyGroup;
            directoryItem.expanded = this.expandedGroupIds.contains(buddyGroup.getId());
            directoryItem.lastUpdated = System.currentTimeMillis();
            // New groups are filled from the sync cache's member jids for this group id; jids with
            // no cached buddy are left out.
            Set<String> buddiesInBuddyGroup = instance.getBuddiesInBuddyGroup(buddyGroup.getId());
            List<ZmBuddyMetaInfo> buddies = new ArrayList<>();
            if (!CollectionUtils.isEmpty(buddiesInBuddyGroup)) {
                for (String jid : buddiesInBuddyGroup) {
                    ZmBuddyMetaInfo buddy = instance.getBuddyByJid(jid, true);
                    if (buddy != null) {
                        buddies.add(buddy);
                    }
                }
            }
            directoryItem.setChildren(buddies);
            this.groupItems.add(directoryItem);
        }
        // The rebuild is instant, so the header is bound within the 1200 ms highlight window of
        // its new lastUpdated.
        rebuildList(true);
        // clear the highlight of the updated group after a short delay
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < IMDirectoryAdapter.this.displayItems.size(); i++) {
                    Object displayItem = IMDirectoryAdapter.this.displayItems.get(i);
                    if (displayItem instanceof DirectoryItem) {
                        DirectoryItem item = (DirectoryItem) displayItem;
                        // The first shown row with this group id is the header, because children
                        // come after it. Zeroing lastUpdated and redrawing brings back the normal
                        // background.
                        if (item.buddyGroup != null && TextUtils.equals(buddyGroup.getId(), item.buddyGroup.getId())) {
                            item.lastUpdated = 0L;
                            IMDirectoryAdapter.this.notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }, 1500L);
    }

    /**
     * Performs a long click on the row's view, for example to open a row's menu without touching
     * it. Nothing happens when the row is not attached.
     */
    public void performLongClickAt(int position) {
        if (getItemAt(position) == null) {
            return;
        }
        DirectoryViewHolder holder = null;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            holder = (DirectoryViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        }
        if (holder != null && holder.getItemView() != null) {
            holder.getItemView().performLongClick();
        }
    }

    /**
     * Refreshes one shown group row from the messenger by group jid (getId) and redraws only that
     * row; the first matching row ends the search.
     */
    public void refreshGroupFromJid(String groupJid) {
        for (int i = 0; i < this.displayItems.size(); i++) {
            Object displayItem = this.displayItems.get(i);
            if (displayItem instanceof DirectoryItem) {
                DirectoryItem directoryItem = (DirectoryItem) displayItem;
                MMZoomBuddyGroup group = directoryItem.buddyGroup;
                if (group != null && StringHelper.isEqual(groupJid, group.getId())) {
                    ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                    if (messenger == null) {
                        return;
                    }
                    ZoomBuddyGroup buddyGroupByJid = messenger.getBuddyGroupByJid(groupJid);
                    if (buddyGroupByJid == null) {
                        return;
                    }
                    directoryItem.buddyGroup = MMZoomBuddyGroup.fromZoomBuddyGroup(buddyGroupByJid);
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Always sorts; instant picks between an immediate and a debounced rebuild.
     */
    public void rebuildList(boolean instant) {
        refreshItems(instant, true);
    }

    /**
     * Looks only at ordinary groups, not at the room or type 77 lists.
     */
    public boolean hasNoGroups() {
        return CollectionUtils.isEmpty(this.groupItems);
    }

    /**
     * Removes the first external child whose account email matches, ignoring case.
     */
    public void removeExternalContact(String email) {
        if (!StringHelper.isBlank(email)) {
            DirectoryItem externalContacts = this.externalContactsItem;
            if (externalContacts != null && !CollectionUtils.isEmpty(externalContacts.children)) {
                DirectoryItem target = null;
                for (DirectoryItem item : this.externalContactsItem.children) {
                    ZmBuddyMetaInfo buddy = item.buddy;
                    if (buddy != null && StringHelper.isEqualIgnoreCase(buddy.getAccountEmail(), email)) {
                        target = item;
                        break;
                    }
                }
                if (target == null) {
                    return;
                }
                // displayItems is not touched, so the row stays on screen until the next rebuild.
                this.externalContactsItem.children.remove(target);
            }
        }
    }

    /**
     * getMemberCount can report a stored server count; a group with buddy count 3 and no loaded
     * children is not empty.
     */
    public boolean isPhoneGroupEmpty() {
        return this.phoneContactsItem.getMemberCount() == 0;
    }

    /**
     * Removes only the first ordinary group with this XMPP id, then schedules a debounced rebuild.
     */
    public void removeGroupById(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        boolean removed = false;
        for (int i = 0; i < this.groupItems.size(); i++) {
            DirectoryItem directoryItem = this.groupItems.get(i);
            if (directoryItem != null) {
                MMZoomBuddyGroup group = directoryItem.buddyGroup;
                if (group != null && TextUtils.equals(groupId, group.getXmppGroupID())) {
                    this.groupItems.remove(i);
                    removed = true;
                    break;
                }
            }
        }
        if (removed) {
            scheduleRefresh();
        }
    }

    public boolean isRoomSystemsEmpty() {
        return this.roomSystemsItem.getMemberCount() == 0;
    }

    /**
     * Resolves the group by XMPP id, then by assigned-group id, and upserts a fresh copy.
     */
    public void upsertGroupById(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        ZoomBuddyGroup buddyGroup = messenger.getBuddyGroupByXMPPId(groupId);
        if (buddyGroup == null) {
            buddyGroup = messenger.getAssignedGroupByID(groupId);
        }
        if (buddyGroup == null) {
            return;
        }
        upsertGroup(MMZoomBuddyGroup.fromZoomBuddyGroup(buddyGroup));
    }

    public boolean isStarGroupEmpty() {
        return this.starContactsItem.getMemberCount() == 0;
    }

    @Override
    public int getItemCount() {
        return this.displayItems.size();
    }

    /**
     * With stable ids, a DirectoryItem's id is its hashCode: the buddy's hash for members, the
     * request's for requests, identity for headers.
     */
    @Override
    public long getItemId(int position) {
        if (this.stableIdsEnabled) {
            Object itemAt = getItemAt(position);
            if (itemAt == null) {
                return super.getItemId(position);
            }
            if (itemAt instanceof DirectoryItem) {
                return ((DirectoryItem) itemAt).hashCode();
            }
        }
        return super.getItemId(position);
    }

    /**
     * Returns the row's DirectoryItem.type; nulls and out-of-range positions map to 0, the
     * category header.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= 0 && position < this.displayItems.size()) {
            Object displayItem = this.displayItems.get(position);
            if (displayItem == null) {
                return 0;
            }
            // InvitePlaceholderItem is tested before DirectoryItem because it is a subclass with
            // type 0, and would otherwise be drawn as a category header.
            if (displayItem instanceof InvitePlaceholderItem) {
                return 3;
            }
            if (displayItem instanceof DirectoryItem) {
                return ((DirectoryItem) displayItem).type;
            }
        }
        return 0;
    }

    /**
     * Also true when the contact-requests group was never created.
     */
    public boolean isContactRequestsEmpty() {
        DirectoryItem contactRequests = this.contactRequestsItem;
        return contactRequests == null || contactRequests.getMemberCount() == 0;
    }

    /**
     * Checks only the assistant VIP items, not the boss VIP group.
     */
    public boolean isVipGroupEmpty() {
        return CollectionUtils.isEmpty(this.assistantVipItems);
    }

    /**
     * Debounced rebuild with sorting; the public entry most update methods use.
     */
    public void scheduleRefresh() {
        rebuildList(false);
    }

    /**
     * Draws a member row. A click forwards the buddy, and a long click posts the buddy together
     * with its group.
     */
    static class AddressBookViewHolder extends DirectoryViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public DirectoryItem item;
        public IMAddrBookItemView addressView;

        AddressBookViewHolder(IMAddrBookItemView addressView) {
            super(addressView);
            this.addressView = addressView;
            addressView.setOnClickListener(this);
            addressView.setOnLongClickListener(this);
        }

        @Override
        public void bindItemContent(Object item) {
            if (item instanceof DirectoryItem) {
                DirectoryItem directoryItem = (DirectoryItem) item;
                this.item = directoryItem;
                this.addressView.setAddrBookItem(directoryItem.buddy, false, true, false, 0);
            }
        }

        @Override
        public void onClick(View view) {
            if (this.addressView != null) {
                ItemClickListener listener = this.clickListener;
                if (listener != null) {
                    // Passes the buddy, not the DirectoryItem, so handleItemClick takes its
                    // ZmBuddyMetaInfo branch.
                    listener.onItemClick(this.item.buddy, this);
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (this.item != null) {
                EventBus.getDefault().post(new BuddyGroupHolder(this.item.buddy, this.item.buddyGroup));
                return true;
            }
            return false;
        }
    }

    /**
     * Request rows get no click handling in this holder; they only show the request.
     */
    static class SubscribeRequestViewHolder extends DirectoryViewHolder {
        public DirectoryItem item;
        public ZoomSubscribeRequestItemView requestView;

        public SubscribeRequestViewHolder(ZoomSubscribeRequestItemView requestView) {
            super(requestView);
            this.requestView = requestView;
        }

        @Override
        void bindItemContent(Object item) {
            if (item instanceof DirectoryItem) {
                this.item = (DirectoryItem) item;
                this.requestView.setSubscribeRequestItem(this.item.subscribeRequest);
            }
        }
    }

    /**
     * Draws a group header with name, count or unread badge, expand arrow and a refresh button for
     * approximate or failed counts. Clicking the count area asks for a count refresh, and clicking
     * anywhere else toggles the group.
     */
    static class GroupViewHolder extends DirectoryViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private DirectoryItem item;
        private View container;
        private TextView nameView;
        private ImageView expandIcon;
        private View countLayout;
        private ImageView refreshButton;
        private TextView countView;
        private TextView unreadCountView;
        private final String expandedDescFormat;
        private final String collapsedDescFormat;

        /**
         * The two formats are filled by String.format with the group name and its member count to
         * describe the header.
         */
        GroupViewHolder(View view, String expandedDescFormat, String collapsedDescFormat) {
            super(view);
            this.container = view.findViewById(R.id.rlGroup);
            this.nameView = (TextView) view.findViewById(R.id.txtCateName);
            this.expandIcon = (ImageView) view.findViewById(R.id.imgCateExpand);
            this.countLayout = view.findViewById(R.id.contactCountLayout);
            this.refreshButton = (ImageView) view.findViewById(R.id.btnRefresh);
            this.countView = (TextView) view.findViewById(R.id.txtCount);
            this.unreadCountView = (TextView) view.findViewById(R.id.txtUnreadCount);
            this.expandedDescFormat = expandedDescFormat;
            this.collapsedDescFormat = collapsedDescFormat;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        void bindItemContent(Object item) {
            if (item instanceof DirectoryItem) {
                // The application context supplies strings and colors, so binding does not rely on
                // the row's context.
                Context nonNullInstance = VideoBoxApplication.getNonNullInstance();
                DirectoryItem directoryItem = (DirectoryItem) item;
                MMZoomBuddyGroup group = directoryItem.buddyGroup;
                boolean fuzzy;
                if (group != null) {
                    // Mode 1 marks an approximate count. fuzzy is taken from the group before the
                    // type 60 swap below.
                    fuzzy = group.getBuddyGroupMemberCountMode() == 1;
                    // Type 60 groups are replaced by the sync cache's copy when it has one, and
                    // that copy is stored back into the item.
                    if (group.getType() == 60) {
                        MMZoomBuddyGroup groupByJid;
                        if (group.getId() != null) {
                            groupByJid = ZMBuddySyncInstance.getInsatance().getGroupByJid(group.getId());
                        } else {
                            groupByJid = null;
                        }
                        if (groupByJid != null) {
                            directoryItem.buddyGroup = groupByJid;
                            group = groupByJid;
                        }
                    }
                    this.nameView.setText(group.getName());
                    this.countView.setVisibility(View.VISIBLE);
                    if (directoryItem.syncFailed) {
                        this.countView.setTextColor(nonNullInstance.getResources().getColor(R.color.zm_v2_txt_action));
                        this.countView.setText(nonNullInstance.getString(R.string.zm_sync_contacts_accurate_count_failed_315096));
                    } else {
                        // Approximate counts get a tilde, for example "~1200"; exact counts show
                        // the plain number.
                        this.countView.setText((fuzzy ? "~" : "") + directoryItem.getMemberCount());
                        this.countView.setContentDescription(fuzzy
                                ? nonNullInstance.getString(R.string.zm_accessibility_contacts_group_approximately_count_315096, Integer.valueOf(directoryItem.getMemberCount()))
                                : StringBuilderHelper.createStringBuilder("").append(directoryItem.getMemberCount()).toString());
                        this.countView.setTextColor(nonNullInstance.getResources().getColor(fuzzy ? R.color.zm_v2_txt_action : R.color.zm_v2_txt_secondary));
                    }
                    // The header description is chosen by expanded, then syncFailed, then fuzzy.
                    String description;
                    if (directoryItem.expanded) {
                        if (directoryItem.syncFailed) {
                            description = nonNullInstance.getString(R.string.zm_accessibility_contacts_group_expanded_sync_accurate_count_failed_315096, StringHelper.safeString(group.getName()));
                        } else {
                            description = fuzzy
                                    ? nonNullInstance.getString(R.string.zm_accessibility_contacts_group_expanded_fuzzy_315096, StringHelper.safeString(group.getName()), Integer.valueOf(directoryItem.getMemberCount()))
                                    : String.format(this.expandedDescFormat, StringHelper.safeString(group.getName()), Integer.valueOf(directoryItem.getMemberCount()));
                        }
                    } else if (directoryItem.syncFailed) {
                        description = nonNullInstance.getString(R.string.zm_accessibility_contacts_group_collapsed_sync_accurate_count_failed_315096, StringHelper.safeString(group.getName()));
                    } else {
                        description = fuzzy
                                ? nonNullInstance.getString(R.string.zm_accessibility_contacts_group_collapsed_fuzzy_315096, StringHelper.safeString(group.getName()), Integer.valueOf(directoryItem.getMemberCount()))
                                : String.format(this.collapsedDescFormat, StringHelper.safeString(group.getName()), Integer.valueOf(directoryItem.getMemberCount()));
                    }
                    this.container.setContentDescription(description);
                } else {
                    fuzzy = false;
                }
                this.item = directoryItem;
                // The unread badge and the member count take the same slot, and only one is
                // visible.
                this.unreadCountView.setVisibility(directoryItem.unreadCount == 0 ? View.GONE : View.VISIBLE);
                this.countLayout.setVisibility(directoryItem.unreadCount != 0 ? View.GONE : View.VISIBLE);
                // The refresh button shows only for approximate or failed counts; its icon marks
                // failure.
                this.refreshButton.setVisibility(!fuzzy && !directoryItem.syncFailed ? View.GONE : View.VISIBLE);
                this.refreshButton.setContentDescription(nonNullInstance.getString(R.string.zm_btn_refresh));
                this.refreshButton.setImageResource(directoryItem.syncFailed ? R.drawable.zm_ic_contacts_refresh_failed : R.drawable.zm_ic_contacts_refresh);
                // The count area is clickable only with count refresh enabled and an approximate
                // or failed count.
                if (ContactCountHelper.isCountRefreshEnabled()) {
                    this.countLayout.setOnClickListener(fuzzy || directoryItem.syncFailed ? this : null);
                }
                int unreadCount = directoryItem.unreadCount;
                // Unread counts above 99 are shown as 99+, for example 150.
                this.unreadCountView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
                this.expandIcon.setImageResource(directoryItem.expanded ? R.drawable.zm_directory_group_expand : R.drawable.zm_directory_group_unexpand);
            }
        }

        @Override
        public void onClick(View view) {
            DirectoryItem item = this.item;
            if (item == null || this.clickListener == null) {
                return;
            }
            // A click on the count area starts a spinner and hides the count until the next bind;
            // any other click goes to the toggle path.
            if (view == this.countLayout) {
                if (item.buddyGroup != null) {
                    AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) view.getContext().getDrawable(R.drawable.zm_ic_loading_light_night_animated);
                    int dimensionPixelSize = view.getContext().getResources().getDimensionPixelSize(R.dimen.zm_padding_normal);
                    animatedVectorDrawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize);
                    animatedVectorDrawable.start();
                    this.refreshButton.setImageDrawable(animatedVectorDrawable);
                    this.refreshButton.setContentDescription(view.getContext().getString(R.string.zm_msg_loading));
                    this.countView.setVisibility(View.GONE);
                    this.clickListener.onRefreshCount(this.item.buddyGroup);
                }
            } else {
                this.clickListener.onItemClick(item, this);
            }
        }

        /**
         * Only type 500 groups handle a long click, by posting PersonalGroupLongClickEvent.
         */
        @Override
        public boolean onLongClick(View view) {
            DirectoryItem item = this.item;
            if (item != null) {
                MMZoomBuddyGroup group = item.buddyGroup;
                if (group != null && group.getType() == 500) {
                    EventBus.getDefault().post(new PersonalGroupLongClickEvent(this.item.buddyGroup));
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Draws the invite row, whose text depends on whether a phone number is registered; a click
     * posts the invite event through handleItemClick.
     */
    static class InviteViewHolder extends DirectoryViewHolder implements View.OnClickListener {
        private InvitePlaceholderItem invite;
        private TextView nameView;
        private View itemView2;

        InviteViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.txtScreenName);
            this.itemView2 = view;
            view.setOnClickListener(this);
        }

        @Override
        void bindItemContent(Object item) {
            if (item instanceof InvitePlaceholderItem) {
                this.invite = (InvitePlaceholderItem) item;
                if (ContactPhoneUtils.isPhoneRegistered()) {
                    this.nameView.setText(this.itemView2.getResources().getString(R.string.zm_lbl_invite_zoom_105180));
                } else {
                    this.nameView.setText(this.itemView2.getResources().getString(R.string.zm_lbl_invite_connect_phone_contacts_105180));
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (this.invite == null || this.clickListener == null) {
                return;
            }
            this.clickListener.onItemClick(this.invite, this);
        }
    }

    /**
     * Draws a section title, with an accessibility description built from titleFormat.
     */
    static class CategoryViewHolder extends DirectoryViewHolder {
        private String categoryTitle;
        private final String titleFormat;
        private TextView titleView;

        CategoryViewHolder(View view, String titleFormat) {
            super(view);
            this.titleFormat = titleFormat;
            this.titleView = (TextView) view.findViewById(R.id.txtCateName);
        }

        @Override
        void bindItemContent(Object item) {
            if (item instanceof DirectoryItem) {
                String title = this.categoryTitle = ((DirectoryItem) item).title;
                this.titleView.setText(title);
                this.titleView.setContentDescription(String.format(this.titleFormat, StringHelper.safeString(this.categoryTitle)));
            }
            // Runs after bindItem sets the background, so category rows always end up white and
            // never show the highlight.
            getItemView().setBackgroundColor(ContextCompat.getColor(VideoBoxApplication.getGlobalContext(), R.color.zm_white));
        }
    }

    /**
     * Base holder: bindItem applies the recent-update highlight, then calls the subclass's
     * bindItemContent.
     */
    abstract static class DirectoryViewHolder extends RecyclerView.ViewHolder {
        protected ItemClickListener clickListener;
        private View itemView;

        public DirectoryViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        public View getItemView() {
            return this.itemView;
        }

        public void bindItem(Object item) {
            if (item instanceof DirectoryItem && this.itemView != null) {
                // recently updated items are highlighted briefly
                if (System.currentTimeMillis() - ((DirectoryItem) item).lastUpdated <= 1200L) {
                    // Example: lastUpdated 300 ms ago gives 300 ≤ 1200 and the light blue color;
                    // lastUpdated 0 gives a huge difference and the selector background.
                    this.itemView.setBackgroundColor(ContextCompat.getColor(VideoBoxApplication.getGlobalContext(), R.color.zm_v2_light_blue));
                } else {
                    this.itemView.setBackgroundResource(R.drawable.zm_list_selector_white_bg);
                }
            }
            bindItemContent(item);
        }

        abstract void bindItemContent(Object item);

        public void setClickListener(ItemClickListener clickListener) {
            this.clickListener = clickListener;
        }
    }

    /**
     * Callbacks from holders to the adapter: a count refresh, a tap, and a flagged child coming
     * into view.
     */
    public interface ItemClickListener {
        void onRefreshCount(MMZoomBuddyGroup group);

        void onItemClick(Object item, DirectoryViewHolder holder);

        void onLastItemShown(MMZoomBuddyGroup group);
    }

    /**
     * One class for every row kind, told apart by type. Group items hold their members as
     * children; member and request items copy the parent's buddyGroup.
     */
    public static class DirectoryItem {
        /**
         * 0 category header, 1 group, 2 buddy, 4 request; InvitePlaceholderItem keeps 0 but is
         * shown with view type 3.
         */
        int type;
        MMZoomBuddyGroup buddyGroup;
        boolean expanded;
        // set on the last child of a partially loaded list; binding it asks for more
        boolean triggersLoadMore;
        /**
         * Set from updateGroupFromServer's result; switches the header to the failed text and
         * icon.
         */
        boolean syncFailed;
        /**
         * True after an incomplete load; the next expand clears it and forces a sort.
         */
        boolean partiallyLoaded;
        /**
         * Badge value; while it is non-zero the header shows it instead of the member count.
         */
        int unreadCount;
        ZmBuddyMetaInfo buddy;
        String title;
        List<DirectoryItem> children;
        /**
         * Lets sortChildren skip the sort; cleared by each complete load so that the merged list
         * is sorted again.
         */
        boolean childrenSorted;
        /**
         * Time of the last change in milliseconds; bindItem highlights the row for 1200 ms after
         * it, and 0 means no highlight.
         */
        long lastUpdated;
        ZoomSubscribeRequestItem subscribeRequest;

        /**
         * Empties the list in place, so the list object is kept.
         */
        void clearChildren() {
            List<DirectoryItem> list = this.children;
            if (list != null) {
                list.clear();
            }
        }

        /**
         * A complete load without marking the new children as updated.
         */
        void setChildren(Collection<ZmBuddyMetaInfo> buddies) {
            setChildren(buddies, false);
        }

        void setChildren(Collection<ZmBuddyMetaInfo> buddies, boolean updateUpdateTime) {
            setBuddies(buddies, updateUpdateTime, true);
        }

        /**
         * Merges members into children and sets the load flags; a null collection changes nothing.
         */
        void setBuddies(Collection<ZmBuddyMetaInfo> buddies, boolean updateUpdateTime, boolean complete) {
            if (buddies == null) {
                return;
            }
            // An incomplete load marks the list as sorted so that it is not resorted, and as
            // partially loaded; a complete load clears both flags.
            this.partiallyLoaded = this.childrenSorted = !complete;
            List<DirectoryItem> list = this.children;
            if (list == null) {
                this.children = new ArrayList<>();
            } else if (list.size() > 0) {
                DirectoryItem last = ListUtils.getItem(this.children, 1);
                if (last != null) {
                    last.triggersLoadMore = false;
                }
            }
            // Duplicates are dropped by buddy equality and the earlier entry wins. Example:
            // children [A, B] plus buddies [B, C] give [A, old B, C], so the old B keeps its
            // lastUpdated.
            Set<DirectoryItem> set = new LinkedHashSet<>(this.children);
            for (ZmBuddyMetaInfo buddy : buddies) {
                DirectoryItem child = new DirectoryItem();
                child.buddy = buddy;
                child.buddyGroup = this.buddyGroup;
                child.type = 2;
                if (updateUpdateTime) {
                    child.lastUpdated = System.currentTimeMillis();
                }
                set.add(child);
            }
            this.children = new ArrayList<>(set);
            // Only incomplete loads flag a child to request more when bound.
            if (!complete && this.children.size() > 0) {
                DirectoryItem last = ListUtils.getItem(this.children, 1);
                if (last != null) {
                    last.triggersLoadMore = true;
                }
            }
        }

        /**
         * Picks the count to show. Example: 30 loaded children with buddy count 250 and mode 0
         * gives 250; mode 1 gives the fuzzy count; type 78 or mode 2 gives the total member count.
         */
        int getMemberCount() {
            List<DirectoryItem> list = this.children;
            int count = list == null ? 0 : list.size();
            MMZoomBuddyGroup group = this.buddyGroup;
            if (group != null) {
                int buddyGroupMemberCountMode = group.getBuddyGroupMemberCountMode();
                if (this.buddyGroup.getType() != 78 && buddyGroupMemberCountMode != 2) {
                    if (buddyGroupMemberCountMode == 1) {
                        return this.buddyGroup.getFuzzyMemberCount();
                    }
                    if (this.buddyGroup != null && this.buddyGroup.getBuddyCount() > count) {
                        return this.buddyGroup.getBuddyCount();
                    }
                } else {
                    count = this.buddyGroup.getTotalMemberCount();
                }
            }
            return count;
        }

        /**
         * Merges request rows, dropping duplicates by request equality, then sorts them. An empty
         * or null collection changes nothing.
         */
        void setRequests(Collection<ZoomSubscribeRequestItem> requests, boolean updateUpdateTime) {
            if (CollectionUtils.isEmpty(requests)) {
                return;
            }
            if (this.children == null) {
                this.children = new ArrayList<>();
            }
            Set<DirectoryItem> set = new HashSet<>(this.children);
            for (ZoomSubscribeRequestItem request : requests) {
                DirectoryItem child = new DirectoryItem();
                child.subscribeRequest = request;
                child.buddyGroup = this.buddyGroup;
                child.type = 4;
                if (updateUpdateTime) {
                    child.lastUpdated = System.currentTimeMillis();
                }
                set.add(child);
            }
            this.children = new ArrayList<>(set);
            // Orders by request index, highest first. Example: indexes 3 and 7 give 7 − 3 = 4 > 0,
            // so the row with index 7 comes first.
            Collections.sort(this.children, new Comparator<DirectoryItem>() {
                @Override
                public int compare(DirectoryItem item1, DirectoryItem item2) {
                    if (item1 != null && item1.subscribeRequest != null) {
                        if (item2 != null) {
                            ZoomSubscribeRequestItem request = item2.subscribeRequest;
                            if (request != null) {
                                return request.getRequestIndex() - item1.subscribeRequest.getRequestIndex();
                            }
                        }
                        return 1;
                    }
                    return -1;
                }
            });
        }

        public MMZoomBuddyGroup getGroup() {
            return this.buddyGroup;
        }

        public boolean isBuddyItem() {
            return this.type == 2;
        }

        /**
         * Uses getMemberCount, so server-reported counts count as members.
         */
        boolean isEmptyGroup() {
            return getMemberCount() == 0;
        }

        /**
         * Member rows are equal when their buddies are equal, and request rows when their requests
         * are; everything else falls back to identity. The merge sets in setBuddies and
         * setRequests depend on this.
         */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof DirectoryItem)) {
                return super.equals(o);
            }
            DirectoryItem other = (DirectoryItem) o;
            if (other.buddy != null && this.buddy != null) {
                return other.buddy.equals(this.buddy);
            }
            if (other.subscribeRequest != null && this.subscribeRequest != null) {
                return other.subscribeRequest.equals(this.subscribeRequest);
            }
            return super.equals(o);
        }

        /**
         * Sorts once per change and then flags the child chosen by ListUtils.getItem as the
         * load-more trigger. children must not be null.
         */
        void sortChildren() {
            if (!this.childrenSorted) {
                if (this.children.size() > 0) {
                    DirectoryItem last = ListUtils.getItem(this.children, 1);
                    if (last != null) {
                        last.triggersLoadMore = false;
                    }
                }
                Collections.sort(this.children, new AvailabilitySortComparator());
                this.childrenSorted = true;
            }
            if (!CollectionUtils.isEmpty(this.children)) {
                DirectoryItem last = ListUtils.getItem(this.children, 1);
                if (last != null) {
                    last.triggersLoadMore = true;
                }
            }
        }

        /**
         * Mirrors equals: the buddy's hash, then the request's, then identity; getItemId relies on
         * this as well.
         */
        @Override
        public int hashCode() {
            ZmBuddyMetaInfo buddy = this.buddy;
            if (buddy != null) {
                return buddy.hashCode();
            }
            ZoomSubscribeRequestItem request = this.subscribeRequest;
            if (request != null) {
                return request.hashCode();
            }
            return super.hashCode();
        }
    }

    /**
     * Starred group that, after the usual sort, moves the first buddy marked as my note to the
     * top.
     */
    private static class MyNoteGroupItem extends DirectoryItem {
        @Override
        void sortChildren() {
            super.sortChildren();
            if (CollectionUtils.isEmpty(this.children)) {
                return;
            }
            int i = 0;
            while (true) {
                if (i >= this.children.size()) {
                    i = -1;
                    break;
                }
                ZmBuddyMetaInfo buddy = this.children.get(i).buddy;
                if (buddy != null && buddy.isMyNote()) {
                    break;
                }
                i++;
            }
            if (i != -1) {
                DirectoryItem myNote = this.children.remove(i);
                this.children.add(0, myNote);
            }
        }
    }

    /**
     * External group that keeps an invite placeholder among its children unless invites are hidden
     * on the device, and leaves that placeholder out of the member count.
     */
    private static class ExternalGroupItem extends DirectoryItem {
        ExternalGroupItem() {
            this.children = new ArrayList<>();
            if (!DeviceUtils.isInviteHidden(VideoBoxApplication.getNonNullInstance())) {
                this.children.add(new InvitePlaceholderItem());
            }
        }

        @Override
        void clearChildren() {
            // Starts a new list holding only the placeholder rather than emptying the old one.
            this.children = new ArrayList<>();
            if (!DeviceUtils.isInviteHidden(VideoBoxApplication.getNonNullInstance())) {
                this.children.add(new InvitePlaceholderItem());
            }
        }

        /**
         * Removes placeholders before merging and adds one back after, so only one remains and the
         * merge never sees it.
         */
        @Override
        void setChildren(Collection<ZmBuddyMetaInfo> buddies) {
            if (!CollectionUtils.isEmpty(this.children)) {
                List<DirectoryItem> placeholders = new ArrayList<>();
                for (DirectoryItem directoryItem : this.children) {
                    if (directoryItem instanceof InvitePlaceholderItem) {
                        placeholders.add(directoryItem);
                    }
                }
                if (!CollectionUtils.isEmpty(placeholders)) {
                    this.children.removeAll(placeholders);
                }
            }
            super.setChildren(buddies);
            if (!DeviceUtils.isInviteHidden(VideoBoxApplication.getNonNullInstance())) {
                this.children.add(new InvitePlaceholderItem());
            }
        }

        /**
         * Example: five buddies plus the placeholder give 6 − 1 = 5; a stored buddy count above
         * the child count is returned as it is.
         */
        @Override
        int getMemberCount() {
            List<DirectoryItem> list = this.children;
            int count = list == null ? 0 : list.size();
            MMZoomBuddyGroup group = this.buddyGroup;
            if (group != null && group.getBuddyCount() > count) {
                return this.buddyGroup.getBuddyCount();
            }
            if (DeviceUtils.isInviteHidden(VideoBoxApplication.getNonNullInstance())) {
                return count;
            }
            // the invite placeholder is not a member
            return count - 1;
        }

        /**
         * After the base sort, moves the last placeholder found to the front.
         */
        @Override
        void sortChildren() {
            super.sortChildren();
            if (CollectionUtils.isEmpty(this.children)) {
                return;
            }
            int i = this.children.size() - 1;
            while (true) {
                if (i < 0) {
                    i = -1;
                    break;
                }
                if (this.children.get(i) instanceof InvitePlaceholderItem) {
                    break;
                }
                i--;
            }
            if (i != -1) {
                DirectoryItem placeholder = this.children.remove(i);
                this.children.add(0, placeholder);
            }
        }
    }

    /**
     * Has no buddy or request, so it compares by identity; each placeholder is a distinct child.
     */
    private static class InvitePlaceholderItem extends DirectoryItem {
    }

    /**
     * Orders members so that buddies with account status 1 or 2 come after the others, then by
     * sort key within each set. Items without a buddy come after those that have one.
     */
    static class AvailabilitySortComparator implements Comparator<DirectoryItem> {
        private Collator collator = Collator.getInstance(RegionUtils.getCurrentLocale());

        AvailabilitySortComparator() {
            // Strength 0 is Collator.PRIMARY, which ignores case and accents.
            this.collator.setStrength(0);
        }

        private boolean isAvailable(ZmBuddyMetaInfo buddy) {
            if (buddy == null) {
                return false;
            }
            int accountStatus = buddy.getAccountStatus();
            return accountStatus == 1 || accountStatus == 2;
        }

        private boolean isAvailable(DirectoryItem item) {
            if (item == null) {
                return false;
            }
            return isAvailable(item.buddy);
        }

        /**
         * Example: statuses 1 and 0 give 1, so the status 1 buddy sorts later; two buddies of
         * equal rank compare their sort keys, with null keys treated as empty.
         */
        @Override
        public int compare(DirectoryItem o1, DirectoryItem o2) {
            if (isAvailable(o1) && !isAvailable(o2)) {
                return 1;
            }
            if (!isAvailable(o1) && isAvailable(o2)) {
                return -1;
            }
            if (o1 != null && o1.buddy != null || o2 != null && o2.buddy != null) {
                if (o1 != null && o1.buddy != null) {
                    if (o2 != null && o2.buddy != null) {
                        String sortKey = o1.buddy.getSortKey();
                        String sortKey2 = o2.buddy.getSortKey();
                        String key1 = sortKey == null ? "" : sortKey;
                        String key2 = sortKey2 == null ? "" : sortKey2;
                        return this.collator.compare(key1, key2);
                    }
                    return -1;
                }
                return 1;
            }
            return 0;
        }
    }

    /**
     * Orders groups by name with the locale collator at primary strength; items without a group go
     * last.
     */
    static class GroupNameComparator implements Comparator<DirectoryItem> {
        private Collator collator = Collator.getInstance(RegionUtils.getCurrentLocale());

        GroupNameComparator() {
            this.collator.setStrength(0);
        }

        @Override
        public int compare(DirectoryItem o1, DirectoryItem o2) {
            MMZoomBuddyGroup group = o1.buddyGroup;
            if (group == null && o2.buddyGroup == null) {
                return 0;
            }
            if (group == null) {
                return 1;
            }
            if (o2.buddyGroup == null) {
                return -1;
            }
            return this.collator.compare(group.getName(), o2.buddyGroup.getName());
        }
    }
}
