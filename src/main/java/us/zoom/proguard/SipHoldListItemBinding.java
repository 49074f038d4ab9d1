/*
 * Binds the views of the zm_sip_hold_list_item layout into typed fields, so callers avoid repeated
 * findViewById lookups. inflate creates the layout and hands it to bind, which looks up each of
 * the six child views by id and requires all of them. The root must be a RelativeLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PresenceStateView;

import us.zoom.videomeetings.R;

public final class SipHoldListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface declares.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final PresenceStateView presenceStateView;
    @NonNull
    public final LinearLayout subLabelLayout;
    @NonNull
    public final TextView txtLabel;
    @NonNull
    public final TextView txtSubLabel;
    @NonNull
    public final TextView verifiedCallerText;

    private SipHoldListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAction, @NonNull PresenceStateView presenceStateView,
            @NonNull LinearLayout subLabelLayout, @NonNull TextView txtLabel,
            @NonNull TextView txtSubLabel, @NonNull TextView verifiedCallerText) {
        this.rootView = rootView;
        this.ivAction = ivAction;
        this.presenceStateView = presenceStateView;
        this.subLabelLayout = subLabelLayout;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
        this.verifiedCallerText = verifiedCallerText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SipHoldListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against a parent,
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SipHoldListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent still supplies layout params, then adds
        // the view itself when asked. attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.zm_sip_hold_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SipHoldListItemBinding bind(@NonNull View rootView) {
        int id;
        // The checks nest inside a labeled block, and id always holds the id being tested. Falling
        // out of the block therefore leaves the first missing id in it.
        missingId: {
            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction != null) {
                id = R.id.presenceStateView;
                PresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
                if (presenceStateView != null) {
                    id = R.id.subLabelLayout;
                    LinearLayout subLabelLayout = ViewBindings.findChildViewById(rootView, id);
                    if (subLabelLayout != null) {
                        id = R.id.txtLabel;
                        TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
                        if (txtLabel != null) {
                            id = R.id.txtSubLabel;
                            TextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
                            if (txtSubLabel != null) {
                                id = R.id.verifiedCallerText;
                                TextView verifiedCallerText = ViewBindings.findChildViewById(rootView, id);
                                if (verifiedCallerText != null) {
                                    // The root is cast to RelativeLayout, so a root of any other
                                    // type throws ClassCastException.
                                    return new SipHoldListItemBinding((RelativeLayout) rootView, ivAction,
                                            presenceStateView, subLabelLayout, txtLabel, txtSubLabel,
                                            verifiedCallerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails with the resource name of the first missing view instead of returning a partial
        // binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
