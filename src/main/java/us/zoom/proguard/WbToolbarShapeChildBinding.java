/*
 * Binds the zm_wb_toolbar_popup_shape_child layout, whose views ivChildExpand, llTitle, rvShapes
 * and tvName are found under a root view and kept as fields. inflate adds the layout directly into
 * the given parent and binds that parent as the root. bind can also be called on any view that
 * already holds those children.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WbToolbarShapeChildBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView ivChildExpand;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final RecyclerView rvShapes;
    @NonNull
    public final TextView tvName;

    private WbToolbarShapeChildBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = view;
        this.ivChildExpand = imageView;
        this.llTitle = linearLayout;
        this.rvShapes = recyclerView;
        this.tvName = textView;
    }

    @NonNull
    public static WbToolbarShapeChildBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflating with a parent attaches the layout's views to it, so the parent itself is the
        // view searched and returned by getRoot; a null parent throws a NullPointerException with
        // the message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_wb_toolbar_popup_shape_child, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static WbToolbarShapeChildBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so the exception after the nested
        // checks names the first missing view; for example, if ivChildExpand is found but llTitle
        // is not, i is R.id.llTitle when the throw runs.
        int i = R.id.ivChildExpand;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.llTitle;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = R.id.rvShapes;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.tvName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        return new WbToolbarShapeChildBinding(view, imageView, linearLayout, recyclerView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
