/*
 * Shows a dialog listing scheduled meetings that conflict with a join-meeting shortcut and lets
 * the user start one of them. show packs the conflict list into the fragment arguments under
 * CONFLICT_MEETINGS_ARG. When the dialog is created, onCreateDialog inflates the layout and looks
 * up the cancel button and the list, and setupList then reads the same argument back to fill the
 * RecyclerView. Tapping an item starts that meeting and closes the dialog, while the cancel button
 * only closes it.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.fragment.shortcutAssist.ZmJoinMeetingShortcutConflictItem;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class JoinMeetingShortcutsDialogFragment
    extends ZMDialogFragment
    implements View.OnClickListener {

  private static final String TAG = "ZmJoinMeetingShortcutsDialogFragment";
  private static final String CONFLICT_MEETINGS_ARG = "ZmConflictMeetingsShortcut";

  private Button cancelButton;
  private RecyclerView recyclerView;
  private JoinMeetingConflictAdapter adapter;

  public static String getFragmentTag() {
    return JoinMeetingShortcutsDialogFragment.class.getName();
  }

  /**
   * Returns without touching the list when there is no context, no RecyclerView, or no list stored
   * under CONFLICT_MEETINGS_ARG. Missing arguments leave an empty list, which skips creating an
   * adapter but still attaches the layout manager.
   */
  private void setupList() {
     Context context = getContext();
      if (context == null || recyclerView == null) {
          return;
      }

      Bundle bundle = getArguments();

      List<ZmJoinMeetingShortcutConflictItem> meetingItems = new ArrayList<>();
      if(bundle != null) {
          meetingItems =  (List<ZmJoinMeetingShortcutConflictItem>)bundle.getSerializable(CONFLICT_MEETINGS_ARG);
      }
      if (meetingItems == null) {
          return;
      }

          if (meetingItems.size() != 0) {

              ZMLog.d(TAG, meetingItems.size()+" conflictitems");
              adapter = new JoinMeetingConflictAdapter(
                  new JoinMeetingConflictAdapter.ConflictClickListener() {
                @Override
                public void onItemClick(ZmJoinMeetingShortcutConflictItem item) {
                    // An item without a scheduled meeting is ignored and the dialog stays open;
                    // otherwise the meeting is checked and started before dismissing.
                    ScheduledMeetingItem meetingItem = item.getScheduledMeetingItem();
                    ZMLog.d("setJoinMeetingShortcut", "bind3==" + meetingItem);
                    if (meetingItem != null) {
                        PreMeetingUtils.checkAndStartScheduledMeeting(context,meetingItem);
                        dismiss();
                    }
                }
              }, context);
              adapter.setItems(meetingItems);
          }

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
  }

  public static void show(
          FragmentManager fragmentManager,List<ZmJoinMeetingShortcutConflictItem> conflictItems) {

      // Nothing is shown unless shouldShow allows this tag; showNow commits the fragment
      // immediately instead of queuing the transaction.
      if (shouldShow(fragmentManager, getFragmentTag(), null)) {

          JoinMeetingShortcutsDialogFragment dialog = new JoinMeetingShortcutsDialogFragment();

          Bundle bundle = new Bundle();
          // The cast requires conflictItems to be a Serializable list implementation such as
          // ArrayList; any other list throws ClassCastException here.
          bundle.putSerializable(CONFLICT_MEETINGS_ARG, (Serializable) conflictItems);
          dialog.setArguments(bundle);
          dialog.showNow(fragmentManager, getFragmentTag());
          ZMLog.d(TAG, conflictItems +" conflictitems");
      }
  }

  @Override
  public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.btnCancel) {
          dismiss();
      }
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

      View customView =
              LayoutInflater.from(getActivity())
                      .inflate(R.layout.zm_join_meeting_conflict_dialog, null, false);

      cancelButton = customView.findViewById(R.id.btnCancel);


      recyclerView = customView.findViewById(R.id.joinMeetingShortcutsRecyclerView);
      if (cancelButton != null) {
          cancelButton.setOnClickListener(this);
      }

      // Must run after recyclerView is looked up above, since setupList returns early while it is
      // null.
      setupList();
      Dialog dlg =
              (new CustomAlertDialog.Builder(requireActivity()))
                      .setViewWithoutGap(customView)
                      .create();
      // Transparent, so only the custom layout's own background shows.
      dlg.getWindow()
              .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

     return dlg;
  }
}
