/*
 * Binds the views of a bottom-sheet layout: a close button, a title row with an icon and a button,
 * and a recycler list. Callers either use inflate, which hands the new root to bind, or call bind
 * on a root that is already inflated. bind looks up every child by id and throws on the first one
 * that is absent, so a returned binding always holds all six views.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class DomainsBottomSheetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final ZMRecyclerView listView;
    @NonNull
    public final ZMTextView title;
    @NonNull
    public final ZMTextView titleBtn;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final RelativeLayout top;

    private DomainsBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
                                      @NonNull ZMRecyclerView listView, @NonNull ZMTextView title,
                                      @NonNull ZMTextView titleBtn, @NonNull ImageView titleIcon,
                                      @NonNull RelativeLayout top) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.listView = listView;
        this.title = title;
        this.titleBtn = titleBtn;
        this.titleIcon = titleIcon;
        this.top = top;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the layout's top-level RelativeLayout, the same view that bind received.
        return rootView;
    }

    @NonNull
    public static DomainsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DomainsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false here. Inflating with true would return the parent instead
        // of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.zm_domains_bottom_sheet, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DomainsBottomSheetBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btnClose;
            TextView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.list;
            ZMRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title;
            ZMTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleBtn;
            ZMTextView titleBtn = ViewBindings.findChildViewById(rootView, id);
            if (titleBtn == null) {
                break missingId;
            }

            id = R.id.titleIcon;
            ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
            if (titleIcon == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast requires the layout's root
            // element to be a RelativeLayout.
            return new DomainsBottomSheetBinding((RelativeLayout) rootView, btnClose, listView, title,
                    titleBtn, titleIcon, top);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
