/*
 * Binds the voice-record widget's chronometer text, play button, playback progress bar and record
 * progress bar to fields. inflate adds the layout's views directly into the given parent and then
 * binds against that parent, so the parent becomes the binding's root. bind throws with the
 * resource name of the first of the four IDs it cannot find.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.mm.VoiceTalkRecordProgressBar;

import java.util.Objects;

import us.zoom.videomeetings.R;

public final class VoiceTalkRecordViewBinding implements ViewBinding {
    /**
     * Typed as View because bind accepts any view as the root, including the parent passed to
     * inflate.
     */
    private final View rootView;
    public final TextView chronometer;
    public final ImageButton playImg;
    public final ProgressBar playProgressBar;
    public final VoiceTalkRecordProgressBar processBar;
    private VoiceTalkRecordViewBinding(View rootView, TextView chronometer, ImageButton playImg, ProgressBar playProgressBar, VoiceTalkRecordProgressBar processBar) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.playImg = playImg;
        this.playProgressBar = playProgressBar;
        this.processBar = processBar;
    }
    public static VoiceTalkRecordViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent is required because the layout is inflated into it and then bound from it. A null
        // parent fails here with the message "parent" instead of failing deeper in inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.zm_mm_voice_talk_record_view, parent);
        // Binds parent, not a separate layout root, so getRoot later returns parent, and the
        // lookups find the new views among parent's descendants.
        return bind(parent);
    }
    public static VoiceTalkRecordViewBinding bind(View view) {
        int id = R.id.chronometer;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.play_img;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.play_progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = R.id.processBar;
                    VoiceTalkRecordProgressBar voiceTalkRecordProgressBar = (VoiceTalkRecordProgressBar) ViewBindings.findChildViewById(view, id);
                    if (voiceTalkRecordProgressBar != null) {
                        return new VoiceTalkRecordViewBinding(view, textView, imageButton, progressBar, voiceTalkRecordProgressBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
