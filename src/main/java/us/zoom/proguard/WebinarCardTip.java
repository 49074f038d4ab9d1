package us.zoom.proguard;

/**
 * The webinar practice-session card: the base tip with its start button shown to hosts only.
 */
public class WebinarCardTip extends BaseWebinarPracticeTip {
    private static final String TAG = "ZmWebinarCardTip";

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void initViews() {
        // Visibility is applied once, when the views are built; release has nothing to undo.
        updateHostControlVisibility();
    }

    @Override
    protected void releaseViews() {
    }
}
