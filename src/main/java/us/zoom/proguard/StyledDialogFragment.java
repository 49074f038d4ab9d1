/*
 * Provides a dialog fragment with no title, styled with R.style.ZMDialog, plus helpers to find,
 * show or embed it. Each helper uses the class's full name as the fragment tag. showDialog checks
 * through findDialog before showing a new one, while addToActivity adds one without any check.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class StyledDialogFragment extends ZMDialogFragment {
    /**
     * The style is set in the constructor because setStyle must run before the dialog is created.
     */
    public StyledDialogFragment() {
        setStyle(STYLE_NO_TITLE, R.style.ZMDialog);
    }

    @Nullable
    public static StyledDialogFragment findDialog(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return null;
        }
        // Looks up by the shared tag; a fragment under that tag of another class yields null.
        Fragment fragment = fragmentManager.findFragmentByTag(StyledDialogFragment.class.getName());
        if (fragment instanceof StyledDialogFragment) {
            return (StyledDialogFragment)fragment;
        }
        return null;
    }

    public static void addToActivity(@NonNull ZMActivity activity) {
        StyledDialogFragment fragment = new StyledDialogFragment();
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction();
        // Added into android.R.id.content as a regular fragment, so its view is placed in that
        // container instead of a separate dialog window. commit runs later, so findDialog may not
        // see the fragment right away.
        fragmentTransaction.add(android.R.id.content, fragment, StyledDialogFragment.class.getName()).commit();
    }

    public static void showDialog(FragmentManager fragmentManager) {
        // Returns early when the tag already holds a StyledDialogFragment, so a repeated call does
        // not show a second copy.
        if (findDialog(fragmentManager) != null) {
            return;
        }
        StyledDialogFragment dialog = new StyledDialogFragment();
        dialog.show(fragmentManager, StyledDialogFragment.class.getName());
    }
}
