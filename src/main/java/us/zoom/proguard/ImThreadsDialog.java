/*
 * Shows a thread list for an instant-message anchor as a rounded dialog, and routes group or
 * one-to-one thread views to tablet hosts through fragment results. The two show overloads check
 * the shared tag "IMThreadsFragment", build arguments from the anchor with ThreadsBundleBuilder
 * and commit the dialog at once; showThreadsFromAnchor reuses the second overload.
 * showGroupThreads and showBuddyThreads create no dialog themselves. They post a pair of route
 * bundles, the threads list and then the thread's messages, to two result keys, and the fragment
 * listening on those keys does the opening. Once the view exists, an AlertDialog host takes the
 * view and is resized on each layout pass.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.ThreadsBundleBuilder;
import com.belrozo.videobox.fragment.ThreadsFragment;
import com.belrozo.videobox.model.ThreadUnreadInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;
import com.belrozo.videobox.view.mm.ThreadMessagesFragment;

import us.zoom.videomeetings.R;

public class ImThreadsDialog extends ThreadsFragment {

    @Override
    public void showThreadsFromAnchor(MMContentMessageAnchorInfo threadAnchorInfo) {
        // Opens a new instance on the parent manager with request code 0, marking the anchor as
        // shown from chat; the tag check in show can turn this into a no-op.
        show(getParentFragmentManager(), threadAnchorInfo, true, 0);
    }

    public static void showGroupThreads(
            @Nullable FragmentManager fragmentManager,
            @Nullable String sessionId,
            @Nullable String messageId,
            @Nullable ThreadUnreadInfo threadUnreadInfo) {
        // Returns with nothing posted if either id is null or empty or there is no manager;
        // threadUnreadInfo may be null and is then simply left out of the messages bundle.
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(messageId) || fragmentManager == null) {
            return;
        }

        // First bundle routes to the threads list for the group, with sessionId stored as groupId.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", true);
        bundle.putBoolean("saveOpenTime", true);
        bundle.putString("groupId", sessionId);
        bundle.putString("route_classname", ThreadsFragment.class.getName());
        bundle.putString("route_action", "fragment_route_open");
        bundle.putBoolean("fragment_route_args_returnable", true);

        // Second bundle routes to the thread itself, where messageId becomes threadId.
        Bundle messagesBundle = new Bundle();
        messagesBundle.putBoolean("isGroup", true);
        messagesBundle.putString("groupId", sessionId);
        messagesBundle.putString("threadId", messageId);
        if (threadUnreadInfo != null) {
            messagesBundle.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
        }
        BundleUtils.putClassAndString(ThreadMessagesFragment.class, messagesBundle, "route_classname",
                "route_action", "fragment_route_open");
        messagesBundle.putBoolean("fragment_route_args_returnable", true);

        // With a listener registered on a key, each call is delivered at once in this order, so
        // the list is routed before the thread; with no listener, FragmentManager keeps only the
        // last result per key, so only the messages bundle would remain stored.
        fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
        fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", messagesBundle);

        // The same pair goes to the chats route key, so a host listening on either key receives
        // both bundles.
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", messagesBundle);
    }

    public static void showBuddyThreads(
            @Nullable FragmentManager fragmentManager,
            @Nullable ZmBuddyMetaInfo buddyInfo,
            @Nullable String sessionId,
            @Nullable String messageId,
            @Nullable ThreadUnreadInfo threadUnreadInfo) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(messageId) || fragmentManager == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putBoolean("isGroup", false);
        bundle.putBoolean("saveOpenTime", true);
        // buddyInfo is nullable and is stored as passed, so contact may hold null in both bundles.
        bundle.putSerializable("contact", buddyInfo);
        bundle.putString("buddyId", sessionId);
        bundle.putString("route_classname", ThreadsFragment.class.getName());
        bundle.putString("route_action", "fragment_route_open");
        bundle.putBoolean("fragment_route_args_returnable", true);
        // Only the buddy list bundle carries the clear-all-stack flag; the group route and both
        // messages bundles leave it unset.
        bundle.putBoolean("fragment_route_args_clear_all_stack", true);

        Bundle messagesBundle = new Bundle();
        messagesBundle.putBoolean("isGroup", false);
        messagesBundle.putSerializable("contact", buddyInfo);
        messagesBundle.putString("threadId", messageId);
        messagesBundle.putString("buddyId", sessionId);
        if (threadUnreadInfo != null) {
            messagesBundle.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
        }
        BundleUtils.putClassAndString(ThreadMessagesFragment.class, messagesBundle, "route_classname",
                "route_action", "fragment_route_open");
        messagesBundle.putBoolean("fragment_route_args_returnable", true);

        fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", bundle);
        fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", messagesBundle);

        fragmentManager.setFragmentResult("tablet_chats_fragment_route", bundle);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", messagesBundle);
    }

    @Override
    protected boolean isPanelDismissable() {
        return true;
    }

    public static void show(@NonNull FragmentManager fragmentManager,
            MMContentMessageAnchorInfo threadAnchorInfo,
            int requestCode) {

        // The tag checked here is the same one showNow uses below, so the check and the shown
        // dialog refer to one entry.
        if (!ZMDialogFragment.shouldShow(fragmentManager, "IMThreadsFragment", null)) {
            return;
        }

        ImThreadsDialog fragment = new ImThreadsDialog();
        Bundle args = ThreadsBundleBuilder.buildArgs(threadAnchorInfo);
        // When buildArgs yields null, the new fragment is discarded and nothing is shown.
        if (args == null) {
            return;
        }

        args.putInt("route_request_code", requestCode);

        fragment.setArguments(args);
        // showNow commits synchronously, so the fragment is in the manager as soon as this
        // returns.
        fragment.showNow(fragmentManager, "IMThreadsFragment");
    }

    public static void show(@NonNull FragmentManager fragmentManager,
            MMContentMessageAnchorInfo threadAnchorInfo,
            boolean isAnchorMessage,
            int requestCode) {

        if (!ZMDialogFragment.shouldShow(fragmentManager, "IMThreadsFragment", null)) {
            return;
        }

        ImThreadsDialog fragment = new ImThreadsDialog();
        Bundle args = ThreadsBundleBuilder.buildArgs(threadAnchorInfo);
        if (args == null) {
            return;
        }

        args.putInt("route_request_code", requestCode);
        // Only this overload sets show_from_chat; the other leaves the key absent.
        args.putBoolean("show_from_chat", isAnchorMessage);

        fragment.setArguments(args);
        fragment.showNow(fragmentManager, "IMThreadsFragment");
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment with true instead of the standard DialogFragment
        // dismiss.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adds a small bottom padding, read from the application resources, before the dialog
        // takes the view.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size));

        Dialog dialog = getDialog();
        // The view is set on the dialog only when the host is an AlertDialog and the fragment is
        // shown as a dialog; otherwise the view stays in the normal fragment layout.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs after every layout change, so the dialog size follows the content
                    // whenever it is laid out again.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
