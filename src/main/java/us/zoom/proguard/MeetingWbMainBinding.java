/*
 * Binds the inflated meeting web layout to its FrameLayout root and its four required child views.
 * Both inflate overloads inflate the view detached, add it to root themselves only if asked, and
 * then hand it to bind. bind looks up each id in turn; the first id that is not found ends the
 * lookup and throws NullPointerException with that id's resource name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingWbMainBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnClose;
    public final ConstraintLayout clTitle;
    public final FrameLayout containerWebview;
    public final ImageView ibRefresh;
    private final FrameLayout rootView;

    /**
     * Takes the root first, then the child views in the order bind finds them.
     */
    private MeetingWbMainBinding(FrameLayout frameLayout, Button button, ConstraintLayout constraintLayout, FrameLayout frameLayout2, ImageView imageView) {
        this.rootView = frameLayout;
        this.btnClose = button;
        this.clTitle = constraintLayout;
        this.containerWebview = frameLayout2;
        this.ibRefresh = imageView;
    }

    public static MeetingWbMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * root may be null only when attachToParent is false; otherwise root.addView throws
     * NullPointerException.
     */
    public static MeetingWbMainBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_meetingwb_main, root, false);
        if (attachToParent) {
            root.addView(view);
        }
        return MeetingWbMainBinding.bind(view);
    }

    /**
     * The view passed in must itself be a FrameLayout, because it is cast to one to become the
     * root.
     */
    public static MeetingWbMainBinding bind(View view) {
        // id holds the last looked-up view id so the error can name the missing one
        int id = R.id.btnClose;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.clTitle;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (constraintLayout != null) {
                id = R.id.container_webview;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.ibRefresh;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        return new MeetingWbMainBinding((FrameLayout) view, button, constraintLayout, frameLayout, imageView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view; for example, if
        // container_webview is missing, that name is reported even though btnClose and clTitle
        // were found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
