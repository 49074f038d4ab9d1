package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.ABContactsHelper;
import com.belrozo.videobox.ptapp.ZmContactApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/**
 * The phone contacts setting (zm_addrbook_setting): whether a phone number is registered for
 * matching phone contacts, and which (the verified number). Closing with Done answers RESULT_OK, on
 * which the contacts settings refresh the registration state. Registering a number is the
 * set-number screen's (AddrBookSetNumberDialog), which is not in the build yet, so Enable and
 * Disable stay hidden.
 */
public class AddrBookSettingFragment extends BaseDialogFragment9 implements View.OnClickListener {
    @Nullable
    private AddrBookSettingBinding binding;

    public static void show(@Nullable Fragment fragment, int requestCode) {
        if (fragment == null) {
            return;
        }
        SimpleActivity.show(fragment, AddrBookSettingFragment.class.getName(), new Bundle(), requestCode, 3, false, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AddrBookSettingBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.btnEnable.setVisibility(View.GONE);
        binding.btnDisable.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void updateUI() {
        if (binding == null) {
            return;
        }
        ZmContactApp contactApp = ZmPTApp.getInstance().getContactApp();
        ABContactsHelper helper = contactApp == null ? null : contactApp.getABContactsHelper();
        String number = helper != null && contactApp.isPhoneNumberRegistered() ? helper.getVerifiedPhoneNumber() : null;
        binding.panelPhoneNumber.setVisibility(StringUtils3.isEmptyOrNull(number) ? View.GONE : View.VISIBLE);
        binding.txtPhoneNumber.setText(StringUtils3.safeString(number));
    }

    @Override
    public void onClick(View view) {
        if (binding == null || view == null) {
            return;
        }
        if (view == binding.btnDone) {
            finishFragment(-1);
        } else if (view == binding.btnBack || view == binding.btnClose) {
            finishFragment(0);
        }
    }
}
