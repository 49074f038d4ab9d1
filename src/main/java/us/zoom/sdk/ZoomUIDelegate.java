package us.zoom.sdk;

import android.app.Activity;

/**
 * Lets the app take over toolbar buttons of the meeting screen and hear about scene changes.
 * Each onClick returns true when the app handled the click.
 */
public interface ZoomUIDelegate {
    /**
     * Returning false means the app did not handle the click.
     */
    boolean onClickAudioButton();

    boolean onClickVideoButton();

    boolean onClickEndButton();

    boolean onClickParticipantsButton();

    boolean onClickShareButton();

    boolean onClickMoreButton();

    void afterMeetingMinimized(Activity activity);

    /**
     * Called with both the scene that was left and the scene that was entered.
     */
    void onVideoSceneChanged(VideoScene oldScene, VideoScene newScene);
}
