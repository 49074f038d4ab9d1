/*
 * Binds a layout made of two ImageView buttons, an EditText and a search icon, giving typed access
 * to each. inflate creates the layout and hands it to bind, which finds the four children by ID in
 * order. If one is missing, bind fails with a NullPointerException naming the first missing view.
 * The root LinearLayout serves as both the private rootView returned by getRoot and the public
 * rootLayout field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class MeetingSearchBarBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView btnCancel2;
    public final ImageView btnClearSearchView;
    public final EditText edtSearch;
    public final ImageView imgSearch;
    public final LinearLayout rootLayout;
    private final LinearLayout rootView;

    /**
     * Parameters arrive by position from bind, and the first and last are the same root object.
     */
    private MeetingSearchBarBinding(LinearLayout linearLayout, ImageView imageView, ImageView btnClearSearchView, EditText editText, ImageView imgSearch, LinearLayout rootLayout) {
        this.rootView = linearLayout;
        this.btnCancel2 = imageView;
        this.btnClearSearchView = btnClearSearchView;
        this.edtSearch = editText;
        this.imgSearch = imgSearch;
        this.rootLayout = rootLayout;
    }

    /**
     * No parent is given, so the result is never attached; the caller adds getRoot() where needed.
     */
    public static MeetingSearchBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static MeetingSearchBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToParent false so that attaching stays under the
        // caller's control; when attachToParent is true, viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.zm_meeting_search_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MeetingSearchBarBinding bind(View view) {
        // id holds the ID currently being looked up so a missing view can be reported by name
        int id = R.id.btnCancel2;
        // Lookups stop at the first null. For example, with edtSearch absent, btnCancel2 and
        // btnClearSearchView are found, and id is R.id.edtSearch when the throw is reached.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.btnClearSearchView;
            ImageView btnClearSearchView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnClearSearchView != null) {
                id = R.id.edtSearch;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
                if (editText != null) {
                    id = R.id.imgSearch;
                    ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgSearch != null) {
                        // The root is cast only after all four children are found. A root that is
                        // not a LinearLayout throws ClassCastException here instead of the
                        // missing-view exception.
                        LinearLayout linearLayout = (LinearLayout) view;
                        return new MeetingSearchBarBinding(linearLayout, imageView, btnClearSearchView, editText, imgSearch, linearLayout);
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName needs the valid ID left in id to build
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
