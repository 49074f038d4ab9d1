/*
 * Hosts a routed screen inside a rounded dialog and passes results back to other screens through
 * fragment result keys. The static show methods create the fragment only when shouldShow allows
 * it, fill in its arguments and show it synchronously with showNow. When the hosted screen returns
 * a result, or when onBackClicked runs, the fragment marks the bundle with a close action. It then
 * posts the bundle on the fragment manager returned for type 1 under fixed keys.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

public class TabletRouteDialogFragment extends ZMDialogFragment {
    public static final String getFragmentTag() {
        return TabletRouteDialogFragment.class.getName();
    }

    public static void show(FragmentManager fragmentManager, Bundle bundle) {
        // This path uses the class name as its tag while showRouteDialog uses a different one, so
        // each method checks for and registers an existing dialog under its own tag only.
        if (ZMDialogFragment.shouldShow(fragmentManager, getFragmentTag(), (Bundle) null)) {
            TabletRouteDialogFragment tabletRouteDialogFragment = new TabletRouteDialogFragment();
            tabletRouteDialogFragment.setArguments(bundle);
            tabletRouteDialogFragment.showNow(fragmentManager, getFragmentTag());
        }
    }


    public static void showRouteDialog(FragmentManager fragmentManager, String title, Bundle message, String toJid, String targetClass, int requestCode) {
        if (ZMDialogFragment.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            TabletRouteDialogFragment dialogFragment = new TabletRouteDialogFragment();
            Bundle args = new Bundle();
            // message is stored both as a nested bundle and flattened into the top level; the four
            // fixed keys are written after putAll, so they replace any keys of the same name that
            // came from message.
            if (message != null) {
                args.putBundle("EXTRA_DATA", message);
                args.putAll(message);
            }
            args.putString("EXTRA_TITLE", title);
            args.putString("EXTRA_BUDDY_JID", toJid);
            args.putString("route_target_classname", targetClass);
            args.putInt("route_request_code", requestCode);
            dialogFragment.setArguments(args);
            dialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment instead of the default dialog dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle result) {
        // Acts only while the fragment is attached; the same bundle, marked with the close action,
        // is posted under both the contacts and the chats route keys.
        if (result != null && this.isAdded()) {
            FragmentManager fm = this.getFragmentManagerByType(1);
            if (fm != null) {
                result.putString("route_action", "fragment_route_close_from_dialog");
                fm.setFragmentResult("tablet_contacts_fragment_route", result);
                fm.setFragmentResult("tablet_chats_fragment_route", result);
            }

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the application context is null, all of the setup below is skipped, including the
        // extra bottom padding.
        Context context = ZmBaseApplication.getAppContext();
        if (context != null) {
            view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
            Dialog dialog = this.getDialog();
            // The view is placed into the dialog only when it is an AlertDialog shown as a dialog,
            // and from then on every layout change resizes that dialog.
            if (dialog instanceof androidx.appcompat.app.AlertDialog && this.getShowsDialog()) {
                ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
                view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        TabletRouteDialogFragment.this.adjustDialogSize(dialog);
                    }
                });
            }
        }
    }

    protected void onBackClicked(boolean selectResult) {
        Bundle arguments = getArguments();
        if (arguments != null && isAdded()) {
            // The arguments are copied so that the flags added below do not change the fragment's
            // own argument bundle.
            Bundle bundle = new Bundle(arguments);
            bundle.putBoolean("ARG_SELECT_E2E_RESULT_TYPE", selectResult);
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            // Notify the tablet PMI edit and schedule screens of the result
            FragmentManager fragmentManagerByType = getFragmentManagerByType(1);
            if (fragmentManagerByType != null) {
                fragmentManagerByType.setFragmentResult("TABLET_PMI_EDIT_FRAGMENT_ROUTE", bundle);
                fragmentManagerByType.setFragmentResult("TABLET_SCHEDULE_FRAGMENT_ROUTE", bundle);
            }
            // dismiss runs only when the fragment is shown as a dialog; when it is embedded, the
            // results are posted and the fragment stays.
            if (getShowsDialog()) {
                dismiss();
            }
        }
    }
}
