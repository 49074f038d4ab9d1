/*
 * Hosts a two-pane tablet settings screen. The left container holds tab roots and the right
 * container holds detail fragments stacked on top. Both share one child FragmentManager, taken in
 * onCreateView. Every navigation method returns early while that manager or the views are null.
 * Route bundles arrive as fragment results through listenForRoute: "open" builds a fragment by
 * class name and pushes it right, "close" pops back, and other actions go to the subclass hook.
 * Each orientation change recomputes both pane widths from TabletUtils through a ConstraintSet.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public abstract class BaseSettingsFragment extends BaseFragment {
    private static final String TAG = "TabletBaseFragment";

    /**
     * Name given to every back stack entry made by addLeftFragment; popToBackStackTabRoot looks
     * for the latest entry with this name.
     */
    private static final String backStackTabRootTag = "back_stack_tab_root";
    /**
     * Name for right-pane entries added with the returnable flag; only those entries can be popped
     * back off.
     */
    private static final String backStackTabRootRightTag = "back_stack_tab_root_right";
    /**
     * Assigned in onCreateView from getFragmentManagerByType(2); stays null before that, and every
     * navigation method then does nothing.
     */
    protected FragmentManager fragmentManager;
    protected FragmentContainerView leftFragmentContainer;
    protected FragmentContainerView rightFragmentContainer;

    private ConstraintLayout constraintLayout;
    private FrameLayout rightPlaceHolder;

    /**
     * Returns early until onCreateView has bound the views. Landscape gives the left pane a 1px
     * right padding and portrait clears it. Any other orientation value leaves the padding as it
     * is but still lays the panes out as portrait.
     */
    private void updateLayout(Configuration config) {
        if (leftFragmentContainer == null || rightFragmentContainer == null || constraintLayout == null) {
            return;
        }
        updateConstraints(config.orientation == Configuration.ORIENTATION_LANDSCAPE);

        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            leftFragmentContainer.setPadding(0, 0, 0, 0);

        } else if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            leftFragmentContainer.setPadding(0, 0, 1, 0);
        }
    }

    /**
     * Starts from the layout's current constraints. Anchor 6 is ConstraintSet.START, so in
     * landscape the right pane starts one left-pane width from the parent's start, beside the left
     * pane. In portrait the margin is 0 and both panes start at the same edge. Example: a left
     * width of 400px in landscape puts the right pane's start 400px in.
     */
    private void updateConstraints(boolean landscape) {
        ZmUiUtils.Insets dimension = TabletUtils.calculateTabletBounds(getContext(), landscape);
        ConstraintSet set = new ConstraintSet();
        set.clone(constraintLayout);
        set.connect(R.id.rightFragmentContainer, 6, R.id.constraintLayout, 6, landscape ? dimension.getLeftWidth() : 0);
        set.constrainWidth(R.id.leftFragmentContainer, dimension.getLeftWidth());
        set.constrainWidth(R.id.rightFragmentContainer, dimension.getRightWidth());
        set.applyTo(constraintLayout);
    }

    /**
     * Walks the fragment list from the end and stops at the first fragment with a nonzero id,
     * meaning one placed in a container. It refreshes that fragment only if it is an added
     * IUIElement. Fragments further down are never refreshed, even when the topmost one is
     * skipped.
     */
    private void refreshTopFragment() {
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (!CollectionUtils.isEmpty(fragments)) {
            for (int i = fragments.size() - 1; i >= 0; --i) {
                Fragment topFragment = fragments.get(i);
                if (topFragment != null && topFragment.getId() != 0) {
                    if (topFragment instanceof IUIElement && topFragment.isAdded()) {
                        ((IUIElement) topFragment).updateUIElement();
                    }
                    return;
                }
            }
        }
    }

    /**
     * Needs at least two entries. Starts from the bottom entry's id. The loop keeps overwriting
     * it, so the last entry named as a tab root wins. Popping with flags 0 keeps that entry and
     * removes everything above it. Example: entries [root A, right B, root C, right D] pop down to
     * C, removing only D.
     */
    private void popToBackStackTabRoot() {
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() <= 1) {
            return;
        }

        int tab_root_id = fragmentManager.getBackStackEntryAt(0).getId();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(i);
            if (backStackTabRootTag.equals(backStackEntry.getName())) {
                tab_root_id = backStackEntry.getId();
            }
        }
        fragmentManager.popBackStack(tab_root_id, 0);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateLayout(getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout(newConfig);
    }

    /**
     * Binds the views and the shared manager before addLogo and before any navigation call can
     * work. updateLayout runs later, from onActivityCreated.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View base_fragment = inflater.inflate(R.layout.zm_tablet_base_fragment, container, false);
        constraintLayout = base_fragment.findViewById(R.id.constraintLayout);
        leftFragmentContainer = base_fragment.findViewById(R.id.leftFragmentContainer);
        rightFragmentContainer = base_fragment.findViewById(R.id.rightFragmentContainer);
        rightPlaceHolder = base_fragment.findViewById(R.id.rightFragmentPlaceHolder);
        fragmentManager = getFragmentManagerByType(2);
        addLogo(base_fragment.getContext());
        return base_fragment;
    }

    protected void addLogo(Context ctx) {
        if (rightPlaceHolder == null) {
            return;
        }
        ImageView imageView = new ImageView(ctx);
        imageView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.zm_ic_big_logo_tablet));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        rightPlaceHolder.addView(imageView, layoutParams);
    }

    /**
     * Creates the class named by "route_classname" with its no-arg constructor and hands it the
     * whole route bundle, so flags such as clear-all-stack and returnable reach addFragmentOnTop.
     * A null name, a missing class, a non-Fragment class or a failed constructor is caught and
     * logged, and nothing opens.
     */
    public void openFragmentFromRoute(Bundle arguments) {
        String target = arguments.getString("route_classname");
        try {
            Fragment fragment = (Fragment) Class.forName(target).newInstance();
            fragment.setArguments(arguments);
            String routeAnimation = arguments.getString("route_animation");
            // The "none" animation value routes to addFragmentWithoutAnimation, which passes zero
            // for all four animation ids.
            if ("fragment_route_animation_none".equals(routeAnimation)) {
                addFragmentWithoutAnimation(fragment);
            } else {
                pushFragment(fragment);
            }
        } catch (Exception e) {
            ZMLog.e(TAG, e, "onFragmentResult open fragment failed.");
        }
    }

    /**
     * Replaces whatever the placeholder holds, such as the logo from addLogo, with the given view
     * centered in it.
     */
    public void setPlaceHolderView(View view) {
        if (rightPlaceHolder == null) {
            return;
        }
        rightPlaceHolder.removeAllViews();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Nothing is done until onCreateView has set the placeholder.
        rightPlaceHolder.addView(view, layoutParams);
    }

    protected void pushFragment(Fragment fragment) {
        addFragmentOnTop(fragment, R.anim.zm_slide_in_right, R.anim.zm_fade_out,
                R.anim.zm_fade_in, R.anim.zm_slide_out_right);
    }

    /**
     * First pops back to the tab root if asked, so the new pane lands directly above it. It then
     * adds the fragment to the right container without replacing, tagged with route_classname so
     * handleActionWithResult can find it later. Only returnable fragments get a back stack entry.
     */
    protected void addFragmentOnTop(Fragment fragment, int enterAnimId, int outAnimId, int popInAnimId, int popOutAnimId) {
        Activity activity = getActivity();
        if (activity == null || fragmentManager == null || rightFragmentContainer == null) {
            return;
        }

        boolean needClearAllStack = false;
        if (fragment.getArguments() != null) {
            needClearAllStack = fragment.getArguments()
                    .getBoolean("fragment_route_args_clear_all_stack", false);
        }
        if (needClearAllStack) {
            popToBackStackTabRoot();
        }

        boolean isReturnable = false;
        if (fragment.getArguments() != null) {
            isReturnable = fragment.getArguments()
                    .getBoolean("fragment_route_args_returnable", false);
        }

        String targetClassName = null;
        if (fragment.getArguments() != null) {
            targetClassName = fragment.getArguments().getString("route_classname");
        }
        ZMLog.i(TAG, "addFragmentOnTop targetClassName: %s", targetClassName);
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(enterAnimId, outAnimId, popInAnimId, popOutAnimId)
                .add(R.id.rightFragmentContainer, fragment, targetClassName);
        if (isReturnable) {
            transaction.addToBackStack(BaseSettingsFragment.backStackTabRootRightTag);
        }
        transaction.commit();
        // Widths are reapplied from the activity's current orientation each time a right pane is
        // added.
        updateConstraints(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Each call pops back to the current tab root first. It then commits an entry named as a tab
     * root, so this fragment becomes the root that later clear-all-stack pushes return to. An
     * empty tag falls back to the fragment's class name.
     */
    protected void addLeftFragment(Fragment fragment, String tag) {
        if (getActivity() == null || fragmentManager == null) {
            return;
        }
        popToBackStackTabRoot();
        FragmentTransaction transaction = fragmentManager.beginTransaction().setReorderingAllowed(true);
        boolean animEnabled = false;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            animEnabled = arguments.getBoolean("tablet_fragment_show_animation", false);
        }
        if (animEnabled) {
            transaction.setCustomAnimations(R.anim.zm_slide_in_right, R.anim.zm_fade_out, R.anim.zm_fade_in,
                    R.anim.zm_slide_out_right);
        }
        boolean setAsPrimaryNavigationFragment = true;
        if (arguments != null) {
            setAsPrimaryNavigationFragment = arguments.getBoolean("arg_set_primary_navigation_fragment", true);
        }
        // When the flag is false, the previous primary fragment is hidden and the new one is added
        // beside it. Primary navigation is not moved, so setUserVisibleHint keeps reaching the old
        // primary.
        if (!setAsPrimaryNavigationFragment) {
            Fragment oldPrimary = fragmentManager.getPrimaryNavigationFragment();
            if (oldPrimary != null) {
                transaction.hide(oldPrimary);
            }
            transaction.add(R.id.leftFragmentContainer, fragment, StringUtils.isEmpty(tag) ? fragment.getClass().getName() : tag);
        } else {
            transaction.replace(R.id.leftFragmentContainer, fragment, StringUtils.isEmpty(tag) ? fragment.getClass().getName() : tag).setPrimaryNavigationFragment(fragment);
        }
        transaction.addToBackStack(backStackTabRootTag)
                .commit();
    }

    protected void addLeftFragmentDefault(Fragment fragment) {
        addLeftFragment(fragment, "");
    }

    /**
     * Only pops when more than one entry exists, so the bottom entry is never removed this way.
     */
    public void popToPreviousTab() {
        if (fragmentManager == null) {
            return;
        }
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
            refreshTopFragment();
        }
    }

    /**
     * @return true if popped successfully, false if no pop happened.
     */
    public boolean tryPopBack() {
        if (fragmentManager == null) {
            return false;
        }
        // Exactly one entry gives false. With zero entries it still calls popBackStack and returns
        // true.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            return false;
        }
        fragmentManager.popBackStack();
        refreshTopFragment();
        return true;
    }

    /**
     * Registers on the same type-2 manager with this fragment as lifecycle owner, so the listener
     * is tied to this fragment's lifecycle. A null or unknown "route_action" falls through to
     * handleRouteAction.
     */
    public void listenForRoute(String requestKey) {
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }

        fragmentManager.setFragmentResultListener(requestKey, this, new FragmentResultListener() {

            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle data) {
                String routeAction = data.getString("route_action");
                if ("fragment_route_open".equals(routeAction)) {
                    openFragmentFromRoute(data);
                } else if ("fragment_route_close".equals(routeAction)) {
                    // After a close, the pop is followed by a layout refresh so the pane widths
                    // match the orientation again.
                    popToPreviousTab();
                    refreshLayout();
                } else {
                    handleRouteAction(requestKey, data);
                }
            }
        });
    }

    abstract void handleRouteAction(@NonNull String requestKey, @NonNull Bundle data);

    /**
     * A dialog opened from a pane closed with a result: the fragment shown under the target class
     * name gets it as an activity result (RESULT_OK), the route bundle as the intent's extras.
     */
    protected void handleActionWithResult(String targetClassName, Bundle data, int requestCode) {
        // Returns silently when the manager is missing, the name is empty, or no added fragment
        // carries that tag; the tag is the route_classname set by addFragmentOnTop.
        if (fragmentManager == null || StringUtils.isEmpty(targetClassName)) {
            return;
        }
        Fragment target = fragmentManager.findFragmentByTag(targetClassName);
        if (target == null || !target.isAdded()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtras(data);
        target.onActivityResult(requestCode, Activity.RESULT_OK, intent);
    }

    /**
     * Only clears the fragment result listener registered under the given key; the back stack is
     * not touched.
     */
    public void popBackStackByName(String name) {
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.clearFragmentResultListener(name);
    }

    protected void addFragmentWithoutAnimation(Fragment fragment) {
        addFragmentOnTop(fragment, 0, 0, 0, 0);
    }

    public void refreshLayout() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        updateLayout(activity.getResources().getConfiguration());
    }

    /**
     * Forwards the hint to the primary navigation fragment and to the fragment in the right
     * container. With no primary fragment, the right pane is skipped as well.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            return;
        }
        Fragment topLeft = fragmentManager.getPrimaryNavigationFragment();
        if (topLeft == null) {
            return;
        }
        topLeft.setUserVisibleHint(isVisibleToUser);
        Fragment topRight = fragmentManager.findFragmentById(R.id.rightFragmentContainer);
        if (topRight != null) {
            topRight.setUserVisibleHint(isVisibleToUser);
        }
    }
}
