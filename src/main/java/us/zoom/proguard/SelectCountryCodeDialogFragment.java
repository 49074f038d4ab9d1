/*
 * Shows the country code picker as a rounded dialog with its own layout and close button, and
 * sends its result both to a settings route and to the caller. show packs the request into
 * fragment arguments and displays the fragment at once. onViewCreated pads the content and, when
 * the fragment is shown as an AppCompat alert dialog, puts the view into it and resizes the dialog
 * after each layout change.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.SelectCountryCodeFragment;

import java.util.ArrayList;

import us.zoom.videomeetings.R;

public class SelectCountryCodeDialogFragment extends SelectCountryCodeFragment {

    public static final String FRAGMENT_TAG = "SelectCountryCodeDialogFragment";

    public static void show(FragmentManager fragmentManager, String resultTargetId, int requestCode,
                            String routeTargetClassName, ArrayList<CountryCodeItem> supportCountryCodes,
                            boolean supportSip) {
        // Nothing is created when shouldShow returns false for this tag.
        if (!ZMDialogFragment.shouldShow(fragmentManager, FRAGMENT_TAG, null)) {
            return;
        }

        SelectCountryCodeDialogFragment
                fragment = new SelectCountryCodeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_result_target_id", resultTargetId);
        bundle.putSerializable("supportCountryCodes", supportCountryCodes);
        bundle.putBoolean("supportSip", supportSip);
        // The same requestCode is stored under both the route key and the fragment-result key.
        bundle.putInt("route_request_code", requestCode);
        bundle.putInt("fragment_result_request_code", requestCode);
        bundle.putString("route_target_classname", routeTargetClassName);
        fragment.setArguments(bundle);
        // showNow commits the transaction at once, so the fragment is attached when show returns.
        fragment.showNow(fragmentManager, FRAGMENT_TAG);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_new_select_country_code;
    }

    @Override
    protected void initCloseButton() {
        // With no close button in the layout, there is nothing to wire.
        if (this.closeButton == null) {
            return;
        }

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickClose();
            }
        });
    }

    @Override
    public void onClick(@NonNull View v) {
        super.onClick(v);
        // The superclass handles the click first; btnCancel2 also reports the keyboard as closed.
        if (v.getId() == R.id.btnCancel2) {
            onKeyboardClosed();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // When that fragment manager exists, the bundle gains a route_action entry before it goes
        // to the settings route. The same bundle object is then posted, so the caller's result
        // carries that entry too.
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            fm.setFragmentResult("tablet_settings_fragment_route", bundle);
        }

        FragmentResultKt.postResult(SelectCountryCodeDialogFragment.this, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Resources resources = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingInPixels = resources.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        // Replaces all padding with just a bottom inset. It runs before the dialog check, so it
        // applies even when the fragment is not shown as a dialog.
        view.setPadding(0, 0, 0, paddingInPixels);

        Dialog dialog = getDialog();
        // Only an AppCompat AlertDialog shown as a dialog gets the view and the resize listener.
        if (!(dialog instanceof androidx.appcompat.app.AlertDialog) || !getShowsDialog()) {
            return;
        }

        ((androidx.appcompat.app.AlertDialog) dialog).setView(view);

        // The listener stays for the view's lifetime and calls adjustDialogSize after every layout
        // change, including the first layout.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                adjustDialogSize(dialog);
            }
        });
    }
}
