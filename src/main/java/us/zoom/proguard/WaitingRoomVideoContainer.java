/*
 * Waiting-room video panel that shows a title, reflects the video's download state as loading,
 * failed or playing, and plays the finished file in a looping ExoPlayer with mute and reload
 * buttons. Play-when-ready, playback position, window, volume and mute state are kept in the
 * ConfDataHelper singleton: attachToContainer reads them, releasePlayer writes them and
 * startPlayer applies them, so a new container resumes where the last one stopped. Becoming
 * visible restarts the player and subscribes to download progress, while becoming hidden or
 * calling uninit releases it. attachToContainer must run before updateVideoLayout, which uses
 * titleText without a check.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.view.WaitingRoomView;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public class WaitingRoomVideoContainer extends BaseHideableView implements View.OnClickListener {

    private static final String TAG = "ZmNewJoinFlowVideoContainer";

    private ZMCommonTextView titleText;
    @Nullable
    private PlayerView videoView;
    private TextView statusText;
    private View reloadButton;
    private ProgressBar loadingProgress;

    /**
     * currentVolume is the volume last applied to the player, and savedVolume keeps the last
     * non-zero volume so that unmuting has something to restore.
     */
    private float currentVolume = 0;
    private float savedVolume = 0;
    private com.google.android.exoplayer2.ui.PlayerControlView playerControls;
    private ImageButton muteButton;

    @Nullable
    private com.google.android.exoplayer2.SimpleExoPlayer player;
    /**
     * Resume state that is loaded from ConfDataHelper in attachToContainer, refreshed from the
     * player in releasePlayer and applied by startPlayer before prepare.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Path of the last fully downloaded video. setVisibility replays it when the view becomes
     * visible, and while it is empty startPlayer returns early.
     */
    private String videoPath = "";
    /**
     * Last progress percent shown. updateProgress ignores a repeat of this value, and
     * retryVideoLoad resets it to 0.
     */
    private int downloadPercent = 0;

    private com.google.android.exoplayer2.Player.Listener playerListener =
            new com.google.android.exoplayer2.Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    if (videoView == null) {
                        return;
                    }
                    String stateString;
                    // Cases 1 to 4 match ExoPlayer's STATE_IDLE, STATE_BUFFERING, STATE_READY and
                    // STATE_ENDED, as the log labels show.
                    switch (playbackState) {
                        case 1:
                            stateString = "ExoPlayer.STATE_IDLE      -";
                            break;
                        case 2:
                            stateString = "ExoPlayer.STATE_BUFFERING -";
                            // Hiding and then re-showing the player view on buffering and ready
                            // makes it go through measure and layout again. The idle and ended
                            // states are only logged.
                            videoView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            stateString = "ExoPlayer.STATE_READY     -";
                            videoView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            stateString = "ExoPlayer.STATE_ENDED     -";
                            break;
                        default:
                            stateString = "UNKNOWN_STATE             -";
                            break;
                    }
                    ZMLog.d(getLogTag(), "changed state to " + stateString);
                }
            };


    @Override
    protected String getLogTag() {
        return TAG;
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void attachToContainer(ViewGroup root) {
        super.attachToContainer(root);

        titleText = root.findViewById(R.id.tvWebTitle);
        videoView = root.findViewById(R.id.video_view);
        statusText = root.findViewById(R.id.tvVidoeStatus);
        reloadButton = root.findViewById(R.id.btnReloadVideo);
        if (videoView != null) {
            playerControls = videoView.findViewById(R.id.exo_controller);
        }
        if (playerControls != null) {
            muteButton = playerControls.findViewById(R.id.btnMute);
            com.google.android.exoplayer2.ui.DefaultTimeBar timebar = videoView.findViewById(R.id.exo_progress);
            // This listener returns true for every touch, so the time bar swallows taps and drags
            // and the user cannot seek.
            timebar.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            // The mute button is wired up, and its icon set from the stored mute state, only when
            // an activity is available.
            if (getActivity() != null && muteButton != null) {
                muteButton.setOnClickListener(this);
                updateMuteButton();
            }
        }
        loadingProgress = root.findViewById(R.id.pbLoadingVidoe);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(this);
        }
        // Restoring these values from the singleton lets a newly attached container continue the
        // video from the earlier position and play state.
        currentWindow = ConfDataHelper.getInstance().getCurrentWindow();
        playbackPosition = ConfDataHelper.getInstance().getPlaybackPosition();
        playWhenReady = ConfDataHelper.getInstance().isPlayWhenReady();
    }

    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Maps the download status to the UI. Status 2 with a path replaces the player and starts the
     * new file. Status 3, or status 2 with an empty path, shows the failure text and the reload
     * button. Status 1 shows the loading bar and text, and any other status changes nothing. For
     * example, status 2 with path "" falls into the failure branch.
     */
    public void updateVideoLayout(final ConfAppProtos.CmmWaitingRoomSplashData data) {
        ZMLog.d(getLogTag(), "updateVideoLayout ");

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        String title = data.getTitle();
        // When the data has no title, a localized default string is shown instead.
        if (StringUtils.isEmptyOrNull(title)) {
            title = activity.getResources().getString(R.string.zm_msg_waiting_meeting_nitification_277592);
        }
        titleText.setText(StringUtils.safeString(title));
        String videoPath = data.getVideoPath();
        ZMLog.d(getLogTag(), "vidoePath= "+videoPath);
        ZMLog.d(getLogTag(), "getVideoDownloadStatus= "+data.getVideoDownloadStatus());
        int videoDownloadStatus = data.getVideoDownloadStatus();
        if (videoDownloadStatus == 2 && !StringUtils.isEmptyOrNull(videoPath)) {//download finished
            // Releasing first saves the old player's state and drops it, so startPlayer builds a
            // new player for this path. The new player still seeks to the saved window and
            // position.
            releasePlayer();
            this.videoPath = videoPath;
            startPlayer(videoPath);
        } else if (videoDownloadStatus == 3 || (videoDownloadStatus == 2 && StringUtils.isEmptyOrNull(videoPath))) {//download failed
            setViewVisibility(loadingProgress, View.GONE);
            setViewVisibility(statusText, View.VISIBLE);
            if (statusText != null) {
                statusText.setTextColor(activity.getResources().getColor(R.color.zm_v1_white));
                statusText.setText(activity.getResources().getString(R.string.zm_msg_waiting_meeting_video_failed_297193));
            }
            setViewVisibility(reloadButton, View.VISIBLE);
        } else if (videoDownloadStatus == 1) {//loading
            setViewVisibility(loadingProgress, View.VISIBLE);
            setViewVisibility(statusText, View.VISIBLE);
            if (statusText != null) {
                statusText.setTextColor(activity.getResources().getColor(R.color.zm_text_dim));
                statusText.setText(activity.getResources().getString(R.string.zm_msg_waiting_meeting_video_loading_297193));
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // The old visibility is read before the change, so the work below runs only on a real
        // transition and only after init.
        final int oldVisibility = getVisibility();
        super.setVisibility(visibility);
        ZMLog.d(getLogTag(), "setVisibility isInit=%b oldVisibility=%d visibility=%d", mIsInit, oldVisibility, visibility);

        if (!mIsInit) {
            return;
        }
        ZMLog.d(getLogTag(), "setVisibility visibility=%d", visibility);
        if (oldVisibility != visibility) {
            if (visibility == View.VISIBLE) {
                if (videoView != null) {
                    // A timeout of 0 keeps the ExoPlayer controller from hiding on its own.
                    videoView.setControllerShowTimeoutMs(0);
                    startPlayer(videoPath);
                    if (videoView.getUseController()) {
                        videoView.showController();
                    }
                }
                // Download-progress events are subscribed to each time the view becomes visible,
                // and the hidden branch calls mPrimaryState.release().
                HashMap<ZmConfUICmdType, Observer> callbacks = new HashMap<>();
                callbacks.put(ZmConfUICmdType.WAITING_ROOM_VIDEO_DOWNLOADING_PROGRESS,
                        new Observer<Integer>() {
                            @Override
                            public void onChanged(@Nullable Integer integer) {
                                updateProgress(integer.intValue());
                            }
                        }
                );
                ZMActivity activity = getActivity();
                mPrimaryState.addConfUICmdLiveDatas(activity, activity, callbacks);
            } else {
                releasePlayer();
                mPrimaryState.release();
            }
        }
    }

    /**
     * Creates the ExoPlayer once and reuses it until releasePlayer clears it. Returns early when
     * there is no activity or the path is empty.
     */
    private void startPlayer(String videoPath) {
        ZMLog.d(getLogTag(), "initializePlayer");

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (StringUtils.isEmptyOrNull(videoPath)) {
            return;
        }
        if (player == null) {
            player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(activity).build();
            com.google.android.exoplayer2.audio.AudioAttributes audioAttributes = new com.google.android.exoplayer2.audio.AudioAttributes.Builder()
                    .setContentType(3)
                    .build();
            // Passing false leaves audio focus handling out of ExoPlayer.
            player.setAudioAttributes(audioAttributes, false);
        }
        if (videoView != null) {
            // Clearing the view's player first detaches any earlier binding before the current
            // player is set.
            videoView.setPlayer(null);
            videoView.setPlayer(player);
            Uri uri = Uri.parse(videoPath);
            com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(uri);

            player.addListener(playerListener);
            player.setMediaItem(mediaItem);
            player.setPlayWhenReady(playWhenReady);
            // Seeking to the saved window and position before prepare resumes playback where the
            // last release left it, and playWhenReady decides whether playback starts at once.
            player.seekTo(currentWindow, playbackPosition);
            player.prepare();
            // repeat the video
            player.setRepeatMode(1);

            setViewVisibility(loadingProgress, View.GONE);
            setViewVisibility(statusText, View.GONE);
            // savedVolume is taken only from a non-zero volume, so a muted player never overwrites
            // the volume to restore. For example, a new player at 1.0 stores 1.0, and then the
            // stored volume, which is 0 if muted, is applied.
            if (player.getVolume() != 0) {
                savedVolume = player.getVolume();
            }
            currentVolume = ConfDataHelper.getInstance().getCurrentVolume();
            player.setVolume(currentVolume);

            videoView.showController();

            // The audio route is reset to the speaker only when this container is on screen.
            if (getVisibility() == View.VISIBLE) {
                AudioStatusMgr.getInstance().resetAudioModeToSpeaker();
            }
        }
    }

    /**
     * Repeated percents are dropped, so receiving 40 and then 40 again updates only once. The
     * value is stored even while the bar is hidden, so a repeat that arrives after the bar
     * reappears is still skipped.
     */
    private void updateProgress(int percent) {
        if (percent == downloadPercent) {
            return;
        }
        downloadPercent = percent;

        ZMLog.d(getLogTag(), "percent ==%d", percent);
        if (loadingProgress != null && loadingProgress.getVisibility() == View.VISIBLE) {
            loadingProgress.setProgress(downloadPercent);
        }
    }

    /**
     * Does nothing without a player. Muting stores the current volume and sets the volume to 0,
     * while unmuting restores savedVolume, and both write the new volume and flag to
     * ConfDataHelper. For example, at 0.8, muting gives 0 with 0.8 saved, and unmuting gives 0.8
     * back.
     */
    private void toggleMute() {
        ZMLog.d(getLogTag(), "onClickMute ");
        if (player != null) {
            // The tracked event code is chosen from the mute state before it flips.
            AnnotationSettingsTracker.trackEvent(ConfDataHelper.getInstance().isMuted() ? 561 : 311, 109);

            if (ConfDataHelper.getInstance().isMuted()) {
                currentVolume = savedVolume;
                player.setVolume(currentVolume);
                ConfDataHelper.getInstance().setIsMuted(false);
                ConfDataHelper.getInstance().setCurrentVolume(currentVolume);
            } else {
                savedVolume = player.getVolume();
                currentVolume = 0;
                player.setVolume(currentVolume);
                ConfDataHelper.getInstance().setIsMuted(true);
                ConfDataHelper.getInstance().setCurrentVolume(currentVolume);
            }
            updateMuteButton();
        }
    }

    /**
     * Asks the default conference instance to download the video again and switches to the loading
     * state. Resetting downloadPercent lets the next progress value show even if it matches the
     * old one.
     */
    private void retryVideoLoad() {
        ConfInstMgr.getInstance().getDefaultConfInst().requestToDownloadWaitingRoomVideo();

        setViewVisibility(loadingProgress, View.VISIBLE);
        setViewVisibility(statusText, View.GONE);
        setViewVisibility(reloadButton, View.GONE);

        downloadPercent = 0;
    }


    /**
     * Copies play-when-ready, position and window into the fields and into ConfDataHelper before
     * release, because they are read from the live player. Setting player to null makes the next
     * startPlayer build a new one.
     */
    private void releasePlayer() {
        ZMLog.d(getLogTag(), "releasePlayer");

        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            ConfDataHelper.getInstance().setIsPlayWhenReady(playWhenReady);
            ZMLog.d(getLogTag(), "releasePlayer mPlayWhenReady= " + playWhenReady);

            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            ZMLog.d(getLogTag(), "releasePlayer mPlaybackPosition= " + playbackPosition);
            ConfDataHelper.getInstance().setCurrentWindow(currentWindow);
            ConfDataHelper.getInstance().setPlaybackPosition(playbackPosition);

            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }


    /**
     * The icon and content description follow the stored mute flag. The description names the
     * action a tap will perform, so it reads unmute while muted.
     */
    private void updateMuteButton() {
        Activity activity = getActivity();
        if (muteButton != null && activity != null) {
            if (ConfDataHelper.getInstance().isMuted()) {
                muteButton.setImageResource(R.drawable.zm_icon_mute);
                muteButton.setContentDescription(activity.getResources().getString(R.string.zm_mi_unmute));
            } else {
                muteButton.setImageResource(R.drawable.zm_icon_unmute);
                muteButton.setContentDescription(activity.getResources().getString(R.string.zm_mi_mute));
            }
        }
    }

    /**
     * Releases the player, saving its resume state, only if the container was initialized, and
     * does so before super.uninit.
     */
    @Override
    public void uninit() {
        AppUtils.logCallStack(WaitingRoomView.class.getName());
        if (!mIsInit) {
            return;
        }

        releasePlayer();

        super.uninit();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view identity, and clicks from any other view are ignored.
        ZMLog.d(TAG, "onClick ");

        if (v == muteButton) {
            toggleMute();
        } else if (v == reloadButton) {
            retryVideoLoad();
        }
    }

}
