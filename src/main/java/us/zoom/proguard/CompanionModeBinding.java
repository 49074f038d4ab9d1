/*
 * Wraps the zm_companion_mode_view layout, whose root must be a RelativeLayout containing a
 * ZMCommonTextView with id txtTopic. inflate loads the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind. bind looks up the text view and pairs it with the root,
 * or throws a NullPointerException if the text view is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class CompanionModeBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ZMCommonTextView txtTopic;

    private CompanionModeBinding(RelativeLayout view, ZMCommonTextView textView) {
        this.rootView = view;
        this.txtTopic = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static CompanionModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. It is still handed to the inflater
     * when attaching is skipped, so the root gets layout params built for that parent type.
     */
    public static CompanionModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_companion_mode_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CompanionModeBinding bind(View view) {
        int id = R.id.txtTopic;
        ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
        if (zMCommonTextView != null) {
            return new CompanionModeBinding((RelativeLayout) view, zMCommonTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
