package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * View binding for the zm_audio_tip layout, whose root must be a LinearLayout holding all eight
 * child views.
 */
public final class AudioTipLayoutBinding implements ViewBinding {

    public final TextView btnCallMe;

    public final LinearLayout btnCallViaVoIP;

    public final TextView btnDialIn;

    public final LinearLayout btnDisconnectVoIP;

    public final TextView btnMutePhone;

    public final LinearLayout btnSwitchAudioSource;

    public final ProgressBar progressCallVoIP;

    public final TextView txtCallViaVoIP;

    private final LinearLayout root;

    private AudioTipLayoutBinding(LinearLayout linearLayout, TextView textView,
                                  LinearLayout linearLayout2, TextView textView2,
                                  LinearLayout linearLayout3, TextView textView3,
                                  LinearLayout linearLayout4, ProgressBar progressBar,
                                  TextView textView4) {
        this.root = linearLayout;
        this.btnCallMe = textView;
        this.btnCallViaVoIP = linearLayout2;
        this.btnDialIn = textView2;
        this.btnDisconnectVoIP = linearLayout3;
        this.btnMutePhone = textView3;
        this.btnSwitchAudioSource = linearLayout4;
        this.progressCallVoIP = progressBar;
        this.txtCallViaVoIP = textView4;
    }

    public static AudioTipLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout params from a parent are not applied.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for z adds the view to viewGroup, which must then be non-null.
     */
    public static AudioTipLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_audio_tip, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child in order; the first one missing stops the lookup.
     */
    public static AudioTipLayoutBinding bind(View view) {
        int i;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnCallMe);
        if (textView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCallViaVoIP);
            if (linearLayout != null) {
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnDialIn);
                if (textView2 != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDisconnectVoIP);
                    if (linearLayout2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.btnMutePhone);
                        if (textView3 != null) {
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSwitchAudioSource);
                            if (linearLayout3 != null) {
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressCallVoIP);
                                if (progressBar != null) {
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtCallViaVoIP);
                                    if (textView4 != null) {
                                        return new AudioTipLayoutBinding((LinearLayout) view, textView, linearLayout, textView2, linearLayout2, textView3, linearLayout3, progressBar, textView4);
                                    }
                                    // i holds the ID of the first missing view, so the exception
                                    // names exactly that resource.
                                    i = R.id.txtCallViaVoIP;
                                } else {
                                    i = R.id.progressCallVoIP;
                                }
                            } else {
                                i = R.id.btnSwitchAudioSource;
                            }
                        } else {
                            i = R.id.btnMutePhone;
                        }
                    } else {
                        i = R.id.btnDisconnectVoIP;
                    }
                } else {
                    i = R.id.btnDialIn;
                }
            } else {
                i = R.id.btnCallViaVoIP;
            }
        } else {
            i = R.id.btnCallMe;
        }
        // A missing child is a layout error, so this throws rather than returning a partial
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
