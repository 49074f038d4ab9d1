/*
 * Binds the video-unit label layout to typed fields: a Lottie animation, four icons and two text
 * views inside a LinearLayout root. inflate builds the tree and hands it to bind, which looks up
 * each child in declaration order. The first child that cannot be found stops the lookup, and its
 * resource name goes into the exception. getRoot returns the root layout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * rootView is declared among the public view fields but stays private; getRoot is the only way to
 * reach it.
 */
public final class VideoUnitLabelBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animAudioConnectStatus;
    @NonNull
    public final ImageView imgAudio;
    @NonNull
    public final ImageView imgAudioConnectStatus;
    @NonNull
    public final ImageView imgNetwork;
    @NonNull
    public final ImageView imgSpotlight;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtAudioConnectStatus;
    @NonNull
    public final ZMCommonTextView txtName;

    private VideoUnitLabelBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animAudioConnectStatus, @NonNull ImageView imgAudio, @NonNull ImageView imgAudioConnectStatus, @NonNull ImageView imgNetwork, @NonNull ImageView imgSpotlight, @NonNull ZMCommonTextView txtAudioConnectStatus, @NonNull ZMCommonTextView txtName) {
        this.rootView = rootView;
        this.animAudioConnectStatus = animAudioConnectStatus;
        this.imgAudio = imgAudio;
        this.imgAudioConnectStatus = imgAudioConnectStatus;
        this.imgNetwork = imgNetwork;
        this.imgSpotlight = imgSpotlight;
        this.txtAudioConnectStatus = txtAudioConnectStatus;
        this.txtName = txtName;
    }

    @NonNull
    public static VideoUnitLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoUnitLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; the root is added to parent only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_layout_video_unit_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoUnitLabelBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            // id is reassigned before every lookup, so after a break it names the view that was
            // missing; for example, an absent imgNetwork reports imgNetwork even though the first
            // three views were found.
            id = R.id.animAudioConnectStatus;
            LottieAnimationView animAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (animAudioConnectStatus == null) {
                break missingId;
            }

            id = R.id.imgAudio;
            ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgAudio == null) {
                break missingId;
            }

            id = R.id.imgAudioConnectStatus;
            ImageView imgAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgAudioConnectStatus == null) {
                break missingId;
            }

            id = R.id.imgNetwork;
            ImageView imgNetwork = ViewBindings.findChildViewById(rootView, id);
            if (imgNetwork == null) {
                break missingId;
            }

            id = R.id.imgSpotlight;
            ImageView imgSpotlight = ViewBindings.findChildViewById(rootView, id);
            if (imgSpotlight == null) {
                break missingId;
            }

            id = R.id.txtAudioConnectStatus;
            ZMCommonTextView txtAudioConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtAudioConnectStatus == null) {
                break missingId;
            }

            id = R.id.txtName;
            ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children are found, so a wrong
            // root type fails here rather than earlier.
            return new VideoUnitLabelBinding((LinearLayout) rootView, animAudioConnectStatus,
                    imgAudio, imgAudioConnectStatus, imgNetwork, imgSpotlight, txtAudioConnectStatus,
                    txtName);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
