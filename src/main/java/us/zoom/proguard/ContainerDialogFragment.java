/*
 * Shows a fragment named by its class name inside a dialog and keeps a back stack of further
 * fragments within it. The static show methods write the class name and display options into the
 * arguments bundle and show the dialog at once. onViewCreated reads those options, instantiates
 * the class by reflection and adds it as the base child of dialogFragmentContainer. addFragment
 * pushes later children onto a back stack, which the back key, goBack and popOrDismiss pop before
 * dismissing. ZMDialogFragment children get this dialog as their container and can exchange
 * results through sendResultToContainer.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ContainerDialogFragment extends ZMDialogFragment {
    /**
     * Used as the log tag and as the name of every child back-stack entry added by addFragment.
     */
    public static final String TAG = "ContainerDialogFragment";

    /**
     * Argument keys shared by the show methods and onViewCreated; the target-class and dismiss
     * keys are removed before the bundle reaches the child, while the others reach it too.
     */
    public static final String ARG_TARGET_FRAGMENT_CLASS = "arg_target_fragment_class";

    public static final String ARG_DISMISS_IF_CONFIG_CHANGED = "arg_dismiss_if_config_changed";

    public static final String ARG_CANCELABLE = "arg_cancelable";

    public static final String ARG_WINDOW_SCALE = "arg_window_scale";

    public static final String ARG_WINDOW_WIDTH = "arg_window_width";

    public static final String ARG_WINDOW_HEIGHT = "arg_window_height";

    /**
     * Stays false until onViewCreated reads it from the arguments, so a configuration change
     * before then does not dismiss.
     */
    private boolean dismissIfConfigChanged = false;

    public ContainerDialogFragment() {
        super();
    }

    public static void show(FragmentManager fragmentManager, String fragment, Bundle args) {
        // Uses a 0.7 window scale, is cancelable, and does not dismiss on configuration change.
        showWithScale(fragmentManager, fragment, args, 0.7f, false, true);
    }

    public static void showWithScale(FragmentManager fragmentManager, String fragment, Bundle args,
            float windowScale, boolean dismissIfConfigChanged, boolean cancelable) {
        String className = ContainerDialogFragment.class.getName();
        // Tagged with its own class name; whether a new instance is shown at all depends on
        // shouldShow.
        if (ZMDialogFragment.shouldShow(fragmentManager, className, null)) {
            if (args == null) {
                // The caller's bundle itself becomes the dialog's arguments, so the keys below are
                // added to it and overwrite any caller values under the same names.
                args = new Bundle();
            }
            ContainerDialogFragment containerDialogFragment = new ContainerDialogFragment();
            args.putString(ARG_TARGET_FRAGMENT_CLASS, fragment);
            args.putFloat(ARG_WINDOW_SCALE, windowScale);
            args.putBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, dismissIfConfigChanged);
            args.putBoolean(ARG_CANCELABLE, cancelable);
            containerDialogFragment.setArguments(args);
            // showNow commits synchronously, so the dialog is in the manager when this returns.
            containerDialogFragment.showNow(fragmentManager, className);
        }
    }

    /**
     * Like showWithScale, but stores a pixel width and height instead of a scale; ARG_WINDOW_SCALE
     * is not set.
     */
    public static void showWithSize(FragmentManager fragmentManager, String fragment, Bundle args,
            int windowWidth, int windowHeight, boolean dismissIfConfigChanged, boolean cancelable) {
        String className = ContainerDialogFragment.class.getName();
        if (ZMDialogFragment.shouldShow(fragmentManager, className, null)) {
            if (args == null) {
                args = new Bundle();
            }
            ContainerDialogFragment containerDialogFragment = new ContainerDialogFragment();
            args.putString(ARG_TARGET_FRAGMENT_CLASS, fragment);
            args.putInt(ARG_WINDOW_WIDTH, windowWidth);
            args.putInt(ARG_WINDOW_HEIGHT, windowHeight);
            args.putBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, dismissIfConfigChanged);
            args.putBoolean(ARG_CANCELABLE, cancelable);
            containerDialogFragment.setArguments(args);
            containerDialogFragment.showNow(fragmentManager, className);
        }
    }

    public static void showCancelable(FragmentManager fragmentManager, String fragment,
            Bundle args, boolean cancelable) {
        showWithScale(fragmentManager, fragment, args, 0.7f, false, cancelable);
    }

    /**
     * Pops the child back stack if it has entries, otherwise dismisses this
     * dialog.
     */
    public void goBack() {
        popOrDismiss(false);
    }

    public void addFragment(@Nullable Fragment fragment) {
        addFragment(fragment, true);
    }

    public void addFragment(@Nullable Fragment fragment, boolean cancelable) {
        // Does nothing if this dialog is detached, the fragment is null, or
        // getFragmentManagerByType(2) returns null.
        if (!isAdded() || fragment == null) {
            return;
        }
        FragmentManager fm = getFragmentManagerByType(2);
        if (fm == null) {
            return;
        }

        // Cancelability applies to the whole dialog and keeps this value after the pushed fragment
        // is popped.
        setCancelable(cancelable);

        if (fragment instanceof ZMDialogFragment) {
            ZMDialogFragment baseDialogFragment = (ZMDialogFragment) fragment;
            baseDialogFragment.setContainer(this);
        }

        // Captured before the transaction so that the current top child is hidden rather than
        // removed; popping the entry reverses both the add and the hide.
        Fragment topFragment = fm.getPrimaryNavigationFragment();
        // The four animations cover enter and exit plus the reverse pair played on pop; the class
        // name is the tag, so two pushed fragments of the same class share a tag.
        FragmentTransaction transaction = fm.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(R.anim.zm_slide_in_right, R.anim.zm_fade_out,
                        R.anim.zm_fade_in, R.anim.zm_slide_out_right)
                .add(R.id.dialogFragmentContainer, fragment, fragment.getClass().getName())
                .setPrimaryNavigationFragment(fragment)
                .addToBackStack(TAG);
        if (topFragment != null) {
            transaction.hide(topFragment);
        }
        // commit is asynchronous, so the new child is not yet in the manager when this returns.
        transaction.commit();
    }

    /**
     * Delivers a result to the topmost ZMDialogFragment child other than the sender, or to this
     * dialog's own manager when there is no child back stack. Returns false on null or empty
     * input, when detached, or when no receiver is found.
     */
    public boolean sendResultToContainer(@Nullable String requestKey, @Nullable Bundle result, @Nullable Fragment excludeFragment) {
        if (StringUtils.isEmptyOrNull(requestKey) || excludeFragment == null || result == null || !isAdded()) {
            return false;
        }
        FragmentManager fragmentManager = getFragmentManagerByType(2);
        if (fragmentManager == null) {
            return false;
        }

        // The loop walks from the last-added fragment backwards; for example, with base A and
        // pushed B, a call from B picks A as the receiver.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            List<Fragment> fragments = fragmentManager.getFragments();
            Fragment receiver = null;
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment fragment = fragments.get(i);
                if (fragment instanceof ZMDialogFragment) {
                    if (fragment != excludeFragment) {
                        receiver = fragment;
                        break;
                    }
                }
            }

            if (receiver != null && receiver.isAdded()) {
                Intent intent = new Intent();
                intent.putExtras(result);
                try {
                    // The result is set on the receiver's own child manager, so only listeners
                    // registered there under requestKey see it; any exception is reported and the
                    // method returns false.
                    fragmentManager = receiver.getChildFragmentManager();
                    fragmentManager.setFragmentResult(requestKey, result);
                } catch (Exception e) {
                    ErrorReporter.reportRuntimeException(new RuntimeException(e));
                    return false;
                }

            } else {
                return false;
            }
        } else {
            // With no back-stack entries, the result goes to the manager from
            // getFragmentManagerByType(1) instead of to a child.
            fragmentManager = getFragmentManagerByType(1);
            if (fragmentManager != null) {
                fragmentManager.setFragmentResult(requestKey, result);
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dismissIfConfigChanged) {
            // The state-loss variant lets the dismissal go ahead even after state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DialogHelper.DialogBuilder builder = new DialogHelper.DialogBuilder(requireContext());
        // Zero padding lets the content fill the dialog; adjustDialogSize runs now and again on
        // every layout change set up in onViewCreated.
        builder.setPaddingLeft(0);
        builder.setPaddingTop(0);
        builder.setPaddingRight(0);
        builder.setPaddingBottom(0);
        AlertDialog finalDialog = builder.create();
        adjustDialogSize(finalDialog);
        return finalDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_container_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // For fragment recreation
        if (savedInstanceState != null) {
            // Children that the fragment manager restores are not added through addFragment, so
            // they are linked to this container here.
            setContainerForChildren(this);
        }

        Dialog dialog = getDialog();

        // Everything below, including adding the target fragment, runs only when the dialog is an
        // AlertDialog shown as a dialog.
        if (dialog instanceof AlertDialog && getShowsDialog()) {
            final AlertDialog finalDialog = (AlertDialog) dialog;
            finalDialog.setView(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(finalDialog);
                }
            });

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // While the child stack has entries, both key-down and key-up are consumed but
                    // only key-up pops, so one press pops one entry; otherwise false lets the
                    // dialog's default back handling run.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        FragmentManager fm = getFragmentManagerByType(2);
                        if (fm != null && fm.getBackStackEntryCount() > 0) {
                            if (event.getAction() == KeyEvent.ACTION_UP) {
                                fm.popBackStack();
                            }
                            return true;
                        }
                    }

                    return false;
                }
            });

            Bundle args = getArguments();
            if (args == null) {
                return;
            }

            // Stays cancelable when the key is absent.
            setCancelable(args.getBoolean(ARG_CANCELABLE, true));

            dismissIfConfigChanged = args.getBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, false);
            // Removed so the flag is not passed on to the child fragment.
            args.remove(ARG_DISMISS_IF_CONFIG_CHANGED);

            String fragmentClassName = args.getString(ARG_TARGET_FRAGMENT_CLASS);
            // Removed from the shared bundle, so on a recreation the class name is absent,
            // Class.forName(null) throws inside the try, and no second base child is added.
            args.remove(ARG_TARGET_FRAGMENT_CLASS);

            try {
                @SuppressWarnings("unchecked")
                Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) Class.forName(fragmentClassName);
                // The target class needs an accessible no-argument constructor; any failure is
                // logged and leaves the dialog empty.
                Fragment fragment = fragmentClass.newInstance();
                fragment.setArguments(args);
                if (fragment instanceof ZMDialogFragment) {
                    ZMDialogFragment baseDialogFragment = (ZMDialogFragment) fragment;
                    baseDialogFragment.setContainer(this);
                }
                FragmentManager fragmentManager = getFragmentManagerByType(2);
                if (fragmentManager != null) {
                    // Added without a back-stack entry, so while only this child is present the
                    // count is zero and goBack dismisses the dialog; commitNow makes the child
                    // present before this method returns.
                    fragmentManager.beginTransaction()
                            .add(R.id.dialogFragmentContainer, fragment, fragmentClassName)
                            .setPrimaryNavigationFragment(fragment)
                            .commitNow();
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "onFragmentResult open fragment failed.");
            }
        }
    }

    public void popOrDismiss(boolean dismiss) {
        if (!isAdded()) {
            return;
        }

        FragmentManager fm = getFragmentManagerByType(2);
        // Passing true dismisses even when the child back stack has entries.
        if (dismiss || fm == null || fm.getBackStackEntryCount() <= 0) {
            dismiss();
        } else {
            fm.popBackStack();
        }
    }
}
