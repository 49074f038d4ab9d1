/*
 * Dialog fragment that shows a call-recording transcript for one PbxCallHistory. showInContainer
 * stores the history as a parcelable argument and adds the fragment to a container by transaction.
 * When the view is created, the fragment binds its panel, loading and list views, then reads the
 * history back through initData, then calls resetState.
 */
package us.zoom.proguard;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.videomeetings.R;

public class RecordingTranscriptFragment extends ZMDialogFragment {
    /**
     * The same key is used to write the history in showInContainer and to read it in initData.
     */
    private static final String BUNDLE_KEY_CALL_HISTORY = "pbx_call_history";
    private static final String TAG = RecordingTranscriptFragment.class.getName();

    private static final int MAX_RETRY_COUNT = 3;
    private static final int DEFAULT_PAGE_SIZE = 3;

    private PbxCallHistory callHistory;

    private View transcriptPanel;

    private View loadingPanel;
    private ProgressBar loadingProgress;
    private TextView loadingText;
    private RecyclerView transcriptList;

    private TranscriptListAdapter transcriptAdapter;
    private MediaPlayer mediaPlayer;

    private int lastPosition;

    private List<Long> itemIds = new ArrayList<>();

    private boolean isPlaying;

    public static void showInContainer(@NonNull FragmentManager fm, int containerId,
                                       @NonNull PbxCallHistory callHistory) {
        // Null checks return quietly, so no fragment is added.
        if (fm == null) {
            return;
        }
        if (callHistory == null) {
            return;
        }
        RecordingTranscriptFragment fragment = new RecordingTranscriptFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_KEY_CALL_HISTORY, callHistory);
        fragment.setArguments(args);
        // The fragment is tagged with its class name, which lets the manager find it by that tag
        // later.
        fm.beginTransaction()
                .add(containerId, fragment, RecordingTranscriptFragment.class.getName())
                .commit();
    }

    private String currentKeyword = null;
    private int selectedIndex = 0;

    /**
     * The no-argument Handler constructor binds the handler to the Looper of the thread that
     * creates the fragment.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };


    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // callHistory stays null when the fragment was created without arguments.
            callHistory = args.getParcelable(BUNDLE_KEY_CALL_HISTORY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sip_recording_transcript, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transcriptPanel = view.findViewById(R.id.panelRecordingTranscript);
        loadingPanel = view.findViewById(R.id.panelTranscriptLoading);
        loadingProgress = view.findViewById(R.id.pbTranscriptLoadingProgress);
        loadingText = view.findViewById(R.id.tvTranscriptLoading);
        transcriptList = view.findViewById(R.id.recordingTranscript);

        // Views are bound before initData and resetState run, so both can use the bound fields and
        // callHistory.
        initData();
        resetState();
    }

    private void resetState() {

    }

}
