/*
 * Reads the caption history file at the path the close-caption helper reports and shows its whole
 * text in a plain alert dialog with an OK button.
 */
package com.belrozo.videobox.view;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** Opens the meeting's full transcript: the captions the meeting has saved so far. */
public class FullTranscriptLauncher {
    public static void show(ZMActivity activity) {
        String path = ZoomMeetingSDKCloseCaptionHelper.getInstance().getClosedCaptionHistorySavedPath();
        String transcript = "";
        // A null path, a directory, a missing file or a failed read all leave the transcript
        // empty, so the dialog still opens, just with no message text.
        if (path != null && new File(path).isFile()) {
            try {
                // The whole file is read into memory at once and decoded as UTF-8.
                transcript = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            } catch (IOException ignored) {
            }
        }
        new AlertDialog.Builder(activity).setMessage(transcript).setPositiveButton(R.string.zm_btn_ok, null).show();
    }
}
