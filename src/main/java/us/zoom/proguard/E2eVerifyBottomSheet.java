/*
 * The sheet lives under one fixed tag, which show, refresh and the back button all use to find it.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Bottom sheet of the meeting's end-to-end encryption verification; back returns to the meeting
 * info sheet.
 */
public class E2eVerifyBottomSheet extends ZMBaseBottomSheetFragment {
    public static final String TAG = "ZmInMeetingE2eVerifyBottomSheet";

    public static void show(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            new E2eVerifyBottomSheet().showNow(fragmentManager, TAG);
        }
    }

    /** The meeting's verification code changed: the sheet is opened again on it. */
    public void refresh() {
        // Taken before dismissNow, since a removed fragment has no parent manager and
        // getParentFragmentManager would throw.
        FragmentManager fragmentManager = getParentFragmentManager();
        // dismissNow removes the sheet at once rather than later, so the show below runs after it
        // is gone.
        dismissNow();
        show(fragmentManager);
    }

    @Override
    protected View onGetContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.zm_pbx_e2ee_verify_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.back).setOnClickListener(v -> {
            if (getActivity() != null) {
                // The info sheet is shown first, and then this one is dismissed by its tag from
                // the activity's manager.
                NewInMeetingInfoBottomSheet.show(getActivity().getSupportFragmentManager());
                dismiss(getActivity().getSupportFragmentManager(), TAG);
            }
        });
    }
}
