/*
 * Holds typed references to the children of the inflated audio tip layout, so callers don't need
 * their own findViewById calls. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each of the eight required child views by ID in turn and fails fast with a
 * NullPointerException naming the first one that is absent. The root must be a LinearLayout,
 * because bind casts it without checking.
 */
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

public final class AudioTipLayoutBinding implements ViewBinding {

    /**
     * All public view fields are non-null once construction succeeds, because bind reaches the
     * constructor only after every lookup has found its view.
     */
    public final TextView btnCallMe;

    public final LinearLayout btnCallViaVoIP;

    public final TextView btnDialIn;

    public final LinearLayout btnDisconnectVoIP;

    public final TextView btnMutePhone;

    public final LinearLayout btnSwitchAudioSource;

    public final ProgressBar progressCallVoIP;

    public final TextView txtCallViaVoIP;

    /**
     * Root view, cast from the view passed to bind, and returned by getRoot as ViewBinding
     * requires.
     */
    private final LinearLayout root;

    /**
     * Private, so instances only come from bind, which has already checked that every view is
     * present.
     */
    private AudioTipLayoutBinding(LinearLayout root, TextView btnCallMe,
                                  LinearLayout btnCallViaVoIP, TextView btnDialIn,
                                  LinearLayout btnDisconnectVoIP, TextView btnMutePhone,
                                  LinearLayout btnSwitchAudioSource, ProgressBar progressCallVoIP,
                                  TextView txtCallViaVoIP) {
        this.root = root;
        this.btnCallMe = btnCallMe;
        this.btnCallViaVoIP = btnCallViaVoIP;
        this.btnDialIn = btnDialIn;
        this.btnDisconnectVoIP = btnDisconnectVoIP;
        this.btnMutePhone = btnMutePhone;
        this.btnSwitchAudioSource = btnSwitchAudioSource;
        this.progressCallVoIP = progressCallVoIP;
        this.txtCallViaVoIP = txtCallViaVoIP;
    }

    /**
     * Inflates with no parent, so layout parameters declared on the layout's root are not applied,
     * and the caller must attach the returned root itself.
     */
    public static AudioTipLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for attachToParent adds the view to viewGroup, which must then be non-null.
     */
    public static AudioTipLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false even when attaching. The parent is then used only to
        // build layout parameters, and the returned view is the layout root rather than the
        // parent. addView then attaches it explicitly.
        View inflate = layoutInflater.inflate(R.layout.zm_audio_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous one's null check, so the lookups run in
     * declaration order and stop at the first missing view. For example, if btnCallMe and
     * btnCallViaVoIP are found but btnDialIn is not, id becomes R.id.btnDialIn and the remaining
     * five lookups never run.
     */
    public static AudioTipLayoutBinding bind(View view) {
        int id;
        TextView btnCallMe = (TextView) ViewBindings.findChildViewById(view, R.id.btnCallMe);
        if (btnCallMe != null) {
            LinearLayout btnCallViaVoIP = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCallViaVoIP);
            if (btnCallViaVoIP != null) {
                TextView btnDialIn = (TextView) ViewBindings.findChildViewById(view, R.id.btnDialIn);
                if (btnDialIn != null) {
                    LinearLayout btnDisconnectVoIP = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnDisconnectVoIP);
                    if (btnDisconnectVoIP != null) {
                        TextView btnMutePhone = (TextView) ViewBindings.findChildViewById(view, R.id.btnMutePhone);
                        if (btnMutePhone != null) {
                            LinearLayout btnSwitchAudioSource = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnSwitchAudioSource);
                            if (btnSwitchAudioSource != null) {
                                ProgressBar progressCallVoIP = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressCallVoIP);
                                if (progressCallVoIP != null) {
                                    TextView txtCallViaVoIP = (TextView) ViewBindings.findChildViewById(view, R.id.txtCallViaVoIP);
                                    if (txtCallViaVoIP != null) {
                                        return new AudioTipLayoutBinding((LinearLayout) view, btnCallMe, btnCallViaVoIP, btnDialIn, btnDisconnectVoIP, btnMutePhone, btnSwitchAudioSource, progressCallVoIP, txtCallViaVoIP);
                                    }
                                    // id holds the ID of the first missing view, so the exception
                                    // names exactly that resource.
                                    id = R.id.txtCallViaVoIP;
                                } else {
                                    id = R.id.progressCallVoIP;
                                }
                            } else {
                                id = R.id.btnSwitchAudioSource;
                            }
                        } else {
                            id = R.id.btnMutePhone;
                        }
                    } else {
                        id = R.id.btnDisconnectVoIP;
                    }
                } else {
                    id = R.id.btnDialIn;
                }
            } else {
                id = R.id.btnCallViaVoIP;
            }
        } else {
            id = R.id.btnCallMe;
        }
        // Reached from every failing branch; getResourceName turns the stored id into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
