/*
 * Shows the members of one mention group in a dialog, with a header holding the group name, member
 * count and description, a search bar, and a join/leave button. show() passes the group and
 * session IDs as arguments, and onActivityCreated reads them. onResume asks the nested view model
 * for group info and member JIDs. Its LiveData then drives updateGroupInfo and onMemberListLoaded,
 * which builds the adapter's buddy items and resets the join button. Messenger and mention-group
 * callbacks, registered during view creation and between start and stop, reload the data, refresh
 * presence or close the dialog when the session's group is destroyed.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.MentionGroupMgrUI;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.MentionGroupAction;
import com.belrozo.videobox.ptapp.mm.MentionGroupMgr;
import com.belrozo.videobox.ptapp.mm.ZMBuddySyncInstance;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMSearchBar;
import com.belrozo.videobox.view.mm.MMBuddyItem;
import com.belrozo.videobox.view.mm.MentionGroupMembersAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for the header and search controls, and as the row listener for the
 * members adapter; the adapter reports row taps through onClickBuddyItem.
 */
public class BaseDialogFragment14 extends ZMDialogFragment
      implements View.OnClickListener, MentionGroupMembersAdapter.OnRecyclerViewListener {

   private static final String TAG = BaseDialogFragment14.class.getSimpleName();
   /**
    * The literal keys used by show() and onActivityCreated are the same strings as these
    * constants, so renaming a constant alone does not change the bundle keys.
    */
   public static final String SESSION_ID_KEY = "sessionId";
   public static final String GROUP_ID_KEY = "groupId";
   private String sessionId;
   private String groupId;
   private View closeButton;
   private View backButton;
   private Button joinButton;
   private View emptyView;
   private TextView titleView;
   private TextView descriptionView;
   private RelativeLayout searchPanel;
   private ZMSearchBar searchBar;
   private ZMSearchBar dummySearchBar;
   private Button cancelButton;
   private LinearLayout titlePanel;
   private RecyclerView membersRecyclerView;
   private MentionGroupMembersAdapter adapter;
   private Handler handler;

   private MentionGroupViewModel viewModel;
   private RecyclerView.OnScrollListener scrollListener;
   /**
    * The last keyword applied by searchBuddies, trimmed and lower-cased; it is null until the
    * first search and is then compared as an empty string.
    */
   private String searchKeyword;
   /**
    * An unfiltered copy of the items built by the last member load; updateBuddyList puts it back
    * into the adapter when the search keyword changes.
    */
   List<MMBuddyItem> buddyItems;
   /**
    * Posted through the handler by the search text watcher, so the search runs on the handler's
    * thread after the debounce delay, reading the search bar text at that moment.
    */
   private Runnable searchRunnable = new Runnable() {
      public void run() {
         String text = searchBar.getText();
         searchBuddies(text);
      }
   };

   /**
    * For action types 1, 3 and 4 this callback triggers a reload; it is registered in onStart and
    * removed in onStop, so actions that arrive while the fragment is stopped are not seen.
    */
   private final MentionGroupMgrUI.MentionGroupUICallback mentionGroupUICallback = new MentionGroupMgrUI.MentionGroupUICallback() {
      public void onMentionGroupAction(MentionGroupAction action, String errorMsg) {
         BaseDialogFragment14.this.onMentionGroupAction(action, errorMsg);
      }
   };

   /**
    * Registered in onCreateView and removed in onDestroyView; presence and info updates for a JID
    * both go through updateBuddyPresence.
    */
   private IZoomMessengerUIListener messengerUIListener = new SimpleZoomMessengerUIListener() {
      public void Indicate_BuddyPresenceChanged(String jid) {
         updateBuddyPresence(jid);
      }

      public void On_DestroyGroup(int groupAction, String groupId, String userId, String reason, long timestamp) {
         BaseDialogFragment14.this.On_DestroyGroup(groupAction, groupId, userId, reason, timestamp);
      }

      public void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo info) {
         BaseDialogFragment14.this.On_NotifyGroupDestroyV2(info);
      }

      public void onIndicateInfoUpdatedWithJID(String jid) {
         updateBuddyPresence(jid);
      }
   };

   /**
    * Does nothing when fragment is null; otherwise it opens this class inside a SimpleActivity
    * with request code 0 and both IDs in the arguments bundle.
    */
   public static void show(Fragment fragment, String sessionId, String groupId) {
      if (fragment != null) {
         Bundle args = BundleUtil.createBundle("sessionId", sessionId, "groupId", groupId);
         SimpleActivity.show(fragment, BaseDialogFragment14.class.getName(), args, 0);
      }
   }

   /**
    * Clears focus from the search bar before hiding the keyboard, and skips hiding when the input
    * method manager reports that it is not active; searchBar must already be bound, which
    * onCreateView does.
    */
   private void hideKeyboard() {
      if (this.getActivity() == null) {
         return;
      } else {
         this.searchBar.clearFocus();
         InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm != null) {
            if (!imm.isActive()) {
               return;
            }

            KeyboardUtils.hideSoftInput(imm, this.searchBar.getWindowToken(), 0);
         }
      }
   }

   private void showKeyboard() {
      if (this.getActivity() == null) {
         return;
      } else if (this.searchBar != null) {
         InputMethodManager imm = (InputMethodManager)this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
         if (imm != null) {
            // The flag value 1 is passed straight through to showSoftInput; onClick requests focus
            // on the search bar before this call.
            imm.showSoftInput(this.searchBar.getEditText(), 1);
         }
      }
   }

   /**
    * Returns true only when the current user's JID appears among the adapter's non-null items. It
    * returns false when the adapter has no item list, or when the messenger or current user is
    * unavailable. Because it reads the adapter, an active search filter may affect the answer,
    * depending on what getBuddyItems returns.
    */
   private boolean isMyselfInGroup() {
      if (this.adapter.getBuddyItems() == null) {
         return false;
      } else {
         ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
         if (zoomMessenger == null) {
            return false;
         } else {
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself == null) {
               return false;
            } else {
               String myJid = myself.getJid();
               List<String> buddyJids = new ArrayList();
               Iterator iterator = this.adapter.getBuddyItems().iterator();

               while(iterator.hasNext()) {
                  MMBuddyItem buddyItem = (MMBuddyItem)iterator.next();
                  if (buddyItem != null) {
                     buddyJids.add(buddyItem.getBuddyJid());
                  }
               }

               return buddyJids.contains(myJid);
            }
         }
      }
   }

   /**
    * An empty or null groupId skips the request entirely, so the header keeps whatever text it
    * had.
    */
   private void loadGroupInfo() {
      if (this.groupId != null && !this.groupId.isEmpty()) {
         this.viewModel.fetchGroupInfo(this.groupId);
      }

   }

   private void loadGroupMembers() {
      if (this.groupId != null && !this.groupId.isEmpty()) {
         this.viewModel.loadMembers(this.groupId);
      }

   }

   /**
    * Re-enables the button that toggleJoinGroup disabled; this is reached from onResume and after
    * each member load, so the button stays disabled until one of those runs.
    */
   private void updateJoinButton() {
      if (this.isMyselfInGroup()) {
         this.joinButton.setText(R.string.zm_btn_leave);
         this.joinButton.setContentDescription(this.getString(R.string.zm_btn_leave));
      } else {
         this.joinButton.setText(R.string.zm_btn_join);
         this.joinButton.setContentDescription(this.getString(R.string.zm_btn_join));
      }

      this.joinButton.setEnabled(true);
   }

   /**
    * An empty or null cached list is not pushed, so the adapter keeps its current items in that
    * case.
    */
   private void updateBuddyList() {
      if (!CollectionUtils.isEmpty(this.buddyItems)) {
         this.adapter.setBuddyItems(this.buddyItems);
      }

   }

   /**
    * Passes the current user's JID to the view model's removeMember for this groupId;
    * toggleJoinGroup calls this when isMyselfInGroup is true.
    */
   private void addMyselfToGroup() {
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger != null) {
         ZoomBuddy myself = zoomMessenger.getMyself();
         if (myself != null) {
            this.viewModel.removeMember(this.groupId, myself.getJid());
         }
      }

   }

   private void closeFragment() {
      this.finishFragment(true);
   }

   /**
    * The adapter is cleared before anything else, so if the messenger or the current user is
    * unavailable the list is left empty and the join button is not updated. Each JID is resolved
    * to a buddy. A JID with no buddy, or with a buddy whose own JID is null, is logged with its
    * index and skipped, so three JIDs with one unknown produce two items.
    */
   private void onMemberListLoaded(List<String> memberJids) {
      this.adapter.clearBuddyItems();
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger == null) {

      } else {
         ZoomBuddy myself = zoomMessenger.getMyself();
         if (myself == null) {

         } else {
            List<MMBuddyItem> buddyItems = new ArrayList();

            for(int i = 0; i < memberJids.size(); ++i) {
               ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(memberJids.get(i));
               if (buddy != null && buddy.getJid() != null) {
                  ZmBuddyMetaInfo buddyMetaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(buddy.getJid());
                  MMBuddyItem mmBuddyItem = new MMBuddyItem(buddy, buddyMetaInfo);
                  // The current user's row is flagged, and its screen name is replaced by the
                  // user's own screen name when that name is not empty.
                  if (StringUtils.isEqual(buddy.getJid(), myself.getJid())) {
                     mmBuddyItem.setIsMySelf(true);
                     String myName = myself.getScreenName();
                     if (!StringUtils.isEmpty(myName)) {
                        mmBuddyItem.setScreenName(myName);
                     }
                  }

                  // The sort key is built from the final screen name and the current locale, so it
                  // must come after the self-name override above.
                  mmBuddyItem.setSortKey(SortKeyUtils.getSortKey(mmBuddyItem.getScreenName(), RegionUtils.getCurrentLocale()));
                  buddyItems.add(mmBuddyItem);
               } else {
                  ZMLog.e(TAG, "onMentionGroupMembersLoaded, ZoomMessenger.getBuddyWithJID returns null. index=%d", i);
               }
            }

            // The field keeps a separate copy of the list that is handed to the adapter, for use
            // by updateBuddyList during searches.
            this.buddyItems = new ArrayList(buddyItems);
            this.adapter.setBuddyItems(buddyItems);
            this.updateJoinButton();
         }
      }
   }

   /**
    * Compares its third argument with sessionId, once here and again inside the queued action
    * against the fragment instance that receives it. The dialog is dismissed only when groupAction
    * is 0.
    */
   private void On_DestroyGroup(final int groupAction, String callbackId, final String groupID, final String errorMsg, long timeStamp) {
      if (StringUtils.isEqual(groupID, this.sessionId)) {
         // The dismissal is queued as a named event action instead of running directly; the action
         // re-checks that the UI element it receives is this fragment type before using it.
         this.getNonNullEventTaskManagerOrThrowException().push(new EventAction("DestroyGroup") {
            public void run(IUIElement iUIElement) {
               if (!(iUIElement instanceof BaseDialogFragment14)) {

               } else {
                  BaseDialogFragment14 fragment = (BaseDialogFragment14)iUIElement;
                  if (!StringUtils.isEqual(groupID, fragment.sessionId)) {

                  } else {
                     if (groupAction == 0) {
                        fragment.dismiss();
                     }

                  }
               }
            }
         });

      }
   }

   private void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo info) {
      // Reacts only to a non-null callback with result 0 whose group ID equals this dialog's
      // sessionId.
      if (info != null && info.getResult() == 0 && StringUtils.isEqual(info.getGroupID(), this.sessionId)) {
         this.getNonNullEventTaskManagerOrThrowException().push(new EventAction("NotifyGroupDestroy") {
            public void run(IUIElement iUIElement) {
               if (iUIElement instanceof BaseDialogFragment14) {
                  BaseDialogFragment14 fragment = (BaseDialogFragment14)iUIElement;
                  fragment.dismiss();
               }
            }
         });

      }
   }

   /**
    * Passes groupId, the current user's JID and sessionId to the view model's addMember; nothing
    * is sent when the messenger or current user is missing.
    */
   private void addMemberToGroup() {
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger != null) {
         ZoomBuddy myself = zoomMessenger.getMyself();
         if (myself != null) {
            this.viewModel.addMember(this.groupId, myself.getJid(), this.sessionId);
         }
      }

   }

   /**
    * Calls addMyselfToGroup when the user is already in the group and addMemberToGroup otherwise,
    * then disables the button. It is re-enabled by the next updateJoinButton, for example after a
    * mention-group action of type 1, 3 or 4 reloads the members.
    */
   private void toggleJoinGroup() {
      if (this.isMyselfInGroup()) {
         this.addMyselfToGroup();
      } else {
         this.addMemberToGroup();
      }

      this.joinButton.setEnabled(false);
   }

   /**
    * Normalizes the text before filtering. For example, "  Ann " becomes "ann" under the current
    * locale, and null becomes "". The adapter is filtered on every call, but the cached full list
    * is pushed back only when the keyword differs from the previous one.
    */
   private void searchBuddies(String text) {
      if (text == null) {
         text = "";
      }

      String keyword = text.trim().toLowerCase(RegionUtils.getCurrentLocale());
      String lastKeyword = this.searchKeyword;
      if (lastKeyword == null) {
         lastKeyword = "";
      }

      this.searchKeyword = keyword;
      this.adapter.filterBuddies(keyword);
      if (!StringUtils.isEqual(lastKeyword, this.searchKeyword)) {
         this.updateBuddyList();
      }
   }


   /**
    * Asks the messenger to refresh vCards for every JID the adapter holds; it returns silently
    * when the adapter is null, the JID list is empty or the messenger is unavailable.
    */
   private void refreshBuddyVCards() {
      if (this.adapter == null) {

      } else {
         List<String> buddyJids = this.adapter.getBuddyJids();
         if (CollectionUtils.isEmpty(buddyJids)) {

         } else {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {

            } else {
               zoomMessenger.refreshBuddyVCards(buddyJids);
            }
         }
      }
   }

   /**
    * Builds a fresh item from the synced meta info for the JID and hands it to the adapter. It
    * returns the adapter's addBuddyItem result, and returns false for an empty JID, unknown meta
    * info or a null adapter.
    */
   private boolean updateBuddyPresence(String buddyJid) {
      if (StringUtils.isEmpty(buddyJid)) {
         return false;
      } else {
         ZmBuddyMetaInfo buddyMetaInfo = ZMBuddySyncInstance.getInsatance().getBuddyByJid(buddyJid);
         if (buddyMetaInfo == null) {
            return false;
         } else {
            MMBuddyItem buddyItem = new MMBuddyItem(buddyMetaInfo);
            if (this.adapter != null && this.adapter.addBuddyItem(buddyItem)) {
               return true;
            } else {
               return false;
            }
         }
      }
   }

   private void updateGroupInfo(IMProtos.MentionGroupInfo groupInfo) {
      if (groupInfo != null) {
         // For a group named "design" with count 5, the title reads "@design (5)".
         this.titleView.setText(String.format("@%s (%d)", groupInfo.getName(), groupInfo.getCount()));
         // The description view is hidden when the description is empty, so there is no blank gap
         // under the title.
         if (!StringUtils.isEmpty(groupInfo.getDesc())) {
            this.descriptionView.setText(groupInfo.getDesc());
            this.descriptionView.setVisibility(View.VISIBLE);
         } else {
            this.descriptionView.setVisibility(View.GONE);
         }

      }
   }

   /**
    * Types 1, 3 and 4 reload both the group info and the members; all other types, including 0 and
    * 2, change nothing. The second argument is not consulted, so any group's action triggers a
    * reload of this one.
    */
   private void onMentionGroupAction(MentionGroupAction action, String changedGroupId) {
      switch (action.getActionType()) {
         case 1:
         case 3:
         case 4:
            this.loadGroupInfo();
            this.loadGroupMembers();
         case 0:
         case 2:
         default:
            break;
      }

   }

   /**
    * Reads the IDs from the arguments bundle; onResume runs later in the lifecycle, so the load
    * methods see these values.
    */
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Bundle args = this.getArguments();
      if (args != null) {
         this.sessionId = args.getString("sessionId", (String)null);
         this.groupId = args.getString("groupId", (String)null);
      }

   }

   public void onClick(View view) {

         int viewId = view.getId();
         // The back button is matched by view ID and the close button by reference; either one
         // closes the fragment.
         if (viewId != R.id.btnBack && view != this.closeButton) {
            if (viewId == R.id.btnJoin) {
               this.toggleJoinGroup();
            } else if (view == this.dummySearchBar) {
               this.titlePanel.setVisibility(View.GONE);
               this.dummySearchBar.setVisibility(View.GONE);
               this.searchPanel.setVisibility(View.VISIBLE);
               this.searchBar.requestFocus();
               this.showKeyboard();
            } else if (view == this.cancelButton) {
               // Clearing the text fires the text watcher, which runs an empty search with no
               // delay and so restores the unfiltered list before the panel is hidden.
               this.searchBar.setText("");
               this.hideKeyboard();
               this.searchPanel.setVisibility(View.GONE);
               this.titlePanel.setVisibility(View.VISIBLE);
               this.dummySearchBar.setVisibility(View.VISIBLE);
            }
         } else {
            this.closeFragment();
         }

   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The soft-input mode passed here on non-tablets is replaced with a different value in
      // onDestroyView.
      if (!DeviceUtils.isTablet(this.requireActivity())) {
         this.requireActivity().getWindow().setSoftInputMode(32);
      }

      View view = inflater.inflate(R.layout.zm_mm_mention_group_members, (ViewGroup)null);
      this.closeButton = view.findViewById(R.id.btnClose);
      this.backButton = view.findViewById(R.id.btnBack);
      this.joinButton = (Button)view.findViewById(R.id.btnJoin);
      this.titlePanel = (LinearLayout)view.findViewById(R.id.panelTitleBar);
      this.titleView = (TextView)view.findViewById(R.id.txtTitle);
      this.descriptionView = (TextView)view.findViewById(R.id.txtDescription);
      this.searchPanel = (RelativeLayout)view.findViewById(R.id.panelSearchBar);
      this.searchBar = (ZMSearchBar)view.findViewById(R.id.edtSearch);
      this.cancelButton = (Button)view.findViewById(R.id.btnCancel);
      this.dummySearchBar = (ZMSearchBar)view.findViewById(R.id.edtSearchDummy);
      this.dummySearchBar.clearFocus();
      this.membersRecyclerView = (RecyclerView)view.findViewById(R.id.mg_members_recycler_view);
      this.adapter = new MentionGroupMembersAdapter(this.getContext());
      this.emptyView = view.findViewById(R.id.emptyLinear);
      this.adapter.setEmptyView(this.emptyView);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      this.membersRecyclerView.setLayoutManager(layoutManager);
      this.membersRecyclerView.setAdapter(this.adapter);
      // When the scroll state becomes 0, it refreshes vCards and the visible rows. During
      // scrolling it also refreshes vCards whenever the first visible position is 0 and the list
      // has at least one item.
      this.scrollListener = new RecyclerView.OnScrollListener() {
         public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == 0) {
               BaseDialogFragment14.this.refreshBuddyVCards();
               if (BaseDialogFragment14.this.adapter == null) {

               } else {
                  BaseDialogFragment14.this.adapter.refreshVisibleItems();
               }
            }

         }

         public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
               int firstVisibleItem = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
               int totalItemCount = layoutManager.getItemCount();
               if (firstVisibleItem == 0 && totalItemCount > 0) {
                  BaseDialogFragment14.this.refreshBuddyVCards();
               }

            }
         }
      };
      boolean isTablet = DeviceUtils.isTablet(ZmBaseApplication.getInstance());
      // On tablets the title bar gets a white background and primary text color, and the close
      // button replaces the back button.
      if (isTablet) {
         view.findViewById(R.id.panelTitleBar).setBackgroundColor(this.getResources().getColor(R.color.zm_white));
         this.titleView.setTextColor(this.getResources().getColor(R.color.zm_v2_txt_primary));
         this.closeButton.setVisibility(View.VISIBLE);
         this.backButton.setVisibility(View.GONE);
      }

      this.backButton.setOnClickListener(this);
      this.closeButton.setOnClickListener(this);
      this.joinButton.setOnClickListener(this);
      this.cancelButton.setOnClickListener(this);
      this.dummySearchBar.setOnClickListener(this);
      this.adapter.setOnRecyclerViewListener(this);
      this.handler = new Handler();
      EditText editText = this.searchBar.getEditText();
      if (editText != null) {
         // Debounces the search: each edit cancels the pending search and posts a new one, 300 ms
         // later for non-empty text or 0 ms for empty text. Typing "ab" quickly therefore runs one
         // search, 300 ms after the "b".
         editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
               BaseDialogFragment14.this.handler.removeCallbacks(BaseDialogFragment14.this.searchRunnable);
               BaseDialogFragment14.this.handler.postDelayed(BaseDialogFragment14.this.searchRunnable, s != null && s.length() != 0 ? 300L : 0L);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
         });
      }

      this.membersRecyclerView.addOnScrollListener(this.scrollListener);
      ZoomMessengerUIListenerMgr.getInstance().addListener(this.messengerUIListener);
      // The view model is created here before onResume calls the load methods that use it, and
      // both observers are bound to the view lifecycle so they stop with the view.
      this.viewModel = new ViewModelProvider(this).get(MentionGroupViewModel.class);
      this.viewModel.getGroupInfoLiveData().observe(this.getViewLifecycleOwner(), (groupInfo) -> {
         this.updateGroupInfo(groupInfo);
      });
      this.viewModel.getMembersLiveData().observe(this.getViewLifecycleOwner(), (memberJids) -> {
         this.onMemberListLoaded(memberJids);
      });
      return view;
   }

   /**
    * Removes the scroll and messenger listeners added in onCreateView, so that callbacks do not
    * reach a fragment whose view is gone.
    */
   public void onDestroyView() {
      super.onDestroyView();
      if (this.getActivity() != null && !DeviceUtils.isTablet(this.getActivity())) {
         this.getActivity().getWindow().setSoftInputMode(18);
      }

      this.hideKeyboard();
      this.membersRecyclerView.removeOnScrollListener(this.scrollListener);
      ZoomMessengerUIListenerMgr.getInstance().removeListener(this.messengerUIListener);
   }

   /**
    * Refreshes the button from the current adapter contents first, then reloads the info and
    * members; the member load updates the button again once items are built.
    */
   public void onResume() {
      super.onResume();
      this.updateJoinButton();
      this.loadGroupInfo();
      this.loadGroupMembers();
      this.hideKeyboard();
   }

   /**
    * Paired with onStop, so mention-group callbacks are received only while the fragment is
    * started.
    */
   public void onStart() {
      super.onStart();
      MentionGroupMgrUI.getInstance().addListener(this.mentionGroupUICallback);
   }

   public void onStop() {
      super.onStop();
      MentionGroupMgrUI.getInstance().removeListener(this.mentionGroupUICallback);
   }

   @Override
   public void onLongClickBuddyItem(MMBuddyItem buddyItem) {
   }

   @Override
   public void onClickBuddyItem(MMBuddyItem buddyItem) {
      if (buddyItem != null) {
         if (!buddyItem.isAuditRobot()) {
            ZmBuddyMetaInfo buddyMetaInfo = buddyItem.getLocalContact();
            if (buddyMetaInfo == null || !buddyMetaInfo.ismIsExtendEmailContact()) {
               ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
               if (zoomMessenger == null) {
                  return;
               }

               ZoomBuddy myself = zoomMessenger.getMyself();
               if (myself == null) {
                  ZMLog.e(TAG, "onClickBuddyItem, cannot find myself");
                  return;
               }

               ZoomBuddy buddy = zoomMessenger.getBuddyWithJID(buddyItem.getBuddyJid());
               if (buddy == null) {
                  ZMLog.e(TAG, "onClickBuddyItem, cannot find buddy with jid: %s", buddyItem.getBuddyJid());
                  return;
               }

               if (StringUtils.isEqual(buddy.getJid(), myself.getJid())) {
                  return;
               }

               if (buddyMetaInfo == null) {
                  buddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(buddy);
               }
            }

            if (buddyMetaInfo != null) {
               buddyMetaInfo.setIsZoomUser(true);
            }

            if (buddyMetaInfo == null || !buddyMetaInfo.getIsRobot() || buddyMetaInfo.isMyContact()) {
               ZmChatUIHelper.showAddrBookItemDetails(this, TAG, buddyMetaInfo, false, 100);
            }

         }
      }
   }

   /**
    * Hides the keyboard first. On tablets it closes through a fragment result sent to the route
    * key on the type-1 fragment manager, and does nothing more if that manager is null. On phones
    * it finishes the fragment.
    */
   public void dismiss() {
      KeyboardUtils.hideKeyboard(this.requireActivity(), this.getView());
      if (DeviceUtils.isTablet(this.requireActivity())) {
         FragmentManager fragmentManager = this.getFragmentManagerByType(1);
         if (fragmentManager != null) {
            FragmentResultUtil.sendFragmentResult("route_action", "fragment_route_close", fragmentManager, "tablet_chats_fragment_route");
         }
      } else {
         this.finishFragment(true);
      }

   }

   /**
    * Holds the member JIDs and group info as LiveData, so that the observers in onCreateView
    * receive each load; every operation is a no-op when the messenger is unavailable.
    */
   public static class MentionGroupViewModel extends ViewModel {
      private MutableLiveData<List<String>> membersLiveData = new MutableLiveData<>();
      private MutableLiveData<IMProtos.MentionGroupInfo> groupInfoLiveData = new MutableLiveData<>();


      /**
       * Returns null when the messenger is unavailable, which each caller below treats as a reason
       * to do nothing.
       */
      private MentionGroupMgr getMentionGroupMgr() {
         ZoomMessenger zoomInstance = ZoomMessengerProvider.getZoomMessenger2();
         if (zoomInstance == null) {
            return null;
         }
         return zoomInstance.getMentionGroupMgr();
      }

      public void loadMembers(String groupId) {
         MentionGroupMgr mentionGroupMgr = getMentionGroupMgr();
         if (mentionGroupMgr == null) {
            return;
         }
         // Publishes what the manager returns, with null published as an empty list, and
         // onMemberListLoaded then reads it.
         List<String> memberJids = mentionGroupMgr.getMentionGroupMembers(groupId);
         membersLiveData.setValue(memberJids != null ? memberJids : new ArrayList<String>());
      }


      public void fetchGroupInfo(String groupId) {
         MentionGroupMgr mentionGroupMgr = getMentionGroupMgr();
         if (mentionGroupMgr == null) {
            return;
         }
         IMProtos.MentionGroupInfo groupInfo = mentionGroupMgr.getMentionGroupInfo(groupId);
         // A null result publishes nothing, so observers keep the previously shown group info.
         if (groupInfo != null) {
            groupInfoLiveData.setValue(groupInfo);
         }
      }

      public LiveData<List<String>> getMembersLiveData() {
         return membersLiveData;
      }

      public LiveData<IMProtos.MentionGroupInfo> getGroupInfoLiveData() {
         return groupInfoLiveData;
      }

      /**
       * Forwards the add request straight to the manager. The member list is not republished here;
       * it is refreshed when a mention-group action callback triggers a reload.
       */
      public void addMember(String groupId, String memberJid, String sessionId) {
         MentionGroupMgr mentionGroupMgr = getMentionGroupMgr();
         if (mentionGroupMgr == null) {
            return;
         }
         mentionGroupMgr.addMentionGroupMember(groupId, memberJid, sessionId);
      }

      /**
       * Forwards the delete request to the manager without republishing the members, which the
       * fragment reloads after a mention-group action of type 1, 3 or 4.
       */
      public void removeMember(String groupId, String memberJid) {
         MentionGroupMgr mentionGroupMgr = getMentionGroupMgr();
         if (mentionGroupMgr == null) {
            return;
         }
         mentionGroupMgr.deleteMentionGroupMember(groupId, memberJid);
      }
   }
}
