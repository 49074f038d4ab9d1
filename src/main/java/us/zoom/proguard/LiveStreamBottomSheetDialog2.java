/*
 * Bottom sheet that refreshes itself in response to conference, user-command and live-stream
 * LiveData updates. show creates it only when shouldShow allows it for TAG, and otherwise returns
 * null. onResume registers all three observer groups with liveDataHub against the host activity,
 * and onPause calls release on the hub. Updates therefore drive refresh only between resume and
 * pause, and each resume builds a new set of observers.
 */
package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;

public class LiveStreamBottomSheetDialog2 extends ZmBaseBottomSheet {
    private static final String TAG = "ZmNewLiveStreamBottomSheetDialog";
    
    /**
     * Collects every observer that the three observe methods add; it is released on each pause.
     */
    protected LiveDataBinder liveDataHub = new LiveDataBinder();
    
    public static LiveStreamBottomSheetDialog2 show(FragmentManager fragmentManager) {
        LiveStreamBottomSheetDialog2 dialog = null;
        // Callers must handle a null return when the sheet is not shown.
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, TAG, null)) {
            dialog = new LiveStreamBottomSheetDialog2();
            dialog.showNow(fragmentManager, TAG);
        }
        return dialog;
    }
    
    private void observeLiveStreamStatus(@NonNull FragmentActivity lifecycleOwner5) {
        SparseArray<Observer> sparseArray = new SparseArray<>();
        sparseArray.put(54, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                // Unlike the other observers, a null value here throws NullPointerException
                // instead of being reported and ignored.
                Objects.requireNonNull(bool, "CMD_CONF_LIVESTREAM_STATUS_CHANGED");
                LiveStreamBottomSheetDialog2.this.refresh();
            }
        });
        this.liveDataHub.addConfCmdLiveDatas(lifecycleOwner5, lifecycleOwner5, sparseArray);
    }
    
    private void observeUiEvents(@NonNull FragmentActivity lifecycleOwner) {
        HashMap<ZmConfLiveDataType, Observer> hashMap = new HashMap<>();
        hashMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            public void onChanged(ConfViewPageState pageState) {
                if (pageState == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                // Only a page state whose total is exactly 1 triggers a refresh. Any other total
                // is ignored, and null is reported.
                if (pageState.getTotal() == 1) {
                    LiveStreamBottomSheetDialog2.this.refresh();
                }
            }
        });
        this.liveDataHub.addConfLiveDatas(lifecycleOwner, lifecycleOwner, hashMap);
    }
    
    private void observeCommandEvents(@NonNull FragmentActivity lifecycleOwner) {
        SparseArray<Observer> sparseArray = new SparseArray<>();
        // Each user-command observer reports a null value and returns. Any non-null value,
        // whatever its content, leads to a full refresh.
        sparseArray.put(106, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                if (bool == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_STATUS");
                    return;
                }
                ZMLog.d(LiveStreamBottomSheetDialog2.this.getTag(), "CMD_USER_LOCAL_LIVE_STREAM_STATUS_CHANGED start");
                LiveStreamBottomSheetDialog2.this.refresh();
            }
        });
        sparseArray.put(50, new Observer<ShareSourceInfo>() {
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                LiveStreamBottomSheetDialog2.this.refresh();
            }
        });
        sparseArray.put(51, new Observer<ShareSourceInfo>() {
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }
                LiveStreamBottomSheetDialog2.this.refresh();
            }
        });
        sparseArray.put(1, new Observer<ShareSourceInfo>() {
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                if (shareSourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                LiveStreamBottomSheetDialog2.this.refresh();
            }
        });
        this.liveDataHub.addUserCmdLiveDatas(lifecycleOwner, lifecycleOwner, sparseArray);
    }

    public void onPause() {
        super.onPause();
        // Pairs with onResume, which adds fresh observers every time, so the hub is released on
        // every pause.
        this.liveDataHub.release();
    }

    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment has no activity, in which case nothing is observed until a
            // later resume.
            observeCommandEvents(activity);
            observeUiEvents(activity);
            observeLiveStreamStatus(activity);
        }
    }
}
