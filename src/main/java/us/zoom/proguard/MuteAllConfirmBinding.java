/*
 * Binds the zm_mute_all_confirm layout. inflate builds the view tree, and bind looks up the cancel
 * button, the mute-all button, the allow-unmute check and its panel, keeping them as public final
 * fields. bind either returns a binding with all four views present or throws, so a returned
 * binding never has null fields.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class MuteAllConfirmBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnCancel;
    public final Button btnMuteAll;
    public final ZMCheckedTextView chkAllowUnmute;
    public final LinearLayout panelAllowUnmute;
    private final LinearLayout rootView;

    private MuteAllConfirmBinding(LinearLayout rootView, Button btnCancel, Button btnMuteAll, ZMCheckedTextView chkAllowUnmute, LinearLayout panelAllowUnmute) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnMuteAll = btnMuteAll;
        this.chkAllowUnmute = chkAllowUnmute;
        this.panelAllowUnmute = panelAllowUnmute;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the layout is neither attached nor measured against any
     * container.
     */
    public static MuteAllConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view by hand, so bind receives the
     * inflated root rather than the parent. When attachToParent is true, parent must be non-null.
     */
    public static MuteAllConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mute_all_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MuteAllConfirmBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int i = R.id.btnCancel;
        lookup:
        {
            Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnCancel == null) {
                break lookup;
            }
            i = R.id.btnMuteAll;
            Button btnMuteAll = (Button) ViewBindings.findChildViewById(rootView, i);
            if (btnMuteAll == null) {
                break lookup;
            }
            i = R.id.chkAllowUnmute;
            ZMCheckedTextView chkAllowUnmute = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, i);
            if (chkAllowUnmute == null) {
                break lookup;
            }
            i = R.id.panelAllowUnmute;
            LinearLayout panelAllowUnmute = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (panelAllowUnmute == null) {
                break lookup;
            }
            // The root itself must be a LinearLayout, or this cast throws a ClassCastException.
            return new MuteAllConfirmBinding((LinearLayout) rootView, btnCancel, btnMuteAll, chkAllowUnmute, panelAllowUnmute);
        }
        // Reached only through break. At that point i holds the id of the first missing view in
        // lookup order, and that resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
