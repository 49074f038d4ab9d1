/*
 * A confirmation dialog that watches one conference command and, when that command delivers a
 * non-null value, asks dismissIfGrStateChanged whether to close. The observer is registered in
 * onCreateView before the superclass builds the view and is released in onDestroyView. show opens
 * the dialog only when ZMDialogFragment.shouldShow allows it for this dialog's tag.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public class GrMoveConfirmDialog extends GrStateDialogFragment {

    private static final String TAG = "ZmNewGRMoveConfirmDialog";
    /**
     * Created lazily on the first registration, so repeated onCreateView calls reuse one binder.
     * It stays null until then, which is why onDestroyView checks it before calling release.
     */
    protected LiveDataBinder liveDataObserver = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        observeEnterGrFreely();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveDataObserver != null) {
            liveDataObserver.release();
        }
    }

    private void observeEnterGrFreely() {
        if (liveDataObserver == null) {
            liveDataObserver = new LiveDataBinder();
        }

        SparseArray<Observer> liveDataUserCmdList
                = new SparseArray<>();
        // 229: panelists may enter groups freely changed
        liveDataUserCmdList.put(229,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean enable) {
                        // A null value is reported and does not trigger the state check.
                        if (null == enable) {
                            ErrorReporter.reportNullPointer(
                                    "CMD_CONF_PANELIST_ENTER_GR_FREELY_CHANGED");
                            return;
                        }
                        dismissIfGrStateChanged();
                    }
                });
        liveDataObserver.addConfCmdLiveDatas(getActivity(),
                ZmUiUtils.getViewLifecycleOwner(this), liveDataUserCmdList);
    }

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMDialogFragment
                .shouldShow(fragmentManager, TAG, null)) {
            // showNow commits synchronously, so the fragment is already in the manager when show
            // returns.
            new GrMoveConfirmDialog().showNow(fragmentManager, TAG);
        }
    }
}
