/*
 * Binds one tracking field row so callers get its divider and its title, value and description
 * texts as typed fields. The root is a LinearLayout. bind looks up the four children in the order
 * divider, description, title, value, and throws naming the first id it cannot find. The root is
 * stored twice, as rootView and rootLayout.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class TrackingFieldItemBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. Its type is LinearLayout because bind casts the
     * root to that class.
     */
    private final LinearLayout rootView;
    /**
     * Typed as a plain View, so any widget under R.id.divider satisfies bind without a cast.
     */
    public final View divider;
    public final ZMCommonTextView descText;
    public final ZMCommonTextView titleText;
    public final ZMCommonTextView valueText;
    /**
     * The same object as rootView, because bind passes the root for both parameters.
     */
    public final LinearLayout rootLayout;

    private TrackingFieldItemBinding(LinearLayout rootView, View divider,
            ZMCommonTextView descText, ZMCommonTextView titleText, ZMCommonTextView valueText,
            LinearLayout rootLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.descText = descText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

    public static TrackingFieldItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * view.
     */
    public static TrackingFieldItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes attach as false, so the call returns the row root itself. The parent still
        // supplies layout params, and the addView below does any attaching.
        View root = inflater.inflate(R.layout.zm_tracking_field_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so if a lookup returns null, id names the view that was
     * not found.
     */
    public static TrackingFieldItemBinding bind(View rootView) {
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.txtTrackDesc;
            ZMCommonTextView descText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
                id = R.id.txtTrackTitle;
                ZMCommonTextView titleText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.txtTrackValue;
                    ZMCommonTextView valueText = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (valueText != null) {
                        // rootView is cast to LinearLayout only here, after all four children were
                        // found.
                        return new TrackingFieldItemBinding((LinearLayout) rootView,
                                divider,
                                descText,
                                titleText,
                                valueText,
                                (LinearLayout) rootView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the divider and description
        // are found but txtTrackTitle is not, id holds R.id.txtTrackTitle and the value view is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
