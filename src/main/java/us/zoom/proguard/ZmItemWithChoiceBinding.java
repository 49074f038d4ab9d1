/*
 * View binding for the choice-item layout, holding its LinearLayout root, icon and title. The
 * inflate methods always inflate detached and then hand the root to bind. bind looks up each
 * required child by ID and throws if any of them is absent.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemWithChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    public final TextView txtTitle;

    private ZmItemWithChoiceBinding(LinearLayout rootView, ImageView imgIcon,
                                    TextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmItemWithChoiceBinding inflate (LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false and then adds the view by hand when asked, so parent must
     * be non-null whenever attachToParent is true.
     */
    public static ZmItemWithChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_item_with_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmItemWithChoiceBinding bind(View rootView) {
        int id;
        // id always holds the ID looked up last, so when the block is left, the exception names
        // the first child that was missing. The cast also requires the root to be a LinearLayout.
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon != null) {
                id = R.id.txtTitle;
                TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                if (txtTitle != null) {
                    return new ZmItemWithChoiceBinding((LinearLayout) rootView, imgIcon, txtTitle);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
