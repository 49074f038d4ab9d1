package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The notification exception groups screen ("MMNotificationExceptionGroupsSettingsFragment"):
 * its title bar and the list of groups; back, close and cancel leave it.
 */
public class RoundedDialogFragment extends BaseDialogFragment9 implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationExceptionGroupsSettingsBinding binding = NotificationExceptionGroupsSettingsBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        finishFragment(true);
    }
}
