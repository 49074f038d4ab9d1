/*
 * Bottom sheet that shows a single poll or quiz status line. show() displays it under a fixed tag
 * when shouldShow allows it. Once the view exists, onViewCreated picks the text from the active
 * poll state.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class TopIndicatorBottomSheet extends ZMBaseBottomSheetFragment {
    private static final String tag = "ZmTopIndicatorBottomSheet";

    public static void show(@NonNull FragmentManager fragmentManager) {
        if (ZMBaseBottomSheetFragment.shouldShow(fragmentManager, tag, null)) {
            TopIndicatorBottomSheet fragment = new TopIndicatorBottomSheet();
            fragment.showNow(fragmentManager, tag);
        }
    }

    @Override
    protected View onGetContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching; the base sheet fragment places the returned view into
        // container.
        return inflater.inflate(R.layout.zm_top_indicator_sheet, container, false);
    }

    private void updatePollText(View root) {
        TextView pollTextView = (TextView) root.findViewById(R.id.pollText);
        PollStateInfo pollState = MeetingUtils.getActivePollStatus();

        // With no active poll the method returns and the layout's default text stays in place.
        if (pollState == null) {
            return;
        }

        boolean showQuiz = pollState.isQuiz();
        boolean showShare = pollState.isResultShared();

        // Chooses one of four strings: quiz and shared gives the quiz share-result text, quiz only
        // gives the quiz sheet text, poll and shared gives the poll share-result text, and neither
        // gives the view-poll-progress text.
        int textId = showQuiz ? (showShare ?
                R.string.zm_msg_bottom_quiz_share_result_233656 :
                R.string.zm_msg_bootom_sheet_quiz_233656) :
                (showShare ? R.string.zm_msg_bottom_poll_share_result_233656 :
                        R.string.zm_polling_btn_view_poll_progress_159402);
        // pollText must exist in the sheet layout, or setText throws NullPointerException when a
        // poll is active.
        pollTextView.setText(textId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updatePollText(view);
    }
}
