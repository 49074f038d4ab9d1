/*
 * View binding for one chats-list action row: a LinearLayout root holding an icon and four text
 * views. Both inflate overloads end in bind, which looks up each child by id and builds the
 * binding only when all five are found. If any is missing, bind throws a NullPointerException
 * naming that id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ChatsListActionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgIcon;

    public final TextView txtDesc;

    public final TextView txtLabel;

    public final TextView txtLabel2;

    public final TextView txtLabel3;

    private ChatsListActionItemBinding(
        LinearLayout rootView, ImageView imgIcon, TextView txtDesc,
        TextView txtLabel, TextView txtLabel2, TextView txtLabel3) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.txtDesc = txtDesc;
        this.txtLabel = txtLabel;
        this.txtLabel2 = txtLabel2;
        this.txtLabel3 = txtLabel3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ChatsListActionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so bind receives the row
     * root rather than the parent. The parent must be non-null when attachToParent is true.
     */
    public static ChatsListActionItemBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_chats_list_action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatsListActionItemBinding bind(View rootView) {
        // id is updated before each lookup, so after a break it still holds the id that failed.
        // For example, a missing txtLabel2 produces a message with that resource's name.
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtLabel;
            TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel == null) {
                break missingId;
            }

            id = R.id.txtLabel2;
            TextView txtLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel2 == null) {
                break missingId;
            }

            id = R.id.txtLabel3;
            TextView txtLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (txtLabel3 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ChatsListActionItemBinding((LinearLayout) rootView, imgIcon, txtDesc,
                txtLabel, txtLabel2, txtLabel3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
