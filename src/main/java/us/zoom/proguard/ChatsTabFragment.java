/*
 * Shows the chat list through addLeftFragment and handles chat navigation as fragment results
 * keyed by the route name "tablet_chats_fragment_route". onCreate calls listenForRoute with that
 * name, and onDestroy pops the back stack by it. Results that reach handleRouteAction either
 * forward a dialog-close result or build a named fragment by reflection and add it on the left.
 * The public open methods build argument bundles that name ChatSessionFragment. They post these
 * bundles under the same route name through the manager returned by getFragmentManagerByType(2).
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.ChatSessionFragment;
import com.belrozo.videobox.fragment.IMChatsFragment;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.core.helper.ZMLog;

/**
 * Chat tab in tablet
 */
public class ChatsTabFragment extends BaseSettingsFragment {

    public final static String TAG8 = "ChatsTabFragment";

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        IMChatsFragment chatsFragment = new IMChatsFragment();
        // This runs in onActivityCreated, so each pass adds a new IMChatsFragment under the tag
        // MMChatsListFragment.
        addLeftFragment(chatsFragment, "MMChatsListFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The open methods post under this same route name and handleRouteAction accepts only this
        // name, so renaming it in one place breaks the others.
        listenForRoute("tablet_chats_fragment_route");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        popBackStackByName("tablet_chats_fragment_route");
    }

    @Override
    void handleRouteAction(@NonNull String route, @Nullable Bundle args) {

        if (!route.equals("tablet_chats_fragment_route")){
            return;
        }

        // args is read without a null check, so any result for this route must carry a bundle.
        String action = args.getString("route_action");
        // Only two actions are acted on. Any other value falls through with no effect here,
        // including the "fragment_route_open" that the open methods below set.
        if ("fragment_route_close_from_dialog".equals(action)) {
            String targetClazz = args.getString("route_target_classname");
            int requestCode = args.getInt("route_request_code");
            // The full bundle goes along with the target class name and the request code; a
            // missing request code reads as 0.
            handleActionWithResult(targetClazz, args, requestCode);
        } else if ("fragment_route_add_to_left".equals(action)) {
            openRoutedFragment(args);
        }
    }

    private void openRoutedFragment(Bundle args) {
        // route_classname must name a Fragment subclass with a public no-argument constructor, or
        // nothing is added. A null or empty name returns quietly, while a bad class or failed cast
        // is only logged.
        String fragmentClazz = args.getString("route_classname");
        if (StringUtils.isEmpty(fragmentClazz)){
            return;
        }

        try {
            Fragment fragment = (Fragment) Class.forName(fragmentClazz).newInstance();
            // The whole routing bundle, route keys included, becomes the new fragment's arguments.
            fragment.setArguments(args);
            addLeftFragmentDefault(fragment);
        } catch (Exception e) {
            ZMLog.e(TAG8, e, "onFragmentResult open fragment failed.");
        }
    }

    /**
     * this is for dialog select session fragment
     */
    public void routeIntent(Intent shareIntent) {
        if (!isAdded() || shareIntent == null) {
            return;
        }

        // The share dialog is shown on the same manager type that the open methods post their
        // results to.
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        MMSelectSessionDialog.show(fragmentManager, shareIntent);
    }

    public void showChatSearch(String keyword) {
        // This is the inherited fragmentManager field, not the manager from
        // getFragmentManagerByType that the other methods use.
        if (fragmentManager == null) {
            return;
        }
        // A search tab found under its class-name tag is reset with the new keyword instead of
        // being added a second time.
        Fragment fragment = fragmentManager.findFragmentByTag(IMSearchTabFragment.class.getName());
        if (fragment instanceof IMSearchTabFragment) {
            ((IMSearchTabFragment) fragment).resetWithKeyword(keyword);
            return;
        }

        fragment = new IMSearchTabFragment();
        Bundle bundle = new Bundle();
        // A null or empty keyword leaves the bundle without a "keyword" entry.
        if (!StringUtils.isEmpty(keyword)){
            bundle.putString("keyword", keyword);
        }
        fragment.setArguments(bundle);

        addLeftFragmentDefault(fragment);
    }

    public void openBuddyChat(ZmBuddyMetaInfo buddyInfo, boolean saveOpenTime) {
        if (!isAdded() || buddyInfo == null) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        // Here saveOpenTime comes from the caller, while the push and group variants always set it
        // to true.
        Bundle args = new Bundle();
        args.putBoolean("isGroup", false);
        args.putBoolean("saveOpenTime", saveOpenTime);
        args.putString("buddyId", buddyInfo.getJid());
        args.putString("route_classname", ChatSessionFragment.class.getName());
        args.putString("route_action", "fragment_route_open");
        // The returnable and clear-all-stack flags are not read in this class; they travel in the
        // bundle to the listener of the route result.
        args.putBoolean("fragment_route_args_returnable", true);
        args.putBoolean("fragment_route_args_clear_all_stack", true);
        // Nothing is opened directly here; the bundle is only delivered as a result under the
        // route name.
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }

    public void openBuddyChatWithPush(String buddyId, boolean pushNotification) {
        if (!isAdded() || StringUtils.isEmpty(buddyId)) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("isGroup", false);
        args.putBoolean("saveOpenTime", true);
        // This method differs from openBuddyChat only by the pushNotification flag and by taking
        // the id directly.
        args.putBoolean("pushNotification", pushNotification);
        args.putString("buddyId", buddyId);
        args.putString("route_classname", ChatSessionFragment.class.getName());
        args.putString("route_action", "fragment_route_open");
        args.putBoolean("fragment_route_args_returnable", true);
        args.putBoolean("fragment_route_args_clear_all_stack", true);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }

    public void openGroupChat(String groupId) {
        // Unlike the push variant, this checks only isAdded, so groupId is stored as given.
        if (!isAdded()) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("isGroup", true);
        args.putBoolean("saveOpenTime", true);
        args.putString("groupId", groupId);
        args.putString("route_classname", ChatSessionFragment.class.getName());
        args.putString("route_action", "fragment_route_open");
        args.putBoolean("fragment_route_args_returnable", true);
        args.putBoolean("fragment_route_args_clear_all_stack", true);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }

    public void openGroupChatWithPush(String groupId, boolean pushNotification) {
        if (!isAdded() || StringUtils.isEmpty(groupId)) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("isGroup", true);
        args.putBoolean("saveOpenTime", true);
        args.putBoolean("pushNotification", pushNotification);
        args.putString("groupId", groupId);
        args.putString("route_classname", ChatSessionFragment.class.getName());
        args.putString("route_action", "fragment_route_open");
        args.putBoolean("fragment_route_args_returnable", true);
        args.putBoolean("fragment_route_args_clear_all_stack", true);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }

    public void openNotificationSession(String sessionId, Long serverTime) {
        if (!isAdded() || TextUtils.isEmpty(sessionId)) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        // Notification sessions carry no isGroup, buddyId or groupId. serverTime must not be null,
        // because putLong unboxes it.
        Bundle args = BundleUtils.createSingleBundle("notification_session_id", sessionId);
        args.putLong("notification_server_time", serverTime);
        args.putString("route_classname", ChatSessionFragment.class.getName());
        args.putString("route_action", "fragment_route_open");
        args.putBoolean("fragment_route_args_returnable", true);
        args.putBoolean("fragment_route_args_clear_all_stack", true);
        fragmentManager.setFragmentResult("tablet_chats_fragment_route", args);
    }
}
