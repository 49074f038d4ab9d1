/*
 * Binds the barge menu node row layout to typed fields so callers avoid repeated findViewById
 * calls. The inflate methods build the layout unattached, optionally add it to the given parent,
 * and then pass the root to bind. bind looks up four required children in a fixed order and stops
 * at the first one that is missing, throwing an exception that names its resource. The root view
 * is cast to ConstraintLayout and exposed both through getRoot and as contentLayout.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class BargeMenuNodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMCommonTextView menuDesc;
    @NonNull
    public final View menuDivider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ZMCommonTextView menuText;
    @NonNull
    public final ZMCommonTextView verifiedText;

    private BargeMenuNodeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ZMCommonTextView menuDesc,
                                 @NonNull View menuDivider,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull ZMCommonTextView menuText,
                                 @NonNull ZMCommonTextView verifiedText) {
        this.rootView = rootView;
        this.menuDesc = menuDesc;
        this.menuDivider = menuDivider;
        this.contentLayout = contentLayout;
        this.menuText = menuText;
        this.verifiedText = verifiedText;
    }

    @NonNull
    public static BargeMenuNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false creates the row without a parent's layout params and
        // leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BargeMenuNodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflation never attaches, so the row is added by hand below. With attachToParent true
        // the parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.zm_item_conference_barge_menu_node_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BargeMenuNodeBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the error message names the first missing
        // view. For example, if menu_text is absent, id is still R.id.menu_text when the lookup
        // fails.
        int id = R.id.menu_desc;
        ZMCommonTextView menuDesc = ViewBindings.findChildViewById(rootView, id);
        if (menuDesc != null) {
            id = R.id.menu_divider;
            View menuDivider = ViewBindings.findChildViewById(rootView, id);
            if (menuDivider != null) {
                // The root itself must be a ConstraintLayout, or this cast throws a
                // ClassCastException.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.menu_text;
                ZMCommonTextView menuText = ViewBindings.findChildViewById(rootView, id);
                if (menuText != null) {
                    id = R.id.tv_verified;
                    ZMCommonTextView verifiedText = ViewBindings.findChildViewById(rootView, id);
                    if (verifiedText != null) {
                        return new BargeMenuNodeBinding(contentLayout, menuDesc, menuDivider, contentLayout, menuText, verifiedText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
