/*
 * Binds the clear-all row of the recent-search list, which holds one text view. inflate loads the
 * layout, and bind wraps the root and that view, throwing when the view is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SearchRecentClearAllItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView txtItemRecentSearch;

    private SearchRecentClearAllItemBinding(LinearLayout rootView, TextView txtItemRecentSearch) {
        this.rootView = rootView;
        this.txtItemRecentSearch = txtItemRecentSearch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SearchRecentClearAllItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, then adds the view to parent only when asked; parent must be non-null
     * in that case.
     */
    public static SearchRecentClearAllItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_search_item_recent_search_clear_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout for the cast. If the text view lookup returns null, the
     * thrown message carries the resource name of txt_item_recent_search.
     */
    public static SearchRecentClearAllItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.txt_item_recent_search;
            TextView txtItemRecentSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtItemRecentSearch != null) {
                return new SearchRecentClearAllItemBinding((LinearLayout) rootView, txtItemRecentSearch);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
