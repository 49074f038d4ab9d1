/*
 * Shows whether a phone number is registered for contact matching and lets the user turn matching
 * on or off. updateUI reads the registration state from the contact app and the verified number
 * from the contacts helper. It runs again after every change: after disabling, and after the
 * number screen returns. Enable opens that screen either as a dialog or as a separate activity,
 * depending on how this fragment is itself shown.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.ZmPTApp;

/**
 * Phone contacts matching ("IMAddrBookSettingFragment"): with a number registered it shows the
 * number and turns matching off (the engine unregisters it); without, enable opens the number
 * screen. Leaving answers RESULT_OK so the caller reads the registration again.
 */
public class AddrBookSettingFragment extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Both ways of opening the number screen use this request code, so onActivityResult recognises
     * the return either way.
     */
    private static final int REQUEST_SET_NUMBER = 101;

    private AddrBookSettingBinding binding;

    public static void show(Fragment fragment, int requestCode) {
        SimpleActivity.show(fragment, AddrBookSettingFragment.class.getName(), new Bundle(), requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AddrBookSettingBinding.inflate(inflater, container, false);
        // Back, close and done have no branch of their own in onClick, so they all reach its final
        // else.
        for (View view : new View[] {binding.btnBack, binding.btnClose, binding.btnDone, binding.btnEnable, binding.btnDisable}) {
            view.setOnClickListener(this);
        }
        updateUI();
        return binding.getRoot();
    }

    private void updateUI() {
        boolean registered = ZmPTApp.getInstance().getContactApp().isPhoneNumberRegistered();
        ABContactsHelper helper = ContactsHelperAccess.getAbContactsHelper();
        // With no helper the text is cleared even when a number is registered, while the panel
        // below still shows.
        binding.txtPhoneNumber.setText(registered && helper != null ? helper.getVerifiedPhoneNumber() : null);
        binding.panelPhoneNumber.setVisibility(registered ? View.VISIBLE : View.GONE);
        binding.btnDisable.setVisibility(registered ? View.VISIBLE : View.GONE);
        binding.btnEnable.setVisibility(registered ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnEnable) {
            if (getShowsDialog()) {
                AddrBookSetNumberDialog.show(getFragmentManagerByType(1), REQUEST_SET_NUMBER, getClass().getName());
            } else {
                SimpleActivity.show(this, BaseRoutedDialogFragment.class.getName(), new Bundle(), REQUEST_SET_NUMBER);
            }
        } else if (view == binding.btnDisable) {
            ABContactsHelper helper = ContactsHelperAccess.getAbContactsHelper();
            if (helper != null) {
                helper.unregisterPhoneNumber();
            }
            updateUI();
        } else {
            finishFragment(Activity.RESULT_OK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so the state is reread whatever the number screen
        // answered. The binding check keeps a result that arrives before onCreateView from
        // touching views that do not exist yet.
        if (requestCode == REQUEST_SET_NUMBER && binding != null) {
            updateUI();
        }
    }
}
