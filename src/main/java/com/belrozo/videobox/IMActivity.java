/*
 * Runs the signed-in home screen and the requests it is started with. The show launchers put at
 * most one extra on an intent to this activity. onCreate builds the layout, gives its container a
 * fixed id and builds one FragmentHelper on it, then sets up the tab pager. A first launch and
 * every later intent go through handleIntent, which acts on each request the intent carries, one
 * after another. Address book lists are refreshed by walking the fragment tree, nested child
 * fragments included.
 */
package com.belrozo.videobox;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.fragment.ChatSessionFragment;
import com.belrozo.videobox.fragment.IMAddrBookListFragment;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.proguard.ImMainScreenBinding;
import us.zoom.proguard.PreMeetingUtils;
import us.zoom.proguard.ZmPtUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The signed-in home screen (zm_im_main_screen): the home tabs in IMView's pager, and over them the
 * lobby's pages, which the home screens show, hide and remove by tag. Started after sign-in
 * (optionally signing in automatically), for a meeting check-in, or to sign in as the host of a
 * join link.
 */
public class IMActivity extends ZMActivity {
    /**
     * Matched against the intent's action in handleIntent; an intent with this action opens the
     * sign-in screen in host mode.
     */
    public static final String ACTION_LOGIN_AS_HOST = "us.zoom.videomeetings.action.LOGIN_AS_HOST";
    public static final String EXTRA_JOIN_URL = "joinUrl";
    /**
     * The two private extra keys are written only by showWithAutoLogin and showForCheckin and read
     * only in handleIntent.
     */
    private static final String EXTRA_AUTO_LOGIN = "autoLogin";
    private static final String EXTRA_CHECKIN_MEETING_NO = "checkinMeetingNo";

    /** Shows, hides and removes the lobby's pages (fragments by class and tag) over the home page. */
    public static class FragmentHelper {
        private final FragmentManager mFragmentManager;
        private final int mContainerId;

        /**
         * Package-private, so only code in this package builds a helper; the activity keeps the
         * one it makes in onCreate.
         */
        FragmentHelper(@NonNull FragmentManager fragmentManager, int containerId) {
            mFragmentManager = fragmentManager;
            mContainerId = containerId;
        }

        /**
         * Reuses a fragment already registered under the tag and only shows it. Otherwise it
         * creates a new one and adds it to the container. Example: the first call with tag "a"
         * adds a new instance; after hideFragment("a"), a second call shows that same instance
         * instead of adding another.
         */
        public void showFragment(@NonNull Class<? extends Fragment> clazz, @NonNull String tag) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                try {
                    // Class.newInstance needs an accessible no-argument constructor; if creating
                    // the fragment fails for any reason, the method returns and nothing is added
                    // or shown.
                    fragment = clazz.newInstance();
                } catch (Exception e) {
                    return;
                }
                // commitAllowingStateLoss does not throw when the activity has already saved its
                // state, but then the change may be missing after the state is restored.
                mFragmentManager.beginTransaction().add(mContainerId, fragment, tag).commitAllowingStateLoss();
            } else {
                mFragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        }

        /**
         * A tag with no registered fragment is a no-op; hiding keeps the fragment and its state,
         * so showFragment can bring it back.
         */
        public void hideFragment(@NonNull String tag) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }

        /**
         * Unlike hideFragment, removal drops the fragment from the manager, so the next
         * showFragment with this tag creates a new instance.
         */
        public void removeFragment(@NonNull String tag) {
            Fragment fragment = mFragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                mFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Assigned once in onCreate; both getters below return this field, so it is null only if they
     * are called before onCreate.
     */
    private FragmentHelper mFragmentHelper;

    public static void show(@NonNull ZMActivity activity) {
        activity.startActivity(new Intent(activity, IMActivity.class));
    }

    public static void showWithAutoLogin(@NonNull ZMActivity activity) {
        activity.startActivity(new Intent(activity, IMActivity.class).putExtra(EXTRA_AUTO_LOGIN, true));
    }

    /**
     * A null meetingNo is stored as a null extra, which handleIntent reads back as null, so no
     * check-in is started.
     */
    public static void showForCheckin(@NonNull ZMActivity activity, @Nullable String meetingNo) {
        activity.startActivity(new Intent(activity, IMActivity.class).putExtra(EXTRA_CHECKIN_MEETING_NO, meetingNo));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImMainScreenBinding binding = ImMainScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives the inflated container the resource id R.id.container, which handleIntent uses
        // when it adds a chat, so the helper and chat fragments share one container.
        binding.container.setId(R.id.container);
        mFragmentHelper = new FragmentHelper(getSupportFragmentManager(), binding.container.getId());
        binding.imView.init(getSupportFragmentManager());
        // On re-creation the fragment manager restores the fragments, and the intent is skipped so
        // sign-in, check-in and chat opening do not run a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this one and not the launch
        // intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Signs in automatically when asked; a join link that needs its host signed in opens the
     * sign-in screen; a chat (a group's or a contact's jid) opens over the home tabs.
     */
    private void handleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        // The checks below are independent: one intent can trigger several of them, in this order,
        // for example auto sign-in followed by opening a chat.
        if (intent.getBooleanExtra(EXTRA_AUTO_LOGIN, false)) {
            ZmPTApp.getInstance().getLoginApp().autoSignin();
        }
        String checkinMeetingNo = intent.getStringExtra(EXTRA_CHECKIN_MEETING_NO);
        if (checkinMeetingNo != null) {
            ZmPtUtils.setConfNumber(checkinMeetingNo);
            ZmPtUtils.setShouldShowJoinConfDlg(true);
            PreMeetingUtils.joinPendingConf(this);
        }
        if (ACTION_LOGIN_AS_HOST.equals(intent.getAction())) {
            LoginActivity.show(this, true);
        }
        String jid = intent.getStringExtra("jid"); // a chat that IntegrationActivity opens
        if (jid != null) {
            Bundle args = new Bundle();
            args.putBoolean("isGroup", intent.getBooleanExtra("isGroup", false));
            // The key depends on the flag just stored, for example isGroup true with jid "g1"
            // stores groupId = "g1", and isGroup absent stores buddyId = jid.
            args.putString(args.getBoolean("isGroup") ? "groupId" : "buddyId", jid);
            ChatSessionFragment chat = new ChatSessionFragment();
            chat.setArguments(args);
            // Adds the chat to the same container id the FragmentHelper uses, tagged with the
            // class name.
            getSupportFragmentManager().beginTransaction().add(R.id.container, chat, ChatSessionFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    /** The phone number was registered or unregistered: the address book lists read it again. */
    public void updatePhoneNumberRegistered(boolean registered) {
        refreshAddrBooks(getSupportFragmentManager());
    }

    /**
     * Walks the fragment tree depth first, refreshing every IMAddrBookListFragment at any nesting
     * level.
     */
    private void refreshAddrBooks(@NonNull FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof IMAddrBookListFragment) {
                ((IMAddrBookListFragment) fragment).refresh();
            }
            // Only added fragments are searched further, because an unattached fragment cannot
            // give a child fragment manager without throwing.
            if (fragment.isAdded()) {
                refreshAddrBooks(fragment.getChildFragmentManager());
            }
        }
    }

    @NonNull
    public FragmentHelper getTabletFragmentHelper() {
        return mFragmentHelper;
    }

    /**
     * Returns the same helper as getTabletFragmentHelper; either name reaches the one
     * FragmentHelper built in onCreate.
     */
    @NonNull
    public FragmentHelper getLobbyManager() {
        return mFragmentHelper;
    }
}
