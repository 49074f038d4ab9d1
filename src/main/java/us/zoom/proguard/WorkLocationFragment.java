/*
 * Presents a single-choice list of work locations, marks the one currently set, and sends a new
 * choice to the messenger, closing once the change is confirmed. refreshList builds the list from
 * the messenger's current value when the view is created and again on each onStart. Choosing a row
 * stores the returned request id in pendingRequest and shows a waiting dialog. The messenger
 * listener, registered from onStart to onStop, matches the callback's request id against
 * pendingRequest, dismisses the waiting dialog and finishes the screen. Whenever the messenger is
 * unavailable, the screen just finishes.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.ZMErrorMessageDialog;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class WorkLocationFragment extends ZMDialogFragment implements View.OnClickListener {
   /**
    * The same text is used as a literal tag for the waiting dialog in both showWaitingDialog and
    * dismiss, and the two must stay equal for the dialog to close.
    */
   private static final String TAG = "Setting_Work_Location_Waiting";
   private View backButton;
   private RecyclerView recyclerView;
   /**
    * Holds the request id from the last setWorkLocation call; it is null until a row is chosen and
    * empty when the call started no request.
    */
   private String pendingRequest;
   /**
    * Callbacks are ignored once the fragment is detached, and so are callbacks for other requests,
    * so only the answer to this screen's latest request closes it.
    */
   private final SimpleZoomMessengerUIListener zoomMessengerListener = new SimpleZoomMessengerUIListener() {
      @Override
      public void Indicate_WorkLocationSet(String requestId, int errorCode) {
         if (WorkLocationFragment.this.isAdded() && StringUtils.isEqual(WorkLocationFragment.this.pendingRequest, requestId)) {
            ZMDialogFragment.dismiss(WorkLocationFragment.this.getFragmentManager(), "Setting_Work_Location_Waiting");
            // The list is rebuilt from the messenger's new value before the screen finishes.
            WorkLocationFragment.this.refreshList();
            WorkLocationFragment.this.finishFragment(true);
         }
      }
   };

   /**
    * Runs from onViewCreated; requireContext throws if the fragment is not attached.
    */
   private void setupRecyclerView() {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.requireContext());
      linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      if (this.recyclerView != null) {
         this.recyclerView.setLayoutManager(linearLayoutManager);
      }

      this.refreshList();
   }

   private void refreshList() {
      // A missing messenger ends the screen rather than showing an empty list.
      ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
      if (zoomMessenger == null) {
         this.finishFragment(true);
      } else {
         List<WorkLocationItem> itemList = new ArrayList<>();
         // Each row is selected when its type equals this value. For example, a current value of 2
         // marks only the remote row, and a value other than 0, 1 or 2 leaves no row selected.
         int currentLocation = zoomMessenger.getWorkLocation();
         // Rows go in the order office (type 1), remote (type 2), turn off (type 0), and the type
         // is what setWorkLocation receives.
         itemList.add(new WorkLocationFragment.WorkLocationItem(this.getString(R.string.zm_lbl_profile_work_location_office_367445), 1, currentLocation == 1));
         itemList.add(new WorkLocationFragment.WorkLocationItem(this.getString(R.string.zm_lbl_profile_work_location_remote_367445), 2, currentLocation == 2));
         itemList.add(new WorkLocationFragment.WorkLocationItem(this.getString(R.string.zm_lbl_profile_work_location_turn_off_367445), 0, currentLocation == 0));
         // A new adapter is built on every refresh, so no selection state carries over from an
         // earlier list.
         WorkLocationAdapter adapter = new WorkLocationAdapter(this.requireContext(), itemList, new WorkLocationAdapter.OnItemSelectListener() {
            @Override
            public void onSelected(WorkLocationFragment.WorkLocationItem item) {
               ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
               if (messenger == null) {
                  WorkLocationFragment.this.finishFragment(true);
               } else {
                  // The messenger is looked up again at click time rather than reusing the one
                  // from the refresh.
                  WorkLocationFragment.this.pendingRequest = messenger.setWorkLocation(item.type);
                  // A non-empty request id means the change is in progress and the listener will
                  // finish it. An empty one is treated as a failure and reported with code 5000,
                  // which maps to the cannot-connect message.
                  if (!TextUtils.isEmpty(WorkLocationFragment.this.pendingRequest)) {
                     DialogFactory.showWaitingDialog(WorkLocationFragment.this.getFragmentManager(), R.string.zm_msg_waiting, "Setting_Work_Location_Waiting");
                  } else {
                     WorkLocationFragment.this.showErrorDialog(5000);
                  }

               }
            }
         });
         // Stable ids are used only while accessibility is active, and getItemId then takes each
         // row's id from its type.
         adapter.setHasStableIds(AccessibilityUtils.isAccessibilityActive(this.getContext()));
         if (this.recyclerView != null) {
            // With no item animator, swapping in a new adapter does not animate row changes.
            this.recyclerView.setItemAnimator(null);
            this.recyclerView.setAdapter(adapter);
         }

      }
   }

   private void dismissFragment() {
      this.finishFragment(true);
   }

   /**
    * Opens the screen through SimpleActivity with an empty argument bundle, and the fragment reads
    * no arguments.
    */
   public static void show(Fragment frag) {
      Bundle args = new Bundle();
      SimpleActivity.show(frag, WorkLocationFragment.class.getName(), args, 0, 3, false, 0);
   }

   /**
    * Maps an error code to a message, with several codes sharing one message. Any unlisted code
    * falls to a generic message that includes the code, so 1234 gives the unknown-failure text
    * formatted with 1234. In this class only 5000 is passed in.
    */
   private void showErrorDialog(int errorCode) {
      String msg;
      switch (errorCode) {
         case 3002:
            msg = this.getString(R.string.zm_lbl_personal_meeting_id_change_fail_meeting_started);
            break;
         case 3015:
         case 3016:
            msg = this.getString(R.string.zm_lbl_personal_meeting_id_change_fail_invalid);
            break;
         case 3411:
            msg = this.getString(R.string.zm_lbl_personal_meeting_change_fail_137135, this.getString(R.string.zm_lbl_personal_meeting_id));
            break;
         case 4106:
            msg = this.getString(R.string.zm_alert_pmi_disabled_153610);
            break;
         case 5000:
         case 5003:
            msg = this.getString(R.string.zm_lbl_profile_change_fail_cannot_connect_service);
            break;
         default:
            msg = this.getString(R.string.zm_lbl_personal_meeting_id_change_fail_unknown, errorCode);
      }

      String title = this.getString(R.string.zm_lbl_personal_info_unable_save_137135);
      ArrayList<String> messages = StringListUtil.singletonList(msg);
      ZMErrorMessageDialog.show(this.getFragmentManager(), title, messages, "WorkLocationFragment error dialog");
   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      // Back and close both finish the screen, and clicks from any other view are ignored.
      if (id == R.id.btnBack || id == R.id.btnClose) {
         this.dismissFragment();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a container, so the root gets no layout parameters from a parent.
      View view = inflater.inflate(R.layout.zm_setting_work_location, null);
      this.backButton = view.findViewById(R.id.btnBack);
      this.recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
      if (this.backButton != null) {
         this.backButton.setOnClickListener(this);
      }

      view.findViewById(R.id.btnClose).setOnClickListener(this);
      // On tablets the title bar gets a white background with primary-colored title text, and the
      // close button replaces back.
      if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
         view.findViewById(R.id.panelTitleBar).setBackgroundColor(this.getResources().getColor(R.color.zm_white));
         TextView txtTitle = (TextView)view.findViewById(R.id.txtTitle);
         txtTitle.setTextColor(this.getResources().getColor(R.color.zm_v2_txt_primary));
         view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
         this.backButton.setVisibility(View.GONE);
      }

      return view;
   }

   @Override
   public void onStart() {
      super.onStart();
      // The listener is active only while started, and the list is rebuilt on every start so it
      // shows the messenger's current value.
      ZoomMessengerUIListenerMgr.getInstance().addListener(this.zoomMessengerListener);
      this.refreshList();
   }

   @Override
   public void onStop() {
      super.onStop();
      ZoomMessengerUIListenerMgr.getInstance().removeListener(this.zoomMessengerListener);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Sets the layout manager before refreshList attaches an adapter, and onStart refreshes once
      // more afterwards.
      this.setupRecyclerView();
   }

   /**
    * One row holds the label shown, the type sent to the messenger, and whether it is the current
    * location.
    */
   private static class WorkLocationItem implements SelectableItem {
      private String label;
      private int type;
      private boolean selected;

      private WorkLocationItem(String label, int type, boolean selected) {
         this.label = label;
         this.type = type;
         this.selected = selected;
      }

      @Override
      public void attach(Context context) {
      }

      @Override
      public boolean isSelected() {
         return this.selected;
      }

      /**
       * The hash is the type, which getItemId uses as the stable id; types 0, 1 and 2 keep the
       * three ids distinct.
       */
      @Override
      public int hashCode() {
         return this.type;
      }

      @Override
      public String getSubLabel() {
         return null;
      }

      @Override
      public String getLabel() {
         return this.label;
      }
   }

   private static class WorkLocationAdapter extends RecyclerView.Adapter<WorkLocationFragment.WorkLocationViewHolder> {
      private List<WorkLocationFragment.WorkLocationItem> items;
      private LayoutInflater inflater;
      private WorkLocationFragment.WorkLocationAdapter.OnItemSelectListener listener;

      public WorkLocationAdapter(Context context, List<WorkLocationFragment.WorkLocationItem> items, WorkLocationFragment.WorkLocationAdapter.OnItemSelectListener listener) {
         this.items = items;
         this.inflater = LayoutInflater.from(context);
         this.listener = listener;
      }

      /**
       * Falls back to the default id when stable ids are off or the position has no item.
       */
      @Override
      public long getItemId(int position) {
         if (this.hasStableIds()) {
            WorkLocationFragment.WorkLocationItem item = this.getItem(position);
            return item == null ? super.getItemId(position) : (long)item.hashCode();
         } else {
            return super.getItemId(position);
         }
      }

      @Override
      public WorkLocationFragment.WorkLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View view = this.inflater.inflate(R.layout.zm_ringtone_list_item, parent, false);
         return new WorkLocationFragment.WorkLocationViewHolder(view);
      }

      public WorkLocationFragment.WorkLocationItem getItem(int position) {
         // Returns null past the end of the list or when there is no list, so callers must check.
         return this.items != null && this.items.size() > position ? this.items.get(position) : null;
      }

      @Override
      public void onBindViewHolder(WorkLocationFragment.WorkLocationViewHolder holder, int position) {
         final WorkLocationFragment.WorkLocationItem item = this.items.get(position);
         holder.labelView.setText(item.getLabel());
         // GONE removes the check mark from unselected rows.
         holder.selectIcon.setVisibility(item.selected ? View.VISIBLE : View.GONE);
         // The last row keeps its divider space but hides the divider with INVISIBLE; with three
         // items only position 2 does this.
         holder.divider.setVisibility(position == this.getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
         holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Clicking the already selected location does nothing.
               for (int i = 0; i < WorkLocationAdapter.this.getItemCount(); i++) {
                  WorkLocationFragment.WorkLocationItem otherItem = WorkLocationAdapter.this.getItem(i);
                  // The check compares by identity, so only the clicked row's own selected flag
                  // matters.
                  if (otherItem != null && otherItem.selected && otherItem == item) {
                     return;
                  }
               }

               WorkLocationAdapter.this.listener.onSelected(item);
            }
         });
      }

      /**
       * Marks index as the only selected row and notifies only rows whose flag changed, so moving
       * from 0 to 1 notifies positions 0 and 1. An index outside the list clears every selection.
       */
      public void selectPosition(int index) {
         for (int i = 0; i < this.getItemCount(); i++) {
            WorkLocationFragment.WorkLocationItem item = this.getItem(i);
            if (item != null) {
               boolean isSelected = (i == index);
               boolean needUpdate = item.selected != isSelected;
               item.selected = isSelected;
               if (needUpdate) {
                  this.notifyItemChanged(i);
               }
            }
         }

      }

      @Override
      public int getItemCount() {
         // A null list counts as empty.
         return this.items != null ? this.items.size() : 0;
      }

      private interface OnItemSelectListener {
         void onSelected(WorkLocationFragment.WorkLocationItem item);
      }
   }

   /**
    * Caches the row's views from zm_ringtone_list_item so binding does not repeat the lookups.
    */
   private static class WorkLocationViewHolder extends RecyclerView.ViewHolder {
      private View rowView;
      private TextView labelView;
      private ImageView selectIcon;
      private View divider;

      public WorkLocationViewHolder(View itemView) {
         super(itemView);
         this.rowView = itemView;
         this.labelView = (TextView)itemView.findViewById(R.id.txtLabel);
         this.selectIcon = (ImageView)itemView.findViewById(R.id.ivSelect);
         this.divider = itemView.findViewById(R.id.divider);
      }
   }
}
