/*
 * Creates and shows a dialog fragment under one fixed tag, the class name. Its arguments carry
 * either a URL action string or a number plus a screen name. Both show methods build a fresh
 * instance, fill its Bundle and call show with that tag, so findDialog can later locate either
 * kind through the same FragmentManager.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class LinkActionDialog extends ZMDialogFragment {

    /**
     * Bundle keys. showUrlActionDialog writes only the first, and showHangoutDialog only the other
     * two, so a given dialog carries one set or the other.
     */
    private static final String ARG_URL_ACTION = "urlAction";
    private static final String ARG_HANGOUT_NUMBER = "hangoutNumber";
    private static final String ARG_SCREEN_NAME = "screenName";

    public LinkActionDialog() {
        super();
        // The style is set in the constructor so it applies to every instance, including ones the
        // framework recreates through this no-argument constructor.
        setStyle(1, R.style.ZMDialog);
    }

    public static LinkActionDialog findDialog(FragmentManager fragmentManager) {
        // A null manager yields null instead of an exception.
        if (fragmentManager == null) {
            return null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(LinkActionDialog.class.getName());
        // instanceof filters out a fragment of another class stored under the same tag. It is also
        // false when no fragment has the tag and the lookup returns null.
        if (fragment instanceof LinkActionDialog) {
            return (LinkActionDialog) fragment;
        }
        return null;
    }

    public static void showUrlActionDialog(FragmentManager fragmentManager, String urlAction) {
        LinkActionDialog dialog = new LinkActionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_URL_ACTION, urlAction);
        dialog.setArguments(args);
        // Each call shows a new instance and checks for none already showing, so repeated calls
        // add further dialogs under the same tag.
        dialog.show(fragmentManager, LinkActionDialog.class.getName());
    }

    public static void showHangoutDialog(FragmentManager fragmentManager, String hgNumber, String screenName) {
        LinkActionDialog dialog = new LinkActionDialog();
        Bundle args = new Bundle();
        args.putString(ARG_HANGOUT_NUMBER, hgNumber);
        args.putString(ARG_SCREEN_NAME, screenName);
        dialog.setArguments(args);
        dialog.show(fragmentManager, LinkActionDialog.class.getName());
    }

}
