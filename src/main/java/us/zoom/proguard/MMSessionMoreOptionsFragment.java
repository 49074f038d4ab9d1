/*
 * Shows the session more-options menu in a rounded dialog and passes the group ID and a request
 * code as arguments. Dismissal goes through finishFragment rather than the default dialog
 * dismissal. Once the view exists it is padded, placed into the AlertDialog and resized on every
 * layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class MMSessionMoreOptionsFragment extends MMSessionMoreOptionsBaseFragment {
    /**
     * Nothing is shown when shouldShow refuses; requestCode is stored in the arguments under
     * route_request_code.
     */
    public static void show(FragmentManager fragmentManager, String groupJid, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, "MMSessionMoreOptionsFragment", null)) {
            MMSessionMoreOptionsFragment mMSessionMoreOptionsFragment = new MMSessionMoreOptionsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", groupJid);
            bundle.putInt("route_request_code", requestCode);
            mMSessionMoreOptionsFragment.setArguments(bundle);
            mMSessionMoreOptionsFragment.showNow(fragmentManager, "MMSessionMoreOptionsFragment");
        }
    }

    /**
     * Routes every dismiss call through finishFragment(true) instead of the default dialog
     * dismissal.
     */
    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Padding and dialog setup are skipped entirely when the application context is
        // unavailable.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            final Dialog dialog = getDialog();
            if (dialog instanceof androidx.appcompat.app.AlertDialog && getShowsDialog()) {
                ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        MMSessionMoreOptionsFragment.this.adjustDialogSize(dialog);
                    }
                });
            }
        }
    }
}
