/*
 * Unmute confirmation dialog that is shown, found and dismissed by its class-name tag. When the
 * user confirms, it looks up the audio view model for its activity and asks it to unmute.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;

public class ConfDialogFragment extends SpotlightUnmuteDialogFragment {

    public static void dismissDialog(@NonNull FragmentManager fragmentManager) {
        ZMDialogFragment baseDialogFragment = findDialog(fragmentManager);
        if (baseDialogFragment != null) {
            baseDialogFragment.dismiss();
        }
    }

    public static void show5(ZMActivity activity) {
        ConfDialogFragment dialogFragment = new ConfDialogFragment();
        dialogFragment.show(activity.getSupportFragmentManager(), ConfDialogFragment.class.getName());
    }

    /**
     * Finds only instances shown with this tag, as show5 does.
     */
    private static ConfDialogFragment findDialog(@NonNull FragmentManager fragmentManager) {
        return (ConfDialogFragment)fragmentManager.findFragmentByTag(ConfDialogFragment.class.getName());
    }

    @Override
    protected void onUnmuteConfirmed() {
        // The model registered under the audio view model name is cast to AudioConfPipModel; if
        // none is found, confirming does nothing.
        AudioConfPipModel viewModel = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), AudioConfViewModel.class.getName());
        if (viewModel != null) {
            viewModel.unmuteByRequest();
        }
    }
}
