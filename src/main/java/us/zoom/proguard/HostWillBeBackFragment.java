/*
 * Shows a notice text inside a scene fragment, using either a full-size view or a
 * picture-in-picture view of it. Three conference command observers and the resume hook all lead
 * to updateNoticeText, which reads the text and the pip flag fresh on each call, so the label
 * follows host and co-host changes. The two text views are found in onViewCreated and are null
 * before then, and updateNoticeText allows for that. On each real resume the fragment also reports
 * its scene to the scene view model before refreshing the text.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * 主持人将回来的fragment
 */
public class HostWillBeBackFragment extends BaseSceneFragment {
    private static final String TAG = "ZmHostWillBeBackFragment";

    private TextView noticeView;

    private TextView noticePipView;

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected String getFragmentTAG() {
        return "host_will_be_back_fragment";
    }

    @Override
    protected void initLiveData() {
        // Keys are command type ids handed to addConfCmdObservers, and each value reacts to one
        // command.
        SparseArray<Observer> cmdCallbacks = new SparseArray<>();
        // Any change under key 1 refreshes the text, whichever user it names; a null payload is
        // only reported, with the tag CMD_HOST_CHANGED.
        cmdCallbacks.put(1, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }

                updateNoticeText();
            }
        });

        cmdCallbacks.put(51, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }

                // Under keys 51 and 50 the text is refreshed only when the payload refers to the
                // local user; role changes of other users are ignored.
                if (ConfHelper.isMyself(sourceInfo)) {
                    updateNoticeText();
                }
            }
        });

        cmdCallbacks.put(50, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo sourceInfo) {
                if (sourceInfo == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }

                if (ConfHelper.isMyself(sourceInfo)) {
                    updateNoticeText();
                }
            }
        });

        // The fragment itself is passed as lifecycle owner, so a command can arrive while no view
        // exists; the null checks in updateNoticeText cover that case.
        mAddOrRemoveConfLiveDataImpl.addConfCmdObservers(getActivity(), this, cmdCallbacks);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateView: ");
        return inflater.inflate(R.layout.zm_backstage_host_will_be_back_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tap anywhere on the notice toggles the toolbar.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToolbar();
            }
        });

        noticeView = view.findViewById(R.id.tvNotice);
        noticePipView = view.findViewById(R.id.tvNoticePip);
        // First fill of the text, done here because both views now exist.
        updateNoticeText();
    }

    private void updateNoticeText() {
        String noticeText = MeetingUiHelper.getBackstageHostReturnText();
        boolean isPipMode = ConfInstMgr.getInstance().getInstanceCtrl().isInPipMode();
        // Before onViewCreated both views are null and nothing is set; if the main view is
        // missing, the pip view is not updated either.
        if (noticeView == null) {
            return;
        }
        noticeView.setText(noticeText);
        // Only one of the two views is visible at a time: the pip view in pip mode, the main view
        // otherwise.
        noticeView.setVisibility(isPipMode? View.GONE : View.VISIBLE);

        if (noticePipView == null) {
            return;
        }
        noticePipView.setText(noticeText);
        noticePipView.setVisibility(isPipMode? View.VISIBLE: View.GONE);
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("onRealResume");
            return;
        }
        // The scene view model is looked up per activity; if none exists the scene report is
        // skipped, but the text is still refreshed.
        SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (controller != null) {
            // Tells the scene view model that this fragment's scene is now on screen.
            controller.onSceneUIShowed(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo(7, null)));
        }


        updateNoticeText();
    }

    @Override
    protected void unRegisterUIs() {
    }

    @Override
    protected void registerUIs() {
    }

    public static HostWillBeBackFragment newInstance() {
        return new HostWillBeBackFragment();
    }

    @Override
    public boolean recreateOnConfigChange() {
        return true;
    }
}
