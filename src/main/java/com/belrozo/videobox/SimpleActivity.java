/*
 * Packs a fragment class name, its arguments and display options into an intent. onCreate reads
 * them back, sets window flags, creates the fragment through the fragment factory and adds it
 * under a fixed tag. Through that tag, back presses, search requests and keyboard changes reach
 * the hosted fragment by way of the two interfaces. The shorter show overloads all funnel into the
 * two eight-argument ones, filling in sessionGroup -1, animType 1, fullScreen false and screenType
 * 0 where these are left out.
 */
package com.belrozo.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Hosts one fragment, named by class, full screen. The static show methods start it for a result:
 * from an activity or, so that the result comes back to it, from a fragment.
 * <p>
 * Arguments after the request code: animType 0 opens without a transition, any other value with a
 * fade; fullScreen hides the status bar; screenType 2 marks an in-meeting screen (the screen is
 * kept on as in the meeting). A sessionGroup (a ZmContextGroupSessionType ordinal, -1 for none)
 * is kept in the intent for the in-meeting session handlers.
 */
public class SimpleActivity extends ZMActivity {
    /**
     * These keys are written by newIntent and read back by onCreate and finish.
     */
    private static final String ARG_FRAGMENT_CLASS = "fragmentClass";
    private static final String ARG_FRAGMENT_ARGS = "fragmentArguments";
    private static final String ARG_SESSION_GROUP = "sessionGroup";
    private static final String ARG_ANIM_TYPE = "animType";
    private static final String ARG_FULL_SCREEN = "fullScreen";
    private static final String ARG_SCREEN_TYPE = "screenType";
    private static final String FRAGMENT_TAG = "SimpleActivityFragment";
    /**
     * Only this screenType value changes anything in this class.
     */
    private static final int SCREEN_TYPE_CONF = 2;

    /** Implemented by hosted fragments that handle back, search and the soft keyboard. */
    public interface BackKeyListener {
        /**
         * Return true when the fragment has consumed back; this is asked before
         * BackPressedHandler.
         */
        boolean onBackPressed();

        default boolean shouldInterceptBackKey() {
            return false;
        }

        default boolean onExtraActionRequested() {
            return false;
        }

        /**
         * The result becomes the activity's own onSearchRequested result in place of the default
         * search.
         */
        boolean onSearchRequested();

        /**
         * Called only when the keyboard state changes, as detected by the layout listener in
         * onCreate.
         */
        void onKeyboardOpen();

        void onKeyboardClosed();
    }

    /** A hosted fragment that handles back itself returns true. */
    public interface BackPressedHandler {
        /**
         * Asked only when the fragment is not a BackKeyListener or its onBackPressed returned
         * false.
         */
        boolean handleBackPressed();
    }

    /**
     * The last keyboard state seen by the layout listener. It starts false, so a closed keyboard
     * on the first layout sends no callback.
     */
    private boolean mKeyboardOpen;

    @NonNull
    private static Intent newIntent(@NonNull Context context, int sessionGroup, String fragmentClass,
        @Nullable Bundle args, int animType, boolean fullScreen, int screenType) {
        Intent intent = new Intent(context, SimpleActivity.class);
        intent.putExtra(ARG_FRAGMENT_CLASS, fragmentClass);
        // args may be null; onCreate then passes null to setArguments.
        intent.putExtra(ARG_FRAGMENT_ARGS, args);
        intent.putExtra(ARG_SESSION_GROUP, sessionGroup);
        intent.putExtra(ARG_ANIM_TYPE, animType);
        intent.putExtra(ARG_FULL_SCREEN, fullScreen);
        intent.putExtra(ARG_SCREEN_TYPE, screenType);
        return intent;
    }

    public static void show(@Nullable Activity activity, int sessionGroup, String fragmentClass,
        @Nullable Bundle args, int requestCode, int animType, boolean fullScreen, int screenType) {
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(
            newIntent(activity, sessionGroup, fragmentClass, args, animType, fullScreen, screenType), requestCode);
        // This must follow startActivityForResult to apply to the transition it just started: 0,0
        // disables the animation, otherwise the new screen fades in over a fading-out caller.
        if (animType == 0) {
            activity.overridePendingTransition(0, 0);
        } else {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public static void show(@Nullable Fragment fragment, int sessionGroup, String fragmentClass,
        @Nullable Bundle args, int requestCode, int animType, boolean fullScreen, int screenType) {
        // Without an attached context no intent can be built, so the call is dropped.
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // Started through the fragment, so onActivityResult reaches that fragment and not only its
        // activity.
        fragment.startActivityForResult(
            newIntent(fragment.getContext(), sessionGroup, fragmentClass, args, animType, fullScreen, screenType),
            requestCode);
        Activity activity = fragment.getActivity();
        // The transition is set on the hosting activity, and on this path only for animType 0.
        if (activity != null && animType == 0) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode,
        int animType, boolean fullScreen, int screenType) {
        show(activity, -1, fragmentClass, args, requestCode, animType, fullScreen, screenType);
    }

    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode,
        boolean fullScreen, int screenType) {
        show(activity, -1, fragmentClass, args, requestCode, 1, fullScreen, screenType);
    }

    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode, int animType) {
        show(activity, -1, fragmentClass, args, requestCode, animType, false, 0);
    }

    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode, boolean fullScreen) {
        show(activity, -1, fragmentClass, args, requestCode, 1, fullScreen, 0);
    }

    public static void show(Activity activity, String fragmentClass, Bundle args, int requestCode) {
        show(activity, -1, fragmentClass, args, requestCode, 1, false, 0);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode,
        int animType, boolean fullScreen, int screenType) {
        show(fragment, -1, fragmentClass, args, requestCode, animType, fullScreen, screenType);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode,
        boolean fullScreen, boolean noAnim, int screenType) {
        // noAnim true maps to animType 0, and false maps to 1.
        show(fragment, -1, fragmentClass, args, requestCode, noAnim ? 0 : 1, fullScreen, screenType);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode,
        int animType, int screenType) {
        show(fragment, -1, fragmentClass, args, requestCode, animType, false, screenType);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode,
        boolean fullScreen, int screenType) {
        show(fragment, -1, fragmentClass, args, requestCode, 1, fullScreen, screenType);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, int animType) {
        show(fragment, -1, fragmentClass, args, requestCode, animType, false, 0);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean fullScreen) {
        show(fragment, -1, fragmentClass, args, requestCode, 1, fullScreen, 0);
    }

    public static void show(Fragment fragment, String fragmentClass, Bundle args, int requestCode) {
        show(fragment, -1, fragmentClass, args, requestCode, 1, false, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Window flags are not kept across recreation, so they are set on every creation, before
        // the fragment is added.
        if (intent.getBooleanExtra(ARG_FULL_SCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (intent.getIntExtra(ARG_SCREEN_TYPE, 0) == SCREEN_TYPE_CONF) {
            // Keeps the display awake while this in-meeting screen is in front.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // After recreation the fragment manager restores the hosted fragment itself; adding it
        // again would put a second copy under the same tag.
        if (savedInstanceState == null) {
            String fragmentClass = intent.getStringExtra(ARG_FRAGMENT_CLASS);
            if (fragmentClass == null) {
                // With no class name there is nothing to host, so the screen closes.
                finish();
                return;
            }
            // The factory loads the class by name with this activity's class loader, so the name
            // must be a Fragment subclass with a public no-argument constructor.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(intent.getBundleExtra(ARG_FRAGMENT_ARGS));
            getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, FRAGMENT_TAG).commit();
        }
        // Registered on every creation, because each new view tree needs its own listener.
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                // The keyboard counts as open when more than a quarter of the root height is
                // hidden below the visible frame. With a height of 2000 and a visible bottom of
                // 1200, 800 > 500 and it is open; with a bottom of 1950, 50 is not and it is
                // closed.
                boolean open = screenHeight - visible.bottom > screenHeight / 4;
                if (open == mKeyboardOpen) {
                    // Layouts repeat often, so only a change of state goes on to the fragment.
                    return;
                }
                mKeyboardOpen = open;
                // Fragments that are not BackKeyListeners still have the state tracked but get no
                // callback.
                Fragment fragment = getHostedFragment();
                if (fragment instanceof BackKeyListener) {
                    if (open) {
                        ((BackKeyListener) fragment).onKeyboardOpen();
                    } else {
                        ((BackKeyListener) fragment).onKeyboardClosed();
                    }
                }
            }
        });
    }

    @Nullable
    private Fragment getHostedFragment() {
        return getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getHostedFragment();
        // A BackKeyListener gets the first chance, then a BackPressedHandler; a fragment
        // implementing both is asked in that order.
        if (fragment instanceof BackKeyListener && ((BackKeyListener) fragment).onBackPressed()) {
            return;
        }
        if (fragment instanceof BackPressedHandler && ((BackPressedHandler) fragment).handleBackPressed()) {
            return;
        }
        // No hosted fragment took the press, so the default back handling runs.
        super.onBackPressed();
    }

    @Override
    public boolean onSearchRequested() {
        Fragment fragment = getHostedFragment();
        if (fragment instanceof BackKeyListener) {
            // A BackKeyListener's answer replaces the default search entirely, even when it
            // returns false.
            return ((BackKeyListener) fragment).onSearchRequested();
        }
        return super.onSearchRequested();
    }

    @Override
    public void finish() {
        super.finish();
        // The default here is 1, so an intent without the extra keeps the system's closing
        // animation; 0 also removes the closing one, matching the opening. This must come after
        // super.finish to apply to that exit.
        if (getIntent().getIntExtra(ARG_ANIM_TYPE, 1) == 0) {
            overridePendingTransition(0, 0);
        }
    }
}
