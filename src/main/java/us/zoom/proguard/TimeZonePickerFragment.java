/*
 * Opens the shared time zone picker through SimpleActivity, and on selection returns the chosen
 * value in a result Intent.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

public class TimeZonePickerFragment extends AbstractTimeZonePickerFragment {
    private static final String TAG = "ZmTimeZonePickerFragment";

    public static void show(@Nullable Fragment parentFragment, @Nullable Bundle args, int requestCode) {
        if (parentFragment == null) {
            return;
        }
        // A null args is replaced with an empty Bundle, so SimpleActivity always receives a
        // non-null Bundle.
        if (args == null) {
            args = new Bundle();
        }
        SimpleActivity.show(parentFragment, TimeZonePickerFragment.class.getName(), args, requestCode);
    }

    @Override
    protected void onTimeZoneSelected(String value) {
        Intent intent = new Intent();
        // The caller reads the selection from the result Intent under the
        // "time_zone_selected_name" extra.
        intent.putExtra("time_zone_selected_name", value);
        finishWithResult(intent);
    }
}
