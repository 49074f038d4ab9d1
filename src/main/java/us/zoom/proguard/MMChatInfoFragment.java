/*
 * Shows chat info for either a single contact or a group as a rounded routing dialog. The two show
 * methods differ only in the arguments they pack: isGroup plus the buddy id and serialized
 * contact, or isGroup plus the group id. Both carry the route request code and target class name.
 * Results that come back are tagged and forwarded to another fragment manager, and a
 * VideoOptionState event that reports itself visible closes the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class MMChatInfoFragment extends RouteDialogFragment {
    public static void showContactInfo(@NonNull FragmentManager fragmentManager, @NonNull ZmBuddyMetaInfo zmBuddyMetaInfo, @Nullable String buddyId, int requestCode, @NonNull String targetClassName) {
        // Both entry points use the same tag, so the shouldShow check and showNow refer to one
        // name whichever variant is opened.
        if (!ZMDialogFragment.shouldShow(fragmentManager, "MMChatInfoFragment", null)) {
            return;
        }
        
        MMChatInfoFragment fragment = new MMChatInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGroup", false);
        args.putString("buddyId", buddyId);
        // Only the contact variant stores this key; showGroupInfo leaves it out, so it is absent
        // whenever isGroup is true.
        args.putSerializable("contact", zmBuddyMetaInfo);
        args.putInt("route_request_code", requestCode);
        args.putString("route_target_classname", targetClassName);
        fragment.setArguments(args);
        fragment.showNow(fragmentManager, "MMChatInfoFragment");
    }

    public static void showGroupInfo(@NonNull FragmentManager fragmentManager, @Nullable String groupId, int requestCode, @NonNull String targetClassName) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, "MMChatInfoFragment", null)) {
            return;
        }
        
        MMChatInfoFragment fragment = new MMChatInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean("isGroup", true);
        args.putString("groupId", groupId);
        args.putInt("route_request_code", requestCode);
        args.putString("route_target_classname", targetClassName);
        fragment.setArguments(args);
        fragment.showNow(fragmentManager, "MMChatInfoFragment");
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment with true instead of the plain dialog dismiss.
        finishFragment(true);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle bundle) {
        // A null result is dropped without forwarding anything.
        if (bundle == null) {
            return;
        }
        
        FragmentManager parentFragmentManager = getFragmentManagerByType(1);
        if (parentFragmentManager != null) {
            // Mutates the received bundle in place, adding the route action before handing that
            // same bundle on under the tablet thread route key. If no manager of type 1 is found,
            // the result is dropped.
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            parentFragmentManager.setFragmentResult("TABLET_MM_THREAD_FRAGMENT_ROUTE", bundle);
        }
    }

    /**
     * Runs on the main thread when an EventBus event arrives; the isAdded check skips events
     * delivered after the fragment has left its host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(@NonNull VideoOptionState videoOptionState) {
        if (!isAdded()) {
            return;
        }
        
        if (videoOptionState.isVisible()) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context instance = ZmBaseApplication.getAppContext();

        // With no application context, the padding, view placement and resize listener are all
        // skipped.
        if (instance != null) {
            view.setPadding(0, 0, 0, instance.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            Dialog dialog = getDialog();
            if (dialog instanceof AlertDialog && getShowsDialog()) {
                ((AlertDialog) dialog).setView(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        adjustDialogSize(dialog);
                    }
                });
            }
        }
    }
}
