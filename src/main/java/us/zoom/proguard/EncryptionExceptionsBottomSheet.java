/*
 * Opens the encryption exceptions sheet under a fixed tag, only when shouldShow allows it; its
 * back action reopens the meeting info sheet, then dismisses itself.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

/**
 * Bottom sheet listing the meeting's encryption exceptions; back returns to the meeting info sheet.
 */
public class EncryptionExceptionsBottomSheet extends UnencryptedConnectionsFragment {
    public static final String TAG = "ZmInMeetingEncryptionExceptionsBottomSheet";

    public static void show(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            new EncryptionExceptionsBottomSheet().showNow(fragmentManager, TAG);
        }
    }

    @Override
    protected void onBackClicked() {
        if (getActivity() != null) {
            // The info sheet opens before this sheet is dismissed, so the user lands back on it;
            // with no activity attached, back does nothing.
            NewInMeetingInfoBottomSheet.show(getActivity().getSupportFragmentManager());
            dismiss(getActivity().getSupportFragmentManager(), TAG);
        }
    }
}
