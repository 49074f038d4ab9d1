/*
 * Shows the off-air screen with the meeting topic and start time. Views are bound in onViewCreated
 * and filled by updateViews, which reads the meeting item from the default conference context and
 * returns silently when a view, the context or the item is missing. updateViews runs again on each
 * real resume, after the scene is reported as shown to SceneConfModel, so the text and the
 * picture-in-picture layout stay current. In picture-in-picture mode only the compact topic is
 * visible, and a tap anywhere on the screen calls switchToolbar.
 */
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class OffAirFragment extends BaseSceneFragment {

    private static final String TAG = "ZmOffAirFragment";

    private TextView timeText;
    private TextView topicText;
    private TextView topicPipText;

    public static OffAirFragment newInstance() {
        return new OffAirFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ZMLog.d(TAG, "onCreateView: ");
        // The fragment manager attaches the view itself, so it is not attached to the container
        // here.
        return inflater.inflate(R.layout.zm_backstage_offair_mode_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timeText = view.findViewById(R.id.txtTime);
        topicText = view.findViewById(R.id.txtTopic);
        topicPipText = view.findViewById(R.id.txtTopicPip);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToolbar();
            }
        });
        updateViews();
    }

    private void updateViews() {
        // The views are null until onViewCreated binds them, so an early resume does nothing.
        if (timeText == null || topicText == null || topicPipText == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return;
        }
        Context context = timeText.getContext();
        topicText.setText(meetingItem.getTopic());
        topicPipText.setText(meetingItem.getTopic());
        // The start time is in seconds; the long multiplier turns it into milliseconds for
        // formatting without int overflow.
        final String startDate = TimeFormatUtils.formatDateSelective(context, meetingItem.getStartTime() * 1000L, true);
        final String startTime = TimeFormatUtils.formatTimeOnlyShort(context, meetingItem.getStartTime() * 1000L);
        // Both arguments are in seconds; when the result exceeds 12, e.g. 20, the date-and-time
        // string is used, and at 12 or less only the time is shown.
        if (TimeFormatUtils.hoursBetween(System.currentTimeMillis() / 1000, meetingItem.getStartTime()) > 12) {
            timeText.setText(String.format(context.getString(R.string.zm_gr_backstage_webinar_start_date_time_267913), startDate, startTime));
        } else {
            timeText.setText(String.format(context.getString(R.string.zm_gr_backstage_webinar_start_time_267913), startTime));
        }
        // Picture-in-picture leaves room only for the compact topic, so the full topic and the
        // time are hidden.
        if (ConfInstMgr.getInstance().getInstanceCtrl().isInPipMode()) {
            topicText.setVisibility(View.GONE);
            topicPipText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.GONE);
        } else {
            topicText.setVisibility(View.VISIBLE);
            topicPipText.setVisibility(View.GONE);
            timeText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean recreateOnConfigChange() {
        // Returning true rebuilds the fragment on a configuration change, so its layout is
        // inflated again.
        return true;
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    @Override
    protected String getFragmentTAG() {
        return "off_air_fragment";
    }

    /**
     * Nothing to register; the screen is refreshed only from onViewCreated and onRealResume.
     */
    @Override
    protected void registerUIs() {

    }

    @Override
    protected void unRegisterUIs() {

    }

    @Override
    protected void initLiveData() {

    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        // Without an activity the view model cannot be looked up, so the null is reported and the
        // refresh skipped.
        if (getActivity() == null) {
            ErrorReporter.reportNullPointer("onRealResume");
            return;
        }
        SceneConfModel viewModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (viewModel != null) {
            // Reports this scene as shown to the view model before the views are refreshed.
            viewModel.onSceneUIShowed(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(6, null)));
        }
        updateViews();
    }
}
