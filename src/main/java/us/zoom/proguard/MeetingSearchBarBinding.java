package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binds the views of R.layout.zm_meeting_search_bar; the root LinearLayout is exposed both as
 * getRoot() and as rootLayout.
 */
public final class MeetingSearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView btnCancel2;
    public final ImageView btnClearSearchView;
    public final EditText edtSearch;
    public final ImageView imgSearch;
    public final LinearLayout rootLayout;
    private final LinearLayout rootView;

    private MeetingSearchBarBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, EditText editText, ImageView imageView3, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnCancel2 = imageView;
        this.btnClearSearchView = imageView2;
        this.edtSearch = editText;
        this.imgSearch = imageView3;
        this.rootLayout = linearLayout2;
    }

    public static MeetingSearchBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static MeetingSearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with attachToParent false so that attaching stays under the
        // caller's control; when z is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.zm_meeting_search_bar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * All four child views are required; the first one not found ends the lookup and its resource
     * name goes into the NullPointerException.
     */
    public static MeetingSearchBarBinding bind(View view) {
        // i holds the ID currently being looked up so a missing view can be reported by name
        int i = R.id.btnCancel2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btnClearSearchView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.edtSearch;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                if (editText != null) {
                    i = R.id.imgSearch;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView3 != null) {
                        // The root is cast without a check, so a layout whose root is not a
                        // LinearLayout fails here with ClassCastException rather than a
                        // missing-view error.
                        LinearLayout linearLayout = (LinearLayout) view;
                        // The same root LinearLayout is passed twice, once as rootView and once as
                        // rootLayout.
                        return new MeetingSearchBarBinding(linearLayout, imageView, imageView2, editText, imageView3, linearLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
