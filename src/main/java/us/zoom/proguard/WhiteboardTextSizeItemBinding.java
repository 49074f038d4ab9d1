/*
 * Binds the whiteboard text-size menu item layout, whose LinearLayout root must contain a TextView
 * with ID tvItem. inflate creates the layout and optionally adds it to a parent, and bind throws,
 * naming tvItem, if that view is missing.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class WhiteboardTextSizeItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvItem;
    private WhiteboardTextSizeItemBinding(LinearLayout rootView, TextView tvItem) {
        this.rootView = rootView;
        this.tvItem = tvItem;
    }
    public static WhiteboardTextSizeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public static WhiteboardTextSizeItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. When attachToParent is
        // true the view is added below instead, which requires a non-null parent.
        View inflate = inflater.inflate(R.layout.zm_whiteboard_menu_popup_textsize_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    public static WhiteboardTextSizeItemBinding bind(View view) {
        int id = R.id.tvItem;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The view given to bind is cast to LinearLayout, so binding any other root type
            // throws ClassCastException.
            return new WhiteboardTextSizeItemBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
