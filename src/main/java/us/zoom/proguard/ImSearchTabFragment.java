/*
 * Shows the IM search tab as a rounded dialog fragment. The static show() packs the session,
 * search type, optional tab type, optional keyword and request code into the fragment's arguments,
 * then shows it right away. While the fragment is on screen, it moves keyboard focus when it is
 * hidden or shown again. It closes itself when a VideoOptionState event reports visible, and it
 * resizes its AlertDialog whenever the content view lays out again.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.model.ZmSearchTabType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.videomeetings.R;

public class ImSearchTabFragment extends IMSearchTabFragment {

    private boolean isHiddenState;

    /**
     * The same tag is used for the shouldShow check and for showNow, which adds the fragment at
     * once. tab_type and keyword are added only when present, so code that reads them must handle
     * their absence.
     */
    public static void show(FragmentManager fragmentManager,
                            String sessionId, int searchType, ZmSearchTabType tabType,
                            int fragmentRequestCode, String keyword) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, "IMSearchTabFragment", null)) {
            return;
        }
        ImSearchTabFragment searchTabFragment = new ImSearchTabFragment();
        Bundle args = BundleUtils.createBundle("session_id", sessionId, "search_type", searchType);
        if (tabType != null) {
            args.putSerializable("tab_type", tabType);
        }
        if (!StringUtils.isEmptyOrNull(keyword)) {
            args.putString("keyword", keyword);
        }
        args.putInt("route_request_code", fragmentRequestCode);
        searchTabFragment.setArguments(args);
        searchTabFragment.showNow(fragmentManager, "IMSearchTabFragment");
    }

    @Override
    public void dismiss() {
        // dismiss is routed through finishFragment(true) instead of the dialog's own dismiss.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isHiddenState changes only while the fragment is resumed and has a container fragment. A
        // change made outside those conditions is not recorded, so it is compared again on the
        // next call.
        if (hidden != isHiddenState && isResumed()) {
            ContainerDialogFragment parentFragment = getContainerFragment();
            if (parentFragment != null) {
                isHiddenState = hidden;
                if (hidden) {
                    cancelFocusAndHideKeyboard();
                } else {
                    scheduleFocusSearch();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoOptionState optionState) {
        if (!isAdded()) {
            return;
        }
        if (optionState.isVisible()) {
            ContainerDialogFragment containerDialogFragment = getContainerFragment();
            if (containerDialogFragment != null) {
                // A container fragment is popped or dismissed in preference to dismissing this
                // fragment on its own.
                containerDialogFragment.popOrDismiss(true);
            } else {
                dismiss();
            }

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));

        final Dialog dialog = getDialog();
        // Only an AppCompat AlertDialog that this fragment shows as a dialog gets the view set and
        // the resize listener attached.
        if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The dialog is resized on every layout pass, so the window follows size
                    // changes in the content.
                    adjustDialogSize(dialog);
                }
            });
        }
    }

}
