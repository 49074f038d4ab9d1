/*
 * Runs a picker in which the user chooses contacts, groups, recent sessions and address-book
 * emails, then either returns the choice to the host or acts on it: adding members to an existing
 * group, making a group or channel, or creating or updating a personal folder. Each choice appears
 * as a span in the edit field and is tracked in parallel sets (contacts, groups, emails, folder
 * ids) plus a map from group id to member jids. Text after the last span is the search keyword,
 * passed to the list view after a 300 ms debounce. Server calls return a request id that is stored
 * and later matched against the id in messenger, folder or IM callbacks; folder and group-action
 * results are then pushed through the event task manager. Listeners are registered in onCreateView
 * and removed in onDestroy, and dismiss finishes the host activity.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.MMChatActivity;
import com.belrozo.videobox.MMSelectContactsActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.ptapp.IMCallbackUI.IIMCallbackUIListener;
import com.belrozo.videobox.ptapp.IMCallbackUI.SimpleIMCallbackUIListener;
import com.belrozo.videobox.ptapp.IMProtos.AddBuudyToGroupResult;
import com.belrozo.videobox.ptapp.IMProtos.AddMemberToPersonalFolderParam;
import com.belrozo.videobox.ptapp.IMProtos.ChannelMemberSearchFilter;
import com.belrozo.videobox.ptapp.IMProtos.ChannelMemberSearchResponse;
import com.belrozo.videobox.ptapp.IMProtos.ChannelMemberSearchResult;
import com.belrozo.videobox.ptapp.IMProtos.CreatePersonalFolderParam;
import com.belrozo.videobox.ptapp.IMProtos.PersonalFolderInfo;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.PTAppProtos.MakeGroupResult;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI.IZoomPersonalFolderUIListener;
import com.belrozo.videobox.ptapp.ZoomPersonalFolderUI.SimpleZoomPersonalFolderUIListener;
import com.belrozo.videobox.ptapp.mm.GroupAction;
import com.belrozo.videobox.ptapp.mm.SearchMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.ptapp.mm.ZoomPersonalFolderMgr;
import com.belrozo.videobox.view.mm.MMBuddyItem;
import com.belrozo.videobox.view.mm.MMSelectContactsListItem;
import com.belrozo.videobox.view.mm.MMSelectGroupsListItem;
import com.belrozo.videobox.view.mm.MMSelectRecentSessionAndBuddyListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import us.zoom.business.model.SelectContactsParamter;
import us.zoom.business.model.SelectRecentSessionParameter;
import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;

/**
 * Acts as the list view's event listener (selection changes, check changes, channel lookups), as a
 * contacts-cache listener between onResume and onPause, and as a back-key listener that leaves
 * back handling to the activity.
 */
public class MMSelectRecentSessionAndBuddyFragment extends ZMDialogFragment
        implements OnClickListener, ContactsCacheListener, SimpleActivity.BackKeyListener,
        MMSelectRecentSessionAndBuddyListView.ListEventListener {
    /**
     * Also passed as the tag to ZmChatUIHelper.showSelectContacts when a collapsed member chip
     * reopens the contact picker.
     */
    public static final String TAG = "MMSelectRecentSessionAndBuddyFragment";

    /**
     * Intent extra carrying the single id that returnSelectedItem reports back.
     */
    public static final String KEY_SELECTED_ITEM = "selectedItem";
    /**
     * Intent extra telling the caller whether the id from KEY_SELECTED_ITEM is a group.
     */
    public static final String KEY_IS_GROUP = "isgroup";
    
    /**
     * Threshold used in onActivityResult: fewer than 5 members picked from a group get one chip
     * each, while 5 or more collapse into a single chip with a link. For example, 3 picks make 3
     * chips and 7 picks make one chip.
     */
    public static final int SMALL_GROUP_LIMIT = 5;

    /**
     * Set to true on the first onKeyboardOpen call that has a view; the shown code only writes it.
     */
    private boolean keyboardOpened = false;
    /**
     * Translucent overlay built in onCreateView from R.color.zm_dimmed_forground and set as the
     * list container's foreground while there is nothing useful to show.
     */
    private Drawable dimmedForeground = null;
    /**
     * Lower bound for enabling the OK button, read from the "min" argument; Bundle.getInt yields 0
     * when the key is absent.
     */
    private int minCount;
    /**
     * Upper bound checked in confirmSelection, read from the "max" argument; 0 when the key is
     * absent.
     */
    private int maxCount;
    
    private TextView titleView;
    private TextView emptyView;
    private TextView tipsCenterView;
    private TextView selectContactHintView;
    private MMSelectRecentSessionAndBuddyListView listView;
    private View emptyLayout;
    private ZMEditText selectedEdit;
    private View searchDivider;
    private View titleBar;
    private FrameLayout listContainer;
    private View closeButton;
    private Button okButton;
    private LinearLayout processLayout;
    /**
     * Holds the latest alert dialog built by confirmSelection, so onDestroy can dismiss it if it
     * is still showing.
     */
    private Dialog waitingDialog;
    /**
     * Taken from the "actionSendIntent" argument and handed to MMChatActivity.openGroupChat on
     * phones when a chat is opened.
     */
    private Intent actionSendIntent;
    private String titleName;
    private boolean onlySameOrg;
    /**
     * Ids checked while in create-folder or update-folder mode. LinkedHashSet keeps the order in
     * which items were checked, and returnFolderResult receives them in that order.
     */
    private Set<String> folderSelectedIds = new LinkedHashSet<>();

    /**
     * A no-argument Handler is bound to the looper of the thread that builds the fragment; it
     * carries the search debounce, the remote-search delay and deferred span handling, and dismiss
     * clears all of them.
     */
    private Handler handler = new Handler();
    /**
     * Jids of individually chosen contacts. confirmSelection also merges the members of collapsed
     * chips into it just before returning the result.
     */
    private Set<String> selectedContacts = new HashSet<>();
    /**
     * Ids of groups chosen as a whole; these go to the caller as group ids and are not expanded
     * into members.
     */
    private Set<String> selectedGroups = new HashSet<>();
    /**
     * Account emails of address-book contacts flagged as extend-email contacts; these are kept
     * apart from jids.
     */
    private Set<String> selectedEmails = new HashSet<>();
    /**
     * Maps a group id, or "fake_id_" plus a group id for a collapsed partial pick, to the member
     * jids it stands for. Entries whose key is not in selectedGroups are counted and merged as
     * individual members in confirmSelection.
     */
    private Map<String, List<String>> groupMembers = new HashMap<>();
    /**
     * Key returned by the latest remote buddy search; onSearchBuddyByKeyV2 drops replies that
     * carry any other key.
     */
    private String searchKey = "";
    /**
     * Request id of a pending group or channel creation; cleared once handleMakeGroupResult
     * accepts the matching reply.
     */
    private String makeGroupReqId;
    /**
     * Request id of a pending add-to-group call; cleared once handleAddBuddiesResult accepts the
     * matching reply.
     */
    private String addBuddyReqId;
    private String pendingTag;
    /**
     * Id of the latest channel member search; the reply hides the progress row only when its id
     * matches.
     */
    private String channelSearchReqId;
    /**
     * Id of the "are these users in the channel" query; the reply arrives in the groupId parameter
     * of On_NotifyAddedInfo.
     */
    private String channelQueryReqId;
    /**
     * Cache from search text to the channel member jids found for it, so a repeated keyword skips
     * the server search.
     */
    private Map<String, List<String>> channelSearchResults = new HashMap<>();
    /**
     * Jids known to be channel members already; updateListItemStates shows them as checked and
     * disabled.
     */
    private List<String> channelMembers = new ArrayList<>();
    /**
     * Debounced search step: pushes the keyword to the list, then dims the list when the keyword
     * is empty or nothing matched, unless the title bar is visible. Example: keyword "", title bar
     * gone, so the overlay is set; keyword "jo" with 4 rows, so the overlay is removed.
     */
    private Runnable searchUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            String searchText = getSearchText();
            listView.setSearchText(searchText);
            if ((searchText.length() <= 0 || listView.getCount() <= 0)
                    && titleBar.getVisibility() != View.VISIBLE) {
                listContainer.setForeground(dimmedForeground);
            } else {
                listContainer.setForeground(null);
            }
        }
    };
    
    /**
     * Delayed remote search scheduled by scheduleSearchMore; the returned key is stored in
     * searchKey, and a non-empty key puts the list into web-search mode so later results are
     * merged in.
     */
    private Runnable searchMoreRunnable = new Runnable() {
        @Override
        public void run() {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                ZMLog.e(TAG, "doSearchMore, cannot get messenger");
                return;
            }

            searchKey = zoomMessenger.searchBuddyByKeyV2(getSearchText(), false);
            if (!StringUtils.isEmpty(searchKey)) {
                listView.setIsWebSearchMode(true);
            }
        }
    };
    /**
     * Parameters from the "recent_session_parameter" argument; they choose between folder,
     * add-to-group, channel and plain group flows. Null means plain selection mode, where results
     * go straight back to the caller.
     */
    private SelectRecentSessionParameter sessionParameter;

    /**
     * Ids that start out selected, filled in onCreateView and turned into chips in
     * onActivityCreated when in folder mode.
     */
    private ArrayList<String> preSelectedList = new ArrayList<>();
    /**
     * Request ids of personal-folder operations; each folder callback is ignored unless its id
     * equals the matching field here.
     */
    private String createFolderReqId;
    private String addFolderMemberReqId;
    private String updateFolderReqId;
    private String deleteMemberReqId;
    
    /**
     * Forwards the four folder callbacks to handlers that check the mode and the request id before
     * queuing any UI work.
     */
    private IZoomPersonalFolderUIListener folderListener =
            new SimpleZoomPersonalFolderUIListener() {
                
                @Override
                public void On_UpdateFolder(List<PersonalFolderInfo> folderinfolist, String reqId,
                        int result) {
                    handleUpdateFolder(folderinfolist, reqId, result);
                }

                @Override
                public void On_AddMemberToFolder(AddMemberToPersonalFolderParam folder, String reqId,
                        int result) {
                    handleAddMemberToFolder(folder, reqId, result);
                }

                @Override
                public void On_CreateFolder(CreatePersonalFolderParam folder, String reqId,
                        int result) {
                    handleCreateFolderCallback(folder, reqId, result);
                }

                @Override
                public void On_DeleteMemberFromFolder(String zoomId, List<String> contacts,
                        String reqId, int result) {
                    handleDeleteMemberFromFolder(zoomId, contacts, reqId, result);
                }
            };
    
    /**
     * Messenger events: most are forwarded to same-named private methods of the fragment, presence
     * and info changes refresh one buddy row, and the added-info reply updates the channel member
     * list.
     */
    private IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void On_NotifyAddedInfo(int result, String groupId, List<String> to_add) {
            // Callbacks can arrive after the fragment is detached; the guard stops UI work then.
            if (!isAdded()) {
                return;
            }
            // The waiting dialog shown by queryUsersInChannel is closed on any added-info
            // notification, before the request id is compared.
            dismissWaitingDialog();
            
            // Only a successful reply to this fragment's own channel query is applied; an empty
            // to_add keeps the earlier member list.
            if (result == 0 && StringUtils.isEqual(groupId, channelQueryReqId)) {
                if (!CollectionUtils.isEmpty(to_add)) {
                    channelMembers.clear();
                    channelMembers.addAll(to_add);
                    updateListItemStates();
                }
            }
        }

        @Override
        public void Indicate_AddSystemMessage(String sessionId) {
        }
        
        @Override
        public void Indicate_BuddyPresenceChanged(String jid) {
            refreshBuddyPresence(jid);
        }

        @Override
        public void onBeginConnect() {
            MMSelectRecentSessionAndBuddyFragment.this.onBeginConnect();
        }

        @Override
        public void onConnectReturn(int ret) {
            MMSelectRecentSessionAndBuddyFragment.this.onConnectReturn(ret);
        }

        @Override
        public void onNotify_ChatSessionListUpdate() {
        }

        @Override
        public void onGroupAction(int actionType, GroupAction groupAction, String errorMessage) {
            MMSelectRecentSessionAndBuddyFragment.this.onGroupAction(actionType, groupAction,
                    errorMessage);
        }

        @Override
        public void onIndicateBuddyListUpdated() {
            MMSelectRecentSessionAndBuddyFragment.this.onIndicateBuddyListUpdated();
        }

        @Override
        public void onSearchBuddyByKeyV2(String requestId, String keyWord, String searchKey,
                int pageNum) {
            MMSelectRecentSessionAndBuddyFragment.this.onSearchBuddyByKeyV2(requestId, keyWord,
                    searchKey, pageNum);
        }

        @Override
        public void onIndicateInfoUpdatedWithJID(String jid) {
            refreshBuddyPresence(jid);
        }

        @Override
        public void onNotify_MUCGroupInfoUpdatedImpl(String groupId) {
            MMSelectRecentSessionAndBuddyFragment.this.onNotify_MUCGroupInfoUpdatedImpl(groupId);
        }
    };

    /**
     * IM callbacks for channel member search results and local address-book search results.
     */
    private IIMCallbackUIListener imCallbackListener = new SimpleIMCallbackUIListener() {
        @Override
        public void Indicate_SearchChannelMemberResponse(String reqId, int result,
                ChannelMemberSearchResponse memberResponse) {
            MMSelectRecentSessionAndBuddyFragment.this.Indicate_SearchChannelMemberResponse(reqId,
                    result, memberResponse);
        }

        @Override
        public void Indicate_LocalSearchContactResponse(String keyword,
                List<String> addrBookResultItems) {
            MMSelectRecentSessionAndBuddyFragment.this.Indicate_LocalSearchContactResponse(keyword,
                    addrBookResultItems);
        }
    };

    /**
     * Finds the dialog that showWaitingDialog added under the same "WaitingAddGroupDialog" tag and
     * dismisses it with state loss allowed; returns false when there is no fragment manager or no
     * such dialog.
     */
    private boolean dismissWaitingDialog() {
        FragmentManager fm = FragmentManagerHelper.findFragmentManager(this);
        if (fm == null) {
            return false;
        }
        
        Fragment fragment = fm.findFragmentByTag("WaitingAddGroupDialog");
        if (fragment instanceof ZMDialogFragment) {
            ZMDialogFragment dialog = (ZMDialogFragment) fragment;
            dialog.dismissAllowingStateLoss();
            return true;
        }
        
        return false;
    }

    /**
     * Merges local address-book matches for the keyword into the list; once any row exists, the
     * dim overlay is removed so results are visible.
     */
    private void Indicate_LocalSearchContactResponse(String keyword, List<String> items) {
        if (listView != null) {
            listView.updateSearchContacts(keyword, items);
            if (listView.getCount() > 0) {
                listContainer.setForeground(null);
            }
        }
    }

    private void hideProcessing() {
        if (processLayout != null) {
            processLayout.setVisibility(View.GONE);
        }
    }

    // Moves any plain text typed between the selection spans to the end of the field.
    @SuppressLint("UnsafeSetSelection")
    private void reorderSpans() {
        Editable text = selectedEdit.getEditableText();
        boolean reordered = false;
        SelectContactsItemView[] spans =
                StringUtils.getSpans(text, SelectContactsItemView.class);
        // Works on a copy so spans keep their positions inside the builder while text is cut and
        // re-inserted.
        if (spans != null && spans.length > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int nEnd = 0;
            for (int i = 0; i < spans.length; ++i) {
                // For each span, the gap from the previous span's end (or 0 for the first span) to
                // this span's start is loose text. Example: "A", "xy", "B" with spans on A and B:
                // at i=1 nStart=1 and nEnd=3, so "xy" is cut, giving "AB", then inserted after B,
                // giving "ABxy".
                nEnd = builder.getSpanStart(spans[i]);
                int nStart = i == 0 ? 0 : builder.getSpanEnd(spans[i - 1]);
                if (nEnd != nStart) {
                    reordered = true;
                    CharSequence subSequence = builder.subSequence(nStart, nEnd);
                    builder.replace(nStart, nEnd, "");
                    // After the cut, the last span has shifted left, so its end is read again to
                    // find the insertion point.
                    nEnd = builder.getSpanEnd(spans[spans.length - 1]);
                    builder.replace(nEnd, nEnd, subSequence);
                }
            }
            // The field is rewritten only when something moved. setText triggers the TextWatcher,
            // which calls this method again; on that pass nothing moves, so the cycle stops. The
            // cursor goes to the end, where the search text now sits.
            if (reordered) {
                selectedEdit.setText(builder);
                selectedEdit.setSelection(builder.length());
            }
        }
    }

    /**
     * Returns only the text after the last selection span, which is the search keyword. Example:
     * chips "Ann" and "Bob" followed by "jo" give "jo"; with no spans, the whole text is the
     * keyword, and text ending on a span gives "".
     */
    private String getSearchText() {
        Editable text = selectedEdit.getText();
        SelectContactsItemView[] spans = text.getSpans(0, text.length(), SelectContactsItemView.class);
        String searchText;
        if (spans.length <= 0) {
            searchText = text.toString();
        } else {
            int pos = text.getSpanEnd(spans[spans.length - 1]);
            if (pos < text.length()) {
                searchText = text.subSequence(pos, text.length()).toString();
            } else {
                searchText = "";
            }
        }
        return searchText;
    }

    /**
     * The phone layout closes through btnClose and the tablet layout through txtBtnClose. The edit
     * field also sends clicks here but matches neither branch.
     */
    @Override
    public void onClick(View v) {
        if (v == closeButton || v.getId() == R.id.txtBtnClose) {
            hideKeyboardAndDismiss();
        } else if (v == okButton) {
            confirmSelection();
        } 
    }

    /**
     * Hides the keyboard before dismiss, because dismiss finishes the activity.
     */
    private void hideKeyboardAndDismiss() {
        KeyboardUtils.hideKeyboard(getActivity(), selectedEdit);
        dismiss();
    }

    /**
     * Validates and dispatches the selection. First the distinct count is checked against
     * maxCount, then the announcement-size limit; only after both pass are collapsed members
     * merged and the result sent to the folder or group flow.
     */
    private void confirmSelection() {
        // In folder mode, whole groups count as single items; otherwise the members of every
        // groupMembers entry count. Example: contacts {a,b} and groupMembers {g1:[b,c]} give the
        // set {a,b,c}, size 3, so maxCount 2 shows the alert.
        Set<String> selectedDatasCopy = new HashSet<>(selectedContacts);
        boolean isFolderMode = sessionParameter != null
                && (sessionParameter.isCreateFolder || sessionParameter.isUpdateFolder);
        if (isFolderMode) {
            selectedDatasCopy.addAll(selectedGroups);
        } else {
            for (Entry<String, List<String>> entry : groupMembers.entrySet()) {
                selectedDatasCopy.addAll(entry.getValue());
            }
        }
        
        if (selectedDatasCopy.size() > maxCount) {
            String title = null;
            String message;
            if (isFolderMode) {
                // The folder message is formatted with the fixed value 100, whatever maxCount is.
                message = getString(R.string.zm_mm_folder_members_max_select_381413,
                        100);
            } else {
                message = getString(R.string.zm_alert_select_count_reach_max_59554);
            }

            Dialog dlg = DialogFactory.createAlertDialog((Activity) getActivity(), title, message);
            waitingDialog = dlg;
            return;
        }
        KeyboardUtils.hideKeyboard(getActivity(), getView());
        // Each whole group counts once, and each entry not listed in selectedGroups (collapsed
        // picks) counts by its list size, with no de-duplication. Example: selectedGroups {g1} and
        // fake_id_g2 with 600 jids give 1 + 600 = 601.
        int totalCount = 0;
        totalCount += selectedGroups.size();
        for (Entry<String, List<String>> entry : groupMembers.entrySet()) {
            if (!selectedGroups.contains((entry.getKey()))) {
                totalCount += entry.getValue().size();
            }

        }
        // Totals of 500 or more stop here with an alert instead of returning a result.
        boolean maxAnnoCount = totalCount >= 500;
        if (maxAnnoCount) {
            // A non-empty groupId means members are being added to an existing group, which
            // selects the "add" message instead of the "create" one.
            boolean isAdd = sessionParameter != null ? !StringUtils
                    .isEmpty(sessionParameter.groupId) : false;

            Dialog dlg = DialogFactory.createAlertDialog((Activity) getActivity(),
                    null,
                    getString(isAdd ? R.string.zm_msg_announcements_add_exceed_500_178459
                            : R.string.zm_msg_announcements_create_exceed_500_178459));
            waitingDialog = dlg;
            
            return;
        }
        // Members of collapsed picks become individual contacts here, while whole groups stay in
        // selectedGroups and are sent as group ids.
        for (Entry<String, List<String>> entry : groupMembers.entrySet()) {
            if (!selectedGroups.contains((entry.getKey()))) {
                selectedContacts.addAll(entry.getValue());
            }

        }

        if (isFolderMode) {
            // Folder mode returns folderSelectedIds in check order; the contact, group and email
            // sets are not used for this path.
            ArrayList<String> selectedItems = new ArrayList<>(folderSelectedIds);
            returnFolderResult(selectedItems);
        } else {
            // Copies go out so later changes to the sets do not affect the lists handed to the
            // group or result code.
            ArrayList<String> selectedContactsCpy = new ArrayList<String>(selectedContacts);
            ArrayList<String> selectedGroupsCpy = new ArrayList<String>(selectedGroups);
            ArrayList<String> selectedEmailsCpy = new ArrayList<String>(selectedEmails);
            returnSelectedData(selectedContactsCpy, selectedGroupsCpy, selectedEmailsCpy);
        }
    }

    /**
     * Shows the disconnected message; no dialog is shown once the fragment has no activity.
     */
    private void showNetworkError() {
        Context context = (Context) getActivity();
        if (context == null) {
            return;
        }
        String message = context.getString(R.string.zm_msg_disconnected_try_again_302262);
        showMessageDialog(message);
    }

    private void showProcessing() {
        if (processLayout != null) {
            processLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views, applies tablet styling, wires list and text listeners, registers the
     * messenger, folder and IM listeners, then reads the arguments that choose the mode, limits,
     * preselection and texts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.zm_mm_recent_session_buddy_list, container, false);
        titleView = (TextView) rootView.findViewById(R.id.txtTitle);
        listView = (MMSelectRecentSessionAndBuddyListView) rootView.findViewById(R.id.sessionsListView);
        searchDivider = rootView.findViewById(R.id.searchBarDivideLine);
        titleBar = rootView.findViewById(R.id.panelTitleBar);
        listContainer = (FrameLayout) rootView.findViewById(R.id.listContainer);
        closeButton = rootView.findViewById(R.id.btnClose);
        okButton = (Button) rootView.findViewById(R.id.btnOK);
        emptyLayout = rootView.findViewById(R.id.emptyLinear);
        selectedEdit = (ZMEditText) rootView.findViewById(R.id.edtSelected);
        tipsCenterView = (TextView) rootView.findViewById(R.id.txtIBTipsCenter);
        emptyView = (TextView) rootView.findViewById(R.id.txtEmptyView);
        selectContactHintView = (TextView) rootView.findViewById(R.id.select_contact_hint_tv);
        processLayout = (LinearLayout) rootView.findViewById(R.id.processLinear);

        // Tablets get a white title bar with primary text, a dark OK button, and the text close
        // button in place of the icon button.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            rootView.findViewById(R.id.panelTitleBar)
                    .setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView) rootView.findViewById(R.id.txtTitle))
                    .setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            okButton.setTextColor(
                    getResources().getColorStateList(R.color.zm_v2_btn_black_text_color));
            rootView.findViewById(R.id.txtBtnClose).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.txtBtnClose).setOnClickListener(this);
            closeButton.setVisibility(View.GONE);
        }

        listView.setParentFragment(this);
        listView.setListener(this);
        listView.setEmptyView(emptyLayout);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        
        // When information barriers apply, the tips text replaces the normal empty-list text.
        listView.setOnInformationBarriesListener(new MMSelectRecentSessionAndBuddyListView.InformationBarriersListener() {
            
            @Override
            public void onInformationBarriersChanged(boolean hasInformationBarrier) {
                if (hasInformationBarrier) {  
                    emptyView.setVisibility(View.GONE);
                    tipsCenterView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    tipsCenterView.setVisibility(View.GONE);
                }
            }
        });
        
        selectedEdit.setOnClickListener(this);
        selectedEdit.setSelected(true);

        // Keeps the chips and the list in step: removed chips are unchecked in the list, and every
        // edit reorders spans and restarts the search debounce.
        selectedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // after < count means text is being deleted. Spans in the removed range [start +
                // after, start + count) are collected before the edit. Example: a backspace at
                // position 3 gives start=3, count=1 and after=0, so spans within [3,4) are found.
                if (after < count) {
                    final SelectContactsItemView[] spans = selectedEdit.getText().getSpans(
                            start + after, start + count, SelectContactsItemView.class);
                    if (spans.length <= 0) {
                        return;
                    }
                    // The list update is posted so it runs after the edit has finished; it is
                    // skipped if the fragment is no longer resumed.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isResumed()) return;
                            
                            for (SelectContactsItemView item : spans) {
                                MMSelectContactsListItem contactsItem = item.getItem();
                                if (contactsItem != null) {
                                    listView.removeSelectedItem(contactsItem);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change posts a span reorder and then restarts the 300 ms timer, so rapid
                // typing runs only one search after the last keystroke.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isResumed()) return;
                        
                        reorderSpans();

                        String searchText = getSearchText();
                    
                        handler.removeCallbacks(MMSelectRecentSessionAndBuddyFragment.this.searchUpdateRunnable);
                        handler.postDelayed(MMSelectRecentSessionAndBuddyFragment.this.searchUpdateRunnable, 300);
                        }
                    });
            }
        });

        // Starts with no dim overlay and a fresh list layout.
        onKeyboardClosed();

        // These three registrations are undone in onDestroy.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);
        ZoomPersonalFolderUI.getInstance().addListener(folderListener);
        IMCallbackUI.getInstance().addListener(imCallbackListener);

        Resources resource = getResources();
        dimmedForeground = new ColorDrawable(
                resource.getColor(R.color.zm_dimmed_forground));

        // With no messenger available, the search field and its divider are hidden, so no keyword
        // can be entered.
        if (!ZoomMessengerProvider.hasZoomMessenger2()) {
            selectedEdit.setVisibility(View.GONE);
            searchDivider.setVisibility(View.GONE);
        }
        
        Bundle bundle = getArguments();

        if (bundle != null) {
            actionSendIntent = bundle.getParcelable("actionSendIntent");
            sessionParameter = (SelectRecentSessionParameter) bundle
                    .getSerializable("recent_session_parameter");
            listView.setContainsE2E(bundle.getBoolean("containE2E"));
            listView.setContainsBlock(bundle.getBoolean("containBlock"));
            preSelectedList.clear();
            // When the static SelectSessionBuilder.sPreSelectedCache holds more than 5000 ids, it
            // is used instead of the "preSelected" argument; otherwise the argument list is used
            // if present.
            if (SelectSessionBuilder.sPreSelectedCache.size()
                    > 5000) {
                preSelectedList.addAll(SelectSessionBuilder.sPreSelectedCache);
            } else if (bundle.getStringArrayList("preSelected")
                    != null) {
                preSelectedList.addAll(bundle.getStringArrayList("preSelected"));
            }
            listView.setmPreselected(preSelectedList);
            // Both flags default to true when the arguments leave them out.
            listView.setmPreselectedDisable(bundle.getBoolean("preSelectedDisable", true));
            listView.setOnlySameOrg(bundle.getBoolean("onlysameorg", true));
            listView.setmIsExternalUsersCanAddExternalUsers(
                    bundle.getBoolean("mIsExternalUsersCanAddExternalUsers", true));
            // Without a session parameter, the list gets "" as the group id.
            listView.setGroupId(sessionParameter != null ? sessionParameter.groupId : "");
            boolean isFolderMode = sessionParameter != null && (sessionParameter.isCreateFolder
                    || sessionParameter.isUpdateFolder);
            listView.setmIsFolderMode(isFolderMode);
            if (isFolderMode) {
                if (sessionParameter != null && (sessionParameter.isCreateFolder
                        || sessionParameter.isUpdateFolder)) {
                    listView.setmFolderId(sessionParameter.folderId);
                }
            }
            listView.setmContainMyNotes(bundle.getBoolean("containMyNotes"));
            // Both limits come from the arguments; see the field comments for the value used when
            // a key is absent.
            maxCount = bundle.getInt("max");
            minCount = bundle.getInt("min");

            // A non-empty hint is shown above the list; otherwise the hint view is removed from
            // the layout.
            String hint = bundle.getString("hint", "");
            if (!StringUtils.isEmpty(hint)) {
                selectContactHintView.setText(hint);
            } else {
                selectContactHintView.setVisibility(View.GONE);
            }

            // The title falls back to the invite-member string; updateTitleByConnection shows it
            // while the connection status is -1, 0 or 1.
            titleName = bundle.getString("titleName",
                    getString(R.string.zm_mm_title_invite_member_146753));

            String editHint = bundle.getString("editHint", "");
            selectedEdit.setHint(editHint);
            // Update-folder mode labels the button "Update"; otherwise a non-empty preselection
            // labels it "Add", and the layout's text stays in all other cases.
            if (sessionParameter != null && sessionParameter.isUpdateFolder) {
                okButton.setText(R.string.zm_btn_update_62061);
            } else {
                if (!CollectionUtils.isEmpty(preSelectedList)) {
                    okButton.setText(R.string.zm_btn_add_33300);
                }
            }

            onlySameOrg = bundle.getBoolean("onlysameorg", true);
        }

        return rootView;
    }

    /**
     * Returns the live set, so callers see and can change the fragment's own selection state.
     */
    public Set<String> getSelectedContacts() {
        return this.selectedContacts;
    }

    /**
     * Returns the live set of whole-group ids, not a copy.
     */
    public Set<String> getSelectedGroups() {
        return this.selectedGroups;
    }

    /**
     * Selects a whole group: gathers its current member jids, adds a group chip, records the
     * members under the group id, and removes any collapsed chip and entry left from an earlier
     * partial pick of the same group. Nothing happens when the messenger or group cannot be found.
     */
    public void addGroupToSelection(String groupId) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return;
        }
        
        ZoomGroup group = messenger.getGroupById(groupId);
        if (group == null) {
            return;
        }

        List<String> buddys = new ArrayList<>();
        int buddyCount = group.getBuddyCount();
        for (int i = 0; i < buddyCount; i++) {
            ZoomBuddy buddy = group.getBuddyAt(i);
            if (buddy != null) {
                buddys.add(buddy.getJid());
            }
        }
        
        // Collapsed partial picks are stored under this prefixed id, which keeps them apart from
        // whole-group entries.
        String fakeId = StringUtils.concat("fake_id_", groupId);
        
        selectedGroups.add(groupId);
        AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, true, createFakeListItem(groupId, groupId,
                getGroupName(groupId)));
        groupMembers.put(groupId, buddys);
        AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, false, createFakeListItem(fakeId, fakeId, ""));
        groupMembers.remove(fakeId);
        listView.refreshList();
    }

    /**
     * Handles request code 114, which the collapsed chip's link uses to reopen the picker. The
     * picked jids are read from the static MMSelectContactsActivity.selectedJids and then cleared,
     * so a later result cannot reuse them. The list is refreshed whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 114 && resultCode == Activity.RESULT_OK) {

            ArrayList<ZmBuddyMetaInfo> buddyMetaInfos = new ArrayList<>();
            ArrayList<String> selectedContacts = new ArrayList<>();
            if (MMSelectContactsActivity.selectedJids != null) {
                selectedContacts.addAll(MMSelectContactsActivity.selectedJids);
                MMSelectContactsActivity.selectedJids = null;
            }

            String groupId = data.getStringExtra("groupId");
            // All members checked turns the pick into a whole-group selection; otherwise the size
            // decides between single chips and one collapsed chip.
            final boolean isAllchecked = data.getBooleanExtra("isallchecked", false);

            for (String id : selectedContacts) {
                buddyMetaInfos.add(ZMBuddySyncInstance.getInsatance().getBuddyByJid(id));
            }

            // Before a pick is applied, any earlier collapsed chip for the same group is removed,
            // so a repeated pick replaces it instead of stacking up.
            String fakeId = StringUtils.concat("fake_id_", groupId);
            if (isAllchecked) {
                selectedGroups.add(groupId);
                AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, true, createFakeListItem(groupId, groupId,
                        getGroupName(groupId)));
                groupMembers.put(groupId, selectedContacts);
                AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, false, createFakeListItem(fakeId, fakeId, ""));
                groupMembers.remove(fakeId);
            } else {
                // With fewer than SMALL_GROUP_LIMIT picks, each member becomes its own chip and
                // joins selectedContacts directly.
                final boolean isSmallGroup = buddyMetaInfos.size() < SMALL_GROUP_LIMIT;
                if (isSmallGroup) {
                    AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, false, createFakeListItem(fakeId, fakeId, ""));
                    groupMembers.remove(fakeId);
                    this.selectedContacts.addAll(selectedContacts);
                    for (ZmBuddyMetaInfo buddyMetaInfo : buddyMetaInfos) {
                        AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, true, new MMSelectContactsListItem(buddyMetaInfo));
                    }
                } else {
                    // Five or more picks are kept only in groupMembers under the prefixed id;
                    // confirmSelection counts and merges them because that key is not in
                    // selectedGroups.
                    groupMembers.put(fakeId, selectedContacts);
                    AlternativeHostHelper.applyAlternativeHostWithLink(getActivity(), selectedEdit, true,
                            createFakeListItem(fakeId, fakeId, buildGroupTitle(buddyMetaInfos)),
                            new ClickableSpan() {
                        
                                // The group id and name are read once, when the chip's link is
                                // created, and reused on every click.
                                String groupId;
                                String groupName;

                                {
                                    groupId = data.getStringExtra("groupId");
                                    groupName = getGroupName(groupId);
                                }

                                @Override
                                public void onClick(View widget) {
                                    // Reopens the contact picker for this group with the collapsed
                                    // members preselected as span items, so the user can edit
                                    // them; the new result comes back through onActivityResult
                                    // with 114.
                                    ArrayList<String> preSelectedList = new ArrayList<>();
                                    boolean onlySameOrg = false;
                                    boolean mIsExternalUsersCanAddExternalUsers = false;
                                    Bundle bundle = getArguments();
                                    if (bundle != null) {
                                        onlySameOrg = bundle.getBoolean("onlysameorg", true);
                                        mIsExternalUsersCanAddExternalUsers = bundle
                                                .getBoolean("externalUserCanBeAdded", true);
                                        preSelectedList.addAll(
                                                MMSelectRecentSessionAndBuddyFragment.this.preSelectedList);
                                    }

                                    SelectContactsParamter paramter = new SelectContactsParamter();
                                    paramter.title = groupName;
                                    paramter.btnOkText = getString(R.string.zm_btn_done_43757);
                                    paramter.mFilterZoomRooms = true;
                                    paramter.includeRobot = false;
                                    paramter.mableToDeselectPreSelected = true;
                                    paramter.isExternalUsersCanAddExternalUsers = mIsExternalUsersCanAddExternalUsers;
                                    paramter.isContainsAllInGroup = false;
                                    paramter.preSelectedItems = preSelectedList;
                                    paramter.preSelectedSpanItems =
                                            groupMembers.get(fakeId);
                                    paramter.groupId = groupId;
                                    paramter.inviteChannel = true;
                                    paramter.isOnlySameOrganization = onlySameOrg;
                                    ZmChatUIHelper.showSelectContacts(
                                            MMSelectRecentSessionAndBuddyFragment.this,
                                            paramter, null, TAG, 114);

                        }
                    });
                }
            }

            // The OK state is recomputed only after a handled 114 result, because only that path
            // changes the selection.
            updateOkButtonState();
        }
        listView.refreshList();
    }

    /**
     * Maps a failure code to a dialog. 10 means the network message. 50 needs the current group:
     * the admin vcard is refreshed and the channel or group wording is chosen by isRoom, and
     * nothing is shown if the group is missing. 46 with a positive maxAllowed formats that number;
     * any other code gets the generic text.
     */
    private void showAddBuddiesError(int errCode, int maxAllowed) {
        Context context = getActivity();
        if (context == null) {
            return;
        }

        if (errCode == 10) {
            showNetworkError();
        } else {
            String message;
            if (errCode == 40) {
                message = context.getString(R.string.zm_mm_msg_make_group_failed_too_many_buddies_302262);
            } else if (errCode == 50) {
                SelectRecentSessionParameter sessionParameter = this.sessionParameter;
                if (sessionParameter == null || StringUtils.isEmpty(sessionParameter.groupId)) {
                    return;
                }
                ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
                if (messenger == null) {
                    return;
                }
                ZoomGroup group = messenger.getGroupById(sessionParameter.groupId);
                if (group == null) {
                    return;
                }
                group.refreshAdminVcard();
                message = context.getString(group.isRoom() ? R.string.zm_mm_lbl_cannot_add_member_to_channel_358252 : R.string.zm_mm_lbl_cannot_add_member_to_muc_358252);
            } else {
                message = context.getString(R.string.zm_mm_msg_add_buddies_to_group_failed_302262);
                if (errCode == 46 && maxAllowed > 0) {
                    message = context.getString(R.string.zm_mm_msg_add_max_allowed_buddies_302262, new Object[]{maxAllowed});
                }
            }

            showMessageDialog(message);
        }
    }

    /**
     * Returns "" when there is no messenger or the group is unknown, so chip labels are never null
     * from this path.
     */
    private String getGroupName(String groupId) {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger != null) {
            ZoomGroup groupById = messenger.getGroupById(groupId);
            if (groupById == null) {
                return "";
            }
            return groupById.getGroupName();
        }
        return "";
    }

    private void refreshBuddyPresence(String jid) {
        if (listView != null) {
            listView.updateBuddyPresence(jid);
        }
    }

    /**
     * Outside folder mode, the button is enabled when distinct contacts plus emails reach
     * minCount; if they fall short, group members are added one entry at a time until they do.
     * Example: min 3, contacts {a} and group g:[a,b] give {a,b}, 2 < 3, so the button is disabled.
     * Because && binds tighter than ||, the first test means no parameter, or neither folder flag
     * set.
     */
    private void updateOkButtonState() {
        if (sessionParameter == null || !sessionParameter.isUpdateFolder
                && !sessionParameter.isCreateFolder) {
            int totalSize = selectedContacts.size() + selectedEmails.size();
            if (totalSize < minCount) {
                Set<String> selectedDatasCopy = new HashSet<>(selectedContacts);
                for (Entry<String, List<String>> entry : groupMembers.entrySet()) {
                    selectedDatasCopy.addAll(entry.getValue());
                    totalSize = selectedDatasCopy.size() + selectedEmails.size();
                    if (totalSize >= minCount) {
                        break;
                    }
                }
                if (totalSize >= minCount) {
                    okButton.setEnabled(true);
                } else {
                    okButton.setEnabled(false);
                }
            } else {
                okButton.setEnabled(true);
            }
        } else if (sessionParameter.isCreateFolder
                && folderSelectedIds.size() >= minCount) {
            okButton.setEnabled(true);
        } else if (sessionParameter.isUpdateFolder
                && (!StringUtils.isEmpty(sessionParameter.createFolderName)
                        && folderSelectedIds.size() >= minCount
                        || ((CollectionUtils
                                .isEmpty((Collection<?>) sessionParameter.orgFolderMembers)
                                        ? folderSelectedIds.size() >= minCount
                                                && folderSelectedIds.size() > 0
                                        : folderSelectedIds.size() != sessionParameter.orgFolderMembers
                                                .size()
                                                || !folderSelectedIds
                                                        .containsAll(
                                                                sessionParameter.orgFolderMembers))))) {
            okButton.setEnabled(true);
        } else {
            okButton.setEnabled(false);
        }
    }

    /**
     * Shows a message dialog.
     *
     * @param message - The message to display.
     */
    private void showMessageDialog(final String message) {
        // Empty messages are skipped, and nothing is shown when no fragment manager is found.
        if (StringUtils.isEmpty(message)) {
            return;
        }
        FragmentManager fm = FragmentManagerHelper.findFragmentManager(this);
        if (fm == null) {
            return;
        }

        ConfDialogFactory.newInstance(message).show(fm, ConfDialogFactory.class.getName());
    }

    /**
     * Statuses -1, 0 and 1 show the configured title, 2 shows the connecting text, and any other
     * status leaves the title as it was. The parent is laid out again so the title bar is
     * re-measured for the new text.
     */
    private void updateTitleByConnection() {
        int connectionStatus = ZoomMessengerUIListenerMgr.getInstance().getConnectionStatus();
        switch (connectionStatus) {
            case -1:
            case 0:
            case 1:
                if (titleView != null) {
                    titleView.setText(titleName);
                }
                break;

            case 2:
                if (titleView != null) {
                    titleView.setText(R.string.zm_mm_title_chats_connecting);
                }
                break;
        }

        if (titleView != null) {
            titleView.getParent().requestLayout();
        }
    }

    /**
     * The list resumes first, then the title and OK state reflect the current connection and
     * selection. The contacts-cache listener added here is removed in onPause, and contacts reload
     * only when contacts permission is granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            listView.onListResume();
        }
        updateTitleByConnection();
        updateOkButtonState();
        ContactsCache.getInstance().addListener(this);
        if (ContactsCache.getInstance().hasContactsPermission()) {
            ContactsCache.getInstance().reloadContacts();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ContactsCache.getInstance().removeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listView != null) {
            listView.onListStart();
        }
    }
    
    /**
     * Finishes the host activity, closing the picker along with it, and drops every pending
     * handler callback so no debounced search or deferred span work runs afterwards.
     */
    @Override
    public void dismiss() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        handler.removeCallbacksAndMessages(null);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any alert left by confirmSelection before the listeners are removed.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
        ZoomPersonalFolderUI.getInstance().removeListener(folderListener);
        IMCallbackUI.getInstance().removeListener(imCallbackListener);
    }

    /** Back is left to the host activity. */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Focuses the search field and raises the keyboard; returning true marks the search request as
     * handled.
     */
    @Override
    public boolean onSearchRequested() {
        selectedEdit.requestFocus();
        KeyboardUtils.showKeyboard(getActivity(), selectedEdit);
        return true;
    }

    @Override
    public void onKeyboardOpen() {
        if (getView() == null) {
            return;
        }

        if (keyboardOpened) {
            return;
        }
        keyboardOpened = true;
    }

    /**
     * Removes the overlay, then posts a relayout so the list is measured again after the keyboard
     * resize.
     */
    @Override
    public void onKeyboardClosed() {
        listContainer.setForeground(null);

        handler.post(new Runnable() {
            @Override
            public void run() {
                listView.requestLayout();
            }
        });
    }

    /**
     * Reloads the buddy list and redraws it.
     */
    @Override
    public void onMeetingEvent() {
        if (listView != null) {
            listView.reloadBuddyList();
            listView.refreshList();
        }
    }

    /**
     * The picker is dismissed before the chat opens. Tablets open the chat through
     * IntegrationActivity with the application context; phones pass the share intent so the chat
     * can use it.
     */
    private void openChat(ZMActivity activity, String sessionId) {
        dismiss();

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            IntegrationActivity.openGroupChat(VideoBoxApplication.getNonNullInstance(), sessionId);
        } else {
            MMChatActivity.openGroupChat(activity, sessionId, actionSendIntent);
        }
    }
    
    /**
     * Ignores replies when not adding to a group or when the request id differs. The id is cleared
     * after a match so a repeated callback is ignored. A non-zero actionType shows the add error
     * with the server's max-allowed value; zero dismisses the picker.
     */
    private void handleAddBuddiesResult(int actionType, GroupAction groupAction) {
        dismissWaitingDialog();
        
        if (sessionParameter == null || StringUtils.isEmpty(sessionParameter.groupId)) {
            return;
        }
        
        if (!StringUtils.isEqual(addBuddyReqId, groupAction.getReqId())) {
            return;
        }

        addBuddyReqId = "";
        
        if (actionType != 0) {
            ZMLog.e(TAG, "handleGroupActionAddBuddies, add buddies to group failed. groupId=%s",
                    sessionParameter.groupId);          
            showAddBuddiesError(actionType, groupAction.getMaxAllowed());
            return;
        }

        dismiss();
    }

    /**
     * Accepts only the reply to this fragment's make-group request and clears the id. actionType 0
     * reports success and opens the new chat, 54 shows the classification-deleted message, and any
     * other value goes to showMakeGroupError.
     */
    private void handleMakeGroupResult(int actionType, GroupAction groupAction) {
        dismissWaitingDialog();

        if (groupAction == null) {
            return;
        }

        if (!StringUtils.isEqual(makeGroupReqId, groupAction.getReqId())) {
            return;
        }

        makeGroupReqId = "";

        String groupId = groupAction.getGroupId();
        if (actionType == 0) {
            if (getActivity() == null) {
                return;
            }
            
            // A host that is not a ZMActivity is reported to ErrorReporter.rethrowAsRuntime with a
            // ClassCastException naming the activity, and the chat is not opened.
            if (!(getActivity() instanceof ZMActivity)) {
                ErrorReporter
                        .rethrowAsRuntime(
                                new ClassCastException(StringBuilderHelper
                                        .createStringBuilder(
                                                "MMSelectRecentSessionAndBuddyFragment-> handleGroupActionMakeGroup: ")
                                        .append(getActivity()).toString())
                                );
                return;
            }
            
            ZMActivity zmActivity = (ZMActivity) getActivity();
            if (zmActivity == null) {
                return;
            }

            if (StringUtils.isEmpty(groupId)) {
                return;
            }

            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                // Tablets get a copy of the arguments with the success flag through
                // onFragmentResult; phones get it as the activity result.
                Bundle bundle = new Bundle(getArguments());
                bundle.putBoolean("makeGroupSuccess", true);
                onFragmentResult(bundle);
            } else {
                Intent intent = new Intent();
                intent.putExtra("makeGroupSuccess", true);
                zmActivity.setResult(Activity.RESULT_OK, intent);

            }
            openChat(zmActivity, groupId);

        } else if (actionType == 54) {
            FragmentManager fm = FragmentManagerHelper.findFragmentManager(this);
            if (fm == null) {
                return;
            }

            ConfDialogFactory.newInstance(
                getString(R.string.zm_lbl_create_group_fail_due_to_classification_deleted_285659)
            ).show(fm, ConfDialogFactory.class.getName());
        } else {
            ZMLog.e(TAG, "handleGroupActionMakeGroup, make group failed. groupId=%s", groupId);
            showMakeGroupError(actionType, groupAction.getMaxAllowed());
        }
    }

    /**
     * Runs only in update-folder mode for this fragment's rename request, then queues the result
     * so onUpdateFolderNameResult runs on this fragment through the event task manager.
     */
    private void handleUpdateFolder(List<PersonalFolderInfo> folderinfolist,
            String reqId, int result) {
        if (sessionParameter == null || !sessionParameter.isUpdateFolder
                || !TextUtils.equals(reqId, updateFolderReqId)) {
            return;
        }

        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("onUpdateFolder") {

                    @Override
                    public void run(IUIElement listener) {
                        if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                            ((MMSelectRecentSessionAndBuddyFragment) listener)
                                    .onUpdateFolderNameResult(result);
                        }
                    }
                }
                );
    }
    
    /**
     * Same filtering for add-member replies, which finish through onAddFolderMemberResult.
     */
    private void handleAddMemberToFolder(AddMemberToPersonalFolderParam folder,
            String reqId, int result) {
        if (sessionParameter == null || !sessionParameter.isUpdateFolder
                || !TextUtils.equals(reqId, addFolderMemberReqId)) {
            return;
        }

        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("onAddMemberToFolder") {

                    @Override
                    public void run(IUIElement listener) {
                        if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                            ((MMSelectRecentSessionAndBuddyFragment) listener)
                                    .onAddFolderMemberResult(result);

                        }
                    }
                }
                );
    }
    
    /**
     * Same filtering for delete-member replies, which finish through onRemoveFolderMemberResult.
     */
    private void handleDeleteMemberFromFolder(String zoomId, List<String> contacts, String reqId,
            int result) {
        if (sessionParameter == null || !sessionParameter.isUpdateFolder
                || !TextUtils.equals(reqId, deleteMemberReqId)) {
            return;
        }

        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("onDeleteMemberFromFolder") {

                    @Override
                    public void run(IUIElement listener) {
                        if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                            ((MMSelectRecentSessionAndBuddyFragment) listener)
                                    .onRemoveFolderMemberResult(result);

                        }
                    }
                }
                );
    }
    
    /**
     * Runs only in create-folder mode for this fragment's create request, then queues
     * handleCreateFolderResult with the callback's folder parameter.
     */
    private void handleCreateFolderCallback(CreatePersonalFolderParam folderParam,
            String reqId, int result) {
        if (sessionParameter == null || !sessionParameter.isCreateFolder
                || !TextUtils.equals(reqId, createFolderReqId)) {
            return;
        }

        getNonNullEventTaskManagerOrThrowException()
                .push(new EventAction("onCreateFolder") {

                    @Override
                    public void run(IUIElement listener) {
                        if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                            ((MMSelectRecentSessionAndBuddyFragment) listener)
                                    .handleCreateFolderResult(folderParam, result);

                        }
                    }
                }
                );
    }

    /**
     * A non-zero result shows a toast and leaves the picker open. Success needs a folder id in the
     * reply and a non-empty createFolderName. The id and name go back through onFragmentResult on
     * tablets; phones get a success flag and, when jump2FolderMember is set, open the folder
     * member screen after dismiss.
     */
    private void handleCreateFolderResult(CreatePersonalFolderParam folderParam, int result) {
        dismissWaitingDialog();

        if (getActivity() == null) {
            return;
        }
        if (result != 0) {
            ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), ZMToast.LENGTH_LONG);
            return;
        }

        if (folderParam == null) {
            return;
        }

        if (folderParam.getInfo() == null || StringUtils.isEmpty(folderParam.getInfo().getFolderId())) {
            return;
        }
        if (!(getActivity() instanceof ZMActivity)) {
            ErrorReporter
                    .rethrowAsRuntime(
                            new ClassCastException(StringBuilderHelper
                                    .createStringBuilder(
                                            "MMSelectRecentSessionAndBuddyFragment-> handleCreateFolder: ")
                                    .append(getActivity()).toString()));
            return;
        }

        ZMActivity zmActivity = (ZMActivity) getActivity();
        if (sessionParameter == null || StringUtils.isEmpty(sessionParameter.createFolderName)) {
            return;
        }

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            bundle.putBoolean("makeFolderSuccess", true);
            bundle.putString("folderId", folderParam.getInfo().getFolderId());
            bundle.putString("folderName", sessionParameter.createFolderName);
            onFragmentResult(bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("makeFolderSuccess", true);
            zmActivity.setResult(Activity.RESULT_OK, intent);
        }
        dismiss();

        if (!DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())
                && sessionParameter.jump2FolderMember) {
            MMFolderMembersFragment.start(zmActivity, folderParam.getInfo().getFolderId(),
                    sessionParameter.createFolderName, 0);
        }
    }

    /**
     * Adds the chosen people, groups and emails to sessionParameter.groupId. Only non-empty jids
     * are kept, and only they are checked against the free space. Example: limit 500 with 498
     * members gives room for 2, so 3 jids show code 40. On success the request id is stored and
     * the waiting dialog stays until onGroupAction reports back.
     */
    private void addBuddiesToGroup(ArrayList<String> selectedContacts,
            ArrayList<String> selectedGroups, ArrayList<String> extendAddrBookEmailsList) {
        if (sessionParameter == null || StringUtils.isEmpty(sessionParameter.groupId)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomGroup group = zoomMessenger.getGroupById(sessionParameter.groupId);
        if (group == null) {
            return;
        }

        ArrayList<String> buddyIds = new ArrayList<String>();
        ArrayList<String> extendEmails = new ArrayList<String>();

        if (!CollectionUtils.isEmpty(extendAddrBookEmailsList)) {
            extendEmails.addAll(extendAddrBookEmailsList);
        }

        if (selectedContacts != null) {
            for (final String jid : selectedContacts) {
                if (StringUtils.isEmpty(jid)) {
                    continue;
                }

                buddyIds.add(jid);
            }
        }

        if (!zoomMessenger.isConnectionGood()) {
            showNetworkError();
            return;
        }

        int maxCountLimit = zoomMessenger.getGroupLimitCount(group.isPublicRoom());
        int canAddCount = maxCountLimit - group.getBuddyCount();
        if (buddyIds.size() > canAddCount) {
            showAddBuddiesError(40, 0);
            return;
        }

        // A null result counts as code 1; otherwise the server error is mapped by IMUtils before
        // the dialog, which also gets the invite limit.
        AddBuudyToGroupResult addResult = zoomMessenger.addBuddyToGroup(sessionParameter.groupId, buddyIds, selectedGroups, extendEmails);
        if (addResult == null || !addResult.getResult()) {
            int errCode = 1;
            if (addResult != null) {
                errCode = IMUtils.toAddBuddyErrorCode(addResult.getErrorCode());
            }

            showAddBuddiesError(errCode, zoomMessenger.getGroupInviteLimit());
        } else {
            this.addBuddyReqId = addResult.getReqID();
            showWaitingDialog();
        }
    }
    
    /**
     * In group mode, actions on other groups are dropped. Make-group (type 0) and add-buddies
     * (type 3) actions are handled only when the current user owns them, and are queued to run on
     * this fragment. Every action that passes the early checks also updates the list, including
     * other types.
     */
    private void onGroupAction(int actionType, GroupAction groupAction, String errorMessage) {
        if (groupAction == null) {
            return;
        }

        if (sessionParameter != null && sessionParameter.isGroup) {
            if (!StringUtils.isSameValue(groupAction.getGroupId(), sessionParameter.groupId)) {
                return;
            }
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ZoomBuddy my = zoomMessenger.getMyself();
        if (my == null) {
            return;
        }

        if (groupAction.getActionType() == 0) {            
            if (!StringUtils.isSameValue(my.getJid(), groupAction.getActionOwnerId())) {
                return;
            }

            getNonNullEventTaskManagerOrThrowException().push(new EventAction("GroupAction.ACTION_MAKE_GROUP") {

                @Override
                public void run(IUIElement listener) {
                    if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                        ((MMSelectRecentSessionAndBuddyFragment) listener)
                                .handleMakeGroupResult(actionType, groupAction);
                    }
                }
            });
        } else if (groupAction.getActionType() == 3) {
            if (!StringUtils.isSameValue(my.getJid(), groupAction.getActionOwnerId())) {
                return;
            }
            
            getNonNullEventTaskManagerOrThrowException().push(new EventAction("GroupAction.ACTION_ADD_BUDDIES") {

                @Override
                public void run(IUIElement listener) {
                    if (listener instanceof MMSelectRecentSessionAndBuddyFragment) {
                        ((MMSelectRecentSessionAndBuddyFragment) listener)
                                .handleAddBuddiesResult(actionType, groupAction);
                    }
                }
            });
        }
        listView.updateGroupAction(actionType, groupAction, errorMessage);
    }

    /**
     * Builds the member list for a new group: the chosen non-empty jids, then
     * sessionParameter.buddyId, then the user's own jid if it is not there yet. Example: 2 picks
     * plus a buddyId give 4 ids with self. The count is checked against getGroupLimitCount(false)
     * before makeGroup is called with an empty name.
     */
    private void makeGroupWithNewBuddies(ArrayList<String> buddies, ArrayList<String> groupIds,
            ArrayList<String> extendAddrBookEmails) {
        if (sessionParameter == null) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        ArrayList<String> buddyIds = new ArrayList<String>();
        ArrayList<String> emails = new ArrayList<String>();

        if (!CollectionUtils.isEmpty(extendAddrBookEmails)) {
            emails.addAll(extendAddrBookEmails);
        }

        if (buddies != null) {
            for (String buddy : buddies) {
                if (StringUtils.isEmpty(buddy)) {
                    continue;
                }
                buddyIds.add(buddy);
            }
        }

        if (!StringUtils.isEmpty(sessionParameter.buddyId)) {
            buddyIds.add(sessionParameter.buddyId);
        }

        ZoomBuddy my = zoomMessenger.getMyself();
        if (my == null) {
            return;
        }

        String myJid = my.getJid();
        if (StringUtils.isEmpty(myJid)) {
            return;
        }

        if (!buddyIds.contains(myJid)) {
            buddyIds.add(myJid);
        }

        if (!zoomMessenger.isConnectionGood()) {
            showNetworkError();
            return;
        }

        int maxCountLimit = zoomMessenger.getGroupLimitCount(false);
        if (buddyIds.size() > maxCountLimit) {
            showMakeGroupError(40, 0);
            return;
        }

        MakeGroupResult result = zoomMessenger.makeGroup(buddyIds, "", 80L, null, groupIds,
                emails);
        // A valid result carries a reusable group id that is opened at once; otherwise the request
        // id is stored and the waiting dialog shows until handleMakeGroupResult runs.
        if (result != null && result.getResult()) {
            if (result.getValid()) {
                String sessionId = result.getReusableGroupId();
                if (getActivity() == null) {
                    return;
                }

                if (!(getActivity() instanceof ZMActivity)) {
                    ErrorReporter
                            .rethrowAsRuntime(
                                    new ClassCastException(StringBuilderHelper
                                            .createStringBuilder(
                                                    "MMSelectRecentSessionAndBuddyFragment-> makeGroupWithNewBuddies: ")
                                            .append(getActivity()).toString()));
                   return;
                }
                ZMActivity zmActivity = (ZMActivity) getActivity();
                if (zmActivity == null) {
                    return;
                }

                if (StringUtils.isEmpty(sessionId)) {
                    return;
                }

                openChat(zmActivity, sessionId);
            } else {
                this.makeGroupReqId = result.getReqID();
                showWaitingDialog();
            }
            return;
        } else {
            int errCode = 1;
            if (result != null) {
                errCode = IMUtils.toMakeGroupErrorCode(result.getError());
            }
            
            showMakeGroupError(errCode, zoomMessenger.getGroupInviteLimit());
            return;
        }
    }

    /**
     * Builds a placeholder chip item that is not a real contact. The fake flag makes
     * onItemCheckChanged treat an uncheck of it through the group branch instead of the contact
     * branch.
     */
    private MMSelectContactsListItem createFakeListItem(String buddyJid, String itemId,
            String itemDisplayName) {
        MMSelectContactsListItem item = new MMSelectContactsListItem();
        item.setBuddyJid(buddyJid);
        item.setItemId(itemId);
        item.setScreenName(itemDisplayName);
        item.setFakeContactsListItem(true);
        return item;
    }

    /**
     * Joins the first two screen names as "Ann,Bob & others". It needs at least two entries; its
     * only caller passes five or more.
     */
    private String buildGroupTitle(ArrayList<ZmBuddyMetaInfo> buddies) {
        return new StringBuilder()
                .append(buddies.get(0).getScreenName())
                .append(",")
                .append(buddies.get(1).getScreenName())
                .append(" & others")
                .toString();
    }

    /**
     * Code 10 shows the network message, 40 the too-many-members text, 46 with a positive
     * maxAllowed the formatted limit, and 55, 56 and 57 share one message; anything else keeps the
     * generic text.
     */
    private void showMakeGroupError(int errCode, int maxAllowed) {
        Context context = (Context) this.getActivity();
        if (context == null) {
            return;
        }

        if (errCode == 10) {
            this.showNetworkError();
        } else {
            String message = context.getString(R.string.zm_mm_msg_make_group_failed_302262);
            if (errCode == 40) {
                message = context.getString(R.string.zm_mm_msg_make_group_failed_too_many_buddies_302262);
            } else if (errCode == 46 && maxAllowed > 0) {
                message = context.getString(R.string.zm_mm_msg_max_allowed_buddies_302262, new Object[]{maxAllowed});
            } else if (errCode == 55 || errCode == 56 || errCode == 57) {
                message = context.getString(R.string.zm_mm_msg_unable_create_channel_383011);
            }

            showMessageDialog(message);
        }
    }
    
    /**
     * Handles the result of a remote buddy search started by scheduleSearchMore.
     */
    private void onSearchBuddyByKeyV2(final String requestId, final String keyWord,
            final String searchKey, final int pageNum) {
        // Only the key from the latest searchMoreRunnable run is accepted; replies to older
        // searches are dropped.
        if (!StringUtils.isSameValue(searchKey, this.searchKey)) {
            return;
        }

        if (listView != null) {
            listView.updateWebSearchResults(requestId, pageNum);
        }
    }

    private void onNotify_MUCGroupInfoUpdatedImpl(String groupId) {
        if (listView != null) {
            listView.updateGroupInfo(groupId);
        }
    }

    /**
     * Restarts a 300 ms delay, so repeated calls within that time start only one remote search.
     */
    public void scheduleSearchMore() {
        handler.removeCallbacks(searchMoreRunnable);
        handler.postDelayed(searchMoreRunnable, 300);
    }

    /**
     * The buddy list is reloaded only while resumed; changes made while paused are not applied
     * here.
     */
    private void onIndicateBuddyListUpdated() {
        if (listView != null && isResumed()) {
            listView.reloadBuddyList();
            listView.refreshList();
        }
    }

    /**
     * The connecting title is shown only when the device has a network and the fragment is
     * resumed.
     */
    private void onBeginConnect() {
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            return;
        }
        if (!isResumed()) {
            return;
        }
        updateTitleByConnection();
    }

    /**
     * After a connect attempt, the title and list are refreshed while resumed.
     */
    private void onConnectReturn(int ret) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        if (!isResumed()) {
            return;
        }
        updateTitleByConnection();

        if (listView != null) {
            listView.refreshList();
        }
    }

    @Override
    public boolean isSearchDisabled() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    /**
     * Fired by the list when its selection changes.
     */
    @Override
    public void onSelectionChanged() {
        updateOkButtonState();
    }

    @Override
    public void onDataChanged() {
    }
    
    /**
     * @param itemId - The ID of selected item
     * @param isGroup - Whether the selected item is a group
     */
    public void returnSelectedItem(String itemId, boolean isGroup) {
        // Any "resultData" bundle in the arguments is copied into the intent, so the caller's own
        // extras come back with the chosen id.
        Intent intentForActivityResult = new Intent();
        intentForActivityResult.putExtra(KEY_SELECTED_ITEM, itemId);
        intentForActivityResult.putExtra(KEY_IS_GROUP, isGroup);
        Bundle resultBundle = getArguments();
        if (resultBundle != null) {
            Bundle dataBundle = resultBundle.getBundle("resultData");
            if (dataBundle != null) {
                intentForActivityResult.putExtras(dataBundle);
            }
        }
        
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intentForActivityResult);
        }
        dismiss();
    }
    
    /**
     * @param memberIds - The list of members id
     */
    public void returnFolderResult(ArrayList<String> memberIds) {
        // Acts only when isNotReturnSelectedData is set; it then updates or creates the folder.
        // Otherwise the call does nothing.
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        if (sessionParameter != null && sessionParameter.isNotReturnSelectedData) {
            if (sessionParameter.isUpdateFolder) {
                updateFolderMembers(memberIds);
            } else if (sessionParameter.isCreateFolder) {
                createFolderWithMembers(memberIds);
            }
        }
    }
    
    /**
     * @param selectedContacts - The list of selected buddies id
     * @param selectedGroups - The list of selected groups id
     * @param extendEmails - The list of extended email address
     */
    public void returnSelectedData(ArrayList<String> selectedContacts, ArrayList<String> selectedGroups, ArrayList<String> extendEmails) {
        if (!isAdded()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // With isNotReturnSelectedData set, the selection is applied here: add to a group, make a
        // channel, or make a plain group, in that order of checks.
        if (sessionParameter != null && sessionParameter.isNotReturnSelectedData) {
            if (sessionParameter.isGroup) {
                addBuddiesToGroup(selectedContacts, selectedGroups, extendEmails);
            } else if (sessionParameter.isCreateChannelGroup) {
                makeChannelGroup(selectedContacts, selectedGroups, extendEmails);
            } else {
                makeGroupWithNewBuddies(selectedContacts, selectedGroups, extendEmails);
            }

        } else {
            // Otherwise the three lists go back as the activity result, tablets also receive them
            // through onFragmentResult, and the picker closes.
            Intent intent = new Intent();
            intent.putExtra("selectedContacts", selectedContacts);
            intent.putExtra("selectedGroups", selectedGroups);
            intent.putExtra("selectedEmails", extendEmails);
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            if(DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                Bundle bundle = new Bundle(getArguments());
                bundle.putSerializable("selectedContacts", selectedContacts);
                bundle.putSerializable("selectedGroups", selectedGroups);
                bundle.putSerializable("selectedEmails", extendEmails);
                onFragmentResult(bundle);
            }
            MMSelectRecentSessionAndBuddyFragment.this.dismiss();
            
        }
    }
    
    /**
     * @param members - All the members of selected personal folder
     */
    private void updateFolderMembers(ArrayList<String> members) {
        if (sessionParameter == null || !sessionParameter.isUpdateFolder) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomPersonalFolderMgr zoomPersonalFolderMgr = zoomMessenger.getZoomPersonalFolderMgr();
        if (zoomPersonalFolderMgr == null) {
            return;
        }

        FragmentManager fragmentManager = this
                .getFragmentManagerByType(2);

        if (fragmentManager == null) {
            return;
        }

        // Without a good connection, a network-failure dialog is shown and no request is sent.
        if (!zoomMessenger.isConnectionGood()) {
            ConfDialogFactory
                    .newInstance(R.string.zm_mm_folder_network_failed_357393)
                    .show(fragmentManager, "updateFolderNetwork");
            return;
        }
        
        if (sessionParameter.createFolderName != null) {
            PersonalFolderInfo.Builder builder = PersonalFolderInfo.newBuilder();
            builder.setFolderId(sessionParameter.folderId);
            builder.setName(sessionParameter.createFolderName);
            // The folder keeps its current index, so a rename does not move it.
            int index = PersonalFolderHelper.findFolderIndex(sessionParameter.folderId);
            builder.setIndex(index);
            List<PersonalFolderInfo> list = new ArrayList<>();
            list.add(builder.build());
            updateFolderReqId = zoomPersonalFolderMgr.updateFolder(list);
        }

        List<String> orgFolderMembers = sessionParameter.orgFolderMembers;
        
        if (CollectionUtils.isEmpty((Collection<?>) orgFolderMembers)) {
            addFolderMemberReqId = zoomPersonalFolderMgr.addMemberToFolder(sessionParameter.folderId,
                    PersonalFolderHelper.buildFolderItems(zoomMessenger, null, members),
                    new ArrayList<>(),
                    PersonalFolderHelper.buildRemoveItems(zoomPersonalFolderMgr, members));
        } else {
            List<String> deleteFolderMembers = new ArrayList<>();
            List<String> addFolderMembers = new ArrayList<>();
            
            // An empty selection deletes all original members.
            if (CollectionUtils.isEmpty((Collection<?>) members)) {
                deleteFolderMembers.addAll(orgFolderMembers);
            } else {
                for (String id : members) {
                    if (!orgFolderMembers.contains(id)) {
                        addFolderMembers.add(id);
                    }
                }
                
                for (String orgMember : orgFolderMembers) {
                    if (!members.contains(orgMember)) {
                        deleteFolderMembers.add(orgMember);
                    }
                }
            }
            
            if (!CollectionUtils.isEmpty((Collection<?>) deleteFolderMembers)) {
                deleteMemberReqId = zoomPersonalFolderMgr.deleteMemberFromFolder(
                        sessionParameter.folderId, deleteFolderMembers);
            }
            
            // If nothing new is to be added, only the delete request, if any, is sent.
            if (CollectionUtils.isEmpty((Collection<?>) addFolderMembers)) {
                return;
            }
            addFolderMemberReqId = zoomPersonalFolderMgr.addMemberToFolder(sessionParameter.folderId,
                                PersonalFolderHelper.buildFolderItems(zoomMessenger, sessionParameter.folderId,  addFolderMembers),
                                new ArrayList<>(),
                                PersonalFolderHelper.buildRemoveItems(zoomPersonalFolderMgr, addFolderMembers));
        }
    }
    
    /**
     * @param members - The list of members id
     */
    private void createFolderWithMembers(ArrayList<String> members) {
        if (sessionParameter == null || !sessionParameter.isCreateFolder) {
            return;
        }
        
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        FragmentManager fragmentManager = this
                .getFragmentManagerByType(2);

        if (fragmentManager == null) {
            return;
        }

        if (!zoomMessenger.isConnectionGood()) {
            ConfDialogFactory
                    .newInstance(R.string.zm_mm_folder_network_failed_357393)
                    .show(fragmentManager, "createFolderNetwork");
            return;
        }
        
        createFolderReqId = PersonalFolderHelper.createFolderWithSessions(sessionParameter.createFolderName, members);
        if (createFolderReqId != null) {
            showWaitingDialog();
        }
    }
    
    /**
     * @param selectedContacts - The list of selected buddies id
     * @param selectedGroups - The list of selected groups id
     * @param extendAddrBookEmailsList - The list of extended email address
     */
    private void makeChannelGroup(ArrayList<String> selectedContacts,
            ArrayList<String> selectedGroups, ArrayList<String> extendAddrBookEmailsList) {
        if (sessionParameter == null) {
            return;
        }
        ArrayList<String> emails = new ArrayList<>();
        if (!CollectionUtils.isEmpty(extendAddrBookEmailsList)) {
            emails.addAll(extendAddrBookEmailsList);
        }
        ArrayList<String> groupIds = copyNonEmpty(selectedGroups);
        ArrayList<String> buddyIds = copyNonEmpty(selectedContacts);
        
        boolean isPrivate = sessionParameter.isPrivateGroup;
        String groupName = sessionParameter.createChannelName;
        
        // A channel needs a name; without one nothing is sent and no dialog is shown.
        if (StringUtils.isEmpty(groupName)) {
            return;
        }

        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }

        if (!zoomMessenger.isConnectionGood()) {
            showNetworkError();
            return;
        }
        long option = isPrivate ? 8 : 10;
        if (sessionParameter.isAccessHistory) {
            option |= 32;
        }
        if (sessionParameter.isOnlyAdminCanAddMembers) {
            option |= 2097152;
        }
        if (sessionParameter.isRestrictSameOrg) {
            option |= 4;
        }
        if (sessionParameter.isOnlyAdminCanAddExternalUsers) {
            option |= 4194304;
        }
        if (!sessionParameter.isExternalUsersCanAddExternalUsers) {
            option |= 1024;
        }
        
        if (sessionParameter.isPostByAdmin) {
            option |= 256;
        }

        List<String> listMembers = new ArrayList<>(buddyIds);

        ZMLog.e(TAG, "buddies size:" + listMembers.size());
        ZMLog.e(TAG, "groupids:" + groupIds.size());
        int maxCountLimit = zoomMessenger.getGroupLimitCount(!isPrivate);
        if (listMembers.size() > maxCountLimit) {
            showMakeGroupError(40,
                    0);
            return;
        }

        MakeGroupResult result = zoomMessenger.makeGroup(listMembers, groupName, option,
                null, groupIds, emails, sessionParameter.classificationId);
        if (result == null || !result.getResult()) {
            ZMLog.e(TAG, "makeGroup, selected item has no jid. groupName=%s", sessionParameter.createChannelName);
            
            int errCode = 1;
            if (result != null) {
                errCode = IMUtils.toMakeGroupErrorCode(result.getError());
            }
            
            showMakeGroupError(errCode, zoomMessenger.getGroupInviteLimit());
            return;
        } else {
            this.makeGroupReqId = result.getReqID();
            showWaitingDialog();
        }
    }
    
    /**
     * The tag used here is the one dismissWaitingDialog looks up.
     */
    public void showWaitingDialog() {
        FragmentManager fm = FragmentManagerHelper.findFragmentManager(this);
        if (fm == null) {
            return;
        }
        
        DialogHelper.showDialog(R.string.zm_msg_waiting, true,
                fm, "WaitingAddGroupDialog");
    }
    
    /**
     * A matching id hides the progress row whatever the result. Successful non-empty replies are
     * cached under the search text as it is when the reply arrives, and the list states are
     * updated.
     */
    public void Indicate_SearchChannelMemberResponse(String reqId, int result,
            ChannelMemberSearchResponse memberResponse) {
        if (!isAdded()) {
            return;
        }
        if (StringUtils.isSameValue(reqId, channelSearchReqId)) {
            hideProcessing();
        }
        
        if (!StringUtils.isEmpty(reqId) && result == 0) {
            if (!StringUtils.isSameValue(reqId, channelSearchReqId)) {
                return;
            }
            
            if (memberResponse == null) {
                return;
            }
            List<ChannelMemberSearchResult> memberList = memberResponse.getMembersList();
            if (CollectionUtils.isEmpty((Collection<?>) memberList)) {
                return;
            }
            ArrayList<String> members = new ArrayList<>();
            for (ChannelMemberSearchResult item : memberList) {
                members.add(item.getJid());
            }
            channelSearchResults.put(getSearchText(), members);
            updateListItemStates();
        }
    }
    
    /**
     * Valid group ids only. A cached non-empty hit for the current keyword is applied directly;
     * otherwise one page of up to 500 members is requested and the progress row is shown.
     */
    public void searchChannelMembers(String groupId) {
        if (!isAdded()) {
            return;
        }
        if (IMUtils.isValidGroupId(groupId)) {
            String searchText = getSearchText();
            List<String> searchResults = channelSearchResults.get(searchText);
            boolean needSearchName = CollectionUtils.isEmpty(searchResults);
            if (needSearchName) {
                
                SearchMgr mgr = ZoomMessengerProvider.getSearchMgr2();
                if (mgr == null) {
                    return;
                }
                
                ChannelMemberSearchFilter.Builder builder = ChannelMemberSearchFilter.newBuilder();
                builder.setKeyWord(searchText);
                builder.setChannelId(groupId);
                builder.setPageNum(1);
                builder.setPageSize(500);
                channelSearchReqId = mgr.searchChannelMember(builder.build());
                showProcessing();
                
            } else {
                updateListItemStates();
            }
        }
    }
    
    /**
     * Marks list items that are known channel members, or that appear in the cached results for
     * the current keyword, as checked and disabled. Returns true and redraws the list only if at
     * least one item changed; false when there is no list, parameter, valid group id or adapter.
     */
    public boolean updateListItemStates() {
        if (listView == null) {
            return false;
        }
        SelectRecentSessionParameter param = sessionParameter;
        if (param == null) {
            return false;
        }

        if (!IMUtils.isValidGroupId(param.groupId)) {
            return false;
        }
        
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return false;
        }
        boolean isChanged = false;
        String searchText = getSearchText();
        for (int index = 0; index < adapter.getCount(); ++index) {
            Object item = adapter.getItem(index);
            if (!(item instanceof MMSelectContactsListItem)) {
                continue;
            }
            MMSelectContactsListItem sessionItem = (MMSelectContactsListItem) item;
            if (sessionItem.getItemId() == null) {
                continue;
            }
            if (channelMembers.contains(sessionItem.getItemId())) {
                if (!sessionItem.isDisabled() || !sessionItem.isChecked()) {
                    isChanged = true;
                    sessionItem.setIsDisabled(true);
                    sessionItem.setIsChecked(true);
                }
                
            }
            // With a keyword but no cached results, the loop moves to the next item after the
            // member check.
            if (!StringUtils.isEmpty(searchText)) {
                List<String> channelResults = channelSearchResults.get(searchText);
                if (CollectionUtils.isEmpty(channelResults)) {
                    continue;
                }
                if (channelResults.contains(sessionItem.getItemId())) {
                    if (!sessionItem.isDisabled() || !sessionItem.isChecked()) {
                        isChanged = true;
                        sessionItem.setIsDisabled(true);
                        sessionItem.setIsChecked(true);
                        
                    }
                }
            }
        }
        
        if (isChanged) {
            listView.refreshList();
        }
        return isChanged;
    }

    /**
     * Asks the server once which of jids are already in the channel; later calls reuse
     * channelMembers while it is non-empty. jids must be non-null, since its size is read before
     * any other check.
     */
    public void queryUsersInChannel(String groupId, List<String> jids) {
        if (!isAdded()) {
            return;
        }
        if (IMUtils.isValidGroupId(groupId) && jids.size() > 0) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            if (CollectionUtils.isEmpty((Collection<?>) channelMembers)) {
                showWaitingDialog();
                channelQueryReqId = zoomMessenger.queryIfUsersInChannelRequest(groupId, jids);
            } else {
                updateListItemStates();
            }
        }
    }

    /**
     * Real contact items add or remove a chip and update the email set or the contact and folder
     * sets. Unchecking a fake item, or anything that is not a real contact, removes its chip and
     * its group entries. Checking a group item adds it only in folder mode; outside folder mode
     * that check changes nothing here.
     */
    @Override
    public void onItemCheckChanged(boolean isChecked, MMBuddyItem item) {
        if (item instanceof MMSelectContactsListItem
                && !((MMSelectContactsListItem)item).isFakeContactsListItem()) {
            MMSelectContactsListItem contactsListItem = (MMSelectContactsListItem) item;
            AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, isChecked, contactsListItem);

            ZmBuddyMetaInfo extendEmail = contactsListItem.getAddrBookItem();
            // Address-book extend-email contacts are tracked by account email, not by item id.
            if (extendEmail != null && extendEmail.ismIsExtendEmailContact()) {
                if (isChecked) {
                    selectedEmails.add(extendEmail.getAccountEmail());
                } else {
                    selectedEmails.remove(extendEmail.getAccountEmail());
                }
            } else {
                if (isChecked) {
                    selectedContacts.add(item.getItemId());
                    if (sessionParameter != null
                            && (sessionParameter.isUpdateFolder || sessionParameter.isCreateFolder)) {
                        folderSelectedIds.add(item.getItemId());
                    }
                } else {
                    selectedContacts.remove(item.getItemId());
                    if (sessionParameter != null
                            && (sessionParameter.isUpdateFolder || sessionParameter.isCreateFolder)) {
                        folderSelectedIds.remove(item.getItemId());
                    }
                }
            }
        } else if (!isChecked) {
            AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, isChecked, createFakeListItem(item.getBuddyJid(), item.getBuddyJid(), item.getScreenName()));
            selectedGroups.remove(item.getItemId());
            if (sessionParameter != null
                    && (sessionParameter.isUpdateFolder || sessionParameter.isCreateFolder)) {
                folderSelectedIds.remove(item.getItemId());
            }
            groupMembers.remove(item.getItemId());
        } else if (item instanceof MMSelectGroupsListItem) {
            if (sessionParameter != null
                    && (sessionParameter.isUpdateFolder || sessionParameter.isCreateFolder)) {
                AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, isChecked, createFakeListItem(item.getItemId(), item.getItemId(),
                        getGroupName(item.getItemId())));
                selectedGroups.add(item.getItemId());
                folderSelectedIds.add(item.getItemId());
            }
        }
        updateOkButtonState();
    }
    
    /**
     * In folder mode, each preselected id that has a chat session becomes a chip before the base
     * class runs: group sessions as group chips, others as contact chips built from the session
     * buddy. Every one of these ids also goes into folderSelectedIds. Ids without a session are
     * skipped.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (sessionParameter != null
                && (sessionParameter.isUpdateFolder || sessionParameter.isCreateFolder)) {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }

            ArrayList<String> copys = new ArrayList<>(preSelectedList);

            if (!CollectionUtils.isEmpty((Collection<?>) copys)) {
                ZoomMessenger msgr = ZoomMessengerProvider.getZoomMessenger2();
                if (msgr == null) {
                    super.onActivityCreated(savedInstanceState);
                    return;
                }
                
                for (String id : copys) {
                    ZoomChatSession session = msgr.getSessionById(id);
                    if (session == null) {
                        continue;
                    }
                    if (session.isGroup()) {
                        AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, true, createFakeListItem(id, id,
                                getGroupName(id)));
                        selectedGroups.add(id);
                    } else {
                        ZmBuddyMetaInfo metaInfo = ZmBuddyMetaInfo
                                .fromZoomBuddy(session.getSessionBuddy());
                        MMSelectContactsListItem item = new MMSelectContactsListItem(metaInfo);

                        AlternativeHostHelper.applyAlternativeHost(getActivity(), selectedEdit, true, item);
                        selectedContacts.add(id);
                    }
                    folderSelectedIds.add(id);
                }
            }
        }
        super.onActivityCreated(savedInstanceState);
    }
    
    /**
     * Returns a new list without null or empty strings; a null input gives an empty list.
     */
    private ArrayList<String> copyNonEmpty(List<String> items) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (items != null) {
            for (String item : items) {
                if (StringUtils.isEmpty(item)) {
                    continue;
                }
                arrayList.add(item);
            }
        }

        return arrayList;
    }
    
    /**
     * A non-zero result shows a toast and keeps the picker open. Success reports
     * "addFolderMemberSuccess" through onFragmentResult on tablets or the activity result on
     * phones, then dismisses.
     */
    private void onAddFolderMemberResult(int result) {
        dismissWaitingDialog();
        if (getActivity() == null) {
            return;
        }
        if (result != 0) {
            ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), ZMToast.LENGTH_LONG);
            return;
        }
        Activity zmActivity = getActivity();

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            bundle.putBoolean("addFolderMemberSuccess", true);
            onFragmentResult(bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("addFolderMemberSuccess", true);
            zmActivity.setResult(Activity.RESULT_OK, intent);
        }
        dismiss();
    }
    
    /**
     * Same pattern for member removal, reporting "removeFolderMemberSuccess".
     */
    private void onRemoveFolderMemberResult(int result) {
        dismissWaitingDialog();
        if (getActivity() == null) {
            return;
        }
        if (result != 0) {
            ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), ZMToast.LENGTH_LONG);
            return;
        }
        Activity zmActivity = getActivity();

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            bundle.putBoolean("removeFolderMemberSuccess", true);
            onFragmentResult(bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("removeFolderMemberSuccess", true);
            zmActivity.setResult(Activity.RESULT_OK, intent);
        }
        dismiss();
    }
    
    /**
     * Same pattern for folder renaming, reporting "updateFolderNameSuccess".
     */
    private void onUpdateFolderNameResult(int result) {
        dismissWaitingDialog();
        if (getActivity() == null) {
            return;
        }
        if (result != 0) {
            ZMToast.showToast(getString(R.string.zm_mm_folder_unknow_failed_409627), ZMToast.LENGTH_LONG);
            return;
        }
        Activity zmActivity = getActivity();

        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            Bundle bundle = new Bundle(getArguments());
            bundle.putBoolean("updateFolderNameSuccess", true);
            onFragmentResult(bundle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("updateFolderNameSuccess", true);
            zmActivity.setResult(Activity.RESULT_OK, intent);
        }
        dismiss();
    }
}
