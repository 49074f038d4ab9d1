/*
 * Shows a session's member list as a rounded tablet dialog that closes when a VideoOptionState
 * event reports visible. It registers with the default EventBus when its view is created and
 * unregisters when the view is destroyed, so events arrive only while a view exists. show passes
 * the group JID and route request code as arguments. onViewCreated pads the view and resizes the
 * dialog on layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.view.mm.MMSessionMembersListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class SessionMembersListDialog extends MMSessionMembersListFragment {

  @Override
  public void dismiss() {
      finishFragment(true);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    return DialogFactory.createRoundedDialog(requireContext(), 0.70f);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Paired with the unregister in onDestroyView; EventBus rejects registering the same
    // subscriber twice, so the two calls must stay balanced.
    EventBus.getDefault().register(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    super.onDestroyView();
  }


  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(VideoOptionState event) {
    // Drops events while the fragment is not attached, so dismiss only runs on an added fragment.
    if (!isAdded()) {
      return;
    }
    // Only a visible state closes the list; a hidden state changes nothing.
    if (event.isVisible()) {
      dismiss();
    }
  }

  public static void show(FragmentManager fragmentManager, String groupJid, int routeRequestCode) {
    if (ZMDialogFragment.shouldShow(fragmentManager,
            "MMSessionMembersListFragment", null)) {
      SessionMembersListDialog sessionMembersListFragment = new SessionMembersListDialog();
      Bundle args = new Bundle();
      args.putString("groupJid", groupJid);
      args.putInt("route_request_code", routeRequestCode);
      sessionMembersListFragment.setArguments(args);
      sessionMembersListFragment.showNow(fragmentManager, "MMSessionMembersListFragment");
    }
  }
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without an application context, neither the padding nor the dialog setup is applied.
    Context context = ZmBaseApplication.getAppContext();
    if (context != null) {
      view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
      Dialog dialog = getDialog();
      if (dialog instanceof AlertDialog) {
        if (getShowsDialog()) {
          ((AlertDialog)dialog).setView(view);
          // Keeps the dialog sized to the view after every layout change.
          view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
              adjustDialogSize(dialog);
            }
          });
        }
      }
    }
  }
}
