/*
 * Builds the device-test bottom sheet from a view binding and fills each row with a status icon
 * and text. The camera and microphone permissions are read once, when the view is created. Close
 * only dismisses the sheet. End Test dismisses it and then leaves the call, but only when the host
 * activity can close a meeting.
 */
package com.belrozo.videobox.confapp.meeting.actionsheet;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.ClosableMeetingActivity;
import us.zoom.proguard.ZMBaseBottomSheetFragment;
import us.zoom.proguard.DeviceTestResultSheetBinding;
import us.zoom.proguard.ZmMeetingHelper;
import us.zoom.proguard.PermissionHelper;
import us.zoom.videomeetings.R;

/**
 * The device test meeting's sheet: whether the app may use the camera and the microphone; End
 * Test leaves the test meeting.
 */
public class DeviceTestActionSheet extends ZMBaseBottomSheetFragment {
    /**
     * The same tag is passed to shouldShow and used as the fragment's tag, so the check and the
     * shown sheet refer to the same fragment.
     */
    private static final String TAG = "ZmDeviceTestActionSheet";
    @Nullable
    private DeviceTestResultSheetBinding binding;

    public static void show(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            new DeviceTestActionSheet().showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in a field so onViewCreated can fill the views this method inflated.
        binding = DeviceTestResultSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Copied to a local so the null check and every later use see the same binding; if nothing
        // was inflated, the sheet is left empty.
        DeviceTestResultSheetBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        binding.tvHeader.setText(R.string.zm_lbl_device_test_title);
        binding.txtCameraAccess.setText(R.string.zm_lbl_device_test_camera);
        binding.txtMicroPhoneAccess.setText(R.string.zm_lbl_device_test_microphone);
        // Each row reflects the permission at creation time only, because showAccess is called
        // nowhere else.
        showAccess(binding.statusCamera, binding.txtCameraPermission, Manifest.permission.CAMERA);
        showAccess(binding.statusMicroPhone, binding.txtMicroPhonePermission, Manifest.permission.RECORD_AUDIO);
        binding.btnEndTest.setText(R.string.zm_btn_end_device_test);
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnEndTest.setOnClickListener(v -> {
            // The activity is read before dismiss so the leave call still gets the activity that
            // showed the sheet.
            FragmentActivity activity = getActivity();
            dismiss();
            if (activity instanceof ClosableMeetingActivity) {
                ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
            }
        });
    }

    private void showAccess(ImageView status, TextView text, String permission) {
        // Both the icon and the text come from this one boolean, so a row always shows a matching
        // pair of success or fail.
        boolean allowed = PermissionHelper.hasPermission(requireContext(), permission);
        status.setImageResource(allowed ? R.drawable.ic_audio_connect_status_success : R.drawable.ic_audio_connect_status_fail);
        text.setText(allowed ? R.string.zm_lbl_device_test_allowed : R.string.zm_lbl_device_test_not_allowed);
    }
}
