/*
 * Opens the SelectWRAndJBHFragment screen through SimpleActivity on behalf of a fragment found by
 * tag. When the user confirms, it returns the four values chosen in the parent screen as extras of
 * the result.
 */
package us.zoom.proguard;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.SimpleActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class SelectWRAndJBHFragment extends WaitingRoomScheduleFragment {
    private static final String TAG = "ZmNewWRAndJBHSelectFragment";

    /**
     * A null args bundle is replaced with an empty one. The requesting fragment is looked up by
     * the targetFragmentRequestCode tag, and nothing is shown if the activity has no fragment
     * manager.
     */
    public static void showSelectFragment(ZMActivity activity, Bundle args, int requestCode, String targetFragmentRequestCode) {
        if (args == null) {
            args = new Bundle();
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            Fragment requestFragment = fm.findFragmentByTag(targetFragmentRequestCode);
            SimpleActivity.show(requestFragment, SelectWRAndJBHFragment.class.getName(), args, requestCode);
        }

    }

    @Override
    protected void onSettingsConfirmed(int selectedJbhTime, boolean selectedWrState, int selectedWrType, int selectedExtWrType) {
        // The extra keys here must match the ones the requesting fragment reads from the result.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("njf_selected_jbh_time", selectedJbhTime);
        resultIntent.putExtra("njf_selected_wr_state", selectedWrState);
        resultIntent.putExtra("njf_selected_wr_type", selectedWrType);
        resultIntent.putExtra("njf_ext_wr_type", selectedExtWrType);
        // -1 is the value of Activity.RESULT_OK.
        finishFragment(-1, resultIntent);
    }
}
