package us.zoom.proguard;

import android.view.View;

/**
 * Panel telling that the meeting is transcribed; shown while live transcription is on.
 */
public class DynamicLegalTranscriptionPanel extends BaseHostedPresenter {
    public DynamicLegalTranscriptionPanel(QaItemFactory host) {
        super(host);
    }

    @Override
    protected String getLogTag() {
        return "ZmDynamicLegalTranscriptionContainer";
    }

    @Override
    public void onRefresh() {
        // The container may not be attached yet. GONE is used rather than INVISIBLE so that the
        // hidden panel takes no space.
        if (mContainer != null) {
            mContainer.setVisibility(MeetingUtils.isLiveTranscriptionOn() ? View.VISIBLE : View.GONE);
        }
    }
}
