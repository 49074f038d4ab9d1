/*
 * View binding for the zm_search_xmpproom_category_item layout. bind requires its single child
 * txtCategoryItem, a ZMSimpleEmojiTextView, and otherwise throws a NullPointerException naming
 * that ID. The root is cast to LinearLayout and returned by getRoot.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class SearchCategoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMSimpleEmojiTextView txtCategoryItem;

    private SearchCategoryItemBinding(LinearLayout rootView,
            ZMSimpleEmojiTextView txtCategoryItem) {
        this.rootView = rootView;
        this.txtCategoryItem = txtCategoryItem;
    }

    @NonNull
    public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchCategoryItemBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the item's own root; a true attachToParent
        // then requires a non-null viewGroup for the addView below.
        View root =
                layoutInflater.inflate(R.layout.zm_search_xmpproom_category_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchCategoryItemBinding bind(@NonNull View view) {
        int id = R.id.txtCategoryItem;
        // The lookup covers the views under the root, not the root itself, so the root cannot
        // serve as txtCategoryItem.
        ZMSimpleEmojiTextView txtCategoryItem = ViewBindings.findChildViewById(view, id);
        if (txtCategoryItem != null) {
            // ClassCastException here if the root is not a LinearLayout.
            return new SearchCategoryItemBinding((LinearLayout) view, txtCategoryItem);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
