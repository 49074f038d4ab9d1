/*
 * Plays one video given as a path or uri string in a `VideoView` that fills the activity. Playback
 * starts at once under a `MediaController`. `start` passes the string as an intent extra, and
 * `onCreate` reads it back.
 */
package com.belrozo.videobox.mediaplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/** Plays one local video (a path or a content/file uri) full screen, with the platform's controls. */
public class ZMMediaPlayerActivity extends ZMActivity {
    private static final String ARG_PATH = "video_path";

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ZMMediaPlayerActivity.class);
        intent.putExtra(ARG_PATH, path);
        // Starting an activity from a non-activity context requires a new task; without the flag
        // the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(ARG_PATH);
        // Without a path there is nothing to play, so the screen closes at once.
        if (path == null) {
            finish();
            return;
        }
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // Strings with a content or file scheme are parsed as uris; anything else is treated as a
        // file path.
        if (path.startsWith("content:") || path.startsWith("file:")) {
            videoView.setVideoURI(android.net.Uri.parse(path));
        } else {
            videoView.setVideoPath(path);
        }
        videoView.start();
    }
}
