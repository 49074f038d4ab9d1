/*
 * Shows the unencrypted-connections content as a bottom sheet, found and dismissed by its TAG
 * through ZMBaseBottomSheetFragment. While resumed it observes the conference
 * ON_UNENCRYPTED_CHANGE live data and calls refresh on each change. The observers are released on
 * pause and registered anew on each resume. The back action reopens the in-meeting info sheet
 * before closing this one.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

public class UnencryptedConnectionsBottomSheet extends UnencryptedConnectionsFragment {
    public static final String TAG = "ZmNewInMeetingUnencryptedConnectionsBottomSheet";

    private LiveDataBinder liveDataHelper = new LiveDataBinder();

    public static boolean dismiss(@NonNull FragmentManager manager) {
        return ZMBaseBottomSheetFragment.dismiss(manager, TAG);
    }

    public static void show(@Nullable FragmentManager fragmentManager) {
        // Returns without showing when ZMBaseBottomSheetFragment reports the sheet should not be shown for
        // this tag.
        if (!ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }

        // showNow commits the fragment immediately, so the sheet can be found by TAG as soon as
        // show returns.
        new UnencryptedConnectionsBottomSheet().showNow(fragmentManager, TAG);
    }

    @Override
    protected void onBackClicked() {
        if (getActivity() != null) {
            // Does nothing once detached from an activity; otherwise the info sheet is shown first
            // and then this sheet is dismissed by tag.
            NewInMeetingInfoBottomSheet.show(getActivity().getSupportFragmentManager());
            ZMBaseBottomSheetFragment.dismiss(getActivity().getSupportFragmentManager(), TAG);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so that each resume does not add a second set of
        // observers.
        liveDataHelper.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        HashMap<ZmConfLiveDataType, Observer> liveData = new HashMap<>();
        liveData.put(ZmConfLiveDataType.ON_UNENCRYPTED_CHANGE, new Observer<Boolean>() {
            @Override public void onChanged(Boolean aBoolean) {
                refresh();
            }
        });

        // The observers are tied to the lifecycle owner that ZmUiUtils.getViewLifecycleOwner
        // returns for this fragment.
        liveDataHelper.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveData);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
