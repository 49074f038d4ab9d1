/*
 * View binding for the zm_directory_cate_expand_item layout, a category header row. inflate builds
 * the row from the layout and hands it to bind, which looks up each required child by id and
 * stores it in a public final field. The constructor is private, so bind is the only way to get a
 * binding. A missing child aborts binding with a NullPointerException naming that id, so callers
 * get either a fully populated binding or an exception.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMSimpleEmojiTextView;

import us.zoom.videomeetings.R;

public final class DirectoryCateExpandItemBinding implements ViewBinding{

    private final RelativeLayout root;

    public final ImageView btnRefresh;

    public final LinearLayout contactCountLayout;

    public final ImageView expandIcon;

    /**
     * Same object as the root: bind casts the row's own root view instead of looking up a child,
     * so this field and getRoot return one view.
     */
    public final RelativeLayout cateContainer;

    public final ZMSimpleEmojiTextView cateName;

    public final TextView countText;

    public final TextView unreadCountText;

    private DirectoryCateExpandItemBinding(RelativeLayout root, ImageView btnRefresh,
                                           LinearLayout contactCountLayout, ImageView expandIcon, RelativeLayout cateContainer,
                                           ZMSimpleEmojiTextView cateName, TextView countText, TextView unreadCountText) {
        this.root = root;
        this.btnRefresh = btnRefresh;
        this.contactCountLayout = contactCountLayout;
        this.expandIcon = expandIcon;
        this.cateContainer = cateContainer;
        this.cateName = cateName;
        this.countText = countText;
        this.unreadCountText = unreadCountText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static DirectoryCateExpandItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with the parent passed but attachToRoot false, so the parent can supply layout
     * params, and adds the view itself only when asked. attachToParent true therefore needs a
     * non-null parent.
     */
    public static DirectoryCateExpandItemBinding inflate(LayoutInflater layoutInflater,
                                                         ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_directory_cate_expand_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DirectoryCateExpandItemBinding bind(View rootView) {
        int id;
        // The id variable is set before each lookup, so a break out of this block leaves it
        // holding the id that failed. For example, a layout lacking txtCount stops with id equal
        // to R.id.txtCount, and the txtUnreadCount lookup never runs.
        missingId: {
            id = R.id.btnRefresh;
            ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.contactCountLayout;
            LinearLayout contactCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactCountLayout == null) {
                break missingId;
            }

            id = R.id.imgCateExpand;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout, or this cast throws ClassCastException
            // before the remaining lookups.
            RelativeLayout cateContainer = (RelativeLayout) rootView;

            id = R.id.txtCateName;
            ZMSimpleEmojiTextView cateName = ViewBindings.findChildViewById(rootView, id);
            if (cateName == null) {
                break missingId;
            }

            id = R.id.txtCount;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.txtUnreadCount;
            TextView unreadCountText = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountText == null) {
                break missingId;
            }

            return new DirectoryCateExpandItemBinding((RelativeLayout) rootView, btnRefresh,
                    contactCountLayout, expandIcon, cateContainer, cateName, countText, unreadCountText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
