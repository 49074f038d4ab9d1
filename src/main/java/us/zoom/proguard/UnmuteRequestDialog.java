/*
 * Shows an unmute-request dialog tagged with its class name and dismisses it by looking up that
 * same tag. Confirming it triggers the host ConfActivity's permission-checked unmute.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ConfActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class UnmuteRequestDialog extends SpotlightUnmuteDialogFragment {

    @Override
    protected void onUnmuteConfirmed() {
        // Confirming does nothing unless the host activity is a ConfActivity.
        if (getActivity() instanceof ConfActivity) {
            ((ConfActivity)getActivity()).checkPermissionAndDoUnmuteByRequest();
        }
    }

    private static UnmuteRequestDialog findDialog(FragmentManager fragmentManager) {
        // Returns null when no fragment has this tag; the cast assumes that the tagged fragment is
        // of this class.
        return (UnmuteRequestDialog) fragmentManager.findFragmentByTag(UnmuteRequestDialog.class.getName());
    }

    public static void show(ZMActivity activity) {
        UnmuteRequestDialog dialog = new UnmuteRequestDialog();
        dialog.show(activity.getSupportFragmentManager(),  UnmuteRequestDialog.class.getName());
    }

    public static void dismissDialog(FragmentManager fragmentManager) {
        UnmuteRequestDialog unmuteSpotlightDialog = findDialog(fragmentManager);
        if (unmuteSpotlightDialog != null) {
            unmuteSpotlightDialog.dismiss();
        }
    }

}
