/*
 * onCreateView derives the calling code from the device's ISO country and shows it with a leading
 * plus, or blank when none is found. Next trims the typed number and sends it, the code and the
 * device id to the address book helper; a non-zero return shows a failure toast. Success opens the
 * verify step as a dialog when this fragment is shown as one, otherwise as an activity under
 * REQUEST_VERIFY, and onActivityResult closes this screen once that step returns RESULT_OK.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.SystemInfoHelper;

import us.zoom.videomeetings.R;

/**
 * The address book's number screen ("AddrBookSetNumberFragment"): the device's country calling
 * code and a number; next registers the number with the engine, which sends a code, and opens the
 * verify screen. A verified number closes this screen with RESULT_OK.
 */
public class BaseRoutedDialogFragment extends ZMDialogFragment implements View.OnClickListener {
    private static final int REQUEST_VERIFY = 102;

    private ZmAddrbookSetNumberBinding binding;
    private String countryCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZmAddrbookSetNumberBinding.inflate(inflater, container, false);
        countryCode = CountryCodeHelper.getCountryCallingCode(CountryCodeHelper.getIsoCountryCode(getContext()));
        binding.txtCountryCode.setText(countryCode == null ? "" : "+" + countryCode);
        binding.btnBack.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Any click other than back is taken as next, since only btnBack and btnNext have this
        // listener.
        if (view == binding.btnBack) {
            finishFragment(true);
            return;
        }
        String number = binding.edtNumber.getText().toString().trim();
        ABContactsHelper helper = ContactsHelperAccess.getAbContactsHelper();
        // An empty number, no calling code or no helper makes next do nothing, without any
        // message.
        if (number.isEmpty() || countryCode == null || helper == null) {
            return;
        }
        if (helper.registerPhoneNumber(number, countryCode, SystemInfoHelper.getDeviceId(), "") != 0) {
            Toast.makeText(getContext(), R.string.zm_msg_verify_phone_number_failed, Toast.LENGTH_SHORT).show();
        } else if (getShowsDialog()) {
            Bundle args = getArguments();
            // The route request code and target class name from the arguments go on to the verify
            // dialog, as 0 and null when there are no arguments.
            AddrBookVerifyNumberDialogFragment.show(getFragmentManagerByType(1), countryCode, number,
                    args == null ? 0 : args.getInt("route_request_code"), args == null ? null : args.getString("route_target_classname"));
            finishFragment(true);
        } else {
            SimpleActivity.show(this, AddrBookVerifyNumberFragment.class.getName(),
                    BundleUtil.createBundle("countryCode", countryCode, "phoneNumber", number), REQUEST_VERIFY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VERIFY && resultCode == Activity.RESULT_OK) {
            finishFragment(Activity.RESULT_OK);
        }
    }
}
