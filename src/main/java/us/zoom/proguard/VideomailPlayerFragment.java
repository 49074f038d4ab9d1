/*
 * Plays a call-repository media file with ExoPlayer inside a fragment, downloading the file and
 * its cover attachment on demand. show() packs the item, an owner id and a download flag into
 * arguments. onViewCreated reads them back, and initPlayerView either shows the cover or requests
 * the missing downloads. sinkListener, registered in onCreateView and removed in onDestroyView,
 * reacts to download results: it hides the progress bar, drops the cover and prepares the player.
 * preparePlayer creates the player and savePlaybackState releases it, keeping the play-when-ready
 * flag, window index and position so the next prepare resumes where playback stopped. On Android N
 * and later this pairs with onStart/onStop; on older versions it pairs with onResume/onPause.
 */
package us.zoom.proguard;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PhoneProtos;
import com.belrozo.videobox.sip.server.CmmSIPMediaFileItemBean;
import com.belrozo.videobox.sip.server.ISIPCallRepositoryEventSinkListenerUI;
import com.belrozo.videobox.sip.server.SipBlockManager;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class VideomailPlayerFragment extends ZMDialogFragment {
    /**
     * Equals the class name that show, dismiss and findFragment pass directly as the fragment tag.
     */
    private static final String TAG = VideomailPlayerFragment.class.getName();
    private static final String MEDIA_FILE_ITEM_KEY = "media_file_item";
    private static final String MEDIA_OWNER_ITEM_ID_KEY = "media_owner_item_id";
    private static final String MEDIA_CAN_DOWNLOAD_KEY = "media_can_download";

    /**
     * Null until preparePlayer finds a local file, and null again after savePlaybackState releases
     * it.
     */
    private com.google.android.exoplayer2.SimpleExoPlayer player;
    private PlayerView playerView;
    private ProgressBar progressBar;
    private PlaybackListener playbackListener;
    private boolean playWhenReady = false;
    private int mediaItemIndex = 0;
    /**
     * These three are written by savePlaybackState and replayed by preparePlayer. A fresh fragment
     * starts paused at window 0, position 0.
     */
    private long playbackPosition = 0;
    /**
     * Set by preparePlayer. startPlayback, getDuration and getPosition check it together with
     * player != null.
     */
    private boolean isPrepared = false;
    private CmmSIPMediaFileItemBean mediaFileItem;
    private PlayerEventListener playerEventListener;
    private ImageView coverImageView;
    private String ownerItemId;
    /**
     * Besides arriving through the arguments, this flag decides in deleteMediaFile whether the
     * file is removed when the view goes away.
     */
    private boolean canDownload;

    private final ISIPCallRepositoryEventSinkListenerUI.CallRepositoryListener sinkListener = new ISIPCallRepositoryEventSinkListenerUI.SimpleCallRepositoryListener() {
        @Override
        public void onMediaFileDownloadResult(PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto, int errorCode, int reqId) {
            super.onMediaFileDownloadResult(mediaFileItemProto, errorCode, reqId);
            // The repository reports results for any item, so events without a bean or for another
            // id are ignored.
            if (mediaFileItem == null || mediaFileItemProto == null) {
                return;
            }
            if (StringUtils.isSameString(mediaFileItemProto.getId(), mediaFileItem.getId()) == false) {
                return;
            }
            if (errorCode == 0) {
                // The bean is refreshed from the proto before the local check. Playback is
                // prepared only once the refreshed bean says the file is stored locally.
                mediaFileItem.fromProto(mediaFileItemProto);
                if (mediaFileItem.isFileInLocal()) {
                    progressBar.setVisibility(View.GONE);
                    removeCoverImage();
                    preparePlayer();
                }
            } else if (errorCode == 201) {
                // no permission to download
                ZMToast.showToast(getString(R.string.zm_pbx_voicemail_download_no_permission_msg_330349), Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onMediaAttachmentDownloadResult(String callId, int operationType, int reqId, PhoneProtos.CmmSIPMediaFileItemProto mediaFileItemProto) {
            super.onMediaAttachmentDownloadResult(callId, operationType, reqId, mediaFileItemProto);
            if (mediaFileItem == null || mediaFileItemProto == null) {
                return;
            }
            if (StringUtils.isSameString(mediaFileItemProto.getId(), mediaFileItem.getId()) == false) {
                return;
            }
            if (operationType == 0) {
                mediaFileItem.fromProto(mediaFileItemProto);
                // The cover is shown only when the refreshed bean reports the attachment as local.
                // showCoverImage then also skips it if the player is already playing.
                if (mediaFileItem.isAttachmentFileInLocal()) {
                    showCoverImage(mediaFileItemProto.getAttachmentLocalFilePath());
                }
            }

        }
    };


    public static void dismiss(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }
        Fragment thisFragment = fragmentManager.findFragmentByTag(VideomailPlayerFragment.class.getName());
        if (thisFragment == null) {
            return;
        }
        // commitAllowingStateLoss lets the removal run even after the activity has saved its
        // state, where a plain commit would throw.
        fragmentManager.beginTransaction().remove(thisFragment).commitAllowingStateLoss();
    }

    /**
     * The ownerType argument is stored under MEDIA_OWNER_ITEM_ID_KEY and read back as ownerItemId.
     * A null manager or item returns without adding anything. The listener is set on the instance,
     * not in the arguments, so a fragment recreated by the system starts without one.
     */
    public static void show(@Nullable FragmentManager fragmentManager, int containerViewId, String ownerType, CmmSIPMediaFileItemBean item, boolean canDownload, PlaybackListener playbackListener) {
        if (fragmentManager == null) {
            return;
        }
        if (item == null) {
            return;
        }

        VideomailPlayerFragment fragment = new VideomailPlayerFragment();
        Bundle args = new Bundle();
        args.putParcelable(MEDIA_FILE_ITEM_KEY, item);
        args.putString(MEDIA_OWNER_ITEM_ID_KEY, ownerType);
        args.putBoolean(MEDIA_CAN_DOWNLOAD_KEY, canDownload);
        fragment.setArguments(args);
        fragment.setPlaybackListener(playbackListener);
        // commit is asynchronous, so findFragment called right after show can still return null
        // until the transaction runs.
        fragmentManager.beginTransaction().add(containerViewId, fragment, VideomailPlayerFragment.class.getName()).commit();
    }

    public static void start(@NonNull ZMActivity activity) {
        // Opens the fragment with no arguments, so mediaFileItem stays null unless
        // setMediaFileItem is called, and initPlayerView then starts no downloads.
        SimpleActivity.show(activity, VideomailPlayerFragment.class.getName(), null, 0);
    }

    public static VideomailPlayerFragment findFragment(FragmentManager fragmentManager) {
        // Unlike show and dismiss, this does not check for a null manager, so the caller must pass
        // one.
        Fragment fragment = fragmentManager.findFragmentByTag(VideomailPlayerFragment.class.getName());
        if (fragment instanceof VideomailPlayerFragment) {
            return (VideomailPlayerFragment) fragment;
        }
        return null;
    }

    private void initData() {
        Bundle args = getArguments();
        if (args != null) {
            mediaFileItem = args.getParcelable(MEDIA_FILE_ITEM_KEY);
            ownerItemId = args.getString(MEDIA_OWNER_ITEM_ID_KEY);
            canDownload = args.getBoolean(MEDIA_CAN_DOWNLOAD_KEY);
        }
    }

    private void deleteMediaFile() {
        // The file is deleted only when canDownload is false, an item is present and an owner id
        // was supplied.
        if (canDownload) {
            return;
        }
        if (mediaFileItem == null) {
            return;
        }

        if (StringUtils.isEmptyOrNull(ownerItemId)) {
            return;
        }

        boolean deleteResult = SipBlockManager.getInstance().deleteMediaFile(mediaFileItem.getId(), mediaFileItem.getOwnerType());
        ZMLog.i(TAG, "fileId:%s,deleteResult:%b", mediaFileItem, deleteResult);
        // The owner item is removed only if the media file deletion reports success, and it is
        // passed as a one-element id list.
        if (deleteResult) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(ownerItemId);
            SipBlockManager.getInstance().deleteOwnerItems(ids, false);
        }
    }

    /**
     * 请求下载文件
     */
    public void requestDownload() {
        if (mediaFileItem == null) {
            return;
        }
        // Needs the view from onCreateView, since progressBar is set there. sinkListener hides the
        // bar again once the file is local.
        progressBar.setVisibility(View.VISIBLE);
        SipBlockManager.getInstance().requestMediaFileDownload(mediaFileItem.getId(), mediaFileItem.getOwnerType());
        if (playbackListener != null) {
            playbackListener.onDownloadRequested();
        }
    }

    /**
     * 是否下载成功
     */
    public boolean isFileDownloaded() {
        return mediaFileItem != null && mediaFileItem.isFileInLocal();
    }

    public boolean isFileDownloading() {
        return mediaFileItem != null && mediaFileItem.isFileDownloading();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    public void startPlayback() {
        // When already prepared, a player in the ended state is rewound to the start so that play
        // restarts the file.
        if (player != null && isPrepared) {
            // 4: playback ended
            if (player.getPlaybackState() == 4) {
                player.seekTo(0);
            }
            player.play();
        } else {
            // Otherwise the player is prepared, and a retry is posted to the view's message queue.
            // The retry calls back only if preparation succeeded, so with no local file it stops
            // after one attempt instead of looping.
            preparePlayer();
            playerView.post(new Runnable() {
                @Override
                public void run() {
                    if (player != null && isPrepared) {
                        startPlayback();
                    }
                }
            });

        }
    }

    public void seekTo(int secondPosition) {
        if (player != null) {
            // Takes seconds; for example, 12 becomes 12000 ms for ExoPlayer.
            player.seekTo(secondPosition * 1000L);
        }
    }

    public long getDuration() {
        // Converts ms to whole seconds, so 65400 ms gives 65. Before the player is prepared, or
        // while ExoPlayer reports a negative unknown duration, the result is <= 0 and the bean's
        // stored duration is used instead.
        long duration = (player != null && isPrepared) ? player.getDuration() / 1000 : 0;
        if (duration <= 0 && mediaFileItem != null) {
            duration = mediaFileItem.getFileDuration();
        }
        return duration;
    }

    public long getPosition() {
        if (player != null && isPrepared) {
            // Also truncated to whole seconds; 0 when no prepared player exists.
            return player.getContentPosition() / 1000;
        }
        return 0;
    }

    public void setPlaybackListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    public void setMediaFileItem(CmmSIPMediaFileItemBean mediaFileItem) {
        // When arguments are present, initData in onViewCreated overwrites this value.
        this.mediaFileItem = mediaFileItem;
    }

    private void removeCoverImage() {
        if (coverImageView == null) {
            return;
        }
        // The cover lives in PlayerView's overlay frame, which sits above the video surface.
        FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
        if (overlayFrameLayout != null) {
            overlayFrameLayout.removeView(coverImageView);
        }
    }

    private void showCoverImage(String filePath) {
        if (StringUtils.isEmptyOrNull(filePath)) {
            return;
        }
        // A cover is never put over a video that is already playing.
        if (player != null && player.isPlaying()) {
            return;
        }
        if (coverImageView == null) {
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            if (overlayFrameLayout != null) {
                coverImageView = new ImageView(getContext());
                coverImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                overlayFrameLayout.addView(coverImageView, params);
            }
        }
        // createFromPath yields null for a file that cannot be decoded, which leaves the current
        // cover as it is.
        Drawable drawable = Drawable.createFromPath(filePath);
        if (drawable != null) {
            coverImageView.setImageDrawable(drawable);
        }
    }

    private void initPlayerView() {
        // getResources needs an attached fragment, so setup stops when the fragment is not added.
        if (!isAdded()) {
            return;
        }
        playerView.setBackgroundColor(getResources().getColor(R.color.zm_black));
        if (playerView.getVideoSurfaceView() != null) {
            playerView.getVideoSurfaceView().setContentDescription(getResources().getString(R.string.zm_sip_accessbility_video_player_290287));
        }
        playerEventListener = new PlayerEventListener();

        if (mediaFileItem != null) {
            //尽量显示视频封面图
            if (!mediaFileItem.isAttachmentFileInLocal()) {
                SipBlockManager.getInstance().requestAttachmentDownload(mediaFileItem.getId(), mediaFileItem.getOwnerType());
            } else if (mediaFileItem.isAttachmentFileInLocal() && !mediaFileItem.isFileInLocal()) {
                showCoverImage(mediaFileItem.getAttachmentLocalFilePath());
            }
            // A missing video starts a download with the spinner visible. A local video just hides
            // the spinner, and the lifecycle callbacks then prepare it.
            if (!mediaFileItem.isFileInLocal()) {
                requestDownload();
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private void preparePlayer() {
        // Preparation needs a local path; without one, the method returns and leaves player and
        // isPrepared untouched.
        String fileLocalPath = mediaFileItem != null && mediaFileItem.isFileInLocal() ? mediaFileItem.getLocalFileName() : null;
        if (StringUtils.isEmptyOrNull(fileLocalPath)) {
            return;
        }
        // The player is built once per release cycle, and the audio attributes are applied only at
        // build. The false argument means the player does not handle audio focus itself.
        if (player == null) {
            player = new com.google.android.exoplayer2.SimpleExoPlayer.Builder(requireActivity()).build();
            com.google.android.exoplayer2.audio.AudioAttributes.Builder parametersBuilder =
                    new com.google.android.exoplayer2.audio.AudioAttributes.Builder();
            parametersBuilder.setUsage(2);
            player.setAudioAttributes(parametersBuilder.build(), false);
        }
        if (playerView != null) {
            playerView.setPlayer(player);
        }
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(Uri.parse(fileLocalPath));
        if (playerEventListener != null) {
            player.addListener(playerEventListener);
        }
        player.setMediaItem(mediaItem);
        player.setPlayWhenReady(playWhenReady);
        // Resumes from the saved spot; for example, stopping at 30000 ms and starting again seeks
        // back to 30000.
        player.seekTo(mediaItemIndex, playbackPosition);
        player.prepare();
        isPrepared = true;
    }

    private void savePlaybackState() {
        if (player != null) {
            // The state is read before release, because release invalidates the player. Nulling
            // player makes the next preparePlayer build a new one.
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            mediaItemIndex = player.getCurrentWindowIndex();
            if (playerEventListener != null) {
                player.removeListener(playerEventListener);
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sip_videomail_player, container, false);
        playerView = view.findViewById(R.id.playerView);
        progressBar = view.findViewById(R.id.progress);
        // Pairs with removeListener in onDestroyView, so download events only reach a fragment
        // that has a view.
        SipBlockManager.getInstance().addListener(sinkListener);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        playerEventListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The file is deleted while the listener is still registered, just before it is removed.
        deleteMediaFile();
        SipBlockManager.getInstance().removeListener(sinkListener);
        playbackListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // From Android N on, an activity can stay visible while paused, so release moves to onStop
        // there. Older versions release here.
        if (!ZmOsUtils.isAtLeastN()) {
            savePlaybackState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player == null check skips a rebuild when the preceding pause did not release
        // anything.
        if (!ZmOsUtils.isAtLeastN() && player == null) {
            preparePlayer();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (ZmOsUtils.isAtLeastN()) {
            preparePlayer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (ZmOsUtils.isAtLeastN()) {
            savePlaybackState();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initPlayerView();
    }

    private class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            ZMLog.d(TAG, "onIsPlayingChanged,%b ", isPlaying);
            if (playbackListener != null) {
                playbackListener.onIsPlayingChanged(isPlaying);
            }
            // exo_play is PlayerView's play button. It is hidden from accessibility while playing
            // and restored when playback stops.
            View playButton = getView().findViewById(R.id.exo_play);
            if (playButton != null) {
                playButton.setImportantForAccessibility(isPlaying ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            }
        }

        @Override
        public void onPlaybackStateChanged(final int state) {
            // Maps ExoPlayer's state codes 1 to 4 to names for the log only.
            String stateString = StringUtils.concat("changed state to ", (state == 1 ? "ExoPlayer.STATE_IDLE      -"
                    : state == 2 ? "ExoPlayer.STATE_BUFFERING -"
                    : state == 3 ? "ExoPlayer.STATE_READY     -"
                    : state == 4 ? "ExoPlayer.STATE_ENDED     -"
                    : "UNKNOWN_STATE             -"));
            ZMLog.d(TAG, stateString);
            // 3: ready
            if (state == 3) {
                // Posting runs the UI work after this callback returns. A tap on the video surface
                // only pauses and never resumes playback.
                playerView.post(new Runnable() {
                    @Override
                    public void run() {
                        playerView.showController();
                        if (playerView.getVideoSurfaceView() != null) {
                            playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (player == null) {
                                        return;
                                    }
                                    if (player.isPlaying()) {
                                        player.pause();
                                    }
                                }
                            });
                        }
                    }
                });

            }
        }
    }


    public interface PlaybackListener {
        void onDownloadRequested();

        void onIsPlayingChanged(boolean isPlaying);
    }
}
