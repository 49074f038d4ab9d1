/*
 * Lets the user enter the verification code for a phone number passed in the arguments.
 * onCreateView reads the country code and number once and shows them. onClick then uses them to
 * resend a registration, or hands the typed code to the contacts helper to check.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.SystemInfoHelper;

import us.zoom.videomeetings.R;

/**
 * The address book's verify screen ("AddrBookVerifyNumberFragment", arguments "countryCode" and
 * "phoneNumber"): the code the engine sent is checked by the engine; a right code closes the
 * screen with RESULT_OK, resend registers the number again.
 */
public class AddrBookVerifyNumberFragment extends ZMDialogFragment implements View.OnClickListener {
    private ZmAddrbookVerifyNumberBinding binding;
    private String countryCode;
    private String phoneNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZmAddrbookVerifyNumberBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        // Missing arguments leave both values null, and string concatenation then makes the label
        // read "+null null".
        countryCode = args == null ? null : args.getString("countryCode");
        phoneNumber = args == null ? null : args.getString("phoneNumber");
        binding.numberText.setText("+" + countryCode + " " + phoneNumber);
        for (View view : new View[] {binding.backButton, binding.closeButton, binding.nextButton, binding.resendButton}) {
            view.setOnClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // Fetched on every click. Without a helper, resend and next do nothing, while back and
        // close still work.
        ABContactsHelper helper = ContactsHelperAccess.getAbContactsHelper();
        if (view == binding.backButton || view == binding.closeButton) {
            finishFragment(true);
        } else if (view == binding.resendButton && helper != null) {
            helper.registerPhoneNumber(phoneNumber, countryCode, SystemInfoHelper.getDeviceId(), "");
        } else if (view == binding.nextButton && helper != null) {
            // The code is trimmed first, so a code of only spaces counts as empty and the click is
            // ignored.
            String code = binding.codeEdit.getText().toString().trim();
            if (code.isEmpty()) {
                return;
            }
            // A return of zero from verifyPhoneNumber counts as success. Any other value keeps the
            // screen open and shows a toast.
            if (helper.verifyPhoneNumber(code) == 0) {
                finishFragment(Activity.RESULT_OK);
            } else {
                Toast.makeText(getContext(), R.string.zm_msg_verify_phone_number_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
