/*
 * Dialog-styled host for the MMSelectRecentSessionAndBuddyFragment session and buddy picker. The
 * static entry point copies a SelectSessionBuilder's options into the argument bundle under string
 * keys, and shows the fragment under a fixed tag only if ZMDialogFragment.shouldShow allows it.
 * Any dismiss call finishes the fragment instead of only closing the dialog. A non-null selection
 * result is tagged as a close from the dialog and forwarded, under both the tablet chats and
 * tablet contacts route keys, to the fragment manager of type 1.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class SelectRecentSessionDialogFragment extends MMSelectRecentSessionAndBuddyFragment {

    public static void showRecentSessionAndBuddySelector(
            @NonNull FragmentManager fragmentManager,
            @NonNull String targetId, SelectSessionBuilder sessionBuilder) {
        // The same literal tag is used for the shouldShow check and for showNow, so the two must
        // change together.
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSelectRecentSessionAndBuddyFragment", null)) {
            SelectRecentSessionDialogFragment selectRecentSession = new SelectRecentSessionDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("containE2E", sessionBuilder.isContainE2E());
            bundle.putBoolean("containBlock", sessionBuilder.isContainBlock());
            bundle.putBoolean("containMyNotes", sessionBuilder.isContainMyNotes());
            bundle.putBoolean("onlysameorg", sessionBuilder.isOnlySameOrg());
            bundle.putBoolean("mIsExternalUsersCanAddExternalUsers", sessionBuilder.isExternalUsersCanAddExternalUsers());
            bundle.putSerializable("recent_session_parameter", sessionBuilder.getRecentSessionParameter());
            // actionSendIntent is written only when present, so when it is absent the key is
            // missing from the bundle rather than holding null.
            if (sessionBuilder.getActionSendIntent() != null) {
                bundle.putParcelable("actionSendIntent", sessionBuilder.getActionSendIntent());
            }
            bundle.putString("hint", sessionBuilder.getHint());
            bundle.putBoolean("externalUserCanBeAdded", sessionBuilder.isExternalUserCanBeAdded());
            bundle.putString("editHint", sessionBuilder.getEditHint());
            bundle.putInt("max", sessionBuilder.getMaxSelectCount());
            // preSelectedDisable is stored only together with a non-null preSelected list; without
            // a list, neither key exists.
            if (sessionBuilder.getSelectedItems() != null) {
                bundle.putStringArrayList("preSelected", sessionBuilder.getSelectedItems());
                bundle.putBoolean("preSelectedDisable", sessionBuilder.isPreSelectedDisabled());
            }
            bundle.putInt("min", sessionBuilder.getMinSelectCount());
            bundle.putString("route_target_classname", targetId);
            bundle.putInt("route_request_code", sessionBuilder.getResultLimit());
            selectRecentSession.setArguments(bundle);
            selectRecentSession.showNow(fragmentManager, "MMSelectRecentSessionAndBuddyFragment");
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss call on this instance goes through finishFragment(true) instead of the
        // DialogFragment default.
        finishFragment(true);
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle deliveryResult) {
        // The base handling runs first, even for a null result; only a non-null result is
        // forwarded.
        super.onFragmentResult(deliveryResult);
        if (deliveryResult == null) {
            return;
        }

        // If no fragment manager of type 1 is found, the result is not forwarded. Otherwise the
        // same bundle object, with route_action added, is set under both result keys.
        FragmentManager recentSessionFragmentManager = getFragmentManagerByType(1);
        if (recentSessionFragmentManager != null) {
            deliveryResult.putString("route_action", "fragment_route_close_from_dialog");
            recentSessionFragmentManager.setFragmentResult("tablet_chats_fragment_route", deliveryResult);
            recentSessionFragmentManager.setFragmentResult("tablet_contacts_fragment_route", deliveryResult);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The bottom padding is read from application resources and applied whether or not the
        // fragment is shown as a dialog.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources()
                .getDimensionPixelSize(R.dimen.zm_padding_small_size));

        final Dialog dialog = getDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            // Each layout change of the content view runs adjustDialogSize again, so the window
            // follows changes in content size. This listener is added only in dialog mode.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }

    }
}
