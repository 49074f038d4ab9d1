/*
 * Shows a rounded settings dialog whose arguments carry a session id, a type value and routing
 * data, and forwards any result it gets to another fragment manager. show() packs the arguments
 * and displays the fragment at once. onFragmentResult() marks the result as a close-from-dialog
 * route and posts it under the settings route key. onViewCreated() puts the content view into the
 * AlertDialog and keeps the dialog size in step with layout changes.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.videomeetings.R;

public class NotificationGroupSettingsDialogFragment extends ZmBaseSettingsDialogFragment {

    /**
     * The same tag goes to shouldShow and to showNow, so the check and the shown fragment use one
     * name.
     */
    public static final String TAG = "MMNotificationGroupSettingsDialogFragment";


    public static void show(FragmentManager fragmentManager, String targetClass
            , String sessionId1, int mucFlavorType, int searchViewRequestCode) {
        // Nothing is created or shown unless shouldShow allows it for this tag.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            NotificationGroupSettingsDialogFragment groupSettingsDialogFragment = new NotificationGroupSettingsDialogFragment();
            Bundle bundle = BundleUtils.createBundle("sessionId", sessionId1, "mucType", mucFlavorType);
            bundle.putString("route_target_classname", targetClass);
            bundle.putInt("route_request_code", searchViewRequestCode);
            groupSettingsDialogFragment.setArguments(bundle);
            // showNow commits the transaction immediately, so the fragment is attached before
            // show() returns.
            groupSettingsDialogFragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogFactory.createRoundedDialog(requireContext(), 0.7F);
    }

    @Override
    public void onFragmentResult(Bundle resultData) {
        // super runs first. The result is forwarded only when it is non-null and
        // getFragmentManagerByType(1) returns a manager; otherwise it is dropped.
        super.onFragmentResult(resultData);
        if (resultData != null) {
            FragmentManager fragmentManager = getFragmentManagerByType(1);
            if (fragmentManager != null) {
                resultData.putString("route_action", "fragment_route_close_from_dialog");
                fragmentManager.setFragmentResult("tablet_settings_fragment_route", resultData);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Resources resources = VideoBoxApplication.getNonNullInstance().getResources();
        int paddingSmallSize = resources.getDimensionPixelSize(R.dimen.zm_padding_small_size);
        view.setPadding(0, 0, 0, paddingSmallSize);
        final Dialog dialog = getDialog();
        // The view is handed to the AlertDialog only while the fragment shows as a dialog. Each
        // later layout change re-runs adjustDialogSize, so the dialog follows the content size.
        if ((dialog instanceof androidx.appcompat.app.AlertDialog) && getShowsDialog()) {
            ((androidx.appcompat.app.AlertDialog) dialog).setView(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    NotificationGroupSettingsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }

}
