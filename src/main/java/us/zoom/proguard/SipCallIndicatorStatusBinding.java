/*
 * Binds the SIP call indicator status layout, a LinearLayout holding five status icons for
 * encryption, HD, live transcript, peer-to-peer and quality. Callers get an instance from inflate
 * or bind. bind requires all five icons and otherwise throws with the first missing id, so every
 * field of a constructed binding is non-null.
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

import us.zoom.videomeetings.R;

public final class SipCallIndicatorStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView encryptIcon;

    @NonNull
    public final ImageView hdIcon;

    @NonNull
    public final ImageView liveTranscriptIcon;

    @NonNull
    public final ImageView p2pIcon;

    @NonNull
    public final ImageView qualityIcon;

    /**
     * Only bind calls this, after checking each icon, so no argument reaches it as null.
     */
    private SipCallIndicatorStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView encryptIcon, @NonNull ImageView hdIcon, @NonNull ImageView liveTranscriptIcon, @NonNull ImageView p2pIcon, @NonNull ImageView qualityIcon) {
        this.rootView = rootView;
        this.encryptIcon = encryptIcon;
        this.hdIcon = hdIcon;
        this.liveTranscriptIcon = liveTranscriptIcon;
        this.p2pIcon = p2pIcon;
        this.qualityIcon = qualityIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SipCallIndicatorStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipCallIndicatorStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The root is inflated on its own and then
        // added to parent, so bind's argument stays the indicator root.
        View root = inflater.inflate(R.layout.zm_sip_call_indicator_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipCallIndicatorStatusBinding bind(@NonNull View rootView) {
        // The icons are looked up in the order encrypt, HD, live transcript, P2P, quality, and id
        // keeps the one being tried. If only ivSipCallP2p is missing, the first three lookups
        // succeed and the error names ivSipCallP2p.
        int id = R.id.ivSipCallEncrypt;
        ImageView encryptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (encryptIcon != null) {
            id = R.id.ivSipCallHd;
            ImageView hdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (hdIcon != null) {
                id = R.id.ivSipCallLiveTranscript;
                ImageView liveTranscriptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (liveTranscriptIcon != null) {
                    id = R.id.ivSipCallP2p;
                    ImageView p2pIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (p2pIcon != null) {
                        id = R.id.ivSipCallQuality;
                        ImageView qualityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (qualityIcon != null) {
                            // The cast requires the root to be a LinearLayout.
                            return new SipCallIndicatorStatusBinding((LinearLayout) rootView, encryptIcon, hdIcon, liveTranscriptIcon, p2pIcon, qualityIcon);
                        }
                    }
                }
            }
        }
        // getResourceName maps the failing id to its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
