/*
 * Binds the layout for a spinner's selected item, exposing an icon and a label under a
 * LinearLayout root. Both inflate overloads build the view and pass it to bind, which creates the
 * binding only when both children are found and otherwise throws.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSpinnerSelectedItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgIcon;

    public final ZMCommonTextView txtLabel;

    private ZmSpinnerSelectedItemBinding(LinearLayout linearLayout, ImageView imageView, ZMCommonTextView zMCommonTextView) {
        this.rootView = linearLayout;
        this.imgIcon = imageView;
        this.txtLabel = zMCommonTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ZmSpinnerSelectedItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when attachToParent is true, so a null viewGroup is allowed only when
     * attachToParent is false.
     */
    public static ZmSpinnerSelectedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_spinner_selected_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up imgIcon first and then txtLabel; the first one missing is stored in id and named in
     * the thrown NullPointerException, so a view lacking both reports imgIcon.
     */
    public static ZmSpinnerSelectedItemBinding bind(View view) {
        int id;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imageView != null) {
            ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtLabel);
            if (zMCommonTextView != null) {
                return new ZmSpinnerSelectedItemBinding((LinearLayout) view, imageView, zMCommonTextView);
            }
            id = R.id.txtLabel;
        } else {
            id = R.id.imgIcon;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
